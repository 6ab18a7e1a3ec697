/*
 * Sets up the notify-message query screen. During onCreate, initData reuses the fragment that
 * findFragment returns, or makes a new TradeQueryFragment when there is none. It then gives that
 * fragment a new NotifyMessageQueryAdapter and a new NotifyMessageQueryPresenterImpl, sets a title
 * from a string resource and hands it to putFragment. initViews runs after that.
 */
package com.jalvirex.android.hksc.module.query.notify_message;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.NotifyMessageQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

/**
 * 通知单查询
 *
 */
public class NotifyMessageQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData()
    {
        super.initData();
        // The generic cast is unchecked because of type erasure, so a mismatched fragment type
        // would not fail on this line.
        TradeQueryFragment<NotifyMessageQueryBean, NotifyMessageQueryPresenterImpl> tradeQueryFragment = (TradeQueryFragment<NotifyMessageQueryBean, NotifyMessageQueryPresenterImpl>) findFragment();
        if(tradeQueryFragment == null) {
            tradeQueryFragment = TradeQueryFragment.newInstance();
        }
        tradeQueryFragment.setAdapter(new NotifyMessageQueryAdapter(this));
        tradeQueryFragment.setPresenter(new NotifyMessageQueryPresenterImpl());
        // The adapter and presenter are set before create() is chained onto setTitle.
        tradeQueryFragment.setTitle(getString(R.string.hksc_notify_message_query)).create();
        putFragment(tradeQueryFragment);

    }

    @Override
    protected void initViews()
    {
        super.initViews();
    }
}
