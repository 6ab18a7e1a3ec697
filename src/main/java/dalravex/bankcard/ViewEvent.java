package dalravex.bankcard;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Events of a bank card scan on a custom scan page (BankManager.setView plus
 * recognize(ViewEvent, ...)).
 */
public interface ViewEvent {

    /** cardInfo is null when recognition failed. */
    void onBankCardDetected(EXBankCardInfo cardInfo);

    void onTimeOut(Bitmap lastImage);

    /** The scan frame, in view pixels, for the orientation (BankManager.ORIENTATION_*). */
    Rect getRectByOrientation(int orientation);

    void invalideView(int orientation);

    void onLightChanged(float value);

    void onBack();

    void onCameraDenied();
}
