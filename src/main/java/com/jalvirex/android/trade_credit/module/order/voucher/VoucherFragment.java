/*
 * Lists holdings beneath an embedded order-entry fragment for selling securities to repay a loan.
 * onCreateListView inflates a container layout, attaches or reuses a CreditEntrustFragment in mode
 * 6, and places that layout and a column header above the list. Tapping a holding sends its code
 * and converted market to the order fragment, and a successful order reloads the list. A
 * "trade_business_data" JSON argument can pre-fill a stock in the same way.
 */
package com.jalvirex.android.trade_credit.module.order.voucher;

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
 * <p>
 * 卖券还款的Fragment
 * </p>
 *
 */

public class VoucherFragment extends TradeQueryFragment<ZhengQuanChiCangBean, VoucherContract.IPresenter> implements VoucherContract.IView {

    private CreditEntrustFragment mFragment;

    public static VoucherFragment newFragment(Bundle extras) {
        VoucherFragment fragment = new VoucherFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        super.onCreateListView(inflater, view, savedInstanceState);
        // Inflated without a parent; addFragment runs before this view is added as a header.
        View trade_rl_collateral_buy_or_sell = inflater.inflate(R.layout.tc_fragment_collateral_buy_or_sell_container, null, false);
        addFragment();
        addTradeHeadView(trade_rl_collateral_buy_or_sell);
        // 添加标题
        View headTitle = LayoutInflater.from(_mActivity).inflate(R.layout.tc_item_header_gu_piao_chi_cang, null, false);
        // The header is inflated without a parent, so it is given full width and content height
        // here before it is added.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headTitle.setLayoutParams(params);
        addTradeHeadView(headTitle);
    }

    private void addFragment() {
        // A CreditEntrustFragment already in the container is reused, so a second copy is not
        // stacked on top of it.
        boolean restored = getChildFragmentManager().findFragmentById(R.id.fl_collateral_container) instanceof CreditEntrustFragment;
        if (restored) {
            mFragment = (CreditEntrustFragment) getChildFragmentManager().findFragmentById(R.id.fl_collateral_container);
        } else {
            mFragment = CreditEntrustFragment.newFragment(6); // 6 代表卖券还款Fragment
        }
        // The presenter and order callback are set on both the reused and the new fragment.
        mFragment.setPresenter(new CreditEntrustPresenter(6));
        mFragment.setEntrustAction(new EntrustFragment.EntrustAction() {
            @Override
            public void onOrdderSuccess() {
                // After a successful order, doRefresh reloads the holdings list.
                doRefresh();
            }
        });

        if (!restored) {
            // Only a newly created fragment is added to the container.
            getChildFragmentManager().beginTransaction().add(R.id.fl_collateral_container, mFragment).commit();
        }

        getAdapter().setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The tapped position indexes the adapter's data list; the exchange type is
                // converted by StockInfoTool.transferMarket, and the name and stock type are
                // passed as null.
                String stock_code = getAdapter().getDataList().get(position).getStock_code();
                String market = getAdapter().getDataList().get(position).getExchange_type();
                market = StockInfoTool.transferMarket(market);
                mFragment.onTransmitStockInfo(stock_code,null, market, null);
            }
        });
        if (getArguments() != null) {
            // Missing keys fall back to empty strings; malformed JSON is printed and ignored, so
            // nothing is pre-filled.
            String stringBusinessData = getArguments().getString("trade_business_data", "");
            if (!TextUtils.isEmpty(stringBusinessData)) {
                try {
                    JSONObject jsonObject = new JSONObject(stringBusinessData);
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
