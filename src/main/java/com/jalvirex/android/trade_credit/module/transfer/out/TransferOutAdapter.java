/*
 * Binds each transfer-out position to one list row, showing the assure ratio where the transfer-in
 * row shows the cost amount. The sign of the floating profit/loss sets one up/down color for the
 * last price, the profit/loss and its percentage.
 */
package com.jalvirex.android.trade_credit.module.transfer.out;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.data.bean.TransferOutBean;
import com.jalvirex.android.trade_credit.module.transfer.TransferUtils;

/**
 * 转出Adapter
 */

public class TransferOutAdapter extends BaseRvAdapter<TransferOutBean> {
    public TransferOutAdapter(Context context) {
        super(context, R.layout.tc_item_transfer_out);
    }

    @Override
    protected void convert(ViewHolder holder, TransferOutBean transferOutBean, int position) {
        holder.setText(R.id.tv_stock_code, transferOutBean.getStock_code())
                .setText(R.id.tv_stock_name, transferOutBean.getStock_name())
                .setText(R.id.tv_cost_price, transferOutBean.getCost_price())
                .setText(R.id.tv_assure_ratio, transferOutBean.getAssure_ratio())
                .setText(R.id.tv_enable_amount, transferOutBean.getEnable_amount())
                .setText(R.id.tv_market_value, transferOutBean.getMarket_value());
        TextView tv_last_price = holder.getView(R.id.tv_last_price);
        TextView tv_float_yk = holder.getView(R.id.tv_float_yk);
        TextView tv_float_yk_per = holder.getView(R.id.tv_float_yk_per);
        String float_yk = transferOutBean.getFloat_yk();
        String last_price = transferOutBean.getLast_price();
        String float_yk_per = transferOutBean.getFloat_yk_per();
        // down stays false for a null or empty float_yk. That case gets the up color, and this
        // call leaves tv_float_yk unwritten.
        boolean down = false;
        // Without a minus sign the value gets a plus prefix and down false: "8.10" shows as
        // "+8.10". A value like "-0.75" shows as is, with down true.
        if (!TextUtils.isEmpty(float_yk) && !float_yk.contains("-")){
            down = false;
            tv_float_yk.setText("+" + float_yk);
        }else if (!TextUtils.isEmpty(float_yk)){
            down = true;
            tv_float_yk.setText(float_yk);
        }
        tv_last_price.setText(last_price);
        tv_float_yk_per.setText(float_yk_per + "%");
        // The color of all three views depends only on float_yk; the sign of the last price and of
        // the percentage is not checked.
        TransferUtils.setTextColor(down, tv_last_price);
        TransferUtils.setTextColor(down, tv_float_yk);
        TransferUtils.setTextColor(down, tv_float_yk_per);
    }
}
