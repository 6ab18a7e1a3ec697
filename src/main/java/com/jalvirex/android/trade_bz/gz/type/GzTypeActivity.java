/*
 * Hosts a GzTypeFragment in fl_container under the product-type title, and hands the launching
 * intent's extras to the fragment as its arguments.
 */
package com.jalvirex.android.trade_bz.gz.type;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 国债逆回购品种（沪、深）列表页
 */
public class GzTypeActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_gz_type);
        GzTypeFragment fragment = new GzTypeFragment();
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
