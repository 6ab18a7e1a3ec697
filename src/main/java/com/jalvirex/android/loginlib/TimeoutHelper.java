/*
 * Decides whether an account login is active and shows the idle-timeout dialog; hasLogin and
 * showTimeout are used by the window callback's touch check. Confirming the dialog opens the
 * configured main activity. It then logs out each account type A, B and C that is logged in on
 * either the default or the "trade" channel.
 */
package com.jalvirex.android.loginlib;

import android.app.Activity;
import android.content.Intent;

import com.jalvirex.android.loginlib.ui.dialog.TKLoginTimeoutDialog;

public class TimeoutHelper {

    /**
     * Keeps a second dialog from opening while one is shown; only the confirm click clears it.
     */
    private boolean mIsTimeOutShowing;// 标记是否显示了超时自动退出

    protected void showTimeout(final Activity activity) {
        if (!mIsTimeOutShowing) {
            mIsTimeOutShowing = true;
            TKLoginTimeoutDialog dlg = new TKLoginTimeoutDialog(activity);
            dlg.setOnClickConfirmListener(new TKLoginTimeoutDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    mIsTimeOutShowing = false;

                    Intent intent = new Intent(activity, TKLogin.getInstance().getOptions().getMainActivity());
                    activity.startActivity(intent);

                    if (TKLogin.getInstance().isLogin("1", "A") || TKLogin.getInstance().isLogin("1", "A", "trade")) {
                        TKLogin.getInstance().logout("1", "A", null);
                    }

                    if (TKLogin.getInstance().isLogin("1", "B") || TKLogin.getInstance().isLogin("1", "B", "trade")) {
                        TKLogin.getInstance().logout("1", "B", null);
                    }

                    if (TKLogin.getInstance().isLogin("1", "C") || TKLogin.getInstance().isLogin("1", "C", "trade")) {
                        TKLogin.getInstance().logout("1", "C", null);
                    }
                }
            });

            dlg.show();
        }
    }

    public boolean hasLogin() {
        // Only login type "1" is checked, so a phone login ("2") alone never counts as logged in
        // for the idle timeout.
        boolean hasLogin = TKLogin.getInstance().isLogin("1", "A") ||
                TKLogin.getInstance().isLogin("1", "B") ||
                TKLogin.getInstance().isLogin("1", "C") ||
                TKLogin.getInstance().isLogin("1", "A", "trade") ||
                TKLogin.getInstance().isLogin("1", "B", "trade") ||
                TKLogin.getInstance().isLogin("1", "C", "trade");
        return hasLogin;
    }
}
