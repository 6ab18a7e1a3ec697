/*
 * Corporate action trust query screen. On creation it looks for a query fragment that is already
 * attached and makes a new one if none is found. It then gives the fragment this module's row
 * adapter and list presenter, sets the title, builds it and puts it back on the activity.
 */
package com.jalvirex.android.hksc.module.query.corporate_action_trust;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.CorporateActionTrustQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class CorporateActionTrustQueryActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before initViews, so the fragment is configured and put before the base
        // view setup runs.
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        // The raw cast is why unchecked warnings are suppressed on this method. A null result,
        // when no fragment is attached yet, leads to a fresh instance.
        TradeQueryFragment<CorporateActionTrustQueryBean,CorporateActionTrustQueryPresenterImpl> fragment = (TradeQueryFragment) findFragment();
        if(fragment == null){
            fragment = TradeQueryFragment.newInstance();
        }
        // The adapter and presenter are replaced even on a reused fragment, so each creation wires
        // in new instances.
        fragment.setAdapter(new CorporateActionTrustQueryAdapter(this));
        fragment.setPresenter(new CorporateActionTrustQueryPresenterImpl());
        fragment.setTitle(getString(R.string.hksc_corporate_action_trust_query))
                .create();
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

}
