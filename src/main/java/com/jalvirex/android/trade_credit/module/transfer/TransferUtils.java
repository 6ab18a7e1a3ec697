/*
 * Static helpers for the credit transfer screens. They track login through TradeLoginFlags flag 8,
 * read the "B" public parameter map from TradeLogin, hold one process-wide
 * TransferLoginUserInfoBean, and colour a TextView by sign. isNormalLogin can report a login when
 * the "B" and "A" maps carry the same non-empty cust_code. In that case it copies branch, customer
 * code, fund account and password from "B" into the stored bean.
 */
package com.jalvirex.android.trade_credit.module.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_credit.data.bean.TransferLoginUserInfoBean;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.TradeLoginFlags;

import java.util.HashMap;

public class TransferUtils {

    /**信用账号基本信息**/
    private static TransferLoginUserInfoBean sCreditNormalUserInfo = new TransferLoginUserInfoBean();

    /**
     * 设置普通登录状态
     * @param normalLoginState
     */
    public static void setNormalLoginState(boolean normalLoginState) {
        // Only adds the flag; passing false leaves any existing flag in place.
        if (normalLoginState) {
            TradeLoginFlags.addFlag(8);
        }
    }

    /**
     * 是否已登录~
     * @return
     */
    public static boolean isNormalLogin() {
        // If flag 8 is already set, the method returns true without comparing parameter maps.
        boolean creditLogoutFlag = TradeLoginFlags.check(8);
        if (!creditLogoutFlag) {
            HashMap<String, String> creditLoginPublicParams = TradeLogin.getPublicParams("B");
            HashMap<String, String> normalLoginPublicParams = TradeLogin.getPublicParams("A");
            // Both parameter maps must exist for the cust_code comparison to run.
            if (normalLoginPublicParams != null && creditLoginPublicParams != null) {
                String creditCustCode = creditLoginPublicParams.get("cust_code");
                String normalCustCode = normalLoginPublicParams.get("cust_code");
                // The isEmpty check excludes a null or empty "B" code, so "1001" in both maps
                // counts as logged in, while "1001" against a missing "A" code does not.
                if (!TextUtils.isEmpty(creditCustCode) && creditCustCode.equals(normalCustCode)) {
                    // Flag 8 is not added here, so while it is absent every call repeats the
                    // comparison and replaces the stored bean.
                    creditLogoutFlag = true;
                    TransferLoginUserInfoBean tradeUserInfo = new TransferLoginUserInfoBean();
                    tradeUserInfo.setBranch_no(creditLoginPublicParams.get("branch_no"));
                    tradeUserInfo.setCust_code(creditLoginPublicParams.get("cust_code"));
                    tradeUserInfo.setFund_account(creditLoginPublicParams.get("fund_account"));
                    tradeUserInfo.setPassword(creditLoginPublicParams.get("password"));
                    TransferUtils.setCreditNoamalUserInfo(tradeUserInfo);
                }
            }
        }

        return creditLogoutFlag;
    }

    /**
     * 获取信用账号资金账户的custCode
     */
    public static String getCreditCustCode() {
        HashMap<String, String> tradePublicParams = TradeLogin.getPublicParams("B");
         // Returns whatever the "B" map holds for cust_code, or null if the key is absent.
         return tradePublicParams.get("cust_code");
    }

    /**
     * 获取信用账号的资金账号
     */
    public static String getCreditFundAccount() {
        HashMap<String, String> tradePublicParams = TradeLogin.getPublicParams("B");
        return tradePublicParams.get("fund_account");
    }

    /**
     * 保存普通信用账户上下文信息
     */
    public static void setCreditNoamalUserInfo(TransferLoginUserInfoBean tradeUserInfo) {
        // A null argument is ignored, and the previously stored bean is kept.
        if (tradeUserInfo != null) {
            TransferUtils.sCreditNormalUserInfo = tradeUserInfo;
        }
    }

    /**
     * 获取普通信用账户上下文信息
     */
    public static TransferLoginUserInfoBean getCreditNormalUserInfo() {
        // Returns the shared instance itself, so changes to it are seen by every caller.
        return sCreditNormalUserInfo;
    }

    /**
     * 根据正负值控制颜色
     */
    public static void setTextColor(boolean isZeroOrGreat, TextView textView) {
        // A null TextView is ignored.
        if (textView != null) {
            // Colours come from the application Context held by JalvirexInitializer, not from the
            // TextView's own context.
            Context context = JalvirexInitializer.getInstance().getContext();
            // true selects trade_down_green, and false selects trade_up_red.
            if (isZeroOrGreat) {
                textView.setTextColor(context.getResources().getColor(R.color.trade_down_green));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.trade_up_red));
            }
        }
    }

}
