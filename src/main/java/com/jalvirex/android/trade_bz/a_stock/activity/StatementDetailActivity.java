/*
 * Puts a StatementDetailFragment into fl_container and titles the screen with the statement_detail
 * string. The launching Intent's extras become the fragment's arguments. onCreate runs only
 * initData and then initViews.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.StatementDetailFragment;

public class StatementDetailActivity extends AbsNavBarActivity {

    private StatementDetailFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData creates mFragment, which initViews then adds, so this order matters.
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        // If creating the fragment or setting its arguments throws, the stack trace is printed and
        // mFragment is left as it was.
        try{
            mFragment = new StatementDetailFragment();
            mFragment.setArguments(getIntent().getExtras());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The fragment goes into the fl_container view of the current layout.
        addFragment(R.id.fl_container,mFragment);
        setTitleText(getString(R.string.statement_detail));
    }
}
