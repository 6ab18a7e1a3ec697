/*
 * Sends the new-share subscription requests for one page and feeds each reply back to it through
 * NewSubscribeFragment callbacks. Every method builds a parameter map, wraps success and failure
 * in an IRequestAction, and calls request() straight away. The methods do not wait for each other,
 * and nothing here orders their replies. The fragment is held from construction, so it receives
 * callbacks for as long as any request is pending.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.a_stock.bean.NewSuscribeBean;
import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.NewSubscribeFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request200020;
import com.jalvirex.android.trade_bz.request.Request301501;
import com.jalvirex.android.trade_bz.request.Request301514_2;
import com.jalvirex.android.trade_bz.request.Request303028;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新股申购：申购额度、当日新股、联动（最大可申购数）和申购委托
 */
public class NewSubscribeServiceImpl extends BasicServiceImpl {

    private final NewSubscribeFragment mFragment;
    private final String mUserType;

    /**
     * @param userType "0" 普通账户，"1" 信用账户
     */
    public NewSubscribeServiceImpl(NewSubscribeFragment fragment, String userType) {
        mFragment = fragment;
        mUserType = userType;
    }

    /**
     * 沪深两市的申购额度
     */
    public void requestSubscribeLimit() {
        // On success, a missing list skips the callback, so the page keeps what it had. A failure
        // only shows the error_info text as a toast and does not call the page.
        new Request303028(new HashMap<String, String>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<NewSuscribeBean> list = bundle.getParcelableArrayList(Request303028.BUNDLE_KEY_SUBSDRIBE);
                if (list != null) {
                    mFragment.onGetSubscribeLimitData(list);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                ToastUtils.toast(context, bundle.getString("error_info"));
            }
        }).request();
    }

    /**
     * 当日可申购的新股
     */
    public void requestTodayNew() {
        new Request200020(new HashMap<String, String>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // Checking the raw value first means that a missing key and a value that is not a
                // list both reach the page as null, the same as a failed request. onGetTodayNew
                // must therefore treat null as no data.
                Object data = bundle.get(Request200020.BUNDLE_KEY_TODAY_NEW_STOCK);
                if (data instanceof ArrayList) {
                    ArrayList<NewStockBean> list = bundle.getParcelableArrayList(Request200020.BUNDLE_KEY_TODAY_NEW_STOCK);
                    mFragment.onGetTodayNew(list);
                } else {
                    mFragment.onGetTodayNew(null);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.onGetTodayNew(null);
            }
        }).request();
    }

    /**
     * 申购代码的联动信息（股东账号、最大可申购数量）。申购代码只在一个市场，按代码查询即可，
     * market 不随请求发送
     */
    public void requestLinkageData(String subscribeCode, String price, String market) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("entrust_bs", "0");
        params.put("stock_code", subscribeCode);
        params.put("entrust_price", price);
        new Request301514_2(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // Only the first row is used: a reply with two rows passes row 0, while an empty
                // list, a missing result or a failed request all pass null. The page therefore has
                // a single null case to handle.
                @SuppressWarnings("unchecked")
                ArrayList<StockLinkageBean> list = (ArrayList<StockLinkageBean>) bundle.getSerializable(Request301514_2.BUNDLE_KEY_RESULT);
                mFragment.onGetStockLinkAgeData(list == null || list.isEmpty() ? null : list.get(0));
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.onGetStockLinkAgeData(null);
            }
        }).request();
    }

    /**
     * 申购：以发行价买入申购代码
     */
    public void requestNewSubscribe(String stockCode, String price, String amount, String exchangeType, String stockAccount) {
        // All six values are passed through unchecked, and amount and price go as the strings the
        // caller supplied. Any validation must happen before this call.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("entrust_bs", "0");
        params.put("stock_code", stockCode);
        params.put("entrust_price", price);
        params.put("entrust_amount", amount);
        params.put("exchange_type", exchangeType);
        params.put("stock_account", stockAccount);
        new Request301501(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // On success the page gets a message with the returned order number appended; on
                // failure it gets the error_info text through showError instead.
                mFragment.getEnturstResult("委托成功，委托编号：" + bundle.getString(Request301501.BUNDLE_KEY_RESULT));
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        }).request();
    }
}
