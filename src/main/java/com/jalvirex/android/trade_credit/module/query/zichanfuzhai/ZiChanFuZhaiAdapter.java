/*
 * Binds each label and value bean to one row of the item layout, putting its text in tv_key and
 * its value in tv_value; the base adapter calls convert once per visible position.
 */
package com.jalvirex.android.trade_credit.module.query.zichanfuzhai;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class ZiChanFuZhaiAdapter extends BaseRvAdapter<ZiChanFuZhaiItemBean> {

    public ZiChanFuZhaiAdapter(Context context) {
        super(context, R.layout.tc_item_zi_chan_fu_zhai);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ZiChanFuZhaiItemBean bean, int pos) {
        viewHolder.setText(R.id.tv_key, bean.getText())
                .setText(R.id.tv_value, bean.getValue());
    }
}
