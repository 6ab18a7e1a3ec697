/*
 * Supplies a single sticky header for the order list. Position 0 counts as a header position,
 * every position reports a sticky header with tag 0, and the header is the column-title row sized
 * to the same width as the data rows.
 */
package com.jalvirex.android.trade_lightning.module.normal.today;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_lightning.module.normal.StickHeaderItemDecoration;

/**
 * 当日委托分组头设置接口
 *
 */

public class TodayEntrustItemDecoration implements StickHeaderItemDecoration.IStickerHeaderDecoration {

    @Override
    public boolean isHeaderPosition(int position) {
        return position == 0;
    }


    @Override
    public boolean hasStickHeader(int position) {
        return true;
    }

    @Override
    public int getHeaderViewTag(int position, RecyclerView recyclerView) {
        return 0;
    }

    @Override
    public View getHeaderView(int position, int headerViewTag, RecyclerView recyclerView) {
        // Inflates a new title view with a null parent on each call and gives it the shared list
        // width and a 40dp height.
        Context context = recyclerView.getContext();
        View headView = LayoutInflater.from(context).inflate(
                R.layout.trade_lightning_item_normal_today_entrust_title, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(TodayEntrustContract.TODAY_ENTRUST_LIST_WITH, (int) ScreenUtil.dpToPx(context, 40));
        headView.setLayoutParams(layoutParams);
        return headView;
    }

    @Override
    public void setHeaderView(int position, int headerViewTag, RecyclerView recyclerView, View headView) {
    }

    @Override
    public boolean isBeenDecorated(int lastDecoratedPosition, int nowDecoratingPosition) {
        return false;
    }
}
