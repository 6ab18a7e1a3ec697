/*
 * Runs the two-step collateral transfer for one holding on RCollaterOutFragment. requestLink asks
 * 303002 what can be moved for a chosen row and hands the result back to the fragment.
 * requestTransfer then submits the entered quantity through 303014, using the account and codes
 * from that result. The direction is read from the fragment on every request, a successful
 * transfer makes the fragment reload its holdings, and errors from either step go to the
 * fragment's showError.
 */
package com.jalvirex.android.trade_bz.a_rr.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_rr.bean.RCollaterLinkBean;
import com.jalvirex.android.trade_bz.a_rr.fragment.RCollaterOutFragment;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.bll.BasicServiceImpl;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303002;
import com.jalvirex.android.trade_bz.request.RR303014;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.HashMap;

/**
 * 担保品划转：查可划转信息（303002）和提交划转（303014）。
 * 划入为普通账户到信用账户（transfer_direction "0"），划出为信用账户到普通账户（"1"）
 */
public class RCollaterOutServiceImpl extends BasicServiceImpl {

    /**
     * The page that both supplies the direction and receives every result; it is held for the life
     * of this service.
     */
    private final RCollaterOutFragment mFragment;

    public RCollaterOutServiceImpl(RCollaterOutFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Read on each call rather than cached, so the direction matches the fragment's arguments at
     * request time: transfer in gives "0", otherwise "1".
     */
    private String getDirection() {
        return mFragment.isTransferIn() ? "0" : "1";
    }

    /**
     * bean is a holding row from the list. Only its stock code and exchange type are sent,
     * together with the direction.
     */
    public void requestLink(MyStoreStockBean bean) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("stock_code", bean.getStock_code());
        params.put("exchange_type", bean.getExchange_type());
        params.put("transfer_direction", getDirection());
        new RR303002(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                mFragment.onGetLinkData((RCollaterLinkBean) bundle.getSerializable(RR303002.BUNDLE_KEY_RESULT));
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        }).request();
    }

    /**
     * bean should be the 303002 result from requestLink, since it supplies the stock account.
     * amount is passed through as entered, with no range check here.
     */
    public void requestTransfer(RCollaterLinkBean bean, String amount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("stock_code", bean.getStock_code());
        params.put("exchange_type", bean.getExchange_type());
        params.put("stock_account", bean.getStock_account());
        params.put("entrust_amount", amount);
        params.put("transfer_direction", getDirection());
        new RR303014(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ToastUtils.toast(context, bundle.getString(RR303014.BUNDLE_KEY_RESULT));
                // Reloading the holdings after the toast makes the list show the quantities left
                // after the transfer.
                mFragment.requestHold();
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        }).request();
    }
}
