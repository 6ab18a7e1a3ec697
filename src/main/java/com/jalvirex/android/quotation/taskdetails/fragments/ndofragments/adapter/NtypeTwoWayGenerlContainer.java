/*
 * Container behind a RecyclerListAdapter that renders TwoWayItemBean rows, each with a name, a
 * code and a horizontally scrollable TwoWayItemView whose columns follow a shared TwoWayHeadView.
 * Data is replaced or appended in itemData1s, and the adapter given through setAdapter is
 * notified. Rows pass touches to the head view and clicks to itemClick. itemClick opens
 * StockDetailsFragmentsActivity with the whole list, the clicked index, and the market, code and
 * type of the bean set by setNdoBean. Each holder listens to the head view's scrolling so its row
 * scrolls to the same x.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayItemView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayListTouchListener;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayScrollView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class NtypeTwoWayGenerlContainer extends RecyclerListAdapter.RecyclerGeneralContainer {
    /**
     * Backing list for getCount and bindView; it is also sent whole to the detail screen on a
     * click.
     */
    private ArrayList<TwoWayItemBean> itemData1s = new ArrayList<>();

    private Context mContext;
    private TwoWayListTouchListener touchListener;
    private float itemWidth;

    /**
     * With this overload an empty list is ignored, so the current rows stay visible.
     */
    public void setDataList(ArrayList<TwoWayItemBean> tempAllDate) {
        setDataList(tempAllDate, false);
    }

    public void setDataList(ArrayList<TwoWayItemBean> tempAllDate, boolean isNeedZero) {
        // With isNeedZero true an empty list still replaces the rows and clears the display;
        // otherwise size 0 leaves the data unchanged. Elements are copied into itemData1s, so
        // later changes to tempAllDate do not show until the next call.
        if (tempAllDate.size() != 0 || isNeedZero) {
            if (itemData1s != null) {
                itemData1s.clear();
                itemData1s.addAll(tempAllDate);
            } else {
                itemData1s = new ArrayList<>();
                itemData1s.addAll(tempAllDate);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void appendData(ArrayList<TwoWayItemBean> itemData) {
        // Null or empty input returns without touching the data or notifying the adapter.
        if (itemData == null || itemData.size() == 0) {
            return;
        }
        if (itemData1s != null) {
            itemData1s.addAll(itemData);

        } else {
            itemData1s = new ArrayList<>();
            itemData1s.addAll(itemData);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void cleanList() {
        itemData1s.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private RecyclerView.Adapter adapter;
    private TwoWayHeadView itemHeadView;

    public NtypeTwoWayGenerlContainer(TwoWayHeadView itemHeadView, Context context) {
        this.mContext = context;
        this.itemHeadView = itemHeadView;
        // One listener instance is shared by all rows; it holds the head view and this container
        // so row events can reach both.
        this.touchListener = new TwoWayListTouch(itemHeadView, this);
    }

    private static class TwoWayListTouch implements TwoWayListTouchListener {

        private TwoWayHeadView itemHeadView;
        private NtypeTwoWayGenerlContainer container;

        public TwoWayListTouch(TwoWayHeadView itemHeadView, NtypeTwoWayGenerlContainer container) {
            this.itemHeadView = itemHeadView;
            this.container = container;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Each touch is forwarded to the head view, and false is returned so the row still
            // handles the event itself, for example as a click.
            itemHeadView.onTouchEvent(motionEvent);
            return false;
        }

        @Override
        public void onLongClick(View view, int pos) {
        }

        @Override
        public void onClick(View view, int pos) {
            container.itemClick(pos);
        }

        @Override
        public void onItemTouch(View view, int pos, MotionEvent ev) {
        }
    }


    //刷新某一个数据
    public void notifyDataSetChanged(int position, @NonNull RecyclerView mRecyclerView) {
        // Rebinds one row in place without an adapter notification. If that row is off screen no
        // holder is found and nothing happens; it picks up the new data when it is bound again.
        RecyclerView.ViewHolder mViewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (mViewHolder != null) {
            if (mViewHolder instanceof TwoWayHolder) {
                TwoWayHolder twoWayHolder = (TwoWayHolder) mViewHolder;
                bindView(twoWayHolder, position);
            }
        }
    }

    @Override
    public int getCount() {
        return itemData1s.size();
    }

    @Override
    public void bindView(RecyclerListAdapter.RecyclerGeneralHolder holder, final int position) {
        final TwoWayHolder twoWayHolder = (TwoWayHolder) holder;
        TwoWayItemBean twoWayItemBean = itemData1s.get(position);
        twoWayHolder.nameTv.setText(twoWayItemBean.getName());
        twoWayHolder.codeTv.setText(twoWayItemBean.getCode());
        twoWayHolder.twoWayItemView.setItemWidth(itemWidth);
        twoWayHolder.twoWayItemView.setAllTextNorBold(true);
        // The column count comes from the head view so each row's cells line up with the head.
        twoWayHolder.twoWayItemView.setTextViewsInt(twoWayItemBean, itemHeadView.getDataSize());
        twoWayHolder.twoWayItemView.setOnTouchListener(touchListener, twoWayHolder.getRootView(), position);
        // Clicks on the row root and on the item view both go through touchListener, which calls
        // itemClick with this position.
        twoWayHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                touchListener.onClick(v, position);
            }
        });
    }

    @Override
    public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ndo_ntype_twoway_recycleview, parent, false);
        return new TwoWayHolder(itemHeadView, view);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        itemClick(position);
    }

    private void itemClick(int position) {
        Intent intent = new Intent(mContext, StockDetailsFragmentsActivity.class);
        intent.putExtra("StockListIndex", position);
        // The full list plus the index let the detail screen start at the tapped stock. Without a
        // bean from setNdoBean, the three Ndo extras are empty strings.
        intent.putParcelableArrayListExtra("StockList", itemData1s);
        intent.putExtra("NdoMarket", mNdoBean == null ? "" : mNdoBean.getMarket());
        intent.putExtra("NdoCode", mNdoBean == null ? "" : mNdoBean.getCode());
        intent.putExtra("NdoType", mNdoBean == null ? "" : mNdoBean.getType());
        // NEW_TASK lets startActivity work even when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    public void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    public static class TwoWayHolder extends RecyclerListAdapter.RecyclerGeneralHolder {
        private TwoWayItemView twoWayItemView;
        private TkAutoTextView nameTv;
        private TextView codeTv;
        private TwoWayHeadView itemHeadView;


        public TwoWayHolder(TwoWayHeadView itemHeadView, View itemView) {
            super(itemView);
            this.itemHeadView = itemHeadView;
            // Each holder adds a listener to the head view so its horizontal scroll view follows
            // the head's x offset. The row's scroll view is also given the head view.
            this.itemHeadView.addOnScrollChangedListener(new OnScrollChangedListenerImpl(twoWayItemView.getHScrollView()));//头信息和item信息同步
            twoWayItemView.getHScrollView().setHeadView(itemHeadView);
        }

        @Override
        public void initViews() {
            super.initViews();
            twoWayItemView = rootView.findViewById(R.id.item_ndo_ntype_twoway_twiv);
            nameTv = rootView.findViewById(R.id.item_ndo_ntype_twoway_name_tv);
            codeTv = rootView.findViewById(R.id.item_ndo_ntype_twoway_code_tv);
        }
    }

    private static class OnScrollChangedListenerImpl implements TwoWayScrollView.OnScrollChangedListener {

        TwoWayScrollView mScrollViewArg;

        OnScrollChangedListenerImpl(TwoWayScrollView scrollViewarg) {
            mScrollViewArg = scrollViewarg;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Records the x offset on the row's scroll view and then smooth-scrolls it to the
            // head's position.
            mScrollViewArg.setScrolledX(l);
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    private BasicStockBean mNdoBean;

    public void setNdoBean(BasicStockBean mNdoBean) {
        this.mNdoBean = mNdoBean;
    }
}
