/*
 * Holds one process-wide set of options and state for bank card recognition. Callers either
 * configure the built-in scan page (icons, colors, tip text, logo, photo button) or pass a custom
 * View, then call the matching recognize overload, which probes the camera and starts
 * CardRecoActivity. The activity hands back its Handler through setActivity, and the public
 * control methods post integer message codes to that Handler. Results come in through setStatus
 * and setCardInfo and leave through callBackData (DataCallBack, default page) or
 * callBackDataCustom (ViewEvent, custom view). The useView flag set by setView splits the two
 * modes: most default-page setters return early once a view is set, and the custom-view controls
 * do nothing without one. Photo recognition and card-number lookup call EXBankCardReco natives
 * directly.
 */
package dalravex.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

public class BankManager {

    public static final int ORIENTATION_LANDSCAPE_LEFT = 3;
    public static final int ORIENTATION_LANDSCAPE_RIGHT = 4;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_PORTRAIT_UPSIDE_DOWN = 2;

    private static final String TAG = BankManager.class.getSimpleName();
    /**
     * Held weakly so this singleton does not keep a finished activity reachable; callers must
     * tolerate get() returning null.
     */
    private WeakReference<CardRecoActivity> weakReference;

    private DataCallBack mDataCallBack;
    /**
     * Shared result object: created lazily by either recognize overload, filled through
     * setCardInfo, and set back to null by callBackData after each delivery.
     */
    private EXBankCardInfo manageCardInfo;

    /**
     * Stores the application context rather than the caller's, so the long-lived singleton pins no
     * activity.
     */
    private Context appContext;
    public Context getAppContext() { return appContext; }

    private ViewEvent mViewEvent;
    private View mView = null;

    /**
     * Result of the most recent hardwareSupportCheck, read back by the scan activity through
     * isbCamera.
     */
    private boolean bCamera = false;

    private boolean hasBackIcon = false;
    private Bitmap backIcon = null;

    private boolean hasPhotoIcon = false;
    private Bitmap photoIcon = null;

    private boolean hasFlashIcon = false;
    private Bitmap flashIcon = null;
    private Bitmap flashOnIcon = null;

    boolean isShowStatusBar() {
        return showStatusBar;
    }
    boolean isStatusLightMode() {
        return statusLightMode;
    }
    boolean isUseLog() {
        return useLog;
    }
    public void setUseLog(boolean useLog) {
        this.useLog = useLog;
    }

    boolean isStopStream() {
        return stopStream;
    }

