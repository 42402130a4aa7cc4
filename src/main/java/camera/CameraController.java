/*
 * Drives the legacy Android camera for a front or back preview and runs face analysis on each
 * preview frame, publishing the first face's rotation and normalized landmarks to the shared
 * FaceStateStore. openCamera opens the device, then picks preview and picture sizes and the
 * display orientation, and registers this object for frame callbacks. startPreview must follow
 * openCamera, because it does nothing while no camera is open. releaseCamera and switchCamera tear
 * the camera down and clear the face store. Focus and zoom calls adjust parameters on the open
 * camera.
 */
package camera;

import face.FaceState;
import face.FaceStateStore;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceShape;

import app.support.DeviceInfo;
import app.support.NativeLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class CameraController implements Camera.PreviewCallback, Camera.AutoFocusCallback {
    private Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    private Camera camera;
    private Camera.Parameters parameters;
    private Activity activity;
    /**
     * Starts at id 1; switchCamera toggles it between 1 and 0.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int previewWidth;
    private int previewHeight;
    private int orientation;
    private float aspectRatio;
    private MLFaceAnalyzer faceAnalyzer;

    /**
     * Both targets have a 0.75 height-to-width ratio (1440/1920 and 960/1280), and every size
     * choice is matched against that ratio.
     */
    public CameraController(Activity activity) {
        previewWidth = DeviceInfo.isHighEndDevice() ? 1920 : 1280;
        previewHeight = DeviceInfo.isHighEndDevice() ? 1440 : 960;
        aspectRatio = previewHeight * 1.0f / previewWidth;
        this.activity = activity;
    }

    /**
     * Returns the first size whose ratio matches and whose width equals previewWidth. Otherwise a
     * high-end device takes 1920x1080 if it is listed, and failing that the matching size with the
     * nearest width. If no size matches the ratio, the first listed size is returned. Example:
     * with a 1280 target, 1280x960 gives 1280*0.75-960=0 and width offset 0, so it is returned at
     * once.
     */
    private Camera.Size chooseBestSize(List<Camera.Size> sizeList) {
        int selectIndex = 0;
        int minWidthOffset = Integer.MAX_VALUE;
        for (int i = 0; i < sizeList.size(); ++i) {
            Camera.Size size = sizeList.get(i);
            NativeLog.debug("alex", "EGLCamera -> SupportedSize, width: " + size.width + ", height: " + size.height);
            // Compares the scaled width with the height rather than dividing, so a height of zero
            // cannot cause a division by zero.
            float aspectRatioOffset = Math.abs(size.width * aspectRatio - size.height);
            if (aspectRatioOffset < 0.001) {  // 选择宽高比相符的
                int widthOffset = Math.abs(previewWidth - size.width);
                if (widthOffset == 0) {
                    return size;
                }
                if (minWidthOffset > widthOffset) {
                    minWidthOffset = widthOffset;
                    selectIndex = i;
                }
            }
        }
        for (Camera.Size size : sizeList) {
            if (DeviceInfo.isHighEndDevice() && (size.width == 1920 && size.height == 1080)) {
                return size;
            }
        }
        return sizeList.get(selectIndex);
    }

    /**
     * Caches the parameters in the field that handleZoom reuses later; any failure is only
     * printed, leaving the camera on its default settings.
     */
    private void setupParameters() {
        NativeLog.debug("alex", "EGLCamera -> initConfig");
        try {
            parameters = camera.getParameters();
            List<String> focusModes;
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setExposureCompensation(0);

            List<Camera.Size> previewList = parameters.getSupportedPreviewSizes();
            Camera.Size size = chooseBestSize(previewList);
            // Overwrites the constructor's targets, so the getters report the size actually
            // applied.
            previewWidth = size.width;
            previewHeight = size.height;
            parameters.setPreviewSize(previewWidth, previewHeight);
            NativeLog.debug("alex", "EGLCamera" + "previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);

            List<Camera.Size> pictureList = parameters.getSupportedPictureSizes();
            // Reuses the preview matcher, so the picture size aims at the width just chosen for
            // the preview, not at the constructor's target.
            size = chooseBestSize(pictureList);
            int pictureWidth = size.width;
            int pictureHeight = size.height;
            parameters.setPictureSize(pictureWidth, pictureHeight);
            NativeLog.debug("alex", "EGLCamera" + "pictureWidth: " + size.width + ", pictureHeight: " + size.height);
            camera.setParameters(parameters);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires cameraInfo to be filled first, since it reads facing and sensor orientation.
     */
    private void updateDisplayOrientation() {
        int wRotatedEnough = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (wRotatedEnough) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
        }

        int displayOrientation;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's preview is mirrored, so the combined angle is negated. Example:
            // sensor orientation 270 at rotation 0 gives 270, then (360-270)%360=90; a back sensor
            // at 90 with rotation 0 gives (90-0+360)%360=90.
            displayOrientation = (cameraInfo.orientation + degrees) % 360;
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            displayOrientation = (cameraInfo.orientation - degrees + 360) % 360;
        }
        orientation = displayOrientation;
        NativeLog.debug("alex", " -> mOrientation : "+orientation);
        camera.setDisplayOrientation(displayOrientation);
    }

    /**
     * Width and height are the size of the touched view; x and y are in that view's pixels.
     */
    public void focusOnTouch(int x, int y, int width, int height) {
        try {
            Log.v("EGLCamera", "touch point (" + x + ", " + y + ")");
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters != null && parameters.getMaxNumFocusAreas() > 0) {
                    // map the touch area into the camera's -1000..1000 focus coordinates
                    int maxArea = Math.min(width, height);
                    // Uses a square half-size of an eighth of the shorter side. Example: a
                    // 1080x1920 view touched at (540,960) gives a half-size of 135 and the area
                    // (-250,-141,250,140), with the integer division truncating 859.375 to 859.
                    int areaHalfSize = maxArea >> 3;
                    int left = (x - areaHalfSize) * 2000 / width - 1000;
                    int top = (y - areaHalfSize) * 2000 / height - 1000;
                    int right = (x + areaHalfSize) * 2000 / width - 1000;
                    int bottom = (y + areaHalfSize) * 2000 / height - 1000;

                    // Clamps only the outer edges, since a touch near a border can push only those
                    // edges past the -1000..1000 range.
                    left = left < -1000 ? -1000 : left;
                    top = top < -1000 ? -1000 : top;
                    right = right > 1000 ? 1000 : right;
                    bottom = bottom > 1000 ? 1000 : bottom;
                    Log.d("EGLCamera", "focus area (" + left + ", " + top + ", " + right + ", " + bottom + ")");
                    List<Camera.Area> focusAreaList = new ArrayList<>();
                    Camera.Area focusArea = new Camera.Area(new Rect(left, top, right, bottom), 600);
                    focusAreaList.add(focusArea);
                    parameters.setFocusAreas(focusAreaList);
                }
                // The running focus is cancelled before the new area is applied and a fresh
                // autofocus is started, with onAutoFocus receiving the result.
                camera.cancelAutoFocus();
                camera.setParameters(parameters);
                camera.autoFocus(this);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    /**
     * Steps one zoom level, held within 0..max. It relies on the parameters cached by
     * setupParameters, so before openCamera it only logs that zoom is unsupported.
     */
    public void handleZoom(boolean isZoomIn) {
        try {
            if (parameters != null && parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();
                int zoom = parameters.getZoom();
                if (isZoomIn) {
                    if (zoom < maxZoom) {
                        zoom++;
                    }
                } else if (zoom > 0) {
                    zoom--;
                }
                Log.d("EGLCamera", "handleZoom: zoom: "+zoom);
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            } else {
                Log.i("EGLCamera", "zoom not supported");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean isFrontCamera() {
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public void openCamera() {
        try {
            NativeLog.debug("alex", "EGLCamera -> openCamera cameraId: " + cameraId);
            camera = Camera.open(cameraId);
            // Must run before updateDisplayOrientation, which reads this info.
            Camera.getCameraInfo(cameraId, cameraInfo);
            setupParameters();
            camera.setPreviewCallback(this);
            updateDisplayOrientation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void releaseCamera() {
        try {
            if (camera != null) {
                NativeLog.debug("alex", "EGLCamera -> releaseCamera");
                // The callback is removed before stopping so that onPreviewFrame no longer gets
                // frames for a camera being released.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            // The face data is cleared even when no camera was open, so stale landmarks never
            // outlive the camera.
            FaceStateStore.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFaceAnalyzer(MLFaceAnalyzer analyzer) {
        faceAnalyzer = analyzer;
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        try {
            if (camera != null) {
                NativeLog.debug("alex", "EGLCamera -> startPreview");
                try {
                    camera.setPreviewTexture(surfaceTexture);
                } catch (IOException ioe) {
                    NativeLog.debug("alex", "EGLCamera -> setPreviewTexture fail." + ioe.getMessage());
                }
                camera.startPreview();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        try {
            if (camera != null) {
                NativeLog.debug("alex", "EGLCamera -> stopPreview");
                camera.stopPreview();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The new camera is not previewing after this; startPreview has to be called again with a
     * texture.
     */
    public void switchCamera() {
        cameraId ^= 1;
        releaseCamera();
        openCamera();
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Log.d("EGLCamera", "onAutoFocus: "+success);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        try {
            int width = previewWidth;
            int height = previewHeight;
            long startTime = System.currentTimeMillis();
            // The quadrant passed to the analyzer is 0 for the front camera and 2 for the back
            // one.
            orientation = isFrontCamera() ? 0 : 2;
            MLFrame.Property property = new MLFrame.Property.Creator()
                    .setFormatType(ImageFormat.NV21)
                    .setWidth(width)
                    .setHeight(height)
                    .setQuadrant(orientation).create();
            SparseArray<MLFace> faces = null;
            ByteBuffer buffer = ByteBuffer.wrap(data);
            if (faceAnalyzer != null) {
                faces = faceAnalyzer.analyseFrame(MLFrame.fromByteBuffer(buffer, property));
            }
            if (faces != null && faces.size() > 0) {
                MLFace face = faces.get(0);
                // Only the first face is written, but the count stored below is the total number
                // of faces found.
                FaceState faceStore = FaceStateStore.getInstance().getFace(0);
                faceStore.rotationX = face.getRotationAngleX();
                faceStore.rotationY = face.getRotationAngleY();
                // The Z angle is offset by 90 degrees and negated for the front camera, in the
                // same way as the mirrored landmark X values below.
                faceStore.rotationZ = face.getRotationAngleZ() - 90f;
                if (isFrontCamera()) {
                    faceStore.rotationZ = -faceStore.rotationZ;
                }
                if (faceStore.landmarks == null) {
                    // Allocated once and then reused; each frame overwrites it from index 0 with
                    // the points from every non-null shape, in list order.
                    faceStore.landmarks = new PointF[99 + 32];
                }
                List<MLFaceShape> faceShapeList = face.getFaceShapeList();
                int index = 0;
                for (MLFaceShape faceShape : faceShapeList) {
                    if (faceShape == null) {
                        continue;
                    }
                    List<MLPosition> points = faceShape.getPoints();
                    for (int i = 0; i < points.size(); i++) {
                        MLPosition point = points.get(i);
                        // normalize to [-1, 1], swapping axes for the rotated preview frame
                        float normalizedX = point.getY() / height * 2.0f - 1.0f;
                        float normalizedY = point.getX() / width * 2.0f - 1.0f;
                        normalizedX = isFrontCamera() ? -normalizedX : normalizedX;
                        PointF normalizedPoint = new PointF(normalizedX, normalizedY);
                        faceStore.landmarks[index++] = normalizedPoint;
                    }
                }
                FaceStateStore.getInstance().setFace(0, faceStore);
                FaceStateStore.getInstance().setFaceCount(faces.size());
            } else {
                FaceStateStore.getInstance().clear();
            }
            NativeLog.debug("wdf", "EGLCamera -> Face detect time: " + (System.currentTimeMillis() - startTime));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
