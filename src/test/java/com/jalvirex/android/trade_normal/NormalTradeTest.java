/*
 * Opens the multi-page trading activity with an index extra. It checks that the pager holds five
 * pages, starts on the page the index names and gives that page its title.
 */
package com.jalvirex.android.trade_normal;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_normal.module.multi.NormalTradeMultiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The A-share trading screen as the route /trade_normal/main?index=N opens it: buy, sell,
 * cancel, position and query pages, starting at the page the index names.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalTradeTest {

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void theScreenOpensAtThePageTheIndexNames() {
        // The index goes in as the string "1", not as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalTradeMultiActivity.class)
                .putExtra("index", "1");
        NormalTradeMultiActivity screen = Robolectric.buildActivity(NormalTradeMultiActivity.class, intent).setup().get();
        // Lets the work the pages post run before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = screen.findViewById(R.id.vp_multi);
        assertEquals(5, pages.getAdapter().getCount());
        // Index "1" selects the second of the five pages, the one titled 卖出.
        assertEquals(1, pages.getCurrentItem());
        assertEquals("卖出", pages.getAdapter().getPageTitle(1).toString());
    }
}
