/*
 * Forwards view events to TransferBankActivity, which owns all the resulting behaviour. This class
 * keeps no state of its own beyond the activity reference.
 */
package com.jalvirex.android.trade_bz.a_stock.controll;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvirex.android.trade_bz.a_stock.activity.TransferBankActivity;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 银证转账的转入/转出页面：3 翻页时同步上方的左右选择并只让当前页 onResume，4 右滑返回
 */
public class BankActivityController extends AbsBaseController implements ViewPager.OnPageChangeListener,
        SwipeBackLinearLayout.OnSwipeListener {

    private final TransferBankActivity mActivity;

    public BankActivityController(TransferBankActivity activity) {
        mActivity = activity;
    }

    /**
     * The view is cast according to the event type, so callers must pass a ViewPager with 3 and a
     * SwipeBackLinearLayout with 4. Any other type is ignored.
     */
    @Override
    public void register(int eventType, View view) {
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
        // Runs once for each newly selected page, whether the change came from a swipe or from
        // code. It updates the selector before resuming that page's fragment.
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
