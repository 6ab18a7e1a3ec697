/*
 * Binds ACHistoryHoldChildBean rows, one per share change, to the history detail layout: each row
 * shows a two-digit serial number, the date, the type, the change amount with two decimals and the
 * share count with none.
 */
package com.jalvirex.android.trade_bz.a_ac.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldChildBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * 股份变动列表Adapter
 */
public class HistoryHoldNormalDetailAdapter extends AbsBaseAdapter<ACHistoryHoldChildBean> {

	public HistoryHoldNormalDetailAdapter(Context context) {
	    super(context, R.layout.item_ac_history_hold_detail);
	}
 
	@Override
    protected void onFillComponentData(ViewHolder holder, ACHistoryHoldChildBean listData) {
        TextView tv_index = (TextView) holder.getComponentById(R.id.tv_index);
        TextView tv_trade_date = (TextView) holder.getComponentById(R.id.tv_trade_date);
        TextView tv_balance = (TextView) holder.getComponentById(R.id.tv_balance);//变动金额
        TextView tv_amount = (TextView) holder.getComponentById(R.id.tv_amount);
        TextView tv_type = (TextView) holder.getComponentById(R.id.tv_type);
        
        // The serial number comes from the item's position in the list, found with indexOf, so two
        // equal items both show the number of the first match.
        tv_index.setText(formatIndex(getListData().indexOf(listData)));
        tv_trade_date.setText(listData.getDate());
        tv_type.setText(listData.getType());
        tv_balance.setText(TradeUtils.formatDouble2(listData.getBalance()));
        tv_amount.setText(TradeUtils.formatDouble0(listData.getAmount()));
	}
	
	public String formatIndex(int index){
		// Index 0 gives "01", 8 gives "09" and 9 gives "10"; from index 99 on the result has three
		// digits and is left as it is.
		String result = (index+1)+"";
		if(result.length()<2)
			result = "0"+result;
		return result;
	}
}
