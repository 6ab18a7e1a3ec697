package com.dravelin.facelivedetection.api;

import com.dravelin.THID.facedetectv1small.FaceDetect;

/**
 * STAND-IN: in the device-side liveness SDK this class holds the faces that the native engine
 * tracked in the last camera frame. No native engine runs here, so no face is ever tracked and
 * the list stays empty.
 */
public class GarraDorHelper {

    private static FaceDetect.THIDFaceRect[] sRects = new FaceDetect.THIDFaceRect[0];

    public static FaceDetect.THIDFaceRect[] getRect() {
        return sRects;
    }
}
