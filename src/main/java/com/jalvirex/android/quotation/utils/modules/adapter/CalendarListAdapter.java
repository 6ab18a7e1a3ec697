/*
 * Binds a list of row objects to a ListView through a four-column calendar row layout, and leaves
 * all cell content to a listener. getView inflates a row once, caches its cells in a ViewHolder
 * stored as the view's tag, and resets every cell to "-". It then passes the item, its position
 * and the holder to the OnGetViewListener, which fills the cells. The listener is read on each
 * getView call, so it can be set at any time; without one, every row shows only dashes.
 */
package com.jalvirex.android.quotation.utils.modules.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

/**
 * 
 * 4列数据类型数据适配器
 *
 */
public class CalendarListAdapter extends BaseAdapter {

	private Context mContext = null;
	/**
	 * Held by reference and must be non-null, since getCount and getItem call it directly; its
	 * size and order define the rows.
	 */
	private ArrayList mDataList = null;
	private LayoutInflater mInflater = null;
	private OnGetViewListener mListener = null;

	/**
	 * Caches the nine cells found in one inflated row so a recycled row skips the findViewById
	 * lookups; the listener writes to these fields.
	 */
	public class ViewHolder{
		public TkAutoTextView col1_1;
		public TextView col1_1_tag;
		public TextView col1_2;
		public TkAutoTextView col2;
		public TkAutoTextView col3;
		public TkAutoTextView col3_1;
		public TkAutoTextView col4;
		public TkAutoTextView col4_1;
		public TextView  col1_head_tag;
	}

	public CalendarListAdapter(Context context, ArrayList list){
		mContext = context;
		mDataList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an id names a row slot, not a lasting item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.module_four_col_canlendar_item, parent, false);
			holder.col1_1 = (TkAutoTextView) convertView.findViewById(R.id.module_four_col_2_item_col1_1);
			holder.col1_1_tag = (TextView) convertView.findViewById(R.id.module_four_col_2_item_col1_1_tag);
			holder.col1_2 = (TextView) convertView.findViewById(R.id.module_four_col_2_item_col1_2);
			holder.col2 = (TkAutoTextView) convertView.findViewById(R.id.module_four_col_2_item_col2);
			holder.col3 = (TkAutoTextView) convertView.findViewById(R.id.module_four_col_2_item_col3);
			holder.col3_1 = (TkAutoTextView) convertView.findViewById(R.id.module_four_col_2_item_col3_1);
			holder.col4 = (TkAutoTextView)convertView.findViewById(R.id.module_four_col_2_item_col4);
			holder.col4_1 = (TkAutoTextView)convertView.findViewById(R.id.module_four_col_2_item_col4_1);
			holder.col1_head_tag=(TextView)convertView.findViewById(R.id.module_four_col_2_item_col1_head_tag);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}

		// Rows are recycled, so each cell is cleared to "-" first; any cell the listener leaves
		// alone shows a dash instead of the previous item's text.
		holder.col1_1.setText("-");
		holder.col1_2.setText("-");
		holder.col2.setText("-");
		holder.col3.setText("-");
		holder.col3_1.setText("-");
		holder.col4.setText("-");
		holder.col4_1.setText("-");
		holder.col1_1_tag.setText("-");
		holder.col1_head_tag.setText("-");

		if(mListener != null){
			mListener.onGetView(getItem(position), position, holder);
		}
		// The background is reapplied on every bind from the skin resources, so recycled rows also
		// get the drawable currently returned for this id.
		ViewCompat.setBackground(convertView, SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_selector_list_item_gray));
		return convertView;
	}

	public void setOnGetViewListener(OnGetViewListener l){
		mListener = l;
	}

	public static interface OnGetViewListener{
		public void onGetView(Object obj, int position, ViewHolder holder);
	}
}
