/*
 * Coordinates card recognition through a single shared instance. Callers configure it with
 * setters, then start scanning with one of two recognize overloads, which check the camera and
 * launch CaptureActivity. The capture side stores its outcome with setStatus and setResult.
 * nativeOnDetected then hands it to a DataCallBack, or customNativeOnDetected hands it to a
 * ViewEvent when a custom view was installed with setView. In the custom-view flow, public control
 * methods post numbered messages to the handler taken from the activity registered with
 * setmContext, and recPhoto recognizes a still bitmap synchronously without the camera.
 */
package dalravex.cardrec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import dalravex.exocrengine.CardInfo;
import dalravex.exocrengine.EXDRCardResult;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXVECardResult;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * 卡证识别统一管理类，
 * callBack用于非自定义摄像头界面的识别，
 * viewEvent用于自定义摄像头界面的识别。
 */
public class RecCardManager {

	/**
	 * 卡证类型
	 */
	public enum cardType {
		/**
		 * Only IDCARD, DRCARD and VECARD are decoded into type-specific Parcelable results by the
		 * dispatch methods below. Every other constant yields a null particular result, and only
		 * the generic CardInfo is delivered.
		 */
		DALRAVEXCardTypeIDCARD,    /** 身份证 */
		DALRAVEXCardTypeVECARD,    /** 行驶证 */
		DALRAVEXCardTypeDRCARD,    /** 驾驶执照 */


		DALRAVEXCardTypeIDCARD_TMP,


		DALRAVEXCardTypeGAJMLWNDTXZ00,     /** 港澳通行证 */
		DALRAVEXCardTypeGAJMLWNDTXZ13,     /** 港澳通行证 */
		DALRAVEXCardTypeTWJMLWNDTXZ15,     /** 台湾通行证  */
		DALRAVEXCardTypePASSPORT,          /** 护照 */


		DALRAVEXCardTypeVECARD_2RDPAGE,    /** 行驶证 2 页 */
		DALRAVEXCardTypeQYYYZZ3IN1,        /** 企业营业 执照 */
		DALRAVEXCardTypeHKIDCARD,          /** 香港身份证 */
		DALRAVEXCardTypeBEIJINGTONG,       /** 北京通 */
		DALRAVEXCardTypeIDCARDFOREGIN,     /** 外国人永久居留身份证 */
		DALRAVEXCardTypeGANGAOTAI,         /** 港澳台 */
		DALRAVEXCardTypeIDCARDAOMEN        /** 澳门身份证 */

	}

	/**
	 * 扫描模式
	 */
	public enum scanMode {
		IMAGEMODE_LOW,          /** 低 */
		IMAGEMODE_MEDIUM,       /** 中 */
		IMAGEMODE_HIGH          /** 高 */

	}

	/**
	 * 拍照回调类
	 */
	public interface PhotoCallBack {
		/**
		 * 拍照识别成功回调
		 *
		 * @param result 卡证识别结果
		 */
		void onPhotoRecSuccess(CardInfo result);

		/**
		 * 卡证识别对应证件类型成功回调
		 *
		 * @param parResult 卡证识别结果对象(按照证件类型解析，具体结果解析参考示例程序)
		 */
		void onPhotoRecParticularSuccess(Parcelable parResult);

		/**
		 * 原图识别失败回调
		 *
		 * @param Im 识别时的原图
		 */
		void onPhotoRecFailed(Bitmap Im);
	}

	/**
	 * Set by each recognize or recPhoto call, and read by the dispatch methods to choose which
	 * decoder turns the shared CardInfo into a typed result.
	 */
	private cardType mCardType;

	/**
	 * Static and shared by every flow. recPhoto and setResult overwrite it, and both dispatch
	 * methods set it to null once they have delivered it, so each stored result is handed out
	 * once.
	 */
	private static CardInfo result;
	/**
	 * Chooses the branch taken by nativeOnDetected. It starts as SCAN_SUCCESS and is reset to
	 * SCAN_FAILED after every dispatch, so the capture side must call setStatus before each new
	 * report.
	 */
	private Status status;
	private boolean isNative;
	private Context appContext;
	private boolean isScreenFlagSecure;

