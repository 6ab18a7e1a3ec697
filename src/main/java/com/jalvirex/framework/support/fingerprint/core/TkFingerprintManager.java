/*
 * Wraps the platform fingerprint service as one process-wide instance that starts, cancels and
 * automatically restarts a scan, and forwards each outcome to a single registered listener. The
 * constructor looks up the service once and caches whether hardware is present. startAuthenticate
 * then lazily builds a cancellation signal and one shared platform callback; that callback maps
 * each platform event onto the listener and resets the scanning state. A failed match cancels the
 * scan and posts a restart on the main thread after 300 ms, at most five times per public start.
 * Enrolled finger IDs are read by reflection and joined into one string that callers compare to
 * detect changes.
 */
package com.jalvirex.framework.support.fingerprint.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

@TargetApi(23)
public class TkFingerprintManager {

    /**
     * Created lazily by getInstance and cleared by onDestroy only while it still points at this
     * instance.
     */
    private static TkFingerprintManager tkFingerprintManager;
    private FingerprintManager mFingerprintManager;
    private FingerprintManager.AuthenticationCallback mAuthCallback;
    private CryptoObjectCreator mCryptoObjectCreator;
    /**
     * cancelAuthenticate nulls this, so each new scan gets a fresh signal from prepareData; a
     * signal that has been cancelled stays cancelled and cannot serve another scan.
     */
    private CancellationSignal mCancellationSignal;
    private IFingerprintResultListener mFpResultListener;
    private static final int NONE = 0;
    private static final int CANCEL = 1;
    private static final int AUTHENTICATING = 2;
    /**
     * Holds NONE, CANCEL or AUTHENTICATING; every platform callback resets it to NONE, so
     * isAuthenticating is true only between a start and the next callback or cancel.
     */
    private int mState = NONE;
    /**
     * Counts failed matches since the last public startAuthenticate or the last success; automatic
     * restarts leave it untouched, so it keeps growing across them.
     */
    private int mFailedTimes = 0;
    /** 是否支持指纹等功能判断 */
    private boolean isSupport = false;
    /**
     * Bound to the main looper, so the delayed restart runs on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mFailedRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses the private start path, so an automatic restart does not reset mFailedTimes.
            startAuthenticate(mCryptoObjectCreator.getCryptoObject());
        }
    };

    public static TkFingerprintManager getInstance() {
        if (null == tkFingerprintManager) {
            synchronized (TkFingerprintManager.class) {
                if (null == tkFingerprintManager) {
                    tkFingerprintManager = new TkFingerprintManager();
                }
            }
        }
        return tkFingerprintManager;
    }

    public TkFingerprintManager() {
        mFingerprintManager = getFingerprintManager();
        // Computed once; the && short-circuits, so isHardwareDetected is never called on a null
        // service, and any exception inside it also yields false.
        isSupport = mFingerprintManager != null && isHardwareDetected();
        Log.d("fingerprint isSupport: " + isSupport);
        initCryptoObject();
    }

    /**
     * The create listener does nothing; a failure here is swallowed and leaves
     * mCryptoObjectCreator null, which the public startAuthenticate reports as a failed start.
     */
    private void initCryptoObject() {
        try {
            mCryptoObjectCreator = new CryptoObjectCreator(new CryptoObjectCreator.ICryptoObjectCreateListener() {
                @Override
                public void onDataPrepared(FingerprintManager.CryptoObject cryptoObject) {

                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setFingerprintResultListener(IFingerprintResultListener fingerprintResultListener) {
        this.mFpResultListener = fingerprintResultListener;
    }

    /**
     * Entry point for a fresh scan: it resets the failure count, then either reports a failed
     * start or hands the current crypto object to the private path.
     */
    public void startAuthenticate() {
        mFailedTimes = 0; // 重置失败次数
        if (null == mCryptoObjectCreator) {
            notifyStartAuthenticateResult(false, "crypto object creator unavailable");
            return;
        }
        startAuthenticate(mCryptoObjectCreator.getCryptoObject());
    }

    public boolean isAuthenticating() {
        return mState == AUTHENTICATING;
    }

    private void startAuthenticate(FingerprintManager.CryptoObject cryptoObject) {
        prepareData();
        mState = AUTHENTICATING;
        try {
            // Flags are 0, and outcomes arrive through mAuthCallback; reporting success here only
            // means the call returned without throwing.
            mFingerprintManager.authenticate(cryptoObject, mCancellationSignal, 0, mAuthCallback, null);
            notifyStartAuthenticateResult(true, "");
        } catch (SecurityException e) {
            // A SecurityException raised with the crypto object leads to one more attempt without
            // it; a second exception of any kind reports a failed start.
            try {
                mFingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthCallback, null);
                notifyStartAuthenticateResult(true, "");
            } catch (SecurityException e2) {
                e2.printStackTrace();
                notifyStartAuthenticateResult(false, "");
            } catch (Throwable e1) {
                notifyStartAuthenticateResult(false, "");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            notifyStartAuthenticateResult(false, "");
        }
    }

    /**
     * exceptionMsg only reaches the log; the listener receives just the boolean.
     */
    private void notifyStartAuthenticateResult(boolean isSuccess, String exceptionMsg) {
        if (isSuccess) {
            Log.d("start authenticate...");
            if (null != mFpResultListener)
                mFpResultListener.onStartAuthenticateResult(true);
        } else {
            Log.d("startListening, Exception" + exceptionMsg);
            if (null != mFpResultListener)
                mFpResultListener.onStartAuthenticateResult(false);
        }
    }

    private void notifyAuthenticationSucceeded() {
        Log.d("onAuthenticationSucceeded");
        // Reset so that counting starts again from one after a success.
        mFailedTimes = 0;
        if (null != mFpResultListener)
            mFpResultListener.onAuthenticateSuccess();

    }

    private void notifyAuthenticationError(int errMsgId, CharSequence errString) {
        Log.d("onAuthenticationError, errId:" + errMsgId + ", err:" + errString + ", retry after 30 seconds");
        if (null != mFpResultListener)
            mFpResultListener.onAuthenticateError(errMsgId, errString);

    }

    private void notifyAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Log.d("onAuthenticationError, helpMsgId:" + helpMsgId + ", helpString:" + helpString);
        if (null != mFpResultListener)
            mFpResultListener.onAuthenticationHelp(helpMsgId, helpString);

    }

    private void notifyAuthenticationFailed() {
        if (null != mFpResultListener)
            mFpResultListener.onAuthenticateFailed(mFailedTimes);
    }

    /**
     * Cancels first, then tells the listener, and the listener is told even when no scan was
     * running.
     */
    public void notifyAuthenticationCancelled() {
        cancelAuthenticate();
        if (null != mFpResultListener)
            mFpResultListener.onAuthenticateCancelled();
    }

    /**
     * The callback is built once and reused for every scan, so it always reports to whichever
     * listener is registered at that moment.
     */
    private void prepareData() {
        if (null == mCancellationSignal)
            mCancellationSignal = new CancellationSignal();
        if (null == mAuthCallback) {
            mAuthCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    mState = NONE;
                    notifyAuthenticationError(errMsgId, errString);
                    Log.d("AuthCallback:onAuthenticationError:" + "errMsgId:" + errMsgId + ",errString:" + errString);

                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    // Help messages are forwarded like the other events and also reset the state
                    // to NONE.
                    mState = NONE;
                    notifyAuthenticationHelp(helpMsgId, helpString);
                    Log.d("AuthCallback:onAuthenticationHelp:" + "helpMsgId:" + helpMsgId + ",helpString:" + helpString);

                }

                @Override
                public void onAuthenticationFailed() {
                    mState = NONE;
                    // onFailedRetry runs before the listener is told, so the count it receives
                    // already includes this failure: the first miss reports 1.
                    onFailedRetry();
                    notifyAuthenticationFailed();
                    Log.d("AuthCallback:onAuthenticationFailed!");
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    mState = NONE;
                    notifyAuthenticationSucceeded();
                    Log.d("AuthCallback:onAuthenticationSucceeded!");
                }
            };
        }
    }

    public void cancelAuthenticate() {
        // Does nothing when there is no signal or a cancel is already recorded, so repeated calls
        // cancel only once.
        if (mCancellationSignal != null && mState != CANCEL) {
            Log.d("cancelAuthenticate...");
            mState = CANCEL;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    /**
     * Trace: failures 1 to 5 each cancel the scan and post a restart 300 ms later, replacing any
     * pending one; the sixth failure only logs and queues nothing, and the listener is still told
     * the count 6.
     */
    private void onFailedRetry() {
        mFailedTimes++;
        Log.d("on failed retry time " + mFailedTimes);
        if (mFailedTimes > 5) {
            Log.d("on failed retry time more than 5 times");
            return;
        }
        cancelAuthenticate();
        // Removing first keeps at most one restart pending when failures arrive in quick
        // succession.
        mHandler.removeCallbacks(mFailedRetryRunnable);
        mHandler.postDelayed(mFailedRetryRunnable, TimeUnit.MILLISECONDS.toMillis(300));
    }

    public boolean isSupport() {
        return this.isSupport;
    }

    /**
     * Any exception, a missing permission included, yields false instead of propagating.
     */
    public boolean isHardwareDetected() {
        try {
            return mFingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {} catch (Throwable e) {}
        return false;
    }

    /**
     * As with hardware detection, any exception yields false.
     */
    public boolean isHasEnrolledFingerprints() {
        try {
            return mFingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {} catch (Throwable e) {}
        return false;
    }

    /**
     * Returns the cached service when present; any throwable from the context lookup or the cast,
     * such as the class being absent, yields null.
     */
    private FingerprintManager getFingerprintManager() {
        if (null != mFingerprintManager)
            return mFingerprintManager;
        try {
            Context context = JalvirexInitializer.getInstance().getContext();
            return (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (Throwable e) {
            Log.d("have not class FingerprintManager");
            return null;
        }
    }
    /**
     * 功能描述 获取手机系统中所有指纹ID
     *
     * @return java.lang.String
     */
    public String getSysFingerprintIds() {
        // Stays empty when the list is null, when no finger is enrolled, or when a reflective call
        // fails.
        String fids = "";
        if (null == mFingerprintManager) {
            mFingerprintManager = getFingerprintManager();
        }
        try {
            // 获取所有录入的指纹
            Method getEnrolledFingerprints = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
            Object enrolledFingerprints = getEnrolledFingerprints.invoke(mFingerprintManager);
            if (null != enrolledFingerprints) {
                Class<?> fpClass = Class.forName("android.hardware.fingerprint.Fingerprint");
                // 获取单个指纹ID的方法
                Method getEnrolledFingerprints2 = fpClass.getDeclaredMethod("getFingerId");
                StringBuilder fids2 = new StringBuilder();
                for (int i = 0; i < ((List)enrolledFingerprints).size(); i++) {
                    Object fp = ((List)enrolledFingerprints).get(i);
                    if (null != fp) {
                        // Each ID is followed by "|", so IDs 3 and 7 give "3|7|"; the list order
                        // fixes the string, and TkFingerprintAuthServer compares it for exact
                        // equality.
                        int fid = (int)getEnrolledFingerprints2.invoke(fp);
                        fids2.append(fid).append("|");
                    }
                }
                // fids is replaced only after the whole loop, so an exception partway through
                // returns "" and never a partial list.
                fids = fids2.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return fids;
    }

    /**
     * After this call the handler and service are null, so this instance must not be used again;
     * getInstance builds a new one.
     */
    public void onDestroy() {
        this.cancelAuthenticate();
        this.mFailedTimes = 0;
        if (null != this.mHandler)
            this.mHandler.removeCallbacks(mFailedRetryRunnable);
        this.mHandler = null;
        // The identity check keeps a newer singleton from being cleared by an older instance.
        synchronized (TkFingerprintManager.class) {
            if (tkFingerprintManager == this)
                tkFingerprintManager = null;
        }
        this.mAuthCallback = null;
        this.mFpResultListener = null;
        this.mCancellationSignal = null;
        this.mFingerprintManager = null;
        if (null != mCryptoObjectCreator) {
            mCryptoObjectCreator.onDestroy();
            mCryptoObjectCreator = null;
        }
    }

    /**
     * 功能描述 指纹识别结果侦听器
     *
     */
    public interface IFingerprintResultListener {
        /**
         * 功能描述 开始指纹扫描 启动结果
         *
         * @param isSuccess 是否启动扫描成功
         */
        void onStartAuthenticateResult(boolean isSuccess);

        /**
         * 功能描述 指纹扫描成功
         */
        void onAuthenticateSuccess();

        /**
         * 功能描述 指纹扫描失败
         *
         * @param totalFailedCount 失败总次数
         */
        void onAuthenticateFailed(int totalFailedCount);

        /**
         * 功能描述 指纹扫描出错
         *
         * @param errorCode 错误码
         * @param errMsg 错误消息
         */
        void onAuthenticateError(int errorCode, CharSequence errMsg);

        /**
         * 功能描述 指纹扫描提示
         *
         * @param helpCode 提示码
         * @param helpMsg 提示消息
         */
        void onAuthenticationHelp(int helpCode, CharSequence helpMsg);

        /**
         * 功能描述 指纹扫描被取消
         */
        void onAuthenticateCancelled();
    }
}
