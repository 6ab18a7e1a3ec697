/*
 * Tests the video witness flow at two points. The message handler rejects a request that lacks a
 * user id, and a started presenter turns the bus's notify and transfer events into calls on a
 * recording view. The view appends one line per call to the shared list, and each test compares
 * the list's printed form with the expected order. JUnit makes a new instance per test, so the
 * list starts empty each time.
 */
package com.jalvirex.fxc.tchat.video;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.android.jalvirex.framework.message.AppMessage;
import com.jalvirex.account.v4.android.message.handler.Message60005;
import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.tchat.data.ChatBean;
import com.jalvirex.fxc.tchat.video.witness.VideoContract;
import com.jalvirex.fxc.tchat.video.witness.VideoPresenter;
import com.jalvirex.tchat.event.NotifyEvent;
import com.jalvirex.tchat.event.TransBufferEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Video witness: the page's request is checked before queueing, and during the call the SDK's
 * events reach the screen decoded (video size packed in one number, messages URL-encoded, the
 * seat leaving).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWitnessTest {

    private final List<String> shown = new ArrayList<>();

    @Test
    public void witnessRequestNeedsModuleUrlAndUser() throws Exception {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The content holds a module name and a URL but no userId, so the handler answers with
        // -60005 and an error text naming userId.
        JSONObject content = new JSONObject().put("moduleName", "open").put("url", "http://127.0.0.1/servlet");
        String answer = new Message60005().handlerMessage(activity, new AppMessage(60005, content));
        assertEquals(-60005, new JSONObject(answer).getInt("error_no"));
        assertEquals("userId不能为空", new JSONObject(answer).getString("error_info"));
    }

    @Test
    public void callEventsReachTheScreen() {
        VideoPresenter presenter = new VideoPresenter(view(), new IntentTransformer());
        presenter.start();
        // Width rides in the high 16 bits and height in the low 16: (640 << 16) | 480 = 41943520,
        // which the view receives as 640 by 480.
        EventBus.getDefault().post(new NotifyEvent(1241, 7, (640 << 16) | 480));
        // %3A is the URL-encoded colon, so the view gets SYS:10000.
        EventBus.getDefault().post(new TransBufferEvent(7, "SYS%3A10000".getBytes()));
        EventBus.getDefault().post(new NotifyEvent(1229, 7, 0));
        presenter.stop();
        // This second close follows stop(), yet only one close appears in the list, so a stopped
        // presenter passes nothing on.
        EventBus.getDefault().post(new NotifyEvent(1229, 7, 0));
        assertEquals("[ready 7 640x480, msg SYS:10000, close true]", shown.toString());
    }

    @Test
    public void aMessageWithAPercentSignStillReachesTheScreen() {
        VideoPresenter presenter = new VideoPresenter(view(), new IntentTransformer());
        presenter.start();
        // A percent sign not followed by two hex digits cannot be URL-decoded, yet the message
        // must still reach the view unchanged.
        EventBus.getDefault().post(new TransBufferEvent(7, "SYS:20001:50% blurry".getBytes()));
        presenter.stop();
        assertEquals("[msg SYS:20001:50% blurry]", shown.toString());
    }

    /**
     * Records only the video-ready, transfer and close calls; the other methods do nothing.
     */
    private VideoContract.View view() {
        return new VideoContract.View() {
            @Override
            public void setPresenter(VideoContract.Presenter presenter) {
            }

            @Override
            public void receiverTransbuff(String message) {
                shown.add("msg " + message);
            }

            @Override
            public void updateTextlist(ChatBean bean) {
            }

            @Override
            public void linkClose(boolean fromUser) {
                shown.add("close " + fromUser);
            }

            @Override
            public void userVideoReady(int userId, int width, int height) {
                shown.add("ready " + userId + " " + width + "x" + height);
            }

            @Override
            public void netBitrate(int up, int down) {
            }
        };
    }
}
