/*
 * Drives a camera-based ID card scan from a single process-wide instance, which holds the
 * scan-page appearance settings, the caller's callbacks and the state of the scan in progress. A
 * caller configures the instance through the public setters, then starts a scan with one of the
 * two recognizeWithSide overloads: one for the built-in page (IDCallBack), one for a custom view
 * (ViewEvent, after setView). The chosen overload probes the camera and starts CaptureActivity.
 * That activity reads the settings back through the package-private getters and reports events
 * through the on* methods. Results are delivered by setResult and setStatus followed by
 * onCardDectected. While a custom page is running, control calls are posted as Handler messages to
 * the activity's handler.
 */
package dalravex.idcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import dalravex.exocrengine.EXIDCardResult;
import dalravex.exocrengine.DALRAVEXEngine;

import java.lang.ref.SoftReference;

public class IDCardManager {
    private static final String TAG = IDCardManager.class.getSimpleName();

    /**
     * Receives the outcome of a built-in-page scan; the CARD_CODE_* constants are also the values
     * onCardDectected switches on in the status field.
     */
    public interface IDCallBack {

        /**
         * 识别成功
         */
        int CARD_CODE_SUCCESS = 0;
        /**
         * 识别失败
         */
        int CARD_CODE_FAIL = -1;
        /**
         * 取消识别
         */
        int CARD_CODE_CANCEL = 1;
        /**
         * 识别超时
         */
        int CARD_CODE_TIMEOUT = -2;

        /**
         * 识别出结果
         *
         * @param code   结果代码
         * @param result 识别结果类
         */
        void onRecSuccess(int code, EXIDCardResult result);

        /**
         * 识别失败或超时
         *
         * @param code  错误代码
         * @param image 标准裁切图，可能为空
         */
        void onRecFailed(int code, Bitmap image);

        /**
         * 用户取消摄像时调用(返回前)
         */
        void onRecCanceled(int code);

        /**
         * 摄像权限被禁止，无法开启摄像
         */
        void onCameraDenied();
    }

    /**
     * Receives the outcome of still-image recognition; recPhoto calls it on the caller's thread
     * and recPhotoAsync on a new worker thread.
     */
    public interface PhotoCallBack {

        /**
         * 照片识别成功
         *
         * @param result 照片识别结果类
         */
        void onPhotoRecSuccess(EXIDCardResult result);

        /**
         * 照片识别失败
         *
         * @param image 输入的图像
         */
        void onPhotoRecFailed(Bitmap image);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when LazyHolder is first touched, which happens
     * inside getInstance, so the singleton is built lazily without explicit locking.
     */
    private static class LazyHolder {
        private static IDCardManager INSTANCE = new IDCardManager();
    }

    public static final int ID_IMAGEMODE_LOW = 0;
    public static final int ID_IMAGEMODE_MEDIUM = 1;
    public static final int ID_IMAGEMODE_HIGH = 2;
    // 视频流采集图像模式，可按位组合
    final int EXTRACT_IDCARD_IMAGE_MODE_FAST = 1;
    /**
     * Each mode is a distinct bit (1, 2, 4, 8), so the modes can be OR-combined; both setScanMode
     * overloads pass DETECT | BOARDER, which is 8 | 4 = 12, to the native engine.
     */
    final int EXTRACT_IDCARD_IMAGE_MODE_FINE = 1 << 1;
    final int EXTRACT_IDCARD_IMAGE_MODE_BOARDER = 1 << 2;
    final int EXTRACT_IDCARD_IMAGE_MODE_DETECT = 1 << 3;


    /**
     * Inclusive bounds that setScanMode(int, int) clamps the scan-frame margin to before storing
     * it and passing it to the engine.
     */
    private final int MIN_MARGIN = 1;
    private final int MAX_MARGIN = 20;
    /**
     * 应用的Context
     */
    private Context appContext;
    /**
     * 是否使用自定义扫描页UI
     */
    private boolean isCustom;
    /**
     * 用户自定义视图
     */
    private SoftReference<View> viewSoftReference;
    /**
     * 用户自己实现的识别事件接口
     */
    private SoftReference<ViewEvent> viewEventSoftReference;
    /**
     * 当前扫描页CaptureActivity
     */
    private SoftReference<CaptureActivity> captureActivitySoftReference;
    /**
     * 用户传入的识别回调接口
     */
    private SoftReference<IDCallBack> idCallBackSoftReference;

