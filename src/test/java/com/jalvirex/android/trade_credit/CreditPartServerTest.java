/*
 * End-to-end tests that start the local server host and the real MainActivity and log fund
 * accounts in through the login repository. They then drive the credit, bank transfer, offering
 * and HK connect pages and repositories against that server, and assert on page text and query
 * answers. Every asynchronous answer is waited for by pumping the main looper in steps of 100 ms
 * of looper time plus a 50 ms real sleep, for at most 200 steps, through idle, await, failure,
 * login and Result.await. Results are measured as changes from values read first (held, debit,
 * before) or by picking today's rows, not as fixed totals.
 */
package com.jalvirex.android.trade_credit;

import static com.jalvirex.android.trade_base.TradeScreens.dialog;
import static com.jalvirex.android.trade_base.TradeScreens.next;
import static com.jalvirex.android.trade_base.TradeScreens.shown;
import static com.jalvirex.android.trade_base.TradeScreens.tap;
import static com.jalvirex.android.trade_base.TradeScreens.texts;
import static com.jalvirex.android.trade_base.TradeScreens.type;
import static com.jalvirex.android.trade_base.TradeScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_bank_transfer.BankTransferManager;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransResultList;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_credit.module.assets.CreditAssetsView;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_offering.OfferingTrade;
import com.jalvirex.android.trade_offering.data.bean.OfferingBuyBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingSubscriptionBean;
import com.jalvirex.android.trade_offering.data.source.OfferingSourceRepository;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.upgrade.NewStockNotiflyDialog;
import com.jalvirex.investdtzq.upgrade.UpgradeManager;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

