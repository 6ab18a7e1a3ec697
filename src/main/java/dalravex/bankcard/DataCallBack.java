package dalravex.bankcard;

import android.graphics.Bitmap;

/**
 * Results of a scan on the default bank card scan page (BankManager.recognize(DataCallBack, ...)).
 */
public interface DataCallBack {

    void onRecSuccess(int code, EXBankCardInfo bankcardInfo);

    void onRecFailed(int code, Bitmap bitmap);

    void onRecCanceled(int code);

    void onCameraDenied();
}
