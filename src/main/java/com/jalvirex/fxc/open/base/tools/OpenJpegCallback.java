package com.jalvirex.fxc.open.base.tools;

import android.hardware.Camera;

/**
 * Told by OpenPhotoView when a picture has been taken.
 */
public interface OpenJpegCallback {

    /** data is the JPEG the camera took. */
    void onMyJpegCallback(byte[] data, Camera camera);
}
