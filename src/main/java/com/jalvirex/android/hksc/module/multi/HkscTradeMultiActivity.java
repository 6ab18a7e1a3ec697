/*
 * Activity that hosts a single HkscMultiFragment and passes the launching intent's extras to it as
 * arguments. It first looks for a fragment already stored under its fixed tag and creates one only
 * when none is found.
 */
package com.jalvirex.android.hksc.module.multi;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_hksc/main")
public class HkscTradeMultiActivity extends TradeBaseActivity {

    /**
     * Tag used both to find an existing fragment and to store the new one.
     */
    private static final String TAG = "trade.hksc.fragment_multi";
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
        HkscMultiFragment multiFragment = (HkscMultiFragment) findFragment(TAG);
        if (null == multiFragment) {
            multiFragment = HkscMultiFragment.newInstance(getIntent().getExtras());
        }

        putFragment(TAG, multiFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
