/*
 * Hosts the voting trust query screen on the generic query fragment. initData reuses a fragment
 * from findFragment when one exists and otherwise creates one. It then attaches a new adapter and
 * presenter, sets the title and registers the fragment with putFragment. Unlike the trade calendar
 * screen, it adds no date selector, and its presenter sends no parameters.
 */
package com.jalvirex.android.hksc.module.query.voting_trust;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.VotingTrustQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class VotingTrustQueryActivity extends TradeBaseActivity {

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


        // The cast is unchecked; reused and new fragments are configured the same way below.
        TradeQueryFragment<VotingTrustQueryBean, VotingTrustQueryPresenterImpl> fragment =
                (TradeQueryFragment<VotingTrustQueryBean, VotingTrustQueryPresenterImpl>) findFragment();
        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new VotingTrustQueryAdapter(this));
        fragment.setPresenter(new VotingTrustQueryPresenterImpl());
        fragment.setTitle(getString(R.string.hksc_voting_trust_query)).create();
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
