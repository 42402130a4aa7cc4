/*
 * Renders the camera preview through a chain of GL filters and can capture the drawn frame as a
 * bitmap. onSurfaceCreated makes the external texture, its SurfaceTexture and the filters, then
 * opens the camera. onSurfaceChanged sizes every filter and starts the preview into that texture.
 * Each available camera frame requests one render, and onDrawFrame passes the texture through the
 * OES, beauty, optional color and optional sticker filters before drawing it to the screen.
 * Settings from the UI thread are kept in fields that the GL thread reads, and filter swaps are
 * queued onto the GL thread with queueEvent.
 */
package com.android.photo.xjxx.app.camera.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.photo.xjxx.app.camera.otherfilter.helper.MagicFilterType;

import app.support.NativeLog;

import beauty.filter.BeautyFilterGroup;

import camera.CameraController;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import filter.GlShaderFilter;
import filter.OesFilter;
import filter.StickerFilter;

import beauty.BeautyParam;

import magic.MagicFilterFactory;

import glutil.GlUtils;
import util.PictureTask;

public class CameraGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Null only when no Activity is found behind the view's context, as the constructor sets it.
     */
    private CameraController eglCamera;
    /**
     * Finger distance at the last pinch event, used as the baseline for the next ACTION_MOVE.
     */
    private float lastPinchDistance;
    private Context context;


    /**
     * Written by switchFilter and setStickerStyle on the caller's thread and read by onDrawFrame
     * on the GL thread. Each of those setters clears the other flag, so after either call at most
     * one of the color filter and the sticker is on.
     */
    public boolean filterEnabled;// Filter
    public boolean stickerEnabled;// Sticker

    /**
     * Set by takePicture and cleared by onDrawFrame when it reads the frame, so one request yields
     * one capture.
     */
    private boolean takingPicture;
    private PictureTask pictureTask;


    /**
     * Camera preview size, read from the controller in onSurfaceChanged. It stays 0 until then, so
     * onMeasure takes the 4:3 branch on the first pass.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Size of the GL surface as given to onSurfaceChanged, used as the output size of the color
     * filter.
     */
    private int surfaceWidth, surfaceHeight;


    private GlShaderFilter defaultFilter;
    private OesFilter oesFilter;
    private BeautyFilterGroup beautyFilter;
    // Last values given to setBeautyParam, applied again when the filter is created.
    private BeautyParam beautyParam;
    private StickerFilter stickerFilter;
    private GlShaderFilter magicFilter;

    /**
     * Full-screen quad in normalized device coordinates: bottom-left, bottom-right, top-left,
     * top-right, each vertex paired in order with the same corner in textureCoords.
     */
    protected float[] vertexCoords = {-1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f};

    protected float[] textureCoords = {0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f};
    private int[] textureIds;
    private FloatBuffer cubeBuffer;
    private FloatBuffer textureBuffer;
    /**
     * The preview buffers are separate copies of the same coordinates, used by the offscreen
     * filter passes, while cubeBuffer and textureBuffer serve only the final draw to the screen.
     */
    private FloatBuffer previewCubeBuffer;
    private FloatBuffer previewTextureBuffer;
    private SurfaceTexture surfaceTexture;
    /**
     * 4x4 matrix refilled from the SurfaceTexture on every frame and handed to the OES filter.
     */
    private final float[] transformMatrix = new float[16];

    public CameraGLSurfaceView(Context context) {
        this(context, null);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The Activity may sit behind wrappers, such as the themed context of an inflation.
        // eglCamera stays null only when no Activity is behind the context. The touch handlers
        // check for this.
        Context base = context;
        // Unwraps context wrappers until an Activity or a context that is not a wrapper is
        // reached.
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            eglCamera = new CameraController((Activity) base);
        }

        // GLSurfaceView needs the client version before setRenderer and the render mode after it.
        // With RENDERMODE_WHEN_DIRTY a frame is drawn only on requestRender, here from
        // onFrameAvailable and switchFilter.
        setEGLContextClientVersion(3);

        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);

        cubeBuffer = GlUtils.createFloatBuffer(vertexCoords);
        textureBuffer = GlUtils.createFloatBuffer(textureCoords);

        previewCubeBuffer = GlUtils.createFloatBuffer(vertexCoords);
        previewTextureBuffer = GlUtils.createFloatBuffer(textureCoords);
    }

    /**
     * Reads a w by h block of the current framebuffer into an ARGB_8888 bitmap, or returns null if
     * reading or converting throws. GL rows start at the bottom of the surface, so each row i is
     * written to row h - i - 1; with h = 4, row 0 becomes row 3. It must run on the GL thread
     * while the drawn frame is still current, which is how onDrawFrame calls it.
     */
    private Bitmap readBitmap(int x, int y, int w, int h, GL10 gl) {
        int[] pixels = new int[w * h];
        int[] resultPixels = new int[w * h];
        int modelUpsideDown;
        int newModel;
        try {
            IntBuffer intBuffer = IntBuffer.wrap(pixels);
            intBuffer.position(0);
            gl.glReadPixels(x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);

            for (int i = 0; i < h; ++i) {
                for (int j = 0; j < w; ++j) {
                    // Swaps the bytes in bits 0-7 and 16-23 and keeps alpha and green: 0xFF112233
                    // becomes 0xFF332211, so red and blue land where Bitmap.createBitmap reads
                    // them.
                    int pixel = pixels[i * w + j];
                    int blue = (pixel >> 16) & 0xFF;
                    int red = (pixel << 16) & 0x00FF0000;
                    pixels[i * w + j] = (pixel & 0xFF00FF00) | red | blue;
                }
                modelUpsideDown = h - i - 1;
                newModel = i * w;
                for (int k = 0; k < w; ++k) {
                    resultPixels[modelUpsideDown * w + k] = pixels[newModel + k];
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
        return Bitmap.createBitmap(resultPixels, w, h, Bitmap.Config.ARGB_8888);
    }

    // Calculate the distance between two touch points
    private static float getDistance(MotionEvent event) {
        // Expects at least two pointers; points (0,0) and (30,40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Runs the pending picture task on the captured bitmap.
     */
    private void saveBitmap(Bitmap bmp) {
        // A null bitmap from a failed read is dropped. An AsyncTask executes at most once, so a
        // task already running or finished is not started again.
        if (bmp == null) return;
        if (pictureTask == null || pictureTask.getStatus() == AsyncTask.Status.RUNNING || pictureTask.getStatus() == AsyncTask.Status.FINISHED) {
            return;
        }
        pictureTask.execute(bmp);

    }

    private void relayout() {
        requestLayout();
    }

    /**
     * Must run on the GL thread, since destroying and creating a filter uses the GL context;
     * switchFilter queues it there. The factory may return null, and onDrawFrame then skips the
     * color pass. The new filter is sized at once because onSurfaceChanged may already have run.
     */
    private void applyMagicFilter(MagicFilterType type) {
        if (magicFilter != null) {
            magicFilter.onDestroy();
        }
        magicFilter = null;

        magicFilter = MagicFilterFactory.create(type, context);
        if (magicFilter != null) {
            magicFilter.onCreate();
        }
        updateFilterSize();
    }

    /**
     * Only the sign of the sizes is checked, and a negative one throws. The layout request is
     * posted to the UI thread because onSurfaceChanged calls this from the GL thread, and the new
     * measure pass chooses its aspect ratio from the preview size just read.
     */
    private void updateOutputSize(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        post(() -> relayout());
    }

    public CameraController getEGLCamera() {
        return eglCamera;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }


    /**
     * Gives the color filter the camera preview size as input and the surface size as output; with
     * no color filter nothing happens.
     */
    protected void updateFilterSize() {
        if (magicFilter != null) {
            magicFilter.onInputSizeChanged(previewWidth, previewHeight);
            magicFilter.onSizeChanged(previewWidth, previewHeight);
            magicFilter.onOutputSizeChanged(surfaceWidth, surfaceHeight);
        }
    }

    /**
     * The flags change at once, while the filter swap waits in the GL thread's queue.
     * requestRender makes the change show even if no camera frame arrives.
     */
    public void switchFilter(boolean filterEnabled, MagicFilterType type) {
        stickerEnabled = false;
        this.filterEnabled = filterEnabled;
        queueEvent(() -> {
            applyMagicFilter(type);
        });
        requestRender();
    }

    public void setStickerStyle(boolean stickerEnabled, String stylePath) {
        this.stickerEnabled = stickerEnabled;
        filterEnabled = false;
        // A null path keeps the previous sticker, and so does a call before onSurfaceCreated, when
        // no sticker filter exists yet.
        if (stickerFilter != null && stylePath != null) {
            stickerFilter.setStickerPath(stylePath);
        }
    }

    /**
     * take a picture on the next drawn frame
     */
    public void takePicture(boolean isTakingPicture, PictureTask task) {
        pictureTask = task;
        takingPicture = isTakingPicture;
    }


    @Override
    public void onDrawFrame(GL10 gl) {
        try {
            // updateTexImage latches the newest camera frame into the texture and must come before
            // getTransformMatrix, which returns the matrix for that frame.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(transformMatrix);
            oesFilter.setTransformMatrix(transformMatrix);
            int id = textureIds[0];
            // Each pass returns the texture id of its output, which the next pass takes as input.
            id = oesFilter.drawFrame(id, previewCubeBuffer, previewTextureBuffer);
            id = beautyFilter.drawFrame(id, previewCubeBuffer, previewTextureBuffer);

            if (filterEnabled && magicFilter != null) {
                id = magicFilter.drawFrame(id, previewCubeBuffer, previewTextureBuffer);
            }
            if (stickerEnabled) {
                id = stickerFilter.drawFrame(id, previewCubeBuffer, previewTextureBuffer);
            }


            // Draws the final texture to the screen with the full-screen buffers.
            defaultFilter.drawInPlace(id, cubeBuffer, textureBuffer);
            if (takingPicture && pictureTask != null) {// Take a picture
                // A task already running or finished can't execute again, so the frame is left
                // uncaptured and takingPicture stays set.
                if (pictureTask.getStatus() == AsyncTask.Status.RUNNING || pictureTask.getStatus() == AsyncTask.Status.FINISHED) {
                    return;
                }
                takingPicture = false;

                // The preview is stopped before reading, and the pixels come from the frame drawn
                // just above, at the view's size.
                eglCamera.stopPreview();
                NativeLog.debug("robin", "CameraGLSurfaceView -> onTakenPicture. mOutputWidth: " + getWidth() + ", mOutputHeight: " + getHeight());
                Bitmap bmp = readBitmap(0, 0, getWidth(), getHeight(), gl);
                // The save is queued as a GL event, so it runs after this frame finishes.
                queueEvent(() -> saveBitmap(bmp));

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Needed because of RENDERMODE_WHEN_DIRTY: each new camera frame requests one draw.
        requestRender();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        NativeLog.debug("robin", " -> onMeasure width : " + width);
        if (1920 == previewWidth && 1080 == previewHeight) {
            height = width * 16 / 9;
            NativeLog.debug("robin", " -> onMeasure height 1 : " + height);
            setMeasuredDimension(width, height);
        } else {
            height = width * 4 / 3;
            NativeLog.debug("robin", " -> onMeasure height 2 : " + height);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        NativeLog.debug("robin", "CameraGLSurfaceView -> onSurfaceChanged. width: " + width + ", height: " + height);
        previewWidth = eglCamera.getPreviewWidth();
        previewHeight = eglCamera.getPreviewHeight();
        surfaceWidth = width;
        surfaceHeight = height;
        if (width > height) {
            updateOutputSize(previewWidth, previewHeight);
        } else {
            updateOutputSize(previewHeight, previewWidth);
        }
        NativeLog.debug("robin", "CameraGLSurfaceView -> onSurfaceChanged. mPreviewWidth: " + previewWidth + ", mPreviewHeight: " + previewHeight);

        oesFilter.onInputSizeChanged(previewWidth, previewHeight);
        oesFilter.onSizeChanged(previewWidth, previewHeight);
        oesFilter.onOutputSizeChanged(width, height);

        beautyFilter.onInputSizeChanged(previewWidth, previewHeight);
        beautyFilter.onSizeChanged(previewWidth, previewHeight);
        beautyFilter.onOutputSizeChanged(width, height);

        updateFilterSize();

        // The sticker filter is given the preview size with width and height swapped, unlike the
        // other filters.
        stickerFilter.onInputSizeChanged(previewHeight, previewWidth);
        stickerFilter.onSizeChanged(previewHeight, previewWidth);
        stickerFilter.onOutputSizeChanged(width, height);

        defaultFilter.onInputSizeChanged(previewWidth, previewHeight);
        defaultFilter.onSizeChanged(previewWidth, previewHeight);
        defaultFilter.onOutputSizeChanged(width, height);

        eglCamera.startPreview(surfaceTexture);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        NativeLog.debug("robin", "CameraGLSurfaceView -> onSurfaceCreated");
        GLES20.glClearColor(0f, 0f, 0f, 1f);

        textureIds = new int[1];
        // The external OES texture receives the camera frames through the SurfaceTexture built on
        // it.
        textureIds[0] = GlUtils.createOesTexture();
        surfaceTexture = new SurfaceTexture(textureIds[0]);
        surfaceTexture.setOnFrameAvailableListener(this);
        oesFilter = new OesFilter(context);

        beautyFilter = new BeautyFilterGroup(context);
        if (beautyParam != null) {
            beautyFilter.setParams(beautyParam);
        }

        stickerFilter = new StickerFilter(context);

        defaultFilter = new GlShaderFilter(context);

        if (eglCamera != null) {
            eglCamera.openCamera();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() == 1) {
            if (eglCamera != null) {
                eglCamera.focusOnTouch((int) event.getX(), (int) event.getY(), getWidth(), getHeight());
            }
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastPinchDistance = getDistance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (eglCamera != null) {
                    // Get the distance between two points
                    float newDistance = getDistance(event);
                    // Determine whether to zoom in or out according to the change of two point distances
                    if (newDistance > lastPinchDistance) {
                        eglCamera.handleZoom(true);
                    } else if (newDistance < lastPinchDistance) {
                        eglCamera.handleZoom(false);
                    }
                    lastPinchDistance = newDistance;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * May be called before or after the filter exists. The value is stored so onSurfaceCreated can
     * apply it to a new filter.
     */
    public void setBeautyParam(BeautyParam beautyParam) {
        NativeLog.debug("robin", "CameraGLSurfaceView -> setBeautyParam");
        this.beautyParam = beautyParam;
        if (beautyFilter != null) {
            beautyFilter.setParams(beautyParam);
        }
    }
}
