/*
 * Binds each EntrustConfirmDialog.EntrustAttribute to one row layout, putting its key and value
 * into two text views; it serves as the confirmation dialog's list adapter.
 */
package com.jalvirex.android.trade_science_creation.module.dialog;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class EntrustConfirmAdapter extends BaseRvAdapter<EntrustConfirmDialog.EntrustAttribute> {


    public EntrustConfirmAdapter(Context context) {
        super(context, R.layout.kc_item_entrust_confirm);
    }

    @Override
    protected void convert(ViewHolder viewHolder, EntrustConfirmDialog.EntrustAttribute entrustAttribute, int position) {
        viewHolder.setText(R.id.tv_key,entrustAttribute.getKey()).setText(R.id.tv_value,entrustAttribute.getValue());
    }
}
