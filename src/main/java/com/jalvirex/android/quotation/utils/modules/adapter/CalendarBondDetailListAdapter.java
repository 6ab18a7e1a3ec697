/*
 * Backs a four-column ListView of calendar new-bond details. getView inflates or recycles a row,
 * caches its five text views in a ViewHolder, sets each to "-" and then hands the item, position
 * and holder to an optional OnGetViewListener, which writes the real values. The adapter never
 * reads its items itself; the listener decides how each Object maps to columns.
 */
package com.jalvirex.android.quotation.utils.modules.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 日历新债详情的4列数据适配器，各列由 OnGetViewListener 填写
 */
public class CalendarBondDetailListAdapter extends BaseAdapter {

	/**
	 * Raw list of any items; it is kept by reference, so the caller's changes show after
	 * notifyDataSetChanged.
	 */
	private ArrayList mDataList = null;
	private LayoutInflater mInflater = null;
	private OnGetViewListener mListener = null;

	/**
	 * Column one holds two views (col1_1 above col1_2), which is why the holder has five fields
	 * for four columns.
	 */
	public class ViewHolder{
		public TkAutoTextView col1_1;
		public TextView col1_2;
		public TextView col2;
		public TkAutoTextView col3;
		public TkAutoTextView col4;
	}

	public CalendarBondDetailListAdapter(Context context, ArrayList list){
		mDataList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when the ListView has none to recycle; the holder is stored
		// in the tag so later reuse skips findViewById.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.module_four_col_list_1_item, parent, false);
			holder.col1_1 = (TkAutoTextView) convertView.findViewById(R.id.hq_fragment_optional_item_name);
			holder.col1_2 = (TextView) convertView.findViewById(R.id.hq_fragment_optional_item_code);
			holder.col2 = (TextView) convertView.findViewById(R.id.module_four_col_1_item_col2);
			holder.col3 = (TkAutoTextView) convertView.findViewById(R.id.module_four_col_1_item_col3);
			holder.col4 = (TkAutoTextView) convertView.findViewById(R.id.module_four_col_1_item_col4);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// Every column is reset to "-" first, so a recycled row never shows the previous item's
		// values and a column the listener leaves alone reads "-".
		holder.col1_1.setText("-");
		holder.col1_2.setText("-");
		holder.col2.setText("-");
		holder.col3.setText("-");
		holder.col4.setText("-");
		// With no listener set, every row stays all dashes; the item passed is null when the list
		// is null.
		if(mListener != null){
			mListener.onGetView(getItem(position), position, holder);
		}
		return convertView;
	}

	public void setOnGetViewListener(OnGetViewListener l){
		mListener = l;
	}

	public static interface OnGetViewListener{
		public void onGetView(Object obj, int position, ViewHolder holder);
	}
}
