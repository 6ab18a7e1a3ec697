/*
 * Binds one EntrustBean to each row of the standard entrust layout. The order-type label's
 * visibility follows the order name, and its style follows the code from
 * NormalTradeTool.transEntrustBs. The columns show the stock, order state, order price and amount,
 * deal price, filled amount, order number and order time. The deal price falls back to "--" when
 * empty.
 */
package com.jalvirex.android.trade_science_creation.module.query.today.entrust;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

public class TodoyEntrustAdapter extends BaseRvAdapter<EntrustBean> {
    public TodoyEntrustAdapter(Context context) {
        // Rows use the standard entrust layout, which, unlike the HengSheng one, includes a
        // deal-price view.
        super(context, R.layout.item_kc_today_entrust);
    }

    @Override
    protected void convert(ViewHolder holder, EntrustBean entrust, int position) {
        String entrustBs = entrust.getEntrust_name();
        holder.setText(R.id.tv_entrust_name, entrustBs);
        String entrustType = entrust.getEntrust_bs();
        // The name decides visibility, while the entrust_bs code decides the style. The two fields
        // are read independently.
        if (!TextUtils.isEmpty(entrustBs)) {
            holder.setVisible(R.id.tv_entrust_name, true);
            // 0 selects the buy style, 1 the sell style and -1 the neutral style. Any other value
            // keeps the style a recycled row last had.
            switch (NormalTradeTool.transEntrustBs(entrustType)) {
                case 0:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_buy_after_color);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_buy_hollow_corner_after);
                    break;
                case 1:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_sell_after_color);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_sell_hollow_corner_after);
                    break;
                case -1:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_other_after_color);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_non_hollow_corner_after);
                    break;
            }
        } else {
            // Hiding must happen on each bind with an empty name, since a reused row may have been
            // made visible before.
            holder.setVisible(R.id.tv_entrust_name, false);
        }
        holder.setText(R.id.tv_stock_name, entrust.getStock_name());
        holder.setText(R.id.tv_stock_code, entrust.getStock_code());
        holder.setText(R.id.tv_entrust_state, entrust.getEntrust_state_name());
        holder.setText(R.id.tv_entrust_price, entrust.getEntrust_price());
        holder.setText(R.id.tv_entrust_amount, entrust.getEntrust_amount());
        // The deal price is written only when non-empty. Otherwise the view shows the layout default "--".
        if (!TextUtils.isEmpty(entrust.getBusiness_price())) {
            holder.setText(R.id.tv_business_price, entrust.getBusiness_price());
        } else {
            // "--" is written explicitly so a recycled row never keeps a previous row's price. A
            // null price also reaches this branch, because TextUtils.isEmpty treats null as empty.
            holder.setText(R.id.tv_business_price, "--");
        }
        holder.setText(R.id.tv_business_amount, entrust.getBusiness_amount());
        holder.setText(R.id.tv_entrust_no, entrust.getEntrust_no());
        holder.setText(R.id.tv_entrust_time, entrust.getEntrust_time());
    }
}
