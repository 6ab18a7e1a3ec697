/*
 * Backs a ListView of trade-by-trade rows, each showing time, price and volume. setDateUpdate
 * copies a list into a map keyed by row index and sets mDataSize, the row count reported to the
 * list. getView reads rows by index and shares one holder field (mItemView) with the show helpers.
 * Price is coloured against the previous close set by setYesterdayPrice, and volume by its buy or
 * sell flag. setType sets the formatting precision for prices, and notifyDataSetChanged posts its
 * refresh to a handler instead of running it within the call.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.bean.TransactionDetailsBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.LinkedHashMap;
import java.util.List;

public class DealDetailsAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	/**
	 * Rows keyed by their index. The map is never shrunk, so it can hold more entries than
	 * mDataSize.
	 */
	private LinkedHashMap<Integer,TransactionDetailsBean> transactionDetailsBeans;
	private static final int BUY = 0;
	private static final int SELL = 1;
	/**
	 * Row count shown to the ListView, taken from the last list passed to setDateUpdate rather
	 * than from the map's size.
	 */
	private int mDataSize;
	
	/**
	 * Previous close, -1 until set. Colouring is skipped while its formatted value is not above 0.
	 */
	private double yesterdayPrice = -1;//昨收价格
	
	/**
	 * Holder of the row being bound in getView. The show helpers write through it, so they work
	 * only right after getView has set it.
	 */
	private ViewHolder mItemView = null;
	private int type;
	private ListView mListView;
	
	public DealDetailsAdapter(Context context,ListView listView){
		super();

		mInflater = LayoutInflater.from(context);
		transactionDetailsBeans = new LinkedHashMap<Integer, TransactionDetailsBean>();
		mListView= listView;		
	}
	
	@Override
	public int getCount() {
		// Counting by mDataSize keeps placeholder entries beyond the latest list hidden.
		return transactionDetailsBeans == null ? 0 : mDataSize;
	}

	@Override
	public Object getItem(int position) {
		// The map key is the row index, so position looks the row up directly.
		return transactionDetailsBeans == null ? null : transactionDetailsBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mItemView = new ViewHolder();
			convertView = mInflater.inflate(R.layout.fragment_fenshi_deal_details_item,parent,false);
			mItemView.timeTv   = (TkAutoTextView) convertView.findViewById(R.id.tv_time);
			mItemView.nowTv    = (TkAutoTextView) convertView.findViewById(R.id.tv_price);
			mItemView.volumeTv = (TkAutoTextView) convertView.findViewById(R.id.tv_volume);
			convertView.setTag(mItemView);
		}else{
			mItemView = (ViewHolder)convertView.getTag();
		}
		
		// Resetting to '--' first stops a recycled row from showing its previous trade when the
		// bean is missing or has minute 0.
		mItemView.timeTv.setText("--");
		mItemView.nowTv.setText("--");
		mItemView.volumeTv.setText("--");
		
		TransactionDetailsBean bean;
		int count = getCount();
		if (count > 0 && position < count) {
			bean = (TransactionDetailsBean) getItem(position);
			// A minute of 0 is treated as no trade, and the placeholders stay.
			if (bean != null && bean.getMinute() != 0) {
				showPriceValueColor(bean);
				showTime(bean);
				showVolume(bean);
			}
		}
		
		return convertView;
	}
	
	private void showTime(TransactionDetailsBean bean) {
		
		int time = bean.getMinute();
		mItemView.timeTv.setText(DateUtils.getTimeByMinute(time));
	}
	
	/**
	 * 显示价格和以及设置颜色
	 * @param bean
	 */
	private void showPriceValueColor(TransactionDetailsBean bean){
		
		double price = bean.getPrice();
		// Both prices are compared after formatting with the same precision, so prices that format
		// to the same text count as unchanged. For example, if 10.004 and 10.001 both format as
		// 10.00, the neutral colour is used.
		double price1 = NumberUtils.parseDouble(NumberUtils.format(price,type));
		double yesterdayPrice1 = NumberUtils.parseDouble(NumberUtils.format(yesterdayPrice,type));

		mItemView.nowTv.setText(NumberUtils.format(price,type));
		
		// With no usable previous close, the text colour is left as it was.
		if (yesterdayPrice1 > 0) {
			if (price1 > yesterdayPrice1) {
				mItemView.nowTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
			} else if (price1 < yesterdayPrice1) {
				mItemView.nowTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
			} else {
				mItemView.nowTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
			}	
		}	 
	}
	
	/**
	 * 显示量和设置颜色
	 * @param bean
	 */
	private void showVolume(TransactionDetailsBean bean){
		
		long handAmount 		= bean.getNum();
		int mark                = bean.getFlag();
		
		String spanStr 			= NumberUtils.formatToChineseCountNoStr(handAmount,"--");
		
		// Zero volume is neutral whatever the flag. Otherwise flag 0 (buy) uses the up colour, 1
		// (sell) the down colour, and any other value the neutral colour.
		if(handAmount == 0) {
			mItemView.volumeTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
		}else if(mark == BUY) {
			mItemView.volumeTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
		}else if(mark == SELL){
			mItemView.volumeTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
		}else{
			mItemView.volumeTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);	
		}
		
		mItemView.volumeTv.setText(spanStr);	
	}
	
	/**
	 * A null list is ignored and the old rows stay. Entries are overwritten by index. When the new
	 * list is shorter, for example 3 items after 5, keys 3 and 4 get empty beans and mDataSize
	 * becomes 3. Nothing is redrawn here, so notifyDataSetChanged must follow.
	 */
	public synchronized void setDateUpdate(List<TransactionDetailsBean> transactionDetailsBean){

		if (transactionDetailsBean == null)
			return ;
		if (transactionDetailsBeans.isEmpty()) {
			for (int i =0; i < transactionDetailsBean.size(); i ++) {
				transactionDetailsBeans.put(i, transactionDetailsBean.get(i));
			}
			mDataSize = transactionDetailsBean.size();
		} else {
			mDataSize = transactionDetailsBean.size();
			for (int i =0; i < transactionDetailsBean.size(); i ++) {
					transactionDetailsBeans.put(i, transactionDetailsBean.get(i));
			}
			
			if (transactionDetailsBeans.size() > transactionDetailsBean.size()) {
				for (int j = transactionDetailsBean.size(); j < transactionDetailsBeans.size(); j ++) {
					transactionDetailsBeans.put(j, new TransactionDetailsBean());
				}
			}
		}
	
	}
	
	/**
	 * 设置昨收
	 * @param yesterdayPrice
	 */
	public void setYesterdayPrice(double yesterdayPrice){
		this.yesterdayPrice = yesterdayPrice;
	}
	
	/**
	 * 设置精度
	 * @param type
	 */
	public void setType(int type){
		this.type = type;
	}
	
	public final class ViewHolder{
		
		TkAutoTextView timeTv,nowTv,volumeTv;
	}

	@Override
	public void notifyDataSetChanged() {

		// The refresh is posted to the JalvirexInitializer handler and runs later, not within this
		// call. Layout is requested before the adapter notifies.
		JalvirexInitializer.getInstance().getHandler().post(() -> {
            // Layout is requested before the adapter notifies.
            if (mListView != null){
                mListView.requestLayout();
            }
            // The base implementation is reached through the outer class, because this override
            // only posts.
            DealDetailsAdapter.super.notifyDataSetChanged();
        });

	}
}
