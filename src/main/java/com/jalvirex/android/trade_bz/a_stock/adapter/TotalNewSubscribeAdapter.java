/*
 * Binds each TotalNewStockBean row into the item_total_new_subscribe layout by copying its text
 * fields into TextViews. AbsBaseAdapter supplies the ViewHolder and calls onFillComponentData once
 * per row bind, so all of the work here repeats every time a row is filled.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.TotalNewStockBean;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TotalNewSubscribeAdapter extends AbsBaseAdapter<TotalNewStockBean> {

	private FontManager mFontManager;
	private Context mSubContext;
	/**
	 * Built once in the constructor and reused for every row; its pattern always yields a
	 * 19-character stamp with a 24-hour clock.
	 */
	SimpleDateFormat df;
	
	public TotalNewSubscribeAdapter(Context context) {
		super(context, R.layout.item_total_new_subscribe);
		mSubContext = context;
		mFontManager = FontManager.getInstance(mSubContext);
		df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	@Override
	protected void onFillComponentData(ViewHolder holder,TotalNewStockBean data) {
		TextView tv_total_stock_code = (TextView) holder.getComponentById(R.id.tv_total_stock_code);
		tv_total_stock_code.setText(data.getStock_code());
		
		TextView tv_total_stock_name = (TextView) holder.getComponentById(R.id.tv_total_stock_name);
		tv_total_stock_name.setText(data.getStock_name());
		
		// The time cell shows the device clock at the moment of binding, not a value from the
		// bean, so a row that is rebound after scrolling gets a fresh stamp.
		TextView tv_total_stock_time = (TextView) holder.getComponentById(R.id.tv_total_stock_time);
		tv_total_stock_time.setText(df.format(new Date()));
		
		// The company-code cell takes the bean's stock account, and the market cell takes the raw
		// exchange type code without any mapping to a label.
		TextView tv_total_company_code = (TextView) holder.getComponentById(R.id.tv_total_company_code);
		tv_total_company_code.setText(data.getStock_account());
		
		TextView tv_total_stock_market = (TextView) holder.getComponentById(R.id.tv_total_stock_market);
		tv_total_stock_market.setText(data.getExchange_type());
		
		// Max amount and price are set as the bean's strings unchanged; no number formatting
		// happens here.
		TextView tv_total_stock_max = (TextView) holder.getComponentById(R.id.tv_total_stock_max);
		tv_total_stock_max.setText(data.getMaxamount());
		
		TextView tv_total_stock_price = (TextView) holder.getComponentById(R.id.tv_total_stock_price);
		tv_total_stock_price.setText(data.getPrice());
		
		TextView tv_total_give_up = (TextView) holder.getComponentById(R.id.tv_total_give_up);
		tv_total_give_up.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
	}

}
