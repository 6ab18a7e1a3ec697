/*
 * Shows the credit-trading settings fragment under the navigation bar, titled as the settings
 * page.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.CreditSettingFragment;

/**
 * 信用交易设置页
 */
public class CreditSettingActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_setting);
        CreditSettingFragment fragment = new CreditSettingFragment();
        // The intent extras, which may be null, go on unchanged as the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
