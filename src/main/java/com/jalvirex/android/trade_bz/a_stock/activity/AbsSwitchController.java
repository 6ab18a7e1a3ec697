/*
 * Routes the shell's UI events back to its AbsSwitchActivity. register wires a view to this object
 * by code, and onClick and onCheckedChanged pick the activity hook to call by view id or button
 * id.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.trade_bz.R;

class AbsSwitchController extends ListenerControllerAdapter implements View.OnClickListener,RadioGroup.OnCheckedChangeListener
{
    public static final int ON_CHECK_CHANGE = 16777217;

    private AbsSwitchActivity mActivity;

    public AbsSwitchController(AbsSwitchActivity activity)
    {
        this.mActivity = activity;
    }

    @Override
    public void register(int method, View view)
    {
        // Codes other than the two below are ignored; for ON_CHECK_CHANGE the view must be a
        // RadioGroup or the cast throws.
        switch (method)
        {
            case 7974913:
                view.setOnClickListener(this);
            break;
            case ON_CHECK_CHANGE:
                ((RadioGroup)view).setOnCheckedChangeListener(this);
            break;
        }
    }

    @Override
    public void onClick(View view)
    {
        int resId = view.getId();
        if (resId == R.id.btn_back)
        {
            mActivity.onBackEvent();
        }
        else if (resId == R.id.btn_logout)
        {
            mActivity.onLogouBtEvent();
        }
        else if (resId == R.id.im_right)
        {
            mActivity.onLogouImEvent();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // A checkedId of -1, as when the group is cleared, matches neither branch and is ignored.
        if (checkedId == R.id.rb_left)
        {
            mActivity.onSelectLeft();
        }
        else if (checkedId == R.id.rb_right)
        {
            mActivity.onSelectRight();
        }
    }
}
