/*
 * Hosts the bank-transfer screen at its route. onCreate runs initData and then initViews. initData
 * reuses the fragment returned by findFragment if there is one, otherwise builds a new one from
 * the intent extras, and then puts it on screen.
 */
package com.jalvirex.android.trade_bank_transfer.module.transfer;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_banktransfer/main")
public class TransferMainActivity extends TradeBaseActivity {

    /**
     * Intent extra read by TransferMainFragment to pick the starting page: 0 is transfer-in and 1
     * is transfer-out.
     */
    public static final String FRAGMENT_PAGE_INDEX = "fragment_page_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        TransferMainFragment fragment = (TransferMainFragment) findFragment();
        if (fragment == null) {
            fragment = TransferMainFragment.newInstance(getIntent().getExtras());
        }
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
