/*
 * Binds each stock account record to one row of item_stock_account, showing the account number,
 * seat number and exchange type name.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.stock_account;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;

public class StockAccountAdapter extends BaseRvAdapter<StockAccountInfo> {

    public StockAccountAdapter(Context context) {
        super(context, R.layout.item_stock_account);
    }

    @Override
    protected void convert(ViewHolder viewHolder, StockAccountInfo stockAccountInfo, int position) {
        String stock_account = stockAccountInfo.getStock_account();
        // Only a main flag of exactly "1" adds the (主) marker, so account 123 with flag "1" shows
        // as 123(主); any other or null flag leaves the number unchanged.
        if ("1".equals(stockAccountInfo.getMain_flag())){
            stock_account = stock_account +"(主)";
        }
        viewHolder.setText(R.id.tv_stock_account,stock_account);
        viewHolder.setText(R.id.tv_seat,stockAccountInfo.getSeat_no());
        viewHolder.setText(R.id.tv_exchange_type_name,stockAccountInfo.getExchange_type_name());
    }
}
