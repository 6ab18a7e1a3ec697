/*
 * Binds each NewBondDistributeBean to a tnb_item_distribute row by copying its code, name, date,
 * occur amount, serial number and exchange type name into the matching TextViews.
 */
package com.jalvirex.android.trade_newbond.module.distribute;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_newbond.data.bean.NewBondDistributeBean;

public class NewBondDistributeAdapter extends BaseRvAdapter<NewBondDistributeBean>
{

    public NewBondDistributeAdapter(Context mContext)
    {
        // No list is passed here; rows come from whatever data the base adapter holds.
        super(mContext, R.layout.tnb_item_distribute);
    }

    @Override
    protected void convert(ViewHolder viewHolder, NewBondDistributeBean data, int position)
    {
        viewHolder.setText(R.id.tv_stock_code, data.getStock_code())
                .setText(R.id.tv_stock_name, data.getStock_name())
                .setText(R.id.tv_init_date, data.getInit_date())
                .setText(R.id.tv_distribute_amount, data.getOccur_amount())
                .setText(R.id.tv_start_distribute, data.getSerial_no())
                .setText(R.id.tv_exchange_type_name, data.getExchange_type_name());
    }

}
