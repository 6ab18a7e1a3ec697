/*
 * Binds each position record to a row showing its name, market value, floating profit or loss with
 * its percentage, cost and available amounts, cost price and last price. Tapping a row toggles
 * which row is expanded through currentItem and hands that row's action area to the position
 * listener, which is left to redraw the list. setItemShow shows the area only for the expanded
 * row, and only while isShowItem is on. The four buttons inside the area report one of the
 * TRADE_TYPE_* strings to the same listener and collapse the row.
 */
package com.jalvirex.android.trade_stock_transfer.module.position;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;

public class STPositionListAdapter extends BaseRvAdapter<STPositionBean> {
	private Context mContext;
	//信用买卖的点击事件
	public static final  String                                 TRADE_TYPE_CREDIT_BUY="trade_type_credit_buy";
	//买入的点击事件
	public static final  String                                 TRADE_TYPE_BUY="trade_type_buy";
	//卖出的点击事件
	public static final  String                                 TRADE_TYPE_SELL="trade_type_sell";
	//行情的点击事件
	public static final  String                                 TRADE_TYPE_HQ="trade_type_hq";
	public OnRecyclerViewItemClickListener                 mOnItemClickListener;
	public OnRecyclerViewPositionOnClickListener                 mRecyclerPositionOnClickListener;
	/**
	 * Adapter position of the expanded row, or -9999 when no row is expanded.
	 */
	private int                                            currentItem = -9999;
	/**
	 * Master switch: while false, no row shows its action area, whatever currentItem holds.
	 */
	private boolean                                                isShowItem  = false;
	public STPositionListAdapter(Context context) {
		super(context, R.layout.tc_item_credit_position);
		mContext=context;
	}


	/**
	 * Visibility is set in both branches because a recycled holder may still show the area left
	 * from an earlier row.
	 */
	private void setItemShow(ViewHolder holder, int position) {
		if (position == currentItem && isShowItem) {
			holder.setVisible(R.id.ll_buy_out,true);
		} else {
			holder.setVisible(R.id.ll_buy_out,false);
		}
	}

	/**
	 * Reports the chosen action, then hides this row's area and clears the expanded row; with no
	 * position listener set, nothing happens, not even the collapse.
	 */
	private void setItemOnclick(int position, STPositionBean positionBean, ViewHolder holder, String type) {
		if (mRecyclerPositionOnClickListener != null) {
			mRecyclerPositionOnClickListener.onPositionClick(type, position, positionBean);
			holder.setVisible(R.id.ll_buy_out,false);
			currentItem = -9999;
		}
	}

	public void setIsShowItem(boolean isShowItem) {
		this.isShowItem = isShowItem;
	}

	@Override
	protected void convert(final ViewHolder holder, final STPositionBean item, final  int position) {
		holder.setText(R.id.tv_stock_name,item.getStock_name());
		holder.setText(R.id.tv_market_value,item.getMarket_value());
		String floatYK = item.getFloat_yk();

		holder.setText(R.id.tv_float_yk,floatYK);
		// The amount is parsed once and its sign picks the colour: below zero gets the loss
		// colour, above zero the profit colour, and exactly zero the neutral colour.
		double floatYKToNumber = DataFormatUtil.formatStringToDouble(floatYK);
		if(floatYKToNumber < 0){
			holder.setTextColor(R.id.tv_float_yk,mContext.getResources().getColor(R.color.tn_position_loss_color));
		}else if (floatYKToNumber > 0){
			holder.setTextColor(R.id.tv_float_yk,mContext.getResources().getColor(R.color.tn_position_profit_color));
		}else {
			holder.setTextColor(R.id.tv_float_yk,mContext.getResources().getColor(R.color.tn_position_color));
		}
		String floatYKPer = item.getFloat_yk_per();
		holder.setText(R.id.tv_float_yk_per,floatYKPer);
		// The percentage is coloured by the sign of the amount, not by its own text; empty text or
		// "--" falls back to the neutral colour.
		if (!TextUtils.isEmpty(floatYKPer)){
			if ("--".equals(floatYKPer)){
				holder.setTextColor(R.id.tv_float_yk_per,mContext.getResources().getColor(R.color.tn_position_color));

			}else {
				if(floatYKToNumber < 0){
					holder.setTextColor(R.id.tv_float_yk_per,mContext.getResources().getColor(R.color.tn_position_loss_color));
				}else if (floatYKToNumber > 0){
					holder.setTextColor(R.id.tv_float_yk_per,mContext.getResources().getColor(R.color.tn_position_profit_color));
				}else {
					holder.setTextColor(R.id.tv_float_yk_per,mContext.getResources().getColor(R.color.tn_position_color));
				}
			}

		}else{
			holder.setTextColor(R.id.tv_float_yk_per,mContext.getResources().getColor(R.color.tn_position_color));
		}


		holder.setText(R.id.tv_cost_amount,item.getCost_amount());
		holder.setText(R.id.tv_enable_amount,item.getEnable_amount());
		holder.setText(R.id.tv_cost_price,item.getCost_price());
		holder.setText(R.id.tv_last_price,item.getLast_price());
		// Tapping the expanded row again collapses it by resetting currentItem to -9999, while
		// tapping any other row moves the expansion there; the row is not redrawn here, since
		// onNotifyDataSetChanged passes the action area and position to the listener.
		holder.itemView.setOnClickListener(v -> {
			if (currentItem==position) {
				currentItem=-9999;
			} else {
				currentItem=position;
			}
			if(mOnItemClickListener!=null){
				mOnItemClickListener.onItemClick(holder,position,item);
			}
			if(mRecyclerPositionOnClickListener!=null){
				mRecyclerPositionOnClickListener.onNotifyDataSetChanged(holder.getView(R.id.ll_buy_out), position);
			}
		});
		holder.setOnClickListener(R.id.ll_position_credit_buy, v -> {
			setItemOnclick(position,item, holder,TRADE_TYPE_CREDIT_BUY);
		});
		holder.setOnClickListener(R.id.ll_position_buy, v -> {
			setItemOnclick(position,item, holder,TRADE_TYPE_BUY);
		});
		holder.setOnClickListener(R.id.ll_position_sell, v -> {
			setItemOnclick(position,item, holder,TRADE_TYPE_SELL);
		});
		holder.setOnClickListener(R.id.ll_position_quotation, v -> {
			setItemOnclick(position,item, holder,TRADE_TYPE_HQ);
		});
		// Runs on every bind, so the area's visibility always follows currentItem and isShowItem
		// for the position being bound.
		setItemShow(holder,position);
	}
	public void setOnPositionClickListener(OnRecyclerViewPositionOnClickListener recyclerPositionOnClickListener){
		mRecyclerPositionOnClickListener=recyclerPositionOnClickListener;
	}
	public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener){
		mOnItemClickListener=onItemClickListener;
	}

	/**
	 * onPositionClick receives one of the TRADE_TYPE_* constants; onNotifyDataSetChanged is called
	 * after each row tap with that row's action area.
	 */
	public interface OnRecyclerViewPositionOnClickListener{
		void onPositionClick(String type,int position,STPositionBean bean);
		void onNotifyDataSetChanged(View view,int position);
	}
	public interface OnRecyclerViewItemClickListener{
		void onItemClick(ViewHolder holder,int position,STPositionBean bean);
	}
}
