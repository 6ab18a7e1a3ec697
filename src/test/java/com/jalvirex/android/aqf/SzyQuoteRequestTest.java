/*
 * Robolectric tests for the quotation data layer. Two tests start the local server host and the
 * quotation module, switch the data source to the SZY type, and then block on the returned
 * Observables through the await helper. Another test maps positional list rows onto beans, and the
 * last checks how an older page of minute bars merges into the bars already stored. The chart test
 * reaches a private parsing method by reflection and calls it twice on one module instance, so the
 * second call sees the bars kept from the first.
 */
package com.jalvirex.android.aqf;

import com.jalvirex.android.aqf.bean.EquityOfferBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.RxCallback;
import com.jalvirex.android.aqf.requests.SzyRxRequestHandler;
import com.jalvirex.android.aqf.utils.BeanUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.QuotationStart;
import com.jalvirex.android.quotation.taskdetails.activitys.search.module.StockCodeSearchModuleProxy;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.drateto.core.OHLCItem;
import com.drateto.core.response.OHLCResponse;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.module.SzyStockHsChartModuleImpl;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The data layer the quotation screens call: with data source 2 the search goes through the SZY quote client to
 * the local server's quote site (stubs/server, localserver.quote.SzySite), and list replies map onto beans.
 */
@RunWith(RobolectricTestRunner.class)
public class SzyQuoteRequestTest {

    @Test
    public void searchThroughTheQuoteSiteFindsAStockByPinyinAndByCodeAndAddsItToOwnStocks() throws Exception {
        // The server and the quotation module start before the source type is set. The search
        // proxy below is built from whatever source type is current, so the switch to SZY has to
        // come before it is constructed.
        LocalServerHost.start();
        QuotationStart.start();
        DataSource.getInstance().setSourceType(DataSource.TK_HQ_DATA_SOURCE_TYPE_SZY);
        StockCodeSearchModuleProxy search = new StockCodeSearchModuleProxy(DataSource.getInstance().getSourceType());
        // Only the first hit is checked for the query by pinyin initials; the code search below
        // also requires exactly one hit.
        OptionalBean byPinyin = await(search.getSearchList("pfyh", 1, 20, true, null, false)).get(0);
        assertEquals("浦发银行", byPinyin.getName());
        assertEquals("SH", byPinyin.getMarket());
        assertEquals(9, byPinyin.getType());
        List<OptionalBean> byCode = await(search.getSearchList("600519", 1, 20, true, null, false));
        assertEquals(1, byCode.size());
        assertEquals("贵州茅台", byCode.get(0).getName());

        // The group name passed here is the same one isAddedOptional is asked about. The assertion
        // only holds if the add has been applied by the time await returns.
        await(OptionalModuleImpl.getInstance().addOptional(OptionalType.ALL, byPinyin.getMarket(), byPinyin.getCode(),
                byPinyin.getName(), String.valueOf(byPinyin.getType()), "我的自选", false).toObservable());
        assertTrue(OptionalModuleImpl.getInstance().isAddedOptional("SH", "600000", "我的自选"));
    }

    @Test
    public void listRowsFillBeanFieldsByPositionIncludingInheritedOnes() throws Exception {
        // The map goes from bean field name to column index. Columns 2, 3 and 5 of each row are
        // mapped to nothing, so the row's third value never reaches the bean.
        Map<String, Integer> mapper = new HashMap<String, Integer>();
        mapper.put("market", 0);
        mapper.put("code", 1);
        mapper.put("sgName", 4);
        mapper.put("price", 6);
        // The second row has only two columns, so index 6 for price falls past its end. The test
        // expects that bean's price to stay null rather than the call failing.
        ArrayList<EquityOfferBean> beans = BeanUtils.createBeanList(mapper, EquityOfferBean.class,
                new JSONArray("[[\"SH\",\"600000\",\"浦发银行\",\"706001\",\"浦发收购\",\"F\",\"10.50\"],[\"SZ\",\"000001\"]]"));

        assertEquals(2, beans.size());
        assertEquals("SH", beans.get(0).getMarket());
        assertEquals("600000", beans.get(0).getCode());
        assertEquals("浦发收购", beans.get(0).getSgName());
        assertEquals("10.50", beans.get(0).getPrice());
        assertEquals("000001", beans.get(1).getCode());
        assertEquals(null, beans.get(1).getPrice());
    }

