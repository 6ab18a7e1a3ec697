/*
 * Binds each EntrustAttribute of the confirm dialog to one row of the te_item_entrust_confirm
 * layout, showing its key and value side by side.
 */
package com.jalvirex.android.trade_entrust.dialog;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class EntrustConfirmAdapter extends BaseRvAdapter<EntrustConfirmDialog.EntrustAttribute> {

    public EntrustConfirmAdapter(Context context) {
        super(context, R.layout.te_item_entrust_confirm);
    }

    @Override
    protected void convert(ViewHolder holder, EntrustConfirmDialog.EntrustAttribute entrustAttribute, int position) {

        // Key and value are set on every bind, so a recycled row never keeps a previous
        // attribute's text.
        holder.setText(R.id.tv_key, entrustAttribute.getKey())
                .setText(R.id.tv_value, entrustAttribute.getValue());
    }
}
