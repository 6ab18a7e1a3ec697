/*
 * Shows a list of contract records with an embedded order-entry fragment placed above it as a list
 * header. Tapping a row, or passing business data in the arguments, fills that order form with a
 * stock. A successful order calls doRefresh so the list reloads. The list data itself comes from
 * the presenter that the hosting activity supplies.
 */
package com.jalvirex.android.trade_credit.module.order.buycoupons;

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
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.module.order.CreditEntrustFragment;
import com.jalvirex.android.trade_credit.module.order.CreditEntrustPresenter;
import com.jalvirex.android.trade_entrust.EntrustFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyCouponsFragment extends TradeQueryFragment<HeYueXinXiBean, BuyCouponsContract.IPresenter> implements BuyCouponsContract.IView {

    private CreditEntrustFragment mFragment;

    public static BuyCouponsFragment newFragment(Bundle bundle){
        BuyCouponsFragment fragment = new BuyCouponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        super.onCreateListView(inflater, view, savedInstanceState);
        // Inflated with no parent, so the base class's header handling decides how it is laid out.
        View containerView = inflater.inflate(R.layout.tc_fragment_collateral_buy_or_sell_container, null, false);
        // addFragment also installs the list's item click listener, so getAdapter() must already
        // return the adapter at this point.
        addFragment();
        addTradeHeadView(containerView);

        // This header is also inflated without a parent, so it gets explicit layout params: full
        // width and content height. Headers are added in call order, so it sits below the order
        // container.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.tc_header_margin_sell_compact, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(params);
        addTradeHeadView(headView);
    }

    private void addFragment(){
        // The same code 7 goes to both the child fragment and its presenter. Keep the two in step
        // if it changes.
        mFragment = CreditEntrustFragment.newFragment(7);
        mFragment.setPresenter(new CreditEntrustPresenter(7));
        mFragment.setEntrustAction(new EntrustFragment.EntrustAction() {
            @Override
            public void onOrdderSuccess() {
                doRefresh();
            }
        });
        // commit() runs the transaction later on the main thread. The child is placed into
        // fl_collateral_container, which lives in the container view added as a header just after
        // this call.
        getChildFragmentManager().beginTransaction().add(R.id.fl_collateral_container, mFragment).commit();
        // 点击列表项，将该合约的证券信息传给委托页面
        getAdapter().setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's current data list. Only code and market are
                // forwarded; name and stock type go as null.
                String stockCode = getAdapter().getDataList().get(position).getStock_code();
                String exchangeType = getAdapter().getDataList().get(position).getExchange_type();
                // Turns the row's exchange type into the market value that onTransmitStockInfo
                // takes.
                String market = StockInfoTool.transferMarket(exchangeType);
                mFragment.onTransmitStockInfo(stockCode,null,market,null);
            }
        });

        // 从传入的业务数据中取证券信息
        if (getArguments() != null) {
            // trade_business_data is a JSON string. Missing keys become empty strings: for
            // example, an object holding only stock_code passes that code with name, market and
            // type all "". Malformed JSON is only printed, and the form stays unfilled.
            String business_data = getArguments().getString("trade_business_data", "");
            if (!TextUtils.isEmpty(business_data)) {
                try {
                    JSONObject jsonObject = new JSONObject(business_data);
                    String stock_code = jsonObject.optString("stock_code", "");
                    String stock_name = jsonObject.optString("stock_name", "");
                    String market = jsonObject.optString("market", "");
                    String stock_type = jsonObject.optString("stock_type", "");
                    mFragment.onTransmitStockInfo(stock_code,stock_name,market,stock_type);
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
