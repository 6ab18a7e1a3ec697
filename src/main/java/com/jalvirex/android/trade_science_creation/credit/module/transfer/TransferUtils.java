/*
 * Static helpers for the transfer screens that decide whether a normal-account login is available
 * and cache the credit account's login details. isNormalLogin first checks login flag 8, which
 * setNormalLoginState sets. Failing that, it compares the customer codes in the "B" and "A" public
 * parameter maps. On a match it copies the "B" values into the shared bean, which
 * getCreditNormalUserInfo later returns. setTextColor is a separate helper that picks a green or
 * red color for a rise or fall.
 */
package com.jalvirex.android.trade_science_creation.credit.module.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.TradeLoginFlags;
import com.jalvirex.android.trade_science_creation.credit.data.bean.TransferLoginUserInfoBean;

import java.util.HashMap;

public class TransferUtils {

    /**
     * Shared by all callers. It starts as an empty bean and is replaced only with non-null values,
     * either by setCreditNoamalUserInfo or as a side effect of isNormalLogin.
     */
    private static TransferLoginUserInfoBean sCreditNormalUserInfo = new TransferLoginUserInfoBean();

    /**
     * 设置普通登录账号状态
     */
    public static void setNormalLoginState(boolean isNormalLogin) {
        // Only ever adds flag 8, so passing false leaves an earlier true in place.
        if (isNormalLogin) {
            TradeLoginFlags.addFlag(8);
        }
    }

    /**
     * 判断普通登录账号状态
     */
    public static boolean isNormalLogin() {
        boolean isNormalLogin = TradeLoginFlags.check(8);
        if (!isNormalLogin) {
            HashMap<String, String> creditParams = TradeLogin.getPublicParams("B");
            HashMap<String, String> normalParams = TradeLogin.getPublicParams("A");
            // Fallback when the flag is absent: both maps must exist and hold the same non-empty
            // cust_code. For example, "1001" in both returns true. The flag is not set here, so
            // this comparison runs again on each call.
            if (normalParams != null && creditParams != null) {
                String creditCustCode = creditParams.get("cust_code");
                String normalCustCode = normalParams.get("cust_code");
                if (!TextUtils.isEmpty(creditCustCode) && creditCustCode.equals(normalCustCode)) {
                    isNormalLogin = true;
                    // Copies branch, customer code, fund account and password from the "B" map,
                    // not from "A".
                    TransferLoginUserInfoBean tradeUserInfo = new TransferLoginUserInfoBean();
                    tradeUserInfo.setBranch_no(creditParams.get("branch_no"));
                    tradeUserInfo.setCust_code(creditParams.get("cust_code"));
                    tradeUserInfo.setFund_account(creditParams.get("fund_account"));
                    tradeUserInfo.setPassword(creditParams.get("password"));
                    setCreditNoamalUserInfo(tradeUserInfo);
                }
            }
        }
        return isNormalLogin;
    }

    /**
     * 获取信用账号客户号
     */
    public static String getCreditCustCode() {
        // Reads from the same "B" map that isNormalLogin compares against "A".
        return TradeLogin.getPublicParams("B").get("cust_code");
    }

    /**
     * 获取信用账号资金账号
     */
    public static String getCreditFundAccount() {
        return TradeLogin.getPublicParams("B").get("fund_account");
    }

    /**
     * 设置资券互转信用账号登录信息用于资券互转
     */
    public static void setCreditNoamalUserInfo(TransferLoginUserInfoBean tradeUserInfo) {
        // A null argument is ignored, and the previously cached bean stays.
        if (tradeUserInfo != null) {
            sCreditNormalUserInfo = tradeUserInfo;
        }
    }

    /**
     * 设置字体颜色
     */
    public static void setTextColor(boolean isDown, TextView textView) {
        if (textView != null) {
            Context context = JalvirexInitializer.getInstance().getContext();
            // true selects the green resource and false the red one; a null view does nothing.
            if (isDown) {
                textView.setTextColor(context.getResources().getColor(R.color.trade_down_green));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.trade_up_red));
            }
        }
    }

    public static TransferLoginUserInfoBean getCreditNormalUserInfo() {
        return sCreditNormalUserInfo;
    }
}
