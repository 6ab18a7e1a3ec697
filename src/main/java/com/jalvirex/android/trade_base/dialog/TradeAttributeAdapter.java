/*
 * Binds each TradeAttributeBean to one row of the attribute list. It puts the bean's name and
 * value into the row's two text views.
 */
package com.jalvirex.android.trade_base.dialog;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

/**
 * 显示Json字典字段的名称与值
 */

public class TradeAttributeAdapter extends BaseRvAdapter<TradeAttributeBean> {

    public TradeAttributeAdapter(Context context) {
        super(context, R.layout.tb_item_dialog_attribute);
    }

    @Override
    protected void convert(ViewHolder holder, TradeAttributeBean attribute, int position) {
        // The ViewHolder's setText returns a holder, so both text views are filled in one chained
        // call.
        holder.setText(R.id.tv_name, attribute.getName())
                .setText(R.id.tv_value, attribute.getValue());
    }
}
