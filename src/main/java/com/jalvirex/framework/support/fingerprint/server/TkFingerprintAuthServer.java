/*
 * Entry point used by screens, combining the singleton manager with a default event processor for
 * one activity. authFingerprint checks, in order, whether the enrolled fingers differ from the IDs
 * stored through the plugin message channel, then whether any finger is enrolled, and only then
 * registers the listener and starts a scan or reuses one. Each check has an intercept hook that
 * can replace the default handling. Stored IDs are read with message 50043 and written or cleared
 * with 50042.
 */
package com.jalvirex.framework.support.fingerprint.server;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.jalvirex.framework.support.fingerprint.core.TkFingerprintManager;
import com.jalvirex.framework.support.message.TkPluginMsgHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class TkFingerprintAuthServer implements IFingerprintServer {

    protected TkFingerprintManager mTkFingerprintManager;
    protected DefFingerEventProcessor mDefEventProcessor;

    public TkFingerprintAuthServer(FragmentActivity fragmentActi) {
        init(fragmentActi);
    }

    private void init(FragmentActivity fragmentActi) {
        this.mTkFingerprintManager = TkFingerprintManager.getInstance();
        this.mDefEventProcessor = new DefFingerEventProcessor(this, fragmentActi);
    }

    @Override
    public boolean isHardwareSupported() {
        return mTkFingerprintManager.isSupport();
    }

    @Override
    public boolean isHasEnrolledFingerprints() {
        return mTkFingerprintManager.isHasEnrolledFingerprints();
    }

    /**
     * Unlike authFingerprint, this method consults no intercept before the default handling.
     */
    @Override
    public boolean isHasEnrolledFingerprintsWithTip() {
        boolean isAdd = false;
        if (!isHasEnrolledFingerprints()) {
            mDefEventProcessor.onAddFingerEvent();
        } else {
            isAdd = true;
        }
        return isAdd;
    }

    /**
     * Returns false when nothing is stored. For example, stored "3|7|" against live "3|7|8|"
     * counts as changed, and so does the same set of IDs in a different order.
     */
    @Override
    public boolean isFingerprintChanged() {
        boolean isChanged = false;
        if (null != mTkFingerprintManager) {
            String localFpIds = getLocalFingerprintIds();
            if (!TextUtils.isEmpty(localFpIds)) {
                String sysFpIds = mTkFingerprintManager.getSysFingerprintIds();
                isChanged = !localFpIds.equals(sysFpIds);
            }
        }
        return isChanged;
    }

    @Override
    public void authFingerprint(FingerprintResultListener fingerprintResultListener) {
        authFingerprint(fingerprintResultListener, null);
    }

    @Override
    public void authFingerprint(FingerprintResultListener fingerprintResultListener, IFingerEventIntercept fingerEventIntercept) {
        if (null == fingerEventIntercept) {
            // A default intercept is put in place, so the listener can call the hooks without null
            // checks.
            fingerEventIntercept = new DefFingerEventIntercept();
        }
        fingerprintResultListener.setFingerEventIntercept(fingerEventIntercept);
        fingerprintResultListener.setDefFingerEventProcessor(mDefEventProcessor);
        // A changed set is checked before the no-finger case, and in either case no scan starts.
        if (isFingerprintChanged()) {
            if (!fingerEventIntercept.onInterceptFingerIdChangedEvent())
                mDefEventProcessor.onFingerIdChangedEvent();
        } else if (!isHasEnrolledFingerprints()) {
            if (!fingerEventIntercept.onInterceptAddFingerEvent())
                mDefEventProcessor.onAddFingerEvent();
        } else {
            // init must come before registration, so the listener's ID snapshot exists before any
            // success callback.
            fingerprintResultListener.init(this);
            fingerprintResultListener.setBusinessType(BusinessType.AUTH);
            mTkFingerprintManager.setFingerprintResultListener(fingerprintResultListener);
            // A scan already running is kept; the listener registered just above receives its
            // remaining callbacks, and only the ready prompt is shown.
            if (!mTkFingerprintManager.isAuthenticating()) {
                // 启动指纹识别
                mTkFingerprintManager.startAuthenticate();
            } else {
                // 已启动 请直接验证指纹
                if (!fingerEventIntercept.onInterceptReadyFingerAuthEvent())
                    mDefEventProcessor.onReadyFingerAuthEvent();
            }
        }
    }

    @Override
    public void cancelAuthFingerprint() {
        if (mTkFingerprintManager != null)
            mTkFingerprintManager.notifyAuthenticationCancelled();
    }

    @Override
    public String getSysFingerprintIds() {
        return mTkFingerprintManager.getSysFingerprintIds();
    }

    /**
     * A non-JSON reply, a missing or empty results array, or an empty value all yield null.
     */
    private String getLocalFingerprintIds() {
        try {
            JSONObject params = new JSONObject();
            params.put("key", "localFingerprintIds");
            params.put("isEncrypt", "0");
            String fpResult = TkPluginMsgHelper.getInstance().call(50043, params);
            JSONObject obj = new JSONObject(fpResult);
            JSONArray results = obj.optJSONArray("results");
            String value = results.getJSONObject(0).optString("value");
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isOpenFingerprintAuth() {
        // 是否开通了指纹验证
        String value = getLocalFingerprintIds();
        // true only when a non-empty ID string is stored.
        return !TextUtils.isEmpty(value);
    }

    @Override
    public void clearLocalAuthFingerprintIds() {
        try {
            JSONObject params = new JSONObject();
            params.put("key", "localFingerprintIds");
            // An empty value under the same key makes isOpenFingerprintAuth and
            // isFingerprintChanged both return false afterwards.
            params.put("value", "");
            params.put("isEncrypt", "0");
            TkPluginMsgHelper.getInstance().call(50042, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
