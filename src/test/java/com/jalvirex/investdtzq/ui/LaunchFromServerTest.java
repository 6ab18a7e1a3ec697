package com.jalvirex.investdtzq.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.login.module.active.ActiveActivity;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.trade_bz.a_stock.activity.NewStockScribeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TransferBankActivity;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.utils.BitmapCacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and the home tab from the local server's data (menus.tsv, hot_follow.tsv): the launch settings' delay and
 * the launch banner that the first start fetches show on the next start; the home tab's menus with their icons, its
 * hot follow and its mall banner; its trade menus open their pages, after the trade login where none is in yet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchFromServerTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("reached in time", done.getAsBoolean());
    }

    /** the colour at the middle of the view as it draws */
    private static int centre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean near(int colour, int red, int green, int blue) {
        return Math.abs(Color.red(colour) - red) < 12 && Math.abs(Color.green(colour) - green) < 12 && Math.abs(Color.blue(colour) - blue) < 12;
    }

    /** waits until the app or the screen starts a screen of this type (the others started are passed over) */
    private static void awaitStarted(Activity from, Class<? extends Activity> type) throws InterruptedException {
        boolean[] found = {false};
        await(() -> {
            Intent intent;
            while (!found[0] && ((intent = shadowOf(from).getNextStartedActivity()) != null
                    || (intent = shadowOf(from.getApplication()).getNextStartedActivity()) != null)) {
                found[0] = type.getName().equals(intent.getComponent().getClassName());
            }
            return found[0];
        });
    }

    @Test
    public void theNextStartWaitsTheServersDelayAndShowsTheBanner() throws Exception {
        LocalServerHost.start();
        Application app = RuntimeEnvironment.getApplication();
        // the first start: the main screen asks for the launch banner and settings and keeps their pictures
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> BitmapCacheUtil.getBitmap(app, PreferencesUtil.getString(app, LauncherActivity.LAUNCH_BANNER_URL_KEY)) != null
                && BitmapCacheUtil.getBitmap(app, PreferencesUtil.getString(app, LauncherActivity.LAUNCH_SETTING_URL_KEY)) != null);
        PreferencesUtil.putBoolean(app, LauncherActivity.IS_FIRST_LAUNCHER, false);
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(app).getNextStartedActivity();
        }

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("action_network_addr_speed_finish"));
        // launchSetting's description: 2000 ms; its picture, launch_setting.png, is blue
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        int setting = centre(launcher.findViewById(R.id.iv_launcher));
        assertTrue(Color.blue(setting) > 150 && Color.red(setting) < 80);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("hasLaunchBanner", false));

        MainActivity second = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent banner = shadowOf(second).getNextStartedActivity();
        Activity ad = Robolectric.buildActivity(LauncherBannerActivity.class, banner).setup().get();
        ShadowLooper.idleMainLooper();
        // launch.png is red
        int shown = centre(ad.findViewById(R.id.iv_ad_img));
        assertTrue(Color.red(shown) > 150 && Color.blue(shown) < 80);
    }

    @Test
    public void theHomeTabShowsTheServersMenusAndHotFollow() throws Exception {
        LocalServerHost.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) ((ViewGroup) main.findViewById(R.id.dgvp_home_page_menu)).getChildAt(0);
        RecyclerView follow = main.findViewById(R.id.rv_follow_list);
        // menu_new_stock.png, the first menu's icon, is orange red
        await(() -> grid.getChildCount() == 8 && follow.getChildCount() == 3
                && near(centre(grid.getChildAt(0).findViewById(R.id.iv_item_menu_menu)), 0xE6, 0x50, 0x3C)
                && ((RecyclerView) main.findViewById(R.id.rcl_mall)).getAdapter().getItemCount() == 2);
        String[] names = {"新股申购", "银证转账", "融资融券", "新股日历", "资讯", "我的收藏", "开户", "全部"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.tv_item_menu_name)).getText().toString());
        }
        assertEquals("投顾", ((TextView) follow.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("市场热点追踪", ((TextView) follow.getChildAt(1).findViewById(R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void theTradeMenusOpenTheirPagesAfterTheTradeLogin() throws Exception {
        LocalServerHost.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) ((ViewGroup) main.findViewById(R.id.dgvp_home_page_menu)).getChildAt(0);
        await(() -> grid.getChildCount() == 8);
        // logged out, 新股申购 asks for the login first
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        awaitStarted(main, ActiveActivity.class);
        // the fund account logs in (as the login screen logs it in): the page that the menu asked for opens
        TKLogin.getInstance().getRepository().accountLoginNew("10000001", "111111", "201").subscribe(r -> { }, e -> { });
        awaitStarted(main, NewStockScribeActivity.class);
        // logged in, 银证转账 opens the bank transfer at once
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        awaitStarted(main, TransferBankActivity.class);
    }
}
