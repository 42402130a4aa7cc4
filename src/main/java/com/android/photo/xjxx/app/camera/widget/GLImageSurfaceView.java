/*
 * Shows a still bitmap through an OpenGL ES pipeline and can read the rendered frame back. The
 * view is its own renderer and draws only on request: setBitmap, setBeautyParam and
 * getCaptureFrame each call requestRender. On the GL thread, onDrawFrame uploads a pending bitmap
 * into textureId, passes it through the input filter and the beauty filter group, and draws the
 * result to the screen with outputFilter. The surface callbacks create the texture and the filters
 * and give them the image and view sizes, while calculateViewSize shrinks the layout to the
 * image's aspect ratio.
 */
package com.android.photo.xjxx.app.camera.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Toast;

import app.support.NativeLog;

import beauty.filter.BeautyFilterGroup;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import filter.GlShaderFilter;

import input.ImageInputFilter;

import beauty.BeautyParam;

import glutil.GlUtils;
import gl.Coordinates;

public class GLImageSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
  /**
   * Called on the GL thread with RGBA bytes for a width by height frame; glReadPixels returns the
   * rows starting from the bottom of the surface.
   */
  public   interface CaptureCallback {
    void onCapture(ByteBuffer buf, int width, int height);
  }

  protected int imageWidth;
  protected int imageHeight;
  protected int viewWidth;
  protected int viewHeight;

  protected ImageInputFilter baseFilter;
  protected GlShaderFilter overlayFilter;
  private BeautyFilterGroup beautyFilter;
  protected GlShaderFilter outputFilter;
  /**
   * -1 means no texture exists for the current surface; onSurfaceChanged creates one on seeing -1,
   * and onPause sets it back.
   */
  protected int textureId=-1;

  protected Handler mainHandler;

  private FloatBuffer vertexBuffer;
  private FloatBuffer textureBuffer;

  private Bitmap bitmap;
  private boolean bitmapPending;
  /**
   * Set by getCaptureFrame and cleared by onDrawFrame once the pixels are read, so only one
   * capture is pending at a time.
   */
  boolean capturing;
  CaptureCallback captureCallback;

  public GLImageSurfaceView(Context context) {
    this(context,null);
  }

  public GLImageSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setEGLContextClientVersion(3);
    setRenderer(this);
    setRenderMode(RENDERMODE_WHEN_DIRTY);

    mainHandler = new Handler(Looper.getMainLooper());

    vertexBuffer = GlUtils.createFloatBuffer(Coordinates.VERTICES);
    textureBuffer = GlUtils.createFloatBuffer(Coordinates.TEXTURE);
  }

  private void calculateViewSize() {

    NativeLog.debug("jdoe", " -> calculateViewSize");

    // Without a bitmap there is no ratio to fit, so the layout is left untouched.
    if (imageWidth==0 || imageHeight==0) {
      return;
    }

    if (viewWidth==0 || viewHeight==0) {
      // the size may still be 0x0 if onSurfaceChanged has not been called yet,
      // so fall back to the current width and height of the view
      viewWidth = getWidth();
      viewHeight = getHeight();
    }
    // Example: a 2000x1000 image (ratio 2.0) in a 1080x1920 view takes the else branch, giving
    // 1080x540; a 1000x2000 image in a 1080x1080 view takes the first branch, giving 540x1080.
    float imageRatio = 1.0f * imageWidth / imageHeight;
    double viewRatio = (double) viewWidth / viewHeight;

    if (imageRatio < viewRatio) {
      viewWidth = (int) (viewHeight * imageRatio);
    } else {
      viewHeight = (int) (viewWidth / imageRatio);
    }



    // The fields now hold the fitted size, and the smaller layout leads to a later
    // onSurfaceChanged with that size.
    ViewGroup.LayoutParams params = getLayoutParams();
    params.width = viewWidth;
    params.height = viewHeight;

    NativeLog.debug("jdoe", " -> calculateViewSize mViewWidth : " + viewWidth);
    NativeLog.debug("jdoe", " -> calculateViewSize mViewHeight : " + viewHeight);

    setLayoutParams(params);
  }

  private void initFilters() {




    NativeLog.debug("jdoe", " -> initFilters");
    // The first call constructs each filter; if the objects survive onto a new surface, only their
    // GL programs are rebuilt.
    if (baseFilter==null) {
      baseFilter = new ImageInputFilter(getContext());
    } else {
      baseFilter.initProgram();
    }

    if (beautyFilter==null) {
      beautyFilter = new BeautyFilterGroup(getContext());
    } else {
      beautyFilter.initProgram();
    }

    if (outputFilter==null) {
      outputFilter = new GlShaderFilter(getContext());
    } else {
      outputFilter.initProgram();
    }

    // This runs on the GL thread, but layout params belong to the UI thread, so the refit is
    // posted to the main looper.
    if (bitmap != null) {
      // recompute the layout size on the main thread
      mainHandler.post(new Runnable() {
        @Override
        public void run() {

          calculateViewSize();
        }
      });
    }
  }

  private void updateFilterSizes() {

    NativeLog.debug("jdoe", " -> onFilterSizeChanged");

    // Each filter takes the image size as its input and the view size as its output.
    if (baseFilter !=null) {
      baseFilter.onInputSizeChanged(imageWidth, imageHeight);
      baseFilter.onSizeChanged(imageWidth,imageHeight);
      baseFilter.onOutputSizeChanged(viewWidth, viewHeight);
    }
    if (beautyFilter !=null) {
      beautyFilter.onInputSizeChanged(imageWidth,imageHeight);
      beautyFilter.onSizeChanged(imageWidth,imageHeight);
      beautyFilter.onOutputSizeChanged(viewWidth,viewHeight);
    }

    if (outputFilter !=null) {
      outputFilter.onInputSizeChanged(imageWidth, imageHeight);
      outputFilter.onOutputSizeChanged(viewWidth, viewHeight);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    if (captureCallback!=null) {
      captureCallback =null;
    }
    super.finalize();
  }

  /**
   * A call made while a capture is pending shows a toast and returns without rendering again.
   */
  public synchronized void getCaptureFrame() {
    if (capturing) {
      Toast.makeText(getContext(),"正在保存图片" ,Toast.LENGTH_SHORT).show();
      return;
    }
    capturing = true;
    requestRender();
  }

  @Override
  public void onDrawFrame(GL10 gl) {

    NativeLog.debug("jdoe", " -> onDrawFrame");
    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

    if (outputFilter ==null) {
      return;
    }

    // Each filter returns the texture holding its output, and that texture becomes the next
    // stage's input.
    int texture = textureId;


    // The bitmap is uploaded only on the first frame after setBitmap, whole, so that a bitmap of
    // another size gets a texture of its own size.
    if (bitmapPending) {
      bitmapPending = false;
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }
    if (baseFilter !=null) {
      texture = baseFilter.drawFrame(texture, vertexBuffer, textureBuffer);
    }
    if (beautyFilter !=null) {
      texture = beautyFilter.drawFrame(texture,vertexBuffer,textureBuffer);
    }

    outputFilter.drawToScreen(texture, vertexBuffer, textureBuffer);

    if (capturing) { // we need to capture bitmap
      int w = getWidth();
      int h = getHeight();
      // For a 1080x540 surface this allocates 1080*540*4 = 2,332,800 bytes.
      ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);  // RGBA
      buffer.order(ByteOrder.LITTLE_ENDIAN);

      GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
          buffer);
      GlUtils.checkGlError("glReadPixels");
      ((Buffer) buffer).rewind();

      // The flag is cleared before the callback runs, so the callback can request another capture.
      capturing = false;

      if (captureCallback!=null) {
        captureCallback.onCapture(buffer,w,h);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();



    // Dropping these makes the next onSurfaceCreated build new filter objects and the next
    // onSurfaceChanged create a new texture.
    textureId =-1;
    overlayFilter=null;
    beautyFilter =null;
    outputFilter =null;
    baseFilter =null;
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    NativeLog.debug("jdoe", " -> onSurfaceChanged");
    this.viewWidth =width;
    this.viewHeight =height;
    GLES20.glViewport(0, 0, width, height);


    // The texture is created only once per surface, from the bitmap held at that moment.
    if (textureId == -1) {
      textureId = GlUtils.createTexture(bitmap, textureId);
    }
    if (outputFilter ==null) {
      initFilters();
    }
    // Runs after every surface change, once the filters exist, so they always have the current
    // view size.
    updateFilterSizes();
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {

    NativeLog.debug("jdoe", " -> onSurfaceCreated");
    GLES20.glDisable(GLES20.GL_DITHER);
    GLES20.glClearColor(0, 0, 0, 0);
    GLES20.glEnable(GLES20.GL_CULL_FACE);
    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    initFilters();

  }

  /**
   * 设置美颜参数
   */
  public void setBeautyParam(BeautyParam  beautyParam) {
    NativeLog.debug("jdoe", " -> setBeautyParam");
    // Before the filters exist, the parameters are dropped, not kept for later.
    if (beautyFilter   != null ) {
      beautyFilter.setParams(beautyParam);
    }

    requestRender();

  }


  /**
   * Expects a non-null bitmap; the upload waits for the next onDrawFrame. Once the surface has a
   * size, the view is refitted to the new image and the filters take its size on the GL thread.
   */
  public void setBitmap(final Bitmap bitmap) {

    NativeLog.debug("jdoe", " -> setBitmap");
    bitmapPending = true;

    this.bitmap = bitmap;
    imageWidth = this.bitmap.getWidth();
    imageHeight = this.bitmap.getHeight();
    // Before the first onSurfaceChanged the sizes are zero; the fit then happens when initFilters
    // posts calculateViewSize.
    if (viewWidth != 0 && viewHeight != 0) {
      calculateViewSize();
      // The filters are only used on the GL thread, so their size update is queued there.
      queueEvent(this::updateFilterSizes);
    }
    requestRender();
  }

  /**
   * The callback is invoked from onDrawFrame on the GL thread, not on the main thread.
   */
  public void setCaptureCallback(CaptureCallback captureCallback) {
    this.captureCallback = captureCallback;
  }



}
