/*
 * Binds quote rows, each a name, a code and a horizontally scrolling TwoWayItemView, for a list
 * whose column header is a shared TwoWayHeadView. Every row's scroll view created here is
 * registered weakly, and the adapter listens to the header's scroll so it can push each new offset
 * to all registered rows, keeping the columns aligned. Touches on a row are handed to the header
 * through TwoWayListTouch, and a tap opens StockDetailsFragmentsActivity with the whole list and
 * the tapped index. setItemWidth must be called before rows are created, because the width is
 * applied only at creation.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.twowaylistview.InterceptScrollContainer;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayItemView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayListTouchListener;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayScrollView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class HsMainFundsQuickAdapter extends BaseQuickAdapter<TwoWayItemBean, HsMainFundsQuickAdapter.ViewHolder> implements TwoWayScrollView.OnScrollChangedListener {
    /**
     * Column width given to each new row; it stays 0 unless setItemWidth ran before the
     * RecyclerView created its holders.
     */
    private float mItemWidth;
    /**
     * Rows' scroll views, held weakly so recycled or discarded rows can be collected; the
     * copy-on-write list lets onScrollChanged remove cleared entries while iterating.
     */
    private CopyOnWriteArrayList<WeakReference<TwoWayScrollView>> referenceList = new CopyOnWriteArrayList<>();
    private TwoWayHeadView mItemHeadView;
    private TwoWayListTouch twoWayListTouch;

    /**
     * Registers this adapter as the header's scroll listener, so a header scroll reaches
     * onScrollChanged, and builds one touch helper that all rows share.
     */
    public HsMainFundsQuickAdapter(int layoutResId, @Nullable Context mContext, TwoWayHeadView itemHeadView) {
        super(layoutResId, mContext);
        mItemHeadView = itemHeadView;
        mItemHeadView.addOnScrollChangedListener(this);
        twoWayListTouch = new TwoWayListTouch(itemHeadView, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ViewHolder helper, TwoWayItemBean twoWayItemBean) {
        // Every bind rewrites name, code and column texts, so a recycled holder shows nothing left
        // over from its previous item.
        helper.mName.setText(twoWayItemBean.getName());
        // 类型71的代码前加上市场标识
        if (twoWayItemBean.getType() == 71) {
            helper.mCode.setText(twoWayItemBean.getMarket() + twoWayItemBean.getCode());
        } else {
            helper.mCode.setText(twoWayItemBean.getCode());
        }
        showItemViewData(twoWayItemBean, helper.twoWayItemView);
    }

    /**
     * A null item view is skipped, so a row layout without the scroll area still binds its name
     * and code.
     */
    private void showItemViewData(TwoWayItemBean twoWayItemBean, TwoWayItemView twoWayItemView) {
        if (twoWayItemView != null) {
            if (twoWayItemBean.getType() == 71) {
                // Only type 71 rows change the boldness of column index 2; other rows leave it as
                // the layout or earlier setting had it.
                twoWayItemView.setIndexTextIsBold(2, false);
            }
            // The header's data size is passed in, so each row fills as many cells as the header
            // has columns.
            twoWayItemView.setTextViewsInt(twoWayItemBean.getItemDatas(),
                    twoWayItemBean.getColorsInt(), mItemHeadView.getDataSize(), true);
        }
    }

    @Override
    public void setOnItemClick(View v, int position) {
        itemClick(position);
    }

    /**
     * @param position 点击item的位置
     */
    private void itemClick(int position) {
        // Rejects taps outside the current data, as can happen after the list was replaced; with 5
        // items, 0 to 4 pass and 5 or -1 return.
        if (position < 0 || position > mData.size() - 1) {
            return;
        }

        Intent intent = new Intent(mContext, StockDetailsFragmentsActivity.class);
        intent.putExtra("StockListIndex", position);
        // The raw cast expects mData to be an ArrayList; the detail screen gets the full list and
        // pages through it from StockListIndex.
        intent.putParcelableArrayListExtra("StockList", (ArrayList) mData);
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public ViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Runs once per created holder, not per bind, so width, scroll registration and touch
        // wiring happen once per row view.
        ViewHolder viewHolder = new ViewHolder(getItemView(layoutResId, parent));
        viewHolder.twoWayItemView.setItemWidth(mItemWidth);
        // Registering here is what lets header scrolls move this row; a row not in the list would
        // stay at its own offset.
        referenceList.add(new WeakReference<TwoWayScrollView>(
                viewHolder.twoWayItemView.getHScrollView()));
        viewHolder.twoWayItemView.getHScrollView().setHeadView(mItemHeadView);
        // An empty anonymous subclass of ItemClickHelper is made per row around this holder.
        viewHolder.twoWayItemView.setOnTouchListener(twoWayListTouch, viewHolder.itemView, new InterceptScrollContainer.ItemClickHelper(viewHolder) {
        });
        return viewHolder;
    }

    public void setItemWidth(float itemWidth) {
        mItemWidth = itemWidth;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The iterator walks a snapshot of the list, so removing an entry inside the loop does not
        // throw ConcurrentModificationException.
        for (WeakReference<TwoWayScrollView> weakReference : referenceList) {
            TwoWayScrollView mScrollViewArg = weakReference.get();
            if (mScrollViewArg != null) {
                // The target offset is recorded with setScrolledX before the smooth scroll starts;
                // for a header scroll to l=120, every live row gets 120 and then scrolls there.
                mScrollViewArg.setScrolledX(l);
                mScrollViewArg.smoothScrollTo(l, t);
            } else {
                // A reference whose row view was garbage-collected is dropped here, so the list
                // does not grow with dead entries.
                referenceList.remove(weakReference);
            }
        }
    }

    /**
     * Looks up each row's views once at creation; a missing id yields null, which showItemViewData
     * tolerates for the scroll area only.
     */
    static final class ViewHolder extends BaseViewHolder {
        View mLinearLayoutStock;
        TkAutoTextView mName;
        TextView mCode;
        TwoWayItemView twoWayItemView;
        ImageView mIconIv;

        ViewHolder(View view) {
            super(view);
            mLinearLayoutStock = itemView.findViewById(R.id.activity_optional_item_stock_ll);
            twoWayItemView = (TwoWayItemView) itemView.findViewById(R.id.hq_fragment_optional_item_head_view);
            mName = (TkAutoTextView) itemView.findViewById(R.id.hq_fragment_optional_item_name);
            mCode = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_code);
            mIconIv = (ImageView) itemView.findViewById(R.id.module_three_col_1_item_col_img);
        }
    }

    /**
     * Static nested class holding explicit references to the header and the adapter instead of
     * capturing the outer instance implicitly.
     */
    private static class TwoWayListTouch implements TwoWayListTouchListener {
        private TwoWayHeadView itemHeadView;
        private HsMainFundsQuickAdapter listAdapter;

        TwoWayListTouch(TwoWayHeadView itemHeadView, HsMainFundsQuickAdapter listAdapter) {
            this.itemHeadView = itemHeadView;
            this.listAdapter = listAdapter;
        }

        @Override
        public void onItemTouch(View itemView, int position, MotionEvent event) {

        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Each row touch is also fed to the header, so dragging a row drives the header, and
            // through onScrollChanged every other row.
            itemHeadView.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the row view still gets its normal
            // touch handling.
            return false;
        }

        @Override
        public void onClick(View view, int position) {
            if (listAdapter != null) {
                // Reuses itemClick, so taps through the touch helper get the same bounds check and
                // launch as setOnItemClick.
                listAdapter.itemClick(position);
            }
        }

        @Override
        public void onLongClick(View v, int position) {

        }
    }
}
