/*
 * A ListView that, after each layout, estimates how many rows fit and tells a listener to show or
 * close a footer. The height comes from the largest height measure spec seen, and the row height
 * from measuring the adapter's first view without constraints. If every row except one fits, or
 * there are no rows, or the row measures zero, the footer is closed.
 */
package com.jalvirex.investdtzq.push.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class OptinalListView extends ListView {

    /**
     * Largest height spec size seen so far; it only grows, so a later smaller spec does not shrink
     * the estimate.
     */
    private int listviewHeight = 0;

    public interface OptinalListViewFooterListener {
        void showFooter();
        void closeFooter();
    }

    private OptinalListViewFooterListener optinalListViewFooterListener;

    public OptinalListView(Context context) {
        super(context);
    }

    public OptinalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptinalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(MeasureSpec.getSize(heightMeasureSpec)>listviewHeight) {
            listviewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(getAdapter().getCount()>0) {
            View listitem = getAdapter().getView(0, null, this);
            // Passing 0 for both specs means UNSPECIFIED with size 0, so the row reports its
            // natural height.
            listitem.measure(0, 0);
            int itemHeight = listitem.getMeasuredHeight();
            if(itemHeight>0) {
                // Example: a 1000 px list with 100 px rows gives 10; with 11 or fewer items the
                // footer closes, and with 12 or more it shows.
                int showFooterCount = listviewHeight/itemHeight;
                if(showFooterCount>=getAdapter().getCount()-1) {
                    if(optinalListViewFooterListener!=null) {
                        optinalListViewFooterListener.closeFooter();
                    }
                } else {
                    if(optinalListViewFooterListener!=null) {
                        optinalListViewFooterListener.showFooter();
                    }
                }
            } else if(optinalListViewFooterListener!=null) {
                optinalListViewFooterListener.closeFooter();
            }
        }else {
            if(optinalListViewFooterListener!=null) {
                optinalListViewFooterListener.closeFooter();
            }
        }
    }

    public void setOptinalListViewFooterListener(OptinalListViewFooterListener optinalListViewFooterListener) {
        this.optinalListViewFooterListener = optinalListViewFooterListener;
    }
}
