/*
 * Renders a row of home config items as cells that are each a third of the screen wide, showing a
 * name, an image and an optional description badge. It also lets callers find an item or its
 * position by page id and refresh that item. The lookups scan the list taken from getDataList when
 * the adapter was built.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_gate.tool.HomeConfigItem;
import com.jalvirex.android.trade_home.home.ISpanDescription;

import java.util.List;

public class PubIssueTopAdapter extends BaseRvAdapter<HomeConfigItem> implements ISpanDescription {
	private final List<HomeConfigItem> mDataList;

	public PubIssueTopAdapter(Context context){
		super(context, R.layout.item_pub_issue_top);
		mDataList = getDataList();
	}
	@Override
	protected void convert(ViewHolder viewHolder, HomeConfigItem homeConfigItem, int position) {
		CharSequence description = homeConfigItem.getDescription();
		// The badge is shown only for a non-empty description; an empty or null one leaves the
		// badge view as it is.
		if (!TextUtils.isEmpty(description)){
			TextView number = viewHolder.getView(R.id.tv_item_ns_bond_top_tip);
			number.setVisibility(View.VISIBLE);
			number.setText(description);
		}
		// each item takes a third of the screen width
		View view = viewHolder.getView(R.id.root_view);
		// The cast requires the root view's parent to be a RelativeLayout; any other parent throws
		// ClassCastException.
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)view.getLayoutParams();
		DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		// On a screen 1080 pixels wide each cell is 360 pixels; integer division drops any
		// remainder, so 1081 also gives 360.
		param.width = width/3;
		view.setLayoutParams(param);
		viewHolder.setText(R.id.tv_item_ns_bond_top_title, homeConfigItem.getName())
				  .setImageResource(R.id.iv_item_ns_bond_top, homeConfigItem.getImageRes());
	}

	@Override
	public HomeConfigItem getItemByPageId(String pageId) {
		HomeConfigItem item = null;
		if (mDataList != null){
			// The loop does not stop at a match, so with duplicate page ids the last match is
			// returned; null is returned when nothing matches or the list is null.
			for (HomeConfigItem homeConfigItem : mDataList){
				// Each stored item must have a non-null page id, since equals is called on it.
				if (homeConfigItem.getPageId().equals(pageId)){
					item = homeConfigItem;
				}
			}
		}
		return item;
	}

	@Override
	public int getPositionByPageId(String pageId) {
		// -1 is returned when the list is null or no id matches; a non-null pageId is required
		// because equals is called on it.
		int positon = -1;
		if (mDataList != null){
			for (int i=0; i<mDataList.size(); i++){
				if (pageId.equals(mDataList.get(i).getPageId())){
					positon = i;
				}
			}
		}
		return positon;
	}

	@Override
	public void notifyItemByPageId(String pageId) {
		int position = getPositionByPageId(pageId);
		// With duplicate page ids, only the last matching position is refreshed.
		notifyItemChanged(position);
	}
}
