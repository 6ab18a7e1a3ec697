/*
 * Drives the account module's message handlers directly under Robolectric, without a web page.
 * Each test builds a host activity with camera, storage and audio permissions granted, calls a
 * handler's handlerMessage with an AppMessage wrapping JSON content, and reads error_no from the
 * JSON string it returns: 1 for an accepted request, a handler-specific negative code for a
 * refused one. Because a handler's screen starts through the main looper, tests idle that looper
 * before reading the next started intent. Some tests go on to build the started screen from that
 * intent and check its fragment, views or the next screen it opens.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.thinkive.codescan.CaptureActivity;
import com.garrador.GarraDorActivity;
import com.jalvirex.account.v4.android.ui.OpenMainActivity;
import com.jalvirex.account.v4.android.ui.OpenWebFragment;
import com.jalvirex.account.v4.mobile.account.activitys.FaceVerifyActivity;
import com.jalvirex.account.v4.mobile.account.activitys.IdentityPhotoActivity;
import com.jalvirex.account.v4.mobile.account.activitys.OneWayVideoActivity;
import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.tools.ActivityProxy;
import com.jalvirex.fxc.tchat.video.witness.TChatVideoWitnessCommonAct;
import com.jalvirex.mobile.account.R;
import com.jalvirex.mobile.account.idscaner.activity.TKIDScannerMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page's photo and video requests: each handler checks its parameters in order and answers
 * the page; an accepted ID photo request opens the photo screen with the page's parameters, and
 * every handler's screen is one of the tree.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountMessagesTest {

    /**
     * Parses the handler's answer as JSON and returns its integer error_no; an answer that is not
     * JSON or lacks the key throws, which fails the test.
     */
    private static int errorNo(String answer) throws Exception {
        return new JSONObject(answer).getInt("error_no");
    }

    private static Activity activity() {
        // Permissions are granted before the activity exists, so a handler that checks camera,
        // storage or audio access finds them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // setup() runs create, start and resume, so each handler receives a resumed
        // FragmentActivity; every call returns a fresh one with an empty started-intent queue.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void idPhotoRequestIsCheckedThenOpensThePhotoScreen() throws Exception {
        Activity activity = activity();
        JSONObject content = new JSONObject().put("moduleName", "open");
        // Content holding only moduleName is refused with -60013, the handler's own number
        // negated.
        assertEquals(-60013, errorNo(new Message60013().handlerMessage(activity, new AppMessage(60013, content))));

        // The same JSONObject is filled in place, so the second call sees moduleName plus the
        // three added fields and is accepted.
        content.put("imgType", "4,5").put("userId", "u1").put("url", "http://127.0.0.1/upload");
        assertEquals(1, errorNo(new Message60013().handlerMessage(activity, new AppMessage(60013, content))));
        // The photo screen is started through the main looper, so without this idle
        // getNextStartedActivity could still be null.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(IdentityPhotoActivity.class.getName(), started.getComponent().getClassName());
        // The page's parameters reach the screen as a serializable IntentTransformer extra under
        // INTENT_TRANS_PARAMS; imgType "4,5" must arrive unchanged.
        IntentTransformer transformer = (IntentTransformer) started.getSerializableExtra(BaseConstant.INTENT_TRANS_PARAMS);
        assertEquals("4,5", transformer.getImgType());
    }

    @Test
    public void webContainerRequestOpensTheAccountPage() throws Exception {
        Activity activity = activity();
        JSONObject content = new JSONObject().put("moduleName", "open").put("url", "file:///android_asset/www/index.html");
        // Message50115 takes its module name in the constructor as well as reading moduleName from
        // the content.
        assertEquals(1, errorNo(new Message50115("open").handlerMessage(activity, new AppMessage(50115, content))));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Only building OpenMainActivity from the started intent and running setup attaches its
        // fragment; the next line requires an OpenWebFragment in the fxc_kh_content_main
        // container.
        OpenMainActivity page = Robolectric.buildActivity(OpenMainActivity.class, started).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fxc_kh_content_main) instanceof OpenWebFragment);
    }

    @Test
    public void oneWayVideoAndHeadShotRefuseTheFirstMissingParameter() throws Exception {
        Activity activity = activity();
        JSONObject video = new JSONObject().put("userName", "张三").put("shortestTime", "5");
        // Each content carries some but not all of its handler's fields, so the answer is that
        // handler's refusal code rather than 1; which code comes back depends on the order in
        // which the handler checks its fields.
        assertEquals(-6000603, errorNo(new Message60006().handlerMessage(activity, new AppMessage(60006, video))));
        JSONObject headShot = new JSONObject().put("userId", "u1").put("imgType", "3");
        assertEquals(-6000403, errorNo(new Message60004().handlerMessage(activity, new AppMessage(60004, headShot))));
    }

    @Test
    public void idScanShowsTheCardFrameWithItsTipAndOffersAlbumAndCapture() throws Exception {
        Activity page = activity();
        // isAlbum and isTake both set to "1" are what make the album and capture buttons expected
        // on the camera screen below.
        JSONObject content = new JSONObject().put("moduleName", "open").put("imgType", "4")
                .put("isAlbum", "1").put("isTake", "1").put("userId", "u1").put("url", "http://127.0.0.1/upload");
        assertEquals(1, errorNo(new Message60014().handlerMessage(page, new AppMessage(60014, content))));
        ShadowLooper.idleMainLooper();
        Intent scanner = shadowOf(page).getNextStartedActivity();
        assertEquals(TKIDScannerMainActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner activity only hosts the flow; the camera screen it starts is read from its
        // intent and loaded by class name, so the test never names that class.
        Activity holder = Robolectric.buildActivity(TKIDScannerMainActivity.class, scanner).setup().get();
        // the recognition engine's camera screen shows the scanner's overlay
        Intent camera = shadowOf(holder).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(camera.getComponent().getClassName()).asSubclass(Activity.class), camera).setup().get();
        ShadowLooper.idleMainLooper();

        // The tip must show the fxc_id_front_toptips resource string, taken from the screen's own
        // resources.
        TextView tip = screen.findViewById(R.id.tips1);
        assertEquals(screen.getString(R.string.fxc_id_front_toptips), tip.getText().toString());
        // Each view must be shown, laid out with a nonzero width and height, and have a visible
        // rectangle, which fails for views that are gone, zero-sized or clipped off screen.
        for (View view : new View[]{tip, screen.findViewById(R.id.fxc_kh_photograph_main_bg), screen.findViewById(R.id.btn_album_id),
                screen.findViewById(R.id.btn_take_id), screen.findViewById(R.id.btn_back_id)}) {
            assertTrue(view + " on screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
        }
        // The capture click is answered by the holder rather than the camera screen: it starts the
        // idscaner package's IdentityPhotoActivity, a different class from the one imported at the
        // top, hence the full name.
        screen.findViewById(R.id.btn_take_id).performClick();
        assertEquals(com.jalvirex.mobile.account.idscaner.activity.IdentityPhotoActivity.class.getName(),
                shadowOf(holder).getNextStartedActivity().getComponent().getClassName());
    }

    /** handlers that named screens outside the tree open the tree's screens for the same job */
    @Test
    public void screensNamedByOlderHandlersAreTheTreesOwn() throws Exception {
        String url = "http://127.0.0.1/upload";
        // Each row holds a handler, content it accepts, and the screen class it must start;
        // Message60007 needs no fields at all.
        Object[][] calls = {
                {new Message60002(), new JSONObject().put("uuid", "x").put("userId", "u1").put("r", "1").put("imgType", "4").put("funcNum", "501303")
                        .put("photoType", "1").put("action", "pai").put("url", url), IdentityPhotoActivity.class},
                {new Message60006(), new JSONObject().put("version", "3.0").put("userId", "u1").put("userName", "张三").put("shortestTime", "5")
                        .put("longestTime", "30").put("jsessionId", "s").put("url", url).put("autenticationType", "1").put("strContent", "请朗读"), OneWayVideoActivity.class},
                {new Message60008(), new JSONObject().put("version", "3.0").put("photoType", "3").put("action", "pai").put("url", url)
                        .put("idNo", "110101199001011234").put("userId", "u1").put("imgType", "3").put("funcNum", "501303"), FaceVerifyActivity.class},
                {new Message50271(), new JSONObject().put("moduleName", "open").put("title", "扫一扫"), CaptureActivity.class},
                {new Message60034("open"), new JSONObject().put("moduleName", "open").put("videoType", "1").put("videoIp", "127.0.0.1")
                        .put("videoPort", 8906).put("loginName", "u1").put("roomId", 1001), TChatVideoWitnessCommonAct.class},
                {new Message60007(), new JSONObject(), ActivityProxy.class}};
        for (Object[] call : calls) {
            // A new host activity per row keeps each row's started intent apart from the others.
            Activity page = activity();
            // Every row passes 0 as the message number and still expects error_no 1.
            assertEquals(1, errorNo(((IMessageHandler) call[0]).handlerMessage(page, new AppMessage(0, (JSONObject) call[1]))));
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(((Class<?>) call[2]).getName(), started.getComponent().getClassName());
            // Building the started screen with setup checks that the handler's intent carries
            // enough for that screen to open without throwing.
            Activity screen = Robolectric.buildActivity(((Class<?>) call[2]).asSubclass(Activity.class), started).setup().get();
            if (screen instanceof ActivityProxy) {
                // face liveness is the device engine's: its stand-in screen answers
                assertEquals(GarraDorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void aMalformedStatusColourFromThePageLeavesTheAccountPageOpen() throws Exception {
        Activity activity = activity();
        JSONObject content = new JSONObject().put("moduleName", "open").put("url", "file:///android_asset/www/index.html");
        new Message50115("open").handlerMessage(activity, new AppMessage(50115, content));
        ShadowLooper.idleMainLooper();
        OpenMainActivity page = Robolectric.buildActivity(OpenMainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        OpenWebFragment web = (OpenWebFragment) page.getSupportFragmentManager().findFragmentById(R.id.fxc_kh_content_main);
        // "#12" is too short to be a colour, so the test checks how the page copes with bad input
        // rather than whether the colour is applied.
        JSONObject colour = new JSONObject().put("moduleName", "open").put("color", "#12");
        assertEquals(1, errorNo(new Message50119(web).handlerMessage(page, new AppMessage(50119, colour))));
        ShadowLooper.idleMainLooper();
        // After the colour handler's posted work has run, the page must still be open and its web
        // fragment still attached.
        assertTrue(!page.isFinishing() && web.isAdded());
    }

    @Test
    public void aShareWithoutAnImageIsAccepted() throws Exception {
        // Only shareTypeList and content are given, with no image field, and the share is still
        // accepted with error_no 1.
        JSONObject share = new JSONObject().put("moduleName", "open").put("shareTypeList", "22").put("content", "开户");
        assertEquals(1, errorNo(new Message50230().handlerMessage(activity(), new AppMessage(50230, share))));
    }
}
