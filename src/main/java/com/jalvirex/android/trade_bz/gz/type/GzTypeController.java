/*
 * Keeps a two-page selector in sync for IGzTypeView. Radio checks and pager page changes both end
 * in onPageSelect: the shen button maps to page 1, the hu button to page 0, and a swipe passes its
 * page index straight through. register attaches the matching listener by id.
 */
package com.jalvirex.android.trade_bz.gz.type;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.gz.AbsController;

public class GzTypeController extends AbsController<IGzTypeView> implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    public GzTypeController(IGzTypeView view) {
        super(view);
    }

    /**
     * 注册监听
     */
    @Override
    public void register(int id, View view) {
        if (view != null) {
            // Ids must match those GzTypeFragment.setListeners passes; the pager uses
            // addOnPageChangeListener, so other page listeners stay in place.
            if (id == 7974914) {
                ((RadioGroup) view).setOnCheckedChangeListener(this);
            } else if (id == 3) {
                ((ViewPager) view).addOnPageChangeListener(this);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Checked ids other than the two buttons are ignored.
        if (checkedId == R.id.rb_shen_type && getView() != null) {
            getView().onPageSelect(1);
        } else if (checkedId == R.id.rb_hu_type && getView() != null) {
            getView().onPageSelect(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // onPageSelect checks the matching radio button, which can fire onCheckedChanged and call
        // onPageSelect again with the same page.
        if (getView() != null) {
            getView().onPageSelect(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
