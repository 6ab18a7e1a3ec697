/*
 * Binds each AccountBean to one item_onekeycollection row: bank name, masked fund account,
 * main/son type text, currency name, and current and available balances formatted by
 * DataFormatUtil.formatDouble2.
 */
package com.jalvirex.android.trade_cash_sweep.module;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;

/**
 * 一键归集adapter
 */

public class OneKeyCollectionAdapter extends BaseRvAdapter<AccountBean> {


    public OneKeyCollectionAdapter(Context context) {
        super(context, R.layout.item_onekeycollection);
    }

    @Override
    protected void convert(ViewHolder viewHolder, AccountBean mainBean, int position) {
        viewHolder.setText(R.id.tv_bank_name, mainBean.getBank_name());
        // The fund account is passed through TradeTool.getAccountHide with 4 on each side before
        // display.
        viewHolder.setText(R.id.tv_fund_account, TradeTool.getAccountHide(4,mainBean.getFund_account(),4));
        viewHolder.setText(R.id.tv_main_flag, TradeTool.getType(mainBean.getMain_flag()));                   // 主账号还是子账号
        viewHolder.setText(R.id.tv_money_type_name, mainBean.getMoney_type_name());
        viewHolder.setText(R.id.tv_current_balance, DataFormatUtil.formatDouble2(mainBean.getCurrent_balance()));
        viewHolder.setText(R.id.tv_enable_balance, DataFormatUtil.formatDouble2(mainBean.getEnable_balance()));

    }
}
