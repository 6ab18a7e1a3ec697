package com.jalvirex.android.trade_base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.trade_bz.a_stock.activity.TodayEntrustOrTradeActivity;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_stock_transfer.module.multi.StockTransferMainActivity;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.jalvirex.android.trade_base.TradeScreens.dialog;
import static com.jalvirex.android.trade_base.TradeScreens.loggedIn;
import static com.jalvirex.android.trade_base.TradeScreens.next;
import static com.jalvirex.android.trade_base.TradeScreens.settle;
import static com.jalvirex.android.trade_base.TradeScreens.shown;
import static com.jalvirex.android.trade_base.TradeScreens.tap;
import static com.jalvirex.android.trade_base.TradeScreens.texts;
import static com.jalvirex.android.trade_base.TradeScreens.type;
import static com.jalvirex.android.trade_base.TradeScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders of the STAR, GEM and NEEQ boards go through their own screens, and a lightning order through its pop-up
 * over the quotes, to the local server, which takes each on its board's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardsOnServerTest {

    /** the board's screen as its route opens it, its first-run guide closed */
    private static Activity board(MainActivity main, String route, String data) throws Exception {
        TKTrade.startPage("A", Uri.parse(route), new JSONObject(data));
        return guideClosed(next(main));
    }

    /** the board's screen as the trade tab's 业务 entry opens it, its first-run guide closed */
    private static Activity board(MainActivity main, String entry) {
        tap(shown(main, R.id.recy_grid), entry);
        return guideClosed(next(main));
    }

    private static Activity guideClosed(Activity screen) {
        View guide = screen.getWindow().getDecorView().findViewById(R.id.tv_yes);
        if (guide != null && guide.isShown()) {
            guide.performClick();
            settle();
        }
        return screen;
    }

    /** whether the texts under the view hold the pattern (a regular expression) */
    private static boolean shows(View view, String pattern) {
        return java.util.regex.Pattern.compile(pattern).matcher(texts(view)).find();
    }

    /**
     * the order typed into the board's form (once the server's linkage shows), at the price given or the form's, and
     * confirmed; the result's text
     */
    private static String order(Activity screen, String code, String amount, String price, String linked) {
        type(shown(screen, R.id.edt_stock_code), code);
        assertTrue(until(() -> shows(screen.getWindow().getDecorView(), linked)));
        if (price != null) {
            ((EditText) shown(screen, R.id.edt_price)).setText(price);
        }
        type(shown(screen, R.id.edt_amount), amount);
        shown(screen, R.id.tv_submit).performClick();
        settle();
        Dialog confirm = dialog();
        if (!tap(confirm.getWindow().getDecorView(), "确定")) {
            tap(confirm.getWindow().getDecorView(), "确认下单");
        }
        return texts(dialog().getWindow().getDecorView());
    }

    @Test
    public void aStarOrderTakesItsRightsCheckAndFills() throws Exception {
        Activity star = board(loggedIn("10000001", "111111"), "/trade_kc/main", "{}");
        // the form shows the board's limits from the quote lookup (48.20 ±20 %), then what the linkage lets buy
        String result = order(star, "688981", "300", null, "(?s)^(?=.*\\[跌停\\]\\[38\\.56\\]\\[现价\\]\\[[\\d.]+\\]\\[涨停\\]\\[57\\.84\\])(?=.*\\[可买\\]\\[\\d+\\])");
        assertTrue(result, result.contains("[委托已提交，委托编号："));
        // the bought stock under the form, in the columns of its header (a labelled card under 持仓 | 盈亏 before)
        tap(dialog().getWindow().getDecorView(), "确定");
        assertTrue(until(() -> shows(star.getWindow().getDecorView(), "\\[名称/市值]\\[盈亏/盈亏比]\\[持仓/可用]\\[成本/现价]\\[中芯国际]\\[[\\d.]+]")));
        tap(star.getWindow().getDecorView(), "持仓");
        assertTrue(until(() -> texts(star.getWindow().getDecorView()).contains("[中芯国际]")));
        // the assets card is white, where the red, green or black 总盈亏 reads (it stood on the theme red, then on black)
        assertEquals(0xFFFFFFFF, ((ColorDrawable) ((View) shown(star, R.id.tv_assert_val).getParent()).getBackground()).getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStarAfterHoursFormShowsTheClosingPriceAndTheTradingPhase() throws Exception {
        Activity star = board(loggedIn("10000001", "111111"), "/trade_kc/main", "{}");
        tap(star.getWindow().getDecorView(), "盘后固定价格");
        tap(star.getWindow().getDecorView(), "盘后固定价格买入");
        Activity after = guideClosed(next(star));
        type(shown(after, R.id.edt_stock_code), "688981");
        // the quote's lookup names the phase (it named none: --)
        boolean named = until(() -> shows(after.getWindow().getDecorView(), "\\[盘后固定价格]\\[47\\.57]\\[非盘后交易]\\[最新]"));
        assertTrue(texts(after.getWindow().getDecorView()), named);
        // the phase on one line, 最新 whole beside it, and its tap puts the close into the price (it was 0 px wide,
        // the phase on two lines, and its tap bound to the close's own text)
        View phase = shown(after, R.id.tv_trade_type), latest = shown(after, R.id.tv_new);
        assertEquals(1, ((TextView) phase).getLineCount());
        assertTrue(latest.getWidth() > 0 && latest.getRight() <= ((View) latest.getParent()).getWidth());
        latest.performClick();
        settle();
        assertEquals("47.57", ((EditText) shown(after, R.id.edt_price)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGemOrderGoesAfterHoursAtTheLastPrice() throws Exception {
        Activity gem = board(loggedIn("10000001", "111111"), "/trade_gem/main", "{\"index\":0}");
        // the most it buys, in the unit the server's store_unit names
        String result = order(gem, "300750", "100", null, "\\[可买\\]\\[\\d+\\]\\[股\\]");
        assertTrue(result, result.contains("[委托已提交，委托编号："));
        // a buy below the close is refused, as the result's tip tells (it filled at the close)
        dialog().dismiss();
        settle();
        result = order(gem, "300750", "100", "160.00", "\\[可买\\]\\[\\d+\\]\\[股\\]");
        assertTrue(result, result.contains("[买入申报价格低于当日收盘价") && !result.contains("委托已提交"));
        // the price beside the trade state on one line (183.78 broke after 183.)
        TextView now = (TextView) shown(gem, R.id.tv_now_price);
        assertEquals("183.78", now.getText().toString());
        assertEquals(1, now.getLineCount());
        // today's orders from its 查询 (the list's adapter had no context: it is made in onAttach, before the
        // fragment holds its screen)
        tap(gem.getWindow().getDecorView(), "查询");
        tap(gem.getWindow().getDecorView(), "当日委托");
        Activity today = next(gem);
        assertTrue(until(() -> shows(today.getWindow().getDecorView(), "\\[宁德时代]")));
    }

    @Test
    public void aNeeqOrderGoesOnTheTransferSystem() throws Exception {
        Activity neeq = board(loggedIn("10000001", "111111"), "股转系统");
        assertTrue("the form takes the NEEQ stock account", shows(neeq.getWindow().getDecorView(), "\\[股转A-0900000001\\]"));
        // the call auction at the last price 9.42: the best bid's 1700 shares stay unmatched (参考 read 0.00, 未匹配 the minute 900)
        String result = order(neeq, "430047", "100", null, "\\[华新精密\\].*\\[最新]\\[9\\.42]\\[参考]\\[9\\.42]\\[匹配]\\[0]\\[未匹配]\\[1700]");
        assertTrue(result, result.contains("[委托已提交，委托编号："));
        // the badges (竞 精) stand in the room that the code field's left padding leaves them, not after the field
        View code = shown(neeq, R.id.edt_stock_code), badge = shown(neeq, R.id.tv_stock_icon2);
        int[] codeAt = new int[2], badgeAt = new int[2];
        code.getLocationInWindow(codeAt);
        badge.getLocationInWindow(badgeAt);
        assertTrue(badgeAt[0] + badge.getWidth() <= codeAt[0] + code.getPaddingLeft());
        // the bought stock under the form, in the columns of its header
        tap(dialog().getWindow().getDecorView(), "确定");
        assertTrue(until(() -> shows(neeq.getWindow().getDecorView(), "\\[名称/市值]\\[盈亏/盈亏比]\\[持仓/可用]\\[成本/现价]\\[华新精密]\\[[\\d.]+]")));
        // and on the 持仓 tab (its rows hold the bar of trades), whose rows were labelled cards in three columns
        tap(neeq.getWindow().getDecorView(), "持仓");
        assertTrue(until(() -> neeq.findViewById(R.id.ll_buy_out) != null));
        View row = (View) neeq.findViewById(R.id.ll_buy_out).getParent();
        assertEquals(left(header(row, "盈亏/盈亏比")), left(row.findViewById(R.id.tv_float_yk)));
        assertEquals(left(header(row, "持仓/可用")), left(row.findViewById(R.id.tv_cost_amount)));
    }

    /** the view with the text nearest above the row: its list's column header */
    private static View header(View row, String text) {
        ArrayList<View> found = new ArrayList<>();
        for (View up = row; found.isEmpty(); up = (View) up.getParent()) {
            up.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found.get(0);
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    @Test
    public void theNeeqQueryMenuOpensTheAccountsOrdersOfTodayAndThePast() throws Exception {
        Activity neeq = board(loggedIn("10000001", "111111"), "/trade_stock_transfer/main", "{}");
        tap(neeq.getWindow().getDecorView(), "查询");
        // a query that has no page in this tree tells so
        tap(neeq.getWindow().getDecorView(), "限价报价查询");
        assertEquals("暂未支持该功能,敬请期待!", ShadowToast.getTextOfLatestToast());
        tap(neeq.getWindow().getDecorView(), "当日委托");
        assertTrue(next(neeq) instanceof TodayEntrustOrTradeActivity);
        tap(neeq.getWindow().getDecorView(), "历史成交");
        Activity history = next(neeq);
        assertTrue(until(() -> shows(history.getWindow().getDecorView(), "\\[万科A\\]\\[卖出\\]")));
    }

    @Test
    public void theNeeqMoreMenuOpensTheBuyOrSellTabForEachOrderKind() throws Exception {
        Activity neeq = board(loggedIn("10000001", "111111"), "/trade_stock_transfer/main", "{}");
        tap(neeq.getWindow().getDecorView(), "更多");
        for (String kind : new String[]{"协议转让", "价格申购", "申购确认", "成交确认"}) {
            for (int tab = 0; tab < 2; tab++) {
                assertTrue(tap(neeq.getWindow().getDecorView(), kind + (tab == 0 ? "买入" : "卖出")));
                Activity page = next(neeq);
                assertTrue(page instanceof StockTransferMainActivity);
                assertEquals(kind, tab, ((ViewPager) page.findViewById(R.id.vp_multi)).getCurrentItem());
                page.finish();
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLightningBuyOrdersFromItsPopUp() {
        loggedIn("10000001", "111111");
        TransactionJumpHelper.getInstance().getExternalInteraction().shanBuy("浦发银行", "600000", "SH", "0", "7.53", "",
                "8.27", "6.77", "7.53", "7.54", "", "", "", "");
        settle();
        View entrust = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(until(() -> shows(entrust, "\\[可买\\]\\[\\d+\\]")));
        type(entrust.findViewById(R.id.edt_amount), "1000");
        // the complete order's submit shows in the buy colour (it was the grey of a disabled button)
        assertEquals(0xFFE53935, ((ColorDrawable) entrust.findViewById(R.id.btn_submit).getBackground().getCurrent()).getColor());
        entrust.findViewById(R.id.btn_submit).performClick();
        settle();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(confirm.getContentView()), texts(confirm.getContentView()).contains("[确认买入]"));
        // on the buy colour, as the pop's button (it was near white under its white word)
        BitmapDrawable face = (BitmapDrawable) confirm.getContentView().findViewById(R.id.btn_submit).getBackground();
        assertEquals(0xFFE53935, face.getBitmap().getPixel(0, 0));
        confirm.getContentView().findViewById(R.id.btn_submit).performClick();
        assertTrue(until(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("委托已提交")));
    }
}
