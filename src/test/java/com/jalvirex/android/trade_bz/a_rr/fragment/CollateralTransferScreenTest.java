/*
 * Drives the margin collateral transfer screen under Robolectric, with the trade part started once
 * per JVM through TradeStart. The first test builds the activity, drains the main looper so
 * fragment commits run, then reaches the list fragment nested inside the page fragment and
 * switches the direction to transfer in. The second test skips the screen and renders one row
 * straight from the transfer-out adapter.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.activity.RCollaterTransferActivity;
import com.jalvirex.android.trade_bz.a_rr.adapter.RCollaterOutAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The margin collateral transfer screen: it opens on transfer out (credit to normal) with the
 * credit positions; transfer in asks for the normal account's login first.
 */
@RunWith(RobolectricTestRunner.class)
public class CollateralTransferScreenTest {

    @Before
    public void setUp() {
        TradeStart.start();
        // This static flag outlives each test, so it is reset here; with it false, transfer in is
        // expected to show the normal-account login panel rather than a list.
        TradeLoginManager.sIsNormalLogin_in_credit = false;
    }

    @Test
    public void transferOutListsPositionsAndTransferInAsksForTheNormalLogin() {
        RCollaterTransferActivity screen = Robolectric.buildActivity(RCollaterTransferActivity.class).setup().get();
        // Idling runs the pending fragment transactions; without it fl_container may still be
        // empty when looked up.
        shadowOf(Looper.getMainLooper()).idle();

        RadioGroup direction = screen.findViewById(R.id.rg_collater_direction);
        assertEquals(R.id.rb_collater_out, direction.getCheckedRadioButtonId());
        RCollaterFragment page = (RCollaterFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The list sits in the page fragment's child manager, not the activity's, so it is looked
        // up there.
        RCollaterOutFragment list = (RCollaterOutFragment) page.getChildFragmentManager().findFragmentById(R.id.fl_collater_container);
        assertFalse(list.isTransferIn());

        direction.check(R.id.rb_collater_in);
        // Idle again so the child fragment's removal is applied before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_rr_normal_login).getVisibility());
        // With no normal login, the list fragment is taken away and the container is left empty.
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.fl_collater_container) == null);
    }

    @Test
    public void aCollateralRowShowsItsHeldQuantityInTheHoldingCell() {
        MyStoreStockBean stock = new MyStoreStockBean();
        stock.setLast_price("7.53");
        stock.setCost_amount("5000");
        // The two null arguments are enough here because only getView is exercised.
        RCollaterOutAdapter adapter = new RCollaterOutAdapter(RuntimeEnvironment.getApplication(), null, null);
        adapter.setListData(Collections.singletonList(stock));
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        // The cell shows cost_amount as set, "5000", not a figure derived from last_price 7.53.
        assertEquals("5000", ((TextView) row.findViewById(R.id.tv_rollater_out_hold)).getText().toString());
    }
}
