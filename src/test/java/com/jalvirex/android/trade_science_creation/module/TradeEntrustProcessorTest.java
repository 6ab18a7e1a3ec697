/*
 * Checks how the STAR buy-page processor applies a stock's linkage reply to the price and amount
 * buttons. Each test builds a processor over stub view and presenter objects that share one call
 * map, feeds a single-row linkage reply through the processor's own result subscriber, then
 * presses buttons and reads what was passed back to the view. The stubs return fixed typed values
 * (code 688001, price 50.12, amount 200), so each press starts from those numbers, and the
 * assertions compare the map entries stored under view method names.
 */
package com.jalvirex.android.trade_science_creation.module;

import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_science_creation.provider.IEntrustProvider;
import com.jalvirex.android.trade_science_creation.tool.IStatisticEvent;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * STAR market buy page: once the linkage reply (301514) for a stock has arrived, the +/- buttons
 * move the price by its price_step at its decimals and the amount by its buy_unit, and a position
 * share is rounded down to whole units.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeEntrustProcessorTest {

    /**
     * Shared by the view and presenter stubs, and read by method name in the assertions; JUnit
     * makes a new test instance per test, so each test starts with an empty map.
     */
    private final Map<String, Object> mCalls = new HashMap<>();

    /**
     * Statistic events go to a stub with a map of their own, so the processor's tracking calls do
     * not land in the call map the tests read.
     */
    @Before
    public void setUp() {
        TradeStart.start();
        TradeStatisticAgent.setmStatisticEvent(TradeStart.view(IStatisticEvent.class, new HashMap<String, Object>()));
    }

    /**
     * The reflective invoke returns Object, hence the unchecked cast to the subscriber type.
     */
    @SuppressWarnings("unchecked")
    private TradeEntrustProcessor buyPageWithLinkage(String linkage) throws Exception {
        // The view answers with fixed strings: the price is always 50.12 and the amount always
        // 200, whatever was set before.
        final ITradeEntrustView view = TradeStart.view(ITradeEntrustView.class, mCalls,
                "getStockCode", "688001", "getEntrustPrice", "50.12", "getEntrustAmount", "200",
                "getCurrentPageType", "normal");
        final ITradeEntrustPresenter presenter = TradeStart.view(ITradeEntrustPresenter.class, mCalls, "isBuy", true);
        // The provider always reports the page as attached and always returns the same two stubs,
        // so the processor reaches the view on every step.
        TradeEntrustProcessor processor = new TradeEntrustProcessor(new IEntrustProvider() {
            @Override
            public ITradeEntrustView getEntrustView() {
                return view;
            }

            @Override
            public ITradeEntrustPresenter getEntrustPresenter() {
                return presenter;
            }

            @Override
            public boolean isAttach() {
                return true;
            }
        });
        // the reply reaches the processor through the subscriber it hands to the linkage query
        Method handler = TradeEntrustProcessor.class.getDeclaredMethod("handlerLinkageResult");
        // Needed because getDeclaredMethod can return a method the test class cannot call
        // directly.
        handler.setAccessible(true);
        ((TradeBaseDisposableSubscriber<JSONArray>) handler.invoke(processor))
                .onNext(new JSONArray().put(new JSONObject(linkage)));
        return processor;
    }

    @Test
    public void starStockStepsByItsPriceStepAndSingleShares() throws Exception {
        TradeEntrustProcessor processor = buyPageWithLinkage("{stock_code:'688001',stock_name:'华兴源创',"
                + "stock_type:'15',exchange_type:'1',price:'50.12',price_step:'10',point:'2',buy_unit:'1',"
                + "stock_max_amount:'1000',stock_account:'A123'}");
        // The stock_max_amount from the reply is passed to the view unchanged.
        assertEquals("1000", mCalls.get("setMaxAmount"));

        processor.addEntrustPrice();
        // Here price_step 10 with point 2 gives a step of 0.01: 50.12 + 0.01 = 50.13.
        assertEquals("50.13", mCalls.get("setEntrustPriceByButton"));
        processor.reduceEntrustPrice();
        // The result is 50.11 and not 50.12 because the stub still returns 50.12, so the press
        // starts from 50.12, not from the 50.13 set above.
        assertEquals("50.11", mCalls.get("setEntrustPriceByButton"));

        processor.addEntrustAmount();
        // With buy_unit 1 the amount moves by one share: 200 + 1 = 201.
        assertEquals("201", mCalls.get("setEntrustAmount"));
        processor.setPosition(3);
        // Position 3 takes a third of the 1000 maximum: 1000 / 3 = 333.3, rounded down to whole
        // units of 1, which gives 333.
        assertEquals("333", mCalls.get("setEntrustAmountByButton"));
    }

    @Test
    public void aMainBoardStockKeepsWholeLots() throws Exception {
        TradeEntrustProcessor processor = buyPageWithLinkage("{stock_code:'600000',stock_name:'浦发银行',"
                + "stock_type:'0',exchange_type:'1',price:'10.50',price_step:'10',point:'2',buy_unit:'100',"
                + "stock_max_amount:'1000',stock_account:'A123'}");
        processor.addEntrustAmount();
        // A buy_unit of 100 makes the plus button add a whole lot: 200 + 100 = 300.
        assertEquals("300", mCalls.get("setEntrustAmount"));
        processor.setPosition(3);
        // The same third, 333.3, is rounded down to a multiple of the 100 lot, which gives 300 and
        // not 333.
        assertEquals("300", mCalls.get("setEntrustAmountByButton"));
    }
}