    /**
     * Both onNext and onError store into one reference, so it ends up holding either the value or
     * a Throwable. The loop polls at most 150 times, idling the main looper 100 ms and sleeping
     * 100 ms each round, so main-thread callbacks can run. It stops at the first non-null value.
     * On a timeout it returns null, which looks the same as a null result.
     */
    @SuppressWarnings("unchecked")
    private static <T> T await(io.reactivex.Observable<T> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        for (int i = 0; i < 150 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // An error from the Observable is rethrown as an AssertionError so that it fails the test.
        if (result.get() instanceof Throwable) {
            throw new AssertionError(result.get());
        }
        return (T) result.get();
    }

    @Test
    public void dealDetailsReportTheFailureOfTheSubtypeLookup() throws Exception {
        LocalServerHost.start();
        QuotationStart.start();
        DataSource.getInstance().setSourceType(DataSource.TK_HQ_DATA_SOURCE_TYPE_SZY);
        // Observable.create adapts the callback-style request into something await can wait on.
        // Both callbacks emit a marker string through onNext, so a failure arrives as the value
        // "failed" instead of as a thrown error.
        String answer = await(io.reactivex.Observable.<String>create(emitter -> SzyRxRequestHandler.getInstance()
                .sendRequest(2042, new Object[]{"SH", "600000", "0,20,-1"}, new RxCallback<Object>() {
                    @Override
                    public void success(Object o) {
                        emitter.onNext("answered");
                    }

                    @Override
                    public void error(Exception e) {
                        emitter.onNext("failed");
                    }
                })));
        assertEquals("failed", answer);
    }

    /**
     * Each argument is split at character 8, so "20240603093100" gives datetime "20240603" and
     * time "093100". All prices are the same, so the bars differ only in time. An argument shorter
     * than 8 characters throws.
     */
    private static OHLCResponse minutes(String... dateTimes) {
        OHLCResponse response = new OHLCResponse();
        response.historyItems = new CopyOnWriteArrayList<>();
        for (String dateTime : dateTimes) {
            OHLCItem item = new OHLCItem();
            item.datetime = dateTime.substring(0, 8);
            item.time = dateTime.substring(8);
            item.openPrice = "10";
            item.highPrice = "10.2";
            item.lowPrice = "9.9";
            item.closePrice = "10.1";
            item.tradeVolume = "100";
            item.reference_price = "10";
            response.historyItems.add(item);
        }
        return response;
    }

    @Test
    public void anOlderPageOfMinuteBarsDropsTheBarItSharesWithTheStoredOnes() throws Exception {
        QuotationStart.start();
        SzyStockHsChartModuleImpl module = new SzyStockHsChartModuleImpl();
        java.lang.reflect.Method parse = SzyStockHsChartModuleImpl.class.getDeclaredMethod("figureKLineDataParsing", OHLCResponse.class, boolean.class);
        parse.setAccessible(true);
        // The first call stores 09:31 and 09:32. The second passes the older page 09:30 and 09:31,
        // where 09:31 is shared. The test expects three bars, 09:30, 09:31 and 09:32, with the
        // older bar placed first.
        parse.invoke(module, minutes("20240603093100", "20240603093200"), true);
        KLineBean bean = (KLineBean) parse.invoke(module, minutes("20240603093000", "20240603093100"), true);
        assertEquals(3, bean.getCandleLineDataList().size());
        assertEquals("20240603093000", bean.getCandleLineDataList().get(0).getCandleTime());
        assertEquals("20240603093100", bean.getCandleLineDataList().get(1).getCandleTime());
    }
}
