package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.activity.NormalTradeAccountActivity;
import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartNormalNowHoldFragment;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.a_fund.etf.ETFMainActivity;
import com.jalvirex.android.trade_bz.a_fund.hlof.HLOFMainActivity;
import com.jalvirex.android.trade_bz.a_fund.hlof.today.HLOFTodayEntrustAdapter;
import com.jalvirex.android.trade_bz.a_fund.slof.SLOFMainActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.MultiTradeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TodayEntrustOrTradeActivity;
import com.jalvirex.android.trade_bz.add.ToPageType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common-trade page of the trade tab opening its pages once logged in: sell opens the
 * five-page trade screen at the sell page with the stock, today's trades open the today screen,
 * and the ETF and LOF menus open each of their pages.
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

    /**
     * Each entry of the ETF and LOF menus of the trade tab opens its page, whose fragment comes
     * with its presenter and builds its view.
     */
    @Test
    public void theFundMenusOpenEveryFundPage() {
        openEachEntry(ToPageType.ETF, ETFMainActivity.class, R.id.tv_etf_shen_subscribe, R.id.tv_etf_hu_subscribe,
                R.id.tv_etf_buy, R.id.tv_etf_ransom, R.id.tv_etf_today_entrust, R.id.tv_etf_history_entrust);
        openEachEntry(ToPageType.HLOF, HLOFMainActivity.class, R.id.tv_buy, R.id.tv_ransom, R.id.tv_subscribe,
                R.id.tv_revocation, R.id.tv_history_entrust);
        openEachEntry(ToPageType.SLOF, SLOFMainActivity.class, R.id.tv_slof_buy, R.id.tv_slof_ransom, R.id.tv_slof_subscribe);
    }

    /** The menu's entries pass a tap through the click filter: a quick second tap opens nothing more. */
    @Test
    public void aQuickSecondTapOnAMenuEntryOpensItsPageOnce() {
        TradeCommonFragment.getInstance().openByType(ToPageType.ETF, null);
        Activity menu = Robolectric.buildActivity(ETFMainActivity.class, started(ETFMainActivity.class)).setup().get();
        menu.findViewById(R.id.tv_etf_buy).performClick();
        menu.findViewById(R.id.tv_etf_buy).performClick();
        assertNotNull(shadowOf(menu).getNextStartedActivity());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /** The hold tab of the account analysis is the hold page, which opens on the current holdings. */
    @Test
    public void theAccountAnalysisHoldTabShowsTheCurrentHoldings() {
        TradeCommonFragment.getInstance().openByType(ToPageType.BREAK_VEN_ANALYSIS, null);
        Activity analysis = Robolectric.buildActivity(NormalTradeAccountActivity.class,
                started(NormalTradeAccountActivity.class)).setup().get();
        ((ViewPager) analysis.findViewById(R.id.vp_account_chart)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager hold = analysis.findViewById(R.id.vp_now_hold);
        assertNotNull("the hold tab has no current and history pages", hold);
        assertTrue(((FragmentPagerAdapter) hold.getAdapter()).getItem(hold.getCurrentItem()) instanceof AccountChartNormalNowHoldFragment);
    }

    @SuppressWarnings("unchecked")
    private static void openEachEntry(ToPageType type, Class<? extends Activity> menuScreen, int... entries) {
        TradeCommonFragment.getInstance().openByType(type, null);
        Activity menu = Robolectric.buildActivity(menuScreen, started(menuScreen)).setup().get();
        for (int entry : entries) {
            menu.findViewById(entry).performClick();
            Intent page = shadowOf(menu).getNextStartedActivity();
            Class<? extends FragmentActivity> screen;
            try {
                screen = (Class<? extends FragmentActivity>) Class.forName(page.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            FragmentActivity opened = Robolectric.buildActivity(screen, page).setup().get();
            assertNotNull(screen.getSimpleName(),
                    opened.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        }
    }

    @Test
    public void aLofEntrustOfTheDayShowsItsEntrustName() {
        LOFEntrustQueryBean entrust = new LOFEntrustQueryBean();
        entrust.setEntrust_name("场内认购");
        entrust.setBusiness_name("认购确认");
        HLOFTodayEntrustAdapter adapter = new HLOFTodayEntrustAdapter(RuntimeEnvironment.getApplication());
        adapter.setLists(Collections.singletonList(entrust));
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("场内认购", ((TextView) row.findViewById(R.id.tv_entrust_name)).getText().toString());
    }
}
