/*
 * Drives a Camera through a SurfaceView. open releases any earlier camera, opens the one for the
 * requested facing, sets the preview and picture sizes and turns the preview to match the screen.
 * The preview starts only when both the camera and the surface exist, so whichever of open and
 * surfaceCreated comes last starts it. previewing tracks whether a picture may be taken.
 * takePicture clears it, and surfaceDestroyed stops the preview but keeps the camera open.
 */
package com.jalvirex.fxc.open.base.widget;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalvirex.fxc.open.base.tools.CameraSizeMatcher;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.OpenJpegCallback;

/**
 * Camera preview of the photo and video screens: opens the front or back camera, previews at the
 * size closest to the screen, and hands each taken JPEG to its OpenJpegCallback.
 */
public class OpenPhotoView extends SurfaceView implements SurfaceHolder.Callback {

    public static final int FRONT_CAMERA = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public static final int BEHIND_CAMERA = Camera.CameraInfo.CAMERA_FACING_BACK;

    private int cameraFacing = BEHIND_CAMERA;
    private Camera camera;
    private boolean surfaceReady;
    private boolean previewing;
    private OpenJpegCallback jpegCallback;

    public OpenPhotoView(Context context) {
        this(context, null);
    }

    public OpenPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCamera_Orientation(int facing) {
        cameraFacing = facing;
    }

    public void setMyJpegCallback(OpenJpegCallback callback) {
        jpegCallback = callback;
    }

    public Camera getCamera() {
        return camera;
    }

    /** Opens the camera of that facing (the first camera when there is none) and previews once the surface is ready. */
    public void open(int facing) {
        // Releases any camera still held, so each open call owns at most one camera.
        close();
        cameraFacing = facing;
        int cameraId = findCamera(facing);
        try {
            // A cameraId of -1 means no camera has that facing, so Camera.open() without an id is
            // used instead; it can return null, which the next check handles.
            camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
        } catch (RuntimeException e) {
            MyLogger.e("open camera failed: " + e.getMessage());
            camera = null;
            return;
        }
        if (camera == null) {
            return;
        }
        CameraSizeMatcher matcher = new CameraSizeMatcher(getContext());
        // Failing to set sizes is logged but not fatal; the camera is then used with its default
        // preview and picture sizes.
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size preview = matcher.findBestPreviewResolution(camera, facing);
            Camera.Size picture = matcher.findBestPictureResolution(camera, facing);
            if (preview != null) {
                parameters.setPreviewSize(preview.width, preview.height);
            }
            if (picture != null) {
                parameters.setPictureSize(picture.width, picture.height);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            MyLogger.e("camera parameters: " + e.getMessage());
        }
        setDisplayOrientation(cameraId);
        if (surfaceReady) {
            startPreView();
        }
    }

    /**
     * Returns the index of the first camera whose facing matches, or -1 when none does.
     */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void setDisplayOrientation(int cameraId) {
        // Without a camera id or an Activity to read the display rotation from, the preview is
        // simply turned 90 degrees.
        if (cameraId < 0 || !(getContext() instanceof Activity)) {
            camera.setDisplayOrientation(90);
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        // The front camera is mirrored, so its angle is negated. For a back camera with
        // orientation 90 and display rotation 0, the result is (90 - 0 + 360) % 360 = 90. For a
        // front camera with orientation 270, the result is (360 - 270) % 360 = 90.
        int result = info.facing == FRONT_CAMERA ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(result);
    }

    public void startPreView() {
        // Both the camera and a ready surface are needed, and previewing is set only after
        // startPreview succeeds, so a failure leaves takePicture disabled.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            MyLogger.e("start preview failed: " + e.getMessage());
        }
    }

    /** Takes a picture; the JPEG goes to the callback and the preview stays stopped until startPreView. */
    public void takePicture() {
        if (camera == null || !previewing) {
            return;
        }
        // previewing is cleared before the call because the camera stops its preview to take the
        // picture; this also blocks a second takePicture until startPreView runs again.
        previewing = false;
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    if (jpegCallback != null) {
                        jpegCallback.onMyJpegCallback(data, camera);
                    }
                }
            });
        } catch (RuntimeException e) {
            MyLogger.e("take picture failed: " + e.getMessage());
        }
    }

    public void close() {
        if (camera != null) {
            // stopPreview can throw when no preview is running; the camera is released either way.
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // not previewing
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null && !previewing) {
            startPreView();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera stays open here, so a later surfaceCreated restarts the preview without
        // reopening the camera.
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }
}
