package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.app.Application;
import android.content.Intent;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_bz.a_stock.activity.MultiTradeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TodayEntrustOrTradeActivity;
import com.jalvirex.android.trade_bz.add.ToPageType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common-trade page of the trade tab opening its pages once logged in: sell opens the
 * five-page trade screen at the sell page with the stock, today's trades open the today screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTabPagesTest {

    /**
     * The pages are started from the framework's context. TradeStart keeps the application of the
     * first test that started the trade part, so the framework is pointed at this test's one.
     */
    @Before
    public void setUp() {
        TradeStart.start();
        if (JalvirexInitializer.getInstance().getContext() != RuntimeEnvironment.getApplication()) {
            JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * The page started from the framework's context (other parts may start screens of their own
     * meanwhile, so the one of the given class is picked).
     */
    private static Intent started(Class<?> screen) {
        ShadowApplication app = shadowOf((Application) JalvirexInitializer.getInstance().getContext());
        Intent found = null;
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull(screen.getSimpleName() + " was not started", found);
        return found;
    }

    @Test
    public void sellOpensTheTradeScreenAtTheSellPageWithTheStock() throws Exception {
        TradeCommonFragment.getInstance().openByType(ToPageType.SELL,
                new JSONObject("{\"stock_code\":\"600000\",\"market\":\"SH\"}"));

        Intent started = started(MultiTradeActivity.class);
        assertEquals(1, started.getIntExtra("ViewPagerFragmentPos", -1));
        assertEquals("600000", started.getStringExtra("code"));
        assertEquals("SH", started.getStringExtra("market"));
    }

    @Test
    public void todaysTradesOpenTheTodayScreenAtItsSecondPage() {
        TradeCommonFragment.getInstance().openByType(ToPageType.TODAY_DONE, null);

        Intent started = started(TodayEntrustOrTradeActivity.class);
        assertEquals(1, started.getIntExtra("ViewPagerFragmentPos", -1));
    }
}
