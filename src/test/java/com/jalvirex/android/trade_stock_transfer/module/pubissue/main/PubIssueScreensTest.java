/*
 * Opens the NEEQ public-issue main page in Robolectric and checks that its root entry view is laid
 * out at one third of the display width.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.main;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.TradeStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * NEEQ public issue: the page that the "more" menu opens shows its top entries a third of the
 * screen wide each.
 */
@RunWith(RobolectricTestRunner.class)
public class PubIssueScreensTest {

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void theTopEntriesTakeAThirdOfTheScreenEach() {
        Activity page = Robolectric.buildActivity(PubIssueMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);

        View entry = page.findViewById(R.id.root_view);
        // The width is compared in pixels with integer division. A 720-pixel display would give
        // 240, and any remainder is dropped on both sides of the check.
        assertEquals(page.getResources().getDisplayMetrics().widthPixels / 3, entry.getLayoutParams().width);
    }
}
