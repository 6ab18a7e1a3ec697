/*
 * Binds each transfer-in position to one list row. Text fields are copied straight from the bean,
 * and the sign of the floating profit/loss picks one up/down color for the last price, the
 * profit/loss and its percentage.
 */
package com.jalvirex.android.trade_credit.module.transfer.in;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.data.bean.TransferInBean;
import com.jalvirex.android.trade_credit.module.transfer.TransferUtils;

/**
 * 转入Adapter
 */

public class TransferInAdapter extends BaseRvAdapter<TransferInBean>{

    public TransferInAdapter(Context context) {
        super(context, R.layout.tc_item_transfer_in);
    }

    @Override
    protected void convert(ViewHolder holder, TransferInBean transferInBean, int position) {
        holder.setText(R.id.tv_stock_code, transferInBean.getStock_code())
                .setText(R.id.tv_stock_name, transferInBean.getStock_name())
                .setText(R.id.tv_cost_price, transferInBean.getCost_price())
                .setText(R.id.tv_cost_amount, transferInBean.getCost_amount())
                .setText(R.id.tv_enable_amount, transferInBean.getEnable_amount())
                .setText(R.id.tv_market_value, transferInBean.getMarket_value());
        TextView tv_last_price = holder.getView(R.id.tv_last_price);
        TextView tv_float_yk = holder.getView(R.id.tv_float_yk);
        TextView tv_float_yk_per = holder.getView(R.id.tv_float_yk_per);
        String float_yk = transferInBean.getFloat_yk();
        String last_price = transferInBean.getLast_price();
        String float_yk_per = transferInBean.getFloat_yk_per();
        // down stays false when float_yk is null or empty, so that case gets the up color and this
        // call does not write tv_float_yk.
        boolean down = false;
        // A value without a minus sign gets a plus prefix and down false: "12.50" shows as
        // "+12.50". A value like "-3.20" shows as is, with down true.
        if (!TextUtils.isEmpty(float_yk) && !float_yk.contains("-")){
            down = false;
            tv_float_yk.setText("+" + float_yk);
        }else if (!TextUtils.isEmpty(float_yk)){
            down = true;
            tv_float_yk.setText(float_yk);
        }
        tv_last_price.setText(last_price);
        tv_float_yk_per.setText(float_yk_per + "%");
        // All three views are colored by the sign of float_yk alone; the sign of the last price
        // and of the percentage is never checked.
        TransferUtils.setTextColor(down, tv_last_price);
        TransferUtils.setTextColor(down, tv_float_yk);
        TransferUtils.setTextColor(down, tv_float_yk_per);

    }
}
