package dalravex.exocrengine;

import android.graphics.Bitmap;

/**
 * Plain stand-in for the native card recognition engine (its .so and dictionary are not part of
 * this project and are not rebuilt). It loads no dictionary and recognises nothing: every
 * recognition call returns null, detection leaves the quad at zero and the scores are zero, so the
 * calling screens and managers run and report "not recognised".
 */
public final class DALRAVEXEngine {

    public static final int EXCARD_TYPE_IDCARD = 1;
    public static final int EXCARD_TYPE_DRCARD = 2;
    public static final int EXCARD_TYPE_VECARD = 3;
    public static final int EXCARD_TYPE_IDCARD_TMP = 4;
    public static final int EXCARD_TYPE_HKIDCARD = 5;
    public static final int EXCARD_TYPE_GAJMLWNDTXZ00 = 6;
    public static final int EXCARD_TYPE_GAJMLWNDTXZ13 = 7;
    public static final int EXCARD_TYPE_TWJMLWNDTXZ15 = 8;
    public static final int EXCARD_TYPE_PASSPORT = 9;
    public static final int EXCARD_TYPE_VECARD_2RDPAGE = 10;
    public static final int EXCARD_TYPE_QYYYZZ3IN1 = 11;
    public static final int EXCARD_TYPE_BEIJINGTONG = 12;
    public static final int EXCARD_TYPE_IDCARD_FOREIGN = 13;
    public static final int EXCARD_TYPE_IDCARD_GANYAOTAI = 14;
    public static final int EXCARD_TYPE_IDCARD_AOMEN = 15;

    private DALRAVEXEngine() {
    }

    /** Loads the recognition dictionary from the folder; the stand-in has none and returns -1. */
    public static int nativeInitDict(String path) {
        return -1;
    }

    public static int nativeDone() {
        return 0;
    }

    public static int nativeSetExtractImageMode2(int mode, int margin) {
        return 0;
    }

    public static Bitmap nativeRecoIDCardV3StillImage(Bitmap bitmap, int tryHard, int bwantimg, byte[] result, int maxsize, int[] rets) {
        return null;
    }

    public static Bitmap nativeRecoDRCardV3StillImage(Bitmap bitmap, int tryHard, int bwantimg, byte[] result, int maxsize, int[] rets) {
        return null;
    }

    public static Bitmap nativeRecoVECardV3StillImage(Bitmap bitmap, int tryHard, int bwantimg, byte[] result, int maxsize, int[] rets) {
        return null;
    }

    public static Bitmap nativeRecoCardQuadStill(Bitmap bitmap, double[] quad, byte[] result, int maxsize, int bwantimg, int cardType, int[] rets) {
        return null;
    }

    public static Bitmap nativeRecoCardQuad(byte[] rgb, int width, int height, double[] quad, byte[] result, int maxsize, int bwantimg, int cardType) {
        return null;
    }

    public static int nativeDetectCardQuadStill(Bitmap bitmap, double[] quad, int flag) {
        return 0;
    }

    public static int nativeDetectCardQuad(byte[] rgb, int width, int height, double[] quad, int flag) {
        return 0;
    }

    public static int nativeNV21toRGB888(byte[] nv21, int width, int height, byte[] rgb) {
        return 0;
    }

    public static float nativeGetFocusScore(byte[] data, int width, int height, int left, int top, int right, int bottom) {
        return 0f;
    }

    public static int nativeISImageReflective(byte[] data, int width, int height, int left, int top, int right, int bottom, int threshold) {
        return 0;
    }

    public static int nativeGetVersion(byte[] version) {
        return -1;
    }
}
