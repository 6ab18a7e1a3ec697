/*
 * Identifies the inserted SIM card by its ICC serial number and subscriber ID and tracks whether
 * the card has changed. A card counts as present only when READ_PHONE_STATE is granted and at
 * least one of the two values is non-empty. The card's ID is a JSON string of both values, saved
 * under "cur_simCardId" each time it is read. updateAppSimCardId, which init calls, first copies
 * the stored "cur_simCardId" to "pre_simCardId", so checkSimCardChanged compares the live card
 * with the one stored before the last update. A single TelephonyManager is cached in a static
 * field that every method shares.
 */
package com.jalvirex.framework.support.sim;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.support.annotation.StringDef;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.android.jalvirex.framework.util.DESUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.framework.support.TKFrameworkSupport;
import com.jalvirex.framework.support.grand.TKPermission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

/**
 * 提供SIM卡相关的信息
 *
 */
public class SimCardUtil {
    /**
     * 当前SIM卡相对前一次SIM卡的状态
     */
    @StringDef({NEW_SIM_CARD, ORIGINAL_SIM_CARD, NO_SIM_CARD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SimCard {
    }

    /**
     * 表示当前的SIM卡为一张全新的SIM卡
     */
    public static final String NEW_SIM_CARD = "NEW_SIM_CARD";
    /**
     * 表示当前的SIM卡为原来的SIM卡
     */
    public static final String ORIGINAL_SIM_CARD = "ORIGINAL_SIM_CARD";
    /**
     * 当前没有插入SIM卡
     */
    public static final String NO_SIM_CARD = "NO_SIM_CARD";

    /**
     * Filled lazily by whichever method first needs it; it stays null only if the system service
     * is unavailable.
     */
    private static TelephonyManager telephonyManager = null;

    /**
     * SIM卡相关功能初始化，记录前一次与当前的SIM卡ID
     */
    public static void init() {
        updateAppSimCardId();
    }

    /**
     * Returns the ICC serial
     * <p>
     * 需要权限：{@link android.Manifest.permission#READ_PHONE_STATE}
     *
     * @return ICC serial number if available, null otherwise.
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String getSimSerialNumber() {
        Context context = TKFrameworkSupport.getInstance().getApplication();
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        // Returns null without the permission instead of calling the telephony API, which would
        // throw SecurityException.
        if (telephonyManager == null || !TKPermission.isGranted(Manifest.permission.READ_PHONE_STATE, context)) {
            return null;
        }
        return telephonyManager.getSimSerialNumber();

    }

    /**
     * Returns the unique subscriber ID, for example, the IMSI for a GSM phone.
     * <p>
     * 需要权限：{@link android.Manifest.permission#READ_PHONE_STATE}
     *
     * @return Subscriber ID or null if not available.
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String getSimSubscriberId() {
        Context context = TKFrameworkSupport.getInstance().getApplication();
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        if (telephonyManager == null || !TKPermission.isGranted(Manifest.permission.READ_PHONE_STATE, context)) {
            return null;
        }
        return telephonyManager.getSubscriberId();
    }

    /**
     * 获取与SIM卡ID绑定的手机号
     *
     * @return 手机号
     */
    public static String getSimPhoneNumber() {
        // Without a card this returns ""; otherwise it looks up the number bound to the current
        // ID, which is also "" if nothing is bound. getCurrentSimCardId rewrites "cur_simCardId"
        // as a side effect.
        return !checkSimCardIsExist() ? "" : SimCardPhoneNumUtil.optSimPhoneNum(getCurrentSimCardId());
    }

    /**
     * 判断是否存在一个与参数phone相绑定的SIM卡
     *
     * @param phone 目标手机号
     * @return 当参数phone匹配不到对应的SIM卡则返回false，否则返回true
     */
    public static boolean checkPhoneNumIsInSimCard(@NonNull String phone) {
        // True only when a card is present and its bound number equals phone exactly; an unbound
        // card yields "" and therefore false for any non-empty phone.
        return checkSimCardIsExist() && getSimPhoneNumber().equals(phone);
    }

    /**
     * 判断当前设备是否存在一张可用的SIM卡
     *
     * @return 存在（可用）&rarr; true；不存在（不可用）&rarr; false
     */
    public static boolean checkSimCardIsExist() {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) TKFrameworkSupport.getInstance().getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        }
        boolean isExist = false;
        Context context = TKFrameworkSupport.getInstance().getApplication();
        if (telephonyManager == null || !TKPermission.isGranted(Manifest.permission.READ_PHONE_STATE, context)) {
            return false;
        }
        String simSerialNumber = telephonyManager.getSimSerialNumber();
        String subscriberId = telephonyManager.getSubscriberId();
        // 序列号与用户ID任一不为空即视为存在SIM卡
        if (!TextUtils.isEmpty(simSerialNumber) || !TextUtils.isEmpty(subscriberId)) {
            isExist = true;
        }

        return isExist;
    }

