package com.jalvirex.android.trade_credit;

import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.module.order.CreditOrderFragment;
import com.jalvirex.android.trade_credit.module.order.CreditOrderItemBean;
import com.jalvirex.android.trade_credit.module.order.cashrepay.CashRepayContract;
import com.jalvirex.android.trade_credit.module.order.cashrepay.CashRepayPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Margin trading: the credit order menu read from trade_credit_options, and the repayment page's
 * sums over the chosen contracts and its checks before the confirm dialog.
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
        assertEquals("0", menu.get(0).getUri().getQueryParameter("index"));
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
}
