/*
 * Shows collateral transfer in or out by placing a directly built RCollaterFragment in
 * fl_container under the transfer title.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RCollaterFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 担保品划转页（划入 / 划出）
 */
public class RCollaterTransferActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_r_collater_transfer);
        RCollaterFragment fragment = new RCollaterFragment();
        // The launching intent's extras become the fragment's arguments, so any transfer
        // parameters the caller set reach the fragment unchanged.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
