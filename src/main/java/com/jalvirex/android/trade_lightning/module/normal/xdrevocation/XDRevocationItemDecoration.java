/*
 * Tells StickHeaderItemDecoration how to draw a sticky header for the revocation list. Only
 * position 0 counts as a header, every position reports that it has a sticky header, and all
 * positions share header tag 0. The header itself is a newly inflated title row, sized to the list
 * width and 40dp high.
 */
package com.jalvirex.android.trade_lightning.module.normal.xdrevocation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_lightning.module.normal.StickHeaderItemDecoration;

public class XDRevocationItemDecoration implements StickHeaderItemDecoration.IStickerHeaderDecoration {

    @Override
    public boolean isHeaderPosition(int position) {
        // Only the first adapter position is treated as a header row.
        if (position == 0) {
            return true;
        }  else {
            return false;
        }
    }

    @Override
    public boolean hasStickHeader(int position) {
        return true;
    }

    @Override
    public int getHeaderViewTag(int position, RecyclerView recyclerView) {
        // One tag for every position means the decoration always treats the header as the same
        // single kind.
        return 0;
    }

    @Override
    public View getHeaderView(int position, int headerViewTag, RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        // Inflating with a null parent leaves the view without layout params, which is why they
        // are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.trade_lightning_item_normal_xd_revocation_title, null);
        // give the header a fixed list width and a 40dp height
        ViewGroup.LayoutParams lap = new ViewGroup.LayoutParams(XDRevocationContract.REVOCATION_LIST_WITH, (int) ScreenUtil.dpToPx(context, 40.0F));
        view.setLayoutParams(lap);
        return view;
    }

    /**
     * Left empty, so the header keeps the content it had when it was inflated.
     */
    @Override
    public void setHeaderView(int position, int headerViewTag, RecyclerView recyclerView, View headerView) {
    }

    /**
     * Never reports a position as already decorated.
     */
    @Override
    public boolean isBeenDecorated(int lastDecoratedPosition, int nowDecoratingPosition) {
        return false;
    }
}
