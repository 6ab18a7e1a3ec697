/*
 * Hosts MineFragment as the whole screen, with no logic of its own.
 */
package com.jalvirex.investdtzq.ui.activitys;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.ui.fragments.MineFragment;

public class MeActivity extends BasesActivity {

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_me;
    }

    @Override
    protected void initViews() {
        // The fragment is added into fl_me as soon as the views are set up; it owns all data and
        // listeners.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_me, new MineFragment()).commit();
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
    }
}
