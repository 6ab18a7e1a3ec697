package dalravex.cardrec;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Parcelable;

import dalravex.exocrengine.CardInfo;

/**
 * Events of a scan on a custom scan page (RecCardManager.setView plus recognize(ViewEvent, ...)).
 */
public interface ViewEvent {

	enum ErrorType {
		IMAGE_NO_ERROR,
		IMAGE_FOCUS_ERROT,
		IMAGE_REFLECTIVE_ERROR,
		IMAGE_AREA_ERROR,
		IMAGE_POINT_ERROR,
		IMAGE_ANGLE_ERROR
	}

	void onDrawRect(PointF tl, PointF tr, PointF br, PointF bl);

	void imageOnErrorWithOrientation(ErrorType errorType, int orientation);

	void onRecoTimeOut(Bitmap lastImage);

	void onLightChange(float value);

	void onBack();

	void onCameraDenied();

	/** parResult is the result parsed for the card type, null on failure or for other types. */
	void onRecoCompleted(Parcelable parResult);

	void onRecoCompletedCommon(CardInfo result);

	void refreshScanViewByRecoContinue();

	void refreshScanViewByRecoPause();
}
