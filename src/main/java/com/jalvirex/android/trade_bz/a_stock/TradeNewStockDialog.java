/*
 * Shows a reminder dialog at most once for each account and date value. The shown date is recorded
 * in preferences under a key built from the account type and account.
 */
package com.jalvirex.android.trade_bz.a_stock;

import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;

public class TradeNewStockDialog {

    //<editor-fold desc="提醒客户申购和填写">
    public static void showTradeTips(String account, String acctType, String content, String title, String date) {
        if (!TextUtils.isEmpty(content)) {
            // Example: acctType "A" with account "123" gives the key "zq_A_123". Empty content
            // skips both the check and the save.
            String zqAccount = "zq_" + acctType + "_" + account;
            String localSaveTime = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), zqAccount, "");

            if (!localSaveTime.equalsIgnoreCase(date)) {
                // The date is saved before the dialog is shown. A later call with the same date,
                // compared ignoring case, therefore stays silent.
                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), zqAccount, date);
                new ChoseDialog(JalvirexInitializer.getInstance().getCurActivity())
                        .setTitle(title)
                        .setMessage(content)
                        .setNoCancelListener(new ChoseDialog.OnNoCancelListener() {
                            @Override
                            public void ensure() {

                            }
                        })
                        .setNoCancel(true)
                        .show();
            }
        }
    }
    //</editor-fold>
}
