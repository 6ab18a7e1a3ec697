/*
 * Binds each row of the fund entrust item layout from one ETFEntrustQueryBean for the ETF history
 * list, one text view per field.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.history;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

/**
 * ETF历史委托Adapter
 */
public class ETFHistoryEntrustAdapter extends AbsAdapter<ETFEntrustQueryBean> {
    /**
     * Every row uses item_fund_all_entrust; the layout id is handed to the base adapter.
     */
    public ETFHistoryEntrustAdapter(Context context) {
        super(context, R.layout.item_fund_all_entrust);
    }
    
    @Override
    protected void setViewContent(ViewHolder vh, ETFEntrustQueryBean o) {
        // Values are shown as the server's strings with no formatting. The entrust property goes
        // to tv_entrust_name, and the entrust balance is written to both tv_entrust_type and
        // tv_entrust_price.
        vh.setText(R.id.tv_stock_code, o.getStock_code())
                .setText(R.id.tv_stock_name, o.getStock_name())
                .setText(R.id.tv_entrust_time, o.getReport_time())
                .setText(R.id.tv_entrust_no, o.getEntrust_no())
                .setText(R.id.tv_entrust_name, o.getEntrust_prop())
                .setText(R.id.tv_entrust_type, o.getEntrust_balance())
                .setText(R.id.tv_entrust_state, o.getEntrust_status())
                .setText(R.id.tv_entrust_amount, o.getEntrust_amount())
                .setText(R.id.tv_entrust_price, o.getEntrust_balance());
    }
}
