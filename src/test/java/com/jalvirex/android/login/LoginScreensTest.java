package com.jalvirex.android.login;

import android.widget.Button;
import android.widget.EditText;

import com.jalvirex.android.login.module.accountlogin.AccountLoginActivity;
import com.jalvirex.android.login.module.phonelogin.PhoneLoginActivity;
import com.jalvirex.android.login.view.ErrorLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account and phone login screens, opened the way StandardLoginExhibitionPage opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Test
    public void accountLoginIsOfferedOnlyWithAccountAndPassword() {
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        Button login = screen.findViewById(R.id.btn_login);
        assertFalse(login.isEnabled());
        ((EditText) screen.findViewById(R.id.edt_account)).setText("10001");
        assertFalse(login.isEnabled());
        ((EditText) screen.findViewById(R.id.edt_password)).setText("123456");
        assertTrue(login.isEnabled());
    }

    @Test
    public void phoneLoginRejectsAPhoneNumberThatIsNotElevenDigits() {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_phone)).setText("1380013800");
        ((EditText) screen.findViewById(R.id.edt_sms_ticket)).setText("123456");
        screen.findViewById(R.id.btn_comfirm).performClick();
        assertTrue(((ErrorLine) screen.findViewById(R.id.el_phone)).isError());
    }
}
