/*
 * Before each test, initializes the framework with the Robolectric application. One test checks
 * what was read from the app's configuration: system flags, the chosen server room, service
 * addresses, and plugin and catalog entries. The other drives a plain Activity through its
 * lifecycle to check that the initializer tracks activities by class name, keeps the current
 * activity, and raises the background flag when the activity stops.
 */
package com.android.thinkive.framework;

import android.app.Activity;
import android.app.Application;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * 启动：TKApplication 调用 JalvirexInitializer.initialze，框架从 res/xml 读取配置与服务地址
 */
@RunWith(RobolectricTestRunner.class)
public class JalvirexInitializerTest {

    private Application mApp;

    @Before
    public void initialze() {
        mApp = RuntimeEnvironment.getApplication();
        // Runs before every test, so each test sees a context and configuration loaded from the
        // same application.
        JalvirexInitializer.getInstance().initialze(mApp);
    }

    @Test
    public void initialzeReadsConfigurationAndServerAddresses() {
        ConfigManager config = ConfigManager.getInstance();
        assertSame(mApp, JalvirexInitializer.getInstance().getContext());
        assertEquals("true", config.getSystemConfigValue("supportSocketEnable"));
        // Log.isDebug is expected to be on once initialization has run.
        assertTrue(Log.isDebug);
        // 唯一可用机房在解析时即被选为优先机房
        assertEquals("local", config.getCurrentRoom().getName());
        assertEquals("http://127.0.0.1:8080", config.getAddressConfigValue("HOME_INFO_H5"));
        assertEquals("127.0.0.1:9101", config.getAddressConfigValue("HQ_URL_SOCKET"));
        // ref 服务使用所指服务的地址与自己的 socket 类型
        assertEquals("127.0.0.1:9108", config.getAddressConfigValue("SOCKET_ZHYW_URL"));
        assertEquals("TK_SOCKET", config.getSocketTypeFromUrlName("SOCKET_ZHYW_URL", null));
        assertEquals("com.jalvirex.android.login.handler", config.getPluginConfig().get("99911").getPath());
        assertEquals("0", config.getCatalogConfig("hotfix", "isOpen").getValue());
        // An unknown service name gives an empty string, not null.
        assertEquals("", config.getAddressConfigValue("NO_SUCH_URL"));
    }

    @Test
    public void activitiesAreTrackedByClassNameAndBackgroundState() {
        // setup() runs create, start and resume, so the activity is already tracked and current
        // when the checks below run.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, JalvirexInitializer.getInstance().getActivity(Activity.class.getName()));
        assertSame(activity, JalvirexInitializer.getInstance().getCurActivity());
        assertFalse(AppUtil.isAppToBackFlag());

        // Pausing and stopping the only activity is what sets the app-to-back flag.
        controller.pause().stop();
        assertTrue(AppUtil.isAppToBackFlag());

        controller.destroy();
        // After destroy, the activity can no longer be looked up by its class name.
        assertNull(JalvirexInitializer.getInstance().getActivity(Activity.class.getName()));
    }
}
