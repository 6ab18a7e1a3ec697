/*
 * Shows the collateral buy/sell page as a child CreditEntrustFragment order form in a header
 * container, above a holdings list inherited from TradeQueryFragment. Tapping a holding passes its
 * code and market to the order form, and a successful order calls doRefresh on the list. An
 * optional trade_business_data JSON argument prefills the form with a stock. Arguments built by
 * newFragment carry the page type, which both the form and its presenter receive.
 */
package com.jalvirex.android.trade_credit.module.order.collateral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.module.order.CreditEntrustFragment;
import com.jalvirex.android.trade_credit.module.order.CreditEntrustPresenter;
import com.jalvirex.android.trade_entrust.EntrustFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 担保品买入、卖出界面
 */
public class CollateralBuyOrSellFragment extends TradeQueryFragment<ZhengQuanChiCangBean, CollateralBuyOrSellContract.IPresenter> implements CollateralBuyOrSellContract.IView {

    private CreditEntrustFragment mFragment;

    /**
     * Copies every launch extra into the arguments, then writes entrust_page_type as an int,
     * replacing the string form the activity read; bundle is expected to be non-null because
     * putAll reads from it.
     */
    public static CollateralBuyOrSellFragment newFragment(int entrustPageType, Bundle bundle) {
        CollateralBuyOrSellFragment fragment = new CollateralBuyOrSellFragment();
        Bundle args = new Bundle();
        args.putAll(bundle);
        args.putInt("entrust_page_type", entrustPageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View mListView, Bundle savedInstanceState) {
        super.onCreateListView(inflater, mListView, savedInstanceState);

        // Holds fl_collateral_container, the slot the child order form is added into; it goes in
        // as the first header, with the column header added after it.
        View containerView = inflater.inflate(R.layout.tc_fragment_collateral_buy_or_sell_container, null, false);
        addFragment();
        addTradeHeadView(containerView);

        View header = LayoutInflater.from(_mActivity).inflate(R.layout.tc_item_header_gu_piao_chi_cang, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(params);
        addTradeHeadView(header);
    }

    private void addFragment() {
        int entrustPageType = getArguments().getInt("entrust_page_type");
        // instanceof is false for null, so this is true only when the child manager already holds
        // a CreditEntrustFragment in the slot, as after recreation; in that case no second one is
        // added.
        boolean restored = getChildFragmentManager().findFragmentById(R.id.fl_collateral_container) instanceof CreditEntrustFragment;
        if (restored) {
            mFragment = (CreditEntrustFragment) getChildFragmentManager().findFragmentById(R.id.fl_collateral_container);
        } else {
            mFragment = CreditEntrustFragment.newFragment(entrustPageType);
        }
        // The presenter and the order-success callback are set on both paths, so a recovered child
        // gets them too.
        mFragment.setPresenter(new CreditEntrustPresenter(entrustPageType));
        mFragment.setEntrustAction(new EntrustFragment.EntrustAction() {
            @Override
            public void onOrdderSuccess() {
                doRefresh();
            }
        });
        if (!restored) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_collateral_container, mFragment).commit();
        }

        // Rows supply only the code and the market, with the market converted by
        // StockInfoTool.transferMarket; the name and stock type are passed as null.
        getAdapter().setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                String stockCode = getAdapter().getDataList().get(position).getStock_code();
                String market = getAdapter().getDataList().get(position).getExchange_type();
                String marketCn = StockInfoTool.transferMarket(market);
                mFragment.onTransmitStockInfo(stockCode, null, marketCn, null);
            }
        });

        //判断bundle是否有股票信息传递
        if(getArguments() != null){
            // Optional prefill: an empty or absent value skips it, missing JSON fields become
            // empty strings through optString, and malformed JSON is only logged.
            String businessDataJsonStr = getArguments().getString("trade_business_data", "");
            if(!TextUtils.isEmpty(businessDataJsonStr)){
                try {
                    JSONObject jsonObject = new JSONObject(businessDataJsonStr);
                    String stockCode = jsonObject.optString("stock_code", "");
                    String stockName = jsonObject.optString("stock_name", "");
                    String market = jsonObject.optString("market", "");
                    String stockType = jsonObject.optString("stock_type", "");
                    mFragment.onTransmitStockInfo(stockCode, stockName, market, stockType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
