/*
 * Fills each row of the day's money-flow list from a TodayMoneyBean: business name, stock name and
 * code, date, price, occur balance, remark, exchange name and currency name. autoMatchTextSize
 * picks the remark's font size from the remark's length. A buy or sell badge is drawn on a text
 * view, chosen by the entrust_bs code.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.TodayMoneyBean;

/**
 * 资金流水（当日流水）
 */
public class TodayMoneyAdapter extends AbsBaseAdapter<TodayMoneyBean> {


    public TodayMoneyAdapter(Context context) {
        super(context, R.layout.item_a_money_water);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final TodayMoneyBean data) {

        TextView tvBusinessName = (TextView) holder.getComponentById(R.id.tv_business_name);
        // The icon is a TextView: its badge is a background drawable together with a text, both
        // set in the entrust_bs branches below.
        TextView ivIcon = (TextView) holder.getComponentById(R.id.iv_icon);
        TextView tvStockName = (TextView) holder.getComponentById(R.id.tv_tmoney_stock_name);
        TextView tvStockCode = (TextView) holder.getComponentById(R.id.tv_tmoney_stock_code);
        TextView tvDate = (TextView) holder.getComponentById(R.id.tv_tmoney_date);
        TextView tvTime = (TextView) holder.getComponentById(R.id.tv_tmoney_time);
        TextView tvTradePrice = (TextView) holder.getComponentById(R.id.tv_tmoney_trade_price);
        TextView tvUse = (TextView) holder.getComponentById(R.id.tv_tmoney_use);
        TextView tvMone = (TextView) holder.getComponentById(R.id.tv_tmoney_mone);
        TextView tvExchangeType = (TextView) holder.getComponentById(R.id.tv_tmoney_exchange_type);
        TextView tvMoneyType = (TextView) holder.getComponentById(R.id.tv_tmoney_money_type);


        tvBusinessName.setText(data.getBusiness_name());
        tvStockName.setText(data.getStock_name());
        tvStockCode.setText(data.getStock_code());
        tvDate.setText(data.getBusiness_date());
        // INVISIBLE keeps the time slot's width, so the other fields sit in the same place as on
        // rows that do show a time.
        tvTime.setVisibility(View.INVISIBLE);
        tvTradePrice.setText(data.getBusiness_price());
        tvUse.setText(data.getOccur_balance());
        tvMone.setText(data.getRemark());
        // setTextSize with a float uses scaled pixels, so the shrunk remark still follows the
        // user's font-scale setting.
        tvMone.setTextSize(autoMatchTextSize(data.getRemark()));
        tvExchangeType.setText(data.getExchange_type_name());
        tvMoneyType.setText(data.getMoney_type_name());
        // Only "0" and "1" change the badge: "0" sets the buy drawable and text, and "1" sets the
        // sell drawable and text. Visibility is changed only inside these two branches.
        String entrustBs = data.getEntrust_bs();
        if (!TextUtils.isEmpty(entrustBs)) {
            if (entrustBs.equals("0")) {
                ivIcon.setBackgroundResource(R.drawable.icon_buy);
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setText(R.string.buy);
            } else if (entrustBs.equals("1")) {
                ivIcon.setBackgroundResource(R.drawable.icon_sell);
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setText(R.string.sell);
            }
        }


    }


    /**
     * 根据备注的长度，改变备注的字体大小
     */
    private float autoMatchTextSize(String mone){
        // A remark of up to 17 characters keeps size 14, exactly 18 gives 10, and 19 or more gives
        // 8; for example, a 20-character remark is drawn at 8. The remark must be non-null,
        // because length() is called on it.
        float size = 14;
        int moneDuan = mone.length();
        if (moneDuan == 18){
            size = 10;
        }else if (moneDuan > 18){
            size = 8;
        }

        return size;
    }
}
