/*
 * Runs a full trade login against the local server: the trade tab, an SMS check of the phone, then
 * two account logins on the same screen. The first account gets a refusal dialog and stays logged
 * out. The second gets an offer dialog; confirming it with the box checked logs in and shows a
 * success toast.
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalvirex.android.login.LoginSteps.find;
import static com.jalvirex.android.login.LoginSteps.login;
import static com.jalvirex.android.login.LoginSteps.tapLogin;
import static com.jalvirex.android.login.LoginSteps.tradeTab;
import static com.jalvirex.android.login.LoginSteps.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Accounts without phone entrust: one the login offers to open it for (3001003), one the counter refuses. */
@RunWith(RobolectricTestRunner.class)
public class PhoneEntrustTest {

    @Before
    public void startServer() {
        // Each test starts the server, but startServer wraps System.out only once, as it checks
        // for its LogReader.
        LoginSteps.startServer();
    }

    @Test
    public void phoneEntrustIsOpenedFromTheLoginWhereTheCounterAllowsIt() throws Exception {
        MainActivity main = tradeTab();
        Activity screen = tapLogin(main, "13800000004");
        login(screen, "10000004", "444444");
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull("an account without online entrust is told so", find(refused.getWindow().getDecorView(), "您尚未开通网上委托权限"));
        refused.dismiss();
        // After the refusal, the trade login for 1, A must still be off.
        assertFalse(TKLogin.getInstance().isLogin("1", "A", "trade"));

        // login first waits a second, so this second tap on the same button is not dropped.
        login(screen, "10000003", "333333");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(find(offer.getWindow().getDecorView(), "您的账户尚未开通手机委托"));
        assertFalse(TKLogin.getInstance().isLogin("1", "A", "trade"));
        ((CheckBox) offer.findViewById(R.id.cb_check_box)).setChecked(true);
        // Confirming opens entrust and completes the login; until waits for the screen to finish.
        offer.findViewById(R.id.tv_confirm).performClick();
        until(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("开通成功"));
        assertTrue(TKLogin.getInstance().isLogin("1", "A", "trade"));
    }
}