	/**
	 * Weak, so the singleton does not keep a finished CaptureActivity alive. getActivity returns
	 * null once it has been collected.
	 */
	private WeakReference<CaptureActivity> mCaptureAct;
	/**
	 * Handler cached from the activity in setmContext. While it is null, openPhoto, stopRecognize,
	 * continueRecognizeWithSide, pauseRecognizeWithStopStream and setFlash post nothing.
	 */
	private Handler recoHandler;

	private boolean isCustom;

	/**
	 * Held through a SoftReference, so if the garbage collector clears it under memory pressure,
	 * results are dropped without error. The caller has to keep its own strong reference for as
	 * long as it wants events.
	 */
	private SoftReference<DataCallBack> callBack;

	private SoftReference<ViewEvent> viewEvent;

	private boolean isRecPhotoHard;
	private boolean photoRecUseOriginalImg;
	/**
	 * Delivered by nativeOnDetected on SCAN_FAILED. If it was never set, no failure callback is
	 * made at all.
	 */
	private SoftReference<Bitmap> failedBitmap;
	private double[] vertex;
	@Deprecated private Bitmap fullImage;

	private final int EXTRACT_IDCARD_IMAGE_MODE_FAST = 1;   /******快速消耗；*********/
	private final int EXTRACT_IDCARD_IMAGE_MODE_FINE = 2;   /********精细计算；********/
	private final int EXTRACT_IDCARD_IMAGE_MODE_BOARDER = 4;        /*********获取边缘；*********/
	private final int EXTRACT_IDCARD_IMAGE_MODE_DETECT = 8; /*********只识别；********/
	/**
	 * Bounds used by setScanMode to clamp the margin before it reaches the engine.
	 */
	private final int MIN_MARGIN = 1;
	private final int MAX_MARGIN = 20;

	private boolean Pause;
	private boolean useLog;
	private boolean useEdit;
	private boolean isTimeOutTakePhoto;

	//timeOut
	private long timeOut;
	private boolean useTimeOut;

	//autoFlash
	private boolean autoFlash;

	//isShowLogo
	private boolean isShowLogo;
	//showPhoto
	private boolean showPhoto;
	//showTip
	private boolean showTip;
	//tipText
	private String tipText;
	private int tipMarginTop;
	private int tipTextSize;
	private int tipTextColor;
	//错误提示文字的大小
	private int errorTextSize;

	//该张图像是否需要保存
	private boolean isSave;

	//边框大小
	private int mMargin;
	//自定义的边框框体颜色
	private int editFrameColor;

	//拍照图标
	private Bitmap photoIcon;
	private boolean hasPhotoIcon;

	//闪光灯图标
	private Bitmap flashOnIcon;
	private Bitmap flashIcon;
	private boolean hasFlashIcon;

	//返回键图标
	private Bitmap backIcon;
	private boolean hasBackIcon;

	//提示错误信息
	private String pointErrorText;
	private String angleErrorText;
	private String areaErrorText;

	public boolean isScreenFlagSecure() {
		return isScreenFlagSecure;
	}

	public void setScreenFlagSecure(boolean screenFlagSecure) {
		isScreenFlagSecure = screenFlagSecure;
	}

	public boolean isRecPhotoHard() {
		return isRecPhotoHard;
	}

	int getEditActFrameColor() {
		// Forces the alpha byte to fully opaque, so a colour given as 0x1a6cc7 becomes 0xff1a6cc7.
		// Any alpha the caller supplied is overridden.
		return editFrameColor | 0xff000000;
	}

	boolean isTimeOutTakePhoto() {
		return isTimeOutTakePhoto;
	}

	int getMargin() {
		return mMargin;
	}

	boolean isSave() {
		return isSave;
	}

	void setSave(boolean save) {
		isSave = save;
	}

	boolean isNative() {
		return isNative;
	}

	void setNative(boolean aNative) {
		isNative = aNative;
	}

	void setStatus(Status status) {
		this.status = status;
	}

	void setResult(CardInfo result) {
		RecCardManager.result = result;
	}

	boolean isPhotoRecUseOriginalImg() {
		return photoRecUseOriginalImg;
	}

	Bitmap getFullImage() {
		return fullImage;
	}

	void setFullImage(Bitmap im) {
		fullImage = im;
	}

	void setFailedBitmap(Bitmap failedBitmap) {
		this.failedBitmap = new SoftReference<>(failedBitmap);
	}

