/*
 * Routes input on the collection screen to CollectActivity: back and edit clicks, tab taps on a
 * NavigateView and page changes on a ViewPager. Tabs and pages are kept in step both ways. A tab
 * tap sets the pager item, and a selected page sets the matching navigate item and then calls
 * changeShow with that same index.
 */
package com.jalvirex.investdtzq.controllers;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.thinkive.views.pulltorefreshs.NavigateView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BaseController;
import com.jalvirex.investdtzq.ui.activitys.CollectActivity;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;

public class CollectController extends BaseController implements View.OnClickListener, NavigateView.OnTabClickListener, ViewPager.OnPageChangeListener {

    private CollectActivity mContext;

    public CollectController(CollectActivity context) {
        super();
        mContext = context;
    }

    @Override
    public void register(int code, View view) {

        // The code decides which listener is attached. The view must be of the matching type,
        // ViewPager for 7974920 or NavigateView for 7974923, or the cast throws
        // ClassCastException; unknown codes are ignored.
        switch (code) {
            case 7974913:
                view.setOnClickListener(this);
                break;
            case 7974920:
                ((ViewPager) view).setOnPageChangeListener(this);
                break;
            case 7974923:
                ((NavigateView) view).setOnTabClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Both click branches run only when ClickCheckUtils.isSingleClick() returns true.
        if (ClickCheckUtils.isSingleClick()) {
            if (id == R.id.back) {
                mContext.finish();
            } else if (id == R.id.tv_activity_collect_compile) {
                mContext.compile();
            }
        }


    }

    @Override
    public void onTabClick(int tabIndex, String name) {
        // Tab index is passed straight through as the pager item, so tabs and pages must share the
        // same order.
        mContext.setViewPagerItem(tabIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pagerIndex) {
        // The navigate bar is updated before changeShow. A swipe to page 1 therefore highlights
        // tab 1 and then calls changeShow(1).
        mContext.setNavigateItem(pagerIndex);
        mContext.changeShow(pagerIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


}
