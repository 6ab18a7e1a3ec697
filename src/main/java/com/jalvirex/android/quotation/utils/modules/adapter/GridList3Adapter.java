/*
 * Adapter for the third grid module: each cell shows an item name, a col1 text and a col2 view.
 * getView recycles cells through a ViewHolder kept in the tag and writes the name itself, then
 * passes the item to an optional OnGetViewListener, which is the only code that touches col1 and
 * col2 here.
 */
package com.jalvirex.android.quotation.utils.modules.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.QuotationListOthersBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 宫格模块3的适配器：每格显示条目名称（QuotationListOthersBean.getName），说明 col1 与角标 col2 由 OnGetViewListener 处理
 */
public class GridList3Adapter extends BaseAdapter {

	private ArrayList mDataList = null;
	private LayoutInflater mInflater = null;
	private OnGetViewListener mListener = null;

	/**
	 * col2 is a plain View, not a TextView, so the listener can only change things like its
	 * visibility or background.
	 */
	public class ViewHolder{
		public TextView name;
		public TextView col1;
		public View col2;
	}

	public GridList3Adapter(Context context, ArrayList list){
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
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.module_grid_list_3_item, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.module_grid_list_3_item_name);
			holder.col1 = (TextView) convertView.findViewById(R.id.module_grid_list_3_item_col1);
			holder.col2 = convertView.findViewById(R.id.module_grid_list_3_item_col2);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		Object item = getItem(position);
		// A QuotationListOthersBean shows its getName(); any other item shows
		// String.valueOf(item), so a null item (or a null list) shows the text "null".
		holder.name.setText(item instanceof QuotationListOthersBean ? ((QuotationListOthersBean) item).getName() : String.valueOf(item));
		// Runs after the name is set, so the listener can still replace it.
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
