/*
 * Routes the give-up screen's input back to SubscribeGiveUpActivity. register attaches this object
 * as a click or swipe listener according to the type code passed with each view, and each callback
 * forwards to a handler on the activity.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.invest_base.compatible.AbsBaseController;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

class SubscribeGiveUpController extends AbsBaseController
        implements View.OnClickListener,SwipeBackLinearLayout.OnSwipeListener
{

    private final SubscribeGiveUpActivity mActivity ;

    public SubscribeGiveUpController(SubscribeGiveUpActivity activity)
    {
        mActivity = activity;
    }
    @Override
    public void register(int types, View v) {
        switch (types)
        {
            // Type 7974913 attaches a click listener; type codes other than this one and 4
            // register nothing.
            case 7974913:
                v.setOnClickListener(this);
                break;


            // Type 4 casts the view to SwipeBackLinearLayout, so only that view type may be passed
            // with this code.
            case 4:
                ((SwipeBackLinearLayout)v).setOnSwipeListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Clicks from views other than the code field and the submit button are ignored.
        if (vId == R.id.tv_subscribe_code) {
            mActivity.onSelectStockCode();
        } else if (vId == R.id.btn_submit) {
            mActivity.onClickSubmit();
        }
    }

    @Override
    public void onSwipe() {
        mActivity.finish();
    }

}
