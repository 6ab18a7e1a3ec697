/*
 * Drives TradeEntrustProcessor directly through processor(), which wraps a view stub built from
 * name/value pairs in a provider that reports itself attached and has a null presenter. Each call
 * to processor() makes a new stub, but all of them record into the same mCalls. That is why the
 * tests clear it before asserting that a call is absent. The last test checks the five-level quote
 * rows built by WudangFormatUtil.
 */
package com.jalvirex.android.trade_entrust;

import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_entrust.base.ITradeEntrustPresenter;
import com.jalvirex.android.trade_entrust.base.ITradeEntrustView;
import com.jalvirex.android.trade_entrust.base.processor.TradeEntrustProcessor;
import com.jalvirex.android.trade_entrust.base.provider.IEntrustProvider;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangFormatUtil;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The shared entrust processor that the entrust pages of the other trade parts drive: price and
 * amount steps, and the checks before an order is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeEntrustProcessorTest {

    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    /**
     * isAttach returns true so the processor acts on the view. The presenter is null, so only
     * view-side steps are exercised.
     */
    private TradeEntrustProcessor processor(Object... typed) {
        final ITradeEntrustView view = TradeStart.view(ITradeEntrustView.class, mCalls, typed);
        return new TradeEntrustProcessor(new IEntrustProvider() {
            @Override
            public ITradeEntrustView getEntrustView() {
                return view;
            }

            @Override
            public ITradeEntrustPresenter getEntrustPresenter() {
                return null;
            }

            @Override
            public boolean isAttach() {
                return true;
            }
        });
    }

    @Test
    public void pricesStepByOneTickAndNeverGoBelowZero() {
        // One tick is 0.01: 10.00 steps up to 10.01 and, below, down to 9.99.
        processor("getEntrustPrice", "10.00").addEntrustPrice();
        assertEquals("10.01", mCalls.get("setEntrustPrice"));

        processor("getEntrustPrice", "10.00").reduceEntrustPrice();
        assertEquals("9.99", mCalls.get("setEntrustPrice"));

        // Cleared so that the earlier setEntrustPrice cannot satisfy the check. At 0.00 a step
        // down sets nothing.
        mCalls.clear();
        processor("getEntrustPrice", "0.00").reduceEntrustPrice();
        assertFalse(mCalls.containsKey("setEntrustPrice"));

        mCalls.clear();
        // An amount of 0 is likewise not reduced.
        processor("getEntrustAmount", "0").reduceEntrustAmount();
        assertFalse(mCalls.containsKey("setEntrustAmount"));
    }

    @Test
    public void aLimitOrderNeedsAPriceAndEveryOrderAnAmount() {
        TradeEntrustProcessor buy = processor("getEntrustPrice", "", "getEntrustAmount", "100");
        // Side "0" with an empty price stops at the price message.
        buy.setEntrustBs("0");
        buy.submit();
        assertEquals("请输入正确的委托价格", mCalls.get("showDialogTips"));

        TradeEntrustProcessor sell = processor("getEntrustPrice", "10.00", "getEntrustAmount", "");
        // Side "1" with a price but no amount stops at the amount message. Neither order reaches
        // the confirm dialog.
        sell.setEntrustBs("1");
        sell.submit();
        assertEquals("请输入正确的委托数量", mCalls.get("showDialogTips"));
        assertFalse(mCalls.containsKey("showOrderDialog"));
    }

    @Test
    public void aPlaceholderPriceInTheFiveLevelsIsShownAsIs() {
        StockWudangBean bean = new StockWudangBean();
        bean.setSellprice5("--");
        bean.setSellprice1("10.01");
        bean.setBuyprice1("10");
        List<WudangView.WudangData> rows = WudangFormatUtil.transferWudangData(2, bean);
        // Ten rows run from sell 5 down to sell 1, then buy 1 to buy 5. Row 0 is sell 5, row 4 is
        // sell 1 and row 5 is buy 1.
        assertEquals(10, rows.size());
        // The "--" placeholder passes through unformatted, while "10" comes back padded to 10.00.
        assertEquals("--", rows.get(0).getPrice());
        assertEquals("10.01", rows.get(4).getPrice());
        assertEquals("10.00", rows.get(5).getPrice());
    }
}
