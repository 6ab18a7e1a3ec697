/*
 * Hosts a GzReverseFragment in fl_container under the reverse-repo title, and passes the launching
 * intent's extras to the fragment as its arguments.
 */
package com.jalvirex.android.trade_bz.gz.reverse;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 国债逆回购页
 */
public class GzReverseActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_gz_reverse);
        GzReverseFragment fragment = new GzReverseFragment();
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
