/*
 * Robolectric tests of the start-up dialog chain and the forced-download dialog. The first test
 * starts the local server and follows the chain in order: privacy agreement fragment, the notice
 * dialogs, then the upgrade prompt. It waits each time with await(), because every step depends on
 * a background request. It then raises the package's versionCode and calls UpgradeManager directly
 * to show that a current app is offered nothing. The second test needs no server: it shows an
 * ApkDownloadDialog in FORCE mode and declines the exit question.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.upgrade.ApkDownloadDialog;
import com.jalvirex.investdtzq.upgrade.UpgradeManager;
import com.jalvirex.investdtzq.upgrade.VersionUpdatePromptDialog;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager;
import com.jalvirex.framework.support.upgrade.VersionBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first start's dialogs from the local server's data: the privacy agreement (agreement_configs.tsv), signed when
 * accepted; then the home notices (notices.tsv: the once notice without a cancel button, then the always one); then
 * the upgrade check, which offers the newer version of upgrades.tsv and offers nothing to an app of that version.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementNoticeUpgradeTest {

    /**
     * Alternates 100 ms of main-looper time with 100 ms of real sleep, up to 150 rounds, then
     * asserts the condition. Both the looper and background threads get time to make progress.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("reached in time", done.getAsBoolean());
    }

    /**
     * Depth-first search for the first WebView under the view, shown or not. Returns null if there
     * is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Throws a ClassCastException if the id is not a TextView and a NullPointerException if the
     * dialog lacks the id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void agreementThenNoticesThenTheUpgradeOffer() throws Exception {
        LocalServerHost.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The agreement is a DialogFragment added under the tag "privacyAgreement" once its
        // configuration arrives.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("privacyAgreement") != null);
        Dialog agreement = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("privacyAgreement")).getDialog();
        assertEquals("用户协议与隐私政策", text(agreement, R.id.tv_agreement_config_name));
        assertTrue(shadowOf(webView(agreement.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data.contains("《隐私政策》"));
        // Accepting signs the agreement and lets the notice step begin.
        agreement.findViewById(R.id.tv_agreement_yes).performClick();

        // show_type 1: shown once, so no cancel button
        await(() -> ShadowDialog.getLatestDialog() != agreement && ShadowDialog.getLatestDialog().isShowing());
        Dialog once = ShadowDialog.getLatestDialog();
        assertEquals("系统升级公告", text(once, R.id.tv_dialog_notice_title));
        assertFalse(once.findViewById(R.id.tv_dialog_notice_cancel).isShown());
        // Confirming the first notice shows the second at once, so no wait is needed before
        // reading it.
        once.findViewById(R.id.tv_dialog_notice_ensure).performClick();
        Dialog always = ShadowDialog.getLatestDialog();
        assertEquals("风险提示", text(always, R.id.tv_dialog_notice_title));
        assertTrue(always.findViewById(R.id.tv_dialog_notice_cancel).isShown());
        // the agreement was signed: nothing is left to send again
        assertEquals("", StorageManager.getInstance().getDiskEncryData(AppDialogManager.AGREEMENT_VERSIONCODE_LIST));
        always.findViewById(R.id.tv_dialog_notice_ensure).performClick();

        // the notices are done: the upgrade check offers version 40 to this app (39)
        await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdatePromptDialog);
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_chose_dialog_message).contains("新增消息中心主题订阅"));

        // an app of version 40 is offered nothing
        Application app = RuntimeEnvironment.getApplication();
        // Sets the versionCode in Robolectric's package data so the next upgrade request reports
        // version 40.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 40;
        // Slot 0 gets isNecessary on success or the error text on failure, and slot 1 the offered
        // version. An array lets the anonymous listener write to them.
        final Object[] answer = {null, null};
        UpgradeManager.getInstance().requestForNewVersions(main, new UpgradeManager.UpdateListener() {
            @Override
            public void callbackSuccess(boolean isNecessary, VersionBaseInfo info) {
                answer[0] = isNecessary;
                answer[1] = info;
            }

            @Override
            public void callbackFailed(String errorInfo) {
                answer[0] = errorInfo;
            }
        });
        await(() -> answer[0] != null);
        // A failure would leave a String in slot 0 and fail here. Success with false and no
        // version info means no upgrade is offered.
        assertEquals(false, answer[0]);
        assertNull(answer[1]);
    }

    @Test
    public void aForcedDownloadStaysWhenTheExitIsDeclined() {
        // A bare Activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApkDownloadDialog download = new ApkDownloadDialog(activity);
        // In FORCE mode, cancelling the download asks whether to stop and exit instead of closing.
        download.init(NewUpgradeManager.UpgradeMode.FORCE);
        download.show();
        download.findViewById(R.id.tv_chose_dialog_cancel).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("确定终止更新并退出应用吗？", text(exit, R.id.tv_chose_dialog_message));
        exit.findViewById(R.id.tv_chose_dialog_cancel).performClick();
        // Lets the dismissal run before the dialog states are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(exit.isShowing());
        assertTrue(download.isShowing());
    }
}