	double[] getVertex() {
		return vertex;
	}

	void setVertex(double[] vertex) {
		this.vertex = vertex;
	}

	View getCustomView() {
		return customView != null ? customView.get() : null;
	}

	boolean isCustom() {
		return isCustom;
	}

	boolean isPause() {
		return Pause;
	}

	Context getAppContext() {
		return appContext;
	}

	int getTipMarginTop() {
		return tipMarginTop;
	}

	String getTipText() {
		return tipText;
	}

	int getTipTextSize() {
		return tipTextSize;
	}

	int getTipTextColor() {
		// Same alpha forcing as the frame colour: the default 0xFFFFFF comes out as 0xFFFFFFFF.
		int alphaRemovedColor = tipTextColor | 0xff000000;
		return alphaRemovedColor;
	}

	boolean isAutoFlash() {
		return autoFlash;
	}

	boolean isShowLogo() {
		return isShowLogo;
	}

	String getPointErrorText() {
		return pointErrorText;
	}

	String getAngleErrorText() {
		return angleErrorText;
	}

	String getAreaErrorText() {
		return areaErrorText;
	}

	long getTimeOut() {
		return timeOut;
	}

	boolean isUseTimeOut() {
		return useTimeOut;
	}

	boolean isUseLog() {
		return useLog;
	}

	boolean isUseEdit() {
		return useEdit;
	}

	int getErrorTextSize() {
		return errorTextSize;
	}

	boolean isShowTip() {
		return showTip;
	}

	boolean isShowPhoto() {
		return showPhoto;
	}

	cardType getmCardType() {
		return mCardType;
	}

	void setmContext(CaptureActivity activity) {
		// A null activity also clears the cached handler, which turns the message-posting control
		// methods into no-ops.
		mCaptureAct = new WeakReference<>(activity);
		if (activity != null) {
			this.recoHandler = activity.getmHandler();
		} else {
			this.recoHandler = null;
		}
	}

	void customDrawRect(PointF tl, PointF tr, PointF br, PointF bl) {
		// All four corners must be present, and the rectangle is forwarded only in custom mode
		// with a live ViewEvent.
		if (tl != null && tr != null && br != null && bl != null
				&& isCustom && viewEvent != null && viewEvent.get() != null) {
			viewEvent.get().onDrawRect(tl, tr, br, bl);
		}
	}

	void imageOnError(boolean focusError, boolean reflectiveError, boolean takeClose, boolean out, boolean angleError, int orientation) {
		if (viewEvent == null || viewEvent.get() == null) {
			return;
		}
		// Only one error is reported per call, in this priority order: focus, reflective, area,
		// point, angle. For example, focusError and angleError both true report IMAGE_FOCUS_ERROT
		// alone, and all false reports IMAGE_NO_ERROR.
		if (focusError) {
			viewEvent.get().imageOnErrorWithOrientation(ViewEvent.ErrorType.IMAGE_FOCUS_ERROT, orientation);
		} else if (reflectiveError) {
			viewEvent.get().imageOnErrorWithOrientation(ViewEvent.ErrorType.IMAGE_REFLECTIVE_ERROR, orientation);
		} else if (takeClose) {
			viewEvent.get().imageOnErrorWithOrientation(ViewEvent.ErrorType.IMAGE_AREA_ERROR, orientation);
		} else if (out) {
			viewEvent.get().imageOnErrorWithOrientation(ViewEvent.ErrorType.IMAGE_POINT_ERROR, orientation);
		} else if (angleError) {
			viewEvent.get().imageOnErrorWithOrientation(ViewEvent.ErrorType.IMAGE_ANGLE_ERROR, orientation);
		} else {
			viewEvent.get().imageOnErrorWithOrientation(ViewEvent.ErrorType.IMAGE_NO_ERROR, orientation);
		}
	}

	void onTimeOut(Bitmap lastData) {
		if (viewEvent != null && viewEvent.get() != null) {
			// A timeout without a last frame is not reported.
			if (lastData != null) {
				viewEvent.get().onRecoTimeOut(lastData);
			}
		}
	}

	void onLightChanged(float value) {
		if (viewEvent != null && viewEvent.get() != null) {
			if (isCustom) {
				viewEvent.get().onLightChange(value);
			}
		}
	}

