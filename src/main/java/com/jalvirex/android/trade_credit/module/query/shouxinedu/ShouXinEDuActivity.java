/*
 * Hosts the shared query-list fragment for the credit-quota summary. It reuses a found fragment or
 * creates one, sets the key/value adapter and the quota presenter, titles it and calls `create()`.
 * No date selector is added, and the presenter for this screen reads no dates from the view.
 */
package com.jalvirex.android.trade_credit.module.query.shouxinedu;

import android.os.Bundle;

import com.jalvirex.android.trade_base.adapter.query.viewbuilder.KeyValueBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class ShouXinEDuActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        TradeQueryFragment<KeyValueBean, TradeQueryContract.IPresenter> fragment
                = (TradeQueryFragment<KeyValueBean, TradeQueryContract.IPresenter>) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }
        // Here the adapter is set before the presenter, the reverse of the two history screens;
        // both happen before `create()`.
        fragment.setAdapter(new ShouXinEDuAdapter(this));
        fragment.setPresenter(new ShouXinEDuPresenter());
        fragment.setTitle("授信额度查询").create();
        putFragment(fragment);
    }
}
