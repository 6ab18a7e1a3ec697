/*
 * Binds each ETF entrust query record to one row of the item_fund_all_entrust layout, copying
 * string fields from the bean into that row's text views through AbsAdapter's ViewHolder.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.today;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

public class ETFTodayEntrustAdapter extends AbsAdapter<ETFEntrustQueryBean> {

    public ETFTodayEntrustAdapter(Context context) {
        // The row layout id goes to AbsAdapter together with the context, so each list item uses
        // item_fund_all_entrust.
        super(context, R.layout.item_fund_all_entrust);
    }

    @Override
    protected void setViewContent(ViewHolder holder, ETFEntrustQueryBean bean) {
        // setText returns the holder, so the calls chain; each text view gets the value of one
        // bean getter as it stands, with no formatting.
        holder.setText(R.id.tv_stock_code, bean.getStock_code())
                .setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_entrust_time, bean.getReport_time())
                .setText(R.id.tv_entrust_no, bean.getEntrust_no())
                .setText(R.id.tv_entrust_name, bean.getEntrust_prop())
                .setText(R.id.tv_entrust_type, bean.getEntrust_balance())
                .setText(R.id.tv_entrust_state, bean.getEntrust_status())
                .setText(R.id.tv_entrust_amount, bean.getEntrust_amount())
                .setText(R.id.tv_entrust_price, bean.getEntrust_balance());
    }
}
