/*
 * Margin-buy page that places an embedded CreditEntrustFragment order panel above a list of
 * ZhengQuanChiCangBean holdings. onCreateListView adds the container header and attaches the order
 * panel, then adds the holdings column header below it. Tapping a holding sends its code and
 * market to the panel. A successful order calls doRefresh, and stock info passed in the
 * "trade_business_data" JSON argument is forwarded to the panel when it is set up.
 */
package com.jalvirex.android.trade_credit.module.order.finacingbuy;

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

public class FinacingBuyFragment extends TradeQueryFragment<ZhengQuanChiCangBean, FinacingBuyContract.IPresenter>
        implements FinacingBuyContract.IView {

    /**
     * The child order panel; it is created in addFragment and used later by the row click
     * listener.
     */
    private CreditEntrustFragment mFragment;

    /**
     * The bundle is stored as arguments, which addFragment reads for "trade_business_data".
     */
    public static FinacingBuyFragment newFragment(Bundle bundle) {
        FinacingBuyFragment fragment = new FinacingBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View convertView, Bundle savedInstanceState) {
        super.onCreateListView(inflater, convertView, savedInstanceState);
        // The container header is added before the column header, so the order panel sits above
        // the holdings column titles.
        View view = inflater.inflate(R.layout.tc_fragment_collateral_buy_or_sell_container, null, false);
        addFragment();
        addTradeHeadView(view);

        // The convertView parameter is reassigned to the column header row. Because it is inflated
        // without a parent, it is given explicit full-width, wrap-content layout params.
        convertView = LayoutInflater.from(_mActivity).inflate(R.layout.tc_item_header_gu_piao_chi_cang, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(layoutParams);
        addTradeHeadView(convertView);


    }

    private void addFragment() {
        // The same value, 4, is given to both the panel and its presenter.
        mFragment = CreditEntrustFragment.newFragment(4);
        mFragment.setPresenter(new CreditEntrustPresenter(4));
        mFragment.setEntrustAction(new EntrustFragment.EntrustAction() {
            @Override
            public void onOrdderSuccess() {
                // After an order succeeds, the holdings list is reloaded.
                doRefresh();
            }
        });
        // The panel is added through the child fragment manager, so it belongs to this fragment.
        getChildFragmentManager().beginTransaction().add(R.id.fl_collateral_container, mFragment).commit();

        getAdapter().setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Rows are read by adapter position. The market is derived from exchange_type
                // through StockInfoTool, and name and stock type are passed as null.
                String code = getAdapter().getDataList().get(position).getStock_code();
                String exchange_type = getAdapter().getDataList().get(position).getExchange_type();
                String market = StockInfoTool.transferMarket(exchange_type);
                mFragment.onTransmitStockInfo(code, null, market, null);

            }
        });

        //外部传入的股票信息 传递到交易界面
        if (getArguments() != null) {
            // The "" default means a missing key skips the JSON handling.
            String transBusinessData = getArguments().getString("trade_business_data", "");
            if (!TextUtils.isEmpty(transBusinessData)) {
                try {
                    JSONObject jsonObject = new JSONObject(transBusinessData);

                    // Missing JSON fields become empty strings and are forwarded as they are.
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

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
