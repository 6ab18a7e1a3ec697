/*
 * Only sets the shared refresh-list layout with a date area through the navigation-bar base class;
 * it loads no data itself.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;

public class SubscribePaymentHistoryActivity extends AbsNavBarActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_common_refresh_list_date,true);
    }
}
