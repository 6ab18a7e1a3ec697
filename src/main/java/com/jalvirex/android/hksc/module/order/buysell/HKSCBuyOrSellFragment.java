/*
 * Buy and sell screen: a list of held positions with an order-entry child fragment shown above it
 * as a header. The "page_type" argument picks the entry fragment's type. Tapping a position row,
 * or a stock given as JSON in "trade_business_data", passes that stock's code, name and market to
 * the entry fragment. When the entry fragment runs its entrust action, the position list is
 * refreshed.
 */
package com.jalvirex.android.hksc.module.order.buysell;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_entrust.hksc.HKSCEntrustContract;
import com.jalvirex.android.trade_entrust.hksc.HKSCEntrustFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class HKSCBuyOrSellFragment extends TradeQueryFragment<HKSCPositionBean, HKSCBuyOrSellContract.IPresenter> implements HKSCBuyOrSellContract.IView {

    private HKSCEntrustFragment<HKSCEntrustContract.IPresenter> mFragment;

    /**
     * "page_type" is put first and putAll runs after it, so a "page_type" key inside the given
     * bundle overwrites the passed value.
     */
    public static HKSCBuyOrSellFragment newFragment(int HKSCPageType, Bundle bundle) {
        HKSCBuyOrSellFragment fragment = new HKSCBuyOrSellFragment();

        Bundle bundle_new = new Bundle();
        bundle_new.putInt("page_type", HKSCPageType);
        bundle_new.putAll(bundle);
        fragment.setArguments(bundle_new);

        return fragment;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, final View view, Bundle savedInstanceState) {
        super.onCreateListView(inflater, view, savedInstanceState);

        // Headers are added in order: the entry container first, then the position title row.
        View container = inflater.inflate(R.layout.hksc_buy_or_sell_entrust_container, null, false);
        addFragment();
        addTradeHeadView(container);

        // 持仓列表的头部
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.hksc_include_position_title, null, false);
        // The row was inflated with no parent, so the layout params from its XML root are dropped
        // and must be set here.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(lp);
        addTradeHeadView(headView);
    }

    private void addFragment() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            // A missing "page_type" gives 0.
            int entrustType = bundle.getInt("page_type", 0);

            mFragment = HKSCEntrustFragment.newFragment(entrustType);
            mFragment.setPresenter(new HKSCBuyOrSellEntrustPresenter());
            // After an entrust action, doRefresh reloads the position list.
            mFragment.setEntrustAction(() -> doRefresh());

            getChildFragmentManager().beginTransaction().add(R.id.fl_hksc_container, mFragment).commit();

            // The row's exchange_type is converted by StockInfoTool.transferMarket before it is
            // passed on. The stock type is passed as null.
            getAdapter().setOnItemClickListener((view, viewHolder, position) -> {
                String stockCode = getAdapter().getDataList().get(position).getStock_code();
                String market_type = getAdapter().getDataList().get(position).getExchange_type();
                String stockName = getAdapter().getDataList().get(position).getStock_name();
                String market = StockInfoTool.transferMarket(market_type);

                mFragment.onTransmitStockInfo(stockCode, stockName, market, null);
            });

            // Optional preset stock. Missing JSON keys become "", and malformed JSON is printed
            // and skipped, leaving the entry fragment without a preset.
            String business_data = bundle.getString("trade_business_data", "");
            if (!TextUtils.isEmpty(business_data)) {
                try {
                    JSONObject jsonObject = new JSONObject(business_data);
                    String stock_code = jsonObject.optString("stock_code", "");
                    String stock_name = jsonObject.optString("stock_name", "");
                    String market = jsonObject.optString("market", "");
                    String stock_type = jsonObject.optString("stock_type", "");
                    mFragment.onTransmitStockInfo(stock_code, stock_name, market, stock_type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
