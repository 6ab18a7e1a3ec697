/*
 * Exercises the web layer without a real page. JSON prompts are passed straight to
 * TkWebChromeClient.onJsPrompt, and the answers are captured in a PromptResult stub. The cases
 * are: a plugin call, a prompt that answers a native callback registered by flow number, non-JSON
 * input, JalvirexWebActivity start-up with a module name, a custom-scheme page URL served from
 * assets, and an unreadable status colour. Each test starts from an initialized framework and a
 * resumed plain Activity, which serves as the web views' context.
 */
package com.android.thinkive.framework.view;

import android.app.Activity;
import android.content.Intent;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.activity.JalvirexWebActivity;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.jalvirex.framework.js.H5CallBackManager;
import com.android.jalvirex.framework.js.ICallBack;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.view.TkWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * H5 页面：网页界面载入页面，页面以 prompt 调用原生插件并得到结果
 */
@RunWith(RobolectricTestRunner.class)
public class TkWebChromeClientTest {

    /** 记录页面 prompt 得到的返回值 */
    private static class PromptResult implements JsPromptResult {
        /**
         * Holds the last string given to confirm(String); it stays null if the client never
         * answers.
         */
        String value;

        @Override
        public void confirm(String result) {
            // This is the only answer the tests read; confirm() and cancel() do nothing.
            value = result;
        }

        @Override
        public void confirm() {
        }

        @Override
        public void cancel() {
        }
    }

    private Activity mActivity;

    @Before
    public void setUp() {
        JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
        mActivity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void pagePromptReachesPluginAndAnswersThePage() throws Exception {
        MyWebView webView = WebViewManager.getInstance().getNewWebView(mActivity);
        // A one-element array, so the anonymous listener can set a value that the test reads
        // later.
        final boolean[] notified = {false};
        webView.addUrlLoadListener(new MyWebView.UrlLoadListener() {
            @Override
            public void onComplete() {
                notified[0] = true;
            }
        });
        PromptResult result = new PromptResult();
        // 插件 50100：页面加载完成通知
        new TkWebChromeClient(mActivity, webView).onJsPrompt(webView, "", "{\"funcNo\":50100}", "", result);
        // The answer is checked with no looper idling, so it is written during the onJsPrompt call
        // itself.
        assertEquals("0", new JSONObject(result.value).optString("error_no"));
        assertTrue(webView.isLoadComplete());
        // The load-complete flag is already set, but the listener has run only after the main
        // looper is idled. That is why notified is checked after this line.
        ShadowLooper.idleMainLooper();
        assertTrue(notified[0]);
    }

    @Test
    public void promptWithRegisteredFlowNoAnswersNativeCallbackAndBadJsonFails() throws Exception {
        MyWebView webView = WebViewManager.getInstance().getNewWebView(mActivity);
        H5CallBackManager callBackManager = new H5CallBackManager();
        // The manager is attached to the same web view that the client below is built with.
        webView.setH5CallBackManager(callBackManager);
        final Object[] received = {null};
        callBackManager.registerCallBack("77", new ICallBack() {
            @Override
            public void callback(Object msg) {
                received[0] = msg;
            }
        });
        TkWebChromeClient client = new TkWebChromeClient(mActivity, webView);
        PromptResult result = new PromptResult();
        // The prompt has a flowNo and no funcNo. The callback registered under "77" receives a
        // JSONObject that carries the prompt's answer field.
        client.onJsPrompt(webView, "", "{\"flowNo\":\"77\",\"answer\":\"yes\"}", "", result);
        assertEquals("yes", ((JSONObject) received[0]).getString("answer"));
        // The callback is removed once it has run, so a later prompt with flow number 77 would
        // find nothing.
        assertNull(callBackManager.getH5CallBackByFlowNo("77"));

        PromptResult bad = new PromptResult();
        client.onJsPrompt(webView, "", "not json", "", bad);
        // Text that is not JSON still gets an answer, error_no -1, instead of leaving the prompt
        // unanswered.
        assertEquals(-1, new JSONObject(bad.value).getInt("error_no"));
    }

    @Test
    public void webActivityLoadsUrlAndTakesModuleMessages() {
        Intent intent = new Intent(mActivity, JalvirexWebActivity.class)
                .putExtra("url", "file:///android_asset/index.html")
                .putExtra("moduleName", "web_test")
                .putExtra("title", "标题");
        // setup() runs create, start and resume, so the URL is loaded and the module registered
        // before the checks.
        ActivityController<JalvirexWebActivity> controller =
                Robolectric.buildActivity(JalvirexWebActivity.class, intent).setup();
        JalvirexWebActivity activity = controller.get();
        assertEquals("file:///android_asset/index.html", activity.getWebView().getLoadUrl());
        // The activity itself is registered as the module under the moduleName extra.
        assertSame(activity, ModuleManager.getInstance().getModule("web_test"));

        // 关闭本地界面消息
        activity.onMessageReceive(new AppMessage(70008, new JSONObject()));
        // The main looper is run before the check, so any work posted while handling message 70008
        // has finished.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localPageWithQueryBeforeItsRouteIsServedFromAssets() {
        MyWebView webView = WebViewManager.getInstance().getNewWebView(mActivity);
        // The URL has a query and a fragment after the file name. A non-null response means the
        // file was still resolved to an asset.
        assertNotNull(new TkWebViewClient().shouldInterceptRequest(webView,
                "thinkivenative://tk_vlb_rich_editor.html?v=2#!/edit"));
    }

    @Test
    public void webActivityOpensWithAColorItCannotRead() {
        Intent intent = new Intent(mActivity, JalvirexWebActivity.class)
                .putExtra("url", "file:///android_asset/index.html")
                .putExtra("title", "标题")
                .putExtra("statusColor", "#12345");
        // "#12345" has five hex digits, so it is neither #RRGGBB nor #AARRGGBB. The activity must
        // still open and load its URL.
        JalvirexWebActivity activity = Robolectric.buildActivity(JalvirexWebActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/index.html", activity.getWebView().getLoadUrl());
    }
}