	void onBack() {
		if (viewEvent != null && viewEvent.get() != null) {
			viewEvent.get().onBack();
			// Dropping the listener after the back event means later view events are ignored until
			// recognize is called again with a ViewEvent.
			viewEvent = null;
		}
	}


	public static RecCardManager getInstance() {
		// The instance is built when LazyHolder is first loaded, which happens on the first
		// getInstance call, so the constructor defaults apply only once per process.
		return LazyHolder.INSTANCE;
	}

	/**
	 * Sets defaults that the setters below override: margin 10, frame colour 0xff1a6cc7, timeout
	 * 10000 with the timeout disabled, auto flash on, logo and photo button shown, tip hidden.
	 */
	private RecCardManager() {
		this.status = Status.SCAN_SUCCESS;
		this.isSave = true;
		this.isNative = true;

		this.mMargin = 10;
		this.editFrameColor = 0xff1a6cc7;

		this.photoIcon = null;
		this.hasPhotoIcon = false;

		this.flashOnIcon = null;
		this.flashIcon = null;
		this.hasFlashIcon = false;

		this.backIcon = null;
		this.hasBackIcon = false;

		this.Pause = false;
		this.useLog = true;
		this.useEdit = true;
		result = new CardInfo();

		this.timeOut = 10000L;
		this.useTimeOut = false;
		this.autoFlash = true;
		this.tipMarginTop = 400;
		this.tipText = "不要再相似背景环境使用";
		this.errorTextSize = 40;
		pointErrorText = "缺角，请放置到屏幕中间";
		angleErrorText = "变形过大，请放正一点";
		areaErrorText = "距离太远，请靠近屏幕一些";
		this.tipTextSize = 40;
		this.tipTextColor = 0xFFFFFF;
		this.photoRecUseOriginalImg = false;
		this.isShowLogo = true;

		this.showPhoto = true;
		this.showTip = false;
	}

	/**
	 * Probes the camera by opening it, reading its parameters and writing them back, then
	 * releasing it. The check fails if any step throws, or if Camera.open returns null, which it
	 * does when no back-facing camera exists.
	 */
	boolean hardwareSupportCheck() {
		Camera c = null;
		boolean ret = true;
		try {
			c = Camera.open();
			Camera.Parameters mParameters = c.getParameters();
			c.setParameters(mParameters);
		} catch (Exception e) {
			ret = false;
		}
		if (c == null) {
			ret = false;
		} else {
			c.release();
		}
		return ret;
	}

	/**
	 * Dispatches according to the status set by the capture side. On success the typed result is
	 * delivered before the generic CardInfo, and a cancel reports only the status. Afterwards the
	 * result is cleared and the status forced to SCAN_FAILED whatever branch ran.
	 */
	void nativeOnDetected() {
		switch (status) {
			case SCAN_SUCCESS: {
				Parcelable parResult = null;
				switch (mCardType) {
					case DALRAVEXCardTypeIDCARD:
						parResult = EXIDCardResult.decode(result);
						break;
					case DALRAVEXCardTypeDRCARD:
						parResult = EXDRCardResult.decode(result);
						break;
					case DALRAVEXCardTypeVECARD:
						parResult = EXVECardResult.decode(result);
						break;
					default:
						break;
				}
				if (callBack != null && callBack.get() != null) {
					callBack.get().onRecParticularSuccess(status, parResult);
					callBack.get().onRecSuccess(status, result);
				}
			}
			break;
			case SCAN_CANCEL:
				if (callBack != null && callBack.get() != null) {
					callBack.get().onRecCanceled(status);
				}
				break;
			case SCAN_FAILED:
				if (callBack != null && callBack.get() != null) {
					if (failedBitmap != null) {
						callBack.get().onRecFailed(status, failedBitmap.get());
					}
				}
				break;
			default:
				break;
		}
		result = null;
		setStatus(Status.SCAN_FAILED);
	}

