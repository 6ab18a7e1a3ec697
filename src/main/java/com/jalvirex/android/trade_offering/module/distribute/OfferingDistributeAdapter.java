/*
 * Binds each share allotment record to one row of item_offering_distribute, copying six string
 * fields from the bean into the row's text views.
 */
package com.jalvirex.android.trade_offering.module.distribute;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_offering.data.bean.OfferingDistributeBean;

/**
 * Description: 新股配号数据适配器
 */

public class OfferingDistributeAdapter extends BaseRvAdapter<OfferingDistributeBean> {

    public OfferingDistributeAdapter(Context context) {
        super(context, R.layout.item_offering_distribute);
    }

    @Override
    protected void convert(ViewHolder holder, OfferingDistributeBean data, int position) {
        // The serial number goes into tv_start_distribute and the occurred amount into
        // tv_distribute_amount. Each setText returns a holder, which is what allows the calls to
        // be chained.
        holder.setText(R.id.tv_stock_code, data.getStock_code())
                .setText(R.id.tv_stock_name, data.getStock_name())
                .setText(R.id.tv_init_date, data.getInit_date())
                .setText(R.id.tv_distribute_amount, data.getOccur_amount())
                .setText(R.id.tv_start_distribute, data.getSerial_no())
                .setText(R.id.tv_exchange_type_name, data.getExchange_type_name());
    }
}
