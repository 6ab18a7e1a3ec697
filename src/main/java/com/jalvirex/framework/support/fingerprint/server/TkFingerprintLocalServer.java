/*
 * Drives a local fingerprint-open flow for one business tag, and reads or clears the fingerprint
 * ids stored for that tag through plugin message calls. openFingerprint wires an event intercept
 * and the inherited default event processor into the caller's listener. It then checks hardware
 * support, then enrolled fingerprints, and only when both pass hands the listener to the inherited
 * fingerprint manager. isHasOpenFingerprint and closeFingerprint both key their plugin requests on
 * mBusinessTag, so resetBusinessTag changes which stored entry they read or clear.
 */
package com.jalvirex.framework.support.fingerprint.server;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.framework.support.message.TkPluginMsgHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description: 本地的请求处理类
 */
public class TkFingerprintLocalServer extends TkFingerprintAuthServer implements IFingerprintOpenServer {

    private String mBusinessTag;

    public TkFingerprintLocalServer(String businessTag, FragmentActivity fragmentActi) {
        super(fragmentActi);
        resetBusinessTag(businessTag);
    }

    public String getBusinessTag() {
        return mBusinessTag;
    }

    public void resetBusinessTag(String businessTag) {
        // An empty or null tag falls back to "SysFingerprintServe", so mBusinessTag is never empty
        // after construction.
        mBusinessTag = TextUtils.isEmpty(businessTag) ? "SysFingerprintServe" : businessTag;
    }

    @Override
    public boolean isHasOpenFingerprint() {
        // True only when the lookup returns a non-empty value; any failure inside the lookup
        // yields null and so reads as not opened.
        return !TextUtils.isEmpty(getOpenFingerprintIds());
    }

    @Override
    public void openFingerprint(FingerprintOpenResultListener fingerprintResultListener) {
        this.openFingerprint(fingerprintResultListener, null);
    }

    @Override
    public void openFingerprint(FingerprintOpenResultListener fingerprintResultListener, IFingerEventIntercept fingerEventIntercept) {
        // A null intercept is replaced by DefFingerEventIntercept, so the intercept calls below
        // never see null.
        if (fingerEventIntercept == null) {
            fingerEventIntercept = new DefFingerEventIntercept();
        }
        //注入指纹事件拦截器
        fingerprintResultListener.setFingerEventIntercept(fingerEventIntercept);
        //注入默认指纹事件处理类
        fingerprintResultListener.setDefFingerEventProcessor(mDefEventProcessor);
        // 检查是否支持指纹识别
        if (!isHardwareSupported()) {
            // Unsupported hardware is only logged; the listener gets no callback on this path.
            Log.d("[指纹识别]-设备不支持指纹识别！");
        } else if (!isHasEnrolledFingerprints()) {
            // 检查是否添加指纹
            if (!fingerEventIntercept.onInterceptAddFingerEvent()) {
                mDefEventProcessor.onAddFingerEvent();
            }
        } else {
            // The listener gets this server, the LOCAL_OPEN type and the current tag before it is
            // registered on the manager, so results are reported against this tag.
            fingerprintResultListener.init(this);
            fingerprintResultListener.setBusinessType(BusinessType.LOCAL_OPEN);
            fingerprintResultListener.setBusinessTag(mBusinessTag);
            mTkFingerprintManager.setFingerprintResultListener(fingerprintResultListener);
            // 检查是否正在识别，未识别，则开启识别
            if (!mTkFingerprintManager.isAuthenticating()) {
                mTkFingerprintManager.startAuthenticate();
            } else {
                // 已开启识别，则做出准备识别事件
                if (!fingerEventIntercept.onInterceptReadyFingerAuthEvent()) {
                    mDefEventProcessor.onReadyFingerAuthEvent();
                }
            }
        }
    }

    @Override
    public void closeFingerprint() {
        // Authentication is cancelled before the stored value is cleared; the write sends the tag
        // with an empty value and isEncrypt "0", and any exception is printed and swallowed.
        cancelAuthFingerprint();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", mBusinessTag);
            jsonObject.put("value", "");
            jsonObject.put("isEncrypt", "0");
            TkPluginMsgHelper.getInstance().call(50042, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getOpenFingerprintIds() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", mBusinessTag);
            jsonObject.put("isEncrypt", "0");
            String result = TkPluginMsgHelper.getInstance().call(50043, jsonObject);
            // The reply must be JSON whose "results" array holds an object with a "value" string
            // at index 0; a missing or empty array or bad JSON throws, is caught, and leaves null.
            JSONArray results = new JSONObject(result).optJSONArray("results");
            String openFingerprintIds = results.getJSONObject(0).optString("value");
            if (!TextUtils.isEmpty(openFingerprintIds)) {
                return openFingerprintIds;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
