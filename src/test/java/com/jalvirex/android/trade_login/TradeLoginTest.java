/*
 * Opens TradeLoginActivity with an account_type extra and checks the labels it shows for that
 * type. It then drives TradeLoginManager's session directly. Saving user info makes isLogin true
 * for that type only, and getAccountInfo returns the session as JSON. logout clears the session
 * and posts a TradeLogoutStatus on RxBus.
 */
package com.jalvirex.android.trade_login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_login.data.TradeLoginFlags;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.login.TradeLoginActivity;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trade login screen as TradeLoginManager.login opens it, and the session the manager keeps
 * once a login has succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeLoginTest {

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void theLoginScreenOffersTheInputTypeOfTheRequestedAccountType() {
        // Account type "B" is passed as the intent extra, and the screen's labels follow it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeLoginActivity.class)
                .putExtra("account_type", "B");
        TradeLoginActivity screen = Robolectric.buildActivity(TradeLoginActivity.class, intent).setup().get();
        // Idles the main looper so that posted setup work has filled the labels.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("当前信用交易登录", ((TextView) screen.findViewById(R.id.tv_current_account_type)).getText().toString());
        assertEquals("信用资金账号", ((TextView) screen.findViewById(R.id.tv_input_type)).getText().toString());
        assertEquals("请输入信用资金账号", ((EditText) screen.findViewById(R.id.edt_account)).getHint().toString());
    }

    @Test
    public void aSavedSessionGivesTheAccountInfoUntilLogoutClearsIt() {
        TradeLoginManager manager = TradeLoginManager.getInstance();
        TradeUserInfo info = new TradeUserInfo();
        info.setFund_account("10086");
        info.setSession_id("s-1");
        info.setPassword("123456");
        // Saves a session for type "A" only, so type "B" stays logged out.
        manager.saveCurTradeUserInfo("A", info);
        // The normal-account flag is set alongside the saved info. The isLogin checks below are
        // made with both in place.
        TradeLoginFlags.addFlag(TradeLoginFlags.FLAG_NORMAL_ACCOUNT);

        assertTrue(manager.isLogin("A"));
        assertFalse(manager.isLogin("B"));
        JSONObject account = manager.getAccountInfo("A");
        assertEquals("10086", account.optString("fund_account"));
        assertEquals("s-1", account.optString("session_id"));
        // entrust_way "5" is not in the saved info, so getAccountInfo adds it.
        assertEquals("5", account.optString("entrust_way"));

        final List<TradeLogoutStatus> logouts = new ArrayList<>();
        // Subscribed before logout so the status event is caught, and disposed right after. The
        // final check relies on delivery having happened during the logout call.
        Disposable subscription = RxBus.get().toFlowable(TradeLogoutStatus.class).subscribe(new Consumer<TradeLogoutStatus>() {
            @Override
            public void accept(TradeLogoutStatus status) {
                logouts.add(status);
            }
        });
        manager.logout("A", "10086");
        subscription.dispose();

        assertFalse(manager.isLogin("A"));
        assertNull(manager.getTradeUserInfo("A"));
        // After logout the account info is an empty JSON object rather than null.
        assertEquals(0, manager.getAccountInfo("A").length());
        assertEquals("A", logouts.get(0).getAccountType());
    }
}
