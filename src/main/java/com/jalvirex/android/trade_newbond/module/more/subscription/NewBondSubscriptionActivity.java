package com.jalvirex.android.trade_newbond.module.more.subscription;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class NewBondSubscriptionActivity extends TradeBaseActivity{
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment already held by the activity is reused with a new presenter; a new one is
        // built only when none exists.
        NewBondSubscriptionFragment fragment = (NewBondSubscriptionFragment) findFragment();
        if (fragment == null){
            fragment = NewBondSubscriptionFragment.newInstance(new NewBondSubsriptionPresenterImpl());
        } else {
            fragment.setPresenter(new NewBondSubsriptionPresenterImpl());
        }
        putFragment(fragment);
    }
}
