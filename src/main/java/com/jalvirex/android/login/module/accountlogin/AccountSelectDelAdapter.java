/*
 * Renders AccountStatusBean rows, showing the customer name when the layout has a view for it. The
 * account value is shown formatted or raw depending on the list mode. Delete-icon taps report the
 * row's account value to an optional listener.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.login.R;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.util.AccountTool;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class AccountSelectDelAdapter extends BaseRvAdapter<AccountStatusBean> {

    /**
     * Only "2" selects the formatted account; any other value shows it raw. It must be non-null,
     * since equals is called on it for every row.
     */
    private String listMode;

    public AccountSelectDelAdapter(Context context, int layoutId, String listMode) {
        super(context, layoutId);
        this.listMode = listMode;
    }

    private OnDeleteClickListener mOnDeleteClcikListener;

    public void setOnDeleteClcikListener(OnDeleteClickListener onDeleteClcikListener) {
        this.mOnDeleteClcikListener = onDeleteClcikListener;
    }

    @Override
    protected void convert(ViewHolder holder, final AccountStatusBean accountStatusBean, int position) {
        // Layouts without tv_account_name skip the name.
        if (holder.getView(R.id.tv_account_name) != null){
            holder.setText(R.id.tv_account_name, accountStatusBean.getCust_name());
        }
        if (listMode.equals("2")) {
            // Passes the value's length minus 6 to AccountTool.formatAccount; for a 10-character
            // value that is 4.
            String accVal= AccountTool.formatAccount(accountStatusBean.getAcct_value(),accountStatusBean.getAcct_value().length()-6);
            holder.setText(R.id.tv_account, accVal);
        } else {
            holder.setText(R.id.tv_account, accountStatusBean.getAcct_value());
        }

        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClcikListener != null) {
                    // Reports the account value rather than the position, so the listener does not
                    // depend on row indexes.
                    mOnDeleteClcikListener.click(accountStatusBean.getAcct_value());
                }

            }
        });

    }

    public interface OnDeleteClickListener {
        void click(String acctValue);
    }

}