	/**
	 * Custom-view counterpart of nativeOnDetected. On failure both ViewEvent callbacks receive
	 * null, and in either case the shared result is cleared afterwards.
	 */
	void customNativeOnDetected(boolean success) {
		if (success) {
			Parcelable parResult = null;
			switch (mCardType) {
				case DALRAVEXCardTypeIDCARD:
					parResult = EXIDCardResult.decode(result);
					break;
				case DALRAVEXCardTypeDRCARD:
					parResult = EXDRCardResult.decode(result);
					break;
				case DALRAVEXCardTypeVECARD:
					parResult = EXVECardResult.decode(result);
					break;
				default:
					break;
			}
			if (viewEvent != null && viewEvent.get() != null) {
				viewEvent.get().onRecoCompleted(parResult);
				viewEvent.get().onRecoCompletedCommon(result);
			}
		} else {
			if (viewEvent != null && viewEvent.get() != null) {
				viewEvent.get().onRecoCompleted(null);
				viewEvent.get().onRecoCompletedCommon(null);
			}
		}
		result = null;
	}

	public void recognize(DataCallBack callBack, Context context, cardType mCardType) {

		this.mCardType = mCardType;

		// Only this overload clears isCustom. The ViewEvent overload leaves it as setView last set
		// it, so setView must be called first for the custom-view behaviour to apply.
		this.isCustom = false;
		setNative(true);
		this.callBack = new SoftReference<>(callBack);
		if (hardwareSupportCheck()) {
			// Reapplies the engine mode with the current margin before each scan, so a margin set
			// earlier through setScanMode carries over.
			setScanMode(scanMode.IMAGEMODE_HIGH, mMargin);
			Intent intent = new Intent(context, CaptureActivity.class);
			context.startActivity(intent);
			// The application context is kept rather than the caller's context, so the singleton
			// does not hold on to the calling activity.
			this.appContext = context.getApplicationContext();
		} else {
			callBack.onCameraDenied();
		}
	}

	public void recognize(ViewEvent viewEvent, Context context, cardType mCardType) {

		this.mCardType = mCardType;

		setNative(true);
		this.viewEvent = new SoftReference<>(viewEvent);
		if (hardwareSupportCheck()) {
			setScanMode(scanMode.IMAGEMODE_HIGH, mMargin);
			Intent intent = new Intent(context, CaptureActivity.class);
			context.startActivity(intent);
			this.appContext = context.getApplicationContext();
		} else {
			viewEvent.onCameraDenied();
		}
	}

	public void recPhoto(PhotoCallBack photoCallBack, Bitmap bitmap, cardType mCardType) {
		// Recognition runs on the calling thread. A null CardInfo from QuadPhoto.photoRec is
		// treated as failure, and the original bitmap is handed back to the caller.
		CardInfo cardInfo = QuadPhoto.photoRec(bitmap, mCardType);
		result = cardInfo;
		if (result != null) {

			Parcelable parResult = null;
			switch (mCardType) {
				case DALRAVEXCardTypeIDCARD: {
					EXIDCardResult idInfo = EXIDCardResult.decode(result);
					// When enabled, the caller's unprocessed bitmap replaces the decoded card
					// image in the typed result.
					if (isPhotoRecUseOriginalImg()) {
						idInfo.stdCardIm = bitmap;
					}
					parResult = idInfo;
				}
				break;
				case DALRAVEXCardTypeDRCARD: {
					EXDRCardResult drInfo = EXDRCardResult.decode(result);
					if (isPhotoRecUseOriginalImg()) {
						drInfo.stdCardIm = bitmap;
					}
					parResult = drInfo;
				}
				break;
				case DALRAVEXCardTypeVECARD: {
					EXVECardResult veInfo = EXVECardResult.decode(result);
					if (isPhotoRecUseOriginalImg()) {
						veInfo.stdCardIm = bitmap;
					}
					parResult = veInfo;
				}
				break;
				default:
					break;
			}
			if (photoCallBack != null) {
				// In this path the generic result is reported before the typed one, which is the
				// reverse of nativeOnDetected. The shared result is not cleared afterwards.
				photoCallBack.onPhotoRecSuccess(result);
				photoCallBack.onPhotoRecParticularSuccess(parResult);
			}
		} else {
			if (photoCallBack != null) {
				photoCallBack.onPhotoRecFailed(bitmap);
			}
		}
	}

	public void setRecPhotoHard(boolean recPhotoHard) {
		isRecPhotoHard = recPhotoHard;
	}

