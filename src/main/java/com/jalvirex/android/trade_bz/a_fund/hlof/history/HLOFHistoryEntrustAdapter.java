/*
 * Binds each LOF entrust query record to one row of the item_fund_all_entrust layout. The
 * AbsAdapter base supplies that layout, and setViewContent is the hook that fills a row's text
 * views from one record.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.history;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

public class HLOFHistoryEntrustAdapter extends AbsAdapter <LOFEntrustQueryBean>{

    public HLOFHistoryEntrustAdapter(Context context) {
        super(context, R.layout.item_fund_all_entrust);
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, LOFEntrustQueryBean LOFEntrustQueryBean) {
        // The setText calls are chained, and each one writes one getter's value into one text view
        // of the row.
        viewHolder.setText(R.id.tv_stock_name, LOFEntrustQueryBean.getStock_name())
                .setText(R.id.tv_stock_code, LOFEntrustQueryBean.getStock_code())
                .setText(R.id.tv_entrust_time, LOFEntrustQueryBean.getInit_date() + " " + LOFEntrustQueryBean.getEntrust_time())
                .setText(R.id.tv_entrust_no, LOFEntrustQueryBean.getEntrust_no())
                .setText(R.id.tv_entrust_name, LOFEntrustQueryBean.getEntrust_name())
                .setText(R.id.tv_entrust_type, LOFEntrustQueryBean.getEntrust_type_name())
                .setText(R.id.tv_entrust_state, LOFEntrustQueryBean.getEntrust_status())
                .setText(R.id.tv_entrust_amount, LOFEntrustQueryBean.getEntrust_amount())
                .setText(R.id.tv_entrust_price, LOFEntrustQueryBean.getEntrust_price())
        ;
    }
}
