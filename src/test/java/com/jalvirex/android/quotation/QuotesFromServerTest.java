package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.constants.ListMoreServiceType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.taskdetails.activitys.search.module.StockCodeSearchModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.StockDetailInfoModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListFieldUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.HSListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouHsModuleImpl;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.StockHsChartModuleImpl;
import com.jalvirex.investdtzq.host.LocalServerHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;

/**
 * The quote screens' modules ask the local server (stubs/server, issue 23), which computes each answer from the
 * market data: search by code and pinyin, a ranking in the order asked, the time-share and week K-lines of a
 * stock, its five levels, its news and an article.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesFromServerTest {

    @Before
    public void start() {
        LocalServerHost.start();
        QuotationStart.start();
    }

    @Test
    public void searchFindsAStockByCodeAndByPinyin() throws Exception {
        StockCodeSearchModuleImpl search = new StockCodeSearchModuleImpl();
        OptionalBean byPinyin = first(search.getSearchList("pfyh", 1, 20, false, null, false).toFlowable(io.reactivex.BackpressureStrategy.BUFFER));
        assertEquals("浦发银行", byPinyin.getName());
        assertEquals("SH", byPinyin.getMarket());
        OptionalBean byCode = first(search.getSearchList("600519", 1, 20, false, null, false).toFlowable(io.reactivex.BackpressureStrategy.BUFFER));
        assertEquals("贵州茅台", byCode.getName());
    }

    @Test
    public void aRankingFollowsTheAskedFieldAndOrder() throws Exception {
        HSListFragmentModuleImpl module = new HSListFragmentModuleImpl(ListMoreServiceType.class);
        List<QuoteListItemBean> down = await(module.getListData(ListFieldUtil.createHsFieldHashMap(1001), 1011, "1", "0", "0:9:18", "1", "20"));
        List<QuoteListItemBean> up = await(module.getListData(ListFieldUtil.createHsFieldHashMap(1001), 1011, "1", "1", "0:9:18", "1", "20"));
        assertEquals(7, down.size());
        assertTrue(down.get(0).getChangeRate() >= down.get(1).getChangeRate());
        assertEquals(down.get(0).getCode(), up.get(up.size() - 1).getCode());
        assertEquals(down.get(down.size() - 1).getCode(), up.get(0).getCode());
    }

    @Test
    public void timeShareAndWeekLinesComeFromTheTicksAndBars() throws Exception {
        StockHsChartModuleImpl charts = new StockHsChartModuleImpl();
        TimeSharingBean day = (TimeSharingBean) await(charts.getTimeShareData(0, "SH", "600000", "3"));
        float[] prices = day.getPrices();
        assertEquals(241, prices.length);
        assertEquals(7.5f, prices[0], 0.001f);
        assertEquals(7.53f, prices[prices.length - 1], 0.001f);
        KLineBean weeks = (KLineBean) await(charts.getKLineData("600000", "SH", "2", "100", "0", "0", "1:2:3:4:5:6:7:8:9:10:11"));
        // five days of one week, then today in a week of its own
        assertEquals(2, weeks.getCandleLineDataList().size());
        assertEquals(8.0f, weeks.getCandleLineDataList().get(0).getHeightPrice(), 0.001f);
        assertEquals(7.52f, weeks.getCandleLineDataList().get(0).getClosePrice(), 0.001f);
    }

    @Test
    public void fiveLevelsSitAroundTheLastPrice() throws Exception {
        BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        parameter.setStockCode("600000");
        parameter.setStockMarket("SH");
        AtomicReference<Object> result = new AtomicReference<>();
        new PanKouHsModuleImpl().reqPanKouData(0, parameter, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                result.set(o);
            }

            @Override
            public void failCallBack(String code, String info) {
                result.set(code + " " + info);
            }
        });
        List<Double> prices = ((DealDetailsBean) await(result)).getDealPriceList();
        // 卖5 .. 卖1, then 买1 .. 买5
        assertEquals(7.58, prices.get(0), 0.001);
        assertEquals(7.54, prices.get(4), 0.001);
        assertEquals(7.53, prices.get(5), 0.001);
        assertEquals(7.49, prices.get(9), 0.001);
    }

    @Test
    public void aStocksNewsListOpensItsArticle() throws Exception {
        StockDetailInfoModuleImpl info = new StockDetailInfoModuleImpl();
        InfoParam list = new InfoParam();
        list.setServiceType(StockDetailInfoModuleImpl.GET_NEW_LIST);
        list.setStockCode("600000");
        list.setMarket("SH");
        list.setCatalogId("4");
        list.setQueryFlag(2);
        list.setCurPage(1);
        list.setPageSize(20);
        InfoBean news = ((List<InfoBean>) call(info, list)).get(0);
        assertEquals("浦发银行：零售业务转型持续推进", news.getTitle());
        InfoParam article = new InfoParam();
        article.setServiceType(StockDetailInfoModuleImpl.GET_SINGLE_NEW);
        article.setId(news.getId());
        assertTrue(((List<InfoBean>) call(info, article)).get(0).getContent().startsWith("浦发银行近日披露经营数据"));
    }

    private static Object call(StockDetailInfoModuleImpl info, InfoParam param) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        info.setDetailParam(param);
        info.getDataList(new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                result.set(o);
            }

            @Override
            public void failCallBack(String code, String message) {
                result.set(new AssertionError(code + " " + message));
            }
        });
        return await(result);
    }

    private static <T> T first(Flowable<ArrayList<T>> flowable) throws InterruptedException {
        return await(flowable).get(0);
    }

    private static <T> T await(Flowable<T> flowable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        flowable.subscribe(result::set, result::set);
        return (T) await(result);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 150 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError(result.get());
        }
        return (T) result.get();
    }
}
