/*
 * Scroll listener that copies the dx/dy of the RecyclerView it is attached to onto up to two other
 * RecyclerViews through scrollBy, keeping them vertically aligned. The fragment reference is
 * stored but not read here.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.NdoListListener;

import android.support.v7.widget.RecyclerView;

import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.NDOTTypeOfferListFragment;

/**
 * 当recycleview 上下滚动时，将另一个recycleview也同步滚动
 */

public class VerticalSynScrollChangedListener extends RecyclerView.OnScrollListener {

    RecyclerView mRecyclerViewOne;
    RecyclerView mRecyclerViewTwo;
    NDOTTypeOfferListFragment fragment;

    public VerticalSynScrollChangedListener(NDOTTypeOfferListFragment ndoTTypeOfferListFragment,
                                            RecyclerView recyclerViewone, RecyclerView recyclerViewtwo) {
        this.mRecyclerViewOne = recyclerViewone;
        this.mRecyclerViewTwo = recyclerViewtwo;
        this.fragment = ndoTTypeOfferListFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // No state triggers any action; all syncing happens in onScrolled.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Offsets are copied only while the source is dragging or settling. A target moved by
        // scrollBy stays idle, so if it carries this listener too, its own onScrolled does not
        // push the offset back to the source.
        if(mRecyclerViewOne != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE){
            mRecyclerViewOne.scrollBy(dx, dy);
        }
        if(mRecyclerViewTwo != null &&  recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE){
            mRecyclerViewTwo.scrollBy(dx, dy);
        }
    }
}
