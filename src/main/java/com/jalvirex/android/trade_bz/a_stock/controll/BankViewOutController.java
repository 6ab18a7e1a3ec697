/*
 * Forwards clicks on the transfer-in-or-out page to TransferBankInOrOutFragment, choosing the
 * fragment method by view id.
 */
package com.jalvirex.android.trade_bz.a_stock.controll;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.TransferBankInOrOutFragment;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 转入或转出页面的点击：查余额、选银行、提交
 */
public class BankViewOutController extends AbsBaseController implements View.OnClickListener {

    private final TransferBankInOrOutFragment mFragment;

    public BankViewOutController(TransferBankInOrOutFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int eventType, View view) {
        // Only event type 7974913 is wired; a view registered under any other type gets no
        // listener.
        if (eventType == 7974913) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A click whose id matches none of the three branches does nothing.
        int id = v.getId();
        if (id == R.id.tv_bank_click_select) {
            mFragment.clickInSelectMoney();
        } else if (id == R.id.tv_bank_out_select) {
            mFragment.clickSelectBank();
        } else if (id == R.id.btn_bank_out_commit) {
            mFragment.clickOutCommit();
        }
    }
}