	public void setPhotoRecUseOriginalImg(boolean photoRecUseOriginalImg) {
		this.photoRecUseOriginalImg = photoRecUseOriginalImg;
	}

	public void setUseLog(boolean useLog) {
		this.useLog = useLog;
	}

	private SoftReference<View> customView;

	public void setView(View view) {
		// A null view switches custom mode off, which disables all custom-view event forwarding
		// and the public control methods.
		customView = new SoftReference<>(view);
		if (view != null) {
			this.isCustom = true;
		} else {
			this.isCustom = false;
		}
	}

	public void setTimeOut(long time) {
		// Setting any time turns the timeout on. Nothing else here sets useTimeOut back to false
		// after the constructor.
		useTimeOut = true;
		timeOut = time;
	}

	public void setAutoFlash(boolean autoFlash) {
		this.autoFlash = autoFlash;
	}

	public void setScanMode(scanMode mode, int margin) {
		// Clamps the margin to 1..20, so 0 becomes 1 and 25 becomes 20. The engine then receives
		// the flag sum 4 + 8 = 12 together with the clamped margin.
		if (margin < MIN_MARGIN) {
			margin = MIN_MARGIN;
		}
		if (margin > MAX_MARGIN) {
			margin = MAX_MARGIN;
		}
		mMargin = margin;

		DALRAVEXEngine.nativeSetExtractImageMode2(EXTRACT_IDCARD_IMAGE_MODE_BOARDER + EXTRACT_IDCARD_IMAGE_MODE_DETECT, margin);
	}

	@Deprecated
	public void setPackageName(String packageName) {

	}

	public void setEditFrameColor(int color) {
		this.editFrameColor = color;
	}

	public void setErrorTextSize(int errorTextSize) {
		this.errorTextSize = errorTextSize;
	}

	public void setPointErrorText(String pointErrorText) {
		this.pointErrorText = pointErrorText;
	}

	public void setAngleErrorText(String angleErrorText) {
		this.angleErrorText = angleErrorText;
	}

	public void setAreaErrorText(String areaErrorText) {
		this.areaErrorText = areaErrorText;
	}

	/**
	 * 设置是否显示拍照图标,默认显示
	 *
	 * @param showPhoto
	 */
	public void setShowPhoto(boolean showPhoto) {
		this.showPhoto = showPhoto;
	}

	/**
	 * 设置是否显示内部水印logo，默认显示
	 *
	 * @param showLogo
	 */
	public void setShowLogo(boolean showLogo) {
		this.isShowLogo = showLogo;
	}

	/**
	 * 设置是否显示提示语，默认不显示
	 *
	 * @param showTip
	 */
	public void setShowTip(boolean showTip) {
		this.showTip = showTip;
	}

	/**
	 * 设置提示语距屏幕的距离,默认距离400px
	 *
	 * @param marginTop
	 */
	public void setTipMarginTop(int marginTop) {
		this.tipMarginTop = marginTop;
	}

	/**
	 * 设置提示语
	 *
	 * @param tipText
	 */
	public void setTipText(String tipText) {
		// A null or empty text is ignored, and the previous tip stays in place.
		if (tipText != null && !"".equals(tipText)) {
			this.tipText = tipText;
		}
	}

	/**
	 * 设置提示语的字体大小
	 *
	 * @param tipTextSize
	 */
	public void setTipTextSize(int tipTextSize) {
		// Sizes of zero or less are ignored.
		if (tipTextSize > 0) {
			this.tipTextSize = tipTextSize;
		}
	}

	/**
	 * 设置提示语的字体颜色
	 *
	 * @param tipTextColor
	 */
	public void setTipTextColor(int tipTextColor) {
		this.tipTextColor = tipTextColor;
	}

	boolean isHasPhotoIcon() {
		return hasPhotoIcon;
	}

	Bitmap getPhotoIcon() {
		return photoIcon;
	}

	/**
	 * 设置拍照图标
	 *
	 * @param resources
	 * @param photoIconID
	 */
	public void setPhotoIcon(Resources resources, int photoIconID) {
		try {
			// The flag becomes true only when decoding yields a bitmap. An exception during
			// decoding sets it to false.
			this.photoIcon = BitmapFactory.decodeResource(resources, photoIconID);
			if (this.photoIcon != null) {
				this.hasPhotoIcon = true;
			}
		} catch (Exception e) {
			hasPhotoIcon = false;
		}
	}

