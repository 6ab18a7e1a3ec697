/*
 * Drives SMS login against the local server, whose captured log supplies the code it generated.
 * One test shows that a wrong code is refused and the right one logs the phone in. The other taps
 * the home menu's opening entry while logged out, passes the phone check and reaches the opening
 * screen's web page. The phone login is cleared after each test.
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.jalvirex.android.login.module.active.ActiveActivity;
import com.jalvirex.android.login.module.phonelogin.PhoneLoginActivity;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.jalvirex.android.login.LoginSteps.next;
import static com.jalvirex.android.login.LoginSteps.smsCode;
import static com.jalvirex.android.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Phone login by SMS code against the local server, which writes the code it made to its log; the home tab's 开户 checks
 * the phone so and then opens the opening page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Before
    public void startServer() {
        LoginSteps.startServer();
    }

    /** the login's flags are statics, which outlive a test */
    @After
    public void logThePhoneOut() {
        TKLogin.getInstance().logoutPhone(false);
    }

    @Test
    public void phoneLoginTakesTheCodeTheServerMadeAndNoOther() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // 短信登录 opens the phone login in its SMS mode
        Intent sms = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class).putExtra("login_type_key", 0);
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class, sms).setup().get();
        ((EditText) screen.findViewById(R.id.edt_phone)).setText("13800000002");
        screen.findViewById(R.id.tv_send_sms).performClick();
        // smsCode waits up to about 20 s for the server's log line for this phone, then clears the
        // captured log.
        String code = smsCode("13800000002");
        ((CheckBox) screen.findViewById(R.id.cb_user_protocol)).setChecked(true);
        EditText ticket = screen.findViewById(R.id.edt_sms_ticket);
        ErrorLine error = screen.findViewById(R.id.el_sms_ticket);

        // another never returns the real code: it gives 000000, unless the code is 000000, in
        // which case it gives 111111.
        ticket.setText(LoginSteps.another(code));
        screen.findViewById(R.id.btn_comfirm).performClick();
        // until stops as soon as the ErrorLine turns to error, or when its time runs out; the
        // assertion then tells the two cases apart.
        until(error::isError);
        assertTrue("another code is refused", error.isError());
        // A refused code must leave the phone login for 2, C off.
        assertFalse(TKLogin.getInstance().isLogin("2", "C"));

        // The same screen is reused, and only the ticket text changes.
        ticket.setText(code);
        screen.findViewById(R.id.btn_comfirm).performClick();
        // Success finishes the screen, after which the login for 2, C must be on.
        until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(TKLogin.getInstance().isLogin("2", "C"));
    }

    @Test
    public void theHomeMenusOpeningChecksThePhoneAndShowsTheOpeningPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu GridView is the first child of the menu container; until waits for its eight
        // entries to load.
        GridView grid = (GridView) ((ViewGroup) main.findViewById(com.jalvirex.investdtzq.R.id.dgvp_home_page_menu)).getChildAt(0);
        until(() -> grid.getChildCount() == 8);
        // 开户 (menus.tsv: jump_url open), logged out: the phone check first
        grid.performItemClick(grid.getChildAt(6), 6, 0);
        // While logged out, the tap must start ActiveActivity for the phone check before any
        // opening screen.
        Activity check = next(main, ActiveActivity.class);
        ((EditText) check.findViewById(R.id.edt_account)).setText("13800000001");
        check.findViewById(R.id.tv_send_sms).performClick();
        ((EditText) check.findViewById(R.id.edt_ticket)).setText(smsCode("13800000001"));
        ((CheckBox) check.findViewById(R.id.cb_user_protocol)).setChecked(true);
        check.findViewById(R.id.btn_comfirm).performClick();
        // The check screen finishing marks success.
        until(check::isFinishing);
        // The opening screen is the MainActivity of another package, started from the check
        // screen.
        Activity open = next(check, com.torvora.app.sjkh.MainActivity.class);
        assertFalse("the opening screen stays", open.isFinishing());
        // The first child of its content view is the WebView whose loaded address is compared.
        WebView page = (WebView) ((ViewGroup) open.findViewById(android.R.id.content)).getChildAt(0);
        // the opening page's address of res/xml/http_address.xml (OPEN_URL)
        assertEquals("http://127.0.0.1:8080", page.getUrl());
    }
}
