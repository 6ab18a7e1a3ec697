/*
 * Connects the history entrust/trade activity's pager and swipe-back layout to the activity. A
 * settled page change updates the top selector and resumes only that page's fragment. A swipe is
 * handed to the activity's own onSwipe.
 */
package com.jalvirex.android.trade_bz.a_stock.controll;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvirex.android.trade_bz.a_stock.activity.HistoryEntrustOrTradeActivity;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 历史委托/历史成交页面：3 翻页时同步上方的左右选择并只让当前页 onResume，4 右滑返回
 */
public class HistoryActivityController extends AbsBaseController implements ViewPager.OnPageChangeListener,
        SwipeBackLinearLayout.OnSwipeListener {

    private final HistoryEntrustOrTradeActivity mActivity;

    public HistoryActivityController(HistoryEntrustOrTradeActivity activity) {
        mActivity = activity;
    }

    @Override
    public void register(int eventType, View view) {
        // Type 3 expects a ViewPager and adds a listener next to any it already has. Type 4
        // expects a SwipeBackLinearLayout and sets its swipe listener. A view of the wrong class
        // makes the cast throw, and other types are ignored.
        switch (eventType) {
            case 3:
                ((ViewPager) view).addOnPageChangeListener(this);
                break;
            case 4:
                ((SwipeBackLinearLayout) view).setOnSwipeListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Runs for every settled page change, including changes made with setCurrentItem, so the
        // selector follows the pager however the page changed.
        mActivity.setCheckItem(position);
        mActivity.notifyFragmentIsResume(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSwipe() {
        mActivity.onSwipe();
    }
}