	boolean isHasFlashIcon() {
		return hasFlashIcon;
	}

	Bitmap getFlashIcon() {
		return flashIcon;
	}

	Bitmap getFlashOnIcon() {
		return flashOnIcon;
	}

	/**
	 * 设置手电筒图标
	 *
	 * @param resources
	 * @param flashOnIconID
	 * @param flashIconID
	 */
	public void setFlashIcon(Resources resources, int flashOnIconID, int flashIconID) {
		try {
			this.flashOnIcon = BitmapFactory.decodeResource(resources, flashOnIconID);
			this.flashIcon = BitmapFactory.decodeResource(resources, flashIconID);
			// Both icons must decode for the flag to be set, because the two states are shown as a
			// pair.
			if (this.flashIcon != null && this.flashOnIcon != null) {
				this.hasFlashIcon = true;
			}
		} catch (Exception e) {
			hasFlashIcon = false;
		}
	}

	boolean isHasBackIcon() {
		return hasBackIcon;
	}

	Bitmap getBackIcon() {
		return backIcon;
	}

	/**
	 * 设置返回键图标
	 *
	 * @param resources
	 * @param backIconID
	 */
	public void setBackIcon(Resources resources, int backIconID) {
		try {
			this.backIcon = BitmapFactory.decodeResource(resources, backIconID);
			if (this.backIcon != null) {
				this.hasBackIcon = true;
			}
		} catch (Exception e) {
			hasBackIcon = false;
		}
	}

	private static class LazyHolder {
		private static RecCardManager INSTANCE = new RecCardManager();
	}

	/**
	 * 在自定义界面中获取{@link CaptureActivity}
	 *
	 * @return {@link Activity}
	 */
	public Activity getActivity() {
		// Returns the capture activity only in custom mode, and only while the weak reference
		// still holds it.
		return isCustom && mCaptureAct != null ? mCaptureAct.get() : null;
	}

	/**
	 * 开启相册框
	 */
	public void openPhoto() {
		if (isCustom && recoHandler != null) {
			Message msg = recoHandler.obtainMessage(1006);
			recoHandler.sendMessage(msg);
		}
	}


	/**
	 * 结束识别
	 * <p>
	 * 该方法一旦被调用，该次识别即被中止，如果还需要进行识别，则要再次启用{@link RecCardManager#recognize(ViewEvent, Context, cardType)}
	 */
	public void stopRecognize() {
		if (isCustom) {
			// Clears the pause flag before asking the capture activity to stop, so a later session
			// does not start paused.
			Pause = false;
			if (recoHandler != null) {
				Message msg = recoHandler.obtainMessage(1002);
				recoHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * 继续识别下一面
	 */
	public void continueRecognizeWithSide() {

		if (isCustom) {
			Pause = false;
			if (recoHandler != null && viewEvent != null && viewEvent.get() != null) {
				// The view is refreshed before the continue message is posted. Nothing happens
				// unless a ViewEvent is still alive.
				viewEvent.get().refreshScanViewByRecoContinue();
				Message msg = recoHandler.obtainMessage(1004);
				recoHandler.sendMessage(msg);
			}
		}
	}


	/**
	 * 控制是否清空数据并且暂停识别
	 *
	 * @param shouldStopStream true为停止数据流 false为保留数据流
	 */
	public void pauseRecognizeWithStopStream(boolean shouldStopStream) {
		if (isCustom) {
			if (viewEvent != null && viewEvent.get() != null) {
				// The pause flag and view refresh happen only when a ViewEvent is alive. The
				// boolean travels to the handler as the message object.
				Pause = true;
				viewEvent.get().refreshScanViewByRecoPause();
				if (recoHandler != null) {
					Message msg = recoHandler.obtainMessage(1005, shouldStopStream);
					recoHandler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * 设置闪光灯开关
	 *
	 * @param bLight
	 */
	public void setFlash(boolean bLight) {
		if (isCustom && recoHandler != null) {
			// The requested torch state is sent as the message object. Outside custom mode the
			// call is ignored.
			Message msg = recoHandler.obtainMessage(1007, bLight);
			recoHandler.sendMessage(msg);
		}
	}
}
