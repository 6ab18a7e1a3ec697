/*
 * Binds a list of row objects to a ListView through a three-column row layout whose first column
 * holds two text cells. It follows the same holder-and-listener pattern: inflate once, cache four
 * cells, reset them to "-", then let OnGetViewListener fill them. Unlike the four-column adapters,
 * it sets no background.
 */
package com.jalvirex.android.quotation.utils.modules.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 
 * 3列数据类型数据适配器
 *
 */
public class ThreeColList1Adapter extends BaseAdapter {

	private Context mContext = null;
	/**
	 * May be null; getCount then reports zero rows and getItem returns null.
	 */
	private ArrayList mDataList = null;
	private LayoutInflater mInflater = null;
	private OnGetViewListener mListener = null;

	public class ViewHolder{
		public TkAutoTextView col1_1;
		public TkAutoTextView col1_2;
		public TkAutoTextView col2;
		public TkAutoTextView col3;
	}

	public ThreeColList1Adapter(Context context, ArrayList list){
		mContext = context;
		mDataList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		// The null branch only matters for a null list; with zero rows reported, the ListView does
		// not normally request any position.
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
			// Inflated without a parent view group; the row is returned unattached and the
			// ListView adds it itself.
			convertView = mInflater.inflate(R.layout.module_three_col_list_1_item, null);
			holder.col1_1 = (TkAutoTextView) convertView.findViewById(R.id.module_three_col_1_item_col1_1);
			holder.col1_2 = (TkAutoTextView) convertView.findViewById(R.id.module_three_col_1_item_col1_2);
			holder.col2 = (TkAutoTextView) convertView.findViewById(R.id.module_three_col_1_item_col2);
			holder.col3 = (TkAutoTextView) convertView.findViewById(R.id.module_three_col_1_item_col3);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}

		// The reset keeps recycled rows from showing stale text when the listener skips a cell.
		holder.col1_1.setText("-");
		holder.col1_2.setText("-");
		holder.col2.setText("-");
		holder.col3.setText("-");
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
