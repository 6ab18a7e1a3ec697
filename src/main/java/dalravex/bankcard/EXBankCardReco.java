package dalravex.bankcard;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Plain stand-in for the native bank card recognition engine (its .so and bank database are not
 * part of this project and are not rebuilt). It recognises no card and knows no bank: recognition
 * returns null, queries leave the result buffer empty, and the version and signature checks report
 * failure.
 */
final class EXBankCardReco {

    private EXBankCardReco() {
    }

    /** Recognises a card in the image; writes "number valid-date" (GBK, NUL-ended) and returns the card crop, or null. */
    static Bitmap nativeRecoStillImage(Bitmap bitmap, byte[] result, int maxsize) {
        return null;
    }

    static int nativeQueryBankInfo(byte[] cardnumber, int len, byte[] result, int maxsize) {
        return -1;
    }

    static int nativeCheckSignature(Context context) {
        return -1;
    }

    static int nativeGetVersion(byte[] version) {
        return -1;
    }
}
