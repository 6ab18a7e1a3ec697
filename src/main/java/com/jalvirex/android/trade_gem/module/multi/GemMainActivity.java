/*
 * Hosts the GEM trading screen. It reads the launch extras and stores their "account_type" in the
 * shared GemQueryRepository singleton, which QueryListFragment later reads to choose its function
 * numbers. It then reuses or creates the GemMainFragment and puts it under a fixed tag.
 */
package com.jalvirex.android.trade_gem.module.multi;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.InvestNewBaseActivity;
import com.jalvirex.android.trade_gem.data.source.GemQueryRepository;

@Route(path = "/trade_gem/main")
public class GemMainActivity extends InvestNewBaseActivity {
    private static final String TAG = "trade.stock_gem.fragment_multi";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The "A" default only applies when the key is absent; when there are no extras at
            // all, the repository's account type is left as it was.
            String accountType = bundle.getString("account_type", "A");
            GemQueryRepository.getInstance().setAccountType(accountType);
        }

        // Looking the fragment up by TAG first lets a fragment restored by the system be reused
        // instead of stacking a second copy.
        GemMainFragment fragment = (GemMainFragment) findFragment(TAG);

        if (fragment == null) {
            fragment = GemMainFragment.newInstance(bundle);
        }

        putFragment(TAG, fragment);
    }
}
