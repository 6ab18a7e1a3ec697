/*
 * Renders each saved SwitchAccount as a row showing the client name, a masked account value, a
 * check mark on the currently logged-in account and a face-login badge. convert runs for every
 * bound row and sets both visibilities in each branch, so a recycled row never keeps the previous
 * row's state.
 */
package com.jalvirex.android.login.module.accountswitch;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.login.R;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginConfigHelper;
import com.jalvirex.android.loginlib.data.bean.SwitchAccount;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

/**
 * 切换账号用Adapter
 */

public class AccountSwitchAdapter extends BaseRvAdapter<SwitchAccount> {
    /**
     * Holds the position of the last bound row flagged as the current login. It stays -1 until
     * such a row is bound.
     */
    private int mSelectIndex = -1;
    private final String mAccountType;
    public AccountSwitchAdapter(Context context, String accountType) {
        super(context, R.layout.login_item_account_switch);
        mAccountType = accountType;
    }

    @Override
    protected void convert(ViewHolder holder, SwitchAccount switchAccount, int position) {
        holder.setText(R.id.tv_name,switchAccount.getClient_name())
            .setText(R.id.tv_account,formatAccount(switchAccount.getAcct_value()));
        if (switchAccount.isIs_current_login()) {
            mSelectIndex = position;
            holder.setVisible(R.id.iv_select, true);
        } else {
            holder.setVisible(R.id.iv_select, false);
        }

        boolean visible;
        // The badge needs two things: face login opened for this exact account type and value, and
        // face support for the module in the current login parameters. The dialog later reads this
        // badge's visibility to decide whether to start face login.
        if (FaceHelper.getInstance().hasOpenFaceLogin(switchAccount.getAcct_type(), switchAccount.getAcct_value()) && TKLoginConfigHelper.isFaceSupportModule(TKLogin.getInstance().getLoginParam().getModuleName())) {
            visible = true;
        } else {
            visible = false;
        }
        holder.setVisible(R.id.tv_face,visible);
    }

    /**
     * 将账号格式化
     *
     * @param account
     */
    private String formatAccount(String account) {
        String acctStr = account;
        // Keeps the first three and last three characters with four asterisks between them. For
        // example, "13812345678" gives "138****678" and "abcdef" gives "abc****def". Null, empty
        // or shorter values come back unchanged.
        if (!TextUtils.isEmpty(account) && account.length() >= 6) {
            acctStr =
                    account.substring(0, 3) + "****" + account.substring(account.length() - 3,
                            account.length());
        }
        return acctStr;
    }
}
