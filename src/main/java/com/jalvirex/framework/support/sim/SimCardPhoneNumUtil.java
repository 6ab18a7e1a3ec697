/*
 * Keeps a two-way binding between a phone number and the current SIM card ID in preferences, with
 * the number keyed to the ID and the ID keyed to the number. The two lookup methods each read one
 * direction. IDs come from SimCardUtil.getCurrentSimCardId, so binding needs a SIM card to be
 * present and READ_PHONE_STATE to be granted.
 */
package com.jalvirex.framework.support.sim;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.framework.support.TKFrameworkSupport;

/**
 * 手机号与SIM卡ID绑定工具类
 *
 */
public class SimCardPhoneNumUtil {

    /**
     * 将SIM卡ID与手机号进行双向绑定
     *
     * @param phoneNumber 需要绑定的手机号
     * @return 绑定的SIM卡ID
     */
    public static String bindingPhoneNumSimCardId(String phoneNumber) {
        Context context = TKFrameworkSupport.getInstance().getApplication();
        String simCardId = SimCardUtil.getCurrentSimCardId();
        // An empty ID (no card or no permission) or an empty number stores nothing and returns
        // null.
        if (TextUtils.isEmpty(simCardId) || TextUtils.isEmpty(phoneNumber)) {
            simCardId = null;
        } else {
            // Both directions are written. Binding a number again to a different card leaves the
            // old card's entry still pointing to this number.
            PreferencesUtil.putString(context, phoneNumber, simCardId);
            PreferencesUtil.putString(context, simCardId, phoneNumber);
        }
        return simCardId;
    }

    /**
     * 获取手机号绑定的SIM卡ID
     *
     * @param phoneNumber 手机号码
     * @return SIM卡ID
     */
    public static String optSimCardId(String phoneNumber) {
        String simCardId;
        // An empty argument returns null, while a number that was never bound returns "" with a
        // warning, so callers can tell the two cases apart.
        if (TextUtils.isEmpty(phoneNumber)) {
            simCardId = null;
        } else {
            Context context = TKFrameworkSupport.getInstance().getApplication();
            simCardId = PreferencesUtil.getString(context, phoneNumber, "");
            if (TextUtils.isEmpty(simCardId)) {
                Log.w("手机号未与SIM卡ID绑定，请先绑定！");
            }
        }
        return simCardId;
    }

    /**
     * 根据SIM卡ID获取绑定的手机号码
     *
     * @param simCardId SIM卡ID
     * @return 手机号码
     */
    public static String optSimPhoneNum(String simCardId) {
        String phoneNum;
        // Same contract in the other direction: an empty ID gives null, and an ID that was never
        // bound gives "" with a warning.
        if (TextUtils.isEmpty(simCardId)) {
            phoneNum = null;
        } else {
            Context context = TKFrameworkSupport.getInstance().getApplication();
            phoneNum = PreferencesUtil.getString(context, simCardId, "");
            if (TextUtils.isEmpty(phoneNum)) {
                Log.w("SIM卡ID未与手机号绑定，请先绑定！");
            }
        }
        return phoneNum;
    }
}
