package com.dravelin.THID.facedetectv1small;

/**
 * STAND-IN: the face detection engine is a native device-side library (libFaceDetect) that is not
 * part of this project. Only the data structures the project's code passes around are kept here;
 * no detection runs.
 */
public class FaceDetect {

    /**
     * 人脸矩形框
     */
    public static class THIDFaceRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int confidence;
    }

    /**
     * 人脸质量分
     */
    public static class THIDFaceQualityScore {
        public float finalQualityScore;
    }
}
