/*
 * Binds each bank account to one row of item_a_bank_transfer_select, filling the account field and
 * then the name field.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;

/**
 * 银证转账页弹出的银行列表：银行账号（已隐去中间位）和银行名称
 */
public class BankTransferSelectAdapter extends AbsBaseAdapter<BankTransferBean> {

    public BankTransferSelectAdapter(Context context) {
        super(context, R.layout.item_a_bank_transfer_select);
    }

    /**
     * Lookups go through the holder's cache, so each row's text views are found once while that
     * row view lives.
     */
    @Override
    protected void onFillComponentData(ViewHolder holder, BankTransferBean data) {
        ((TextView) holder.getComponentById(R.id.tv_bank_account)).setText(data.getBank_account());
        ((TextView) holder.getComponentById(R.id.tv_bank_name)).setText(data.getBank_name());
    }
}
