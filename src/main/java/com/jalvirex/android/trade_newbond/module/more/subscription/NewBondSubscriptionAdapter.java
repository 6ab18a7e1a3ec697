/*
 * Binds each NewBondSubscriptionBean to one row of the tnb_item_subsription layout for the
 * subscription query list; convert fills a single row from a single bean.
 */
package com.jalvirex.android.trade_newbond.module.more.subscription;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_newbond.data.bean.NewBondSubscriptionBean;

public class NewBondSubscriptionAdapter extends BaseRvAdapter<NewBondSubscriptionBean> {
    /**
     * Constructor
     *
     * @param context
     */
    public NewBondSubscriptionAdapter(Context context) {
        super(context, R.layout.tnb_item_subsription);
    }

    @Override
    protected void convert(ViewHolder viewHolder, NewBondSubscriptionBean item, int position) {
        // The three money fields, business_price, matchamt and occur_balance, go through
        // DataFormatUtil.formatDouble2; name, code, date, matchqty, stkbal and fundbal are shown
        // as the bean returns them. Each setText returns the holder, which lets the calls chain.
        viewHolder.setText(R.id.tv_stock_name, item.getStock_name())
                .setText(R.id.tv_stock_code, item.getStock_code())
                .setText(R.id.tv_business_date, item.getBusiness_date())
                .setText(R.id.tv_business_price, DataFormatUtil.formatDouble2(item.getBusiness_price()))
                .setText(R.id.tv_matchamt, DataFormatUtil.formatDouble2(item.getMatchamt()))
                .setText(R.id.tv_matchqty, item.getMatchqty())
                .setText(R.id.tv_stkbal, item.getStkbal())
                .setText(R.id.tv_occur_balance, DataFormatUtil.formatDouble2(item.getOccur_balance()))
                .setText(R.id.tv_fundbal, item.getFundbal());
    }
}
