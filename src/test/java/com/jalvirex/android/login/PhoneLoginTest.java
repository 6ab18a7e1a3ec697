package com.jalvirex.android.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalvirex.android.login.module.phonelogin.PhoneLoginActivity;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.jalvirex.android.login.LoginSteps.smsCode;
import static com.jalvirex.android.login.LoginSteps.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Phone login by SMS code against the local server, which writes the code it made to its log. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Before
    public void startServer() {
        LoginSteps.startServer();
    }

    @Test
    public void phoneLoginTakesTheCodeTheServerMadeAndNoOther() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // 短信登录 opens the phone login in its SMS mode
        Intent sms = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class).putExtra("login_type_key", 0);
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class, sms).setup().get();
        ((EditText) screen.findViewById(R.id.edt_phone)).setText("13800000002");
        screen.findViewById(R.id.tv_send_sms).performClick();
        String code = smsCode("13800000002");
        ((CheckBox) screen.findViewById(R.id.cb_user_protocol)).setChecked(true);
        EditText ticket = screen.findViewById(R.id.edt_sms_ticket);
        ErrorLine error = screen.findViewById(R.id.el_sms_ticket);

        ticket.setText(LoginSteps.another(code));
        screen.findViewById(R.id.btn_comfirm).performClick();
        until(error::isError);
        assertTrue("another code is refused", error.isError());
        assertFalse(TKLogin.getInstance().isLogin("2", "C"));

        ticket.setText(code);
        screen.findViewById(R.id.btn_comfirm).performClick();
        until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(TKLogin.getInstance().isLogin("2", "C"));
    }
}
