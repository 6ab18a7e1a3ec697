/*
 * Routes clicks on the new-share subscription page to its fragment. Views are registered through
 * register, and onClick picks the fragment handler by view id.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 新股申购页的点击：申购按钮、展开新股列表
 */
class NewSubscribeController extends AbsBaseController implements View.OnClickListener {

    private final NewSubscribeFragment mFragment;

    NewSubscribeController(NewSubscribeFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int eventType, View view) {
        // Only event type 7974913 attaches this click listener; a view registered under any other
        // type gets no handler.
        if (eventType == 7974913) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than the subscribe button and the list toggle do nothing.
        if (id == R.id.bu_subscribe) {
            mFragment.onClickBtnSubscribe();
        } else if (id == R.id.lin_spop_click) {
            mFragment.onClickSarrowsBlue();
        }
    }
}
