/*
 * Binds ACHistoryHoldBean rows to the normal-trade history holding layout, showing name, code and
 * four money values formatted with two decimals. Each money text gets a font size chosen from its
 * formatted length, so long figures shrink instead of overflowing the cell. The profit value is
 * coloured with the configured down colour when negative and with the up colour otherwise.
 */
package com.jalvirex.android.trade_bz.a_ac.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.utils.TradeConfigUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * 现货历史持仓列表Adapter
 */
public class HistoryHoldNormalNewAdapter extends AbsBaseAdapter<ACHistoryHoldBean> {

	public HistoryHoldNormalNewAdapter(Context context) {
	    super(context, R.layout.item_ac_history_hold_new);
	}
 
	@Override
    protected void onFillComponentData(ViewHolder holder, ACHistoryHoldBean listData) {
        TextView tv_stock_name = (TextView) holder.getComponentById(R.id.tv_stock_name);
        TextView tv_stock_code = (TextView) holder.getComponentById(R.id.tv_stock_code);
        TextView tv_balance = (TextView) holder.getComponentById(R.id.tv_balance);//持仓盈亏
        TextView tv_money = (TextView) holder.getComponentById(R.id.tv_money);//交易金额
        TextView tv_buy = (TextView) holder.getComponentById(R.id.tv_buy);
        TextView tv_sale = (TextView) holder.getComponentById(R.id.tv_sale);
        
        tv_stock_name.setText(listData.getStock_name());
        tv_stock_code.setText(listData.getStock_code());
        String formatDouble2 = TradeUtils.formatDouble2(listData.getIncome_balance());
        tv_balance.setText(formatDouble2);
        String frString = TradeUtils.formatDouble2(listData.getTrade_charge());
        tv_money.setText(frString);
        String buyStr = TradeUtils.formatDouble2(listData.getBuy_sum());
        tv_buy.setText(buyStr);
        String saleStr = TradeUtils.formatDouble2(listData.getSale_sum());
        tv_sale.setText(saleStr);
        
        tv_balance.setTextSize(autoTextSize(formatDouble2));
        tv_money.setTextSize(autoTextSize(frString));
        tv_buy.setTextSize(autoTextSize(buyStr));
        tv_sale.setTextSize(autoTextSize(saleStr));
        
        // The sign test reads the raw income string, not the formatted one, so any minus sign
        // anywhere in it selects the down colour.
        if (listData.getIncome_balance().contains("-")) {
        	tv_balance.setTextColor(Color.parseColor(TradeConfigUtils.sPriceDownColor));
        } else {
        	tv_balance.setTextColor(Color.parseColor(TradeConfigUtils.sPriceUpColor));
        }
	}
    
    /**
     * 自适应text的大小
     */
	private float autoTextSize(String str){
		// Sizes start at 14 for up to 8 characters and drop by one for each extra character, down
		// to 9 for 13 or more; for example "-1234567.89" has 11 characters and gets 11.
		// TextView.setTextSize(float) reads the value in sp.
		float textSize = 14f;
		int len = str.length();
		if(len>12)
			textSize = 9f;
		else if(len>11)
			textSize = 10f;
		else if(len>10)
			textSize = 11f;
		else if(len>9)
			textSize = 12f;
		else if(len>8)
			textSize = 13f;
		return textSize;
	}
}
