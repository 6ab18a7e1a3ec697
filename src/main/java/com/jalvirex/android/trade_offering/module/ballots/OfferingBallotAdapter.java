/*
 * Binds one ballot record to each row of the item_offering_ballot layout, copying code, name,
 * date, amount, price and exchange name from the bean into text views.
 */
package com.jalvirex.android.trade_offering.module.ballots;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_offering.data.bean.OfferingBallotBean;

public class OfferingBallotAdapter extends BaseRvAdapter<OfferingBallotBean>{

    public OfferingBallotAdapter(Context context) {
        super(context, R.layout.item_offering_ballot);
    }

    @Override
    protected void convert(ViewHolder holder, OfferingBallotBean bean, int position) {
        // Each getter's string goes straight into its view without formatting; the occur amount is
        // shown in the tv_business_balance view.
        holder.setText(R.id.tv_stock_code, bean.getStock_code())
                .setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_init_date, bean.getInit_date())
                .setText(R.id.tv_business_balance, bean.getOccur_amount())
                .setText(R.id.tv_business_price, bean.getBusiness_price())
                .setText(R.id.tv_exchange_type_name, bean.getExchange_type_name());
    }

}
