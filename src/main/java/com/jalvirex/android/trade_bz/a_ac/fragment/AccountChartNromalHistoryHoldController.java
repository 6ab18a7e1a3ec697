/*
 * Routes clicks from the history holding fragment's start-date, end-date and query views to the
 * matching fragment methods. Views are attached through register: only code 7974913 sets this
 * object as the click listener, and every other code is ignored.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 历史持仓控制器
 */

class AccountChartNromalHistoryHoldController extends AbsBaseController implements View.OnClickListener
{
    public static final int ON_ACTION_CLICK = 7974933;
    private AccountChartNormalHistoryHoldFragment mFragment;

    AccountChartNromalHistoryHoldController(AccountChartNormalHistoryHoldFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public void register(int code, View view)
    {
        switch (code)
        {
            case 7974913:
                // 设置点击事件
                view.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dispatch goes by view id, so one listener serves all three views; a click on any other
        // id does nothing.
        int resId = v.getId();
        if (resId == R.id.lin_select_data_start)
        {
            // 点击开始日期
            mFragment.onClickBeginDate();
        }
        else if (resId == R.id.lin_select_data_end)
        {
            // 点击结束日期
            mFragment.onClickEndDate();
        }
        else if (resId == R.id.tv_select_data)
        {
            // 点击查询按钮
            mFragment.onClickSelectDate();
        }
    }
}
