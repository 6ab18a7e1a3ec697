/*
 * Binds bank transfer records into item_bank_select rows, showing direction name, amount, joined
 * date and time, and status, and then colours the amount according to the raw direction code.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferSelectBean;
import com.jalvirex.android.trade_bz.others.tools.FontManager;
import com.jalvirex.android.trade_bz.utils.TradeConfigUtils;

public class TransferSelectAdapter extends AbsBaseAdapter<BankTransferSelectBean> {

    private Context mContext;
    private FontManager mFontManager;

    public TransferSelectAdapter(Context context) {
        super(context,R.layout.item_bank_select);
        mContext = context;
        mFontManager = FontManager.getInstance(mContext);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, BankTransferSelectBean data) {
        TextView mDirection = (TextView) holder.getComponentById(R.id.tv_bank_direction);
        TextView mCount = (TextView) holder.getComponentById(R.id.tv_bank_count);
        TextView mTime = (TextView) holder.getComponentById(R.id.tv_bank_time);
        TextView mStatus = (TextView) holder.getComponentById(R.id.tv_bank_status);
        mDirection.setText(data.getTransfer_direction_name());//方向
        // Date and time are joined with one space; through string concatenation, a null part
        // appears as the text null.
        mTime.setText(data.getBusiness_date() + " " + data.getBusiness_time());
        mStatus.setText(data.getEntrust_status_name());//转账状态
        mCount.setText(data.getTranamt());//转账金额

        // Direction "1" uses the configured price-down colour and "0" uses the price-up colour,
        // both parsed from TradeConfigUtils strings by Color.parseColor, which throws on an
        // unparseable value. Any other code falls back to a resource colour. A null direction
        // makes the String switch throw NullPointerException.
        switch (data.getTransfer_direction()){
            case "1":mCount.setTextColor(Color.parseColor(TradeConfigUtils.sPriceDownColor));
                break;
            case "0":mCount.setTextColor(Color.parseColor(TradeConfigUtils.sPriceUpColor));
                break;
            default:mCount.setTextColor(mContext.getResources().getColor(R.color.trade_subscribe_text5));
                break;
        }
    }
}
