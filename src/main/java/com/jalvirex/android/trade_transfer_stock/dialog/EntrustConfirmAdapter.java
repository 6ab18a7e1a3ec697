/*
 * RecyclerView adapter for the confirm dialog that binds each EntrustAttribute to one
 * tts_item_entrust_confirm row.
 */
package com.jalvirex.android.trade_transfer_stock.dialog;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class EntrustConfirmAdapter extends BaseRvAdapter<EntrustConfirmDialog.EntrustAttribute> {

    public EntrustConfirmAdapter(Context context) {
        super(context, R.layout.tts_item_entrust_confirm);
    }

    @Override
    protected void convert(ViewHolder holder, EntrustConfirmDialog.EntrustAttribute data, int position) {
        holder.setText(R.id.tv_key, data.getKey())
                .setText(R.id.tv_value, data.getValue());
    }
}
