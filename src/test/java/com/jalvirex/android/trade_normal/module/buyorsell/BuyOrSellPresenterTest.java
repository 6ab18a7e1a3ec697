/*
 * Runs the buy/sell presenter against a recording view. buyPage initialises the presenter as page
 * type 0 and attaches a view whose getters return the given values. The tests call submitEntrust,
 * onItemClick or formatPrice, then read the latest toast or what the view was given from mCalls.
 * Checks stop at the first bad field, and only a fully valid order reaches showOrderDialog.
 */
package com.jalvirex.android.trade_normal.module.buyorsell;

import android.os.Bundle;

import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checks the buy page runs before it shows the order dialog, and the price format it gives
 * while no stock has told it its decimals.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyOrSellPresenterTest {

    /**
     * Shared by every presenter a test builds, so an entry from an earlier call stays visible to
     * later assertions in the same test.
     */
    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    /**
     * typed holds pairs of a getter's name and the value it returns, for example "getStockCode",
     * "600000".
     */
    private BuyOrSellPresenter buyPage(Object... typed) {
        BuyOrSellPresenter presenter = new BuyOrSellPresenter();
        Bundle args = new Bundle();
        args.putInt("page_type", 0);
        // init gets the page type before the view is attached.
        presenter.init(args);
        presenter.attachView(TradeStart.view(BuyOrSellConstract.IView.class, mCalls, typed));
        return presenter;
    }

    @Test
    public void anOrderStopsAtTheFirstWrongInput() {
        // A five-digit code is refused before the price or amount is looked at.
        buyPage("getStockCode", "60000", "getEntrustPrice", "10.00", "getEntrustAmount", "100").submitEntrust();
        assertEquals("请输入正确的证券代码", ShadowToast.getTextOfLatestToast());

        buyPage("getStockCode", "600000", "getEntrustPrice", "0", "getEntrustAmount", "100").submitEntrust();
        assertEquals("请输入正确的委托价格", ShadowToast.getTextOfLatestToast());

        buyPage("getStockCode", "600000", "getEntrustPrice", "10.00", "getEntrustAmount", "").submitEntrust();
        assertEquals("请输入正确的委托数量", ShadowToast.getTextOfLatestToast());
        // None of the three refused orders reached the dialog, and the map holds every call made
        // in this test.
        assertFalse(mCalls.containsKey("showOrderDialog"));

        buyPage("getStockCode", "600000", "getEntrustPrice", "10.00", "getEntrustAmount", "100").submitEntrust();
        assertTrue(mCalls.containsKey("showOrderDialog"));
    }

    @Test
    public void aCdrStockIsCountedInShares() {
        StockFuzzyBean cdr = new StockFuzzyBean();
        cdr.setCode("689009");
        cdr.setName("九号公司");
        cdr.setMarket("SH");
        cdr.setStktype("44");
        cdr.setSuspendMark("0");
        BuyOrSellPresenter presenter = buyPage();
        // Picking a stock of type 44 on SH sets the unit to 股, shares. cancelRefreshWudang is
        // called right after the pick.
        presenter.onItemClick(null, cdr, 0);
        presenter.cancelRefreshWudang();
        assertEquals("股", mCalls.get("setStockUnit"));
    }

    @Test
    public void theOrderDialogShowsThePriceAsItIsSent() {
        buyPage("getStockCode", "600000", "getEntrustPrice", "10.125", "getEntrustAmount", "100").submitEntrust();
        BuyOrSellDialog.OrderDataAdapter order = (BuyOrSellDialog.OrderDataAdapter) mCalls.get("showOrderDialog");
        // The price reaches the dialog as typed, 10.125, keeping its third decimal.
        assertEquals("10.125", order.getEntrustPrice());
    }

    @Test
    public void thePriceKeepsThreeDecimalsUntilAStockGivesItsOwn() {
        // Without a stock's own decimals the price gets three: 10.1 becomes 10.100, and 9.8765
        // rounds to 9.877.
        assertEquals("10.100", buyPage("getEntrustPrice", "10.1").formatPrice());
        assertEquals("9.877", buyPage("getEntrustPrice", "9.8765").formatPrice());
    }
}
