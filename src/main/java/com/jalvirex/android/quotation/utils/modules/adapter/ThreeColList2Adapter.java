/*
 * Adapts a list of row objects to a ListView using a row layout that contains both a buy/sell
 * label block and a stock block. Each row is inflated once, its views are cached in a ViewHolder
 * kept as the tag, and at that point the buy and sell labels are colored from
 * QuotationConfigUtils. On every bind, the OnGetViewListener receives the item, position, holder
 * and the row view itself. Nothing is cleared beforehand, so the listener must set every field it
 * uses.
 */
package com.jalvirex.android.quotation.utils.modules.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 
 * 3列数据类型数据（买卖盘）适配器
 *
 */
public class ThreeColList2Adapter extends BaseAdapter {

	private Context mContext = null;
	private ArrayList mDataList = null;
	private LayoutInflater mInflater = null;
	private OnGetViewListener mListener = null;

	/**
	 * Holds the two container layouts and their child views; the listener decides per item how to
	 * fill them.
	 */
	public class ViewHolder{
		public LinearLayout mLinearLayoutBuySell;
		public TextView buy;
		public TextView sell;
		public LinearLayout mLinearLayoutStock;
		public ImageView coll1;
		public TextView col2_1;
		public TextView col2_2;
		public TextView col3;
		public TextView col4;
	}

	public ThreeColList2Adapter(Context context, ArrayList list){
		mContext = context;
		mDataList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must be non-null; it is read directly here and in getItem.
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.module_three_col_list_2_item, null);
			holder.mLinearLayoutBuySell = (LinearLayout) convertView.findViewById(R.id.module_three_col_2_item_buy_sell_ll);
			holder.buy = (TextView) convertView.findViewById(R.id.module_three_col_2_item_buy_tv);
			holder.sell = (TextView) convertView.findViewById(R.id.module_three_col_2_item_sell_tv);
			holder.mLinearLayoutStock = (LinearLayout) convertView.findViewById(R.id.module_three_col_2_item_stock_ll);
			holder.coll1 = (ImageView) convertView.findViewById(R.id.module_three_col_2_item_col1);
			holder.col2_1 = (TextView) convertView.findViewById(R.id.module_three_col_2_item_col2_1);
			holder.col2_2 = (TextView) convertView.findViewById(R.id.module_three_col_2_item_col2_2);
			holder.col3 = (TextView) convertView.findViewById(R.id.module_three_col_2_item_col3);
			holder.col4 = (TextView) convertView.findViewById(R.id.module_three_col_2_item_col4);
			// Colors are parsed once per inflated row, so recycled rows keep the values read at
			// inflation; Color.parseColor throws IllegalArgumentException if a configured string
			// is not a valid color.
			holder.buy.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
			holder.sell.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// There is no "-" reset here, so any field the listener leaves unset keeps the previous
		// item's content.
		if(mListener != null){
			// The row view is passed as well, so the listener can change the whole row and not
			// only the cached children.
			mListener.onGetView(getItem(position), position, holder, convertView);
		}
		return convertView;
	}

	public void setOnGetViewListener(OnGetViewListener l){
		mListener = l;
	}

	public static interface OnGetViewListener{
		public void onGetView(Object obj, int position, ViewHolder holder, View convertView);
	}
}
