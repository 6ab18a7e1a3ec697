/*
 * Opens a single TradeQueryFragment with the quota query title, a list adapter and a presenter;
 * after super.onCreate, initData sets up the fragment and initViews runs next.
 */
package com.jalvirex.android.hksc.module.query.limit;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.LimitQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class LimitQueryActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reuses the fragment findFragment returns, for example one restored after recreation, and
        // creates one only when it is null. A new adapter and presenter are attached in both
        // cases.
        TradeQueryFragment<LimitQueryBean, LimitQueryPresenterImpl> fragment = (TradeQueryFragment<LimitQueryBean, LimitQueryPresenterImpl>) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new LimitQueryAdapter(this));
        fragment.setPresenter(new LimitQueryPresenterImpl());
        fragment.setTitle(getString(R.string.hksc_limit_query)).create();
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
