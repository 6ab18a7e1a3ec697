/*
 * Grid layout manager whose span sizes depend on the adapter's view types. Section heads (default
 * and first radio-group type) and plain list rows take the full width. Regular-grid and
 * function-grid cells take 4 spans, and every other type takes the full width. The adapter
 * reference can be null, in which case every position takes the full width. Each constructor
 * installs the lookup right after the super call.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class QuoteListGridManger extends GridLayoutManager {

    /**
     * Read on every span lookup, so replacing it through setAdapter takes effect on the next
     * layout pass.
     */
    private QuoteListAdapter adapter;

    public QuoteListGridManger(@Nullable QuoteListAdapter adapter, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.adapter = adapter;
        setSpanSizeLookup();
    }

    public QuoteListGridManger(@Nullable QuoteListAdapter adapter, Context context, int spanCount) {
        super(context, spanCount);
        this.adapter = adapter;
        setSpanSizeLookup();
    }

    public QuoteListGridManger(@Nullable QuoteListAdapter adapter, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.adapter = adapter;
        setSpanSizeLookup();
    }

    public void setAdapter(QuoteListAdapter adapter) {
        this.adapter = adapter;
    }

    private void setSpanSizeLookup() {
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The value read here is overwritten on every branch.
                int spanCount = getSpanCount();
                if (adapter == null) {
                    return getSpanCount();
                } else if (adapter.getItemViewType(position) == QuoteListAdapter.STICKINESS_DATA_TYPE_HEAD_DEF
                        || adapter.getItemViewType(position) == QuoteListAdapter.STICKINESS_DATA_TYPE_HEAD_RG
                        || adapter.getItemViewType(position) == QuoteListAdapter.STICKINESS_DATA_TYPE_LIST) {
                    spanCount = getSpanCount();
                } else if ( adapter.getItemViewType(position) == QuoteListAdapter.STICKINESS_DATA_TYPE_GRID
                        || adapter.getItemViewType(position) == QuoteListAdapter.STICKINESS_DATA_TYPE_FUNCTION_GRID ) {
                    // A fixed 4 spans, so the cells per row depend on the span count. Example:
                    // with 12 spans, grid cells sit 3 to a row while head rows still take all 12.
                    spanCount = 4;
                } else {
                    spanCount = getSpanCount();
                }
                return spanCount;
            }

            // Delegates unchanged to the default calculation, which derives group and index from
            // getSpanSize.
            @Override
            public int getSpanGroupIndex(int adapterPosition, int spanCount) {
                return super.getSpanGroupIndex(adapterPosition, spanCount);
            }

            @Override
            public int getSpanIndex(int position, int spanCount) {
                return super.getSpanIndex(position, spanCount);
            }
        });
    }

    /**
     * Turns off RecyclerView auto-measure for this manager.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    /**
     * Asks the layout to lay out 30 pixels of content beyond the visible area, so rows just off
     * screen are already bound when scrolling starts.
     */
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return 30;
    }
}
