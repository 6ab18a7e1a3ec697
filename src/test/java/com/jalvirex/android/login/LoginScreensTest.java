/*
 * Robolectric tests for the login screens. Each test either builds an activity directly, or takes
 * the Intent that a click recorded on the shadow and builds the target activity from it. It then
 * idles the main looper so posted work has run, and checks views, the latest dialog or the latest
 * toast. Several tests first put data into shared singletons: cornerstone info on TKLoginManager,
 * or history rows in SSOAccountDAO. That data must be in place before the screen that reads it is
 * set up. assertOnScreen is the visibility check reused across tests, and
 * recreatedAtThePasswordStep takes three phone flows to their password page and through a
 * recreate.
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvirex.android.login.interfaces.IPageNext;
import com.jalvirex.android.login.module.accountlogin.AccountLoginActivity;
import com.jalvirex.android.login.module.accountlogin.HalfAccountLoginActivity;
import com.jalvirex.android.login.module.active.ActiveActivity;
import com.jalvirex.android.login.module.personal.accountmanager.relation.RelationAccountActivity;
import com.jalvirex.android.login.module.phonelogin.PhoneLoginActivity;
import com.jalvirex.android.login.module.register.RegisterActivity;
import com.jalvirex.android.login.module.resetpassword.ResetPasswordActivity;
import com.jalvirex.android.login.module.setpassword.withoutlogin.SetPasswordWithoutLoginActivity;
import com.jalvirex.android.login.mvp.SSOBaseActivity;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.service.KickOutStatus;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.loginlib.data.bean.CornerstoneInfo;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.database.AccountCacheBean;
import com.jalvirex.android.loginlib.data.database.SSOAccountDAO;
import com.jalvirex.android.login.module.personal.accountmanager.history.HistoryAccountActivity;
import android.support.v7.widget.RecyclerView;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account and phone login screens, opened the way StandardLoginExhibitionPage opens them, and
 * the screens reached from them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /** ButterKnife drops clicks until its re-enable message runs on the main looper. */
    @After
    public void runPendingMessages() {
        // Idling here runs whatever is still queued, including that re-enable message, before the
        // test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view the user needs: shown, not 0 px, and at least partly inside the 360x640 dp screen. */
    private static void assertOnScreen(View view) {
        // Each message starts with the view's toString, so a failure names the view that broke the
        // rule.
        assertTrue(view + " is shown", view.isShown());
        assertTrue(view + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        // getGlobalVisibleRect returns false when no part of the view falls inside the visible
        // window area, so a view laid out wholly off screen fails here even though it is shown and
        // sized.
        assertTrue(view + " is inside the screen", view.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void theTradeTabsLoginAsksForThePhoneAndItsSmsCodeOnScreen() {
        // setup() takes the activity through create, start and resume, so its pager and buttons
        // exist before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the trade tab, the same index LoginSteps.tradeTab uses; passing false
        // switches pages without a scroll animation.
        main.getViewPager().setCurrentItem(2, false);
        // Idling lets the newly selected page finish its pending work before btn_login is looked
        // up on it.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow only records started intents and launches nothing, so the test builds
        // ActiveActivity from this Intent itself to keep its extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActiveActivity.class.getName(), next.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(ActiveActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText phone = screen.findViewById(R.id.edt_account);
        EditText code = screen.findViewById(R.id.edt_ticket);
        TextView send = screen.findViewById(R.id.tv_send_sms);
        Button confirm = screen.findViewById(R.id.btn_comfirm);
        // The protocol checkbox is checked along with the inputs, since the user must reach it to
        // confirm.
        for (View view : new View[]{phone, code, send, confirm, screen.findViewById(R.id.cb_user_protocol)}) {
            assertOnScreen(view);
        }
        // Before any code has been asked for, the send label must equal this escaped text exactly.
        assertEquals("\u83b7\u53d6\u9a8c\u8bc1\u7801", send.getText().toString());
        // This number has eleven digits; the phone login test below shows that ten digits are
        // rejected.
        phone.setText("13800138000");
        code.setText("123456");
        ((android.widget.CheckBox) screen.findViewById(R.id.cb_user_protocol)).setChecked(true);
        // With phone, code and checkbox all set, confirm must be enabled; no earlier state is
        // checked here.
        assertTrue(confirm.isEnabled());
    }

    @Test
    public void accountLoginIsOfferedOnlyWithAccountAndPassword() {
        // Built without an Intent, so the screen opens with both fields empty.
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        Button login = screen.findViewById(R.id.btn_login);
        // The button follows the text fields: it is disabled with nothing typed, still disabled
        // with only the account, and enabled once the password is added.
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
        // The code field is filled, so the only input left to reject is the phone 1380013800,
        // which has ten digits, one short of eleven. The click runs validation, and the ErrorLine
        // under the phone must then be in its error state.
        screen.findViewById(R.id.btn_comfirm).performClick();
        assertTrue(((ErrorLine) screen.findViewById(R.id.el_phone)).isError());
    }

    @Test
    public void halfScreenAccountLoginIsOfferedOnlyWithAccountAndPassword() {
        // The extra goes in as the String "false", not as a boolean.
        Intent half = new Intent(RuntimeEnvironment.getApplication(), HalfAccountLoginActivity.class)
                .putExtra("allow_empty_account", "false");
        HalfAccountLoginActivity screen = Robolectric.buildActivity(HalfAccountLoginActivity.class, half).setup().get();
        Button login = screen.findViewById(R.id.btn_login);
        ((EditText) screen.findViewById(R.id.edt_account)).setText("10001");
        // Unlike the full-screen test, the empty starting state is not checked; only account alone
        // against account plus password is.
        assertFalse(login.isEnabled());
        ((EditText) screen.findViewById(R.id.edt_password)).setText("123456");
        assertTrue(login.isEnabled());
    }

    @Test
    public void forgottenPasswordStartsWithThePhoneNumberTypedAtPhoneLogin() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800138000");
        // Tapping forgotten password records an Intent; the reset screen built from it must open
        // at its first step with the phone already filled in.
        login.findViewById(R.id.tv_reset_password).performClick();
        Intent reset = shadowOf(login).getNextStartedActivity();
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        // The title must equal this escaped text, which ends in (1/3), the first of three steps.
        assertEquals("\u627e\u56de\u5bc6\u7801(1/3)", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("13800138000", ((EditText) screen.findViewById(R.id.edt_phone)).getText().toString());
        // Next is enabled at once because the carried phone fills the field, with nothing typed on
        // this screen.
        assertTrue(screen.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void addingARelatedAccountFirstAsksForAnSmsCodeToTheUsersPhone() {
        CornerstoneInfo user = new CornerstoneInfo();
        user.setMobile("13800138000");
        // The mobile goes onto the TKLoginManager singleton before the screen is built; the dialog
        // opened by tv_add must then show that same number.
        TKLoginManager.getInstance().setCornerstoneInfo(user);
        RelationAccountActivity screen = Robolectric.buildActivity(RelationAccountActivity.class).setup().get();
        screen.findViewById(R.id.tv_add).performClick();
        // Idling lets the dialog show, so getLatestDialog returns it and not an older dialog or
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        TextView phone = ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_num);
        assertEquals("13800138000", phone.getText().toString());
    }

    @Test
    public void theHistoryAccountsShowFromAccountManagementAndCanBeChosenToDelete() {
        // Two nine-digit accounts with the same user type and account type are written through
        // SSOAccountDAO before the manager screen is built.
        for (String account : new String[]{"100012345", "100067890"}) {
            AccountCacheBean history = new AccountCacheBean();
            history.setUserType("1A");
            history.setAcctType("1");
            history.setAcctValue(account);
            SSOAccountDAO.getInstance().insertAndUpdateData(history);
        }
        RelationAccountActivity manager = Robolectric.buildActivity(RelationAccountActivity.class).setup().get();
        manager.findViewById(R.id.tv_history).performClick();
        // tv_history must start HistoryAccountActivity, and its Intent is then used to build that
        // screen.
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(HistoryAccountActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(HistoryAccountActivity.class, next).setup().get();
        // Idling lets the list load and lay out, so both rows are attached as children.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.recy);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertOnScreen(row.findViewById(R.id.tv_account));
        // Accounts are shown masked: 100012345 must read as 1000***345, that is four leading
        // digits, three stars and three trailing digits. The raw number fails this pattern.
        assertTrue(((TextView) row.findViewById(R.id.tv_account)).getText().toString().matches("1000\\*\\*\\*\\d{3}"));
        // tv_edit switches the list to delete mode, after which the delete button and the first
        // row's select icon must be on screen.
        screen.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOnScreen(screen.findViewById(R.id.tv_delete));
        assertOnScreen(list.getChildAt(0).findViewById(R.id.iv_select));
    }

    @Test
    public void theSmsCodeDialogComesBackWhenTheScreenIsRecreated() {
        CornerstoneInfo user = new CornerstoneInfo();
        user.setMobile("13800138000");
        TKLoginManager.getInstance().setCornerstoneInfo(user);
        ActivityController<RelationAccountActivity> screen = Robolectric.buildActivity(RelationAccountActivity.class).setup();
        // Tapping add opens the SMS code dialog, as in the test above.
        screen.get().findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // as after a rotation: the system rebuilds the open dialog by itself
        screen.recreate();
        // After recreate the controller holds the new activity instance, and the latest dialog
        // must still carry the stored mobile.
        shadowOf(Looper.getMainLooper()).idle();
        TextView phone = ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_num);
        assertEquals("13800138000", phone.getText().toString());
    }

    @Test
    public void aRelatedAccountChosenOnTheAccountWheelFillsTheAccountField() {
        AccountCacheBean history = new AccountCacheBean();
        history.setUserType("1A");
        history.setAcctType("201");
        history.setAcctValue("100012345");
        SSOAccountDAO.getInstance().insertAndUpdateData(history);
        LoginParam param = new LoginParam();
        param.setLogin_type("1");
        param.setAccount_type("A");
        param.setPage_type("1");
        // the login is started from a screen of the app, as its trade tab starts it
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // startLogin records an Intent from the plain activity, but that Intent is not used; the
        // half-screen login is built separately with no extras.
        TKLogin.getInstance().startLogin(from, param);
        HalfAccountLoginActivity screen = Robolectric.buildActivity(HalfAccountLoginActivity.class).setup().get();
        // the related accounts come in after the screen has filled in the history account
        AccountStatusBean related = new AccountStatusBean();
        related.setAcct_type("201");
        related.setAcct_value("100067890");
        // saveRelationAccount is called with "1", the same value set as the login type above, and
        // only after the screen has been set up.
        TKLoginManager.getInstance().saveRelationAccount("1", Collections.singletonList(related));

        screen.findViewById(R.id.iv_account_more).performClick();
        // The wheel dialog's layout is read by position. The first child of its content view holds
        // a ViewGroup at index 0 and the NumberPicker at index 1, and the third child of that
        // ViewGroup is the view clicked to confirm.
        ViewGroup wheel = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) wheel.getChildAt(1)).setValue(1);
        ((ViewGroup) wheel.getChildAt(0)).getChildAt(2).performClick();
        // Value 1 is the second wheel entry. The field must then hold the related account, so
        // accounts saved after the screen opened reach the wheel.
        assertEquals("100067890", ((EditText) screen.findViewById(R.id.edt_account)).getText().toString());
    }

    @Test
    public void aKickOutWhoseAnswerHoldsNoLoginDateStillShowsItsDialog() {
        // A MainActivity is set up first, so an app screen is resumed when the event is posted.
        Robolectric.buildActivity(MainActivity.class).setup();
        // getInstance is called before posting, so TKLoginHelper exists when the KickOutStatus
        // goes out on RxBus.
        TKLoginHelper.getInstance();
        // The answer JSON holds only error_no and no login date; the second argument is the phone
        // that the dialog must mention.
        RxBus.get().post(new KickOutStatus("{\"error_no\":\"-110320\"}", "13800000001"));
        // idleFor runs the messages due within the next 300 ms of looper time, so a dialog posted
        // with a short delay is shown as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("13800000001"));
    }

    /**
     * Takes a phone flow to its password step, recreates the screen as a rotation does and returns
     * the password step's page, which the activity adds under the tag.
     */
    private static <T extends SSOBaseActivity & IPageNext> View recreatedAtThePasswordStep(Class<T> type, String tag) {
        // setup() brings the activity to resumed before any step is sent.
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        for (String step : new String[]{"page_type_sms", "page_type_finish"}) {
            Bundle data = new Bundle();
            data.putString("phone_num", "13800138000");
            data.putString("sms_log_id", "1");
            // Each step gets a fresh Bundle with the phone and an SMS log id. next moves the
            // activity first to the SMS page, then to the finish page, which is the password step.
            screen.get().next(step, data);
            // Idling after each step lets its fragment work run before the next step is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, get() returns the new activity, and the page is looked up by tag in its
        // fragment manager. If no fragment has the tag, getView is called on null and throws
        // NullPointerException.
        return screen.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void thePasswordStepStillChecksThePasswordAfterARotation() {
        // All three flows are recreated before any input, so each page checked below belongs to a
        // recreated activity.
        View register = recreatedAtThePasswordStep(RegisterActivity.class, "page_type_register");
        View setPassword = recreatedAtThePasswordStep(SetPasswordWithoutLoginActivity.class, "page_type_set_password");
        View reset = recreatedAtThePasswordStep(ResetPasswordActivity.class, "page_type_reset");
        for (View page : new View[]{register, setPassword, reset}) {
            ((EditText) page.findViewById(R.id.edt_password)).setText("abc12");
            ((EditText) page.findViewById(R.id.edt_password_again)).setText("abc12");
            // abc12 has five characters, one short of six, and both fields match, so only the
            // length rule can fail.
            page.findViewById(R.id.btn_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the latest toast is read, so this shows that at least one page reported the format
        // error by toast; the set-password and reset pages must also mark their ErrorLine.
        assertEquals("请输入6-16位的字母、数字组合", ShadowToast.getTextOfLatestToast());
        assertTrue(((ErrorLine) setPassword.findViewById(R.id.error_line)).isError());
        assertTrue(((ErrorLine) reset.findViewById(R.id.error_line)).isError());
    }
}
