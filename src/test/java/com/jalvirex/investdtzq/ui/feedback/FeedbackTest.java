/*
 * Robolectric test that takes one feedback through the local server: refused when empty, then sent
 * with text and a picture, then read back in the user's list with its picture and in the published
 * list. The user is logged in by phone before MainActivity starts, and the feedback list's Intent
 * is kept so a second list can be opened after sending. The picture is a PNG written to the cache
 * directory and returned as the picker's result. Its bytes are finally fetched from the URL in the
 * list row's adapter and compared with the file. The helper await() gives background requests
 * time, and withText() finds rows by their text.
 */
package com.jalvirex.investdtzq.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.thinkive.framework.storage.DatabaseStorage;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback through the local server: an empty feedback is refused, by the form and by the server (1108010); one with
 * text and a picture is sent (file token 5000, upload 902204 at FEEDBACK_UPLOAD_URL, 1108010) and shows in 我的反馈,
 * its picture fetched back from FEEDBACK_DOWNLOAD_URL and shown in its row; 最热反馈 shows the published feedback with
 * the service's reply (1108011).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Up to 150 rounds of 100 ms main-looper time plus 100 ms real sleep, then a final assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("reached in time", done.getAsBoolean());
    }

    /**
     * Depth-first search returning the first shown TextView whose text contains the given string,
     * or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anEmptyFeedbackIsRefusedAndOneWithAPictureShowsInTheList() throws Exception {
        LocalServerHost.start();
        new DatabaseStorage(RuntimeEnvironment.getApplication()).saveData("activePhone", "13800000001");
        // Marks the phone account as logged in so the feedback screens need no login step.
        SsoLoginUtils.setLoginState(SsoAcctType.PHONE, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the home screen this entry opens the user's feedback list.
        main.findViewById(R.id.home_page_tsukkomi_rl).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        Activity feedback = Robolectric.buildActivity(MineFeedbackActivity.class, list).setup().get();

        feedback.findViewById(R.id.tv_want_feedback).performClick();
        WantFeedbackActivity want = Robolectric.buildActivity(WantFeedbackActivity.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        // With no text entered, the commit button starts disabled.
        assertFalse(want.findViewById(R.id.tv_commit).isEnabled());
        final Object[] refused = {null};
        // The form never sends empty content, so the service is called directly with blank content
        // "  " to check that the server refuses it too. The subscriber stores either the result or
        // the error in refused[0].
        new NetWorkBuilder().create(IFeedbackService.class).commit(IFeedbackService.ZHYW_HEAD, "", "  ", "",
                "13800000001", "", want.getPackageName(), "1", "39").subscribe(ok -> refused[0] = ok, error -> refused[0] = error);
        await(() -> refused[0] != null);
        // The refusal must arrive as an error whose message is the server's text, not as a
        // successful result.
        assertEquals("反馈内容不能为空", ((Throwable) refused[0]).getMessage());

        ((EditText) want.findViewById(R.id.et_spit_content)).setText("行情刷新太慢，希望优化。");
        // A 40 by 40 green PNG in the cache directory serves as the picked picture.
        File picture = new File(want.getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both permissions are granted first so clicking the picture cell opens the picker instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ((GridView) want.findViewById(R.id.gv_spit_pic)).getChildAt(0).findViewById(R.id.iv_show).performClick();
        ShadowLooper.idleMainLooper();
        // The picker was started for a result; replying to its Intent with a select_result path
        // list simulates choosing the file.
        ShadowActivity.IntentForResult picker = shadowOf(want).getNextStartedActivityForResult();
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath())));
        shadowOf(want).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        want.findViewById(R.id.tv_commit).performClick();
        // Committing asks for confirmation in a dialog before sending.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_chose_dialog_ensure).performClick();
        // The page finishes only after the upload and the commit succeed.
        await(want::isFinishing);
        assertEquals("提交成功，感谢您的反馈!", ShadowToast.getTextOfLatestToast());

        // A new list built from the kept Intent must load the feedback just sent.
        Activity again = Robolectric.buildActivity(MineFeedbackActivity.class, list).setup().get();
        await(() -> withText(again.getWindow().getDecorView(), "行情刷新太慢") != null);
        View row = withText(again.getWindow().getDecorView(), "行情刷新太慢");
        // Climbs from the matching text to the first ancestor that holds a picture grid, which is
        // that feedback's row. If none does, getParent() eventually returns a non-View and the
        // cast fails.
        while (row.findViewById(R.id.gv_spit_pic) == null) {
            row = (View) row.getParent();
        }
        GridView pictures = row.findViewById(R.id.gv_spit_pic);
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        await(() -> withText(again.getWindow().getDecorView(), "客服回复：感谢您的建议") != null);
        // The adapter fills before the grid lays out its cell, so the cell's height is awaited
        // separately.
        await(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 1);
        // the row's picture grid grows to hold the picture once it arrives
        await(() -> pictures.getChildCount() == 1 && pictures.getChildAt(0).getHeight() > 0
                && pictures.getHeight() >= pictures.getChildAt(0).getHeight());
        // The adapter's first item is the picture's download URL as a string. Its bytes, read to
        // the end of the stream in 4096-byte chunks, must equal the uploaded PNG exactly.
        try (InputStream in = new URL((String) pictures.getAdapter().getItem(0)).openStream()) {
            ByteArrayOutputStream fetched = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                fetched.write(buffer, 0, n);
            }
            assertArrayEquals(Files.readAllBytes(picture.toPath()), fetched.toByteArray());
        }
    }
}
