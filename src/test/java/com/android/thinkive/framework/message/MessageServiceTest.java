/*
 * Sends AppMessages through MessageManager and reads back the JSON string it returns. The cases
 * are: a message handled by a framework handler, one routed to a registered module, one naming a
 * module that is missing, and one that starts an activity. The framework is initialized before
 * each test, and the module registered under MODULE_NAME is removed afterwards.
 */
package com.android.thinkive.framework.message;

import android.app.Activity;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 插件消息：MessageManager.sendMessage 按插件号找到 MessageNNNNN 处理器并返回其结果
 */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    private static final String MODULE_NAME = "message_service_test";

    @Before
    public void initialze() {
        JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
    }

    @After
    public void unregister() {
        // Runs even when a test fails, so a module left registered cannot change routing for later
        // tests.
        ModuleManager.getInstance().unRegisterModule(MODULE_NAME);
    }

    @Test
    public void messageReachesHandlerInFrameworkPackageAndSucceeds() throws Exception {
        // Message50124 在 com.android.jalvirex.framework.message.handler 中
        String result = MessageManager.getInstance().sendMessage(new AppMessage(50124, new JSONObject()));
        JSONObject json = new JSONObject(result);
        // 处理器返回的成功码 1 被改为 "0"
        assertEquals("0", json.optString("error_no"));
        // The first result object has to carry the appToBackFlag key.
        assertTrue(json.getJSONArray("results").getJSONObject(0).has("appToBackFlag"));
    }

    @Test
    public void messageWithoutHandlerGoesToTargetModuleOrFails() throws Exception {
        // The module echoes the message content back as its only result, with code 1. This lets
        // the test check both that routing happened and that the code was rewritten to "0".
        ModuleManager.getInstance().registerModule(new IModule() {
            @Override
            public String onMessageReceive(AppMessage appMessage) {
                JSONArray results = new JSONArray().put(appMessage.getContent());
                return MessageManager.getInstance().buildMessageReturn(1, null, results);
            }

            @Override
            public void onModuleMessage(ModuleMessage moduleMessage) {
            }
        }, MODULE_NAME);
        JSONObject content = new JSONObject().put("k", "v");
        JSONObject handled = new JSONObject(MessageManager.getInstance()
                .sendMessage(new AppMessage(MODULE_NAME, 99998, content)));
        assertEquals("0", handled.optString("error_no"));
        assertEquals("v", handled.getJSONArray("results").getJSONObject(0).getString("k"));

        JSONObject failed = new JSONObject(MessageManager.getInstance()
                .sendMessage(new AppMessage("no_such_module", 99998, new JSONObject())));
        // When the named module is not registered, error_no is the number -1. It is read with
        // getInt, unlike the "0" strings above.
        assertEquals(-1, failed.getInt("error_no"));
    }

    @Test
    public void scanMessageStartsOnlyTheTempActivityOnce() {
        // The started-activity queue of this activity is the one read below.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // 扫码页由 PluginTempActivity 自己打开，并把结果交回回调
        MessageManager.getInstance().sendMessage(new AppMessage(50271, new JSONObject()));

        assertEquals(PluginTempActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The queue is empty after the first read, so a single message started exactly one
        // activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
