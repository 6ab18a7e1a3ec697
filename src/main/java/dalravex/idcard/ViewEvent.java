package dalravex.idcard;

import android.os.Parcelable;

/**
 * Events of an ID card scan on a custom scan page (IDCardManager.setView plus
 * recognizeWithSide(ViewEvent, ...)).
 */
public interface ViewEvent {

    void refreshScanViewByRecoContnueWithSide(boolean isFront);

    void onCameraDenied();

    void onLightChanged(float value);

    void onTimeOut();

    void onPauseRecognize();

    void onRecoErrorWithWrongSide();

    void onBack();

    /** parcelable is the EXIDCardResult, or null when recognition failed. */
    void onCardDetected(Parcelable parcelable);
}
