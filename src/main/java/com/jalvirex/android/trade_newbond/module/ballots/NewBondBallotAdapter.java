/*
 * Binds each NewBondBallotBean to one row of the tnb_item_ballot layout for the recycler list on
 * the ballot screen.
 */
package com.jalvirex.android.trade_newbond.module.ballots;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBallotBean;

public class NewBondBallotAdapter extends BaseRvAdapter<NewBondBallotBean> {

    public NewBondBallotAdapter(Context context){
        super(context, R.layout.tnb_item_ballot);
    }

    @Override
    protected void convert(ViewHolder holder, NewBondBallotBean item, int position){
        // Values are set as the bean returns them, without formatting, and the occur amount fills
        // the view with id tv_business_balance.
        holder.setText(R.id.tv_stock_code, item.getStock_code())
                .setText(R.id.tv_stock_name, item.getStock_name())
                .setText(R.id.tv_init_date, item.getInit_date())
                .setText(R.id.tv_business_balance, item.getOccur_amount())
                .setText(R.id.tv_business_price, item.getBusiness_price())
                .setText(R.id.tv_exchange_type_name, item.getExchange_type_name());
    }

}
