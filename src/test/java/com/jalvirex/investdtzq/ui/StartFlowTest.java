/*
 * Robolectric test of the first-run start: the launcher, then the guide, then the main screen,
 * each activity built from the Intent the previous one started. The speed-test broadcast is sent
 * first because the launcher waits for it before moving on. Idling the looper for five seconds
 * runs any delayed start. The last test step checks that the guide stores the first-launch flag as
 * false and that the main screen's pager holds five pages.
 */
package com.jalvirex.investdtzq.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as TKApplication and the manifest join it: the launcher waits for the address speed
 * test, opens the guide on a first run, and the guide's last page, the only one showing 开始, opens the main
 * screen with its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstRunGoesThroughTheGuideToTheMainScreen() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher holds back its next screen until this local broadcast arrives; without it
        // no Intent would be started.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("action_network_addr_speed_finish"));
        // Advances the main looper's clock five seconds so any delayed navigation posted by the
        // launcher runs now.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        // On the first page the start button is not shown.
        assertFalse("开始 shows on the last page only", guide.findViewById(R.id.start_button).isShown());
        // Index of the last page, e.g. 3 for an adapter with four pages.
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last, false);
        ShadowLooper.idleMainLooper();
        View start = null;
        // The pager keeps several page views attached (the current one and its neighbours), each
        // with its own start_button. The one actually shown is taken. If none is shown, start
        // stays null and the next assertion throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.start_button);
            if (button.isShown()) start = button;
        }
        assertTrue(start.getWidth() > 0 && start.getHeight() > 0);
        start.performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default true is returned only if nothing is stored, so reading false proves the
        // guide wrote the flag.
        assertFalse(PreferencesUtil.getBoolean(guide, LauncherActivity.IS_FIRST_LAUNCHER, true));

        // The main activity is built from the guide's own Intent, so any extras it carries are
        // used.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewPager tabs = mainActivity.getViewPager();
        assertNotNull(tabs.getAdapter());
        assertEquals(5, tabs.getAdapter().getCount());
    }
}
