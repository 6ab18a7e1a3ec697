/*
 * Renders each stock account as a row with its exchange name and account number, holder kind, a
 * main-account flag and a selection mark. setDataList ignores null, so the adapter keeps its
 * previous rows.
 */
package com.jalvirex.android.trade_base.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;

import java.util.List;

public class AccountSelectPopAdapter extends BaseRvAdapter<StockAccountInfo> {
    public AccountSelectPopAdapter(Context context) {
        super(context, R.layout.item_account_select);
    }

    @Override
    protected void convert(ViewHolder holder, StockAccountInfo accountInfo, int position) {
        TextView tvStockAccount = holder.getView(R.id.tv_stock_account);
        String exchangeTypeName = accountInfo.getExchange_type_name();
        // An empty exchange name is replaced by a no-data string read through the current
        // activity's resources, so a current activity must exist at bind time.
        if (TextUtils.isEmpty(exchangeTypeName)){
            exchangeTypeName = JalvirexInitializer.getInstance().getCurActivity().getResources().getString(R.string.tn_common_no_data);
        }
        // For example, exchange name "X" and account "123" give the text "X-123".
        tvStockAccount.setText(exchangeTypeName + "-" + accountInfo.getStock_account());
        TextView tvHoldekindName = holder.getView(R.id.tv_holder_kind_name);
        tvHoldekindName.setText(accountInfo.getHolder_kind_name());
        View view = holder.getView(R.id.iv_main_flag);
        // Only the exact string "1" shows the flag; null or any other value hides it.
        if ("1".equals(accountInfo.getMain_flag())){
            view.setVisibility(View.VISIBLE);
        }else {
            // Both branches set visibility because a recycled row keeps the state of the account
            // it showed before.
            view.setVisibility(View.GONE);
        }
        View ivAccountSelect = holder.getView(R.id.iv_account_select);
        if (accountInfo.isSelectionState()){
            ivAccountSelect.setVisibility(View.VISIBLE);
        }else {
            ivAccountSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDataList(List<StockAccountInfo> datas) {
        // A null list is dropped here, so callers such as the popup can pass lists unchecked.
        if (datas!=null){
            super.setDataList(datas);
        }
    }
}
