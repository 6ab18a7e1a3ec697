/*
 * Connects the pick-list screen's list and swipe-back layout to its GiveUpCodeSelectActivity: a
 * tapped row's position goes to the activity's onItemClick, and a swipe finishes the activity.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.invest_base.compatible.AbsBaseController;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

class GiveUpCodeSelectController extends AbsBaseController implements AdapterView.OnItemClickListener, SwipeBackLinearLayout.OnSwipeListener
{
    private GiveUpCodeSelectActivity mActivity = null;
    public GiveUpCodeSelectController(GiveUpCodeSelectActivity activity)
    {
        this.mActivity = activity;
    }

    @Override
    public void register(int method, View view)
    {
        // Unknown codes are ignored; each case casts the view, so the code and the view type must
        // match.
        switch (method)
        {
            case 7974916:
                ((ListView)view).setOnItemClickListener(this);
                break;
            case 4:
                ((SwipeBackLinearLayout)view).setOnSwipeListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        mActivity.onItemClick(position);
    }

    @Override
    public void onSwipe()
    {
        mActivity.finish();
    }
}
