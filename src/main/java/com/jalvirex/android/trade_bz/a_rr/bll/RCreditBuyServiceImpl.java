/*
 * Places credit-account orders for RCollaterBuyOrSellFragment. requestLinkageData asks 303000 for
 * a code's linkage data and gives the fragment the first row. requestBuyOrSell builds a 303001
 * order from that stored linkage row plus the price and quantity typed on the page. The buy/sell
 * flag and entrust type are fixed per instance in the constructor, so one service serves one order
 * kind. The linkage query has to succeed first, because requestBuyOrSell does nothing while the
 * fragment holds no linkage row.
 */
package com.jalvirex.android.trade_bz.a_rr.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_rr.fragment.RCollaterBuyOrSellFragment;
import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;
import com.jalvirex.android.trade_bz.a_stock.bll.BasicServiceImpl;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303000;
import com.jalvirex.android.trade_bz.request.RR303001;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 信用委托：联动（303000）和下单（303001）。entrust_bs 0 买 1 卖；entrust_type 0 担保品买卖，6 融资（买入为融资买入，卖出为卖券还款），7 融券
 */
public class RCreditBuyServiceImpl extends BasicServiceImpl {

    /** 担保品买卖 */
    public static final String ENTRUST_TYPE_COLLATERAL = "0";
    /** 融资买入 */
    public static final String ENTRUST_TYPE_CREDIT_BUY = "6";
    /** 卖券还款 */
    public static final String ENTRUST_TYPE_SALE_TO_MONEY = "6";

    /**
     * The page that supplies the stock, price and quantity and receives every result.
     */
    private final RCollaterBuyOrSellFragment mFragment;
    /**
     * Buy/sell flag sent as entrust_bs: "0" buy, "1" sell.
     */
    private final String mEntrustBs;
    /**
     * Entrust type sent as entrust_type, taken from the constants above.
     */
    private final String mEntrustType;

    public RCreditBuyServiceImpl(RCollaterBuyOrSellFragment fragment, String entrustBs, String entrustType) {
        mFragment = fragment;
        mEntrustBs = entrustBs;
        mEntrustType = entrustType;
    }

    /**
     * 按代码查联动，结果的第一行交给页面
     */
    public void requestLinkageData(String stockCode, String entrustPrice) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("stock_code", stockCode);
        params.put("entrust_bs", mEntrustBs);
        params.put("entrust_type", mEntrustType);
        params.put("entrust_price", entrustPrice);
        params.put("newstock_flag", "0");
        new RR303000(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<StockLinkageBean> list = bundle.getParcelableArrayList(RR303000.BUNDLE_KEY_RESULT);
                // Only the first row is used. A null or empty list gives null, which the page
                // treats as no valid code.
                mFragment.onGetLinkageData(list == null || list.isEmpty() ? null : list.get(0));
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // Clearing the linkage on failure keeps the page from ordering with stale data
                // from an earlier code.
                mFragment.onGetLinkageData(null);
                mFragment.showError(bundle.getString("error_info"));
            }
        }).request();
    }

    /**
     * 按页面上的代码、价格、数量下单
     *
     * @param entrustProp 确认框给出的委托方式："0"、"1" 或空为限价委托，其余为市价委托属性
     */
    public void requestBuyOrSell(String entrustProp) {
        StockLinkageBean link = mFragment.getLinkageBean();
        // Without a linkage row there is no account or exchange type to send, so the order is
        // dropped without any message.
        if (link == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("stock_code", link.getStock_code());
        params.put("stock_account", link.getStock_account());
        params.put("exchange_type", link.getExchange_type());
        params.put("entrust_bs", mEntrustBs);
        params.put("entrust_type", mEntrustType);
        // Example: null, "", "0" and "1" all send entrust_prop "0" (limit price), while any other
        // value such as "5" is sent as is. Note that "1" is folded into "0", not passed on.
        boolean limitPrice = entrustProp == null || entrustProp.length() == 0 || "0".equals(entrustProp) || "1".equals(entrustProp);
        params.put("entrust_prop", limitPrice ? "0" : entrustProp);
        // Price and quantity are read from the page when this method runs, so they are whatever
        // the inputs hold at that moment.
        params.put("entrust_price", mFragment.getEntrustPrice());
        params.put("entrust_amount", mFragment.getEntrustAmount());
        new RR303001(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                mFragment.onEntrustSuccess(bundle.getString(RR303001.BUNDLE_KEY_RESULT));
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        }).request();
    }
}
