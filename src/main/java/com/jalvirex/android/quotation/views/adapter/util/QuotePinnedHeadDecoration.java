/*
 * Specializes the pinned group header for BaseQuickAdapter lists. The position sent to the click
 * listener has the adapter's header layouts subtracted, so it indexes the data list. The Builder's
 * create() builds this subclass.
 */
package com.jalvirex.android.quotation.views.adapter.util;

import android.support.v7.widget.RecyclerView;

import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;

/**
 * 行情列表（QuoteListAdapter）的吸顶分组头：点击回调里的 position 是分组头在 adapter.getData() 中的下标
 */
public class QuotePinnedHeadDecoration extends PinnedHeaderItemDecoration {

    private QuotePinnedHeadDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected int toCallbackPosition(RecyclerView.Adapter adapter, int adapterPosition) {
        if (adapter instanceof BaseQuickAdapter) {
            // For example, with one header layout, a group header at adapter position 5 is
            // reported as 4, its index in getData(). Adapters of other types get the position
            // unchanged.
            return adapterPosition - ((BaseQuickAdapter) adapter).getHeaderLayoutCount();
        }
        return adapterPosition;
    }

    /**
     * Passes its own type to the generic parent, so chained setters return this Builder and
     * create() gives a QuotePinnedHeadDecoration.
     */
    public static class Builder extends PinnedHeaderItemDecoration.Builder<Builder> {

        public Builder(int headerType) {
            super(headerType);
        }

        @Override
        public QuotePinnedHeadDecoration create() {
            return new QuotePinnedHeadDecoration(this);
        }
    }
}
