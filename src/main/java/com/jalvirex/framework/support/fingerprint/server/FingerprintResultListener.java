/*
 * Base listener that turns manager events into default dialog updates and, on success, records the
 * enrolled IDs. The auth server injects the intercept and the default processor and calls init
 * before the scan starts, so sysFingerprintIds is a snapshot taken at that moment.
 */
package com.jalvirex.framework.support.fingerprint.server;

import android.hardware.fingerprint.FingerprintManager;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.framework.support.fingerprint.core.TkFingerprintManager;
import com.jalvirex.framework.support.message.TkPluginMsgHelper;

import org.json.JSONObject;

/**
 * 描述 : 指纹识别结果侦听器, 在需要需求定制时, 继承重写
 */

public class FingerprintResultListener implements TkFingerprintManager.IFingerprintResultListener {

    private BusinessType businessType;
    /**
     * Used without a null check in onStartAuthenticateResult, so it must be set before a scan
     * starts; authFingerprint always sets it.
     */
    private IFingerEventIntercept mFingerEventIntercept;
    private DefFingerEventProcessor mDefFingerEventProcessor;
    /** 当前手机中真实已添加的指纹ID */
    protected String sysFingerprintIds;

    public void setBusinessType(BusinessType businessType) {
        this.businessType = businessType;
    }

    public BusinessType getCurrentBusinessType() {
        return businessType;
    }

    public void setFingerEventIntercept(IFingerEventIntercept fingerEventIntercept) {
        this.mFingerEventIntercept = fingerEventIntercept;
    }

    public void setDefFingerEventProcessor(DefFingerEventProcessor fingerEventProcessor) {
        this.mDefFingerEventProcessor = fingerEventProcessor;
    }

    public void init(TkFingerprintAuthServer server) {
        if (null != server) {
            // Read once here, so fingers enrolled or removed after init are not reflected in what
            // a later success sends.
            this.sysFingerprintIds = server.getSysFingerprintIds();
        }
    }

    @Override
    public void onStartAuthenticateResult(boolean isSuccess) {
        if (isSuccess) {
            Log.d("[指纹识别]-指纹识别启动成功！请开始识别！");
            // When the intercept returns true, the default tip dialog is not shown.
            if (!mFingerEventIntercept.onInterceptReadyFingerAuthEvent() && null != mDefFingerEventProcessor)
                mDefFingerEventProcessor.onReadyFingerAuthEvent();
        } else {
            Log.d("[指纹识别]-指纹识别启动失败！");
        }
    }

    @Override
    public void onAuthenticateSuccess() {
        Log.d("[指纹识别]-指纹识别成功！");
        if (null != mDefFingerEventProcessor) {
            mDefFingerEventProcessor.dismissAuthTipDialog();
        }
        // The snapshot is passed to plugin message 50042 under the same key that
        // TkFingerprintAuthServer reads back through 50043 and compares with the live IDs.
        if (!TextUtils.isEmpty(sysFingerprintIds)) {
            try {
                JSONObject params = new JSONObject();
                params.put("key", "localFingerprintIds");
                params.put("value", sysFingerprintIds); // 传入该用户已添加的指纹ID
                params.put("isEncrypt", "1");
                TkPluginMsgHelper.getInstance().call(50042, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAuthenticateFailed(int totalFailedCount/*失败总次数*/) {
        Log.d("[指纹识别]-指纹识别失败，失败次数：" + totalFailedCount);
        // Always shows the retry text; the count only goes to the log.
        if (null != mDefFingerEventProcessor)
            mDefFingerEventProcessor.updateAuthTipDialog(false);
    }

    @Override
    public void onAuthenticateError(int errorCode, CharSequence errMsg) {
        // Only a lockout changes the dialog; any other error code is ignored here.
        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            Log.d("[指纹识别]-" + errMsg);
            if (null != mDefFingerEventProcessor)
                mDefFingerEventProcessor.updateAuthTipDialog(true);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpMsg) {
        Log.d("[指纹识别]-" + helpMsg);
    }

    @Override
    public void onAuthenticateCancelled() {
        Log.d("[指纹识别]-指纹识别被取消了！");
    }
}
