package dalravex.cardrec;

import android.graphics.Bitmap;
import android.os.Parcelable;

import dalravex.exocrengine.CardInfo;

/**
 * Results of a scan on the default scan page (RecCardManager.recognize(DataCallBack, ...)).
 */
public interface DataCallBack {

	/** parResult is the result parsed for the card type, or null for other types. */
	void onRecParticularSuccess(Status status, Parcelable parResult);

	void onRecSuccess(Status status, CardInfo result);

	void onRecCanceled(Status status);

	void onRecFailed(Status status, Bitmap bitmap);

	void onCameraDenied();
}
