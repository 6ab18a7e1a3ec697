/*
 * Backs the cash repayment page. requestStockLink asks 303012 for the repayable amount and
 * outstanding contracts and passes the result to the fragment. requrstCommit repays a given amount
 * through 303010. After a successful repayment the page is told, then the linkage is queried again
 * so the displayed figures follow the new balance; failures from either request reach the
 * fragment's showError.
 */
package com.jalvirex.android.trade_bz.a_rr.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_rr.bean.RStockToStockLinkBean;
import com.jalvirex.android.trade_bz.a_rr.fragment.ROrderContractFragment;
import com.jalvirex.android.trade_bz.a_stock.bll.BasicServiceImpl;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303010;
import com.jalvirex.android.trade_bz.request.RR303012;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.HashMap;

/**
 * 现金还款页：还款联动（303012，可还金额、待还合约）和直接还款（303010）
 */
public class ROrderContractServiceImpl extends BasicServiceImpl {

    private final ROrderContractFragment mFragment;

    public ROrderContractServiceImpl(ROrderContractFragment fragment) {
        mFragment = fragment;
    }

    public void requestStockLink() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only money_type "0" is queried, the same currency that requrstCommit repays in.
        params.put("money_type", "0");
        new RR303012(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                mFragment.onGetCanUseMoney((RStockToStockLinkBean) bundle.getSerializable(RR303012.BUNDLE_KEY_RESULT));
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        }).request();
    }

    /**
     * 还款 occurBalance 元
     */
    public void requrstCommit(String occurBalance) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("money_type", "0");
        // pay_type is fixed at "0" here, unlike RCashReturnServiceImpl, which lets the caller
        // choose it.
        params.put("pay_type", "0");
        params.put("occur_balance", occurBalance);
        new RR303010(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ToastUtils.toast(context, bundle.getString(RR303010.BUNDLE_KEY_RESULT));
                // The page is notified before the re-query. requestStockLink then reloads the
                // repayable amount.
                mFragment.onGetRecultOk();
                requestStockLink();
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        }).request();
    }
}
