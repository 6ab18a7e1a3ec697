/*
 * Builds EntrustPresenter for one page type through pop(), which attaches a view stub answering
 * the page type, a price of 10.52 and an amount of 200, then feeds in the quote from QUOTE. The
 * quote's empty price field means no price was clicked, so the presenter sets the facing side's
 * first price. getEntrustInfo then packs the order as typed for the confirm pop.
 */
package com.jalvirex.android.trade_lightning.module.normal.entrust;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_lightning.module.normal.PageType;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Lightning trade from a quote: with no clicked price a buy starts at the first sell price and a
 * sell at the first buy price, and the confirm pop gets the order as typed.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustPresenterTest {

    /**
     * price is empty. buyprice1 10.50 and sellprice1 10.52 are the two possible starting prices,
     * and up_limit 11.56 is passed to the view.
     */
    private static final String QUOTE = "{stock_code:'600000',stock_name:'浦发银行',market:'SH',stock_type:'0',"
            + "price:'',nowprice:'10.51',buyprice1:'10.50',sellprice1:'10.52',up_limit:'11.56',down_limit:'9.46',chaIsKCB:'0'}";

    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    private EntrustPresenter pop(PageType pageType) {
        EntrustPresenter presenter = new EntrustPresenter();
        presenter.attachView(TradeStart.view(EntrustContract.IView.class, mCalls, "getPageType", pageType,
                "getEntrustPrice", "10.52", "getEntrustAmount", "200"));
        presenter.initPageInfo(pageType);
        presenter.updateEntrustStockInfo(JsonParseUtil.parseJsonToObject(QUOTE, EntrustStockInfo.class), false);
        return presenter;
    }

    @Test
    public void aQuoteFillsTheFacingPriceAndTheConfirmCarriesTheOrder() {
        pop(PageType.PAGE_SELL);
        // A sell starts at the first buy price, 10.50.
        assertEquals("10.50", mCalls.get("setEntrustPrice"));

        // The buy pop overwrites setEntrustPrice with the first sell price, 10.52. The order takes
        // its price and amount from the stub's getters.
        ConfirmData order = pop(PageType.PAGE_BUY).getEntrustInfo();
        assertEquals("10.52", mCalls.get("setEntrustPrice"));
        assertEquals("11.56", mCalls.get("setUpLimit"));
        assertEquals(PageType.PAGE_BUY, order.getPageType());
        // entrust_bs "0" marks the buy side.
        assertEquals("0", order.getEntrust_bs());
        assertEquals("600000", order.getStock_code());
        assertEquals("10.52", order.getEntrust_price());
        assertEquals("200", order.getEntrust_amount());
        // The confirm rows list the price first, then the amount.
        assertEquals("委托价格", order.getAttributes().get(0).getName());
        assertEquals("委托数量", order.getAttributes().get(1).getName());
    }
}
