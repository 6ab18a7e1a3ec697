/*
 * Decides whether a footer should show by estimating how many rows fit in the list's tallest
 * measured height, taking the first child's height as the row height. The result goes to a
 * listener. onMeasure only records heights; onLayout runs the check, and only when the adapter's
 * item count differs from the count seen at the previous check.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class OptionalListView extends ListView {

    private OptionalListViewFooterListener optionalListViewFooterListener;

    public OptionalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OptionalListView(Context context) {
        this(context, null);
    }

    public OptionalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Largest height spec size seen so far; it grows but never shrinks.
     */
    private int listViewHeight = 0;

    /**
     * -1 can't equal any adapter count, so the first layout with a listener always runs the check.
     */
    private int lastAdapterCount = -1;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (height > listViewHeight) {
            listViewHeight = height;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (null != optionalListViewFooterListener) {
            // Setting a listener requires an adapter to be set before layout, since getAdapter()
            // is read here directly.
            int currentAdapterCount = getAdapter().getCount();
            if (lastAdapterCount != currentAdapterCount) {
                if (currentAdapterCount > 0) {
                    View firstItemView = getChildAt(0);
                    // Both specs are UNSPECIFIED, so the row reports its natural height regardless
                    // of the list's width.
                    firstItemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                    int itemHeight = firstItemView.getMeasuredHeight();
                    if (itemHeight > 0) {
                        // E.g. listViewHeight 1000 and itemHeight 120 give 8 rows; 9 items then
                        // close the footer (8 >= 8), while 10 items show it (8 >= 9 fails).
                        int itemCount = listViewHeight / itemHeight;
                        if (itemCount >= getAdapter().getCount() - 1) {
                            optionalListViewFooterListener.closeFooter();
                        } else {
                            optionalListViewFooterListener.showFooter();
                        }
                    } else {
                        // A zero-height first row gives no estimate, so the footer is shown.
                        optionalListViewFooterListener.showFooter();
                    }
                } else {
                    optionalListViewFooterListener.closeFooter();
                }
                lastAdapterCount = currentAdapterCount;
            }
        }
    }

    public void setOptionalListViewFooterListener(OptionalListViewFooterListener listener) {
        this.optionalListViewFooterListener = listener;
    }

    public interface OptionalListViewFooterListener {

        /**
         * 显示底部视图
         */
        void showFooter();


        /**
         * 关闭底部视图
         */
        void closeFooter();

    }
}
