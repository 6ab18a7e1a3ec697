/*
 * Logs in from the trade tab against a server started before each test. A wrong trade password
 * must leave the account logged out, and the right one on the same screen must log it in. After
 * that, the tab must show the total assets as a formatted amount and the account's name. Last, the
 * tab's logout button asks for confirmation, logs the account out, and shows the login button
 * again. Every login check reads the TKLogin singleton for user type "1", type value "A" and
 * channel "trade".
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.widget.TextView;

import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.jalvirex.android.login.LoginSteps.login;
import static com.jalvirex.android.login.LoginSteps.tapLogin;
import static com.jalvirex.android.login.LoginSteps.tradeTab;
import static com.jalvirex.android.login.LoginSteps.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The trade tab's 登录 against the local server: the phone's SMS check, then the fund account and its trade password; 退出登录. */
@RunWith(RobolectricTestRunner.class)
public class TradeTabLoginTest {

    @Before
    public void startServer() {
        // Runs before each test method; the logins below depend on the server that LoginSteps
        // starts.
        LoginSteps.startServer();
    }

    @Test
    public void aFundAccountLogsInWithItsTradePasswordOnlyAndTheTradeTabShowsItsNameAndFunds() throws Exception {
        MainActivity main = tradeTab();
        // The phone number is entered first; the screen returned is the one that takes the fund
        // account and password.
        Activity screen = tapLogin(main, "13800000001");
        login(screen, "10000001", "000000");
        // A refusal shows on the password error line and keeps the screen open, and the library
        // still reports no login.
        assertTrue("a wrong password is refused", ((ErrorLine) screen.findViewById(R.id.el_password)).isError());
        assertFalse(TKLogin.getInstance().isLogin("1", "A", "trade"));

        // The same screen is reused for the right password, and its finishing means the login went
        // through.
        login(screen, "10000001", "111111");
        assertTrue(screen.isFinishing());
        assertTrue(TKLogin.getInstance().isLogin("1", "A", "trade"));
        // After the login the total-assets view may not exist yet, or may not hold a figure yet.
        int total = R.id.tv_all_money;
        // The wait checks for null before reading the text; an amount such as 1,234.56 matches
        // (digits and commas, a dot, then two decimals), while an empty or placeholder text does
        // not.
        until(() -> main.findViewById(total) != null && ((TextView) main.findViewById(total)).getText().toString().matches("[\\d,]+\\.\\d\\d"));
        TextView funds = main.findViewById(total);
        assertTrue("the total assets show: " + funds, funds != null && funds.isShown() && funds.getText().toString().matches("[\\d,]+\\.\\d\\d"));
        // The name is searched as text anywhere in the window, since the test relies on no id for
        // it.
        assertTrue("the account's name shows", LoginSteps.find(main.getWindow().getDecorView(), "张三") != null);

        // 退出登录 at the tab's foot asks first (MessageOkCancelDialog), then logs the account out
        main.findViewById(R.id.btn_logout).performClick();
        // The latest dialog is the confirmation that logout opens; tv_pop_ok is its OK button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_ok).performClick();
        // The logout can complete after the click returns, so it is polled first.
        until(() -> !TKLogin.getInstance().isLogin("1", "A", "trade"));
        assertFalse(TKLogin.getInstance().isLogin("1", "A", "trade"));
        // The tab's login button must be visible again, not just present.
        assertTrue("the tab offers 登录 again", main.findViewById(R.id.btn_login).isShown());
    }
}
