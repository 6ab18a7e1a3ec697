/*
 * Hosts the subscription query fragment. It reuses the fragment that findFragment returns, or
 * otherwise creates one with a new presenter.
 */
package com.jalvirex.android.trade_offering.module.more.subscription;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class OfferingSubscriptionActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reusing a fragment that findFragment finds avoids building a second fragment and
        // presenter for this screen.
        OfferingSubscriptionFragment fragment = (OfferingSubscriptionFragment) findFragment();
        if (fragment == null) {
            fragment = OfferingSubscriptionFragment.newInstance(new OfferingSubsriptionPresenterImpl());
        }
        putFragment(fragment);
    }





}
