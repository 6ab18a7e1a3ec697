/*
 * Adapter that fills one item_offering_subsription row for each OfferingSubscriptionBean, writing
 * each field of the record into its own text view.
 */
package com.jalvirex.android.trade_offering.module.more.subscription;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_offering.data.bean.OfferingSubscriptionBean;

public class OfferingSubscriptionAdapter extends BaseRvAdapter<OfferingSubscriptionBean> {

    public OfferingSubscriptionAdapter(Context context) {
        super(context, R.layout.item_offering_subsription);
    }

    @Override
    protected void convert(ViewHolder viewHolder, OfferingSubscriptionBean item, int position) {
        // Stock name, code, business date, matchqty, stkbal and fundbal pass through
        // formatEmptyText. business_price, matchamt and occur_balance pass through formatDouble2.
        // Both helpers come from DataFormatUtil, which defines their exact output, including for
        // empty values.
        viewHolder.setText(R.id.tv_stock_name, DataFormatUtil.formatEmptyText(item.getStock_name()))
                .setText(R.id.tv_stock_code, DataFormatUtil.formatEmptyText(item.getStock_code()))
                .setText(R.id.tv_business_date, DataFormatUtil.formatEmptyText(item.getBusiness_date()))
                .setText(R.id.tv_business_price, DataFormatUtil.formatDouble2(item.getBusiness_price()))
                .setText(R.id.tv_matchamt,DataFormatUtil.formatDouble2(item.getMatchamt()))
                .setText(R.id.tv_matchqty,DataFormatUtil.formatEmptyText(item.getMatchqty()))
                .setText(R.id.tv_stkbal, DataFormatUtil.formatEmptyText(item.getStkbal()))
                .setText(R.id.tv_occur_balance,DataFormatUtil.formatDouble2(item.getOccur_balance()))
                .setText(R.id.tv_fundbal,DataFormatUtil.formatEmptyText(item.getFundbal()));
    }
}
