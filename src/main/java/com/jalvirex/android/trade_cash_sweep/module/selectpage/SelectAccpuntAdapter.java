/*
 * Binds each AccountBean to a list row. Each row gets a formatted text line and a check mark that
 * shows only when the row's fund account equals the selected account string.
 */
package com.jalvirex.android.trade_cash_sweep.module.selectpage;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;

public class SelectAccpuntAdapter extends BaseRvAdapter<AccountBean>
{
    /**
     * Fund account of the row to mark; while it is null, no row matches, because equals(null) is
     * false.
     */
    public String mAccount;

    public SelectAccpuntAdapter(Context mContext, int itemResID) {
        super(mContext, itemResID);
    }

    @Override
    protected void convert(ViewHolder holder, AccountBean item, int position) {
        // The format arguments go in this order: main-card type text, bank name, formatted fund
        // account, currency name.
        String bankInfo = String.format(JalvirexInitializer.getInstance().getContext().getString(R.string.tcs_transfer_bank_info),
                DataFormatUtil.transMainCardType(item.getMain_flag()),
                item.getBank_name(),
                DataFormatUtil.formatBankFundAccount(item.getFund_account()),
                item.getMoney_type_name()
        );
        holder.setText(R.id.tv_bank_card, bankInfo);
        // Both branches set visibility because row holders are reused, and a recycled row must not
        // keep an old check mark.
        if (item.getFund_account().equals(mAccount)) {
            holder.setVisible(R.id.iv_selected, true);
        } else {
            holder.setVisible(R.id.iv_selected, false);
        }
    }

    public void setSelectedAccount(String account) {
        mAccount = account;
    }
}
