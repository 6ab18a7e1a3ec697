/*
 * Deprecated wrapper for a native skin-color probability check: init it with a path, then pass an
 * image, a face box and a buffer of at least 100 floats for the histogram, and uninit when
 * finished. Each call checks its inputs and whether the libraries loaded before going native, and
 * returns -8 on any rejection or caught native exception.
 */
package com.dravelin.THID.facedetectv1small;

/**
 * 肤色概率检测类。
 */
@Deprecated
public class SkinColorDetect {
	/** 图像是BGR格式。 */
	public static final int IMAGE_FORMAT_BGR = 0;
	/** 图像是RGB格式。 */
	public static final int IMAGE_FORMAT_RGB = 1;
	/** 图像是YUV420SP格式。 */
	public static final int IMAGE_FORMAT_YUV420SP = 2;
	/** 图像是垂直翻转BGR格式。 */
	public static final int IMAGE_FORMAT_BGR_VERTICAL_FLIP = 3;
	/** 图像是垂直翻转RGB格式。 */
	public static final int IMAGE_FORMAT_RGB_VERTICAL_FLIP = 4;
	
	private static final String TAG = "SkinColorDetect";

	/**
	 * Set true if either library below loads.
	 */
	private static boolean isSoLoaded = false;

    static {
        // Load errors are swallowed here as well, so the class still initializes and later calls
        // return -8.
        try {
            System.loadLibrary("FaceDetect");
            isSoLoaded = true;
        } catch (Throwable e) {
        }

        try {
            System.loadLibrary("FaceGarraDor");
            isSoLoaded = true;
        } catch (Throwable e) {
        }
    }

    /**
     * 初始化肤色检测SDK。
     * @param szPathName 路径。
     * @return 0表示成功。-8表示异常。
     */
    public int THIDInitSkinColorDectSDK(String szPathName) {
        int nRet = -8;
        // An empty path or unloaded libraries give -8 without any native call.
        if (!szPathName.isEmpty() && isSoLoaded) {
            try {
                nRet = jniInitSkinColorDetect(szPathName);
            } catch (Throwable e) {
            }
        }

        return nRet;
    }

    /**
     * 肤色概率检测过程。
     * @param pbyColorImage 彩色图像。
     * @param FaceRect 人脸矩形框：应与彩色图像位置对应。
     * @param nImageWidth 彩色图像宽度。
     * @param nImageHeight 彩色图像高度。
     * @param nImageFormat 彩色图像格式：BGR/RGB、垂直翻转BGR/RGB、以及YUV420SP格式。
     * @param pfSkinColorProbHist 肤色概率直方图：至少100维。
     * @return 0表示成功。-8表示异常。
     */
    public int THIDSkinColorDetect(byte[] pbyColorImage,
                                   FaceDetect.THIDFaceRect FaceRect,
                                   int nImageWidth,
                                   int nImageHeight,
                                   int nImageFormat,
                                   float[] pfSkinColorProbHist) {
        int nRet = -8;
        // Any null argument, a width or height of zero or less, or a histogram under 100 floats
        // returns -8 before native code runs; for example, a 99-float buffer is rejected.
        // nImageFormat is passed through unchecked.
        if ((null != pbyColorImage) && (null != FaceRect) && (nImageWidth > 0) && (nImageHeight > 0) &&
                ((null != pfSkinColorProbHist) && (pfSkinColorProbHist.length >= 100))) {
            // The face box is flattened into five floats in the order left, top, right, bottom,
            // confidence, the order the native call receives.
            float[] pFaceRect = new float[5];
            pFaceRect[0] = FaceRect.left;
            pFaceRect[1] = FaceRect.top;
            pFaceRect[2] = FaceRect.right;
            pFaceRect[3] = FaceRect.bottom;
            pFaceRect[4] = FaceRect.confidence;

            if (isSoLoaded) {
                try {
                    nRet = jniSkinColorDetect(pbyColorImage, pFaceRect, nImageWidth, nImageHeight,
                                              nImageFormat, pfSkinColorProbHist);
                } catch (Throwable e) {
                }
            }
        }

        return nRet;
    }

    /**
     * 反初始化SDK。
     * @return 0表示成功。-8表示异常。
     */
    public int THIDUnInitSkinColorDectSDK() {
        int nRet = -8;
        // Returns -8 without a native call when the libraries did not load, and also when the
        // native call throws.
        if (isSoLoaded) {
            try {
                nRet = jniUninitSkinColorDetect();
            } catch (Throwable e) {
            }
        }

        return nRet;
    }

    private native int jniInitSkinColorDetect(String szPathName);

    private native int jniSkinColorDetect(byte[] pbyColorImage,
                                          float[] pFaceRect,
                                          int nImageWidth,
                                          int nImageHeight,
                                          int nImageFormat,
                                          float[] pfSkinColorProbHist);

    private native int jniUninitSkinColorDetect();
}
