package com.jalvirex.android.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.garrador.GarraDorActivity;
import com.jalvirex.android.login_face.FaceLoginResultFragment;
import com.jalvirex.android.login_face.facefailed.FaceFailedActivity;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceAndFingerprintLoginTest {

    @Test
    public void aFailedLivenessCheckWhileOpeningFaceLoginShowsTheReason() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FaceLoginResultFragment check = new FaceLoginResultFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("business_type", 0);
        arguments.putString("acct_value", "10001");
        check.setArguments(arguments);
        host.getFragmentManager().beginTransaction().add(check, FaceLoginResultFragment.TAG).commit();
        host.getFragmentManager().executePendingTransactions();

        ShadowActivity shadowHost = shadowOf(host);
        Intent liveness = shadowHost.getNextStartedActivityForResult().intent;
        assertEquals(GarraDorActivity.class.getName(), liveness.getComponent().getClassName());
        Activity detector = Robolectric.buildActivity(GarraDorActivity.class, liveness).setup().get();
        shadowHost.receiveResult(liveness, shadowOf(detector).getResultCode(), shadowOf(detector).getResultIntent());

        Intent failed = shadowHost.getNextStartedActivity();
        assertEquals(FaceFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(GarraDorActivity.REASON_NO_ENGINE, failed.getStringExtra("reason"));
    }

    @Test
    public void fingerprintLoginIsOnOnlyWithTheLocalSwitchAndTheServersFeature() {
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "isOpenFingerKey_" + EncryptUtil.encryptToMD5("10001"), true);
        TKLoginManager.getInstance().saveRelationAccount("1", Collections.<AccountStatusBean>emptyList());
        assertFalse(TKLogin.getInstance().isOpenFingerprintLogin("10001"));

        AccountStatusBean relation = new AccountStatusBean();
        relation.setAcct_value("10001");
        relation.setFeature_info("[{\"feature_type\":\"1\"}]");
        TKLoginManager.getInstance().saveRelationAccount("1", Collections.singletonList(relation));
        assertTrue(TKLogin.getInstance().isOpenFingerprintLogin("10001"));
    }
}
