/*
 * Routes input on the information screen to InfoActivity. A back click calls onBackPressed, a
 * ViewPager page change selects the matching NavigateView tab, and a tab tap moves the ViewPager.
 * mContext is held as a plain Context, but every handler casts it to InfoActivity, so it must be
 * one.
 */
package com.jalvirex.investdtzq.controllers;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.thinkive.views.pulltorefreshs.NavigateView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BaseController;
import com.jalvirex.investdtzq.ui.activitys.InfoActivity;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;

public class InformationController extends BaseController implements View.OnClickListener,ViewPager.OnPageChangeListener, NavigateView.OnTabClickListener {

    private Context mContext;

    public InformationController(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void register(int code, View view) {

        // The code picks the listener: a click listener for 7974913, a page-change listener for a
        // ViewPager under 7974920, and a tab listener for a NavigateView under 7974923. Mismatched
        // view types throw on the cast.
        switch (code) {
            case 7974913:
                view.setOnClickListener(this);
                break;
            case 7974920:
                ((ViewPager)view).setOnPageChangeListener(this);
                break;
            case 7974923:
                ((NavigateView)view).setOnTabClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The back action runs only when ClickCheckUtils.isSingleClick() returns true.
        if (ClickCheckUtils.isSingleClick()) {
            if (id == R.id.back) {
                ((InfoActivity) mContext).onBackPressed();
            }
        }


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page index and tab index are used interchangeably, so both must list items in the same
     * order.
     */
    @Override
    public void onPageSelected(int position) {
        ((InfoActivity)mContext).setNavigateItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabClick(int tabIndex, String name) {
        ((InfoActivity)mContext).setViewPagerItem(tabIndex);
    }
}
