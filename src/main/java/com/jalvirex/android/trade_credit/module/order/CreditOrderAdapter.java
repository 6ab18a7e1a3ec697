/*
 * Adapts credit order menu items to a grid with two view types chosen by position. Positions 0 and
 * 1 use the larger first-row layout, and every other position uses the regular item layout. Both
 * delegates bind an item the same way, setting its name and icon.
 */
package com.jalvirex.android.trade_credit.module.order;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

import java.util.List;

public class CreditOrderAdapter extends MultiItemTypeAdapter<CreditOrderItemBean> {
    public CreditOrderAdapter(Context context, List<CreditOrderItemBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<CreditOrderItemBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.tc_item_order_main;
            }

            @Override
            public boolean isForViewType(CreditOrderItemBean item, int position) {
                // The exact opposite of the second delegate's check, so each position matches
                // exactly one delegate; this must agree with the span lookup in
                // CreditOrderFragment, which gives positions 0 and 1 two columns.
                return position != 0 && position != 1;
            }

            @Override
            public void convert(ViewHolder holder, CreditOrderItemBean s, int position) {
                convertView(holder, s, position);
            }

            @Override
            public View getItemViewLayout() {
                return null;
            }
        });
        addItemViewDelegate(new ItemViewDelegate<CreditOrderItemBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.tc_item_order_main_first;
            }

            @Override
            public boolean isForViewType(CreditOrderItemBean item, int position) {
                return position == 0 || position == 1;
            }

            @Override
            public void convert(ViewHolder holder, CreditOrderItemBean s, int position) {
                convertView(holder, s, position);
            }

            @Override
            public View getItemViewLayout() {
                return null;
            }
        });
    }

    private void convertView(ViewHolder holder, CreditOrderItemBean data, int position) {
        // The icon resource is 0 when the drawable lookup in CreditOrderFragment finds no drawable
        // with the configured name.
        holder.setText(R.id.tv_name, data.getName())
                .setImageResource(R.id.iv_icon, data.getImgRes());
    }
}