    /**
     * 识别是否处于暂停状态
     **/
    private boolean Pause = false;

    /**
     * 上次发起识别的时间，1秒内的重复调用将被忽略
     */
    private long recordTime;


    /**
     * 照片识别过程中是否使用原图（耗时）
     */
    private boolean photoRecUseOriginalImg = false;

    /**
     * 操作CaptureActivity的Handler
     **/
    private Handler recoHandler;


    /**
     * 是否使用返回图标
     **/
    private boolean hasBackIcon = false;
    private Bitmap backIcon = null;


    /**
     * 是否使用照片图标
     **/
    private boolean hasPhotoIcon = false;
    private Bitmap photoIcon = null;
    /**
     * 是否采用硬件照片识别
     */
    private boolean isRecPhotoHard;

    private boolean hasScanLine = false;
    private Bitmap scanLine = null;

    private boolean hasFlashIcon = false;
    private Bitmap flashIcon = null;
    private Bitmap flashOnIcon = null;
    /**
     * 是否自动打开闪光灯
     **/
    private boolean autoFlash = true;
    private boolean useLog = true;
    /**
     * 扫描超时时间，单位：毫秒
     */
    private long timeOut = 10000;
    /**
     * 是否使用界面超时，默认不使用
     */
    private boolean useTimeOut = false;
    /**
     * 扫描模式，默认为2
     */
    private int scanMode = 2;

    /**
     * 识别过程处理返回码
     */
    private int status = -1;
    /**
     * 扫描边框颜色
     */
    private int scanFrameColor = 0xFF1A6CC7;
    /**
     * 扫描正确提示文字颜色
     */
    private int tipRightColor = 0xFF1A6CC7;
    /**
     * 扫描错误提示文字颜色，默认为红色
     */
    private int tipErrorColor = 0xFFFF0000;
    /**
     * 是否识别正面
     */
    private boolean isFront = true;

    /**
     * 扫描提示文字大小，默认24
     */
    private int tipTextSize = 24;
    /**
     * 扫描正面正确提示文字
     */
    private String tipFrontRightText = "请将身份证放在屏幕中央，正面朝上";
    /**
     * 扫描正面错误提示文字
     */
    private String tipFrontErrorText = "检测到身份证背面，请将正面朝上";
    /**
     * 扫描反面正确提示文字
     */
    private String tipBackRightText = "请将身份证放在屏幕中央，背面朝上";
    /**
     * 扫描反面错误提示文字
     */
    private String tipBackErrorText = "检测到身份证正面，请将背面朝上";
    /**
     * 是否显示Logo
     */
    private boolean showLogo = true;
    /**
     * 是否显示照片按钮
     */
    private boolean showPhoto = true;
    /**
     * 是否使用Quad算法
     */
    private boolean isUseQuadAlgorithm;
    /**
     * 扫描框边距，默认10
     */
    private int mMargin = 10;
    /**
     * activity相对DPI
     **/
    private double density = 0;

    /**
     * Starts as an empty result object, but both recognizeWithSide overloads and onCardDectected
     * set it to null, so readers must handle null.
     */
    private EXIDCardResult result = new EXIDCardResult();
    /**
     * Only stored and returned here; nothing in this class acts on it, so any window-security
     * behaviour depends on whoever reads isScreenFlagSecure.
     */
    private boolean isScreenFlagSecure;

    private IDCardManager() {
    }

    /**
     * Every caller shares this one instance, so settings and callbacks from one scan stay in place
     * for the next until they are overwritten.
     */
    public static IDCardManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    public boolean isScreenFlagSecure() {
        return isScreenFlagSecure;
    }

    public void setScreenFlagSecure(boolean screenFlagSecure) {
        isScreenFlagSecure = screenFlagSecure;
    }

    public boolean isRecPhotoHard() {
        return isRecPhotoHard;
    }

