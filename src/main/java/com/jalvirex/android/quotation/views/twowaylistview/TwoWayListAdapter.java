/*
 * Binds stock rows for a ListView: each row shows a name, a code and a horizontally scrolling
 * TwoWayItemView whose columns follow the shared TwoWayHeadView. Row data lives in itemData1s,
 * which setDataList replaces, appendData extends and cleanList empties, each followed by
 * notifyDataSetChanged. Each newly inflated row registers a listener on the head view, so
 * scrolling the head moves that row's scroll view to the same x offset. Clicks and touches go to
 * the TwoWayListTouchListener given to setTouchListener, which must be set before a row's name
 * area is clicked.
 */
package com.jalvirex.android.quotation.views.twowaylistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class TwoWayListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter's own list; setDataList and appendData add the caller's items into it instead of
     * keeping the caller's list.
     */
    private ArrayList< TwoWayItemBean > itemData1s = new ArrayList<>();
    private TwoWayHeadView itemHeadView;
    private TwoWayListTouchListener   touchListener;

    public void setItemHeadView( TwoWayHeadView itemHeadView ){
        this.itemHeadView = itemHeadView;
    }
    public TwoWayListAdapter( Context context , TwoWayHeadView itemHeadView ) {
        this.context = context;
        this.itemHeadView = itemHeadView;
    }

    public void setDataList( ArrayList< TwoWayItemBean > dataList ) {
        this.setDataList( dataList , false );
    }

    /**
     * An empty list is ignored unless isNeedZero is true, so old rows stay visible; with size 0
     * and true, the rows are cleared and getCount becomes 0.
     */
    public void setDataList( ArrayList< TwoWayItemBean > dataList , boolean isNeedZero  ) {
        if ( dataList.size() != 0 || isNeedZero  ) {
            if( itemData1s != null ){
                itemData1s.clear();
                itemData1s.addAll( dataList );
            }else {
                itemData1s = new ArrayList<>();
                itemData1s.addAll( dataList );
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty input is ignored and nothing is redrawn; otherwise the items go after the
     * current rows.
     */
    public void appendData( ArrayList< TwoWayItemBean > itemData ){
        if( itemData != null && itemData.size() != 0 ){
            if( itemData1s != null ){
                itemData1s.addAll( itemData );
            }else {
                itemData1s = new ArrayList<>();
                itemData1s.addAll( itemData );
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Clears the rows whatever the flag rules in setDataList say.
     */
    public void cleanList (){
        itemData1s.clear();
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return itemData1s.size();
    }

    @Override public Object getItem( int position ) {
        return itemData1s.get( position );
    }

    /**
     * Ids are positions, so they do not stay with an item when rows are inserted or removed.
     */
    @Override public long getItemId( int position ) {
        return position;
    }

    @SuppressLint( "InflateParams" ) @Override
    public View getView( final int position , View convertView , ViewGroup parent ) {
        Holder holder ;
        // Only a newly inflated row gets a head-view scroll listener; recycled rows reuse the
        // Holder from the tag, so each row view adds exactly one listener.
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from( context ).inflate( R.layout.item_activity_all_futurelist_listview , null );
            holder.itemView = (TwoWayItemView) convertView.findViewById( R.id.item_alllistactivity_itemView );
            holder.nameCodeLayout = convertView.findViewById( R.id.item_alllistactivity_nameLayout );
            holder.nameTv = convertView.findViewById( R.id.hq_fragment_optional_item_name );
            holder.codeTv = convertView.findViewById( R.id.hq_fragment_optional_item_code );
            itemHeadView.addOnScrollChangedListener(
                    new OnScrollChangedListenerImp( holder.itemView.getHScrollView() ) );
            // Gives the row's scroll view the head view, which its scrollTo falls back on when no
            // offset has been recorded yet.
            holder.itemView.getHScrollView().setHeadView( itemHeadView );
            convertView.setTag( holder );
        }else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameTv.setText( itemData1s.get( position ).getName() );
        holder.codeTv.setText( itemData1s.get( position ).getCode() );
        // Any exception during binding is printed, and the row is returned with only its name and
        // code set.
        try {
            if( itemData1s.get( position ).getItemDatas() == null ){
                // Both branches pass the whole bean and the head's column count.
                holder.itemView.setTextViews( itemData1s.get( position ) , itemHeadView.getDataSize() );
            }else{
                holder.itemView.setTextViews( itemData1s.get( position ) , itemHeadView.getDataSize() );
            }
            holder.itemView.setOnTouchListener( touchListener,convertView ,position );
            // The lambda keeps the position of this bind; the next getView for this row view
            // replaces it.
            holder.nameCodeLayout.setOnClickListener( v -> {
                touchListener.onClick( v, position );
            } );
        }catch ( Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 刷新指定位置的数据
     * @param position  the position to update
     * @param listView   the mListView
     */
    public void notifyDataSetChanged(int position,ListView listView) {
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        int visibleLastPosi = listView.getLastVisiblePosition();
        if(position >= visibleFirstPosi && position <= visibleLastPosi){
            // Child index is relative to the first visible row: first visible 10 and position 12
            // give child 2. Positions outside the visible range are skipped.
            View view = listView.getChildAt(position - visibleFirstPosi);
            // Passing the existing child makes getView take the recycled path and rebind that row
            // in place.
            getView(position, view, listView);
        }
    }


    public void setTouchListener( TwoWayListTouchListener listener ) {
        touchListener = listener;
    }

    /**
     * Caches a row's views so findViewById runs once per inflated row.
     */
    private static class Holder {
        TextView codeTv;
        TwoWayItemView itemView;
        View nameCodeLayout;
        TkAutoTextView nameTv;
    }

    /**
     * Mirrors one head-view scroll onto a single row's scroll view.
     */
    private static class OnScrollChangedListenerImp
            implements TwoWayScrollView.OnScrollChangedListener {
        TwoWayScrollView mScrollViewArg;

        OnScrollChangedListenerImp( TwoWayScrollView scrollViewer ) {
            mScrollViewArg = scrollViewer;
        }

        public void onScrollChanged( int l , int t , int oldl , int oldt ) {
            // Records l before scrolling so TwoWayScrollView.scrollTo treats l as the minimum
            // offset and uses it when asked to scroll to 0.
            mScrollViewArg.setScrolledX( l );
            mScrollViewArg.smoothScrollTo( l , t );
        }


    }
}
