/*
 * Sends a cash repayment request (303010) built from the caller's amount and repayment type, with
 * money_type fixed at "0". The outcome is only shown as a toast, so no page is told about success
 * or failure and nothing is refreshed.
 */
package com.jalvirex.android.trade_bz.a_rr.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bll.BasicServiceImpl;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303010;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.HashMap;

/**
 * 现金还款（303010）：人民币按输入金额直接还款
 */
public class RCashReturnServiceImpl extends BasicServiceImpl {

    /**
     * @param occurBalance 还款金额
     * @param payType      还款方式（还款组合属性），空时按 "0" 普通还款
     */
    public void requrstCommit(String occurBalance, String payType) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("money_type", "0");
        // A null or empty payType falls back to "0". Any other value is sent unchanged, with no
        // check.
        params.put("pay_type", payType == null || payType.length() == 0 ? "0" : payType);
        params.put("occur_balance", occurBalance);
        new RR303010(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // Success and failure both end in a toast: the result string on success, the
                // "error_info" value on failure.
                ToastUtils.toast(context, bundle.getString(RR303010.BUNDLE_KEY_RESULT));
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                ToastUtils.toast(context, bundle.getString("error_info"));
            }
        }).request();
    }
}
