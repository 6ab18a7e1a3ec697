/*
 * Robolectric tests for face and fingerprint login. One test feeds the liveness check's activity
 * result back to the fragment that requested it and follows the failure screen. One checks that
 * fingerprint login requires both a local preference and a feature on the server-listed related
 * account. Three password steps share assertPasswordStepFor, each given the extras its caller
 * supplies. The last opens the login settings from the trade settings, first without and then with
 * a logged-in trade account.
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.garrador.GarraDorActivity;
import com.jalvirex.android.login.module.thirdparty.face.checkpassword.FaceCheckPasswordActivity;
import com.jalvirex.android.login.module.thirdparty.face.modifyfacepwd.ModifyFacePwdActivity;
import com.jalvirex.android.login.module.thirdparty.face.setting.FaceLoginSettingActivity;
import com.jalvirex.android.login.module.thirdparty.face.strongidentity.FaceStrongIdentityActivity;
import com.jalvirex.android.login_face.FaceLoginResultFragment;
import com.jalvirex.android.login_face.facefailed.FaceFailedActivity;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.LoginFlags;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.extra.trade.LoginTradeManager;
import com.jalvirex.android.trade_bz.a_stock.activity.NormalSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceAndFingerprintLoginTest {

    @Test
    public void aFailedLivenessCheckWhileOpeningFaceLoginShowsTheReason() {
        // The check fragment is added without a view to a bare host activity. Executing the
        // pending transaction makes it start the liveness activity for a result.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FaceLoginResultFragment check = new FaceLoginResultFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("business_type", 0);
        arguments.putString("acct_value", "10001");
        check.setArguments(arguments);
        host.getFragmentManager().beginTransaction().add(check, FaceLoginResultFragment.TAG).commit();
        host.getFragmentManager().executePendingTransactions();

        ShadowActivity shadowHost = shadowOf(host);
        // The liveness request is the first activity started for a result, and the detector is
        // built from that same intent.
        Intent liveness = shadowHost.getNextStartedActivityForResult().intent;
        assertEquals(GarraDorActivity.class.getName(), liveness.getComponent().getClassName());
        Activity detector = Robolectric.buildActivity(GarraDorActivity.class, liveness).setup().get();
        // The detector's own result code and result intent are passed back unchanged. The test
        // expects the fragment to open the failure screen carrying REASON_NO_ENGINE as the reason.
        shadowHost.receiveResult(liveness, shadowOf(detector).getResultCode(), shadowOf(detector).getResultIntent());

        Intent failed = shadowHost.getNextStartedActivity();
        assertEquals(FaceFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(GarraDorActivity.REASON_NO_ENGINE, failed.getStringExtra("reason"));
    }

    @Test
    public void fingerprintLoginIsOnOnlyWithTheLocalSwitchAndTheServersFeature() {
        // The preference key is the prefix followed by the MD5 of the account. Setting only this
        // key, with an empty relation list, still leaves fingerprint login off.
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "isOpenFingerKey_" + EncryptUtil.encryptToMD5("10001"), true);
        TKLoginManager.getInstance().saveRelationAccount("1", Collections.<AccountStatusBean>emptyList());
        assertFalse(TKLogin.getInstance().isOpenFingerprintLogin("10001"));

        AccountStatusBean relation = new AccountStatusBean();
        relation.setAcct_value("10001");
        relation.setFeature_info("[{\"feature_type\":\"1\"}]");
        // Once the related account lists feature_type "1", the same preference turns fingerprint
        // login on, so both conditions are needed.
        TKLoginManager.getInstance().saveRelationAccount("1", Collections.singletonList(relation));
        assertTrue(TKLogin.getInstance().isOpenFingerprintLogin("10001"));
    }

    /**
     * A face login password step shows the account and offers Next only while a password is typed.
     */
    private static void assertPasswordStepFor(Class<? extends Activity> step, Bundle callersExtras) {
        // The caller's extras are copied onto the intent. The test expects each step to show
        // account 10001 whichever way it receives it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), step).putExtras(callersExtras);
        Activity screen = Robolectric.buildActivity(step, intent).setup().get();
        assertEquals("10001", ((TextView) screen.findViewById(R.id.tv_account)).getText().toString());
        ((EditText) screen.findViewById(R.id.edt_password)).setText("123456");
        // Both directions are checked: a typed password enables Next, and clearing the field
        // disables it again.
        assertTrue(screen.findViewById(R.id.btn_next).isEnabled());
        ((EditText) screen.findViewById(R.id.edt_password)).setText("");
        assertFalse(screen.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void faceLoginsPasswordCheckAsksThePasswordOfTheAccount() {
        // FaceLoginHandler.goPasswordCheck
        Bundle extras = new Bundle();
        extras.putString("account_type", "1");
        extras.putString("acct_type", "1");
        extras.putString("acct_value", "10001");
        extras.putString("id_no", "110101199001011234");
        assertPasswordStepFor(FaceStrongIdentityActivity.class, extras);
    }

    @Test
    public void openingFaceLoginForAnAccountAsksItsPassword() {
        // FaceCheckAccountFragment.onMBtnNextClicked
        Bundle extras = new Bundle();
        extras.putString("account_type", "1");
        extras.putString("acct_type", "1");
        extras.putString("acct_value", "10001");
        extras.putInt("face_login_type", 0);
        assertPasswordStepFor(FaceCheckPasswordActivity.class, extras);
    }

    @Test
    public void changingTheFacePasswordAsksThePasswordOfTheAccount() {
        // FaceLoginHelper.passwordCheck
        Bundle extras = new Bundle();
        // This step receives the account as a JSON string under a single extra instead of separate
        // keys.
        extras.putString(ModifyFacePwdActivity.SSO_MODIFY_FACE_PWD, "{\"account_type\":\"1\",\"acct_type\":\"1\",\"acct_value\":\"10001\"}");
        assertPasswordStepFor(ModifyFacePwdActivity.class, extras);
    }

    /** A tap on 登录设置 of the trade settings screen. */
    private static Intent openLoginSettings(Activity tradeSettings) {
        // The main looper is idled so that work posted by the click runs. The next started
        // activity comes from the application's shadow, and it is null if nothing was started.
        tradeSettings.findViewById(R.id.tv_login_setting).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loginSettingsShowTheLoggedInTradeAccountAndAskForALoginWithoutOne() {
        Activity tradeSettings = Robolectric.buildActivity(NormalSettingActivity.class).setup().get();
        Intent withoutLogin = openLoginSettings(tradeSettings);
        // Without a logged-in account the tap leads somewhere other than the login settings.
        assertNotEquals(FaceLoginSettingActivity.class.getName(), withoutLogin.getComponent().getClassName());

        AccountLoginInfo account = new AccountLoginInfo();
        account.setAcct_value("10001");
        // A trade account is set and flag 65536 is added before the tap. With these in place, the
        // same tap opens the login settings.
        LoginTradeManager.getInstance().setAccountInfo(account, "1A");
        LoginFlags.addFlag(65536);
        // the login page's relation query leaves the account's related accounts (none here)
        TKLoginManager.getInstance().saveRelationAccount("1", Collections.<AccountStatusBean>emptyList());
        Intent settings = openLoginSettings(tradeSettings);
        assertEquals(FaceLoginSettingActivity.class.getName(), settings.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(FaceLoginSettingActivity.class, settings).setup().get();
        // The account label is expected to be a fixed prefix followed by the logged-in account
        // number.
        assertEquals("\u8d44\u91d1\u8d26\u6237\uff1a10001", ((TextView) screen.findViewById(R.id.tv_account)).getText().toString());
    }
}
