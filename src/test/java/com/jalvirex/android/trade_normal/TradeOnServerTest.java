/*
 * Drives the app's screens as a logged-in account against the local server through the
 * TradeScreens helpers. loggedIn gives the main activity, next the activity a step opened, and
 * shown a view on screen. type and tap give input, settle waits, and until retries a condition and
 * returns whether it came true. Several checks read the server's state through the repositories,
 * with await turning a callback into a value, to compare money and records before and after
 * orders. Two accounts are used, and money one test spends stays spent for the others on this
 * server.
 */
package com.jalvirex.android.trade_normal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.jalvirex.android.R;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.trade_base.TradeScreens;
import com.jalvirex.android.trade_bz.a_stock.activity.TransferBankSelectActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeCommonFragment;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.matchs.MatchManager;
import com.jalvirex.android.trade_bz.request.Request302104;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_newbond.module.more.subscription.NewBondSubscriptionActivity;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.BusinessBean;
import com.jalvirex.android.trade_normal.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_normal.data.source.OrderRepository;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A-share trading through the local server, as a logged-in user does it: the trade tab's buy form and
 * the quotes' trade button order, an order fills at the last price when it crosses it or rests, a cancel frees the
 * money, orders show today, refusals carry the server's reasons and the history lists by date.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeOnServerTest {

    /** 10000001 (张三) holds 5000 浦发银行 at 7.80; 600000 last traded at 7.53 */
    private static Activity buyForm(MainActivity main) {
        // Clicking the menu's first child starts the form; next then returns the activity that
        // click opened.
        RecyclerView menu = (RecyclerView) shown(main, R.id.recy_menu);
        menu.getChildAt(0).performClick();
        return next(main);
    }

    /**
     * Fills and submits one order. A null price keeps the price the form fills in itself after the
     * code is typed, which fills at once in the first test.
     */
    private static void order(Activity form, String code, String price, String amount) {
        type(shown(form, R.id.edt_stock_code), code);
        EditText priceField = (EditText) shown(form, R.id.edt_price);
        // Both paths wait for the form to fill the price, so the lookup has finished before the
        // price is overwritten or the amount typed.
        until(() -> priceField.getText().length() > 0);
        if (price != null) {
            ((EditText) shown(form, R.id.edt_price)).setText(price);
        }
        type(shown(form, R.id.edt_amount), amount);
        shown(form, R.id.btn_submit).performClick();
        settle();
        // Some submissions are refused with a toast before any dialog, so the confirm is pressed
        // only when a dialog is showing.
        Dialog confirm = dialog();
        if (confirm != null) {
            confirm.findViewById(R.id.tv_confirm).performClick();
            settle();
        }
    }

    /**
     * Reads the account's funds from the query repository. await hands back what the callback
     * delivers, it is cast to the list type, and the first entry is taken.
     */
    private static AssetsInfoBean assets() {
        @SuppressWarnings("unchecked")
        List<AssetsInfoBean> funds = (List<AssetsInfoBean>) TradeScreens.<List<AssetsInfoBean>>await(c -> QueryRepository.getInstance().queryAssetsInfo("0", c));
        return funds.get(0);
    }

    private static double available() {
        // The balance arrives as a string and is parsed to a double, hence the 0.001 tolerance in
        // the comparisons.
        return Double.parseDouble(assets().getEnable_balance());
    }

    @Test
    public void aBuyFillsAtTheLastPriceOrRestsAndItsCancelFreesTheMoney() {
        MainActivity main = loggedIn("10000001", "111111");
        Activity form = buyForm(main);
        // 1000 shares at the last price 7.53 cost 7530 and fill. 2000 at 7.40 sit below the last
        // price and rest, holding 7.40 × 2000 = 14800 of the money.
        double before = available();
        order(form, "600000", null, "1000");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("委托已提交"));
        assertEquals(before - 7530, available(), 0.001);
        order(form, "600000", "7.40", "2000");
        assertEquals(before - 7530 - 14800, available(), 0.001);

        tap(form.getWindow().getDecorView(), "持仓");
        // texts brackets each text. The position reads 6000, the 5000 held before plus today's
        // 1000, beside the earlier 5000, and 6000 × 7.53 gives its value of 45180.00.
        String positions = texts(form.getWindow().getDecorView());
        assertTrue(positions, positions.contains("[浦发银行][45180.00]") && positions.contains("[6000][5000]"));

        tap(form.getWindow().getDecorView(), "撤单");
        // The cancel page lists the resting 7.40 order, and the cancel is confirmed in a dialog.
        assertTrue(texts(form.getWindow().getDecorView()).contains("[7.40]"));
        shown(form, R.id.tv_revocation_submit).performClick();
        settle();
        dialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        // The cancel releases the 14800 the resting order held, leaving only the fill's 7530
        // spent.
        assertEquals(before - 7530, available(), 0.001);

        tap(form.getWindow().getDecorView(), "查询");
        tap(form.getWindow().getDecorView(), "当日委托");
        String today = texts(next(form).getWindow().getDecorView());
        // Today's orders show the fill as 已成 and the 7.40 order as 已撤.
        assertTrue(today, today.contains("[已成]") && today.contains("[已撤]") && today.contains("[7.40]"));
    }

    @Test
    public void theOlderBuyPageOfALostTradeRouteLooksATypedCodeUp() {
        MainActivity main = loggedIn("10000001", "111111");
        // the trade gate has no page of this route: the trade tab opens its own buy page (trade_bz)
        TKTrade.startPage("A", Uri.parse("/_trade_normal/main?index=0"), null);
        Activity form = next(main);
        type(shown(form, R.id.edt_stock_code), "000001");
        // The code lookup fills in the name and the day's price limits, and until retries until
        // they appear.
        assertTrue(until(() -> texts(form.getWindow().getDecorView()).contains("[平安银行][涨停：11.39][跌停：9.32]")));
        // The label reporting that quotes are unavailable stays hidden once the lookup has
        // answered.
        assertFalse("行情暂不可用", form.findViewById(R.id.tv_hq_exception).isShown());
    }

    @Test
    public void theBankTransferShowsItsQueryBesideTheTabsAndOpensTheHistory() {
        MainActivity main = loggedIn("10000001", "111111");
        // Opens the transfer screen through the fragment's static instance, as the trade tab does.
        TradeCommonFragment.getInstance().onClickToPage(ToPageType.TRANSFER, null);
        Activity transfer = next(main);
        View back = shown(transfer, R.id.btn_back), tabs = shown(transfer, R.id.rg_selecter), query = shown(transfer, R.id.btn_logout);
        // Compares edges in the title bar: back ends before the tabs begin, and the tabs end
        // before the query button, whose id is btn_logout. Touching edges pass.
        assertTrue("交易 | 转入/转出 | 转账查询 side by side", back.getRight() <= tabs.getLeft() && tabs.getRight() <= query.getLeft());
        query.performClick();
        // The query button opens the bank selection for the transfer history.
        assertTrue(next(transfer) instanceof TransferBankSelectActivity);
    }

    @Test
    public void theMinePageShowsTheStocksGainAndNoProductsIncome() {
        MainActivity main = loggedIn("10000001", "111111");
        main.startActivity(new android.content.Intent(main, com.jalvirex.investdtzq.ui.activitys.MeActivity.class));
        Activity mine = next(main);
        android.widget.TextView gain = (android.widget.TextView) mine.findViewById(com.jalvirex.investdtzq.R.id.tv_enable_balance);
        // Waits until the gain reads as money, with an optional minus, thousands commas and two
        // decimals, and is not 0.00. For example, "-1,234.56" would match.
        assertTrue(until(() -> gain.getText().toString().matches("-?[\\d,]+\\.\\d\\d") && !"0.00".equals(gain.getText().toString())));
        // Products income shows exactly 0.00.
        assertEquals("理财收益", "0.00", ((android.widget.TextView) mine.findViewById(com.jalvirex.investdtzq.R.id.tv_mall_balance)).getText().toString());
    }

    @Test
    public void theQuotesTradeButtonOpensTheBuyFormWithTheMostThatCanBeBought() {
        MainActivity main = loggedIn("10000002", "222222");
        // Calls the entry the quotes' trade button uses, for 600000 on the SH market.
        TransactionJumpHelper.getInstance().getExternalInteraction().buyStockEx("SH", "600000", "浦发银行", "0", "", "");
        Activity form = next(main);
        // This wait only needs a figure starting with 4 to be shown, and the next lines check that
        // it is exactly 4500.
        until(() -> texts(form.getWindow().getDecorView()).contains("[可买：4"));
        String opened = texts(form.getWindow().getDecorView());
        assertTrue(opened, opened.contains("[可买：4500]"));
        // 5000 is above the 4500 shown, so the form refuses it with a toast.
        type(shown(form, R.id.edt_amount), "5000");
        shown(form, R.id.btn_buy_or_sell).performClick();
        settle();
        assertEquals("委托数量超过最大可买数量", ShadowToast.getTextOfLatestToast());
        ((EditText) shown(form, R.id.edt_amount)).setText("");
        // The field was emptied just before, so it now holds 100 alone.
        type(shown(form, R.id.edt_amount), "100");
        shown(form, R.id.btn_buy_or_sell).performClick();
        settle();
        // Confirming sends the order, and the dialog then shown holds the result with an order
        // number starting 1000.
        tap(dialog().getWindow().getDecorView(), "确定");
        String result = texts(dialog().getWindow().getDecorView());
        assertTrue(result, result.contains("[委托成功，委托编号：1000"));
    }

    @Test
    public void anEmptyAmountAndABuyBeyondTheMoneyAreRefused() {
        MainActivity main = loggedIn("10000002", "222222");
        // Account 10000002 is the one whose most buyable at this price was 4500.
        Activity form = buyForm(main);
        type(shown(form, R.id.edt_stock_code), "600000");
        EditText price = (EditText) shown(form, R.id.edt_price);
        until(() -> price.getText().length() > 0);
        // No amount typed: the form refuses with a toast before any dialog.
        shown(form, R.id.btn_submit).performClick();
        settle();
        assertEquals("请输入正确的委托数量", ShadowToast.getTextOfLatestToast());
        // 5000 shares at about 7.53 pass the form and the confirm dialog, and the server refuses
        // them for money. The toast starts with its reason.
        type(shown(form, R.id.edt_amount), "5000");
        shown(form, R.id.btn_submit).performClick();
        settle();
        dialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("可用资金不足"));
    }

    @Test
    public void aReverseRepoLendsTheMoneyAtItsRate() {
        MainActivity main = loggedIn("10000001", "111111");
        // Money and total assets before the loan. The total stays the server's string and is
        // compared as a string.
        double before = available();
        String total = assets().getAssert_val();
        // the trade tab's entry (/_trade_loan/main, a page the trade tab maps itself)
        tap(shown(main, R.id.recy_grid), "国债逆回购");
        Activity repo = next(main);
        tap(repo.getWindow().getDecorView(), "我要出借");
        Activity kinds = next(repo);
        // tap returns whether it found the label, so until retries until the list of terms has
        // loaded.
        assertTrue(until(() -> tap(kinds.getWindow().getDecorView(), "1天期")));
        Activity lend = next(kinds);
        // Shanghai lends in lots of 1000 units of 100 yuan
        long most = (long) (before / 100) / 1000 * 1000;
        EditText amount = (EditText) shown(lend, R.id.et_amount);
        assertTrue("the linkage fills in the most the money lends", until(() -> String.valueOf(most).equals(amount.getText().toString())));
        // one lot, so that the account keeps money for the other orders on this server
        amount.setText("1000");
        ((EditText) shown(lend, R.id.et_price)).setText("1.800");
        // After the click a dialog follows whose texts hold a six-digit entry right before 确定.
        shown(lend, R.id.tv_sell).performClick();
        assertTrue(until(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).matches(".*\\[\\d{6}\\]\\[确定\\].*")));
        // One lot of 1000 units at 100 yuan takes 100000 from the available money.
        assertEquals(before - 100000, available(), 0.001);
        assertEquals("the lent money stays in 总资产", total, assets().getAssert_val());
    }

    @Test
    public void aShenzhenRepoFormShowsItsDaysAndWhenTheMoneyIsUsableAndWithdrawable() {
        MainActivity main = loggedIn("10000001", "111111");
        tap(shown(main, R.id.recy_grid), "国债逆回购");
        Activity repo = next(main);
        tap(repo.getWindow().getDecorView(), "我要出借");
        Activity kinds = next(repo);
        // 深市 switches the list to Shenzhen terms, and the tap on 131801 is retried until that term
        // has loaded.
        tap(kinds.getWindow().getDecorView(), "深市");
        assertTrue(until(() -> tap(kinds.getWindow().getDecorView(), "131801")));
        Activity lend = next(kinds);
        // Ｒ-007 lends for 7 days: the money is usable on the trading day they end on (or the next), withdrawable after
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("\\[7天期 （131801）]\\[计息天数7天]\\[出借日]"
                + "\\[(.{10})]\\[资金可用日]\\[(.{10})]\\[资金可取日]\\[(.{10})]").matcher("");
        // reset rebinds the one matcher to fresh text on each try. After the wait its groups hold
        // the last successful find: the lent, usable and withdrawable dates, ten characters each.
        boolean shows = until(() -> form.reset(texts(lend.getWindow().getDecorView())).find());
        assertTrue(texts(lend.getWindow().getDecorView()), shows);
        LocalDate lent = LocalDate.parse(form.group(1)), usable = LocalDate.parse(form.group(2));
        // For example, money lent on a Friday must be usable on the following Friday or later, and
        // before the day it can be withdrawn.
        assertTrue(form.group(0), !usable.isBefore(lent.plusDays(7)) && usable.isBefore(LocalDate.parse(form.group(3))));
    }

    @Test
    public void aFundAboveTheInvestorsRiskLevelShowsTheSuitabilityAgreement() {
        MainActivity main = loggedIn("10000002", "222222");
        // as the ETF buy page asks before its order: 510300 is R3, the investor 谨慎型 (2)
        new MatchManager(main).reqTradeMatch("N", "8", "0", "510300", "2", null);
        Activity agreement = next(main);
        // The agreement is loaded as HTML data into the platform WebView that webView finds inside
        // the container, and the shadow returns the last data loaded.
        String text = shadowOf(webView(shown(agreement, R.id.fl_container))).getLastLoadDataWithBaseURL().data;
        assertTrue(text, text.contains("风险警示书") && text.contains("谨慎型") && text.contains("R3"));
    }

    @Test
    public void theBoardRulesRefuseAnOrderWithTheirReason() {
        // Only the login matters here, because the orders go to the repository directly.
        loggedIn("10000002", "222222");
        // Each row holds the code, entrust_bs, price, amount and the refusal. 8.30 lies above the
        // 8.27 limit, 7.535 breaks the 0.01 step and 150 is not a whole number of 100s. The two
        // sells ask for 200 and 100 against 100 and 0 sellable.
        String[][] refused = {
                {"600000", "0", "8.30", "100", "委托价格高于涨停价8.27"},
                {"600000", "0", "7.535", "100", "委托价格不符合最小价差0.01"},
                {"600000", "0", "7.50", "150", "买入数量必须是100股的整数倍"},
                {"688981", "0", "47.57", "200", "您未开通科创板交易权限"},
                {"600519", "1", "1690.00", "200", "可卖数量不足，可卖100股"},
                {"600000", "1", "7.50", "100", "可卖数量不足，可卖0股"},
        };
        for (String[] order : refused) {
            HashMap<String, String> params = new HashMap<>();
            params.put("stock_code", order[0]);
            params.put("entrust_bs", order[1]);
            params.put("entrust_price", order[2]);
            params.put("entrust_amount", order[3]);
            // On a refusal, await hands back the reason text, which is compared with the row's
            // last field.
            Object reply = TradeScreens.<List<EntrustResultBean>>await(c -> OrderRepository.getInstance().submitEntrust(params, c));
            assertEquals(order[4], reply);
        }
    }

    @Test
    public void pastOrdersListByTheirDates() {
        MainActivity main = loggedIn("10000001", "111111");
        ((RecyclerView) shown(main, R.id.recy_menu)).getChildAt(4).performClick();
        // The fifth menu entry opens the query page.
        Activity query = next(main);
        tap(query.getWindow().getDecorView(), "历史委托");
        Activity history = next(query);
        // 90011 is the newest order, so its appearance means the list has loaded.
        until(() -> texts(history.getWindow().getDecorView()).contains("[90011]"));
        String week = texts(history.getWindow().getDecorView());
        // the screen asks for last week to yesterday: the 5 orders of 1 to 5 trading days ago, newest day first
        assertTrue(week, week.indexOf("[90011]") < week.indexOf("[90009]"));
        // Five rows, one for each trading day from one to five days back.
        assertEquals(5, ((RecyclerView) shown(history, R.id.rv_data_list)).getAdapter().getItemCount());
        // Fills are queried from the repository for the span from twelve trading days ago to
        // yesterday, both dates as yyyyMMdd.
        String lastDay = tradingDay(1);
        @SuppressWarnings("unchecked")
        List<BusinessBean> fills = (List<BusinessBean>) TradeScreens.<List<BusinessBean>>await(c -> QueryRepository.getInstance().queryHistoryDealList(tradingDay(12), lastDay, c));
        // That span holds seven fills, listed oldest first, so the first is dated twelve trading
        // days ago.
        assertEquals(7, fills.size());
        assertEquals(tradingDay(12), fills.get(0).getBusiness_date());
    }

    @Test
    public void theEtfSubscriptionShowsInTheEtfTodayOrders() {
        MainActivity main = loggedIn("10000001", "111111");
        // A one-slot array lets the anonymous callback store the bundle where the test can read
        // it.
        final Bundle[] placed = {null};
        // as the ETF subscription page sends it: 100 units of 沪深300ETF at its net value
        new Request302104(null, "3.6012", "510300", "1", "100", new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                placed[0] = bundle;
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                placed[0] = bundle;
            }
        }).request();
        // Either callback stores the bundle, so the wait also ends on a failure. Success is told
        // apart by the missing error_info.
        assertTrue(until(() -> placed[0] != null) && placed[0].getString("error_info") == null);
        TradeCommonFragment.getInstance().onClickToPage(ToPageType.ETF, null);
        Activity etf = next(main);
        tap(etf.getWindow().getDecorView(), "当日委托");
        Activity today = next(etf);
        String orders = texts(today.getWindow().getDecorView());
        // The order shows as 已报, and the page shows no load failure.
        assertTrue(orders, orders.contains("[沪深300ETF][510300][已报]") && !orders.contains("加载失败"));
    }

    @Test
    public void anEtfCodeReplacedByOneWithoutAFundIsNotSubscribedWithTheOldFund() {
        MainActivity main = loggedIn("10000001", "111111");
        TradeCommonFragment.getInstance().onClickToPage(ToPageType.ETF, null);
        Activity etf = next(main);
        tap(etf.getWindow().getDecorView(), "沪市ETF认购");
        Activity form = next(etf);
        type(shown(form, R.id.et_stock_code), "510300");
        // Waiting for the name means the lookup for 510300 has answered.
        assertTrue(until(() -> texts(form.getWindow().getDecorView()).contains("[沪深300ETF]")));
        // pasted over with a code that has no ETF: the order may not go out with 510300's account and price
        ((EditText) shown(form, R.id.et_stock_code)).setText("510500");
        // settle lets the lookup for 510500 run before the count is typed and the order submitted.
        settle();
        type(shown(form, R.id.et_subscribe_count), "100");
        shown(form, R.id.tv_submit).performClick();
        // The submit ends in a 联动失败 dialog rather than an order.
        assertTrue(until(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("联动失败")));
    }

    @Test
    public void thePositionsShowTheMoneyOfEachCurrency() {
        MainActivity main = loggedIn("10000001", "111111");
        ((RecyclerView) shown(main, R.id.recy_menu)).getChildAt(3).performClick();
        String assets = texts(next(main).getWindow().getDecorView());
        // HKD shows 50,000.00 with a market value of 0.00, and USD shows 0.00.
        assertTrue(assets, assets.contains("[港币][银证转账][50,000.00][总市值][0.00]") && assets.contains("[美元][银证转账][0.00]"));
    }

    @Test
    public void aMoneyFundSubscribesFromItsPage() {
        MainActivity main = loggedIn("10000001", "111111");
        tap(shown(main, R.id.recy_item), "场内货币基金");
        Activity menu = next(main);
        tap(menu.getWindow().getDecorView(), "货币基金申购");
        Activity form = next(menu);
        // the page looks the code up by the LOF's linkage (302078)
        type(shown(form, R.id.et_fund_stock_code), "511880");
        // The fund's name appearing means the lookup answered.
        assertTrue(until(() -> texts(form.getWindow().getDecorView()).contains("[银华日利]")));
        type(shown(form, R.id.et_fund_buy_count), "10");
        shown(form, R.id.tv_submit).performClick();
        settle();
        tap(dialog().getWindow().getDecorView(), "确定");
        // After the confirm, a dialog reports that the subscription was submitted.
        assertTrue(until(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("基金申购委托已提交")));
    }

    @Test
    public void theNewBondPageShowsTheAllotmentNumbersUnderTheirLabels() {
        MainActivity main = loggedIn("10000001", "111111");
        // Opens the new bond buy page through the fragment's static instance. Its row is dated
        // tradingDay(3), three weekdays back.
        TradeCommonFragment.getInstance().onClickToPage(ToPageType.NEW_BOND_BUY, null);
        String page = texts(next(main).getWindow().getDecorView());
        // 1000 bonds of 星辰转债, 10 a number, from 400000001
        assertTrue(page, page.contains("[星辰转债][754999][" + tradingDay(3) + "][配号数量][100][起始配号][400000001]"));
    }

    /** the platform's web view under the view (the X5 web view stands over it) */
    private static WebView webView(View view) {
        // Depth-first search. The loop runs only while the view is a group that is not itself a
        // WebView, and it returns the first WebView found in child order.
        for (int i = 0; !(view instanceof WebView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Reached for a WebView itself, for a leaf, or for a group with no WebView inside, which
        // gives null.
        return view instanceof WebView ? (WebView) view : null;
    }

    /** the date of the trading day (weekday) n before today, as the history is dated */
    private static String tradingDay(int daysAgo) {
        // Only weekends are skipped, not holidays. 0 gives today, and on a Monday 1 gives the
        // previous Friday.
        LocalDate day = LocalDate.now();
        for (int i = 0; i < daysAgo; ) {
            day = day.minusDays(1);
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                i++;
            }
        }
        // BASIC_ISO_DATE gives eight digits, yyyyMMdd.
        return day.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    @Test
    public void theNewBondSubscriptionQueryStillListsAfterARotation() {
        loggedIn("10000001", "111111");
        // recreate rebuilds the activity as a rotation does, and get() returns the rebuilt
        // instance whose text is waited on.
        Activity query = Robolectric.buildActivity(NewBondSubscriptionActivity.class).setup().recreate().get();
        assertTrue(until(() -> texts(query.getWindow().getDecorView()).contains("星辰转债")));
    }
}
