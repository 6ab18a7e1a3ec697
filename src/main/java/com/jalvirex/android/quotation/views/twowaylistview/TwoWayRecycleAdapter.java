/*
 * Binds stock rows in a BaseQuickAdapter list, each with a name, a code and a TwoWayItemView of
 * per-column values and colors. The adapter registers itself as the head view's scroll listener
 * and copies every head scroll to all row scroll views it created, tracked through weak
 * references. Column widths, item width and bold settings are handed to each holder when it is
 * created, so they must be set before the rows are built. Touches on rows go to a shared
 * TwoWayListTouch, which passes them to the head view.
 */
package com.jalvirex.android.quotation.views.twowaylistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings( "ResultOfMethodCallIgnored" )
public class TwoWayRecycleAdapter
        extends BaseQuickAdapter< TwoWayItemBean , TwoWayRecycleAdapter.ListMoreViewHolder>
        implements TwoWayScrollView.OnScrollChangedListener {

    /**
     * Read only in createBaseViewHolder; changing it later does not reach existing holders.
     */
    private float                         mItemWidth;
    private boolean                       isAllTextNorBold         = false;
    /**
     * Maps a column index to whether its text is bold; handed to each new holder.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap< Integer , Boolean >  textBoldMap              = new HashMap<>();
    /**
     * Weak references let row scroll views of discarded holders be collected; cleared entries are
     * dropped during onScrollChanged. The copy-on-write list lets that removal happen while
     * iterating without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList< WeakReference< TwoWayScrollView > > referenceList = new CopyOnWriteArrayList<>();
    @SuppressLint( "UseSparseArrays" )
    private HashMap< Integer , Integer >  textDPWidths             = new HashMap<>();

    private TwoWayHeadView                mItemHeadView;
    private TwoWayListTouch               twoWayListTouch;

    public TwoWayRecycleAdapter( int layoutResId , @Nullable Context mContext , TwoWayHeadView itemHeadView ) {
        super(layoutResId , mContext);
        mItemHeadView = itemHeadView;
        // The adapter receives the head view's scroll events from construction onward.
        mItemHeadView.addOnScrollChangedListener(this);
        // One touch handler is shared by every row.
        twoWayListTouch = new TwoWayListTouch(itemHeadView , this);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(TwoWayRecycleAdapter.ListMoreViewHolder helper ,
            TwoWayItemBean item) {

        helper.mName.setText(item.getName());
        helper.mCode.setText(item.getCode());
        TwoWayItemView twoWayItemView = helper.twoWayItemView;

        this.showItemViewData(item , twoWayItemView);
    }

    private void showItemViewData( TwoWayItemBean item, TwoWayItemView twoWayItemView ) {
        // Skips column binding when the row layout has no view with the item-view id.
        if(twoWayItemView != null){
            // The column count comes from the head view, so each row shows as many columns as the
            // header.
            twoWayItemView.setTextViewsInt(item.getItemDatas() , item.getColorsInt() , mItemHeadView.getDataSize() , false);
        }
    }

    @Override
    public void setOnItemClick( View v , int position ) {
        itemClick( position );
    }

    private void itemClick( int position ) {


    }

    @Override
    public TwoWayRecycleAdapter.ListMoreViewHolder createBaseViewHolder( ViewGroup parent , int layoutResId ) {
        // All per-column settings are applied only here, once per holder, so setters called after
        // holders exist reach only holders created later.
        TwoWayRecycleAdapter.ListMoreViewHolder viewHolder = new TwoWayRecycleAdapter.ListMoreViewHolder(this.getItemView(layoutResId , parent));
        viewHolder.twoWayItemView.setItemWidth(mItemWidth);
        viewHolder.twoWayItemView.setIndexTextDPWidth(textDPWidths);
        viewHolder.twoWayItemView.setAllTextNorBold(isAllTextNorBold);
        viewHolder.twoWayItemView.setIndexTextIsBold(textBoldMap);
        // Tracks the new row's scroll view so onScrollChanged can move it with the head.
        referenceList.add(new WeakReference(viewHolder.twoWayItemView.getHScrollView()));
        viewHolder.twoWayItemView.getHScrollView().setHeadView(mItemHeadView);
        // Each row's touches go to the shared TwoWayListTouch, along with the row's root view.
        viewHolder.twoWayItemView.setOnTouchListener(twoWayListTouch, viewHolder.itemView,
                new InterceptScrollContainer.ItemClickHelper(viewHolder) {});

        return viewHolder;
    }

    /**
     * Like the other setters, this only affects holders created after the call.
     */
    public void setItemWidth(float mItemWidth) {
        this.mItemWidth = mItemWidth;
    }

    public void setIndexTextDPWidth(int index , int textDPWidth) {
        textDPWidths.put(index, textDPWidth);
    }

    public void setAllTextNorBold(boolean allTextNorBold) {
        isAllTextNorBold = allTextNorBold;
    }

    public void setIndexTextIsBold(int index , boolean isBold) {
        textBoldMap.put(index, isBold);
    }

    @Override
    public void onScrollChanged(int l , int t , int oldl , int oldt) {
        for (WeakReference<TwoWayScrollView> weakReference : referenceList) {
            TwoWayScrollView mScrollViewArg = weakReference.get();
            if (null != mScrollViewArg) {
                mScrollViewArg.setScrolledX(l);
                mScrollViewArg.smoothScrollTo(l, t);
            } else {
                // Removing while looping is allowed because the for-each iterates over a snapshot
                // of the copy-on-write list.
                referenceList.remove(weakReference);
            }
        }
    }

    /**
     * Looks up the row's views once, by id, when the holder is created.
     */
    final static class ListMoreViewHolder extends BaseViewHolder {
        View mLinearLayoutStock;
        TwoWayItemView twoWayItemView;
        TkAutoTextView mName;
        TextView       mCode;
        ImageView mIconIv;

        ListMoreViewHolder(View view) {
            super(view);
            mLinearLayoutStock = itemView.findViewById(R.id.activity_optional_item_stock_ll);
            twoWayItemView = (TwoWayItemView) itemView.findViewById(R.id.hq_fragment_optional_item_head_view);
            mName = itemView.findViewById(R.id.hq_fragment_optional_item_name);
            mCode = itemView.findViewById(R.id.hq_fragment_optional_item_code);
            mIconIv = itemView.findViewById(R.id.module_three_col_1_item_col_img);
        }

    }

    /**
     * Sends row touches to the head view, and row clicks to the adapter's itemClick.
     */
    private static class TwoWayListTouch implements TwoWayListTouchListener {
        private TwoWayHeadView itemHeadView;
        private TwoWayRecycleAdapter listAdapter;

        TwoWayListTouch( TwoWayHeadView itemHeadView , TwoWayRecycleAdapter listAdapter ){
            this.itemHeadView = itemHeadView;
            this.listAdapter = listAdapter;
        }

        @SuppressLint("ClickableViewAccessibility")

        @Override public boolean onTouch(View v , MotionEvent event) {
            // The head view handles the row's touch; since this adapter listens to the head's
            // scrolling, a resulting head scroll is copied to every row.
            itemHeadView.onTouchEvent( event );
            // Returning false leaves the event unconsumed, so the row's own touch handling still
            // runs.
            return false;
        }

        @Override public void onClick( View v , int position   ) {
            if(listAdapter != null) {
                listAdapter.itemClick(position );
            }
        }

        @Override public void onLongClick( View v , int position  ) {}

        @Override public void onItemTouch( View v , int position , MotionEvent event ) {}
    }
}
