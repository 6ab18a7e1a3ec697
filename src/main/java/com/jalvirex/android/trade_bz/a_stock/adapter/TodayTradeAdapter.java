/*
 * Fills each row of the day's trade list from a HistoryTradeBean with time, stock name, amount,
 * price, quantity, entrust name and status. autoMatchTextSize shrinks the amount's font as its
 * string gets longer. The buy or sell badge is chosen by searching the entrust name for two string
 * resources. So the match depends on the language the resources are loaded in and on the wording
 * the server sends.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.HistoryTradeBean;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

/**
 * 资金流水（当日成交）
 */
public class TodayTradeAdapter extends AbsBaseAdapter<HistoryTradeBean> {
    private Context mContext;
    private FontManager mFontManager;

    public TodayTradeAdapter(Context context) {
        super(context, R.layout.item_a_today_trade);
        this.mContext = context;
        mFontManager = FontManager.getInstance(mContext);
    }


    @Override
    protected void onFillComponentData(ViewHolder holder, final HistoryTradeBean data) {

        TextView tvTime = (TextView) holder.getComponentById(R.id.tv_today_trade_time);
        tvTime.setText(data.getBusiness_time());

        TextView tvName = (TextView) holder.getComponentById(R.id.tv_today_trade_name);
        tvName.setText(data.getStock_name());

        TextView tvMoney = (TextView) holder.getComponentById(R.id.tv_today_trade_money);
        tvMoney.setText(data.getBusiness_balance());
        // The size comes from the raw balance string, so any decimal point or separator in it
        // counts toward the length.
        tvMoney.setTextSize(autoMatchTextSize(data.getBusiness_balance()));

        TextView tvPrice = (TextView) holder.getComponentById(R.id.tv_select_trade_price);
        tvPrice.setText(data.getBusiness_price());

        TextView tvCount = (TextView) holder.getComponentById(R.id.tv_select_trade_number);
        tvCount.setText(data.getBusiness_amount());

        TextView entrustBs=  (TextView) holder.getComponentById(R.id.tv_entrust_bs);
        // The entrust name is shown here and is read again below to choose the badge.
        entrustBs.setText(data.getEntrust_name());


        TextView tvStatus = (TextView) holder.getComponentById(R.id.tv_today_trade_status);
        tvStatus.setText(data.getReal_status_name());

        //买卖方向图标
        TextView imIcon = (TextView) holder.getComponentById(R.id.iv_icon);
        String url = data.getEntrust_name();
        if (!TextUtils.isEmpty(url)) {
            // Buy is tested before sale, so a name that contains both strings gets the buy badge.
            // A name with neither hides the badge with GONE. An empty name skips the whole block
            // and leaves the badge as it was.
            if (url.contains(mContext.getResources().getString(R.string.history_buy))) {
                imIcon.setBackgroundResource(R.drawable.icon_buy);
                imIcon.setVisibility(View.VISIBLE);
                imIcon.setText(R.string.buy);
            } else if (url.contains(mContext.getResources().getString(R.string.history_sale))) {
                imIcon.setBackgroundResource(R.drawable.icon_sell);
                imIcon.setVisibility(View.VISIBLE);
                imIcon.setText(R.string.sell);
            } else {
                imIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据金额的长度，自动的匹配字体的大小
     */
    private float autoMatchTextSize(String mone){
        // Lengths 10 to 14 each lower the size by one step from 13, and 15 or more gives 7. For
        // example, "1234567.89" has 10 characters and gets 12, while "12345.67" keeps 13. The
        // string must be non-null.
        float size = 13;
        int moneDuan = mone.length();
        if (moneDuan == 10){
            size = 12;
        }else if (moneDuan == 11){
            size = 11;
        }else if (moneDuan == 12){
            size = 10;
        }else if (moneDuan == 13){
            size = 9;
        }else if (moneDuan == 14){
            size = 8;
        }else if (moneDuan >= 15){
            size = 7;
        }

        return size;
    }
}
