/*
 * Fills each grid cell of the confirm popup from one ConfirmAttribute, writing its name into
 * tv_name and its value into tv_value.
 */
package com.jalvirex.android.trade_lightning.module.normal.confirm;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class ConfirmAttributeAdapter extends BaseRvAdapter<ConfirmAttribute> {

    public ConfirmAttributeAdapter(Context context) {
        super(context, R.layout.trade_lightning_item_confirm_attribute);
    }

    @Override
    protected void convert(ViewHolder holder, ConfirmAttribute attribute, int position) {
        // setText returns the holder, so both text views are set in one chained call.
        holder.setText(R.id.tv_name, attribute.getName())
                .setText(R.id.tv_value, attribute.getValue());
    }
}
