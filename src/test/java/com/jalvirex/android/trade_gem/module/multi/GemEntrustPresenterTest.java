/*
 * Tests GemEntrustPresenter's buy page through buyPage(), which sets the buy side and attaches a
 * view stub answering the given code, price and amount. checkEntrustInfo reports the first invalid
 * field through showDialogTips and returns false. When every field passes, it returns true and
 * getEntrustParam builds the order request from the typed values.
 */
package com.jalvirex.android.trade_gem.module.multi;

import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_gem.module.entrust.GemEntrustContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * GEM after-hours fixed-price buy: the checks before the order dialog, and the order request
 * (310580) built from what was typed.
 */
@RunWith(RobolectricTestRunner.class)
public class GemEntrustPresenterTest {

    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    private GemEntrustPresenter buyPage(Object... typed) {
        GemEntrustPresenter presenter = new GemEntrustPresenter();
        presenter.setIsBuy(true);
        presenter.attachView(TradeStart.view(GemEntrustContract.IView.class, mCalls, typed));
        return presenter;
    }

    @Test
    public void anOrderStopsAtTheFirstWrongInputThenSendsWhatWasTyped() {
        assertFalse(buyPage("getStockCode", "", "getEntrustPrice", "10", "getEntrustAmount", "100").checkEntrustInfo());
        assertEquals("请输入证券代码", mCalls.get("showDialogTips"));
        // A price of "0" counts as no price, so the price message wins even though the code is
        // valid.
        assertFalse(buyPage("getStockCode", "300001", "getEntrustPrice", "0", "getEntrustAmount", "100").checkEntrustInfo());
        assertEquals("请输入委托价格", mCalls.get("showDialogTips"));
        assertFalse(buyPage("getStockCode", "300001", "getEntrustPrice", "10", "getEntrustAmount", "").checkEntrustInfo());
        assertEquals("请输入委托数量", mCalls.get("showDialogTips"));

        // With every field valid, the params carry the typed text unchanged: "10.5" is not padded
        // to two decimals. entrust_bs is "102" for this buy.
        GemEntrustPresenter presenter = buyPage("getStockCode", "300001", "getEntrustPrice", "10.5", "getEntrustAmount", "100");
        assertTrue(presenter.checkEntrustInfo());
        Map<String, String> params = presenter.getEntrustParam();
        assertEquals("102", params.get("entrust_bs"));
        assertEquals("300001", params.get("stock_code"));
        assertEquals("10.5", params.get("entrust_price"));
        assertEquals("100", params.get("entrust_amount"));
    }
}
