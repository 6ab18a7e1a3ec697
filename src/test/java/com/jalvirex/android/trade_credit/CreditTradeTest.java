package com.jalvirex.android.trade_credit;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.module.order.CreditOrderFragment;
import com.jalvirex.android.trade_credit.module.order.CreditOrderItemBean;
import com.jalvirex.android.trade_credit.module.order.cashrepay.CashRepayContract;
import com.jalvirex.android.trade_credit.module.order.cashrepay.CashRepayPresenter;
import com.jalvirex.android.trade_credit.module.order.quotaapply.QuotaApplyActivity;
import com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongquanbiaodi.RongQuanBiaoDiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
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

    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void theOrderMenuRoutesToThePagesOfTheCreditConfig() throws Exception {
        // the module files are parsed on a background thread after TKTrade.init
        for (int i = 0; i < 50 && TradeConfigManager.getInstance().getConfigurationsByXmlFileId("credit") == null; i++) {
            Thread.sleep(100);
        }
        List<CreditOrderItemBean> menu = new CreditOrderFragment().getOrderList();

        assertEquals("担保品买入", menu.get(0).getName());
        assertEquals("/trade_credit/order/normalbuysell", menu.get(0).getUri().getPath());
        assertEquals("2", menu.get(0).getUri().getQueryParameter("entrust_page_type"));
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
        chosen.add(compact("8500155", "1000.5", "1.25"));
        chosen.add(compact("8500156", "234", ""));

        presenter.setCurCompactDataList(chosen, null);

        assertEquals("已选择2项", mCalls.get("setCompactText"));
        assertEquals("1234.50", mCalls.get("setRealCompactBalance"));
        assertEquals("1.25", mCalls.get("setRealCompactAccrual"));
    }

    @Test
    public void repaymentAsksForAContractAndAnAmountBeforeConfirming() {
        CashRepayPresenter assigned = new CashRepayPresenter();
        assigned.attachView(TradeStart.view(CashRepayContract.IView.class, mCalls, "getCompactType", 1, "getEntrustBalance", "100"));
        assigned.submit();
        assertEquals("请选择合约", mCalls.get("showToast"));
        assertFalse(mCalls.containsKey("showEntrustDialog"));

        CashRepayPresenter normal = new CashRepayPresenter();
        normal.attachView(TradeStart.view(CashRepayContract.IView.class, mCalls, "getCompactType", 0, "getEntrustBalance", ""));
        normal.submit();
        assertEquals("请输入还款金额", mCalls.get("showToast"));
        assertFalse(mCalls.containsKey("showEntrustDialog"));

        normal.attachView(TradeStart.view(CashRepayContract.IView.class, mCalls, "getCompactType", 0, "getEntrustBalance", "100"));
        normal.submit();
        assertTrue(mCalls.containsKey("showEntrustDialog"));
    }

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotaApplyActivity.class)
                .putExtra("trade_business_data", "{}");
        FragmentActivity page = Robolectric.buildActivity(QuotaApplyActivity.class, intent).setup().get();

        assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.fl_base_container).getView());
    }

    /** The search row of the short-selling list, opened from the credit query menu, checks the code. */
    @Test
    public void theStockSearchRowQueriesOnlySixDigitCodes() {
        FragmentActivity page = Robolectric.buildActivity(RongQuanBiaoDiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);

        ((EditText) page.findViewById(R.id.edt_stock_code)).setText("60000");
        page.findViewById(R.id.tv_query).performClick();

        assertEquals("请输入有效的6位数证券代码", ShadowToast.getTextOfLatestToast());
    }
}
