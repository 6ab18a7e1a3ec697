/*
 * Opens the multi-page trading activity at its buy page for a logged-in "A" account and checks the
 * form's views against a 720×1280 px screen. It then types into the code field through the stock
 * keyboard. settle lets background work and main-looper posts run, and shown picks the copy of an
 * id that is in front. key and tap find a keyboard key by label and press it with synthetic touch
 * events.
 */
package com.jalvirex.android.trade_normal.module.buyorsell;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.jalvirex.framework.keyboard2.Key;
import com.android.jalvirex.framework.keyboard2.KeyContentView;
import com.android.jalvirex.framework.keyboard2.KeyboardService;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_normal.module.multi.NormalTradeMultiActivity;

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

/**
 * The A-share buy page as the trade tab's 买入 opens it (/trade_normal/main?index=0) at a phone's
 * size: its form shows inside the screen, and a tap on the stock code field brings up the stock
 * keyboard, whose keys type into the field.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyPageScreenTest {

    @Before
    public void setUp() {
        TradeStart.start();
        // Logs in as "A" before each test, the same account type the intent names.
        TradeStart.login("A");
    }

    /** Lets the page's worker threads (keyboards, lazy loading) finish and the main looper run their posts. */
    private static void settle() {
        // Each round idles the main looper by 100 ms of its clock, then sleeps 30 ms of real time
        // so worker threads can post. The next round runs those posts, and the final idle runs
        // what the last sleep produced.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            SystemClock.sleep(30);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The view of the given id on the page in front (the pager keeps the sell page beside it). */
    private static View shown(View root, int id) {
        // Every view with the id is collected, since the pager keeps the sell page's copy of the
        // same layout.
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View view : found) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // The first copy that is shown and whose left edge on screen lies from 0 to 719 is
            // taken as the front page's.
            if (view.isShown() && at[0] >= 0 && at[0] < 720) return view;
        }
        // With no copy in front, the test fails naming the id's resource entry.
        throw new AssertionError("no view " + root.getResources().getResourceEntryName(id) + " in front");
    }

    private static void collect(View view, int id, List<View> found) {
        // The root itself is checked first, then its children depth-first.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static void assertOnScreen(String what, View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when none of the view is visible, and otherwise fills
        // rect with the visible part.
        assertTrue(what + " shows", view.isShown() && view.getGlobalVisibleRect(rect));
        assertTrue(what + " has a size: " + rect, rect.width() > 0 && rect.height() > 0);
        // Only left, right and bottom are checked against the screen; the top is not.
        assertTrue(what + " is inside the 720x1280 px screen: " + rect, rect.left >= 0 && rect.right <= 720 && rect.bottom <= 1280);
    }

    @Test
    public void theBuyFormShowsAndTheCodeFieldTypesWithTheStockKeyboard() {
        // Index "0" opens the buy page, and the account type and an empty JSON object go in as
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalTradeMultiActivity.class)
                .putExtra("index", "0").putExtra("login_account_type", "A").putExtra("trade_business_data", "{}");
        NormalTradeMultiActivity screen = Robolectric.buildActivity(NormalTradeMultiActivity.class, intent).setup().get();
        settle();
        View root = screen.getWindow().getDecorView();

        EditText code = (EditText) shown(root, R.id.edt_stock_code);
        assertOnScreen("证券代码", code);
        assertEquals("请输入证券代码", code.getHint().toString());
        assertOnScreen("委托价格", shown(root, R.id.edt_price));
        assertOnScreen("－", shown(root, R.id.tv_price_subtract));
        assertOnScreen("＋", shown(root, R.id.tv_price_add));
        assertOnScreen("委托数量", shown(root, R.id.edt_amount));
        assertOnScreen("限价委托", shown(root, R.id.tv_limit_entrust));
        assertOnScreen("卖一", shown(root, R.id.ll_sell_1));
        assertOnScreen("买一", shown(root, R.id.ll_buy_1));
        Button submit = (Button) shown(root, R.id.btn_submit);
        assertOnScreen("买入", submit);
        assertEquals("买入", submit.getText().toString());

        // A tap on the field gives it focus (as a touch does), which brings up the stock keyboard.
        code.requestFocus();
        code.performClick();
        settle();
        // The keyboard that the focus brought up is read from this activity's keyboard service.
        KeyboardService keyboard = KeyboardService.getKeyboardService(screen);
        assertOnScreen("stock keyboard", keyboard.getKeyboardRoot());
        // key searches only the content view's direct children and returns null when no label
        // matches, hence the assertNotNull.
        Key key600 = key(keyboard.getContentView(), "600");
        assertNotNull("the stock keyboard has the 600 key", key600);
        tap(keyboard.getContentView(), key600);
        settle();
        // The 600 key types all three digits at once.
        assertEquals("600", code.getText().toString());
    }

    private static Key key(KeyContentView keys, String label) {
        // label.equals is called on the argument, so a key with a null keyLabel never matches.
        for (int i = 0; i < keys.getChildCount(); i++) {
            View child = keys.getChildAt(i);
            if (child instanceof Key && label.equals(((Key) child).keyLabel)) return (Key) child;
        }
        return null;
    }

    private static void tap(KeyContentView keys, Key key) {
        // The key's left and top are relative to its parent, the content view, so the centre is in
        // that view's coordinates, which its onTouchEvent receives.
        float x = key.getLeft() + key.getWidth() / 2f, y = key.getTop() + key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down, then an up 50 ms later at the same point, with metaState 0.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        keys.onTouchEvent(down);
        keys.onTouchEvent(up);
        // Both events are recycled only after both have been dispatched.
        down.recycle();
        up.recycle();
    }
}
