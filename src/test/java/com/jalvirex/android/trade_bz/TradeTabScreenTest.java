package com.jalvirex.android.trade_bz;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_login.TradeLoginStatus;
import com.jalvirex.android.trade_normal.module.multi.NormalTradeMultiActivity;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trade tab of the main screen at a phone's size (360x640 dp): its entries show inside the
 * screen with their names, and an entry opens its screen through the trade routes.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTabScreenTest {

    @Before
    public void setUp() {
        TradeStart.start();
    }

    /** The main screen on its trade tab (the third one), the common trade page in front. */
    private static MainActivity openTradeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.getViewPager().setCurrentItem(2, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** The view of the given id on the page in front (the pagers keep their other pages beside it). */
    private static View shown(MainActivity main, int id) {
        List<View> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), id, found);
        for (View view : found) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            if (view.isShown() && at[0] >= 0 && at[0] < 720) return view;
        }
        StringBuilder where = new StringBuilder();
        for (View view : found) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            where.append(' ').append(at[0]).append(',').append(at[1]).append(view.isShown() ? "" : " hidden");
        }
        throw new AssertionError("no view " + main.getResources().getResourceEntryName(id) + " in front:" + where);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static void assertOnScreen(String what, View view) {
        Rect rect = new Rect();
        assertTrue(what + " shows", view.isShown() && view.getGlobalVisibleRect(rect));
        assertTrue(what + " has a size: " + rect, rect.width() > 0 && rect.height() > 0);
        assertTrue(what + " is inside the 720x1280 px screen: " + rect, rect.left >= 0 && rect.right <= 720 && rect.bottom <= 1280);
    }

    private static String name(View entry) {
        return ((TextView) entry.findViewById(com.jalvirex.android.R.id.tv_name)).getText().toString();
    }

    /**
     * Without a login the tab offers the login button beside every entry; once the trade login
     * succeeds (its status reaches the tab as the login manager posts it), the account shows and
     * 买入 opens the buy page.
     */
    @Test
    public void theTabShowsItsEntriesAndOpensTheBuyPageOnceLoggedIn() {
        MainActivity main = openTradeTab();

        assertOnScreen("登录", shown(main, com.jalvirex.android.R.id.btn_login));
        RecyclerView menu = (RecyclerView) shown(main, com.jalvirex.android.R.id.recy_menu);
        RecyclerView grid = (RecyclerView) shown(main, com.jalvirex.android.R.id.recy_grid);
        assertEquals(5, menu.getChildCount());
        assertEquals(10, grid.getChildCount());
        String[] menuNames = {"买入", "卖出", "撤单", "持仓", "查询"};
        for (int i = 0; i < menuNames.length; i++) {
            assertEquals(menuNames[i], name(menu.getChildAt(i)));
            assertOnScreen(menuNames[i], menu.getChildAt(i));
        }
        // the first rows show at once, the tab scrolls to the rest
        for (int i = 0; i < 6; i++) {
            assertOnScreen(name(grid.getChildAt(i)), grid.getChildAt(i));
        }

        TradeStart.login("A");
        TradeLoginStatus status = new TradeLoginStatus();
        status.setAccountType("A");
        status.setAccount("10086001");
        RxBus.get().post(status);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        TextView account = (TextView) shown(main, com.jalvirex.android.R.id.tv_account);
        assertOnScreen("account", account);
        assertEquals("张三  100****001", account.getText().toString());
        menu = (RecyclerView) shown(main, com.jalvirex.android.R.id.recy_menu);
        assertOnScreen("买入", menu.getChildAt(0));
        menu.getChildAt(0).performClick();

        Intent started = nextStarted(main);
        assertEquals(NormalTradeMultiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("0", String.valueOf(started.getExtras().get("index")));
    }

    /** The route goes through the login interceptor on a worker thread before it starts its screen. */
    private static Intent nextStarted(MainActivity main) {
        Application framework = (Application) JalvirexInitializer.getInstance().getContext();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(framework).getNextStartedActivity();
            if (next != null) return next;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("no screen was started");
    }
}