    boolean isUseQuadAlgorithm() {
        return isUseQuadAlgorithm;
    }

    public void setUseQuadAlgorithm(boolean useQuadAlgorithm) {
        isUseQuadAlgorithm = useQuadAlgorithm;
    }

    int getMargin() {
        return mMargin;
    }

    boolean isPause() {
        return Pause;
    }


    /**
     * @param context 应用的Context
     */
    void setAppContext(Context context) {
        this.appContext = context;
    }

    /**
     * @return 应用的Context
     */
    Context getAppContext() {
        return appContext;
    }

    boolean isPhotoRecUseOriginalImg() {
        return photoRecUseOriginalImg;
    }

    boolean isUseLog() {
        return useLog;
    }

    boolean isHasScanLine() {
        return hasScanLine;
    }

    Bitmap getScanLine() {
        return scanLine;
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

    /**
     * @return 是否自动打开闪光灯
     **/
    boolean isAutoFlash() {
        return autoFlash;
    }


    /**
     * Forwarded only in custom mode; with the built-in page, a timeout reaches the caller only
     * through status CARD_CODE_TIMEOUT and onCardDectected.
     */
    void onTimeOut() {
        if (isCustom && viewEventSoftReference != null && viewEventSoftReference.get() != null) {
            viewEventSoftReference.get().onTimeOut();
        }
    }

    /**
     * @return 识别超时时间
     */
    long getTimeOut() {
        return timeOut;
    }

    boolean isUseTimeOut() {
        return useTimeOut;
    }

    boolean isCustom() {
        return isCustom;
    }

    /**
     * Unlike the other forwarders, this one does not check isCustom, so a ViewEvent kept from an
     * earlier custom scan is still notified.
     */
    void onBack() {
        if (viewEventSoftReference != null && viewEventSoftReference.get() != null) {
            viewEventSoftReference.get().onBack();
        }
    }


    int getScanFrameColor() {
        // Forces the alpha byte to full opacity whatever the caller set, e.g. 0x001A6CC7 becomes
        // 0xFF1A6CC7; the setter's javadoc says alpha has no effect for this reason.
        int alphascanFrameColor = scanFrameColor | 0xFF000000;
        return alphascanFrameColor;
    }


    /**
     * @return 提示文字大小
     */
    int getTipTextSize() {
        return tipTextSize;
    }

    /**
     * @return 正面正确提示文字
     */
    String getTipFrontRightText() {
        return tipFrontRightText;
    }

    /**
     * @return 正面错误提示文字
     */
    String getTipFrontErrorText() {
        return tipFrontErrorText;
    }

    /**
     * @return 正面、反面扫描正确提示文字颜色
     */
    int getTipRightColor() {
        return tipRightColor;
    }

    /**
     * @return 正面、反面扫描错误提示文字颜色
     */
    int getTipErrorColor() {
        return tipErrorColor;
    }

    /**
     * @return 反面正确提示文字
     */
    String getTipBackRightText() {
        return tipBackRightText;
    }

    /**
     * @return 反面错误提示文字
     */
    String getTipBackErrorText() {
        return tipBackErrorText;
    }

    /**
     * @param status 识别过程处理返回码
     */
    void setStatus(int status) {
        this.status = status;
    }

    boolean isShowPhoto() {
        return showPhoto;
    }

    boolean isShowLogo() {
        return showLogo;
    }

    /**
     * Pair with setStatus before calling onCardDectected, which reads both fields and then resets
     * them.
     */
    void setResult(EXIDCardResult result) {
        this.result = result;
    }

    boolean isFront() {
        return isFront;
    }

    /**
     * @return 用户自定义View
     */
    View getView() {
        // Returns null both when no view was set and when the soft reference has been cleared by
        // the garbage collector.
        return viewSoftReference != null && viewSoftReference.get() != null ? viewSoftReference.get() : null;
    }

    /**
     * Caches the activity's handler so the control methods (openPhoto, stopRecognize, pause,
     * continue, setFlash) can post to it; passing null drops the handler, which turns those
     * methods into no-ops.
     */
    void setmContext(CaptureActivity mContext) {
        this.captureActivitySoftReference = new SoftReference<>(mContext);
        if (mContext != null) {
            this.recoHandler = mContext.getmHandler();
        } else {
            this.recoHandler = null;
        }
    }

    /**
     * Forwarded only in custom mode, and only while the ViewEvent soft reference is still alive;
     * otherwise the light reading is dropped.
     */
    void onLightChanged(float value) {
        if (isCustom && viewEventSoftReference != null && viewEventSoftReference.get() != null) {
            viewEventSoftReference.get().onLightChanged(value);
        }
    }

    /**
     * Translates the stored status into exactly one IDCallBack method, then clears the callback
     * reference so that a repeat call cannot notify the caller twice.
     */
    void onCardDectected() {
        if (idCallBackSoftReference != null && idCallBackSoftReference.get() != null) {
            // A status that matches none of the cases calls no callback, but the reference is
            // still cleared below. The reset value -1 is also CARD_CODE_FAIL, so if the status was
            // never set, a call reports onRecFailed(-1, null).
            switch (status) {
                case IDCallBack.CARD_CODE_SUCCESS:
                    idCallBackSoftReference.get().onRecSuccess(IDCallBack.CARD_CODE_SUCCESS, result);
                    break;
                // The failure and timeout branches pass the standard cropped image when one
                // exists. For example, status -2 with a result holding stdCardIm gives
                // onRecFailed(-2, stdCardIm); a null result gives onRecFailed(-2, null).
                case IDCallBack.CARD_CODE_FAIL:
                    if (result != null) {
                        if (result.stdCardIm != null) {
                            idCallBackSoftReference.get().onRecFailed(IDCallBack.CARD_CODE_FAIL,
                                    result.stdCardIm);
                        } else {
                            idCallBackSoftReference.get().onRecFailed(IDCallBack.CARD_CODE_FAIL, null);
                        }
                    } else {
                        idCallBackSoftReference.get().onRecFailed(IDCallBack.CARD_CODE_FAIL, null);
                    }
                    break;
                case IDCallBack.CARD_CODE_CANCEL:
                    idCallBackSoftReference.get().onRecCanceled(IDCallBack.CARD_CODE_CANCEL);
                    break;
                case IDCallBack.CARD_CODE_TIMEOUT:
                    if (result != null) {
                        if (result.stdCardIm != null) {
                            idCallBackSoftReference.get().onRecFailed(IDCallBack.CARD_CODE_TIMEOUT,
                                    result.stdCardIm);
                        } else {
                            idCallBackSoftReference.get().onRecFailed(IDCallBack.CARD_CODE_TIMEOUT, null);
                        }
                    } else {
                        idCallBackSoftReference.get().onRecFailed(IDCallBack.CARD_CODE_TIMEOUT, null);
                    }
                    break;
            }
            // Clearing the reference here means the next scan needs a fresh recognizeWithSide call
            // to register a callback again.
            idCallBackSoftReference.clear();
        }
        // Runs even when the callback is gone, so each call leaves result null and status -1 ready
        // for the next scan.
        result = null;
        setStatus(-1);
    }

    /**
     * Sends the stored result on success and null otherwise. The result is not cleared here,
     * unlike in onCardDectected, so it stays available for a later continueRecognizeWithSide pass.
     */
    void onCardDectectedCustom(boolean isSuccess) {
        if (viewEventSoftReference != null && viewEventSoftReference.get() != null) {
            if (isSuccess) {
                viewEventSoftReference.get().onCardDetected(result);
            } else {
                viewEventSoftReference.get().onCardDetected(null);
            }
        }
    }

    /**
     * Fires only in custom mode; the built-in page has no matching IDCallBack method for a
     * wrong-side card.
     */
    void onRecoErrorWithWrongSide() {
        if (isCustom && viewEventSoftReference != null && viewEventSoftReference.get() != null) {
            viewEventSoftReference.get().onRecoErrorWithWrongSide();
        }
    }

    /**
     * Returns false when opening the camera or round-tripping its parameters throws, or when
     * Camera.open() yields null, which it does on devices without a back-facing camera; otherwise
     * returns true. Despite the variable name, no flash capability is queried.
     */
    private boolean hardwareSupportCheck() {
        Camera mCamera = null;
        boolean mIsSupporthasFlash = true;
        try {
            // Opening the camera fails when the CAMERA permission is denied or another client
            // holds the camera, which is why both callers report onCameraDenied on a false result.
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            mIsSupporthasFlash = false;
        }
        if (null == mCamera) {
            mIsSupporthasFlash = false;
        } else {
            // The probe camera is always released so CaptureActivity or a later probe can open it.
            mCamera.release();
        }
        return mIsSupporthasFlash;
    }

    /**
     * @param autoFlash 设置是否启动打开自动相机闪光灯
     */
    public void setAutoFlash(boolean autoFlash) {
        this.autoFlash = autoFlash;
    }

    /**
     * @param useLog 是否使用Log输出
     */
    public void setUseLog(boolean useLog) {
        this.useLog = useLog;
    }

    /**
     * 设置照片识别是否采用原图识别
     */
    public void setPhotoRecUseOriginalImg(boolean photoRecUseOriginalImg) {
        this.photoRecUseOriginalImg = photoRecUseOriginalImg;
    }

    /**
     * 自定义扫描页调用此方法，内部扫描页不需要
     *
     * @param customView 自定义视图，传入null关闭自定义扫描页
     */
    public void setView(View customView) {
        // Passing null leaves a soft reference to null and switches the instance to built-in mode;
        // this flag decides which recognizeWithSide overload is allowed to proceed and whether the
        // icon setters take effect.
        this.viewSoftReference = new SoftReference<>(customView);
        if (customView != null) {
            isCustom = true;
        } else {
            isCustom = false;
        }
    }

    /**
     * @param time 超时时间，单位毫秒；不设置则不超时
     */
    public void setTimeOut(long time) {
        // Any call switches the timeout on, including a call with zero or a negative time; the
        // default of 10000 ms applies only once this has been called.
        useTimeOut = true;
        timeOut = time;
    }

    /**
     * 使用自定义界面，设置单证识别模式
     *
     * @param viewEvent   自定义界面事件接口实例
     * @param curActivity 上下文
     * @param isFront     是否识别正面
     */
    public void recognizeWithSide(ViewEvent viewEvent, Context curActivity, boolean isFront) {

        // Debounce: recordTime starts at 0, so the first call passes. Both overloads share the
        // field, so a second start of either kind within 1000 ms is silently dropped, e.g. calls
        // at t=5000 and t=5600 start only one scan.
        if ((System.currentTimeMillis() - recordTime) < 1000) {
            return;
        }
        // The time is recorded before the mode check, so even a call rejected for the wrong mode
        // blocks further calls for one second.
        recordTime = System.currentTimeMillis();
        if (isCustom) {


            // Held softly: if the collector clears the ViewEvent during the scan, every
            // custom-mode event is dropped without error.
            viewEventSoftReference = new SoftReference<>(viewEvent);
            this.isFront = isFront;
            // Resets the outcome of any earlier scan so that stale data is not delivered to this
            // one.
            result = null;
            setStatus(-1);
            // The camera probe must release the device before CaptureActivity starts, or the
            // activity could not open it.
            if (hardwareSupportCheck()) {
                // Re-applies the stored margin and the fixed engine mode before each scan, so
                // engine settings changed elsewhere are restored.
                setScanMode(2,mMargin);
                Intent intent = new Intent(curActivity, CaptureActivity.class);
                // The extra key is read by CaptureActivity under exactly this spelling; changing
                // it here alone would break the side selection.
                intent.putExtra("isFont", isFront);
                curActivity.startActivity(intent);
                // Stored only after startActivity, so getAppContext returns null until the first
                // successful start.
                appContext = curActivity.getApplicationContext();
            } else if (viewEventSoftReference != null && viewEventSoftReference.get() != null) {
                viewEventSoftReference.get().onCameraDenied();
            }

        } else {
            Log.e(TAG, "调用自定义视图识别前需调用setView(view)接口设置自定义视图");
        }
    }

    /**
     * 使用内部固定默认界面，设置单证识别模式
     *
     * @param idCBSoftReference 内部界面回调接口
     * @param curActivity       上下文
     * @param isFront           是否识别正面
     */
    public void recognizeWithSide(IDCallBack idCBSoftReference, Context curActivity, boolean isFront) {
        // Same one-second debounce as the custom overload, sharing the same recordTime.
        if ((System.currentTimeMillis() - recordTime) < 1000) {
            return;
        }
        recordTime = System.currentTimeMillis();
        // Refused after setView with a non-null view; passing null to setView re-enables this
        // path.
        if (!isCustom) {
            // The callback is held by a soft reference, so the caller must keep its own strong
            // reference to it; if it is collected, results and the camera-denied notice are lost.
            this.idCallBackSoftReference = new SoftReference<>(idCBSoftReference);
            this.isFront = isFront;
            result = null;
            setStatus(-1);
            if (hardwareSupportCheck()) {
                setScanMode(2,mMargin);
                Intent intent = new Intent(curActivity, CaptureActivity.class);
                intent.putExtra("isFont", isFront);
                curActivity.startActivity(intent);
                appContext = curActivity.getApplicationContext();
            } else if (idCallBackSoftReference != null && idCallBackSoftReference.get() != null) {
                idCallBackSoftReference.get().onCameraDenied();
            }
        } else {
            Log.e(TAG, "调用setView(view)接口后，不能调用默认扫描页识别，可以传入空值以关闭自定义扫描页接口");
        }
    }

    /**
     * 照片识别
     */
    public void recPhoto(Bitmap inputImage, PhotoCallBack photoCB) {
        // Runs recognition synchronously on the calling thread, so calling this from the UI thread
        // blocks it for the whole recognition.
        final IDPhoto photo = new IDPhoto();
        EXIDCardResult result = photo.photoRec(inputImage);
        if (result != null) {
            photoCB.onPhotoRecSuccess(result);
        } else {
            photoCB.onPhotoRecFailed(inputImage);
        }
    }

    /**
     * 异步照片识别
     */
    public void recPhotoAsync(final Bitmap inputImage, final PhotoCallBack photoCB) {
        final IDPhoto photo = new IDPhoto();
        // A new unpooled thread per call; both callbacks run on that worker thread, so the caller
        // must post to the UI thread before touching views.
        Thread photoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A null return from photoRec is the only failure signal; the original bitmap is
                // handed back on failure.
                EXIDCardResult result = photo.photoRec(inputImage);
                if (result != null) {
                    photoCB.onPhotoRecSuccess(result);
                } else {
                    photoCB.onPhotoRecFailed(inputImage);
                }
            }
        });
        photoThread.start();
    }

    /**
     * 设置扫描框边距，边距限制在MIN_MARGIN与MAX_MARGIN之间
     *
     * @param mode   识别模式，此方法中不生效
     * @param margin 扫描框边距
     */
    public void setScanMode(int mode,int margin) {
        // Clamps into the range [MIN_MARGIN, MAX_MARGIN], e.g. 0 becomes 1, 25 becomes 20 and 10
        // stays 10; the native engine always receives the clamped value.
        if (margin < MIN_MARGIN) {
            margin = MIN_MARGIN;
        }
        if (margin > MAX_MARGIN) {
            margin = MAX_MARGIN;
        }
        // The margin is stored before the native call so that getMargin and setScanMode(int) use
        // the same clamped value.
        this.mMargin = margin;
        // 检测角点并以填充边框方式裁切
           DALRAVEXEngine.nativeSetExtractImageMode2(EXTRACT_IDCARD_IMAGE_MODE_DETECT | EXTRACT_IDCARD_IMAGE_MODE_BOARDER ,margin);
    }

    /**
     * 设置扫描模式，默认为2
     *
     * @param mode 识别模式
     */
    public void setScanMode(int mode) {
        // Re-sends the engine mode with the current mMargin, so this overload also pushes the last
        // clamped margin to the engine.
        this.scanMode = mode;
         DALRAVEXEngine.nativeSetExtractImageMode2(EXTRACT_IDCARD_IMAGE_MODE_DETECT | EXTRACT_IDCARD_IMAGE_MODE_BOARDER ,mMargin);
    }

    /**
     * 已废弃，无作用
     *
     * @param packageName 包名
     */
    @Deprecated
    public void setPackageName(String packageName) {
    }

    public double getDensity() {
        return density;
    }
    public void setDensity(double density) {
        this.density = density;
    }

    /**
     * 是否使用硬件照片识别
     * @param useExternalRecognizer
     */
    public void setRecPhotoHard(boolean useExternalRecognizer) {
        this.isRecPhotoHard = useExternalRecognizer;
    }

    /**
     * 自定义模式下获取当前扫描页
     */
    public Activity getActivity() {
        // Returns null in built-in mode, before setmContext has been called, or after the
        // activity's soft reference has been cleared.
        return isCustom && captureActivitySoftReference != null && captureActivitySoftReference.get() != null ?
                captureActivitySoftReference.get() : null;

    }

    /**
     * 打开相册选择照片
     */
    public void openPhoto() {
        if (isCustom) {
            if (recoHandler != null) {
                // Messages go through the activity's handler, so the work runs on that handler's
                // thread; in built-in mode, or with no handler cached, the request is dropped.
                Message msg = recoHandler.obtainMessage(1006);
                recoHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 停止识别过程
     */
    public void stopRecognize() {
        if (isCustom) {

            // Clears the pause flag before asking the activity to stop, so isPause reads false
            // from this point.
            Pause = false;
            if (recoHandler != null) {
                Message msg = recoHandler.obtainMessage(1002);
                recoHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 继续识别下一面
     *
     * @param bFront 是否识别身份证正面信息
     */
    public void continueRecognizeWithSide(boolean bFront) {
        if (isCustom) {

            // The pause flag is cleared even when the handler or view event is missing and no
            // message is sent.
            Pause = false;
            if (recoHandler != null) {
                // The side is changed and the custom view refreshed before message 1004 is posted,
                // so the activity sees the new isFront when it acts on the message.
                if (viewEventSoftReference != null && viewEventSoftReference.get() != null) {
                    isFront = bFront;
                    viewEventSoftReference.get().refreshScanViewByRecoContnueWithSide(bFront);
                    Message msg = recoHandler.obtainMessage(1004);
                    recoHandler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * 暂停识别过程
     *
     * @param bRestart 是否停止视频流
     */
    public void pauseRecognizeWithStopStream(boolean bRestart) {
        if (isCustom && viewEventSoftReference != null && viewEventSoftReference.get() != null) {

            // Set before the view is notified and the message is posted, so isPause already reads
            // true inside onPauseRecognize.
            Pause = true;
            viewEventSoftReference.get().onPauseRecognize();
            if (recoHandler != null) {
                // The boolean is boxed into Message.obj, so the handler must read it from obj
                // rather than from arg1.
                Message msg = recoHandler.obtainMessage(1005, bRestart);
                recoHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 设置闪光灯的开关
     */
    public void setFlash(boolean bFlash) {
        if (isCustom) {
            if (recoHandler != null) {
                // Like the pause message, the flash state travels boxed in Message.obj.
                Message msg = recoHandler.obtainMessage(1007, bFlash);
                recoHandler.sendMessage(msg);
            }
        }
    }

    /**
     * @param scanLineID 扫描识别状态图标
     */
    public void setScanLine(Resources res, int scanLineID) {
        if (!isCustom) {
            try {
                // Icon setters apply only to the built-in page and are ignored silently in custom
                // mode, so call them before setView or after setView(null).
                scanLine = BitmapFactory.decodeResource(res, scanLineID);
                // decodeResource returns null when the resource cannot be decoded. The field then
                // becomes null, but the flag keeps its earlier value; only an exception resets it
                // to false.
                if (scanLine != null) {
                    hasScanLine = true;
                }
            } catch (Exception e) {
                // Reached when, for example, the resource ID does not exist and Resources throws;
                // the bitmap field keeps its earlier value in that case.
                hasScanLine = false;
            }
        }
    }

    /**
     * @param flashOnIcon 闪光灯开启图标资源ID
     * @param flashIcon   闪光灯图标资源ID
     */
    public void setFlashIcon(Resources res, int flashOnIcon, int flashIcon) {
        if (!isCustom) {
            try {
                this.flashOnIcon = BitmapFactory.decodeResource(res, flashOnIcon);
                this.flashIcon = BitmapFactory.decodeResource(res, flashIcon);
                // Both states must decode to a non-null bitmap, since the page needs an icon for
                // flash on and for flash off.
                if (this.flashIcon != null && this.flashOnIcon != null) {
                    hasFlashIcon = true;
                }
            } catch (Exception e) {
                hasFlashIcon = false;
            }
        }
    }

    /**
     * 设置照片识别入口按钮图标
     *
     * @param photoIcon 照片按钮图标资源ID
     */
    public void setPhotoIcon(Resources res, int photoIcon) {
        if (!isCustom) {
            try {
                this.photoIcon = BitmapFactory.decodeResource(res, photoIcon);
                // Same rule as the other icon setters: a non-null decode turns the flag on, and an
                // exception turns it off.
                if (this.photoIcon != null) {
                    hasPhotoIcon = true;
                }
            } catch (Exception e) {
                hasPhotoIcon = false;
            }
        }
    }

    /**
     * 设置返回按钮图标
     *
     * @param backIcon 返回按钮图标资源ID
     */
    public void setBackIcon(Resources res, int backIcon) {
        if (!isCustom) {
            try {
                this.backIcon = BitmapFactory.decodeResource(res, backIcon);
                // Same decode-and-flag rule as the photo icon; the built-in page reads the flag
                // through isHasBackIcon.
                if (this.backIcon != null) {
                    hasBackIcon = true;
                }
            } catch (Exception e) {
                hasBackIcon = false;
            }
        }
    }

    /**
     * 定义扫描边框的颜色，alpha通道无效
     *
     * @param scanFrameColor 颜色码
     */
    public void setScanFrameColor(int scanFrameColor) {
        // Stored as given; the alpha byte is overwritten when read through getScanFrameColor.
        this.scanFrameColor = scanFrameColor;
    }

    /**
     * 定义提示文字的大小
     *
     * @param tipTextSize 文字大小
     */
    public void setTipTextSize(int tipTextSize) {
        this.tipTextSize = tipTextSize;
    }

    /**
     * 定义正面、反面提示文字信息颜色
     *
     * @param tipRightColor 扫描正确提示文字颜色,eg:0xffff0000 - red
     */
    public void setTipRightColor(int tipRightColor) {
        this.tipRightColor = tipRightColor;
    }

    /**
     * 扫描错误提示文字颜色
     *
     * @param tipErrorcolor ,eg:0xffff0000 - red
     */
    public void setTipErrorColor(int tipErrorcolor) {
        this.tipErrorColor = tipErrorcolor;
    }

    /**
     * 定义正面提示文字信息
     *
     * @param tipFrontRightText 扫描正确提示文字
     */
    public void setTipFrontRightText(String tipFrontRightText) {
        this.tipFrontRightText = tipFrontRightText;
    }

    /**
     * 扫描正面错误提示文字
     *
     * @param tipFfrontErrorText 扫描正面错误提示文字
     */
    public void setTipFrontErrorText(String tipFfrontErrorText) {
        this.tipFrontErrorText = tipFfrontErrorText;
    }

    /**
     * 反面提示文字信息
     *
     * @param tipBackRightText 扫描反面正确提示文字
     */
    public void setTipBackRightText(String tipBackRightText) {
        this.tipBackRightText = tipBackRightText;
    }

    /**
     * 扫描反面错误提示文字
     *
     * @param tipBackErrorText 扫描反面错误提示文字
     */
    public void setTipBackErrorText(String tipBackErrorText) {
        this.tipBackErrorText = tipBackErrorText;
    }

    /**
     * 设置是否显示照片按钮
     *
     * @param showPhoto ，eg:true-show,false-hide
     */
    public void setShowPhoto(boolean showPhoto) {
        this.showPhoto = showPhoto;
    }

    /**
     * 设置 是否显示特征Logo
     *
     * @param showLogo ，eg:true-show,false-hide
     */
    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }
}
