/*
 * Runs a full trade password change from the trade tab: log in with phone, fund account and
 * password, open the change form from the tab, and submit the old password with a new one entered
 * twice. It then checks the success toast and that the library has logged the account out. Last,
 * it checks that the next login screen keeps the account number, refuses the old password and
 * accepts the new one. Each step reads the login state that the TKLogin singleton keeps for user
 * type "1", type value "A" and channel "trade", and the server started before each test is the
 * only other shared state.
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.widget.EditText;

import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.trade_login.password.ChangePasswordActivity;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jalvirex.android.login.LoginSteps.login;
import static com.jalvirex.android.login.LoginSteps.next;
import static com.jalvirex.android.login.LoginSteps.tapLogin;
import static com.jalvirex.android.login.LoginSteps.tradeTab;
import static com.jalvirex.android.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The trade password changed from the trade tab is the one the local server takes at the next login. */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordChangeTest {

    @Before
    public void startServer() {
        // Runs before each test method, so the logins below depend on the server that LoginSteps
        // starts.
        LoginSteps.startServer();
    }

    @Test
    public void aChangedTradePasswordIsTheOnlyOneTheNextLoginTakes() throws Exception {
        MainActivity main = tradeTab();
        // tapLogin opens the login screen for the given phone number, and login fills in the fund
        // account and password and submits them; success is then read from the library's state,
        // not from the screen.
        login(tapLogin(main, "13800000002"), "10000002", "222222");
        assertTrue(TKLogin.getInstance().isLogin("1", "A", "trade"));

        // The change form is reached by tapping the visible text on the tab's window, not by a
        // view id.
        LoginSteps.tap(main.getWindow().getDecorView(), "修改密码");
        // next hands back the ChangePasswordActivity started from main, and the three fields below
        // are read from that form.
        Activity form = next(main, ChangePasswordActivity.class);
        ((EditText) form.findViewById(R.id.edt_old_password)).setText("222222");
        ((EditText) form.findViewById(R.id.edt_new_password)).setText("135790");
        ((EditText) form.findViewById(R.id.edt_confirm_password)).setText("135790");
        // The old password is the one that logged in above, and the new and confirm fields match,
        // so the submit should succeed.
        form.findViewById(R.id.btn_submit).performClick();
        // The form closing is the sign that the submit got its answer, so the toast is only read
        // after the wait.
        until(form::isFinishing);
        assertEquals("修改密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The logout that follows the change can come after the form closes, so it is polled
        // before the plain assert.
        until(() -> !TKLogin.getInstance().isLogin("1", "A", "trade"));
        assertFalse("the change logs the account out", TKLogin.getInstance().isLogin("1", "A", "trade"));

        // A null phone opens the login screen with no number typed this time, so the account field
        // checked next must still hold the account from the earlier login.
        Activity again = tapLogin(main, null);
        assertEquals("the login keeps the account", "10000002", ((EditText) again.findViewById(R.id.edt_account)).getText().toString());
        login(again, "10000002", "222222");
        // A refused password shows on the error line and leaves the same screen open, so that
        // screen is reused for the new password.
        assertTrue("the old password is refused", ((ErrorLine) again.findViewById(R.id.el_password)).isError());
        login(again, "10000002", "135790");
        // The login screen finishing is the success signal; the library state is checked as well.
        assertTrue(again.isFinishing());
        assertTrue(TKLogin.getInstance().isLogin("1", "A", "trade"));
    }
}
