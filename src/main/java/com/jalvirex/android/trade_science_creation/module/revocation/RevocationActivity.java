package com.jalvirex.android.trade_science_creation.module.revocation;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

public class RevocationActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
    
    @Override
    protected void initViews() {
        super.initViews();
        // A fragment the base activity already holds is reused with a new presenter. A new one is
        // created, with the intent extras as arguments, only when none exists.
        KCRevocationFragment fragment = (KCRevocationFragment) findFragment();
        if(fragment == null) {
            fragment = KCRevocationFragment.newInstance(getIntent().getExtras());
        } else {
            fragment.setPresenter(new RevocationPresenter());
        }
        // KCRevocationFragment looks for this title wrapper in initViews to set up its refresh
        // icon.
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "撤单"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        putFragment(fragment);
    }
}
