/*
 * Binds TwoWayItemBean rows to a list in which a fixed name and code column sits beside a
 * horizontally scrolling data area kept in step with a shared TwoWayHeadView. Each created row
 * registers its horizontal scroll view by weak reference. When the head view reports a scroll,
 * onScrollChanged moves every live row to the same offset. Row touches are forwarded to the head
 * view by TwoWayListTouch, whose click callback, like setOnItemClick, leads to itemClick.
 * mListType is fixed at construction and chooses how row cells are drawn and which screen a tap
 * opens, after an 800 ms double-tap guard and a bounds check.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.controller.StockCodeSearchActivityControllerT;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListMoreFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.util.IndexAdapterHelper;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.NDOTNOfferListFragment;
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

public class ListMoreQuickAdapter extends BaseQuickAdapter<TwoWayItemBean,ListMoreQuickAdapter.ListMoreViewHolder> implements TwoWayScrollView.OnScrollChangedListener
{
    private boolean isGlobalIndex = false;
    /**
     * Weak references let discarded rows be collected. CopyOnWriteArrayList lets onScrollChanged
     * remove cleared entries while iterating, because its iterator walks a snapshot.
     */
    private CopyOnWriteArrayList<WeakReference<TwoWayScrollView>> referenceList = new CopyOnWriteArrayList<>();
    private TwoWayListTouch twoWayListTouch;
    /**
     * Time of the last tap seen; it is updated on every tap, including rejected ones.
     */
    private long mLastClickTimeMills;
    private float mItemWidth;
    private IndexAdapterHelper indexAdapterHelper;
    private TwoWayHeadView mItemHeadView;
    /**
     * List type number supplied by the caller and compared against fixed values in
     * showItemViewData and itemClick.
     */
    private int mListType;
    /**
     * mItemHeadView must not be null: it is dereferenced right away to register this adapter, and
     * the same head view is later given to TwoWayListTouch and to every row.
     */
    public ListMoreQuickAdapter(int layoutResId, @Nullable Context data, int mListType, TwoWayHeadView mItemHeadView) {
        super(layoutResId, data);
        this.mListType = mListType;
        this.mItemHeadView = mItemHeadView;
        mItemHeadView.addOnScrollChangedListener(this);
        twoWayListTouch = new TwoWayListTouch(mItemHeadView, this);
    }

    private void isGloalIndex(int mListType) {
        switch (mListType){
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 3005:
            case 3006:
            case 3007:
            case 3008:
            case 3009:
                isGlobalIndex = true;
                indexAdapterHelper = IndexAdapterHelper.getInstance(mContext);
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(ListMoreViewHolder helper, TwoWayItemBean twoWayItemBean) {
        // A null bean leaves the holder's views as they were, so a recycled row keeps its previous
        // contents.
        if (twoWayItemBean != null){
            helper.mName.setText(twoWayItemBean.getName());
            // Type 71 rows show getMarket() directly followed by getCode(), with no separator;
            // every other type shows the code alone.
            if (twoWayItemBean.getType() == 71){
                helper.mCode.setText(twoWayItemBean.getMarket() + twoWayItemBean.getCode());
            }else {
                helper.mCode.setText(twoWayItemBean.getCode());
            }
            showItemViewData(twoWayItemBean, helper.twoWayItemView);

        }
    }

    private void showItemViewData(TwoWayItemBean twoWayItemBean,TwoWayItemView twoWayItemView) {
        if (twoWayItemView != null){
            // Some list types turn off bold for one column index: 2 for types 1002, 1003, 1004 and
            // 1019, and 1 for type 2002. Other types leave the view's bold settings untouched.
            switch (mListType){
                case 1002:
                case 1003:
                case 1004:
                case 1019:
                    twoWayItemView.setIndexTextIsBold(2,false);
                    break;
                case 2002:
                    twoWayItemView.setIndexTextIsBold(1,false);
                    break;
            }

            // Types 1008 and 10002 use setTextViewsInt with a last argument of 2 or 3, and every
            // other type uses setMoreTextViewsInt. All of them pass the head view's data size so
            // that row cells match the head columns.
            if (mListType == 1008){
                twoWayItemView.setTextViewsInt(twoWayItemBean.getItemDatas(), twoWayItemBean.getColorsInt(), mItemHeadView.getDataSize(), 2);
            }else if (mListType == 10002){
                twoWayItemView.setTextViewsInt(twoWayItemBean.getItemDatas(), twoWayItemBean.getColorsInt(), mItemHeadView.getDataSize(), 3);
            }else {
                twoWayItemView.setMoreTextViewsInt(twoWayItemBean.getItemDatas(), twoWayItemBean.getColorsInt(), mItemHeadView.getDataSize());
            }

        }
    }

    /**
     * Taps delivered by the base adapter go through the same guard and routing as taps coming from
     * TwoWayListTouch.
     */
    @Override
    public void setOnItemClick(View v, int position) {
        itemClick(position);
    }

    /**
     * 防重点
     *
     * @return true means current click is illegal
     */
    private boolean isFastDoubleClick() {
        // The lock is the StockCodeSearchActivityControllerT class object, so every adapter
        // instance contends for it, and so does any other code that synchronizes on that class,
        // although each adapter keeps its own timestamp.
        synchronized (StockCodeSearchActivityControllerT.class) {
            long timeInterval;
            long currentTimeMills = System.currentTimeMillis();
            timeInterval = currentTimeMills - mLastClickTimeMills;
            mLastClickTimeMills = currentTimeMills;
            // Example: taps at 1000 ms and 1500 ms give an interval of 500, so the second tap is
            // rejected; a third tap at 2400 ms gives 900 and passes. Because the stamp moves even
            // on rejection, a run of taps each under 800 ms apart is rejected after the first. A
            // negative interval, from a clock set back, passes.
            return 0L <= timeInterval && timeInterval < 800L;
        }
    }

    private void itemClick(int position) {
        //频繁点击和越界情况
        if (!isFastDoubleClick() && position >= 0 && position <= mData.size() - 1) {
            TwoWayItemBean twoWayItemBean = mData.get(position);
                switch (mListType) {
                    case 1002:
                    case 1003:
                    case 1004:
                        // For types 1002 to 1004, source type 2 opens a ListMoreFragment for the
                        // tapped plate. Any other source type opens the stock details screen with
                        // the whole list and the tapped index.
                        if (DataSource.getInstance().getSourceType() == 2) {
                            Intent intent = new Intent(mContext, OthersListShowInfoActivity.class);
                            intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                            intent.putExtra("isShowTitle", false);
                            intent.putExtra("title", twoWayItemBean.getName());
                            intent.putExtra("plate_code", twoWayItemBean.getCode());
                            // mListType is never 2002 inside this case, so serviceType is always
                            // 1013 here; the same expression in the 2002 case gives 2011.
                            intent.putExtra("serviceType", mListType != 2002 ? 1013 : 2011);
                            // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a
                            // Context that is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, StockDetailsFragmentsActivity.class);
                            intent.putExtra("StockListIndex", position);
                            intent.putParcelableArrayListExtra("StockList", (ArrayList) mData);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                        break;
                    case 2002:
                        Intent intent = new Intent(mContext, OthersListShowInfoActivity.class);
                        intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                        intent.putExtra("isShowTitle", false);
                        intent.putExtra("title", twoWayItemBean.getName());
                        intent.putExtra("plate_code", twoWayItemBean.getCode());
                        intent.putExtra("serviceType", mListType != 2002 ? 1013 : 2011);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    // Taps on these list types do nothing once they pass the guard.
                    case 3001:
                    case 3002:
                    case 3003:
                    case 3004:
                    case 3005:
                    case 3006:
                    case 3007:
                    case 3008:
                    case 3009:
                    case 8007:
                    case 20251:
                    case 20253:
                    case 20254:
                    case 20255:
                    case 20256:
                    case 20257:
                    case 20258:
                    case 20259:
                    case 20260:
                    case 20261:
                    case 20262:
                    case 20263:
                    case 20264:
                    case 20265:
                    case 20266:
                    case 20267:
                    case 20268:
                    case 20270:
                    case 20271:
                    case 20272:
                    case 20273:
                    case 20274:
                    case 20275:
                    case 20276:
                    case 20277:
                    case 20278:
                    case 20279:
                    case 20280:
                    case 20281:
                    case 20282:
                    case 20283:
                    case 20284:
                    case 20285:
                    case 20286:
                    case 20289:
                    case 20290:
                    case 20291:
                    case 20292:
                    case 20293:
                    case 20294:
                    case 20295:
                    case 20296:
                    case 20297:
                    case 20298:
                    case 20299:
                    case 20300:
                    case 20301:
                    case 20302:
                    case 20303:
                    case 20304:
                    case 20305:
                        break;
                    case 8008:
                        Intent quoteIntent = new Intent(mContext, OthersListShowInfoActivity.class);
                        quoteIntent.putExtra("fragmentPath", NDOTNOfferListFragment.class.getName());
                        quoteIntent.putExtra("StockListIndex", position);
                        // Here the list goes through the generic putExtra, unlike the
                        // putParcelableArrayListExtra used for the details screen.
                        quoteIntent.putExtra("StockList", (ArrayList) mData);
                        quoteIntent.putExtra("isShowTitle", false);
                        quoteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(quoteIntent);
                        break;
                    // Any type not listed opens stock details, as the 1002 to 1004 branch does
                    // when the source type is not 2.
                    default:
                        Intent intent2 = new Intent(mContext, StockDetailsFragmentsActivity.class);
                        intent2.putExtra("StockListIndex", position);
                        intent2.putParcelableArrayListExtra("StockList", (ArrayList) mData);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent2);
                        break;
                }
            }
    }

    @Override
    public ListMoreViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // setItemWidth must be called before rows are created: the width is read only here, so
        // later calls do not resize existing rows.
        ListMoreViewHolder viewHolder = new ListMoreViewHolder(getItemView(layoutResId, parent));
        viewHolder.twoWayItemView.setItemWidth(mItemWidth);
        //将滚动条添加进集合
        referenceList.add(new WeakReference<>(viewHolder.twoWayItemView.getHScrollView()));
        // Every row's scroll view is linked to the same head view that drives onScrollChanged.
        viewHolder.twoWayItemView.getHScrollView().setHeadView(mItemHeadView);
        // All rows share the one TwoWayListTouch, which receives the row view and a click helper
        // built from this holder.
        viewHolder.twoWayItemView.setOnTouchListener(twoWayListTouch, viewHolder.itemView , new InterceptScrollContainer.ItemClickHelper(viewHolder) {
        });
        return viewHolder;
    }

    public void setItemWidth(float mItemWidth) {
        this.mItemWidth = mItemWidth;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // l becomes both the stored X and the smooth-scroll target, so every live row lands on the
        // head view's horizontal offset; t is passed through unchanged.
        for (WeakReference<TwoWayScrollView> weakReference : referenceList) {
            TwoWayScrollView mScrollViewArg = weakReference.get();
            if (mScrollViewArg != null) {
                mScrollViewArg.setScrolledX(l);
                mScrollViewArg.smoothScrollTo(l, t);
            } else {
                //移除已被回收的滚动条引用
                referenceList.remove(weakReference);
            }

        }
    }

    static final class ListMoreViewHolder extends BaseViewHolder {

        View mLinearLayoutStock;
        TwoWayItemView twoWayItemView;
        TkAutoTextView mName;
        TextView mCode;
        ImageView mIconIv;

        /**
         * The layout passed as layoutResId must contain these ids with matching view types, or the
         * casts throw ClassCastException.
         */
        ListMoreViewHolder(View view) {
            super(view);
            mLinearLayoutStock = itemView.findViewById(R.id.activity_optional_item_stock_ll);
            twoWayItemView = (TwoWayItemView) itemView.findViewById(R.id.hq_fragment_optional_item_head_view);
            mName = (TkAutoTextView) itemView.findViewById(R.id.hq_fragment_optional_item_name);
            mCode = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_code);
            mIconIv = (ImageView) itemView.findViewById(R.id.module_three_col_1_item_col_img);
        }
    }

    /**
     * One instance is shared by all rows of an adapter; it holds that adapter and its head view.
     */
    private static class TwoWayListTouch implements TwoWayListTouchListener {

        private TwoWayHeadView itemHeadView;
        private ListMoreQuickAdapter listAdapter;

        TwoWayListTouch(TwoWayHeadView itemHeadView, ListMoreQuickAdapter listAdapter) {
            this.itemHeadView = itemHeadView;
            this.listAdapter = listAdapter;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every row touch also goes to the head view. Returning false leaves the event
            // unconsumed, so the row's own handling still runs.
            itemHeadView.onTouchEvent(event);
            return false;
        }

        /**
         * Routes a row click to itemClick, which applies the double-tap guard and the bounds
         * check.
         */
        @Override
        public void onClick(View v, int position) {
            if (listAdapter != null) {
                listAdapter.itemClick(position);
            }

        }

        /**
         * Long presses and per-item touch callbacks do nothing.
         */
        @Override
        public void onLongClick(View v, int position) {

        }

        @Override
        public void onItemTouch(View view, int position, MotionEvent event) {

        }
    }
}
