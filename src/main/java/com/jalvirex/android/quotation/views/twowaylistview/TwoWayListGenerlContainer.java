/*
 * Provides the same stock rows for a RecyclerView, as a container plugged into
 * RecyclerListAdapter. It keeps the row list in itemData1s and, after each change, calls
 * notifyDataSetChanged on the RecyclerView.Adapter given to the constructor. newHolder inflates a
 * row and builds a TwoWayHolder, which links the row's scroll view to the shared TwoWayHeadView
 * once. bindView then fills name, code and columns and connects the touch listener, so
 * touchListener has to be set before a row's name area is clicked.
 */
package com.jalvirex.android.quotation.views.twowaylistview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class TwoWayListGenerlContainer extends RecyclerListAdapter.RecyclerGeneralContainer {
    private ArrayList< TwoWayItemBean > itemData1s = new ArrayList<>();
    private TwoWayHeadView itemHeadView;
    private TwoWayListTouchListener touchListener;
    /**
     * Notified after every data change; when null, changes are stored but nothing is redrawn.
     */
    private RecyclerView.Adapter adapter;

    public TwoWayListGenerlContainer( RecyclerView.Adapter adapter, TwoWayHeadView itemHeadView ) {
        this.itemHeadView = itemHeadView;
        this.adapter = adapter;
    }

    public TwoWayListGenerlContainer( RecyclerView.Adapter adapter, TwoWayHeadView itemHeadView,
            TwoWayListTouchListener touchListener ) {
        this.itemHeadView = itemHeadView;
        this.touchListener = touchListener;
        this.adapter = adapter;
    }

    public void setDataList( ArrayList< TwoWayItemBean > dataList ) {
        setDataList( dataList, false );
    }

    /**
     * Empty input is skipped unless isNeedZero is true: size 0 with false keeps the old rows, size
     * 0 with true clears them.
     */
    public void setDataList( ArrayList< TwoWayItemBean > dataList, boolean isNeedZero ) {
        if( dataList.size() != 0 || isNeedZero ) {
            if( itemData1s != null ) {
                itemData1s.clear();
                itemData1s.addAll( dataList );
            } else {
                itemData1s = new ArrayList<>();
                itemData1s.addAll( dataList );
            }
            if( adapter != null ) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Null or empty input changes nothing; otherwise items are added after the current rows.
     */
    public void appendData( ArrayList< TwoWayItemBean > itemData ) {
        if( itemData != null && itemData.size() != 0 ) {
            if( itemData1s != null ) {
                itemData1s.addAll( itemData );
            } else {
                itemData1s = new ArrayList<>();
                itemData1s.addAll( itemData );
            }
            if( adapter != null ) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Empties the rows without the empty-input rule of setDataList.
     */
    public void cleanList() {
        itemData1s.clear();
        if( adapter != null ) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Reports 0 whatever itemData1s holds.
        return 0;
    }

    public void notifyDataSetChanged( int position, @NonNull RecyclerView mRecyclerView ) {
        // Returns a holder only for a position currently laid out; for an off-screen position the
        // result is null and nothing is rebound.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(
                position );
        if( viewHolder != null && viewHolder instanceof TwoWayListGenerlContainer.TwoWayHolder ) {
            TwoWayListGenerlContainer.TwoWayHolder twoWayHolder =
                    (TwoWayListGenerlContainer.TwoWayHolder) viewHolder;
            bindView( twoWayHolder, position );
        }
    }

    @Override
    public RecyclerListAdapter.RecyclerGeneralHolder newHolder( ViewGroup parent, int viewType ) {
        // Inflating with the parent but attachToRoot false gives the row RecyclerView layout
        // params while leaving the attaching to the RecyclerView.
        return new TwoWayHolder( itemHeadView, LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.item_activity_all_futurelist_listview, parent, false ) );
    }

    /**
     * Left empty; clicks reach touchListener through the listeners set in bindView.
     */
    @Override
    public void onItemClickListener( View view, int position ) {

    }

    @Override
    public void bindView( RecyclerListAdapter.RecyclerGeneralHolder holder, int position ) {
        // The cast relies on every holder coming from newHolder.
        TwoWayHolder twoWayHolder = (TwoWayHolder) holder;
        twoWayHolder.nameTv.setText( itemData1s.get( position ).getName() );
        twoWayHolder.codeTv.setText( itemData1s.get( position ).getCode() );
        if( itemData1s.get( position ).getItemDatas() == null ) {
            twoWayHolder.twoWayItemView.setTextViews( itemData1s.get( position ), itemHeadView.getDataSize() );
        } else {
            twoWayHolder.twoWayItemView.setTextViews( itemData1s.get( position ), itemHeadView.getDataSize() );
        }
        // The row's root view and position are passed so the item view can report touches for this
        // row.
        twoWayHolder.twoWayItemView.setOnTouchListener( touchListener, twoWayHolder.getRootView(), position );
        // The lambda keeps the position from this bind, so the reported position only follows data
        // moves after the row is rebound.
        twoWayHolder.nameCodeLayout.setOnClickListener( v -> {
            touchListener.onClick( v, position );
        } );
    }

    public void setTouchListener( TwoWayListTouchListener touchListener ) {
        this.touchListener = touchListener;
    }

    /**
     * Holds a row's views and links its scroll view to the head view once, when the holder is
     * created.
     */
    public static class TwoWayHolder extends RecyclerListAdapter.RecyclerGeneralHolder {
        private TextView codeTv;
        private LinearLayout nameCodeLayout;
        private TkAutoTextView nameTv;
        private TwoWayItemView twoWayItemView;
        private TwoWayHeadView itemHeadView;


        public TwoWayHolder( TwoWayHeadView itemHeadView, View twoWayItemView ) {
            super( twoWayItemView );
            this.itemHeadView = itemHeadView;
            // Registering the scroll listener here rather than in bindView keeps it from being
            // added again on every rebind. initViews runs inside super(), before itemHeadView is set.
            itemHeadView.addOnScrollChangedListener(
                    new TwoWayListGenerlContainer.OnScrollChangedListenerImpl(
                            this.twoWayItemView.getHScrollView() ) );
            // Gives the row's scroll view the head view, which its scrollTo uses when no offset
            // has been recorded yet.
            this.twoWayItemView.getHScrollView().setHeadView( itemHeadView );
        }

        /**
         * These fields have no initializers, so the values set here during the super constructor
         * are not reset when TwoWayHolder's own field setup runs afterwards.
         */
        @Override
        public void initViews() {
            super.initViews();
            twoWayItemView = (TwoWayItemView) itemView.findViewById(
                    R.id.item_alllistactivity_itemView );
            nameCodeLayout = (LinearLayout) itemView.findViewById(
                    R.id.item_alllistactivity_nameLayout );
            nameTv = itemView.findViewById( R.id.hq_fragment_optional_item_name );
            codeTv = itemView.findViewById( R.id.hq_fragment_optional_item_code );
        }
    }


    /**
     * Mirrors one head-view scroll onto a single row's scroll view, recording the offset before
     * scrolling.
     */
    private static class OnScrollChangedListenerImpl
            implements TwoWayScrollView.OnScrollChangedListener {
        TwoWayScrollView mScrollViewArg;

        OnScrollChangedListenerImpl( TwoWayScrollView scrollViewer ) {
            mScrollViewArg = scrollViewer;
        }

        public void onScrollChanged( int l, int t, int oldl, int oldt ) {
            mScrollViewArg.setScrolledX( l );
            mScrollViewArg.smoothScrollTo( l, t );
        }


    }
}
