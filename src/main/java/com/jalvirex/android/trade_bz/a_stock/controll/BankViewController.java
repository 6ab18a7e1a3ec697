/*
 * Routes the bank transfer page's events to TransferBankFragment. register attaches a listener
 * according to the event type. Clicks are then dispatched by view id, and radio changes pass the
 * checked id straight on. The controller keeps no state besides the fragment, so what each click
 * does is decided in the fragment.
 */
package com.jalvirex.android.trade_bz.a_stock.controll;

import android.view.View;
import android.widget.RadioGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.TransferBankFragment;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 银证转账页面：7974913 点击，4975 转入/转出切换
 */
public class BankViewController extends AbsBaseController implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private final TransferBankFragment mFragment;

    public BankViewController(TransferBankFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int eventType, View view) {
        // Type 7974913 attaches a click listener and 4975 a checked-change listener. Other types
        // are ignored. Under 4975 the view must be a RadioGroup, or the cast throws.
        switch (eventType) {
            case 7974913:
                view.setOnClickListener(this);
                break;
            case 4975:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // An id that matches none of these branches does nothing.
        int id = v.getId();
        if (id == R.id.tv_bank_click_select) {
            mFragment.clickInSelectMoney();
        } else if (id == R.id.lin_pop_click_in) {
            mFragment.clickInSelectBnak();
        } else if (id == R.id.lin_pop_click_out) {
            mFragment.clickOutSelectBank();
        } else if (id == R.id.btn_in_commit_transfer) {
            mFragment.clickInCommit();
        } else if (id == R.id.btn_bank_out_commit) {
            mFragment.clickOutCommit();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mFragment.onClickRbtn(checkedId);
    }
}
