/*
 * Fills one new-share row from a NewStockBean: name, subscription code, issue price and online
 * application maximum.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;

/**
 * 可申购新股列表：名称、申购代码、发行价、申购上限
 */
public class NewSubscribeAdapter extends AbsBaseAdapter<NewStockBean> {

    public NewSubscribeAdapter(Context context) {
        super(context, R.layout.item_a_new_subscribe);
    }

    /**
     * The code field shows the subscription code rather than a stock code, and all four values go
     * in as the bean's strings without formatting.
     */
    @Override
    protected void onFillComponentData(ViewHolder holder, NewStockBean data) {
        ((TextView) holder.getComponentById(R.id.tv_stock_name)).setText(data.getStock_name());
        ((TextView) holder.getComponentById(R.id.tv_stock_code)).setText(data.getSubscribe_code());
        ((TextView) holder.getComponentById(R.id.tv_issue_price)).setText(data.getIssue_price());
        ((TextView) holder.getComponentById(R.id.tv_applymax_online)).setText(data.getApplymax_online());
    }
}
