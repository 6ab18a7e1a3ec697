/*
 * A HorizontalScrollView without scrollbar or overscroll that reports its scrolling in two ways:
 * to registered OnScrollChangedListeners through a ScrollViewObserver, and to a
 * LeftRightStateListener as offset, end and start events. It remembers a scrolled x offset, set by
 * setScrolledX, and overrides scrollTo so that a request for 0 or for a smaller x keeps that
 * offset. When no offset has been recorded, a request for 0 falls back to the head view's scroll
 * x. onTouchEvent lets the base class scroll but reports the event as not consumed.
 */
package com.jalvirex.android.quotation.views.twowaylistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

public class TwoWayScrollView extends HorizontalScrollView {
    /**
     * maxX keeps the largest l seen in onScrollChanged and tempX the last one; both start at -1.
     */
    int maxX = -1;
    int tempX = -1;
    private TwoWayHeadView mHeadView;
    private ScrollViewObserver mScrollViewObserver;
    private Context context;
    /**
     * The offset scrollTo keeps; written by setScrolledX from scroll listeners and from the
     * observer.
     */
    private int mScrollX;
    private LeftRightStateListener stateListener;
    public TwoWayScrollView( Context context) {
        this(context,null);
    }

    public TwoWayScrollView( Context context, AttributeSet attrs ) {
        this(context,attrs,0);
    }

    public TwoWayScrollView( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        this.context = context;
        setHorizontalScrollBarEnabled( false );
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        /**
         * 构造观察者模式
         */
        mScrollViewObserver = new ScrollViewObserver( this );

    }
    /**
     * Observers are notified before the state listener, so observer-side offsets are already
     * recorded when start or end is reported.
     */
    @Override protected void onScrollChanged( int l , int t , int oldl , int oldt ) {
        tempX = l;
        if(tempX > maxX){
            maxX = tempX;
        }
        if(mScrollViewObserver != null){
            mScrollViewObserver.notifyOnScrollChanged(l , t , oldl , oldt);
        }
        if(stateListener != null) {
            stateListener.onScroll(l,getWidth());
            // End is reported when the single child fits within scrollX plus width: child 1000
            // wide, view 400, scrollX 600 gives 1000 <= 1000.
            if (getChildAt(0).getMeasuredWidth() <= getScrollX() + getWidth()){
               stateListener.isEnd();
            }

            // When the content is no wider than the view, both isEnd and isStart can fire in one
            // call.
            if (getScrollX() == 0){
                stateListener.isStart();
            }
        }
    }

    public void setStateListener(LeftRightStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * 对外添加观察者
     */
    public void addOnScrollChangedListener( OnScrollChangedListener mOnScrollChangedListener ) {
        mScrollViewObserver.addOnScrollChangedListener( mOnScrollChangedListener );
    }

    /**
     * 对外删除观察者
     */
    public void removeOnScrollChangedListener( OnScrollChangedListener mOnScrollChangedListener ) {
        mScrollViewObserver.removeOnScrollChangedListener( mOnScrollChangedListener );
    }

    public void setHeadView( TwoWayHeadView headView ) {
        mHeadView = headView;
    }

    @SuppressLint( "ClickableViewAccessibility" ) @Override public boolean onTouchEvent( MotionEvent ev ) {
        // The base class still scrolls on drags; returning false reports the event as not
        // consumed, so parents can handle it as well.
        super.onTouchEvent( ev );
        return false;
    }

    public void setScrolledX( int scrollX ) {
        mScrollX = scrollX;
    }

    /**
     * With mScrollX 150, scrollTo(0, y) and scrollTo(100, y) both go to 150, and scrollTo(200, y)
     * goes to 200.
     */
    @Override public void scrollTo( int x , int y ) {
        if ( x == 0 ) {
            if ( mHeadView != null && mScrollX == 0 ) {
                // 还没有记录滚动值时，使用表头的滚动位置
                super.scrollTo( mHeadView.getHeadScrollX() , y );
            } else {
                // 直接管源头,如果接收的是0，就用滚动过的X值
                super.scrollTo( mScrollX , y );
            }
        } else {
            // 取较大的滚动值
            if ( mScrollX > x ) {
                super.scrollTo( mScrollX , y );
            } else {
                super.scrollTo( x , y );
            }
        }
    }

    @Override protected void onSizeChanged( int w , int h , int oldw , int oldh ) {
        super.onSizeChanged( w , h , oldw , oldh );

    }

    /**
     * Listeners are kept in a plain list, so duplicates are allowed and all are called in the
     * order they were added.
     */
    public static class ScrollViewObserver {
        ArrayList<OnScrollChangedListener> mList = new ArrayList<>();
        TwoWayScrollView twoWayScrollView;
        ScrollViewObserver( TwoWayScrollView twoWayScrollView ) {
            this.twoWayScrollView = twoWayScrollView;
        }

        void addOnScrollChangedListener( OnScrollChangedListener onScrollListener ) {
            mList.add( onScrollListener );
        }

        void removeOnScrollChangedListener( OnScrollChangedListener onScrollListener ) {
            mList.remove( onScrollListener );
        }

        void notifyOnScrollChanged( int l , int t , int oldl , int oldt ) {
            if( mList == null || mList.size() == 0 ) {
                return;
            } else {
                for( int i = 0 ; i < mList.size() ; i++ ) {
                    if( mList.get( i ) != null ) {
                        // Only a non-zero l is recorded, so after scrolling back to the left edge
                        // mScrollX keeps its previous value.
                        if(l != 0){
                            this.twoWayScrollView.setScrolledX( l );
                        }
                        mList.get( i ).onScrollChanged( l , t , oldl , oldt );
                    }
                }
            }
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged( int l , int t , int oldl , int oldt );

    }

    /**
     * Called from onScrollChanged with the scroll x and view width, plus isStart at offset 0 and
     * isEnd when the content's right edge is visible.
     */
    public interface LeftRightStateListener {
        void isEnd();
        void isStart();
        void onScroll(int scrollX, int scrollXWidth);
    }
}
