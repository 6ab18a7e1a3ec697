/*
 * Exercises the margin-trading module under Robolectric, mostly by attaching presenters to view
 * stubs from TradeStart.view. The stubs answer their getters from the name/value pairs given, and
 * the assertions read the recorded calls back from mCalls by method name. Tests that need server
 * data first log in against LocalServerHost through login(), then wait on TradeScreens.until for
 * each asynchronous result. The page tests build real activities instead. Within one test mCalls
 * is shared, so a later call with the same name overwrites the earlier value, and each check must
 * come after the call it verifies.
 */
package com.jalvirex.android.trade_credit;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.jalvirex.android.R;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.trade_base.TradeScreens;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.data.bean.BiaoDiZhengQuanBean;
import com.jalvirex.android.trade_credit.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_credit.module.order.CreditOrderFragment;
import com.jalvirex.android.trade_credit.module.order.CreditEntrustContract;
import com.jalvirex.android.trade_credit.module.order.CreditEntrustPresenter;
import com.jalvirex.android.trade_credit.module.order.CreditOrderItemBean;
import com.jalvirex.android.trade_credit.module.order.cashrepay.CashRepayContract;
import com.jalvirex.android.trade_credit.module.order.cashrepay.CashRepayPresenter;
import com.jalvirex.android.trade_credit.module.order.quotaapply.QuotaApplyActivity;
import com.jalvirex.android.trade_credit.module.order.repaycoupons.RepayCouponsContract;
import com.jalvirex.android.trade_credit.module.order.repaycoupons.RepayCouponsPresenter;
import com.jalvirex.android.trade_credit.module.order.repayfee.RepayFeeContract;
import com.jalvirex.android.trade_credit.module.order.repayfee.RepayFeePresenter;
import com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongquanbiaodi.RongQuanBiaoDiActivity;
import com.jalvirex.android.trade_credit.module.query.zichanfuzhai.ZiChanFuZhaiContract;
import com.jalvirex.android.trade_credit.module.query.zichanfuzhai.ZiChanFuZhaiItemBean;
import com.jalvirex.android.trade_credit.module.query.zichanfuzhai.ZiChanFuZhaiPresenter;
import com.jalvirex.android.trade_credit.module.transfer.TransferUtils;

