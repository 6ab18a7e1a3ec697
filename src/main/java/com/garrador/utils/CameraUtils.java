package com.garrador.utils;

import android.hardware.Camera;

/**
 * STAND-IN: in the device-side liveness SDK this class owns the camera that the detection screen
 * previews. No camera is opened here (the detection screen is itself a stand-in), so there is
 * nothing to take a picture from and the callback is not called.
 */
public class CameraUtils {

    public static void takePicture(Camera.PictureCallback callback) {
        // 无相机：不拍照，不回调
    }
}
