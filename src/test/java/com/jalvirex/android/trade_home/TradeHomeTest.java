/*
 * Hosts the fragment from TradeHome.getTradeMainFragment in a bare AppCompatActivity. It checks
 * that its ViewPager and its radio group each have one entry per account type, two here, and that
 * checking a radio button moves the pager to the matching page.
 */
package com.jalvirex.android.trade_home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.TradeStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trade home as TradeHome hands it to a host screen: one page per configured account type,
 * switched by a segmented radio group.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeHomeTest {

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void theHomeHasAPagePerAccountTypeAndTheSwitcherTurnsThePage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompatActivity requires an AppCompat theme once
        // its content is created.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        Fragment home = TradeHome.getTradeMainFragment(false);
        // commitNow attaches the fragment synchronously, so its views exist before the looper is
        // idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The home page loads its content lazily, a moment after it is shown.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        // Both views are looked up from the host after the 100 ms idle, once the lazily loaded
        // content is in place.
        RadioGroup switcher = host.findViewById(R.id.rg_account_type);
        ViewPager pages = host.findViewById(R.id.vp_trade_home);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, switcher.getChildCount());
        assertEquals("普通交易", ((RadioButton) switcher.getChildAt(0)).getText().toString());
        assertEquals("信用交易", ((RadioButton) switcher.getChildAt(1)).getText().toString());

        // RadioGroup.check takes a view id, so this relies on the second button having the id 1.
        switcher.check(1);
        assertEquals(1, pages.getCurrentItem());
    }
}
