/*
 * Fills each row of a RecyclerView with one HomeConfigItem, inflating th_item_menu and setting its
 * name text and icon image in convert.
 */
package com.jalvirex.android.trade_home.home;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_gate.tool.HomeConfigItem;

public class TradeHomeMenuAdapter extends BaseRvAdapter<HomeConfigItem> {

    public TradeHomeMenuAdapter(Context context) {
        super(context, R.layout.th_item_menu);
    }

    @Override
    protected void convert(ViewHolder holder, HomeConfigItem configItem, int position) {
        // setText returns the holder, so the icon call chains off it.
        holder.setText(R.id.tv_name, configItem.getName())
                .setImageResource(R.id.iv_icon, configItem.getImageRes());
    }
}
