/*
 * Drives the account-opening page end to end, from its H5 bridge through to the local server.
 * Before each test, the local server is started, permissions are granted, a back and a front
 * camera are registered, and the page is opened. To open it, CommonUtils.jumpOpen is called after
 * a host activity is built, OpenMainActivity is built from the intent that activity started, its
 * OpenWebFragment's web view is taken, and funcNo 50100 is sent. Tests send page requests with
 * call, which hands the JSON to the chrome client's onJsPrompt and reads the confirmed answer.
 * started builds the screen a request opened, which the test then drives with album picks, clicks
 * or a fed JPEG. toPage polls, letting server threads run, until a javascript:callMessage for the
 * expected funcNo reaches the web view. Native graphics mode makes bitmap drawing and JPEG
 * compression real.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.thinkive.framework.view.MyWebView;
import com.android.jalvirex.framework.network.ResponseListener;
import com.garrador.GarraDorActivity;
import com.jalvirex.account.v4.android.ui.OpenMainActivity;
import com.jalvirex.account.v4.android.ui.OpenWebFragment;
import com.jalvirex.account.v4.mobile.account.activitys.FaceVerifyActivity;
import com.jalvirex.account.v4.mobile.account.activitys.HeadShotActivity;
import com.jalvirex.account.v4.mobile.account.activitys.IdentityPhotoActivity;
import com.jalvirex.account.v4.mobile.account.activitys.OneWayVideoActivity;
import com.jalvirex.account.v4.mobile.account.requests.FaceVerifyRequest;
import com.jalvirex.fxc.open.base.tools.ActivityProxy;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.tchat.video.queue.TChatQueueWitnessActivityNew;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.utils.CommonUtils;
import com.jalvirex.mobile.account.R;
import com.jalvirex.mobile.account.idscaner.activity.TKIDScannerMainActivity;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account-opening page's photo, video and witness requests as the page makes them: through the H5 bridge of
 * the opening screen that CommonUtils.jumpOpen starts, to the local server (the functions the page names:
 * 501303 upload, 501304 face check, 501305 one-way video, and the app's own 501301/501302 witness queue), and
 * back to the page as its callMessage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenAccountOnServerTest {

    /**
     * The servlet address that page requests name for the server side; every upload and check
     * below goes there unless a test names another.
     */
    private static final String URL = "http://127.0.0.1:8080/kh/servlet";

    /**
     * Both fields are set afresh by openThePage before each test and used by every helper that
     * talks to the page.
     */
    private OpenMainActivity main;
    private MyWebView page;

    @Before
    public void openThePage() throws Exception {
        LocalServerHost.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // CameraInfo's default facing is the back camera, so camera 0 is the back camera and
        // camera 1 the front one that face screens look for.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        Activity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // jumpOpen takes no activity; the opening screen's intent is then read from the host
        // activity built just before it.
        CommonUtils.jumpOpen();
        main = Robolectric.buildActivity(OpenMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        page = ((OpenWebFragment) main.getSupportFragmentManager().findFragmentById(R.id.fxc_kh_content_main)).getWebView();
        // funcNo 50100 goes to the bridge first, ahead of each test's own request, and its answer
        // is discarded.
        call(new JSONObject().put("funcNo", 50100));
    }

    /** the page's prompt(JSON): the bridge's answer */
    private JSONObject call(JSONObject content) throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        // The prompt's message is the request's JSON text and its default value is empty; only
        // confirm(String) records anything, the other callbacks are ignored.
        page.getWrapperChromeClient().onJsPrompt(page, page.getLoadUrl(), content.toString(), "", new JsPromptResult() {
            @Override
            public void confirm(String result) {
                answer.set(result);
            }

            @Override
            public void confirm() {
            }

            @Override
            public void cancel() {
            }
        });
        // The answer is read straight after onJsPrompt returns, so the bridge must confirm within
        // that call for a result to be there.
        return new JSONObject(answer.get());
    }

    /** the screen that the page's request started */
    private <T extends Activity> T started(Class<T> screen) {
        // Each call takes one intent off the host's started queue, so a second request needs a
        // second started call.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** what the app handed the page as callMessage(...) for funcNo, waiting for the server meanwhile */
    private JSONObject toPage(int funcNo) throws Exception {
        // The page's first child is the platform WebView, whose shadow records the scripts and
        // URLs the app sent to the page.
        ShadowWebView web = shadowOf((android.webkit.WebView) page.getChildAt(0));
        // Up to 150 rounds of 100 ms, about 15 seconds. Only the latest evaluated script and the
        // latest loaded URL are seen, so a callMessage that is replaced by a later one before a
        // round looks is missed.
        for (int i = 0; i < 150; i++) {
            for (String script : new String[]{web.getLastEvaluatedJavascript(), web.getLastLoadedUrl()}) {
                if (script != null && script.startsWith("javascript:callMessage(") && script.contains("\"funcNo\":" + funcNo)) {
                    // 23 is the length of "javascript:callMessage(", so the substring is the JSON
                    // argument without that prefix and the closing parenthesis.
                    return new JSONObject(script.substring(23, script.length() - 1));
                }
            }
            idle(100);
        }
        throw new AssertionError("no " + funcNo + " for the page");
    }

    private static void idle(int millis) throws InterruptedException {
        // Runs millis / 100 rounds, so idle(150) runs one round and anything under 100 runs none.
        // Each round advances the main looper 100 ms and also sleeps 100 ms of real time, so
        // server and network threads make progress too.
        for (int i = 0; i < millis / 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static byte[] jpeg() {
        // A 320 by 240 bitmap filled with one colour and encoded as JPEG at quality 90 gives a
        // small valid photo for uploads and camera callbacks.
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(210, 170, 140));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static File file(File dir, String name, byte[] bytes) throws Exception {
        File file = new File(dir, name);
        // The directory is created before the stream opens; an existing file of that name is
        // overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** the album answers the screen's pick with a photo */
    private static void pickFromAlbum(Activity screen) throws Exception {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The screen's last started intent must be an album pick; the photo is written to the
        // cache directory and returned as a file URI with RESULT_OK.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.fromFile(file(screen.getCacheDir(), "album.jpg", jpeg()));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    private static JSONObject photoRequest(int funcNo, String user, String imgType) throws Exception {
        // requestParam is a form-encoded string that names function 501303 and the user, separate
        // from the JSON fields the bridge checks.
        return new JSONObject().put("funcNo", funcNo).put("moduleName", "open").put("userId", user).put("imgType", imgType)
                .put("url", URL).put("requestParam", "funcNo=501303&user_id=" + user);
    }

    @Test
    public void headShotFromTheAlbumIsUploadedAndThePageGetsItsSecretAndPath() throws Exception {
        // With action "phone", the head-shot request expects an album pick rather than the camera;
        // the bridge answers error_no as the string "0".
        assertEquals("0", call(photoRequest(60004, "u1", "3").put("action", "phone")).getString("error_no"));
        pickFromAlbum(started(HeadShotActivity.class));

        JSONObject answer = toPage(60050);
        assertEquals(32, answer.getString("secret").length());
        // The stored path is /kh/, then the user, then seventeen digits and _otherimg.jpg; the
        // 32-character secret goes with it.
        assertTrue(answer.getString("filepath"), answer.getString("filepath").matches("/kh/u1/\\d{17}_otherimg\\.jpg"));
        assertTrue(answer.getString("base64").startsWith("data:image/jpg;base64,"));
    }

    @Test
    public void idCardPhotoIsUploadedForRecognitionAndThePageGetsTheStoredFront() throws Exception {
        call(photoRequest(60013, "u2", "4"));
        IdentityPhotoActivity screen = started(IdentityPhotoActivity.class);
        // The select-photo button leads to the album pick; the 300 ms idle lets the picked photo
        // load before the take-photo button is read.
        screen.findViewById(R.id.fxc_kh_takephoto_btn_selectphoto).performClick();
        pickFromAlbum(screen);
        idle(300);
        TextView recognise = screen.findViewById(R.id.fxc_kh_takephoto_btn_takephoto);
        assertEquals("识别", recognise.getText().toString());
        recognise.performClick();

        JSONObject answer = toPage(60050);
        // This answer reports its status under errorNo, not the error_no used by the bridge and
        // other answers.
        assertEquals("0", answer.getString("errorNo"));
        assertTrue(answer.getString("frontFilePath").matches("/kh/u2/\\d{17}_idfrontimg\\.jpg"));
        assertEquals(32, answer.getString("frontSecret").length());
        // the card recognition engine is not rebuilt: nothing is read from the card
        assertTrue(answer.isNull("idNo"));
    }

    @Test
    public void anAlbumPhotoTheScannerCannotReadLeavesNoRecycledPictureOnTheScreen() throws Exception {
        call(photoRequest(60014, "u3", "4").put("isAlbum", "1").put("isTake", "1"));
        TKIDScannerMainActivity scanner = started(TKIDScannerMainActivity.class);
        Intent camera = shadowOf(scanner).getNextStartedActivity();
        // The camera screen's class is read from the scanner's intent, as in the handler tests.
        Activity screen = Robolectric.buildActivity(Class.forName(camera.getComponent().getClassName()).asSubclass(Activity.class), camera).setup().get();
        screen.findViewById(R.id.btn_album_id).performClick();
        // The album button is clicked on the camera screen, but the pick is answered on the
        // scanner, the activity that started it.
        pickFromAlbum(scanner);
        // Waits up to about 5 seconds for any toast; the tip text comes from the toast's custom
        // view.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            idle(100);
        }
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.fxc_kh_toast_tips);
        assertEquals("识别失败", tip.getText().toString());
        Drawable shown = ((ImageView) scanner.findViewById(R.id.fxc_kh_iv_takePhoto_idCard)).getDrawable();
        Bitmap picture = shown == null ? null : ((BitmapDrawable) shown).getBitmap();
        // The card image view may be empty, but if it holds a bitmap, that bitmap must not be
        // recycled.
        assertTrue(picture == null || !picture.isRecycled());
    }

    @Test
    public void faceCheckOverTheSocketUploadsThePhotoAndNeverPassesAndAPhotoNotUploadedIsRefused() throws Exception {
        JSONObject socket = new JSONObject().put("companyId", "THINKIVE").put("systemId", "OPEN").put("mode", "0").put("protocol", "5");
        // url TK_SOCKET with serverAccessType 1 and the socket extParams sends the face check over
        // the socket path; each requestParam names the function for its stage.
        call(photoRequest(60008, "u3", "3").put("url", "TK_SOCKET").put("requestParamFace", "funcNo=501304&user_id=u3")
                .put("requestParamVideo", "funcNo=501303&user_id=u3").put("requestParamSingle", "funcNo=501305&user_id=u3")
                .put("serverAccessType", 1).put("extParams", socket));
        FaceVerifyActivity screen = started(FaceVerifyActivity.class);
        // The JPEG is fed straight into the screen's picture callback instead of a camera shot;
        // the idle lets the screen take it in before submit.
        screen.onMyJpegCallback(jpeg(), null);
        idle(300);
        screen.findViewById(R.id.fxc_kh_face_verify_submit_photo).performClick();
        // The result notice view does not exist until the check's answer arrives, so its presence
        // is what the wait polls for, up to about 10 seconds.
        for (int i = 0; i < 100 && screen.findViewById(R.id.fxc_kh_face_result_notice) == null; i++) {
            idle(100);
        }
        assertEquals("这些您动刀次数过多,系统已无法识别", ((TextView) screen.findViewById(R.id.fxc_kh_face_result_notice)).getText().toString());
        assertTrue(screen.findViewById(R.id.fxc_kh_face_result_try_again).isShown());

        // A 501304 request naming a secret key and path the server never stored, sent directly
        // rather than from a screen.
        HashMap<String, String> notUploaded = new HashMap<>();
        notUploaded.put("url", URL);
        notUploaded.put("funcNo", "501304");
        notUploaded.put("user_id", "u3");
        notUploaded.put("img_secret_key", "0123456789abcdef0123456789abcdef");
        notUploaded.put("img_path", "/kh/u3/20260101000000000_otherimg.jpg");
        AtomicReference<JSONObject> refused = new AtomicReference<>();
        new FaceVerifyRequest(notUploaded, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                refused.set(response);
            }

            @Override
            public void onErrorResponse(Exception e) {
                // An error answer stores an empty object so the wait ends; getString on it then
                // throws and fails the test.
                refused.set(new JSONObject());
            }
        }).handler(null);
        for (int i = 0; i < 100 && refused.get() == null; i++) {
            idle(100);
        }
        assertEquals("-1", refused.get().getString("error_no"));
        assertEquals("照片未上传，请重新上传", refused.get().getString("error_info"));
    }

    @Test
    public void oneWayVideoIsRecordedUploadedAndHandedInAndThePageGetsTheResult() throws Exception {
        // The request sends a shortestTime of 1, and the recording below runs for 15 idle rounds
        // before the second click stops it.
        call(new JSONObject().put("funcNo", 60006).put("moduleName", "open").put("userId", "u4").put("userName", "张三")
                .put("shortestTime", "1").put("longestTime", "30").put("url", URL)
                .put("requestParamVideo", "funcNo=501303&user_id=u4").put("requestParamSingle", "funcNo=501305&user_id=u4"));
        OneWayVideoActivity screen = started(OneWayVideoActivity.class);
        // The screen is given window focus by hand before the record button is clicked.
        screen.onWindowFocusChanged(true);
        TextView record = screen.findViewById(R.id.fxc_kh_single_video_record);
        record.performClick();
        idle(1500);
        // The recorder is read from the screen's private mMediaRecorder field; its shadow reports
        // the audio bit rate the screen set, which must be 48000.
        MediaRecorder recorder = ReflectionHelpers.getField(screen, "mMediaRecorder");
        assertEquals("the sound in bits per second", 48000, shadowOf(recorder).getAudioEncodingBitRate());
        record.performClick();
        // the recorder's output, as the device's recorder writes it
        file(new File(DirectoryLoader.getExtSDCardPath()), "openAccount.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        screen.findViewById(R.id.fxc_kh_single_video_upload).performClick();

        // The 60054 answer's videoFlag must be "0", and the video screen must then be finishing.
        assertEquals("0", toPage(60054).getString("videoFlag"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void witnessQueueCountsDownToTheSeatsRoomWhoseVideoServiceIsAStandIn() throws Exception {
        call(new JSONObject().put("funcNo", 60005).put("moduleName", "open").put("userId", "u5").put("url", URL));
        TChatQueueWitnessActivityNew screen = started(TChatQueueWitnessActivityNew.class);
        TextView state = screen.findViewById(com.jalvirex.fxc.tchat.R.id.tv_witnessing_hint);
        TextView place = screen.findViewById(com.jalvirex.fxc.tchat.R.id.tv_queue_count_hint);
        List<String> shown = new ArrayList<>();
        // Samples the state hint, plus the place hint while it is shown, every 100 ms for up to
        // about 15 seconds, keeps only changes, and stops once the screen finishes.
        for (int i = 0; i < 150; i++) {
            String now = state.getText() + (place.isShown() ? " " + place.getText() : "");
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now)) {
                shown.add(now);
            }
            if (screen.isFinishing()) {
                break;
            }
            idle(100);
        }
        // the connecting hint may be gone before the first look, when the server's first place comes that fast
        assertTrue(shown.toString(), shown.toString().matches("\\[(正在为您连接坐席,请耐心等候\\.\\.\\., )?"
                + "正在排队中\\.\\.\\. 您当前排在第2位, 正在排队中\\.\\.\\. 您当前排在第1位, 正在进入视频房间，请稍候\\.\\.\\.]"));
        // the video service's stand-in connects to nothing: the screen says so and leaves the seat's room
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.fxc_kh_toast_tips);
        assertEquals("登录视频服务器失败,请重新发起视频见证", tip.getText().toString());

        // left (501302), so a new request queues again from the back
        idle(500);
        // After leaving and a 500 ms wait, a new 60005 request opens a fresh queue screen whose
        // place hint must show 2 again.
        call(new JSONObject().put("funcNo", 60005).put("moduleName", "open").put("userId", "u5").put("url", URL));
        TChatQueueWitnessActivityNew again = started(TChatQueueWitnessActivityNew.class);
        TextView placeAgain = again.findViewById(com.jalvirex.fxc.tchat.R.id.tv_queue_count_hint);
        for (int i = 0; i < 50 && !placeAgain.isShown(); i++) {
            idle(100);
        }
        assertEquals("您当前排在第2位", placeAgain.getText().toString());
    }

    @Test
    public void genericUploadAnswersThePageByItsFlowNo() throws Exception {
        File document = file(RuntimeEnvironment.getApplication().getCacheDir(), "document.jpg", jpeg());
        // files and params are JSON strings inside the request; isJsCallBack "1" asks for the
        // answer to go back to the page, and flowNo "88" tags it.
        assertEquals("0", call(new JSONObject().put("funcNo", 60044).put("moduleName", "open").put("urlAddress", URL)
                .put("files", new JSONObject().put("file_data", document.getAbsolutePath()).toString())
                .put("params", new JSONObject().put("funcNo", "501303").put("user_id", "u6").toString())
                .put("isJsCallBack", "1").put("flowNo", "88")).getString("error_no"));

        JSONObject answer = toPage(60044);
        // The flowNo sent as the string "88" comes back readable as the integer 88, which ties the
        // answer to its request.
        assertEquals(88, answer.getInt("flowNo"));
        assertEquals("0", answer.getString("error_no"));
        assertNotNull(answer.getJSONArray("results").getJSONObject(0).getString("secret"));
        assertTrue(answer.getJSONArray("results").getJSONObject(0).getString("filepath").startsWith("/kh/u6/"));
    }

    @Test
    public void faceLivenessIsTheEngineStandInsAndThePageHearsThatTheCheckFailed() throws Exception {
        call(new JSONObject().put("funcNo", 60007).put("moduleName", "open"));
        ActivityProxy proxy = started(ActivityProxy.class);
        // The proxy screen starts the liveness activity. The test builds that activity and passes
        // its result code and intent back to the proxy, as the system would when it closed.
        Intent liveness = shadowOf(proxy).getNextStartedActivity();
        Activity check = Robolectric.buildActivity(GarraDorActivity.class, liveness).setup().get();
        shadowOf(proxy).receiveResult(liveness, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());

        JSONObject answer = toPage(60055);
        // The page hears 60055 with error_no "1" and the failure text.
        assertEquals("1", answer.getString("error_no"));
        assertEquals("识别失败", answer.getString("error_info"));
    }

    @Test
    public void aFaceCheckWhoseUploadFailsOnTheNetworkOffersTheShutterAgain() throws Exception {
        call(photoRequest(60008, "u7", "3").put("url", "http://127.0.0.1:1/kh/servlet").put("requestParamFace", "funcNo=501304&user_id=u7")
                .put("requestParamVideo", "funcNo=501303&user_id=u7").put("requestParamSingle", "funcNo=501305&user_id=u7"));
        FaceVerifyActivity screen = started(FaceVerifyActivity.class);
        screen.onMyJpegCallback(jpeg(), null);
        idle(300);
        screen.findViewById(R.id.fxc_kh_face_verify_submit_photo).performClick();
        android.view.View shutter = screen.findViewById(R.id.fxc_kh_face_verify_take_photo);
        // Waits up to about 10 seconds for the shutter to be shown again; it must then also be
        // enabled so a new photo can be taken.
        for (int i = 0; i < 100 && !shutter.isShown(); i++) {
            idle(100);
        }
        assertTrue(shutter.isShown() && shutter.isEnabled());
    }
}
