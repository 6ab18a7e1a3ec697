/*
 * Routed activity that hosts NewBondMainFragment, created with a new NewBondMainPresenter and put
 * in place by putFragment.
 */
package com.jalvirex.android.trade_newbond.module.main;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_newbond/main")
public class NewBondMainActivity extends TradeBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String accountType = "";
        Intent intent = getIntent();
        if (intent != null) {
            getIntent().getExtras();
        }
        // newInstance throws if given no presenter; the account type passed is the empty string
        // set above.
        NewBondMainFragment NewBondMainFragment = com.jalvirex.android.trade_newbond.module.main.NewBondMainFragment.newInstance(new NewBondMainPresenter(), accountType);
        putFragment(NewBondMainFragment);
    }

}
