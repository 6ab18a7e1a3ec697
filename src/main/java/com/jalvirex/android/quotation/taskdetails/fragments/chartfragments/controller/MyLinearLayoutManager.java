/*
 * Wraps LinearLayoutManager so that a layout pass throwing IndexOutOfBoundsException is caught and
 * only printed, and turns predictive item animations off.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 分时明细列表的布局管理器：明细数据由推送整体替换（replaceDataNotNotify）后才刷新，
 * 两者之间的一次布局可能遇到条目数不一致，此时跳过这次布局，等刷新后再排
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Without predictive animations, RecyclerView skips the pre-layout pass, which would
        // otherwise also run against the stale item count.
        return false;
    }
}
