/*
 * Binds a list of row objects to a ListView using a four-column row layout whose first column
 * holds two text cells. Each row is inflated once and its five cells are cached in a ViewHolder
 * stored as the view tag. On each bind the cells are reset to "-", the OnGetViewListener fills
 * them from the item, and the skin background is reapplied.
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
public class FourColList1Adapter extends BaseAdapter {

	private Context mContext = null;
	/**
	 * Must be non-null, because getCount and getItem use it without a check; its size and order
	 * define the rows.
	 */
	private ArrayList mDataList = null;
	private LayoutInflater mInflater = null;
	private OnGetViewListener mListener = null;

	/**
	 * col1_1 and col1_2 are looked up by hq_fragment_optional_item ids rather than module_four_col
	 * ones, so the row layout must define those ids or the casts receive null.
	 */
	public class ViewHolder{
		public TkAutoTextView col1_1;
		public TextView col1_2;
		public TextView col2;
		public TkAutoTextView col3;
		public TkAutoTextView col4;
	}

	public FourColList1Adapter(Context context, ArrayList list){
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
		// Position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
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

		// Clearing first means a recycled row never keeps the previous item's values in cells the
		// listener does not write.
		holder.col1_1.setText("-");
		holder.col1_2.setText("-");
		holder.col2.setText("-");
		holder.col3.setText("-");
		holder.col4.setText("-");
		if(mListener != null){
			mListener.onGetView(getItem(position), position, holder);
		}
		// Reapplied on every bind, so reused rows pick up whatever drawable the skin resources
		// currently return.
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
