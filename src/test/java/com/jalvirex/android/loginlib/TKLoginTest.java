/*
 * Tests the login library without its screens: the options read at init, the per-user-type lists
 * of logged-in accounts and the switch to another account on logout, the idle-timeout dialog, the
 * check on a trade login answer, the history account store, and the background flag. The managers
 * are singletons shared by all tests in the JVM, so loggedOut clears the login flags and both
 * logged-in lists before each test. A test that adds accounts relies on that reset to start from
 * nobody logged in.
 */
package com.jalvirex.android.loginlib;

import android.app.Activity;
import android.view.MotionEvent;

import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.loginlib.config.AccountTypeItem;
import com.jalvirex.android.loginlib.data.LoginFlags;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.database.AccountCacheBean;
import com.jalvirex.android.loginlib.data.database.SSOAccountDAO;
import com.jalvirex.android.loginlib.data.service.ILoginService;
import com.jalvirex.android.loginlib.data.service.StandardLoginServiceImpl;
import com.jalvirex.android.loginlib.extra.trade.LoginTradeManager;
import com.jalvirex.android.loginlib.extra.trade.data.source.LoginTradeRepository;
import com.jalvirex.android.loginlib.option.SSOOptions;
import com.jalvirex.android.loginlib.util.TKAppFrontBackHelper;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login library as the app starts it: TKApplication.initTKLogin has run TKLogin.init with the
 * options read from res/xml/login_options.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class TKLoginTest {

    @Before
    public void loggedOut() {
        // Flag value 0 drops every login flag, so isLogin cannot be true because of flags left by
        // an earlier test.
        LoginFlags.setFlag(0);
        // Both channels are cleared because the tests add accounts to the global lists and to the
        // trade lists.
        TKLoginManager.getInstance().getHasLoginAccountList("A", "global").clear();
        TKLoginManager.getInstance().getHasLoginAccountList("A", "trade").clear();
    }

    @Test
    public void initReadsLoginOptionsAndStartsLoggedOut() {
        SSOOptions options = TKLogin.getInstance().getOptions();
        // These values come from login_options.xml, which the app's init passes to TKLogin.init.
        assertEquals("SSO_URL", options.getUrlName());
        assertEquals(ProtocolType.SOCKET, options.getProtocolType());
        // Account login is a trade login, sent over the trade socket that trade-options names
        assertEquals("TRADE_SOCKET_URL", options.getTradeOption().getUrlName());
        // Only the request's creation is checked here, for the account, password and account type
        // "201"; no answer is read.
        assertNotNull(new LoginTradeRepository().tradeLogin("10086", "123456", "201"));
        List<AccountTypeItem> types = TKLogin.getInstance().getSupportAccountTypeList();
        // The options list three account types, and the second has type value "B".
        assertEquals(3, types.size());
        assertEquals("B", types.get(1).getTypeValue());
        // "1A" is the key the tests use for user type "1" with type value "A", the same pair that
        // isLogin("1", "A") takes.
        assertEquals("201", TKLogin.getInstance().getSupportAcctTypes("1A").get(0).getAcctType());
        assertFalse(TKLogin.getInstance().isLogin("1", "A"));
        // A second user type and type value pair is also logged out after the reset.
        assertFalse(TKLogin.getInstance().isLogin("2", "C"));
    }

    @Test
    public void logoutOfOneAccountSwitchesToTheNextLoggedInAccount() {
        TKLoginManager manager = TKLoginManager.getInstance();
        AccountLoginInfo first = account("10001");
        // Account 10002 is added before 10001, and 10001 is then made the current account, so
        // logging it out leaves 10002 as the only other one.
        manager.addLoginAccountInfo(account("10002"), "1A");
        manager.addLoginAccountInfo(first, "1A");
        manager.setAccountInfo(first, "1A");
        // The tests set the normal-account flag together with the lists before they expect isLogin
        // to be true.
        LoginFlags.addFlag(LoginFlags.FLAG_NORMAL_ACCOUNT);
        // with the trade channel enabled (trade-options) an account login is kept for the trade channel too
        LoginTradeManager.getInstance().addAccountInfo(account("10002"), "1A");
        LoginTradeManager.getInstance().addAccountInfo(first, "1A");
        LoginTradeManager.getInstance().setAccountInfo(first, "1A");
        assertTrue(TKLogin.getInstance().isLogin("1", "A"));

        // Logging out the current account 10001 keeps the user type logged in and makes 10002
        // current; logging out 10002 then leaves no account, so isLogin turns false.
        TKLogin.getInstance().logout("1", "A", "10001", null);
        assertTrue(TKLogin.getInstance().isLogin("1", "A"));
        assertEquals("10002", TKLogin.getInstance().getCurrentAccountLoginInfo("1A").getAcct_value());

        TKLogin.getInstance().logout("1", "A", "10002", null);
        assertFalse(TKLogin.getInstance().isLogin("1", "A"));
    }

    @Test
    public void theIdleTimeoutsConfirmReturnsToTheMainScreenLoggedOut() {
        AccountLoginInfo account = account("10001");
        // One logged-in account and its flag are enough for the timeout check.
        TKLoginManager.getInstance().addLoginAccountInfo(account, "1A");
        TKLoginManager.getInstance().setAccountInfo(account, "1A");
        LoginFlags.addFlag(LoginFlags.FLAG_NORMAL_ACCOUNT);
        // A plain Activity is enough, because the touch goes through the window callback that the
        // library watches.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // the first touch after a login with no touch for longer than the timeout (30 minutes) shows the dialog
        screen.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));

        // tv_confirm is the confirm button of the timeout dialog; clicking it should start
        // MainActivity and log the account out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(TKLogin.getInstance().isLogin("1", "A"));
    }

    @Test
    public void aTradeLoginAnswerWithoutResultsIsReportedAsAFailure() throws Exception {
        // The service is created directly, so only its answer check runs, not a network call.
        ILoginService service = new StandardLoginServiceImpl();
        try {
            // The answer has error_no "0" but no result set; the service must throw rather than
            // treat the zero code as a login.
            service.doOnTradeLoginSuccess(new JSONObject().put("error_no", "0"), null, "201", "10000001", "111111", false);
            fail("the empty answer passed as a login");
        } catch (NetResultErrorException e) {
            // The thrown error carries code -1024002, which is what the test expects.
            assertEquals(-1024002, e.getError_no());
        }
    }

    @Test
    public void historyAccountsAreKeptPerUserTypeUntilDeleted() {
        // The cached account is written through the DAO and read back through the manager, so both
        // must use the same store.
        AccountCacheBean cached = new AccountCacheBean();
        cached.setUserType("1A");
        cached.setAcctType("201");
        cached.setAcctValue("20001");
        cached.setClientName("张三");
        SSOAccountDAO.getInstance().insertAndUpdateData(cached);

        assertTrue(TKLoginManager.getInstance().getHistoryAccountList("1A", "201").contains("20001"));
        // The same account is not listed for user type "1B" with no account type, so history is
        // kept per user type.
        assertFalse(TKLoginManager.getInstance().getHistoryAccountList("1B", null).contains("20001"));
        TKLoginManager.getInstance().deleteHistoryAccount("1A", "201", "20001");
        assertFalse(TKLoginManager.getInstance().getHistoryAccountList("1A", "201").contains("20001"));
    }

    @Test
    public void theLibrarySeesTheAppGoToTheBackground() {
        // create and start leave the app in the foreground, so the flag starts false.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
        assertFalse(TKAppFrontBackHelper.isAppToBackFlag());
        // Pausing and stopping the only activity is what sets the background flag.
        screen.pause().stop();
        assertTrue(TKAppFrontBackHelper.isAppToBackFlag());
    }

    /**
     * Builds a bare account with type "201", the account type that user type "1A" supports, and
     * the given account number.
     */
    private static AccountLoginInfo account(String value) {
        AccountLoginInfo info = new AccountLoginInfo();
        info.setAcct_type("201");
        info.setAcct_value(value);
        return info;
    }
}
