/*
 * Opens the STAR multi-tab screen in Robolectric with a saved trading session, closes the
 * first-run guide with its confirm button, and checks that the order form is laid out on screen.
 * It then taps the stock code field and checks that the framework keyboard for this activity has
 * content and is shown. Each step lets the main looper run before it checks anything, because the
 * guide and the keyboard appear through posted work.
 */
package com.jalvirex.android.trade_science_creation.module.multi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.jalvirex.framework.keyboard2.KeyboardService;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The STAR buy page on its first opening (a process of its own: the guide shows once per install):
 * the guide closes by its "tv_yes" button, then a tap on the code field opens the keyboard of its
 * type, 30 (the 688 board).
 */
@RunWith(RobolectricTestRunner.class)
public class TradeStarBuyPageTest {

    @Test
    public void theGuideClosesByItsButtonAndTheCodeFieldOpensItsKeyboard() {
        // The session has a fund account and empty account lists, and it is stored under key "A"
        // before the activity is built, so the screen finds a logged-in user while it starts.
        TradeStart.start();
        TradeUserInfo session = new TradeUserInfo();
        session.setFund_account("10086");
        session.setStockAccountList(new ArrayList<>());
        session.setStockAccountAuthList(new ArrayList<>());
        TradeLoginManager.getInstance().saveCurTradeUserInfo("A", session);
        // setup() runs create, start and resume, so the guide and the form exist when get()
        // returns.
        Activity activity = Robolectric.buildActivity(TradeMultiKCActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TradeMultiKCActivity.class)).setup().get();
        // Advances the paused main looper by 200 ms so that delayed posts, such as showing the
        // guide, run before the lookups.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        View decor = activity.getWindow().getDecorView();
        // The guide's button is looked up through the decor view and not the content view, so it
        // is found even when the guide sits outside the activity's content.
        View yes = decor.findViewById(R.id.tv_yes);
        assertNotNull(yes);
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click and an idle, the id can no longer be found anywhere in the window, so
        // the guide has been removed and not just hidden.
        assertNull(decor.findViewById(R.id.tv_yes));
        // the form shows its fields and button inside the 360x640 dp screen
        for (int id : new int[]{R.id.edt_stock_code, R.id.edt_price, R.id.edt_amount, R.id.tv_price_add, R.id.tv_submit, R.id.trade_wudang}) {
            View view = activity.findViewById(id);
            assertTrue(view + " on screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                    && view.getGlobalVisibleRect(new android.graphics.Rect()));
        }

        // The click goes through the code field's own click handling, which is what opens the
        // keyboard.
        activity.findViewById(R.id.edt_stock_code).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        KeyboardService keyboard = KeyboardService.getKeyboardService(activity);
        // A keyboard with no child views in its content would fail here even if its root were
        // visible.
        assertTrue(keyboard.getContentView().getChildCount() > 0);
        assertTrue(keyboard.getKeyboardRoot().isShown());
    }
}
