/*
 * Router-addressable activity that hosts the public-issue main screen by creating a
 * PubIssueMainFragment in onCreate and passing it to putFragment.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_pubissue/main")
public class PubIssueMainActivity extends TradeBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PubIssueMainFragment fragment = PubIssueMainFragment.newInstance();
        putFragment(fragment);
    }
}
