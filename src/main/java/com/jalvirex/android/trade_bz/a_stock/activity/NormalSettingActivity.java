/*
 * Shows the normal-trading settings fragment under the navigation bar, titled as the settings
 * page.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.NormalSettingFragment;

/**
 * 普通交易设置页
 */
public class NormalSettingActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_setting);
        NormalSettingFragment fragment = new NormalSettingFragment();
        // The intent extras, which may be null, go on unchanged as the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
