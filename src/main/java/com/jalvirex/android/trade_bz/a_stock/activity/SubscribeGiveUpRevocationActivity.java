/*
 * Only sets the shared refresh-list layout through the navigation-bar base class; this class loads
 * no data and registers no listeners.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;

public class SubscribeGiveUpRevocationActivity extends AbsNavBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_common_refresh_list,true);
    }
}
