/*
 * Debt query screen, built like the other query screens. It finds or creates the query fragment,
 * gives it a debt adapter and presenter, sets the title, builds it and puts it back on the
 * activity.
 */
package com.jalvirex.android.hksc.module.query.debt;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.DebtQueryBean;
import com.jalvirex.android.hksc.module.query.fund_detail.DebtQueryAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class DebtQueryActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        // Unlike the corporate action screen, this calls the base initData before configuring the
        // fragment.
        super.initData();
        TradeQueryFragment<DebtQueryBean,DebtQueryPresenterImpl> fragment = (TradeQueryFragment) findFragment();
        if(fragment == null){
            fragment = TradeQueryFragment.newInstance();
        }
        // DebtQueryAdapter comes from the fund_detail package, not from this debt package.
        fragment.setAdapter(new DebtQueryAdapter(this));
        fragment.setPresenter(new DebtQueryPresenterImpl());
        fragment.setTitle(getString(R.string.hksc_debt_query))
                .create();
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
