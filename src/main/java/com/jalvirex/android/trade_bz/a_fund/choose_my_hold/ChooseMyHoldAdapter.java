/*
 * Binds each held-stock bean to a row of item_choose_my_hold, filling code, name and two quantity
 * fields through the chained ViewHolder setters of AbsAdapter.
 */
package com.jalvirex.android.trade_bz.a_fund.choose_my_hold;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

public class ChooseMyHoldAdapter extends AbsAdapter<MyStoreStockBean> {

    public ChooseMyHoldAdapter(Context context) {
        super(context, R.layout.item_choose_my_hold);
    }

    @Override
    protected void setViewContent(ViewHolder holder, MyStoreStockBean data) {
        // The count column shows cost_amount and the can-sell column shows enable_amount.
        holder.setText(R.id.tv_stock_code, data.getStock_code())
                .setText(R.id.tv_stock_name, data.getStock_name())
                .setText(R.id.tv_stock_count, data.getCost_amount())
                .setText(R.id.tv_can_sell, data.getEnable_amount());
    }
}
