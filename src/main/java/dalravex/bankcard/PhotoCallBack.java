package dalravex.bankcard;

import android.graphics.Bitmap;

/**
 * Result of recognising a bank card in a photo (BankManager.recPhoto).
 */
public interface PhotoCallBack {

    void onPhotoRecSuccess(EXBankCardInfo cardInfo);

    /** image is the photo that was passed in. */
    void onPhotoRecFailed(Bitmap image);
}
