/*
 * Shows one dot per page of a ViewPager and lights the dot of the selected page. setViewPager
 * rebuilds the dots from the adapter's page count, attaches this view as the pager's page
 * listener, and paints the initial state. After that, onPageSelected repaints every dot on each
 * page change. The scroll callbacks are left empty, so the dots switch at once rather than
 * following the swipe.
 */
package com.jalvirex.investdtzq.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.investdtzq.R;

/**
 * ViewPager 的圆点指示器：每页一个点，当前页的点为亮色
 */
public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Dot width and height in pixels, because LayoutParams takes raw pixels; the same dot looks
     * smaller on denser screens.
     */
    private static final int DOT_SIZE = 20;
    private static final int DOT_MARGIN = 10;

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        // A pager with no adapter gets zero dots, and the later onPageSelected call then has
        // nothing to paint.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(DOT_SIZE, DOT_SIZE);
            params.setMargins(DOT_MARGIN, 0, DOT_MARGIN, 0);
            addView(dot, params);
        }
        // Removing before adding keeps a single registration when setViewPager is called again on
        // the same pager; otherwise each call would add another listener.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // The listener fires only on later changes, so the current page is highlighted here by
        // hand.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside 0..childCount-1 leaves every dot in the unselected drawable.
            getChildAt(i).setBackgroundResource(i == position
                    ? R.drawable.point_indicator_enable_true : R.drawable.point_indicator_enable_false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
