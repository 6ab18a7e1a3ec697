/*
 * Adapter for the first grid module: each cell has three text views, a name and two values.
 * getView recycles cells through a ViewHolder kept in the view tag, writes "-" into all three,
 * then lets an optional OnGetViewListener fill them from the item at that position.
 */
package com.jalvirex.android.quotation.utils.modules.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 宫格模块1的适配器：每格名称与两行数值，由 OnGetViewListener 填写
 */
public class GridList1Adapter extends BaseAdapter {

	private ArrayList mDataList = null;
	private LayoutInflater mInflater = null;
	private OnGetViewListener mListener = null;

	public class ViewHolder{
		public TextView col1;
		public TextView col2;
		public TextView col3;
	}

	public GridList1Adapter(Context context, ArrayList list){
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
		// Inflation and the three findViewById lookups happen once per cell; reused cells take the
		// holder back from their tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.module_grid_list_1_item, parent, false);
			holder.col1 = (TextView) convertView.findViewById(R.id.module_grid_list_1_item_col1);
			holder.col2 = (TextView) convertView.findViewById(R.id.module_grid_list_1_item_col2);
			holder.col3 = (TextView) convertView.findViewById(R.id.module_grid_list_1_item_col3);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// Dashes first, so a cell the listener skips or only partly fills never keeps text from
		// the item that last used it.
		holder.col1.setText("-");
		holder.col2.setText("-");
		holder.col3.setText("-");
		// The listener gets the raw list item; with none set, every cell shows three dashes.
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