    /**
     * 更新应用中保存的SIM卡ID
     *
     * @return 若SIM卡不存在或不可用则返回null, 否则返回当前SIM卡ID
     */
    public static String updateAppSimCardId() {
        String curSimCardId = null;
        if (checkSimCardIsExist()) {
            Context context = TKFrameworkSupport.getInstance().getApplication();
            // Order matters: the previous ID must be copied before updateCurrentSimCardId
            // overwrites "cur_simCardId", otherwise both keys would hold the same value. On the
            // first run "pre_simCardId" becomes "". With no card, neither key changes and null is
            // returned.
            PreferencesUtil.putString(context, "pre_simCardId", PreferencesUtil.getString(context, "cur_simCardId", ""));
            curSimCardId = updateCurrentSimCardId();
        }
        return curSimCardId;
    }

    private static String updateCurrentSimCardId() {
        return getCurrentSimCardId();
    }

    /**
     * 获取当前SIM卡的ID
     *
     * @return 若SIM卡不存在或不可用，返回""; 否则返回当前SIM卡ID
     */
    public static String getCurrentSimCardId() {
        Context context = TKFrameworkSupport.getInstance().getApplication();
        if (!checkSimCardIsExist()) {
            return "";
        }
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        // Null values are stored as "", so with the permission granted a serial "X" and a null
        // subscriber ID give the string {"simSerialNumber":"X","subscriberId":""}. Without the
        // permission the result is {}.
        JSONObject jsonObject = new JSONObject();
        if (telephonyManager != null && TKPermission.isGranted(Manifest.permission.READ_PHONE_STATE, context)) {
            String simSerialNumber = telephonyManager.getSimSerialNumber();
            String subscriberId = telephonyManager.getSubscriberId();
            try {
                jsonObject.put("simSerialNumber", simSerialNumber == null ? "" : simSerialNumber);
                jsonObject.put("subscriberId", subscriberId == null ? "" : subscriberId);
            } catch (Exception e) {

            }
        }
        String result = jsonObject.toString();
        // Every call rewrites "cur_simCardId", but "pre_simCardId" changes only in
        // updateAppSimCardId.
        PreferencesUtil.putString(context, "cur_simCardId", result);
        return result;
    }

    /**
     * DES-encrypts the string's bytes with the key's bytes and returns the ciphertext in Base64
     * DEFAULT form, which inserts line breaks.
     */
    private static String encrypt(String encryptStr, String keyByte) throws Exception {
        byte[] encrypted = DESUtil.encrypt(encryptStr.getBytes(), keyByte.getBytes());
        String encryptedBase64Str = Base64.encodeToString(encrypted, Base64.DEFAULT);
        return encryptedBase64Str;
    }


    /**
     * 检查是否为一张原来的或一张原来未插入的SIM卡
     *
     * @param onChangedListener 用于返回检查结果，SIM卡状态查看{@link SimCard}
     */
    public static void checkSimCardChanged(OnChangedListener onChangedListener) {
        if (!checkSimCardIsExist()) {
            if (onChangedListener != null) {
                onChangedListener.onChanged(NO_SIM_CARD);
            }
        } else {
            Context context = TKFrameworkSupport.getInstance().getApplication();
            String preSimCardId = PreferencesUtil.getString(context, "pre_simCardId", "");
            String curSimCardId = getCurrentSimCardId();
            // IDs are compared by exact string equality. An empty "pre_simCardId" (no earlier
            // update) therefore reports NEW_SIM_CARD. Because this method never updates
            // "pre_simCardId", repeated calls give the same answer until updateAppSimCardId runs.
            if (!curSimCardId.equals(preSimCardId)) {
                if (onChangedListener != null) {
                    onChangedListener.onChanged(NEW_SIM_CARD);
                }
            } else {
                if (onChangedListener != null) {
                    onChangedListener.onChanged(ORIGINAL_SIM_CARD);
                }
            }
        }
    }

    /**
     * Called synchronously and exactly once per checkSimCardChanged call with one of the SimCard
     * constants; a null listener is simply skipped.
     */
    public interface OnChangedListener {
        /**
         * 获取SIM卡的状态
         *
         * @param simCard {@link SimCard}
         */
        void onChanged(@SimCard String simCard);
    }
}
