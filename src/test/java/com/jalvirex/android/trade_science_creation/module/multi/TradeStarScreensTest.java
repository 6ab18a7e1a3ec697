/*
 * Starts the STAR, GEM after-hours, NEEQ, compact picker and revocation screens in Robolectric and
 * checks how each one starts: the tab it opens at, the contract it returns, the login it sends to,
 * and its survival after recreation. Before each test a session is saved under account key "A".
 * Every test lets the main looper run for a while before it inspects views or results.
 */
package com.jalvirex.android.trade_science_creation.module.multi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jalvirex.android.R;
import com.jalvirex.android.login.module.active.ActiveActivity;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_gem.module.multi.GemMainActivity;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.module.select.CompactSelectActivity;
import com.jalvirex.android.trade_science_creation.module.revocation.RevocationActivity;
import com.jalvirex.android.trade_stock_transfer.module.multi.StockTransferMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The STAR, GEM after-hours and NEEQ screens as their routes start them: each shows its tabs and
 * opens at the tab its caller asks for (STAR and NEEQ read "index" from the extras, GEM from the
 * trade_business_data that TKTrade.startPage sends).
 */
@RunWith(RobolectricTestRunner.class)
public class TradeStarScreensTest {

    /** The routes pass the login interceptor only with a session, so each screen opens logged in. */
    @Before
    public void setUp() {
        TradeStart.start();
        TradeUserInfo session = new TradeUserInfo();
        session.setFund_account("10086");
        session.setStockAccountList(new ArrayList<>());
        session.setStockAccountAuthList(new ArrayList<>());
        TradeLoginManager.getInstance().saveCurTradeUserInfo("A", session);
    }

    /**
     * Builds and resumes the screen with one string extra, runs 200 ms of main-looper work, and
     * returns the pager found under vp_multi. All three tabbed screens must use that same id, or
     * this returns null and the caller fails.
     */
    private static ViewPager open(Class<? extends Activity> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        return activity.findViewById(R.id.vp_multi);
    }

    @Test
    public void eachScreenShowsItsTabsAtTheOneAskedFor() {
        ViewPager star = open(TradeMultiKCActivity.class, "index", "1");
        assertEquals(1, star.getCurrentItem());

        // The GEM screen gets its index inside a JSON string under trade_business_data, not as a
        // plain "index" extra.
        ViewPager gem = open(GemMainActivity.class, "trade_business_data", "{\"index\":1}");
        // GEM is the only screen here whose tab count is checked: four pages.
        assertEquals(4, gem.getAdapter().getCount());
        assertEquals(1, gem.getCurrentItem());

        ViewPager neeq = open(StockTransferMainActivity.class, "index", "1");
        assertEquals(1, neeq.getCurrentItem());
    }

    /** The STAR credit compact picker in single mode returns the contract tapped, with no earlier pick. */
    @Test
    public void theSingleCompactPickerReturnsTheTappedContract() {
        // Two contracts, C1 at index 0 and C2 at index 1, are sent through the intent as a
        // parcelable list.
        ArrayList<HeYueXinXiBean> compacts = new ArrayList<>();
        for (String id : new String[]{"C1", "C2"}) {
            HeYueXinXiBean compact = new HeYueXinXiBean();
            compact.setCompact_id(id);
            compacts.add(compact);
        }
        // An empty index list means nothing was picked before, so the result can only hold what is
        // tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompactSelectActivity.class)
                .putParcelableArrayListExtra(CompactSelectActivity.KEY_DATA_LIST, compacts)
                .putIntegerArrayListExtra(CompactSelectActivity.KEY_DATA_INDEX_LIST, new ArrayList<Integer>())
                .putExtra(CompactSelectActivity.KEY_SELECT_MODE, CompactSelectActivity.SELECT_TYPE_SINGLE);
        Activity picker = Robolectric.buildActivity(CompactSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        RecyclerView list = picker.findViewById(R.id.recycler);
        // Clicks the second visible row, the C2 contract, so the returned index is 1.
        list.getChildAt(1).performClick();
        // Waits 300 ms, longer than the screens above, so the picker's response to the click has
        // run before its result is read.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals(22, shadowOf(picker).getResultCode());
        // In single mode the result list holds exactly one index, the tapped row's position, and
        // not the contract id.
        assertEquals(Collections.singletonList(1),
                shadowOf(picker).getResultIntent().getIntegerArrayListExtra(CompactSelectActivity.KEY_DATA_INDEX_LIST));
    }

    /** Without a login the routes' login interceptor opens the login, not the STAR or NEEQ screen. */
    @Test
    public void withoutALoginTheirRoutesAskForTheLogin() throws Exception {
        Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup();
        // Both routes use the same account key "A" and null extras, and only the class of the
        // activity started next is compared.
        for (String route : new String[]{"/trade_kc/main", "/trade_stock_transfer/main"}) {
            TKTrade.startPage("A", Uri.parse(route), null);
            Intent next = null;
            // ARouter runs its interceptors on a worker thread and navigates on the main one
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // The route is the assertion message, so a failure tells which of the two routes did
            // not open the login.
            assertEquals(route, ActiveActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void theRevocationScreenOpensAgainAfterARotation() {
        // recreate() destroys the activity and builds it again from saved state, as a rotation
        // does, before get() returns the new instance.
        RevocationActivity revocation = Robolectric.buildActivity(RevocationActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        // The fragment in fl_base_container must exist again and be resumed after recreation; if
        // it were missing, findFragmentById would return null and the call would throw.
        assertTrue(revocation.getSupportFragmentManager().findFragmentById(R.id.fl_base_container).isResumed());
    }
}
