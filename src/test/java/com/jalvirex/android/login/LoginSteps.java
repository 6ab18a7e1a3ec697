package com.jalvirex.android.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.login.module.accountlogin.AccountLoginActivity;
import com.jalvirex.android.login.module.active.ActiveActivity;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps of logging in as a user does, from the app's screens, against the local server (started here). The server
 * writes each SMS code to its log instead of sending it: {@link #smsCode} reads it there.
 */
final class LoginSteps {

    private LoginSteps() {
    }

    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    /** starts the server, reading its log from then on */
    static void startServer() {
        if (!(System.out instanceof LogReader)) {
            final PrintStream out = System.out;
            System.setOut(new LogReader(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (LOG) {
                        LOG.write(b);
                    }
                }
            }));
        }
        LocalServerHost.start();
    }

    private static final class LogReader extends PrintStream {
        LogReader(OutputStream out) {
            super(out, true);
        }
    }

    /** runs the main looper while the server answers, until done or 20 s */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** the last code the server logged for the phone, after asking for it */
    static String smsCode(String mobile) throws InterruptedException {
        Pattern pattern = Pattern.compile("localserver SMS " + mobile + " sms_type \\d+ code (\\d{6})");
        String[] code = {null};
        until(() -> {
            synchronized (LOG) {
                Matcher matcher = pattern.matcher(new String(LOG.toByteArray(), StandardCharsets.UTF_8));
                while (matcher.find()) {
                    code[0] = matcher.group(1);
                }
            }
            return code[0] != null;
        });
        synchronized (LOG) {
            LOG.reset();
        }
        assertNotNull("the server logged an SMS code for " + mobile, code[0]);
        return code[0];
    }

    static String another(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /**
     * the screen of the type that the one before (or the app, for a new task) started; a user leaves the others, such
     * as setting a login password
     */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    static Intent nextIntent(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = {null};
        until(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null
                    || (intent = shadowOf(from.getApplication()).getNextStartedActivity()) != null) {
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(from + " started " + type.getSimpleName(), found[0]);
        return found[0];
    }

    /** taps the view that shows the text, as its list row or clickable parent takes it */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " shows", view);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the main screen on its trade tab, once the start's answers have moved it to its first tab */
    static MainActivity tradeTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        main.getViewPager().setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** the trade tab's 登录: the phone's SMS check when the phone is not checked yet, then the account login */
    static Activity tapLogin(MainActivity main, String mobile) throws InterruptedException {
        main.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        if (mobile != null) {
            Activity screen = next(main, ActiveActivity.class);
            ((EditText) screen.findViewById(R.id.edt_account)).setText(mobile);
            screen.findViewById(R.id.tv_send_sms).performClick();
            ((EditText) screen.findViewById(R.id.edt_ticket)).setText(smsCode(mobile));
            ((CheckBox) screen.findViewById(R.id.cb_user_protocol)).setChecked(true);
            screen.findViewById(R.id.btn_comfirm).performClick();
            until(screen::isFinishing);
            assertTrue("the phone is checked", screen.isFinishing());
            return next(screen, AccountLoginActivity.class);
        }
        return next(main, AccountLoginActivity.class);
    }

    static void login(Activity screen, String account, String password) throws InterruptedException {
        Thread.sleep(1000); // the screen drops a second tap within 0.8 s (MultiClickUtil)
        ((EditText) screen.findViewById(R.id.edt_account)).setText(account);
        ((EditText) screen.findViewById(R.id.edt_password)).setText(password);
        ErrorLine error = screen.findViewById(R.id.el_password);
        screen.findViewById(R.id.btn_login).performClick();
        until(() -> screen.isFinishing() || error.isError());
    }
}
