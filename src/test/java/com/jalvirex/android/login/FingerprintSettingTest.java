/*
 * An end-to-end Robolectric test against the local server, which is started before each test. The
 * user logs in from the trade tab and goes from 设置 to the trade settings and then to the login
 * settings. Fingerprint login is opened there through a shadowed fingerprint manager and closed
 * again through a confirmation dialog. At each stage the test checks the toast, the account's
 * feature list as read by features, and TKLogin's fingerprint switch.
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.Switch;

import com.jalvirex.android.login.module.thirdparty.face.setting.FaceLoginSettingActivity;
import com.jalvirex.android.login.module.thirdparty.fingerprint.protocol.FingerprintProtocolActivity;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.trade_bz.a_stock.activity.NormalSettingActivity;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.jalvirex.android.login.LoginSteps.login;
import static com.jalvirex.android.login.LoginSteps.next;
import static com.jalvirex.android.login.LoginSteps.tapLogin;
import static com.jalvirex.android.login.LoginSteps.tradeTab;
import static com.jalvirex.android.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login settings, reached from the trade tab's 设置, open and close fingerprint login of the logged-in fund account on the local server. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSettingTest {

    @Before
    public void startServer() {
        LoginSteps.startServer();
    }

    /** the features of the fund account in the user's accounts as the server last listed them (1302) */
    private static String features(String account) {
        // Related accounts are read for type "1", and a null list is treated as empty. The helper
        // returns null when the account is not listed, which the until calls use to mean the list
        // has not loaded yet.
        List<AccountStatusBean> accounts = TKLoginManager.getInstance().getRelationAccount("1");
        for (AccountStatusBean bound : accounts == null ? Collections.<AccountStatusBean>emptyList() : accounts) {
            if (account.equals(bound.getAcct_value())) {
                return bound.getFeature_info();
            }
        }
        return null;
    }

    @Test
    public void fingerprintLoginIsOpenedAndClosedOnTheServer() throws Exception {
        MainActivity main = tradeTab();
        login(tapLogin(main, "13800000003"), "10000001", "111111");
        // the trade tab's 设置 opens the trade settings, whose 登录设置 (message 980) opens the login settings of the
        // logged-in account
        LoginSteps.tap(main.getWindow().getDecorView(), "设置");
        Activity trade = next(main, NormalSettingActivity.class);
        trade.findViewById(R.id.tv_login_setting).performClick();
        Intent intent = LoginSteps.nextIntent(trade, FaceLoginSettingActivity.class);
        ActivityController<FaceLoginSettingActivity> controller = Robolectric.buildActivity(FaceLoginSettingActivity.class, intent).setup();
        FaceLoginSettingActivity settings = controller.get();
        until(() -> features("10000001") != null);
        // The freshly loaded account starts with an empty feature list.
        assertEquals("[]", features("10000001"));

        // The shadow reports detected hardware and one enrolled fingerprint before the switch is
        // tapped. authenticationSucceeds then completes the authentication started from the
        // protocol screen's button.
        ShadowFingerprintManager finger = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        settings.findViewById(R.id.switch_fingerprint).performClick();
        Activity open = next(settings, FingerprintProtocolActivity.class);
        open.findViewById(R.id.btn_open).performClick();
        finger.authenticationSucceeds();
        until(open::isFinishing);
        assertEquals("指纹开通成功", ShadowToast.getTextOfLatestToast());
        assertTrue(features("10000001").contains("\"feature_type\":\"1\""));
        assertTrue(TKLogin.getInstance().isOpenFingerprintLogin("10000001"));

        // The same activity goes through a pause and resume, and its switch is then expected to
        // show the opened state.
        controller.pause().resume();
        Switch fingerprint = settings.findViewById(R.id.switch_fingerprint);
        assertTrue(fingerprint.isChecked());
        fingerprint.performClick();
        ShadowLooper.idleMainLooper();
        // Closing goes through a confirmation dialog, whose sure button is clicked. The test then
        // waits until the server list shows no features again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sureBtn).performClick();
        until(() -> "[]".equals(features("10000001")));
        assertEquals("关闭指纹登录成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(TKLogin.getInstance().isOpenFingerprintLogin("10000001"));
    }
}