import com.jalvirex.investdtzq.host.LocalServerHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Margin trading: the credit order menu read from trade_credit_options, the repayment page's
 * sums over the chosen contracts and its checks before the confirm dialog, and the quota
 * application and stock search pages as their callers open them.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditTradeTest {

    /**
     * Keyed by view-method name. JUnit builds a new instance for each test, so the map starts
     * empty per test but collects every stub's calls within one test.
     */
    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        // Runs before each test. The menu test still has to wait for the credit config, which is
        // parsed in the background after this.
        TradeStart.start();
    }

    /**
     * Polls for the "credit" config up to 50 times at 100 ms, so about 5 seconds at most, and
     * stops as soon as it exists. The menu is then read from a fragment that is never attached to
     * an activity.
     */
    @Test
    public void theOrderMenuRoutesToThePagesOfTheCreditConfig() throws Exception {
        // the module files are parsed on a background thread after TKTrade.init
        for (int i = 0; i < 50 && TradeConfigManager.getInstance().getConfigurationsByXmlFileId("credit") == null; i++) {
            Thread.sleep(100);
        }
        List<CreditOrderItemBean> menu = new CreditOrderFragment().getOrderList();

        assertEquals("担保品买入", menu.get(0).getName());
        assertEquals("/trade_credit/order/normalbuysell", menu.get(0).getUri().getPath());
        // The page type travels as a query parameter of the route: "2" for the first item.
        assertEquals("2", menu.get(0).getUri().getQueryParameter("entrust_page_type"));
        // The new-stock item is found by name, not position. If it is absent, newStock stays null
        // and getUri throws, failing the test; a null uri with a key means the item carries a key
        // instead of a route.
        CreditOrderItemBean newStock = null;
        for (CreditOrderItemBean item : menu) {
            if ("新股申购".equals(item.getName())) newStock = item;
        }
        assertNull(newStock.getUri());
        assertEquals("newStock", newStock.getKey());
    }

    @Test
    public void repayingChosenContractsSumsTheirDebtAndFees() {
        CashRepayPresenter presenter = new CashRepayPresenter();
        presenter.attachView(TradeStart.view(CashRepayContract.IView.class, mCalls, "getCompactType", 1));
        ArrayList<HeYueXinXiBean> chosen = new ArrayList<>();
        // Worked sum: the debts give 1000.5 + 234 = 1234.50 at two decimals. The fees give 1.25
        // plus an empty string = 1.25, so an empty fee counts as zero.
        chosen.add(compact("8500155", "1000.5", "1.25"));
        chosen.add(compact("8500156", "234", ""));

        // The second argument, the chosen positions, is null here and the sums are still made.
        presenter.setCurCompactDataList(chosen, null);

        // The contract text reports how many contracts were chosen, 2.
        assertEquals("已选择2项", mCalls.get("setCompactText"));
        assertEquals("1234.50", mCalls.get("setRealCompactBalance"));
        assertEquals("1.25", mCalls.get("setRealCompactAccrual"));
    }

    @Test
    public void repaymentAsksForAContractAndAnAmountBeforeConfirming() {
        CashRepayPresenter assigned = new CashRepayPresenter();
        // Compact type 1 needs chosen contracts. With none picked, the amount of 100 does not help
        // and submit stops at the contract toast.
        assigned.attachView(TradeStart.view(CashRepayContract.IView.class, mCalls, "getCompactType", 1, "getEntrustBalance", "100"));
        assigned.submit();
        assertEquals("请选择合约", mCalls.get("showToast"));
        assertFalse(mCalls.containsKey("showEntrustDialog"));

        CashRepayPresenter normal = new CashRepayPresenter();
        // Compact type 0 skips the contract check and stops at the empty amount instead.
        normal.attachView(TradeStart.view(CashRepayContract.IView.class, mCalls, "getCompactType", 0, "getEntrustBalance", ""));
        normal.submit();
        assertEquals("请输入还款金额", mCalls.get("showToast"));
        assertFalse(mCalls.containsKey("showEntrustDialog"));

        // Reattaching the same presenter to a stub with an amount of 100 reaches the confirm
        // dialog. The earlier assertFalse proves the key was absent before this submit.
        normal.attachView(TradeStart.view(CashRepayContract.IView.class, mCalls, "getCompactType", 0, "getEntrustBalance", "100"));
        normal.submit();
        assertTrue(mCalls.containsKey("showEntrustDialog"));
    }

    /** 还息费 on the local server: contract 600101 owes 20 days of interest (68.66, as 资产负债 shows), its unpaid fees */
    @Test
    public void repayingFeesPaysTheChosenContractsInterestFromTheCash() {
        // Logs the credit account in on the local server; the repayment and asset queries below
        // run against that session.
        login();
        RepayFeePresenter presenter = new RepayFeePresenter();
        presenter.attachView(TradeStart.view(RepayFeeContract.IView.class, mCalls, "getCompactType", 1, "getEntrustBalance", "68.66"));
        // queryCompact is asynchronous. The contract text resetting to the pick prompt is the sign
        // that the list has loaded with nothing chosen.
        presenter.queryCompact();
        assertTrue(TradeScreens.until(() -> "请选择合约".equals(mCalls.get("setCompactText"))));
        ArrayList<HeYueXinXiBean> chosen = new ArrayList<>(presenter.getCompactDataList());
        // Keeps only contract 600101, so the sum covers its 68.66 of fees alone.
        chosen.removeIf(bean -> !"600101".equals(bean.getCompact_id()));
        presenter.setCurCompactDataList(chosen, new ArrayList<>());
        assertEquals("68.66", mCalls.get("setRealCompactBalance"));
        // Assets are read before the order so that the cash change can be measured afterwards.
        ZiCangFuZhaiBean before = assets();
        assertEquals("the 持仓 page's 融资息费", "68.66", before.getFfee());

        // refreshCompact on the view marks the repayment as done. The list is then queried again
        // to read the new fees.
        presenter.orderEntrust();
        assertTrue(TradeScreens.until(() -> mCalls.containsKey("refreshCompact")));
        presenter.queryCompact();
        assertTrue(TradeScreens.until(() -> "请选择合约".equals(mCalls.get("setCompactText"))));
        HeYueXinXiBean repaid = presenter.getCompactDataList().stream().filter(bean -> "600101".equals(bean.getCompact_id())).findFirst().get();
        assertEquals("0.00", repaid.getNeed_fees());
        assertEquals("the loan itself is not repaid", "14800.00", repaid.getReal_compact_balance());
        ZiCangFuZhaiBean after = assets();
        assertEquals("0.00", after.getFfee());
        // Cash must drop by exactly the repaid 68.66. The 0.001 tolerance absorbs the binary
        // rounding of the parsed decimal strings.
        assertEquals(Double.parseDouble(before.getEnable_balance()) - 68.66, Double.parseDouble(after.getEnable_balance()), 0.001);
    }

    /** 资产负债's 负债 tab on the local server: after a short sale of 601318 fills, 应付融券市值 is its 200 shares at the last price */
    @Test
    public void theDebtTabShowsTheMarketValueOfTheShortSoldShares() {
        login();
        // Single-slot arrays hold the outcome because lambdas can capture only effectively final
        // locals. The slot takes either the result or the error.
        Object[] sold = {null};
        // Places the short sale of 200 shares of 601318 at 44.00. The instanceof check passes only
        // on a result, so an error leaves the wait to run out and the assert fails.
        new OrderRepository().orderEntrust("601318", "", "", "1", "7", "44.00", "200", "", "", new HashMap<>())
                .subscribe(r -> sold[0] = r, e -> sold[0] = e);
        assertTrue(TradeScreens.until(() -> sold[0] instanceof EntrustResultBean));
        ZiChanFuZhaiPresenter presenter = new ZiChanFuZhaiPresenter();
        // The stub reports the debt tab as current, so query fills the debt rows.
        presenter.attachView(TradeStart.view(ZiChanFuZhaiContract.IView.class, mCalls, "getCurrentTab", ZiChanFuZhaiContract.TYPE_FU_ZHAI));
        presenter.query();
        assertTrue(TradeScreens.until(() -> mCalls.containsKey("onGetResult")));
        ZiChanFuZhaiItemBean owed = presenter.getCurrentResult().stream().filter(row -> "应付融券市值".equals(row.getText())).findFirst().get();
        // 8960.00 / 200 = 44.80 a share, not the 44.00 order price, so the value follows the last
        // price.
        assertEquals("8960.00", owed.getValue());
    }

    /** 融资标的证券 on the local server: the securities open to financing (credit_stocks.tsv), not 300750, which is closed to it */
    @Test
    @SuppressWarnings("unchecked")
    public void theFinancingTargetsAreTheSecuritiesOpenToFinancing() {
        login();
        Object[] targets = {null};
        // An empty search string returns a list that must include 000002.
        new QueryRepository().queryBiaoDiZhengQuan("").subscribe(list -> targets[0] = list, e -> targets[0] = e);
        assertTrue(TradeScreens.until(() -> targets[0] instanceof List));
        List<String> codes = new ArrayList<>();
        ((List<BiaoDiZhengQuanBean>) targets[0]).forEach(target -> codes.add(target.getStock_code()));
        // The list of codes is the failure message, so a miss shows every code returned.
        assertTrue(codes.toString(), codes.contains("000002") && !codes.contains("300750"));
    }

    /** 转账 on the local server: the credit account 20000001 and its customer's ordinary account 10000001 are logged in, the credit account's branch is 8001 */
    @Test
    public void theCreditAccountOfTheOrdinaryAccountsCustomerKeepsItsBranch() {
        // The credit account logs in first, then the ordinary account 10000001 with type 201. The
        // transfer helper then pairs the ordinary login with the credit account's info.
        login();
        login("10000001", "201");

        assertTrue(TransferUtils.isNormalLogin());
        assertEquals("8001", TransferUtils.getCreditNormalUserInfo().getBranch_no());
    }

    /**
     * Every server test uses the credit account 20000001 with type 202 unless it names another.
     */
    private static void login() {
        login("20000001", "202");
    }

    private static void login(String account, String type) {
        LocalServerHost.start();
        Object[] login = {null};
        // All accounts use the password 111111. Success delivers a JSONObject, which the wait
        // checks for, so a login error fails the assert.
        TKLogin.getInstance().getRepository().accountLoginNew(account, "111111", type).subscribe(j -> login[0] = j, e -> login[0] = e);
        assertTrue(TradeScreens.until(() -> login[0] instanceof JSONObject));
    }

    private static ZiCangFuZhaiBean assets() {
        Object[] done = {null};
        // Only the first row of the asset list is used.
        new QueryRepository().queryZiCangFuZhai("").subscribe(list -> done[0] = list.get(0), e -> done[0] = e);
        assertTrue(TradeScreens.until(() -> done[0] instanceof ZiCangFuZhaiBean));
        return (ZiCangFuZhaiBean) done[0];
    }

    /**
     * Fills only the id, the total debt and the fees that the repay sums read; every other field
     * is left unset.
     */
    private static HeYueXinXiBean compact(String id, String debt, String fees) {
        HeYueXinXiBean bean = new HeYueXinXiBean();
        bean.setCompact_id(id);
        bean.setTotal_real_compact_balance(debt);
        bean.setNeed_fees(fees);
        return bean;
    }

    /** The quota application page as its route starts it (TKTrade.startPage's trade_business_data). */
    @Test
    public void theQuotaApplicationPageShowsItsForm() {
        // The page reads its route data from the trade_business_data extra, here an empty JSON
        // object.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotaApplyActivity.class)
                .putExtra("trade_business_data", "{}");
        // setup takes the activity through create, start and resume until it is visible.
        FragmentActivity page = Robolectric.buildActivity(QuotaApplyActivity.class, intent).setup().get();

        // The form fragment sits in fl_base_container. A non-null view means its layout was
        // inflated.
        assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.fl_base_container).getView());
    }

    /** The quota application page keeps its form when the screen is recreated, e.g. on rotation. */
    @Test
    public void theQuotaApplicationPageShowsItsFormAfterARecreate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotaApplyActivity.class)
                .putExtra("trade_business_data", "{}");
        ActivityController<QuotaApplyActivity> controller = Robolectric.buildActivity(QuotaApplyActivity.class, intent).setup();

        // recreate destroys the activity and builds a new one from saved state, as a rotation
        // does. get then returns the new instance.
        controller.recreate();

        assertNotNull(controller.get().findViewById(R.id.edt_select_total_quota));
    }

    /** 现券还券 for chosen contracts: a newly picked stock needs its own contracts before the confirm dialog. */
    @Test
    public void returningSharesOfAnotherStockAsksForItsContracts() {
        RepayCouponsPresenter presenter = new RepayCouponsPresenter();
        // Type 1 again requires chosen contracts. The amount of 100 is present, so only the
        // contract check can fail.
        presenter.attachView(TradeStart.view(RepayCouponsContract.IView.class, mCalls, "getCompactType", 1, "getEntrustAmount", "100"));
        presenter.setCurStockData(stock("601318"));
        // Chooses one contract, at list position 0, while 601318 is the current stock.
        presenter.setCurCompactDataList(new ArrayList<>(Collections.singletonList(compact("8500155", "1000", ""))),
                new ArrayList<>(Collections.singletonList(0)));

        // Switching to 000002 leaves no contracts for the new stock, as the toast below shows.
        presenter.setCurStockData(stock("000002"));
        presenter.submit();

        assertEquals("请选择合约", mCalls.get("showToast"));
        assertFalse(mCalls.containsKey("showEntrustDialog"));
    }

    /** A credit limit order whose price field holds only a dot is refused with the price message. */
    @Test
    public void aCreditLimitOrderWithoutANumberForPriceAsksForThePrice() {
        CreditEntrustPresenter presenter = new CreditEntrustPresenter(2);
        presenter.attachView(TradeStart.view(CreditEntrustContract.IView.class, mCalls,
                "getStockCode", "600000", "getEntrustPrice", ".", "getEntrustAmount", "100"));

        // The price "." has no digits. Code and amount are valid, so only the price message can
        // appear.
        presenter.submitEntrust();

        assertEquals("请输入正确的委托价格", mCalls.get("showToast"));
    }

    private static ZhengQuanChiCangBean stock(String code) {
        ZhengQuanChiCangBean bean = new ZhengQuanChiCangBean();
        bean.setStock_code(code);
        bean.setStock_name(code);
        return bean;
    }

    /** The search row of the short-selling list, opened from the credit query menu, checks the code. */
    @Test
    public void theStockSearchRowQueriesOnlySixDigitCodes() {
        FragmentActivity page = Robolectric.buildActivity(RongQuanBiaoDiActivity.class).setup().get();
        // Lets the main looper run 200 ms of posted work so the page has finished setting up
        // before its search row is used.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);

        ((EditText) page.findViewById(R.id.edt_stock_code)).setText("60000");
        // The code typed just before has five digits, one short of the six the search requires.
        page.findViewById(R.id.tv_query).performClick();

        // The message goes through the platform Toast, so ShadowToast sees it rather than mCalls.
        assertEquals("请输入有效的6位数证券代码", ShadowToast.getTextOfLatestToast());
    }
}
