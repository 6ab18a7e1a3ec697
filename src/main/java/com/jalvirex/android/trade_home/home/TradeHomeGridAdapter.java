/*
 * Binds home config items into a grid of tiles showing a name, an icon, an optional description
 * and a divider. It also answers page id lookups, so one tile can be found and redrawn on its own.
 * notifyItemByPageId chains getPositionByPageId into a single item change notification.
 */
package com.jalvirex.android.trade_home.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_gate.tool.HomeConfigItem;

public class TradeHomeGridAdapter extends BaseRvAdapter<HomeConfigItem> implements ISpanDescription {

    /**
     * 构造函数
     */
    public TradeHomeGridAdapter(Context context) {
        super(context, R.layout.th_item_grid);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HomeConfigItem homeConfigItem, int position) {
        View llDecoration = viewHolder.getView(R.id.line);
        // The last item hides its divider line and the others show it. Both branches set
        // visibility because views are recycled.
        if(homeConfigItem.isLastItem()) {
            llDecoration.setVisibility(View.GONE);
        } else {
            llDecoration.setVisibility(View.VISIBLE);
        }
        viewHolder.setText(R.id.tv_name, homeConfigItem.getName())
                .setImageResource(R.id.iv_icon, homeConfigItem.getImageRes());

        TextView TvDescription = (TextView) viewHolder.getView(R.id.tv_description);
        // The description is shown only when non-empty. Otherwise it is hidden, so a recycled view
        // does not keep old text visible.
        if(!TextUtils.isEmpty(homeConfigItem.getDescription())) {
            TvDescription.setVisibility(View.VISIBLE);
            TvDescription.setText(homeConfigItem.getDescription());
        } else {
            TvDescription.setVisibility(View.GONE);
        }

    }

    @Override
    public HomeConfigItem getItemByPageId(String pageId) {
        HomeConfigItem homeConfigItem = null;
        if(getDataList()== null || pageId== null) return null;

        // The loop does not stop at a match, so with duplicate page ids the last matching item is
        // returned. Null is returned when none match.
        for(HomeConfigItem item :getDataList()) {
            if(pageId.equals(item.getPageId())) {
                homeConfigItem = item;
            }
        }
        return homeConfigItem;
    }

    @Override
    public int getPositionByPageId(String pageId) {
        int position = -1;
        if( pageId== null) return position;

        // With duplicate page ids the last index wins. No match leaves -1.
        for(int i= 0; i< getDataList().size(); i++) {
            HomeConfigItem item = getDataList().get(i);
            if(pageId.equals(item.getPageId())) {
                position = i;
            }
        }
        return position;
    }

    @Override
    public void notifyItemByPageId(String pageId) {
        // When no item matches, -1 is passed on to notifyItemChanged.
        notifyItemChanged(getPositionByPageId(pageId));
    }

}
