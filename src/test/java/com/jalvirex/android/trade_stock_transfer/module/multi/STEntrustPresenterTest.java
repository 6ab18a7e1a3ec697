/*
 * Checks the NEEQ entrust presenter's input checks, the order parameters it builds, and how it
 * picks a stock account. A helper builds a buy presenter for a given entrust kind and attaches a
 * stub view that answers with the typed values and records calls by method name. All stubs in a
 * test share one map, so each check reads the latest tip shown.
 */
package com.jalvirex.android.trade_stock_transfer.module.multi;

import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_stock_transfer.module.entrust.STEntrustContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * NEEQ entrusts: a limit order ("0"/"1") needs an entrust price, any other kind a protection
 * price; the order request (310701) carries the kind and what was typed.
 */
@RunWith(RobolectricTestRunner.class)
public class STEntrustPresenterTest {

    /**
     * Shared by every page a test builds; later calls replace earlier entries under the same
     * method name.
     */
    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    /**
     * The typed values come as pairs of getter name and returned value. The entrust kind is set
     * before the view is attached.
     */
    private STEntrustPresenter page(String entrustBs, Object... typed) {
        STEntrustPresenter presenter = new STEntrustPresenter();
        presenter.setIsBuy(true);
        presenter.setEntrustBs(entrustBs);
        presenter.attachView(TradeStart.view(STEntrustContract.IView.class, mCalls, typed));
        return presenter;
    }

    @Test
    public void eachKindOfEntrustAsksForItsOwnPrice() {
        // An empty code fails first, even though the price and amount are both valid.
        assertFalse(page("0", "getStockCode", "", "getEntrustPrice", "1.5", "getEntrustAmount", "1000").checkEntrustInfo());
        assertEquals("请输入证券代码", mCalls.get("showDialogTips"));
        // Under kind "0" an empty price is rejected with the entrust-price tip.
        assertFalse(page("0", "getStockCode", "430001", "getEntrustPrice", "", "getEntrustAmount", "1000").checkEntrustInfo());
        assertEquals("请输入正确的委托价格", mCalls.get("showDialogTips"));
        // Kind "a" is not a limit order, so a price of "0" is reported as a missing protection
        // price rather than a wrong entrust price.
        assertFalse(page("a", "getStockCode", "430001", "getEntrustPrice", "0", "getEntrustAmount", "1000").checkEntrustInfo());
        assertEquals("请输入保护限价", mCalls.get("showDialogTips"));

        STEntrustPresenter presenter = page("0", "getStockCode", "430001", "getEntrustPrice", "1.5", "getEntrustAmount", "1000");
        assertTrue(presenter.checkEntrustInfo());
        // Read only after the check passes. The map carries the kind under entrust_bs and each
        // typed field as a string, unchanged.
        Map<String, String> params = presenter.getEntrustParam();
        assertEquals("0", params.get("entrust_bs"));
        assertEquals("430001", params.get("stock_code"));
        assertEquals("1.5", params.get("entrust_price"));
        assertEquals("1000", params.get("entrust_amount"));
    }

    @Test
    public void aQueryWithAnAccountSelectsThatAccount() {
        // Logs in under key "A" so that the user info exists before its account list is replaced.
        TradeStart.login("A");
        StockAccountInfo first = new StockAccountInfo();
        first.setExchange_type("9");
        first.setStock_account("0800000001");
        StockAccountInfo second = new StockAccountInfo();
        second.setExchange_type("A");
        second.setStock_account("0800000002");
        // The second account has exchange type "A" and the second account number, so a match on
        // either one points to index 1.
        TradeLoginManager.getInstance().getTradeUserInfo("A").setStockAccountList(Arrays.asList(first, second));

        // With no typed values the view stub answers only what the presenter records;
        // selectAccount gets the list position of the account passed in.
        page("0").initStockAccountList("A", second);
        assertEquals(1, mCalls.get("selectAccount"));
    }
}
