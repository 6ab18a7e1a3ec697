package com.jalvirex.investdtzq.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.investdtzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as TKApplication and the manifest join it: the launcher waits for the address speed
 * test, opens the guide on a first run, and the guide's last page opens the main screen with its
 * five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstRunGoesThroughTheGuideToTheMainScreen() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("action_network_addr_speed_finish"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last, false);
        ShadowLooper.idleMainLooper();
        guide.findViewById(R.id.start_button).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(PreferencesUtil.getBoolean(guide, LauncherActivity.IS_FIRST_LAUNCHER, true));

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewPager tabs = mainActivity.getViewPager();
        assertNotNull(tabs.getAdapter());
        assertEquals(5, tabs.getAdapter().getCount());
    }
}