/**
 * The businesses of the credit part of the local server, asked through the app's own repositories as their
 * pages ask them, by accounts logged in as the trade tab logs them in: margin orders, contracts and cash repayment of
 * the credit account; bank transfers in and out with their passwords and history; today's new stocks and a one-key
 * subscription; an HK connect order and its position in HKD. The server lives for the whole test process, so each
 * test reads what its own requests changed.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditPartServerTest {

    /**
     * Today's date as yyyyMMdd, the form used by the contract open dates and the transfer and
     * subscription query ranges.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Started before the main screen is built, since that screen sends its start-up requests
        // on creation.
        LocalServerHost.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ten steps, about one second of looper time, for the start-up answers to arrive.
        idle(10);
    }

    @Test
    public void beforeAnyLoginTheStartRemindsOfTodaysNewStocksAndBonds() throws Exception {
        // the main screen asked for today's issues with no account; the reminder shows once the upgrade check is done
        UpgradeManager.getInstance().sendBroadcastAppNoUploading(main);
        idle(5);
        // getLatestDialog gives the last dialog created; it must be the new-stock reminder and
        // still showing.
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder instanceof NewStockNotiflyDialog && reminder.isShowing());
        // (?s) lets .* cross line breaks; both codes must appear, with 732888 before 370777.
        assertTrue(texts(reminder.getWindow().getDecorView()).matches("(?s).*732888.*370777.*"));
        assertFalse("no session error closed the screens", main.isFinishing());
    }

    @Test
    public void theFinancingBuyFormLooksUpATypedCodeAndShowsTheMostThatCanBeBought() throws Exception {
        // Fund account 20000001 logged in with type 202, the credit account.
        login("20000001", "111111", "202");
        TKTrade.startPage("B", Uri.parse("/trade_credit/order/creditbuy"), null);
        Activity form = next(main);
        type(shown(form, R.id.edt_stock_code), "600000");
        // the quotes' lookup names the stock and its prices, the credit linkage the most the margin buys at the price
        EditText amount = (EditText) shown(form, R.id.edt_amount);
        // until polls the condition while the looper runs. Only the form of the hint is checked, a
        // number after 最大可买, not the amount itself.
        assertTrue(until(() -> String.valueOf(amount.getHint()).matches("最大可买\\d+")));
        String filled = texts(form.getWindow().getDecorView());
        // texts renders the shown texts as bracketed strings in view order; the stock's code and
        // name and its two limit prices 6.77 and 8.27 must appear.
        assertTrue(filled, filled.contains("[600000][浦发银行]") && filled.contains("[跌停 ][6.77][涨停 ][8.27]"));
    }

    @Test
    public void theCreditOrderMenusNewStockAndBondOpenTheirSubscriptionPages() throws Exception {
        login("20000001", "111111", "202");
        // The index in the JSON picks which tab the credit main page opens on; the menus tapped
        // below are on tab 1.
        TKTrade.startPage("B", Uri.parse("/trade_credit/main"), new JSONObject("{\"index\":\"1\"}"));
        Activity menu = next(main);
        tap(menu.getWindow().getDecorView(), "新股申购");
        Activity stocks = next(menu);
        assertTrue(until(() -> texts(stocks.getWindow().getDecorView()).contains("[732888]")));
        // The second menu is tapped on the menu page, which is still alive under the new-stock
        // page.
        tap(menu.getWindow().getDecorView(), "新债申购");
        Activity bonds = next(menu);
        assertTrue(until(() -> texts(bonds.getWindow().getDecorView()).contains("[370777]")));
    }

    @Test
    public void aCollateralTransferInFromItsPageShowsInTheCreditPositions() throws Exception {
        login("20000001", "111111", "202");
        // Shares of 600000 in the credit positions before the transfer, so the check holds
        // whatever earlier tests left there.
        long held = shares(await(new QueryRepository().queryZhengQuanChiCang()), "600000");
        TKTrade.startPage("B", Uri.parse("/trade_credit/main"), new JSONObject("{\"index\":\"2\"}"));
        Activity menu = next(main);
        tap(menu.getWindow().getDecorView(), "担保品转入");
        Activity transfer = next(menu);
        assertTrue("the ordinary account's shares list", until(() -> texts(transfer.getWindow().getDecorView()).contains("[浦发银行]")));
        tap(transfer.getWindow().getDecorView(), "浦发银行");
        assertTrue(until(() -> dialog() != null && dialog().findViewById(R.id.et_num) != null));
        ((EditText) dialog().findViewById(R.id.et_num)).setText("100");
        dialog().findViewById(R.id.tv_ensure).performClick();
        assertTrue(until(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("委托成功")));
        // The 100 shares transferred in must add exactly 100 to the credit position's cost_amount.
        assertEquals(held + 100, shares(await(new QueryRepository().queryZhengQuanChiCang()), "600000"));
    }

    @Test
    public void theCreditHomeShowsItsAssetsAndDebtWholeInItsHeader() throws Exception {
        login("20000001", "111111", "202");
        main.getViewPager().setCurrentItem(2, false);
        idle(5);
        main.findViewById(R.id.rb_trade_main_credit).performClick();
        idle(5);
        TextView debt = (TextView) shown(main, R.id.tv4);
        // Waits until the debt reads as a comma-grouped number with two decimals, so the layout is
        // measured with the real value in place.
        assertTrue(until(() -> debt.getText().toString().matches("[\\d,]+\\.\\d\\d")));
        View header = debt;
        // Climbs the parents from the text to the enclosing CreditAssetsView; the loop assumes one
        // lies above tv4.
        while (!(header instanceof CreditAssetsView)) {
            header = (View) header.getParent();
        }
        int[] text = new int[2];
        int[] box = new int[2];
        debt.getLocationInWindow(text);
        header.getLocationInWindow(box);
        // The text's bottom edge in window coordinates must not pass the header's bottom edge.
        assertTrue("not cut off at the bottom", text[1] + debt.getHeight() <= box[1] + header.getHeight());
    }

    @Test
    public void theCreditPositionsShowTheAssetPagesTheirDotsAndTheColumnsOverTheRows() throws Exception {
        login("20000001", "111111", "202");
        // A type 0 buy at 7.00 rests below the last price, so its money is frozen and
        // fetch_balance and fund_asset differ.
        order("0", "0", "7.00", "500");
        ZiCangFuZhaiBean assets = await(new QueryRepository().queryZiCangFuZhai("")).get(0);
        assertFalse("the resting buy's money is frozen", assets.getFetch_balance().equals(assets.getFund_asset()));
        main.getViewPager().setCurrentItem(2, false);
        idle(5);
        main.findViewById(R.id.rb_trade_main_credit).performClick();
        View credit = shown(main, R.id.tv4);
        // Climbs from tv4 to the ViewPager's direct child, the credit page, so the tap on 持仓
        // searches only that page.
        while (!(credit.getParent() instanceof android.support.v4.view.ViewPager)) {
            credit = (View) credit.getParent();
        }
        tap(credit, "持仓");
        Activity page = next(main);
        assertTrue(until(() -> texts(page.getWindow().getDecorView()).matches(
                "(?s).*\\[总资产（人民币）\\].*\\[名称/市值\\]\\[盈亏/盈亏比\\]\\[持仓/可用\\]\\[成本/现价\\]\\[浦发银行\\].*")));
        // The view with id 1111 is the asset pager, and the sibling right after it holds one dot
        // per asset page: two here.
        ViewGroup head = (ViewGroup) shown(page, 1111).getParent();
        assertEquals("a dot for each page", 2, ((ViewGroup) head.getChildAt(head.indexOfChild(shown(page, 1111)) + 1)).getChildCount());
        // the asset page's 可取资金 agrees with the assets and debt query
        String fetch = "[可取资金][" + com.jalvirex.android.trade_base.util.DataFormatUtil.formatSplitComma2(assets.getFetch_balance()) + "]";
        assertTrue(fetch, until(() -> texts(page.getWindow().getDecorView()).contains(fetch)));
        // 银证转账 lies inside the 180 dp pager (it lay below its edge) and a tap opens the bank transfer
        View transfer = shown(page, R.id.tv_bank_transfer), pager = shown(page, 1111);
        int[] at = new int[2], box = new int[2];
        transfer.getLocationInWindow(at);
        pager.getLocationInWindow(box);
        // A nonzero width shows the label is laid out, and its bottom must lie within the pager's
        // bottom.
        assertTrue(transfer.getWidth() > 0 && at[1] + transfer.getHeight() <= box[1] + pager.getHeight());
        transfer.performClick();
        assertTrue(next(page) instanceof com.jalvirex.android.trade_bz.a_stock.activity.TransferBankActivity);
    }

    @Test
    public void theAssetsAndDebtQueryOpensOnItsCheckedAssetsTab() throws Exception {
        login("20000001", "111111", "202");
        TKTrade.startPage("B", Uri.parse("/trade_credit/main"), new JSONObject("{\"index\":\"3\"}"));
        Activity menu = next(main);
        tap(menu.getWindow().getDecorView(), "资产负债");
        Activity page = next(menu);
        assertTrue(texts(page.getWindow().getDecorView()), until(() -> texts(page.getWindow().getDecorView())
                .matches("\\[资产负债\\]\\[资产\\]\\[负债\\]\\[额度\\]\\[信用账户总资产\\].*")));
        assertTrue(((android.widget.RadioButton) shown(page, R.id.rb_zc)).isChecked());
    }

    @Test
    public void aRestingShortSaleLeavesThePositionsAndAssetsAsTheyWere() throws Exception {
        login("20000001", "111111", "202");
        long held = shares(await(new QueryRepository().queryZhengQuanChiCang()), "600000");
        ZiCangFuZhaiBean before = await(new QueryRepository().queryZiCangFuZhai("")).get(0);

        // above the last price (7.53) the short sale rests: the borrowed shares are not the client's until it fills
        String entrustNo = await(new OrderRepository().orderEntrust("600000", "E000000001", "2", "1", "7", "8.00", "100", "", "",
                new HashMap<>())).getEntrust_no();
        ZiCangFuZhaiBean resting = await(new QueryRepository().queryZiCangFuZhai("")).get(0);
        long restingHeld = shares(await(new QueryRepository().queryZhengQuanChiCang()), "600000");
        await(new OrderRepository().orderRevocation(entrustNo, "", "1"));

        // Held shares and all three asset values must equal their values from before the order.
        assertEquals(held, restingHeld);
        assertEquals(before.getMarket_value(), resting.getMarket_value());
        assertEquals(before.getAssure_asset(), resting.getAssure_asset());
        assertEquals(before.getNet_asset(), resting.getNet_asset());
    }

    @Test
    public void theShortSaleListsRowsSpanTheListUnderTheirNamedColumns() throws Exception {
        login("20000001", "111111", "202");
        main.getViewPager().setCurrentItem(2, false);
        idle(5);
        main.findViewById(R.id.rb_trade_main_credit).performClick();
        idle(5);
        tap(main.getWindow().getDecorView(), "融券卖出");
        Activity page = next(main);
        // Switches the list to the securities that can be shorted, whose columns and first row are
        // checked next.
        page.findViewById(R.id.rb_underling).performClick();
        assertTrue(until(() -> texts(page.getWindow().getDecorView()).contains("[601318][中国平安][1.00][沪A]")));
        assertTrue(texts(page.getWindow().getDecorView()).contains("[证券代码][证券名称][融券费率][交易市场]"));
        ViewGroup list = (ViewGroup) shown(page, R.id.rv_data_list);
        // The first row must be as wide as the list.
        assertEquals("a row spans the list as its header does", list.getWidth(), list.getChildAt(0).getWidth());
    }

    @Test
    public void marginBuysShowInPositionsAndContractsAndCashRepaymentLowersTheDebt() throws Exception {
        login("20000001", "111111", "202");
        long held = shares(await(new QueryRepository().queryZhengQuanChiCang()), "600000");

        // A type 6 buy at 7.60 fills at the last price 7.53, so 1000 shares make a contract of
        // 1000 × 7.53 = 7530.00. The type 0 buy at 7.00 rests and adds no shares.
        order("6", "0", "7.60", "1000");
        order("0", "0", "7.00", "500");

        assertEquals("the financing buy filled at the last price; the collateral buy below it rests", held + 1000,
                shares(await(new QueryRepository().queryZhengQuanChiCang()), "600000"));
        HeYueXinXiBean compact = null;
        for (HeYueXinXiBean bean : await(new QueryRepository().queryHeYueXinXi("", "", "", "", "", "0", "0"))) {
            // Keeps the last contract opened today with a balance of 7530.00; only its presence is
            // asserted, so a match from an earlier test the same day also passes.
            compact = TODAY.equals(bean.getOpen_date()) && "7530.00".equals(bean.getBusiness_balance()) ? bean : compact;
        }
        assertNotNull("today's financing contract of 1000 shares at 7.53", compact);
        // 100000 shares at 7.60 asks 760000, beyond the financing limit; only the first six
        // characters of the error are compared.
        assertEquals("融资额度不足", failure(new OrderRepository().orderEntrust("600000", "", "2", "0", "6", "7.60", "100000", "", "",
                new HashMap<>())).substring(0, 6));

        double debit = Double.parseDouble(await(new QueryRepository().queryZiCangFuZhai("")).get(0).getTotal_debit());
        await(new OrderRepository().orderCashRepay(0, "", "0", "5000", "", "", ""));
        ZiCangFuZhaiBean after = await(new QueryRepository().queryZiCangFuZhai("")).get(0);
        // Repaying 5000 in cash must lower total_debit by exactly 5000, compared as doubles within
        // 0.001.
        assertEquals(debit - 5000, Double.parseDouble(after.getTotal_debit()), 0.001);
    }

    @Test
    public void twoLendingContractsChosenWithSelectAllAreBothExtended() throws Exception {
        login("20000001", "111111", "202");
        // Two type 7 sells of 100 at 7.53 open two lending contracts today.
        order("7", "1", "7.53", "100");
        order("7", "1", "7.53", "100");
        // the lending contracts the page lists: id, open date and the end date 180 days on
        List<String[]> contracts = new java.util.ArrayList<>();
        for (HeYueXinXiBean bean : await(new QueryRepository().queryHeYueXinXi("", "", "", "", "", "1", "0"))) {
            contracts.add(new String[]{bean.getCompact_id(), bean.getOpen_date(), LocalDate.parse(bean.getRet_end_date(),
                    DateTimeFormatter.BASIC_ISO_DATE).plusDays(180).format(DateTimeFormatter.BASIC_ISO_DATE)});
        }
        // At least two, since earlier tests can leave more. Select-all extends every listed
        // contract, so each is checked below.
        assertTrue(contracts.size() >= 2);
        TKTrade.startPage("B", Uri.parse("/trade_credit/main"), new JSONObject("{\"index\":\"1\"}"));
        Activity menu = next(main);
        tap(menu.getWindow().getDecorView(), "合约展期");
        Activity page = next(menu);
        assertTrue(until(() -> texts(page.getWindow().getDecorView()).contains("[" + contracts.get(0)[0] + "]")));
        // 全选 and 申请展期 are debounced: each tap turns the taps off until the looper runs
        shown(page, R.id.all_select_button).performClick();
        idle(1);
        shown(page, R.id.submit_button).performClick();
        idle(1);
        assertTrue(until(() -> dialog() != null && dialog().findViewById(R.id.tv_confirm) != null));
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("委托")));
        String results = texts(dialog().getWindow().getDecorView());
        for (String[] contract : contracts) {
            // Each contract's line in the result dialog must say 委托成功 with the end date computed
            // above.
            assertTrue(results, results.contains("[" + contract[0] + "][委托成功: 展期成功，新到期日" + contract[2] + "]"));
        }
        for (String[] contract : contracts) {
            String row = "[" + contract[0] + "][" + contract[1] + "][" + contract[2] + "]";
            // After the extension the page must list each contract with its open date and new end
            // date.
            assertTrue(row, until(() -> texts(page.getWindow().getDecorView()).contains(row)));
        }
    }

    @Test
    public void bankTransfersMoveMoneyAndShowInTheHistoryAndAWrongBankPasswordIsRefused() throws Exception {
        // Fund account 10000001 with type 201, an ordinary account.
        login("10000001", "111111", "201");
        BankTransferManager.getInstance().setCurAccountType("A");
        com.jalvirex.android.trade_bank_transfer.data.source.OrderRepository transfers =
                com.jalvirex.android.trade_bank_transfer.data.source.OrderRepository.getInstance();

        Result<TransResultList> wrong = new Result<>();
        // Arguments as the checks bear out: direction "0" is bank to securities and "1" the
        // reverse. Bank password 000000 is refused, 123456 is accepted, and the outward transfer
        // sends the fund password instead.
        transfers.submitTransfer("1001", "0", "0", "1000", "", "000000", wrong);
        assertEquals("银行密码错误", wrong.await().error.getMessage());
        Result<TransResultList> in = new Result<>();
        transfers.submitTransfer("1001", "0", "0", "1000", "", "123456", in);
        assertTrue(in.await().value.getError_info().startsWith("银行转证券成功"));
        Result<TransResultList> out = new Result<>();
        transfers.submitTransfer("1001", "0", "1", "300", "111111", "", out);
        assertTrue(out.await().value.getError_info().startsWith("证券转银行成功"));

        Result<List<TransferFlowBean>> flow = new Result<>();
        com.jalvirex.android.trade_bank_transfer.data.source.QueryRepository.getInstance().queryTransferFlow(TODAY, TODAY, flow);
        List<TransferFlowBean> today = flow.await().value;
        // The last two rows of today's history are this test's transfers in order: 1000.00 in,
        // then 300.00 out. Earlier rows may come from earlier tests.
        assertEquals("1000.00", today.get(today.size() - 2).getTranamt());
        assertEquals("0", today.get(today.size() - 2).getTransfer_direction());
        assertEquals("300.00", today.get(today.size() - 1).getTranamt());
        assertEquals("1", today.get(today.size() - 1).getTransfer_direction());
    }

    @Test
    public void todaysNewStocksListAndAOneKeySubscriptionShowsInTheQueries() throws Exception {
        login("10000002", "222222", "201");
        OfferingTrade.setAccountType("A");
        Result<List<OfferingCalendarBean>> calendar = new Result<>();
        // The calendar is searched for 732888 by code; a missing issue leaves issue null and fails
        // on the name check.
        OfferingSourceRepository.getInstance().queryCalendar("5", "", calendar);
        OfferingCalendarBean issue = null;
        for (OfferingCalendarBean bean : calendar.await().value) {
            issue = "732888".equals(bean.getStock_code()) ? bean : issue;
        }
        assertEquals("东方智造", issue.getStock_name());

        Result<List<OfferingBuyBean>> buy = new Result<>();
        // Two items joined by |, each with its fields separated by colons, get one result each.
        // The second is refused with error_no -1 while the first still succeeds.
        OfferingSourceRepository.getInstance().submitBuy("732888:2:12.66:1000:A100000002:东方智造|301299:0:18.88:1000:0100000002:瑞丰股份", buy);
        List<OfferingBuyBean> results = buy.await().value;
        assertEquals("0", results.get(0).getError_no());
        assertEquals("the Shenzhen quota of the account is 500 shares", "-1", results.get(1).getError_no());
        Result<List<OfferingBuyBean>> again = new Result<>();
        OfferingSourceRepository.getInstance().submitBuy("732888:2:12.66:1000:A100000002:东方智造", again);
        // A repeat of an item already subscribed fails the whole call through onError, not as a
        // per-item result.
        assertTrue(again.await().error.getMessage().contains("不能重复申购"));

        Result<List<OfferingSubscriptionBean>> records = new Result<>();
        OfferingSourceRepository.getInstance().querySubscription(TODAY, TODAY, records);
        // Exactly one record today for this account: the refused item left none.
        assertEquals(1, records.await().value.size());
        assertEquals("732888", records.value.get(0).getStock_code());
        assertEquals("1000", records.value.get(0).getMatchqty());
    }

    @Test
    public void anHkConnectOrderShowsInItsPositionsInHkd() throws Exception {
        login("10000001", "111111", "201");
        // Buys 100 of 00700 at 363.00, which fills at once, so the hold and enable amounts are
        // both 100.
        await(HKSCRepository.getInstance().submitEntrust("0", "G", "A100000001", "00700", "363.00", "100", "0", "0"));

        HKSCPositionBean position = null;
        for (HKSCPositionBean bean : await(HKSCRepository.getInstance().queryHKSCPosition())) {
            position = "00700".equals(bean.getStock_code()) ? bean : position;
        }
        assertEquals("100", position.getHold_amount());
        assertEquals("HK connect trades back the same day", "100", position.getEnable_amount());
        assertEquals("filled at the last price, in HKD", "363.000", position.getCost_price());
        // 100 × 363.00 = 36300.00 in market value; the cost price shows three decimals.
        assertEquals("36300.00", position.getMarket_value());
        String refused = failure(HKSCRepository.getInstance().submitEntrust("0", "G", "A100000001", "00700", "363.00", "1000", "0", "0"));
        // 1000 × 363.00 = 363000 HKD is more than the money left, so the refusal states the
        // available and needed sums.
        assertTrue("the HKD money left buys no second 1000 shares: " + refused, refused.matches("可用资金不足，可用[\\d.]+港元，需要[\\d.]+港元"));
        @SuppressWarnings("unchecked") List<PositionBean> shares = (List<PositionBean>) com.jalvirex.android.trade_base.TradeScreens.<List<PositionBean>>await(
                c -> com.jalvirex.android.trade_normal.data.source.QueryRepository.getInstance().queryPositionList("0", c));
        for (PositionBean share : shares) {
            assertFalse("the A-share positions hold no HK stock", "00700".equals(share.getStock_code()));
        }
    }

    // ---- the app's calls, awaited while the main looper runs ----

    /** logs the fund account in with its trade password (accounts.tsv) as the trade tab does: 201 ordinary, 202 credit */
    private static void login(String account, String password, String type) throws Exception {
        // Holds the login JSON on success or the Throwable on error; null means no answer yet.
        Object[] done = {null};
        TKLogin.getInstance().getRepository().accountLoginNew(account, password, type)
                .subscribe(json -> done[0] = json, error -> done[0] = error);
        // At most 200 steps; the assertion below then shows whatever did or did not arrive.
        for (int i = 0; i < 200 && done[0] == null; i++) {
            idle(1);
        }
        assertTrue(String.valueOf(done[0]), done[0] instanceof org.json.JSONObject);
        // Five more steps after the answer let work that the login posted run before the test goes
        // on.
        idle(5);
    }

    private static void order(String type, String bs, String price, String amount) throws Exception {
        await(new OrderRepository().orderEntrust("600000", "E000000001", "2", bs, type, price, amount, "", "", new HashMap<>()));
    }

    /**
     * Returns the cost_amount of the first position with the code, or 0 when the code is not held,
     * so a first buy compares against 0.
     */
    private static long shares(List<ZhengQuanChiCangBean> positions, String code) {
        for (ZhengQuanChiCangBean position : positions) {
            if (code.equals(position.getStock_code())) {
                return Long.parseLong(position.getCost_amount());
            }
        }
        return 0;
    }

    private static <T> T await(Flowable<T> flowable) throws Exception {
        Object[] done = {null};
        // The callbacks store either the value or the error; the loop keeps pumping the looper so
        // answers posted to it can arrive.
        flowable.subscribe(value -> done[0] = value, error -> done[0] = error);
        for (int i = 0; i < 200 && done[0] == null; i++) {
            idle(1);
        }
        if (done[0] instanceof Throwable) {
            // An error becomes an AssertionError that keeps the server's exception as its cause,
            // which failure unwraps.
            throw new AssertionError("the server refused", (Throwable) done[0]);
        }
        // Null when no answer came within 200 steps.
        @SuppressWarnings("unchecked") T value = (T) done[0];
        return value;
    }

    /** the error_info of a refused request */
    private static String failure(Flowable<?> flowable) throws Exception {
        try {
            await(flowable);
        } catch (AssertionError e) {
            Throwable cause = e.getCause();
            // NetResultErrorException carries the server's error_info; any other cause gives its
            // own message.
            return cause instanceof NetResultErrorException ? ((NetResultErrorException) cause).getError_info() : cause.getMessage();
        }
        // Reached only when await returned normally, meaning the server accepted the request.
        throw new AssertionError("not refused");
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            // Each step runs the main-looper tasks due within 100 ms of looper time, then sleeps
            // 50 ms of real time for work on other threads.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** a callback of the app's repositories, awaited */
    private static final class Result<T> implements TKValueCallback<T> {
        T value;
        Throwable error;
        /**
         * Set by either callback, so an answer whose value is null still counts as answered.
         */
        boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
            done = true;
        }

        /**
         * Pumps until either callback has run, for at most 200 steps, then asserts an answer came.
         * It returns itself so value or error can be read in the same expression.
         */
        Result<T> await() throws InterruptedException {
            for (int i = 0; i < 200 && !done; i++) {
                idle(1);
            }
            assertTrue("answered", done);
            return this;
        }
    }
}
