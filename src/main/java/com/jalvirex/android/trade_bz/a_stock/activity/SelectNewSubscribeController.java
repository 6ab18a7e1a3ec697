/*
 * Connects the subscribe filter screen's views to that activity. register picks the listener by
 * code: 4 attaches the swipe listener to a SwipeBackLinearLayout, and 7974916 attaches the
 * item-click listener to a ListView. Row clicks forward only the position, and a swipe finishes
 * the activity.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.invest_base.compatible.AbsBaseController;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

class SelectNewSubscribeController extends AbsBaseController implements AdapterView.OnItemClickListener,
        SwipeBackLinearLayout.OnSwipeListener {

    private SelectNewSubscribeActivity mActivity = null ;
    public SelectNewSubscribeController(SelectNewSubscribeActivity activity) {
        this.mActivity = activity ;
    }

    @Override
    public void register(int type, View view) {
        // Codes other than 4 and 7974916 are ignored. Each cast assumes the view matches its code,
        // so a wrong pairing throws ClassCastException.
        switch (type) {
            case 4:
                ((SwipeBackLinearLayout) view).setOnSwipeListener(this);
                break;
            case 7974916:
                ((ListView) view).setOnItemClickListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position is passed on; the row view and id are dropped.
        mActivity.onItemClick(position);
    }

    /**
     * 返回关闭页面
     */
    @Override
    public void onSwipe() {
        // setResult is not called first, so the caller receives RESULT_CANCELED.
        mActivity.finish();
    }
}
