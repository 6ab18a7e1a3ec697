/*
 * Forwards every click on views registered with event type 7974913 to the "more" fragment, passing
 * the raw view id.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.view.View;

import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * "更多"页各项的点击，按控件id交给页面
 */
class NewSubscribeMoreController extends AbsBaseController implements View.OnClickListener {

    private final NewSubscribeMoreFragment mFragment;

    NewSubscribeMoreController(NewSubscribeMoreFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int eventType, View view) {
        if (eventType == 7974913) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // No id filtering happens here, so onClickItem decides what each id means and must ignore
        // ids it does not know.
        mFragment.onClickItem(v.getId());
    }
}
