package com.jalvirex.investdtzq.utils;

import android.app.Activity;
import android.content.Intent;

import com.torvora.app.sjkh.MainActivity;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;

/**
 * Opens the account-opening and business-hall pages of the com.torvora.app.sjkh MainActivity. If no
 * SSO login is active, it starts a phone login instead.
 */
public class SDKutil {
    /**
     * 直接开户，调用方法例如：
        SDKutil.startOpen(this);
     * @param activity
     */
    public static void startOpen(Activity activity) {
        SDKutil.startOpen(activity, false);
    }

    /**
     * 根据参数判实名和开户流程
     * @param activity 当前Activity
     * @param needCheck 是否需要检查实名，true为直接开户，false为检查实名后开户，直接开户，直接调用startOpenPage
     */
    public static void startOpen(Activity activity, boolean needCheck) {
        // With needCheck true, the active-login check is skipped. With false, an active SSO login
        // is required, and without one only the login is started.
        if (needCheck) {
            startOpenPage(activity);
        } else {
            if (!SsoLoginUtils.getActiveState()) {
                SsoLoginUtils.startLoginSso(SsoAcctType.PHONE/*手机号AcctType.PHONE 或 客户号:AcctType.C_ACCOUNT*/,
                        "crtOpenPhoneActive");
            } else {
                startOpenPage(activity);
            }
        }
    }

    /**
     * 开户开始人脸验证
     * @param activity 当前Activity
     */
    private static void startOpenPage(Activity activity) {
        Intent intent = new Intent();
        // type 0 selects account opening here; startBusinessHall sends 1 to the same activity
        // class.
        intent.putExtra("type", 0);
        intent.putExtra("appId","1001");
        //1001为标准版开户
        intent.putExtra("accessKey","YOUR_ACCESS_KEY");
        intent.putExtra("mobileNo", SsoLoginUtils.getActivePhone());
        //跳转直接开户加人脸验证用：
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 营业厅，调用方法例如：
        SDKutil.startBusinessHall(this);
     * @param activity 当前Activity
     */
    public static void startBusinessHall(Activity activity) {
        // Without an active login, only the login is started and the page is not opened in this
        // call.
        if (!SsoLoginUtils.getActiveState()) {
            SsoLoginUtils.startLoginSso(SsoAcctType.PHONE/*手机号AcctType.PHONE 或 客户号:AcctType.C_ACCOUNT*/,
                    "crtBusinessHallPhoneActive");
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("mobileNo", SsoLoginUtils.getActivePhone());
            //直接跳转营业厅用：
            intent.setClass(activity, MainActivity.class);
            activity.startActivity(intent);
        }
    }
}
