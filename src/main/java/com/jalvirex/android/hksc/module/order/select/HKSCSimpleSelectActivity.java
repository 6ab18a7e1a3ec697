/*
 * Hosts the generic selection screen by reading the item list, the preselected index and the title
 * from the launching Intent and handing them to HKSCSimpleSelectFragment.
 */
package com.jalvirex.android.hksc.module.order.select;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

import java.util.ArrayList;

/**
 * 功能描述: 通用选menu SelectActivity
 */
public class HKSCSimpleSelectActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HKSCSimpleSelectFragment fragment = (HKSCSimpleSelectFragment) findFragment();
        ArrayList<HKSCSimpleData> simpleDataList = getIntent().getParcelableArrayListExtra(HKSCSimpleSelectContract.KEY_SIMPLE_SELECT_DATA_LIST);
        // A missing index extra falls back to -1, which matches no row, so no item is shown as
        // selected.
        int selectedIndex = getIntent().getIntExtra(HKSCSimpleSelectContract.KEY_SIMPLE_SELECT_INDEX, -1);
        String title = getIntent().getStringExtra(HKSCSimpleSelectContract.KEY_SIMPLE_SELECT_TITLE);
        // A fragment already returned by findFragment is reused, and a new one is built from the
        // extras only when none exists.
        if (fragment == null) {
            fragment = HKSCSimpleSelectFragment.newFragment(simpleDataList, selectedIndex, title);
        }
        putFragment(fragment);
    }
}
