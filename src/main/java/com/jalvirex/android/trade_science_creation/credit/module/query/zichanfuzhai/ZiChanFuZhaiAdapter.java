/*
 * Binds each asset/debt row to the list item layout, putting the row's label into the key text
 * view and its value into the value text view. The fragment supplies the rows from the presenter's
 * per-tab lists.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.zichanfuzhai;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.module.query.zichanfuzhai.ZiChanFuZhaiItemBean;

public class ZiChanFuZhaiAdapter extends BaseRvAdapter<ZiChanFuZhaiItemBean>
{
    public ZiChanFuZhaiAdapter(Context context)
    {
        super(context, R.layout.kc_item_zi_chan_fu_zhai);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ZiChanFuZhaiItemBean itemBean, int position)
    {
        viewHolder.setText(R.id.tv_key,itemBean.getText())
                .setText(R.id.tv_value,itemBean.getValue());
    }
}
