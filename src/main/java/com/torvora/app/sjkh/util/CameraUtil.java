/*
 * Static helpers over the legacy android.hardware.Camera API: one scans camera descriptors for a
 * front-facing lens, and two switch an open camera's flash to torch or off. They do this by
 * reading, editing and writing back its parameters, skipping a null camera and logging runtime
 * failures instead of throwing.
 */
package com.torvora.app.sjkh.util;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.util.Log;

public class CameraUtil {
    @SuppressLint("NewApi")
    public static boolean isFontCameraExist() {
        boolean bRet=false;
        // One CameraInfo is reused and overwritten on each pass.
        CameraInfo cameraInfo = new CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);

            // Stops at the first front-facing match; with zero cameras the loop never runs and
            // false is returned.
            if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
                bRet=true;
                break;
            }
        }

        return bRet;
    }
    
    public static void enableFlashlight(Camera mCamera) {
        if (mCamera != null) {
            try {
                Camera.Parameters mCameraParameters;

                mCameraParameters =mCamera.getParameters();
                mCameraParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                // Edits take effect only when written back here; an unsupported mode throws a
                // RuntimeException, which is caught below.
                mCamera.setParameters(mCameraParameters);

            } catch (RuntimeException e) {
                Log.w("camera", "Could not set flash mode: " + e);
            }
        }
    }

    public static void disableFlashlight(Camera mCamera) {
        if (mCamera != null) {
            try {
                Camera.Parameters mCameraParameters;

                mCameraParameters =mCamera.getParameters();
                mCameraParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(mCameraParameters);

            } catch (RuntimeException e) {
                Log.w("camera", "Could not set flash mode: " + e);
            }
        }
    }
}
