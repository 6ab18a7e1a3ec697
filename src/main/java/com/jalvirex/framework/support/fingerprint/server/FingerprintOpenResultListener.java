/*
 * Result listener for opening fingerprint login under a business key: after the base success
 * handling, it also passes the enrolled IDs to plugin message 50042 under the tag given to
 * setBusinessTag.
 */
package com.jalvirex.framework.support.fingerprint.server;

import android.text.TextUtils;

import com.jalvirex.framework.support.message.TkPluginMsgHelper;

import org.json.JSONObject;

public class FingerprintOpenResultListener extends FingerprintResultListener {

    private String mBusinessTag;

    public void setBusinessTag(String flag) {
        this.mBusinessTag = flag;
    }

    @Override
    public void onAuthenticateSuccess() {
        // The base call dismisses the tip dialog and sends the IDs under "localFingerprintIds"
        // before the business copy is sent.
        super.onAuthenticateSuccess();
        // Skipped when no tag was set or when init found no enrolled IDs.
        if (!TextUtils.isEmpty(mBusinessTag) && !TextUtils.isEmpty(sysFingerprintIds)) {
            try {
                JSONObject params = new JSONObject();
                params.put("key", mBusinessTag);
                params.put("value", sysFingerprintIds); // 传入该用户已添加的指纹ID
                params.put("isEncrypt", "1");
                TkPluginMsgHelper.getInstance().call(50042, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