    boolean isPause() {
        return Pause;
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

    boolean isHasPhotoIcon() {
        return hasPhotoIcon;
    }
    Bitmap getPhotoIcon() {
        return photoIcon;
    }

    boolean isHasBackIcon() {
        return hasBackIcon;
    }
    Bitmap getBackIcon() {
        return backIcon;
    }

    boolean isbCamera() {
        return bCamera;
    }
    boolean isPhotoRecUseOriginalImg () {
        return photoRecUseOriginalImg;
    }

    /**
     * Set to true when a custom-view result is delivered or by pauseRecognizeWithStopStream, and
     * cleared by stopRecognize and continueRecognize.
     */
    private boolean Pause = false;
    private boolean stopStream = false;
    private boolean statusLightMode = false;
    private boolean showStatusBar = false;
    private boolean useLog = false;

    private boolean photoRecUseOriginalImg = false;

    private BankManager() {

    }

    /**
     * The JVM initializes LazyHolder on the first getInstance call, so the single instance is
     * built lazily and class-initialization rules make that thread-safe without locking.
     */
    private static class LazyHolder {
        private static BankManager INSTANE = new BankManager();
    }

    public static BankManager getInstance() {
        return LazyHolder.INSTANE;
    }

    /*超时处理*/
    void onTimeOut(Bitmap bitmap){
        // The timeout bitmap is forwarded only in custom-view mode with a registered ViewEvent;
        // otherwise it is dropped here.
        if (useView && mViewEvent != null) {
            mViewEvent.onTimeOut(bitmap);
        }
    }

    /*超时时间*/
    private long time;
    long getTimeOut() {
        return timeOut;
    }
    boolean isUseTimeOut() {
        return useTimeOut;
    }
    /**
     * The default is 10 * 1000 = 10000. setTimeOut replaces it and turns useTimeOut on; nothing in
     * this class turns it off again.
     */
    private long timeOut = 10 * 1000;
    private boolean useTimeOut = false;

    private boolean autoFlash = true;
    boolean isAutoFlash() { return autoFlash; }

    private String packageName = null;
    String getPackageName() { return packageName; }

    private boolean showPhoto = true;
    boolean isShowPhoto() { return showPhoto; }

    public enum supportOrientations {
        onlyPortrait,
        onlyLandscapeLeft,
        allSupport,
    }

    /**
     * The default allows every orientation until setRecoSupportOrientation narrows it.
     */
    private supportOrientations  supportOrientation = supportOrientations.allSupport;

    private boolean useView = false;
    /*硬件支持检查*/
    private boolean hardwareSupportCheck() {
        // Opens the camera and writes its own parameters back to prove it is usable. Any
        // exception, or a null from Camera.open() when there is no back camera, means unsupported.
        // The camera is released afterwards so the scan activity can open it.
        boolean ret = true;
        Camera c = null;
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

    /*设置扫描框颜色*/
    private int scanFrameColor = 0xff1a6cc7;

    int getLaserColor() {
        int color;
        // OR-ing in 0xff000000 forces full opacity whatever alpha the caller gave: both 0x1a6cc7
        // and 0x801a6cc7 become 0xff1a6cc7.
        color = 0xff000000 | laserColor;
        return color;
    }

    /*扫描线颜色与扫描框下提示文字*/
    private int laserColor = 0xff1a6cc7;
    private String scanTipText = "请将扫描线对准银行卡号";

    String getScanTipText() {
        return scanTipText;
    }

    /*设置扫描框下提示文字颜色*/
    private int scanTipColor = 0xff1a6cc7;

    int getScanTipColor() {
        int color;
        color = 0xff000000 | scanTipColor;
        return color;
    }

    /*设置扫描框颜色*/
    int getScanFrameColor() {
        int color;
        color = 0xff000000 | scanFrameColor;
        return color;
    }

    /**
     * Result code read by callBackData: 0 success, -1 failure, -2 failure that may carry a bitmap,
     * 1 canceled. It starts at -1 and is reset to -1 after each delivery.
     */
    private int status = -1;
    void setStatus(int status) {
        this.status = status;
    }

    void setCardInfo(EXBankCardInfo cardInfo) {
        manageCardInfo = cardInfo;
    }
    /*自定义UI数据回调*/
    void callBackDataCustom(boolean success) {

        // Pause is set before the result goes out, so scanning stays held until continueRecognize
        // or stopRecognize clears it. A failed scan reports null instead of the card object.
        Pause = true;
        if (mViewEvent != null) {
            if (success) {
                mViewEvent.onBankCardDetected(manageCardInfo);
            } else {
                mViewEvent.onBankCardDetected(null);
            }
        }
    }

    /*数据回调*/
    void callBackData() {
        // Each status maps to one DataCallBack method. Any other value delivers nothing but still
        // clears state below.
        switch (status) {
            case 0:
                if (mDataCallBack != null) {
                    mDataCallBack.onRecSuccess(0, manageCardInfo);
                }
                break;
            case -1:
                if (mDataCallBack != null) {
                    mDataCallBack.onRecFailed(-1, null);
                }
                break;
            case -2:
                // For -2 the failure callback receives the card's bitmap when one was captured,
                // otherwise null.
                if (manageCardInfo.bitmap != null) {
                    if (mDataCallBack != null) {
                        mDataCallBack.onRecFailed(-2, manageCardInfo.bitmap);
                    }
                } else {
                    if (mDataCallBack != null) {
                        mDataCallBack.onRecFailed(-2, null);
                    }
                }
                break;
            case 1:
                if (mDataCallBack != null) {
                    mDataCallBack.onRecCanceled(1);
                }
                break;

            default:
                break;
        }
        // Clearing the card, callback and status means each recognize call gets exactly one
        // delivery. A later callBackData without a new setStatus falls into the -1 branch, and
        // with no callback set it does nothing.
        manageCardInfo = null;
        mDataCallBack = null;
        setStatus(-1);
    }

    private boolean showLogo = true;
    boolean getLogo() {
        return showLogo;
    }
    private boolean bFilt = false;
    boolean getFilt() {
        return bFilt;
    }

    View getView() {
        return mView;
    }
    /**
     * Takes the activity's Handler as the target for the control messages. Passing null clears it,
     * which turns openPhoto, stopRecognize and the other controls into no-ops.
     */
    void setActivity(CardRecoActivity activity) {
        weakReference = new WeakReference<>(activity);
        if (activity != null) {
            recoHandler = activity.getmHandler();
        } else {
            recoHandler = null;
        }

    }
    Rect getRectByOrientation(int orientation) {
        if (mViewEvent != null) {
            return mViewEvent.getRectByOrientation(orientation);
        }
        return null;
    }
    void invalideView(int orientation) {
        if (mViewEvent != null) {
            mViewEvent.invalideView(orientation);
        }
    }

    supportOrientations getSupportOrientation() {
        return supportOrientation;
    }
    boolean isUseView() { return useView; }

    /**
     * After notifying, the ViewEvent is dropped, so no further custom-view events arrive until
     * recognize(ViewEvent, Context) registers one again.
     */
    void onBack() {
        if (mViewEvent != null) {
            mViewEvent.onBack();
            mViewEvent = null;
        }
    }
    void onLightChanged(float value) {
        if (useView && mViewEvent != null) {
            mViewEvent.onLightChanged(value);
        }
    }

    /**
     * Stored only in custom-view mode; in default mode the value is ignored.
     */
    public void setStatusLightMode(boolean lightMode) {
        if (useView) {
            statusLightMode = lightMode;
            return;
        }
    }

    public void setShowStatusBar(boolean showStatusBar) {
        if (useView) {
            this.showStatusBar = showStatusBar;
            return;
        }

    }

    public Activity getActivity() {
        // Returns the scan activity only in custom-view mode and only while it is still reachable
        // through the weak reference.
        if (useView && weakReference.get() != null) {
            return weakReference.get();
        }
        return null;
    }

    /*开启相册识别*/
    public void openPhoto() {
        if (useView && recoHandler != null) {
            // The message codes (1002 to 1006) are interpreted by the activity's Handler; this
            // class only posts them.
            Message msg = recoHandler.obtainMessage(1006);
            recoHandler.sendMessage(msg);
        }
    }
    /*停止识别*/
    public void stopRecognize() {
        if (useView && recoHandler != null) {
            Pause = false;
            Message msg = recoHandler.obtainMessage(1002);
            recoHandler.sendMessage(msg);
        }
    }
    /*继续识别*/
    public void continueRecognize() {
        if (useView && recoHandler != null) {
            Pause = false;
            Message msg = recoHandler.obtainMessage(1004);
            recoHandler.sendMessage(msg);
        }
    }
    /*暂停识别并关闭预览*/
    public void pauseRecognizeWithStopStream(boolean bStopStream) {
        if (useView && recoHandler != null) {
            Pause = true;
            stopStream = bStopStream;
            Message msg = recoHandler.obtainMessage(1005);
            recoHandler.sendMessage(msg);
        }
    }
    /*闪光灯*/
    public void setFlash(boolean bLight) {
        if (useView && recoHandler != null) {
            // The flash state travels as the message's obj, autoboxed to a Boolean.
            Message msg = recoHandler.obtainMessage(1003, bLight);
            recoHandler.sendMessage(msg);
        }
    }


    /*
     *  自定义扫描页面设置
     */
    public void setView(View view) {
        // A non-null view switches to custom-view mode, and null switches back to the default
        // page, which re-enables its setters and the DataCallBack overload of recognize.
        mView = view;
        if (view != null) {
            useView = true;
        } else {
            useView = false;
        }
    }
    public void setPhotoRecUseOriginalImg (boolean bans) {
        // Only honoured for the default scan page.
        if (!useView) {
            photoRecUseOriginalImg = bans;
        }
    }

    /*
    *  扫描页设置
    */
    /*设置闪光灯图标*/
    public void setFlashIcon(Resources resources, int onID, int offID) {
        // Both bitmaps are decoded, and hasFlashIcon becomes true only when both are non-null. An
        // exception during decoding sets it to false.
        if (useView) {
            return;
        }
        try {
            flashOnIcon = BitmapFactory.decodeResource(resources, onID);
            flashIcon = BitmapFactory.decodeResource(resources, offID);
            if (flashIcon != null && flashOnIcon != null) {
                hasFlashIcon = true;
            }
        } catch (Exception e) {
            hasFlashIcon = false;
        }
    }
    /*设置相册图标*/
    public void setPhotoIcon(Resources resources, int icon) {
        if (useView) {
            return;
        }
        try {
            // hasPhotoIcon is set only when decoding yields a bitmap; an exception sets it to
            // false.
            photoIcon = BitmapFactory.decodeResource(resources, icon);
            if (photoIcon != null) {
                hasPhotoIcon = true;
            }

        } catch (Exception e) {
            hasPhotoIcon = false;
        }
    }
    /*设置返回按钮图标*/
    public void setBackIcon(Resources resources, int icon) {
        if (useView) {
            return;
        }
        try {
            // hasBackIcon follows the same rule: set only on a successful decode, set to false on
            // an exception.
            backIcon = BitmapFactory.decodeResource(resources, icon);
            if (backIcon != null) {
                hasBackIcon = true;
            }

        } catch (Exception e) {
            hasBackIcon = false;
        }
    }
    /*是否显示相册*/
    public void setShowPhoto(boolean bShow) {
        if (useView) {
            return;
        }
        showPhoto = bShow;
    }
    /*是否显示LOGO*/
    public void showLogo(boolean bLogo) {
        if (useView) {
            return;
        }
        showLogo = bLogo;
    }

    public void bankFilt(boolean bFilt) {
        if (useView) {
            return;
        }
        this.bFilt = bFilt;
    }

    /*设置扫描框颜色*/
    public void setScanFrameColor(int color) {
        if (useView) {
            return;
        }
        scanFrameColor = color;
    }

    /*设置扫描线颜色*/
    public void setLaserColor(int color) {
        if (useView) {
            return;
        }
        laserColor = color;
    }

    /*设置扫描框下提示文字*/
    public void setScanTipText(String text) {
        if (useView) {
            return;
        }
        scanTipText = text;
    }

    /*设置扫描框下提示文字颜色*/
    public void setScanTipColor(int color) {
        if (useView) {
            return;
        }
        scanTipColor = color;
    }

    /*自动开闪光灯*/
    public void setAutoFlash(boolean auto) {
        // Unlike the page-style setters, this one and setTimeOut apply in both modes.
        autoFlash = auto;
    }

    /*设置超时时间*/
    public void setTimeOut(long inTimeOut) {
        useTimeOut = true;
        timeOut = inTimeOut;
    }

    /*
    *   银行卡相册识别回调
    */
    public void recPhoto(Bitmap bitmap, PhotoCallBack photoCallBack, Context context) {
        // Runs recognition synchronously on the caller's thread. A non-null strNumbers counts as
        // success; otherwise the failure callback receives the input bitmap back.
        BankPhoto bankPhoto = new BankPhoto(context);
        EXBankCardInfo ccard = bankPhoto.photoRec(bitmap);

        if (ccard.strNumbers != null) {
            if (photoCallBack != null) {
                photoCallBack.onPhotoRecSuccess(ccard);
            }
        } else {
            if (photoCallBack != null) {
                photoCallBack.onPhotoRecFailed(bitmap);
            }
        }

    }

    /*
    *  1  调用识别时，在此处设置自己的包名
    */

    private Handler recoHandler;

    public void setPackageName(String strPackageName) {
        packageName = strPackageName;
    }

    /*
    *  调用识别接口
    */
    public void recognize(DataCallBack dataCallBack, Context context) {
        // In default mode the callback is stored before the context check, so a null context
        // returns silently and leaves the callback registered. When the camera probe fails, both
        // DataCallBack and any ViewEvent are told the camera was denied, and no activity starts.
        if (!useView) {
            mDataCallBack = dataCallBack;
            if (context != null) {
                appContext = context.getApplicationContext();
            } else {
                return;
            }

            if (manageCardInfo == null) {
                manageCardInfo = new EXBankCardInfo();
            }
            bCamera = hardwareSupportCheck();
            if (bCamera) {
                /*打开识别界面*/
                Intent intent = new Intent(context, CardRecoActivity.class);
                context.startActivity(intent);

            } else {
                if (mDataCallBack != null) {
                    mDataCallBack.onCameraDenied();
                }
                if (mViewEvent != null) {
                    mViewEvent.onCameraDenied();
                }
            }
        } else {
            Log.d(TAG, "调用setView(view)接口后，不能调用默认扫描页识别，可以传入空值以关闭自定义扫描页接口");
        }
    }

    /*
    *   自定义视图调用接口
    */
    public void recognize(ViewEvent viewEvent, Context context) {
        // This is the custom-view counterpart of the overload above. It needs setView with a
        // non-null view first, stores the ViewEvent, and then follows the same context,
        // card-object and camera-probe steps.
        if (useView) {
            mViewEvent = viewEvent;
            if (context != null) {
                appContext = context.getApplicationContext();
            } else {
                return;
            }

            if (manageCardInfo == null) {
                manageCardInfo = new EXBankCardInfo();
            }
            bCamera = hardwareSupportCheck();
            if (bCamera) {

                Intent intent = new Intent(context, CardRecoActivity.class);
                context.startActivity(intent);
            } else {
                if (mDataCallBack != null) {
                    mDataCallBack.onCameraDenied();
                }
                if (mViewEvent != null) {
                    mViewEvent.onCameraDenied();
                }
            }
        } else {
            Log.d(TAG, "调用自定义视图识别前需调用setView(view)接口设置自定义视图");
        }
    }

    public String getSDKVersion() {

        return "4.0.2_20200325";
    }

    /**
     * The native call fills a 128-byte buffer and returns 0 on success. The whole buffer is
     * decoded as GB2312. An empty string is returned on a non-zero result or an encoding error.
     */
    public String getKernelVersion() {
        String strVersioninfo = "";
        byte[] version = new byte[128];
        if (0 == EXBankCardReco.nativeGetVersion(version))
        {
            try {
                strVersioninfo = new String(version, "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return strVersioninfo;
    }

    public void setRecoSupportOrientation(supportOrientations ori) {
        supportOrientation = ori;
    }

    /*
    **  查询银行卡信息
    */
    public EXBankCardInfo QueryBankInfo(String strCardNumber) {

        // getBytes() uses the platform default charset for the card number sent to native code.
        byte[] cardnumber = strCardNumber.getBytes();
        byte[] jsonCardInfo = new byte[1024];

        // The native return value is ignored; whether the lookup worked is decided only by
        // decoding the 1024-byte output.
        EXBankCardReco.nativeQueryBankInfo(cardnumber, cardnumber.length, jsonCardInfo, jsonCardInfo.length);

        EXBankCardInfo cardinfo = new EXBankCardInfo();
        if (!DecodeResultV2(jsonCardInfo, jsonCardInfo.length, cardinfo)) {
            cardinfo = null;
        }
        return cardinfo;
    }

    /*
    **  校验签名后查询银行卡信息
    */
    public EXBankCardInfo QueryBankInfo(String strCardNumber, Context context) {

        byte[] cardnumber = strCardNumber.getBytes();
        byte[] jsonCardInfo = new byte[1024];

        // The signature check result is only logged. The lookup below runs whether or not it
        // returned -1.
        int retCode = EXBankCardReco.nativeCheckSignature(context);
        if (retCode == -1) {
            Log.i(TAG, "BankCardSDK-QueryBankInfo授权失败");
        }

        EXBankCardReco.nativeQueryBankInfo(cardnumber, cardnumber.length, jsonCardInfo, jsonCardInfo.length);

        EXBankCardInfo cardinfo = new EXBankCardInfo();
        if (!DecodeResultV2(jsonCardInfo, jsonCardInfo.length, cardinfo)) {
            cardinfo = null;
        }
        return cardinfo;
    }

    /**
     * Reads three fixed-width, zero-padded GBK fields from the start of the buffer: bytes 0-63 are
     * the bank name, 64-95 the card name, and 96-127 the card type. The scratch array is reused
     * for each field. Each string runs up to j, the last non-zero byte; for example, two bytes of
     * text followed by zeros gives j = 1 and a length of 2. nResultLen is not consulted.
     */
    private static boolean DecodeResultV2(byte[] bResultBuf, int nResultLen, EXBankCardInfo cardinfo) {
        if (cardinfo == null) {
            return false;
        }

        try {
            int nStrLen = 64;
            byte szStr[] = new byte[nStrLen + 8];
            int dataPos = 0;
            // With j starting at -1, an all-zero bank name field gives an empty string, which
            // makes the method return false below.
            int j = -1;

            for (int i = 0; i < nStrLen; i++, dataPos++) {
                szStr[i] = bResultBuf[dataPos];
                if (szStr[i] != 0)
                    j = i;
            }
            //银行名称
            cardinfo.strBankName = new String(szStr, 0, j + 1, "GBK");

            nStrLen = 32;
            j = 0;

            for (int i = 0; i < nStrLen; i++, dataPos++) {
                szStr[i] = bResultBuf[dataPos];
                if (szStr[i] != 0)
                    j = i;
            }
            //卡名称：
            cardinfo.strCardName = new String(szStr, 0, j + 1, "GBK");


            //卡类型：
            nStrLen = 32;
            // Here j restarts at 0, so this field always decodes at least one byte.
            j = 0;

            for (int i = 0; i < nStrLen; i++, dataPos++) {
                szStr[i] = bResultBuf[dataPos];
                if (szStr[i] != 0)
                    j = i;
            }
            cardinfo.strCardType = new String(szStr, 0, j + 1, "GBK");

        } catch (java.io.UnsupportedEncodingException e) {
            return false;
        }

        // Success depends only on the bank name. Empty card name or type fields still count as a
        // successful lookup.
        return !(cardinfo.strBankName.equals(""));
    }


}
