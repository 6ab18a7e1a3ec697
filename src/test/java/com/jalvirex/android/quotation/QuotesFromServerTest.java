/*
 * Drives the quotation modules and screens under Robolectric and checks the figures they show
 * against the market data the local server answers with. Tests either call a module that returns a
 * Flowable or takes an ICallBack, or build an activity and read the visible text of its view tree.
 * Asynchronous answers land in an AtomicReference that await fills by pumping the main looper and
 * sleeping until a value or an error arrives. Errors and fail callbacks are stored as Throwables
 * and rethrown as AssertionError. Screen checks poll with idle and texts until an expected string
 * shows, then read neighbours by their offset in the flattened text list, so they depend on the
 * order in which views are laid out.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.TransactionDetailsBean;
import com.jalvirex.android.aqf.bean.parameter.EarlyWarnParam;
import com.jalvirex.android.aqf.constants.ListMoreServiceType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.module.StockCodeSearchModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyManagerActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBeans;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.impl.EarlyWarnServiceImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FHPSBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FinanceTableCol2Value;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.ProfileBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.ShareHolderBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.activity.FinanceDetailFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module.StockDetailInfoServiceImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util.RequestInfoAnalysisUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.StockDetailInfoModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListFieldUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListMoreFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.HKListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.HSListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouHkModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouHsModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.module.SmartWatchModuleImpl;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.bangsun.BSChartRequestHelper;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.utils.level2.HQLevel2Helper;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.StockBkChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.StockHkChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.StockHsChartModuleImpl;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;

/**
 * The quote screens' modules ask the local server (stubs/server), which computes each answer from the
 * market data: search by code and pinyin, a ranking in the order asked, the time-share and week K-lines of a
 * stock, its five levels, its news and an article; the HK lists and a HK stock's details; price warnings and
 * smart watch kept per user; the BS-point and level-2 rights of a phone; the day-K screen and the plates page; a HK
 * stock's holders and dividends, the deals by their minutes, the plate lists and an index's rising members.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesFromServerTest {

    /**
     * Runs before every test method, so each one finds the local server and the quotation setup
     * already started.
     */
    @Before
    public void start() {
        // The server comes up first; QuotationStart.start follows it in the same setup.
        LocalServerHost.start();
        QuotationStart.start();
    }

    @Test
    public void searchFindsAStockByCodeAndByPinyin() throws Exception {
        // A fresh search module per test, so no results are carried over from another test.
        StockCodeSearchModuleImpl search = new StockCodeSearchModuleImpl();
        // getSearchList's result is turned into a Flowable with a BUFFER strategy so the shared
        // await helper can take it; first then returns element 0 of the first list it emits.
        OptionalBean byPinyin = first(search.getSearchList("pfyh", 1, 20, false, null, false).toFlowable(io.reactivex.BackpressureStrategy.BUFFER));
        // "pfyh" holds the pinyin initials of 浦发银行's four characters, so this row must be the top
        // hit, and its market reads SH.
        assertEquals("浦发银行", byPinyin.getName());
        assertEquals("SH", byPinyin.getMarket());
        // A plain code is matched as well: 600519 must come back first as 贵州茅台.
        OptionalBean byCode = first(search.getSearchList("600519", 1, 20, false, null, false).toFlowable(io.reactivex.BackpressureStrategy.BUFFER));
        assertEquals("贵州茅台", byCode.getName());
    }

    @Test
    public void aRankingFollowsTheAskedFieldAndOrder() throws Exception {
        HSListFragmentModuleImpl module = new HSListFragmentModuleImpl(ListMoreServiceType.class);
        // The two requests differ only in their fourth argument, "0" for the falling order and "1"
        // for the rising one; the field map of 1001, service 1011 and the other arguments are the
        // same.
        List<QuoteListItemBean> down = await(module.getListData(ListFieldUtil.createHsFieldHashMap(1001), 1011, "1", "0", "0:9:18", "1", "20"));
        List<QuoteListItemBean> up = await(module.getListData(ListFieldUtil.createHsFieldHashMap(1001), 1011, "1", "1", "0:9:18", "1", "20"));
        // Seven rows against a page size of "20" means the ranking fits in one page. The next
        // checks need this: the two orders only mirror each other end to end when neither list is
        // cut short.
        assertEquals(7, down.size());
        // In the falling order the first row's change rate is at least the second's.
        assertTrue(down.get(0).getChangeRate() >= down.get(1).getChangeRate());
        // The head of the falling list must be the tail of the rising one, and the reverse, so the
        // two orders are exact mirrors.
        assertEquals(down.get(0).getCode(), up.get(up.size() - 1).getCode());
        assertEquals(down.get(down.size() - 1).getCode(), up.get(0).getCode());
    }

    @Test
    public void timeShareAndWeekLinesComeFromTheTicksAndBars() throws Exception {
        StockHsChartModuleImpl charts = new StockHsChartModuleImpl();
        // Service 0 with code 600000 on SH; the answer is cast to TimeSharingBean because await
        // returns the emitted object untyped.
        TimeSharingBean day = (TimeSharingBean) await(charts.getTimeShareData(0, "SH", "600000", "3"));
        float[] prices = day.getPrices();
        // One point a minute: 09:30 to 11:30 inclusive gives 121 points and 13:01 to 15:00 gives
        // 120, so 121 + 120 = 241.
        assertEquals(241, prices.length);
        // The first minute's price is the open at 7.50 and the last is the close at 7.53, within a
        // thousandth.
        assertEquals(7.5f, prices[0], 0.001f);
        assertEquals(7.53f, prices[prices.length - 1], 0.001f);
        // Period "2" asks for week lines; the colon-joined list names the fields wanted per bar.
        KLineBean weeks = (KLineBean) await(charts.getKLineData("600000", "SH", "2", "100", "0", "0", "1:2:3:4:5:6:7:8:9:10:11"));
        // the weeks of the days from January to the first week of June 2024 (none of the Spring Festival's), then today
        List<CandleLine.CandleLineBean> candles = weeks.getCandleLineDataList();
        // From January to the week of 3 June 2024 there are 22 weeks with trading (the Spring
        // Festival week has none). Adding the current week gives 23, so index 21 is the week of
        // 3-7 June.
        assertEquals(23, candles.size());
        // That week's high is 8.00 and its close is 7 June's 7.52, taken from the last daily bar
        // of the week.
        assertEquals(8.0f, candles.get(21).getHeightPrice(), 0.001f);
        assertEquals(7.52f, candles.get(21).getClosePrice(), 0.001f);
        // January to June 2024, then this month
        KLineBean months = (KLineBean) new StockHsChartModuleImpl().getKLineData("600519", "SH", "3", "100", "0", "0", "1:2:3:4:5:6:7:8:9:10:11").blockingFirst();
        assertEquals(7, months.getCandleLineDataList().size());
    }

    @Test
    public void anIndexsTimeShareBarsAreRedWhereItRoseAndGreenWhereItFell() throws Exception {
        // 上证指数 opened above its close (3057.64 against 3050.12) and fell from 10:00 to 3003.47
        TimeSharingBean day = (TimeSharingBean) await(new StockHsChartModuleImpl().getTimeShareData(0, "SH", "000001", "3"));
        // getRise returns an untyped list, so each end is cast to Histogram.HistogramBean to read
        // it.
        List<?> bars = day.getRise();
        com.jalvirex.android.view.chart.viewbeans.Histogram.HistogramBean first = (com.jalvirex.android.view.chart.viewbeans.Histogram.HistogramBean) bars.get(0);
        com.jalvirex.android.view.chart.viewbeans.Histogram.HistogramBean last = (com.jalvirex.android.view.chart.viewbeans.Histogram.HistogramBean) bars.get(bars.size() - 1);
        // Both isUp values are joined into one string, so a failure shows the pair. 1.0 marks a
        // red bar and -1.0 a green one: the first minute at 3057.64 stands above the 3050.12
        // close, and the day ends lower at 3003.47.
        assertEquals("1.0 -1.0", first.getIsUp() + " " + last.getIsUp());
        // A positive turnover at both ends makes sure the coloured bars also have a height.
        assertTrue(first.getTurnover() > 0 && last.getTurnover() > 0);
    }

    @Test
    public void minuteKLinesDrawTheirCandlesAtTheirMinutes() throws Exception {
        // 5分: a line each five trading minutes from the open (MinutesKChartFragment's fields)
        KLineBean lines = (KLineBean) await(new StockHsChartModuleImpl().getMinKLineData("600000", "SH", "5", "310", "0", "1", "1:2:3:4:5:6:7:8:9:10:11:17"));
        List<CandleLine.CandleLineBean> candles = lines.getCandleLineDataList();
        // 120 morning minutes make 24 lines (09:35 to 11:30) and 120 afternoon minutes make 24
        // (13:05 to 15:00), so 24 + 24 = 48.
        assertEquals(48, candles.size());
        // Each candle is stamped with the end of its five minutes. Index 23 is the last morning
        // line at 11:30, and index 24 jumps over the lunch break to 13:05.
        assertEquals("09:35 09:40 11:30 13:05 15:00", candles.get(0).getCandleTime() + " " + candles.get(1).getCandleTime() + " "
                + candles.get(23).getCandleTime() + " " + candles.get(24).getCandleTime() + " " + candles.get(47).getCandleTime());
        // The last line closes at 7.53, the same price the day's time-share ends on.
        assertEquals(7.53f, candles.get(47).getClosePrice(), 0.001f);
    }

    @Test
    public void hkMinuteKLinesDrawTheirCandlesAtTheirMinutes() throws Exception {
        // 09988's 5分: StockHkChartModuleImpl reads each row's minute of the day
        KLineBean lines = (KLineBean) await(new StockHkChartModuleImpl().getMinKLineData("09988", "HK", "5", "100", "0"));
        List<CandleLine.CandleLineBean> candles = lines.getCandleLineDataList();
        // The HK morning runs 09:30 to 12:00, 150 minutes or 30 lines: index 5 is 09:35 + 25
        // minutes = 10:00, and index 29 is 12:00. Index 30 resumes at 13:05, and the last line is
        // 16:00.
        assertEquals("09:35 10:00 12:00 13:05 16:00", candles.get(0).getCandleTime() + " " + candles.get(5).getCandleTime() + " "
                + candles.get(29).getCandleTime() + " " + candles.get(30).getCandleTime() + " " + candles.get(candles.size() - 1).getCandleTime());
    }

    @Test
    public void aHkTimeShareRunsOnHkHours() throws Exception {
        // 09:30-12:00 and 13:01-16:00, a point a minute, the HK chart laid out to 16:10 (HK_ONE_DAY's 342 points)
        TimeSharingBean day = (TimeSharingBean) await(new StockHkChartModuleImpl().getTimeShareData(0, "HK", "00700", "1"));
        List<String> minutes = day.getDates();
        // 09:30 to 12:00 inclusive gives 151 points (indices 0-150) and 13:01 to 16:00 gives 180
        // (indices 151-330), so 151 + 180 = 331.
        assertEquals(331, day.getPrices().length);
        // The three labels sit at the edges of the lunch break and at the close, which checks the
        // gap between 12:00 and 13:01.
        assertEquals("12:00 13:01 16:00", minutes.get(150) + " " + minutes.get(151) + " " + minutes.get(330));
    }

    @Test
    public void fiveDaysDrawTheTradingDaysBeforeTodayFromTheirBars() throws Exception {
        // FIVE_DAY lays out 61 points a day: 4-7 June 2024 (the last daily bars), then today from the ticks
        TimeSharingBean five = (TimeSharingBean) await(new StockHsChartModuleImpl().getTimeShareData(1, "SH", "600000", "5"));
        float[] prices = five.getPrices();
        // Today's label in yyyyMMdd form, because the last day of the chart is drawn from today's
        // ticks.
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        // Five days of 61 points each: 5 × 61 = 305.
        assertEquals(305, prices.length);
        // Index 183 = 3 × 61 is the first point of the fourth day (7 June), and 243 = 183 + 60 is
        // its last. Index 244 starts today.
        assertEquals("20240604 20240607 20240607 " + today, five.getDays().get(0) + " " + five.getDays().get(183) + " "
                + five.getDays().get(243) + " " + five.getDays().get(244));
        // 7 June: open 7.57, high 7.60, low 7.46, close 7.52; the chart's close before the days is 3 June's 7.90
        assertEquals("7.57 7.6 7.46 7.52 7.53 7.9", prices[183] + " " + prices[203] + " " + prices[223] + " " + prices[243] + " "
                + prices[304] + " " + (float) five.getYesterday());
        // HK_FIVE_DAY: 70 points a HK day, each from 09:30 to 16:00
        TimeSharingBean hk = (TimeSharingBean) await(new StockHkChartModuleImpl().getTimeShareData(1, "HK", "00700", "5"));
        // 70 points per HK day over five days gives 5 × 70 = 350.
        assertEquals(350, hk.getPrices().length);
        // Index 69 is the last point of the first day at 16:00, and index 70 opens the next
        // trading day at 09:30. The final point, 349, belongs to today.
        assertEquals("20240604 16:00 20240605 09:30 " + today, hk.getDays().get(69) + " " + hk.getDates().get(69) + " "
                + hk.getDays().get(70) + " " + hk.getDates().get(70) + " " + hk.getDays().get(349));
    }

    @Test
    public void fiveLevelsSitAroundTheLastPrice() throws Exception {
        // Only code and market are set; no field list is given for this request.
        BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        parameter.setStockCode("600000");
        parameter.setStockMarket("SH");
        AtomicReference<Object> result = new AtomicReference<>();
        // Service 0 answers through a callback. A failure stores its code and message as a String,
        // so the cast to DealDetailsBean below is what reports it.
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
        // await pumps the looper until the callback has filled result, then the ten prices are
        // read.
        List<Double> prices = ((DealDetailsBean) await(result)).getDealPriceList();
        // 卖5 .. 卖1, then 买1 .. 买5
        assertEquals(7.58, prices.get(0), 0.001);
        assertEquals(7.54, prices.get(4), 0.001);
        // Index 5 is 买1 at the last price 7.53, and index 9 is 买5 four cents lower at 7.49.
        assertEquals(7.53, prices.get(5), 0.001);
        assertEquals(7.49, prices.get(9), 0.001);
    }

    @Test
    public void aStocksHeadShowsItsSharesAndFiguresAsTheStatementsGiveThem() throws Exception {
        // 浦发银行: 29352080000 shares, EPS 1.22 and equity 718407000000 (quote_finance.tsv) at 7.53
        BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        parameter.setStockCode("600000");
        parameter.setStockMarket("SH");
        // createParam(9, "") builds the field list for stock type 9, which the head service needs
        // to return its figures.
        parameter.setFields(com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockPanKouStructureUtil.createParam(9, ""));
        AtomicReference<Object> result = new AtomicReference<>();
        // Service 6 answers the head's quote; a failure is stored as an AssertionError so that
        // await throws it.
        new PanKouHsModuleImpl().reqPanKouData(6, parameter, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                result.set(o);
            }

            @Override
            public void failCallBack(String code, String info) {
                result.set(new AssertionError(code + " " + info));
            }
        });
        // A LinkedHashMap keyed by the head's labels; createViewMapData fills it, and the empty
        // list passed before it is left unused here.
        java.util.LinkedHashMap<String, String> head = new java.util.LinkedHashMap<>();
        // The answer is cast to BaseFieldBean, the base type createViewMapData reads from.
        com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockPanKouStructureUtil.createViewMapData(
                new ArrayList<>(), head, 2, 9, 7.52, "2", (com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean) await(result));
        assertEquals("293.52亿 2210.21亿 24.48 1.22 6.17 6.17 6.17 0.31", head.get("总股本") + " " + head.get("总市值") + " "
                + head.get("每股净资产") + " " + head.get("每股收益") + " " + head.get("市盈(动)\u24d8") + " "
                + head.get("市盈(静)\u24d8") + " " + head.get("市盈(TTM)\u24d8") + " " + head.get("市净率"));
    }

    @Test
    public void theLandscapeDetailsClosedBeforeTheirQuoteAnswerKeepNone() throws Exception {
        // The intent carries market, code, name and type 9, which the landscape screen needs to
        // ask for its quote.
        ActivityController<StockDetailsHorizontalFragmentActivity> horizontal = Robolectric.buildActivity(
                StockDetailsHorizontalFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), StockDetailsHorizontalFragmentActivity.class)
                        .putExtra("stockMarket", "SH").putExtra("stockCode", "600000").putExtra("stockName", "浦发银行").putExtra("stockType", "9"));
        // asks the head's quote (service 6) as it opens, then is closed before the answer is handed to the screen
        horizontal.create().destroy();
        // Ten rounds give the quote answer time to come back after the screen is gone.
        idle(10);
        // A destroyed screen must not take the late answer: its field bean stays null.
        assertNull(horizontal.get().getBaseFieldBean());
    }

    @Test
    public void aStocksNewsListOpensItsArticle() throws Exception {
        // One module instance serves both requests, with a new InfoParam set before each.
        StockDetailInfoModuleImpl info = new StockDetailInfoModuleImpl();
        InfoParam list = new InfoParam();
        // The list request: catalog "4", query flag 2, first page of 20 for 600000 on SH.
        list.setServiceType(StockDetailInfoModuleImpl.GET_NEW_LIST);
        list.setStockCode("600000");
        list.setMarket("SH");
        list.setCatalogId("4");
        list.setQueryFlag(2);
        list.setCurPage(1);
        list.setPageSize(20);
        // call returns the raw answer, cast to a list of InfoBean; its first item is the newest
        // piece of news.
        InfoBean news = ((List<InfoBean>) call(info, list)).get(0);
        assertEquals("浦发银行：零售业务转型持续推进", news.getTitle());
        InfoParam article = new InfoParam();
        // The article is asked by the id the list gave, which links the two requests.
        article.setServiceType(StockDetailInfoModuleImpl.GET_SINGLE_NEW);
        article.setId(news.getId());
        // Only the opening of the content is checked, via startsWith.
        assertTrue(((List<InfoBean>) call(info, article)).get(0).getContent().startsWith("浦发银行近日披露经营数据"));
    }

    @Test
    public void hkListsShowTheIndicesAndTheLeadingPlates() throws Exception {
        // The HK module needs a QuoteListConfigBean; a default one is enough here.
        HKListFragmentModuleImpl module = new HKListFragmentModuleImpl(ListMoreServiceType.class, new QuoteListConfigBean());
        // Service 2001 with a page size of "3" gives the three indices in the order the server
        // ranks them.
        List<QuoteListItemBean> indices = (List<QuoteListItemBean>) await(module.getListData(ListFieldUtil.createHsFieldHashMap(2001), 2001, "1", "0", "", "1", "3"));
        assertEquals("恒生指数 国企指数 红筹指数", indices.get(0).getName() + " " + indices.get(1).getName() + " " + indices.get(2).getName());
        // plates by the average change of their members: 电讯 (中国移动 +5.29%) leads, then 科技 (four members, +1.80%)
        List<QuoteListItemBean> plates = (List<QuoteListItemBean>) await(module.getListData(ListFieldUtil.createHsFieldHashMap(2002), 2002, "1", "0", "1", "1", "6"));
        // Four plates against a page of six means the whole set is listed.
        assertEquals(4, plates.size());
        assertEquals("电讯", plates.get(0).getName());
        // The second cached column holds the plate's leading stock.
        assertEquals("中国移动", plates.get(0).getCacheCol2());
        assertEquals("科技", plates.get(1).getName());
        // The first cached column is the average change as a fraction: +1.80% reads 0.018, checked
        // within 0.0005.
        assertEquals(0.018, Double.parseDouble(plates.get(1).getCacheCol1()), 0.0005);
    }

    @Test
    public void aHkStocksDetailsShowItsLevelsAndTimeShare() throws Exception {
        // getHandicapData returns the HK five levels and the previous close in one bean.
        DealDetailsBean levels = (DealDetailsBean) await(new PanKouHkModuleImpl().getHandicapData("00700", "HK"));
        // 卖5 .. 卖1 a HK price step (0.2) apart above the last price 363.0 (the tick 362.97 on its step), 买1 .. 买5 from it down
        assertEquals(364.0, levels.getDealPriceList().get(0), 0.001);
        assertEquals(363.2, levels.getDealPriceList().get(4), 0.001);
        // 买1 at index 5 is the stepped last price itself, 363.0.
        assertEquals(363.0, levels.getDealPriceList().get(5), 0.001);
        assertEquals(368.4, levels.getYesterdayPrice(), 0.001);
        TimeSharingBean day = (TimeSharingBean) await(new StockHkChartModuleImpl().getTimeShareData(0, "HK", "00700", "1"));
        // The time-share starts at 367.2 and ends on the same stepped price 363.0 the levels use.
        assertEquals(367.2f, day.getPrices()[0], 0.001f);
        assertEquals(363.0f, day.getPrices()[day.getPrices().length - 1], 0.001f);
    }

    @Test
    public void hkDealsCarryThePreviousCloseTheirPricesAreColouredAgainst() throws Exception {
        // 腾讯控股 closed at 368.4 (stocks.tsv)
        DealDetailsBean deals = await(new PanKouHkModuleImpl().getIncrementalDetailsData("00700", "HK", false));
        // 368.4 matches the close the levels bean reported, so deal prices are coloured against
        // the same base.
        assertEquals(368.4, deals.getYesterdayPrice(), 0.001);
    }

    @Test
    public void aWarningSetOnAStockIsKeptForItsUserAndListed() throws Exception {
        // The service takes the application context; its request data is handed over through
        // setDetailParam.
        EarlyWarnServiceImpl warnings = new EarlyWarnServiceImpl(RuntimeEnvironment.getApplication());
        EarlyWarnParam set = new EarlyWarnParam();
        set.setUserID("user23");
        set.setStockMarket("SH");
        set.setStockCode("600000");
        // Two warnings separated by "|", each of three colon-separated parts.
        set.setWarnInfo("1:8.5:3|2:7.1:3");
        warnings.setDetailParam(set);
        // registerWarn is passed as the callback request; success without a payload returns "ok".
        callBack(warnings::registerWarn);
        EarlyWarnParam list = new EarlyWarnParam();
        list.setUserID("user23");
        warnings.setDetailParam(list);
        // Listing uses a new param holding only the user id.
        List<EarlyWarnBeans> mine = (List<EarlyWarnBeans>) callBack(warnings::queryAllWarn);
        // One row for the one stock, named from the market data rather than from the request.
        assertEquals(1, mine.size());
        assertEquals("浦发银行", mine.get(0).getName());
        // The listed order differs from the registered one: 8.5 comes back at index 1 and 7.1 at
        // index 0.
        assertEquals("8.5 7.1", mine.get(0).getEarlyWarnBeanList().get(1).getWarnValue() + " " + mine.get(0).getEarlyWarnBeanList().get(0).getWarnValue());
        // The user is changed on the object already handed to setDetailParam; no second call is
        // made before the next query.
        list.setUserID("another23");
        // Another user sees none of user23's warnings.
        assertTrue(((List<EarlyWarnBeans>) callBack(warnings::queryAllWarn)).isEmpty());
    }

    @Test
    public void aWarningsRowLeftAfterADeleteShowsOnlyItsOwnWarnings() throws Exception {
        // Stores user55 under push_userId, the same id the warnings below are registered for,
        // before the manager screen opens.
        com.android.thinkive.framework.db.ThinkiveDatabase.getInstance(RuntimeEnvironment.getApplication()).insertMapData("push_userId", "user55");
        EarlyWarnServiceImpl warnings = new EarlyWarnServiceImpl(RuntimeEnvironment.getApplication());
        // Two stocks with two warnings each: each row's four columns have two filled and two
        // empty.
        String[][] set = {{"600000", "1:8.5:3|2:7.1:3"}, {"600519", "3:5:3|4:5:3"}};
        for (String[] stock : set) {
            EarlyWarnParam param = new EarlyWarnParam();
            param.setUserID("user55");
            param.setStockMarket("SH");
            param.setStockCode(stock[0]);
            param.setWarnInfo(stock[1]);
            warnings.setDetailParam(param);
            callBack(warnings::registerWarn);
        }
        // 预警管理 lists both stocks; the first row is ticked and deleted
        EarlyManagerActivity manager = Robolectric.buildActivity(EarlyManagerActivity.class).setup().get();
        ListView list = manager.findViewById(R.id.activity_earlymanager_layout_list);
        // Waits up to 40 rounds until both stocks' rows are drawn.
        for (int i = 0; i < 40 && list.getChildCount() < 2; i++) {
            idle(1);
        }
        // Ticks the first row's checkbox, then deletes and confirms in the dialog the delete
        // opens.
        list.getChildAt(0).findViewById(R.id.activity_earlymanager_item_checkbox).performClick();
        manager.findViewById(R.id.activity_earlymanager_layout_del).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.theme_circle_optional_dialog_confirm).performClick();
        // Waits until the deleted row has gone.
        for (int i = 0; i < 40 && list.getChildCount() > 1; i++) {
            idle(1);
        }
        // the stock left has two warnings of its own: the other two columns read "--"
        List<String> row = new ArrayList<>();
        // Reads the four columns of the row that is left, in the order up price, down price, up
        // change, down change.
        for (int id : new int[]{R.id.activity_earlymanager_item_upprice, R.id.activity_earlymanager_item_downprice,
                R.id.activity_earlymanager_item_upchange, R.id.activity_earlymanager_item_downchange}) {
            row.add(((TextView) list.getChildAt(0).findViewById(id)).getText().toString());
        }
        // Exactly two "--" shows the row kept only its own pair of warnings; the row's text is the
        // failure message.
        assertEquals(row.toString(), 2, java.util.Collections.frequency(row, "--"));
    }

    @Test
    public void aSmartWatchStrategyIsListedWithItsStockQuote() throws Exception {
        SmartWatchModuleImpl watch = new SmartWatchModuleImpl();
        // The strategy is a plain map; stockCode joins market and code with a colon.
        java.util.Map<String, Object> strategy = new java.util.HashMap<>();
        strategy.put("clientId", "client23");
        strategy.put("stockCode", "SH:600000");
        strategy.put("warnType", "0");
        strategy.put("strategyType", "0");
        strategy.put("warnInfo", "3:7.20:1");
        // The registration is awaited so the query below runs after it.
        await(watch.registerSmartWatch(strategy));
        java.util.Map<String, Object> query = new java.util.HashMap<>();
        query.put("clientId", "client23");
        query.put("status", "0");
        query.put("warnType", "0");
        // The query keys are client, status and warn type.
        List<SmartWatchListItemBean> watching = await(watch.querySmartWatch(query));
        assertEquals(1, watching.size());
        // The description is built from warnInfo's "3:7.20:1", and keeps the two decimals given.
        assertEquals("股价达到 7.20", watching.get(0).getStrategyDes());
        // The name comes from the market data for SH:600000.
        assertEquals("浦发银行", watching.get(0).getName());
    }

    @Test
    public void bsPointRightsAndLevelTwoFollowThePhone() throws Exception {
        // Marks the phone as logged in; the phone saved next is used for the rights lookup.
        StorageManager.getInstance().encrySaveToDisk("login_phone_login_status", "1");
        TransactionJumpHelper.getInstance().getExternalCall().saveLoginPhone("13800000001");
        // quote_rights.tsv: 筹码分布 (HQ0001) is granted to this phone, 神奇K图 (HQ0003) is not
        assertEquals(BSPermissionsHelper.State.HAVE, await(BSPermissionsHelper.getPermissionsState(false, BSChartRequestHelper.REALTIME_CHIP_TYPE)));
        assertEquals(BSPermissionsHelper.State.NO, await(BSPermissionsHelper.getPermissionsState(false, BSChartRequestHelper.SNKT_TYPE)));
        // Opens the level-2 right with "30" and "1"; the answer is the reply text.
        Object opened = callBack(callBack -> HQLevel2Helper.setUserHSPermissions(RuntimeEnvironment.getApplication(), "30", "1", callBack));
        // error_no "0" in the reply marks success.
        assertTrue(String.valueOf(opened).contains("\"error_no\":\"0\""));
    }

    @Test
    public void levelTwoOpensForTheAskedDaysAndType() throws Exception {
        StorageManager.getInstance().encrySaveToDisk("login_phone_login_status", "1");
        // quote_rights.tsv gives this phone no level-2 right yet
        TransactionJumpHelper.getInstance().getExternalCall().saveLoginPhone("13800000009");
        // Opens the right with "90" and "2" for this phone, then reads it back.
        callBack(callBack -> HQLevel2Helper.setUserHSPermissions(RuntimeEnvironment.getApplication(), "90", "2", callBack));
        // The read-back is a raw request of function 660012 on ZHYW_SOCKET_URL for the same phone.
        com.android.thinkive.framework.compatible.Parameter query = new com.android.thinkive.framework.compatible.Parameter();
        query.addParameter("user_phone", "13800000009");
        query.addParameter("funcNo", "660012");
        query.addParameter("urlName", "ZHYW_SOCKET_URL");
        query.addParameter("C_SYSTEM_ID_TYPE", com.jalvirex.android.aqf.requests.RequestHeadConstant.SYSTEM_CIF);
        // requestString answers through the callback; String.valueOf turns the reply into text to
        // search in.
        String right = String.valueOf(callBack(callBack -> com.jalvirex.android.aqf.requests.RequestHelper.requestString(false,
                com.android.thinkive.framework.network.CacheType.DISK_W, query, callBack)));
        // The expiry must be today plus the 90 days asked, in yyyyMMdd form.
        String end = java.time.LocalDate.now().plusDays(90).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        // The whole reply is the failure message, so a mismatch shows what came back.
        assertTrue(right, right.contains("\"user_expire_time\":\"" + end + "\""));
        // The type asked, "2", must be the one stored.
        assertTrue(right, right.contains("\"user_per_type\":\"2\""));
    }

    @Test
    public void aHkStocksProfileAndFinanceShowFromTheCompanyData() throws Exception {
        // This service takes the InfoParam and the callback in one call.
        StockDetailInfoServiceImpl info = new StockDetailInfoServiceImpl();
        InfoParam profile = new InfoParam();
        profile.setServiceType(StockDetailInfoServiceImpl.GET_PROFILE);
        profile.setStockCode("00700");
        profile.setMarket("HK");
        // Type "102" is the HK stock type these requests pass.
        profile.setStockType("102");
        // The profile answer is a list whose first item is a ProfileBean.
        Object company = ((List<?>) callBack(callBack -> info.getDataList(profile, callBack))).get(0);
        assertEquals("腾讯控股有限公司", ((ProfileBean) company).getCompany_name());
        InfoParam finance = new InfoParam();
        finance.setServiceType(StockDetailInfoServiceImpl.GET_FINANCIAL_AFFAIRS);
        finance.setStockCode("00700");
        finance.setMarket("HK");
        finance.setStockType("102");
        // Finance answers with a Bundle holding one table per key.
        android.os.Bundle tables = (android.os.Bundle) callBack(callBack -> info.getDataList(finance, callBack));
        // The profit table is stored under BUNDLE_HK_KEY_PROFIT as a Serializable.
        FinanceTableCol2Value income = (FinanceTableCol2Value) tables.getSerializable(RequestInfoAnalysisUtils.BUNDLE_HK_KEY_PROFIT);
        // 营业额 in 亿 yuan, then 经营溢利
        assertEquals("6090.15亿 1600.74亿", income.getCol2().get(0) + " " + income.getCol2().get(1));
        // 股东: 9.4 billion shares, 6.3 billion floating among 296000 holders; MIH holds 2.23 billion of them
        finance.setServiceType(StockDetailInfoServiceImpl.GET_SHAREHOLDER);
        // The same param is reused with only the service type changed; the answer is a list of
        // lists.
        List<List<ShareHolderBean>> holders = (List<List<ShareHolderBean>>) callBack(callBack -> info.getDataList(finance, callBack));
        // The first group holds the totals: 9400000000 shares, and per-holder holdings of
        // 6300000000 / 296000 = 21283.78, shown as 21283 with the fraction cut off.
        assertEquals("9400000000 21283", holders.get(0).get(0).getTotalShareCapital() + " " + holders.get(0).get(0).getPerCapitaHoldings());
        // The second group lists holders: 2.23 / 9.40 billion = 23.72%, with the change marked 减持.
        assertEquals("MIH TC Holdings Limited 23.72 减持", holders.get(1).get(0).getNameOfShareholder() + " "
                + holders.get(1).get(0).getProportionOfShareholders() + " " + holders.get(1).get(0).getChange());
        // 分红配送: the latest year first
        finance.setServiceType(StockDetailInfoServiceImpl.GET_FHPS);
        // The first dividend row is the latest year.
        FHPSBean dividend = ((List<FHPSBean>) callBack(callBack -> info.getDataList(finance, callBack))).get(0);
        // Year, plan text and record date are joined in one string, so a failure shows all three.
        assertEquals("2023 每股派息3.40港元 2024-05-17", dividend.getNd() + " " + dividend.getFa() + " " + dividend.getCqr());
    }

    @Test
    public void aSeasonPickedWhileTheProfitTableLoadsLeavesTheTableToCome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinanceDetailFragmentActivity.class)
                .putExtra("tableTitle", "利润表").putExtra("stockName", "浦发银行").putExtra("market", "SH")
                .putExtra("stockCode", "600000").putExtra("stockType", "9");
        // setup runs the screen to resumed, which sends the table request.
        android.app.Activity table = Robolectric.buildActivity(FinanceDetailFragmentActivity.class, intent).setup().get();
        // 年报 is tapped before the answer is in; then the table's row names come
        table.findViewById(R.id.rb_seasonYear).performClick();
        android.widget.ListView names = table.findViewById(R.id.lv_detailTableCol_1);
        // Waits up to 40 rounds for the first column to get rows.
        for (int i = 0; i < 40 && names.getAdapter().getCount() == 0; i++) {
            idle(1);
        }
        // The table must still fill after the early tab switch.
        assertTrue(names.getAdapter().getCount() > 0);
    }

    @Test
    public void dealsAreListedAtTheirTradingMinutes() throws Exception {
        // The paging request for 600000 on SH, with "1", "20" and the flag true.
        DealDetailsBean deals = await(new PanKouHsModuleImpl().getPagingData("600000", "SH", "1", "20", true));
        List<TransactionDetailsBean> rows = deals.getTransactionDetailsBeans();
        // newest first: the close at 15:00 down to the open at 09:30
        assertEquals("15:00", DateUtils.getTimeByMinute(rows.get(0).getMinute()));
        // The last row of this page is the 09:30 open.
        assertEquals("09:30", DateUtils.getTimeByMinute(rows.get(rows.size() - 1).getMinute()));
    }

    @Test
    public void thePlateListsShowThePlatesAndAHkPlatesMembers() throws Exception {
        // 板块涨幅 (行业): 房地产 leads at +1.48%, worth 万科A's 983.09亿
        List<String> plates = listTexts(1002, null, "房地产");
        // In a plate row the change sits two texts after the name.
        assertEquals("1.48%", plates.get(plates.indexOf("房地产") + 2));
        // The value 983.09亿 must show somewhere on the screen.
        assertTrue(plates.toString(), plates.contains("983.09亿"));
        // a HK plate's code stands whole, with no market before it
        List<String> hk = listTexts(2002, null, "电讯");
        // The text right after the plate name is its code, HK0003, with no market prefix.
        assertEquals("HK0003", hk.get(hk.indexOf("电讯") + 1));
        assertTrue(hk.contains("中国移动"));
        // Service 2011 lists the members of plate HK0003; 中国移动's price shows with three decimals
        // as 74.600.
        assertTrue(listTexts(2011, "HK0003", "中国移动").contains("74.600"));
    }

    @Test
    public void aRankingsOrderRatioIsThatOfTheFiveLevels() throws Exception {
        // 浦发银行's five levels: 53200 bid against 69300 asked, so 委比 (field 30) is -16100 / 122500
        List<String> texts = listTexts(1005, null, "浦发银行");
        // In the header, 委比 follows 昨收.
        assertEquals("委比", texts.get(texts.indexOf("昨收") + 1));
        // (53200 − 69300) / (53200 + 69300) = −16100 / 122500 = −0.13143, shown as −13.14%
        // thirteen texts after the name.
        assertEquals("-13.14%", texts.get(texts.indexOf("浦发银行") + 13));
    }

    @Test
    public void thePaceRankingShowsTheChangeSinceTheMinuteBeforeAndThePriceEarningsRatio() throws Exception {
        // 万科A dealt at 8.19 at 14:30 and at 8.24 at 15:00, and its time-share drew 8.238 at 14:59: 涨速 +0.02%, and so
        // its plate 房地产's
        List<String> texts = listTexts(1006, null, "万科A");
        // (8.24 − 8.238) / 8.238 ≈ 0.00024, shown as 0.02% three texts after the name.
        assertEquals("0.02%", texts.get(texts.indexOf("万科A") + 3));
        List<String> plates = listTexts(1002, null, "房地产");
        // 房地产's only member is 万科A, so its pace is the same 0.02%.
        assertEquals("0.02%", plates.get(plates.indexOf("房地产") + 3));
        // 浦发银行 at 7.53 earned 1.22 a share: 市盈(动) 6.17; its market value is 0.31 times its equity (市净率)
        assertEquals("6.17 0.31", texts.get(texts.indexOf("浦发银行") + 15) + " " + texts.get(texts.indexOf("浦发银行") + 16));
    }

    @Test
    public void theNetInflowRankingShowsTheMoneyOfTheMinutes() throws Exception {
        // 万科A's rising minutes took in 3634.18万, its falling ones 1706.51万, of 5340.69万 traded
        List<String> texts = listTexts(1016, null, "万科A");
        // The values are read by their offsets from the stock's name in the row.
        int row = texts.indexOf("万科A");
        // Net inflow 3634.18 − 1706.51 = 1927.67万, then inflow, outflow and the total 5340.69万 in
        // that order.
        assertEquals("1927.67万 3634.18万 1706.51万 5340.69万", texts.get(row + 4) + " " + texts.get(row + 5) + " "
                + texts.get(row + 6) + " " + texts.get(row + 7));
    }

    @Test
    public void aPlateKindsMoreOpensOnItsOwnTab() throws Exception {
        // the 沪深 page's 更多 of 行业板块, 概念板块 and 地域板块 (HSListFragment)
        String[] kinds = {"行业", "概念", "地域"};
        // i runs 1 to 3, giving services 1002, 1003 and 1004 with tab i selected.
        for (int i = 1; i <= 3; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersListShowInfoActivity.class)
                    .putExtra("fragmentPath", ListMoreFragment.class.getName()).putExtra("isShowTitle", false)
                    .putExtra("serviceType", 1001 + i).putExtra("currentIndex", i);
            android.app.Activity list = Robolectric.buildActivity(OthersListShowInfoActivity.class, intent).setup().get();
            // Two rounds let the navigator draw its tabs.
            idle(2);
            com.jalvirex.android.quotation.views.NavigaterView tabs = list.findViewById(R.id.fragment_hq_list_more_layout_navigater_view);
            // The navigator's first child holds the tabs; the one at the current index is read.
            View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getCurrentIndex());
            // The tab's getText is looked up on its own class and opened with setAccessible, since
            // it is called through reflection.
            java.lang.reflect.Method text = tab.getClass().getDeclaredMethod("getText");
            text.setAccessible(true);
            assertEquals(kinds[i - 1], text.invoke(tab));
        }
    }

    @Test
    public void theHsPageListsTheNetInflowRanking() throws Exception {
        // The main screen is built to resumed before moving to the quotes tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        // Page 1 of the main pager, then the list button, which shows the quote pages.
        main.getViewPager().setCurrentItem(1, false);
        idle(3);
        main.findViewById(R.id.hq_optional_list_rb).performClick();
        idle(8);
        // The first fragment of the quote pager is taken from its adapter, and its view is read.
        View page = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.quntation_wrap_pagecontent)).getAdapter()).getItem(0).getView();
        // the 沪深排行 group, below the plates: its tab 资金净流入
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.tk_hq_fragment_quoteList_rv);
        // Scrolling to the last item binds the ranking group at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(3);
        List<String> texts = new ArrayList<>();
        ArrayList<View> tabs = new ArrayList<>();
        // The tab is found by its text in the page, as its id is not used here.
        page.findViewsWithText(tabs, "资金净流入", View.FIND_VIEWS_WITH_TEXT);
        tabs.get(0).performClick();
        // Polls up to 40 rounds, rereading the page each time, until the inflow figure shows.
        for (int i = 0; i < 40 && !texts.contains("1927.67万"); i++) {
            idle(1);
            texts.clear();
            texts(page, texts);
        }
        // 万科A took in 1927.67万 more than it paid out, and leads
        assertEquals("1927.67万", texts.get(texts.indexOf("万科A") + 3));
        // The column label 净流入 is the text right before the stock's name.
        assertEquals("净流入", texts.get(texts.indexOf("万科A") - 1));
    }

    @Test
    public void theHkPagesPinnedHeadShowsTheTitleOfTheRowsBelowIt() throws Exception {
        // Sets the static flag to true before the main screen is built.
        QuotationConfigUtils.OPTIONAL_GUIDE_VIEW_SHOW = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        main.getViewPager().setCurrentItem(1, false);
        idle(3);
        main.findViewById(R.id.hq_optional_list_rb).performClick();
        idle(3);
        ViewPager pages = main.findViewById(R.id.quntation_wrap_pagecontent);
        // Page 2 of the quote pager is the HK page.
        pages.setCurrentItem(2, false);
        android.support.v7.widget.RecyclerView list = null;
        // the whole page (32 rows: the tip, the two grids and the three rankings of six, each with its head), as a
        // shorter one leaves too little to scroll and keeps the first sections at the top
        for (int i = 0; i < 80 && (list == null || list.getAdapter().getItemCount() < 32); i++) {
            idle(1);
            View page = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView();
            list = page == null ? null : page.findViewById(R.id.tk_hq_fragment_quoteList_rv);
        }
        // scrolled into a section (领涨板块 or a ranking below it, as the grids above have loaded), its head stays drawn
        // at the top of the list, with its title
        list.scrollBy(0, 700);
        idle(2);
        // Drawing onto a bitmap canvas runs the list's item decorations, so the pinned header is
        // set up.
        list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(list.getWidth(), list.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // The pinned holder is private to the decoration, so it is read through reflection.
        java.lang.reflect.Field holder = com.jalvirex.android.quotation.views.adapter.util.PinnedHeaderItemDecoration.class.getDeclaredField("mPinnedHolder");
        holder.setAccessible(true);
        Object decoration = null;
        // Picks the PinnedHeaderItemDecoration among the list's decorations; the last match is
        // kept.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof com.jalvirex.android.quotation.views.adapter.util.PinnedHeaderItemDecoration) {
                decoration = list.getItemDecorationAt(i);
            }
        }
        // The holder's itemView is the head drawn at the top.
        View pinned = ((android.support.v7.widget.RecyclerView.ViewHolder) holder.get(decoration)).itemView;
        String title = ((TextView) pinned.findViewById(R.id.module_expand_list_title_title)).getText().toString();
        // Any of the four section titles counts, since which one is pinned depends on how much has
        // loaded above.
        assertTrue(title, java.util.Arrays.asList("领涨板块", "主板涨幅榜", "主板跌幅榜", "主板成交额").contains(title));
    }

    @Test
    public void theHsPagesFeatureEntriesShowTheirIcons() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        main.getViewPager().setCurrentItem(1, false);
        idle(3);
        main.findViewById(R.id.hq_optional_list_rb).performClick();
        // 主力资金, 盘口异动, 新股申购 and 投资日历, once the page has made its grid
        List<View> cells = new ArrayList<>();
        // Polls up to 40 rounds; the page's view can still be null, and then nothing is collected
        // that round.
        for (int i = 0; i < 40 && cells.size() < 4; i++) {
            idle(1);
            View page = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.quntation_wrap_pagecontent)).getAdapter()).getItem(0).getView();
            cells.clear();
            if (page != null) {
                cells(page, cells);
            }
        }
        // Exactly four entries, each with a non-null icon drawable.
        assertEquals(4, cells.size());
        for (View cell : cells) {
            assertTrue(((android.widget.ImageView) cell.findViewById(R.id.tk_hq_quoteList_function_grid_item_icon)).getDrawable() != null);
        }
    }

    /**
     * Depth-first search for the grid item roots; it stops at a match and does not search inside
     * it.
     */
    private static void cells(View view, List<View> out) {
        if (view.getId() == R.id.tk_hq_quoteList_function_grid_item_root) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cells(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void twoStocksAreComparedFromTheContrastSearch() throws Exception {
        android.app.Activity search = Robolectric.buildActivity(
                com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockConstrastSearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.search_edittext)).setText("600519");
        android.widget.ListView rows = search.findViewById(R.id.stockcontrast_listview);
        // Waits up to 40 rounds for the first result row.
        for (int i = 0; i < 40 && rows.getChildCount() == 0; i++) {
            idle(1);
        }
        // Picks the first result, position 0, id 0.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent stock = new Intent(RuntimeEnvironment.getApplication(),
                com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockContrastListActiivity.class)
                .putExtra("stock_market", "SH").putExtra("stock_code", "600000").putExtra("stock_name", "浦发银行").putExtra("stock_type", "9");
        // The list screen opens for 浦发银行 and holds the picked stock beside it.
        android.app.Activity contrast = Robolectric.buildActivity(
                com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockContrastListActiivity.class, stock).setup().get();
        idle(2);
        // the picked stock comes checked; the user checks 浦发银行 beside it
        android.widget.ListView picked = contrast.findViewById(R.id.activity_stockconstrast_listview);
        // Each unchecked row is checked through its check area, leaving rows already checked as
        // they are.
        for (int i = 0; i < picked.getChildCount(); i++) {
            if (!((android.widget.CheckBox) picked.getChildAt(i).findViewById(R.id.stockcontrast_add_checkbox)).isChecked()) {
                picked.getChildAt(i).findViewById(R.id.stockcontrast_add_check_rl).performClick();
            }
        }
        View submit = contrast.findViewById(R.id.activity_stockconstrast_submit_tv);
        // The button counts the checked stocks: (2).
        assertEquals("进行对比(2)", ((TextView) submit).getText().toString());
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The intent the submit started is used to build the result screen.
        Intent next = org.robolectric.Shadows.shadowOf(contrast).getNextStartedActivity();
        android.app.Activity result = Robolectric.buildActivity(
                com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockContrastResultActiivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        // Polls up to 40 rounds until both names appear in the result.
        for (int i = 0; i < 40 && !(texts.contains("浦发银行") && texts.contains("贵州茅台")); i++) {
            idle(1);
            texts.clear();
            texts(result.getWindow().getDecorView(), texts);
        }
        // The whole text list is the failure message.
        assertTrue(texts.toString(), texts.contains("浦发银行") && texts.contains("贵州茅台"));
    }

    @Test
    public void aNeeqStocksLimitsAreItsBoardsThirtyPercentAndItsHeadShowsItsChange() throws Exception {
        // 华新精密 closed at 9.35: the order book takes 12.16 to 6.55 (half up), and so shows its head; dealt
        // today at 9.42, its head reads its change, not 停牌
        BasicStockBean neeq = new BasicStockBean();
        neeq.setName("华新精密");
        neeq.setCode("430047");
        neeq.setMarket("SB");
        // Type 33 and market SB, as the details screen needs them to load this stock.
        neeq.setType(33);
        ArrayList<BasicStockBean> stocks = new ArrayList<>();
        stocks.add(neeq);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailsFragmentsActivity.class)
                .putParcelableArrayListExtra("StockList", stocks).putExtra("StockListIndex", 0);
        StockDetailsFragmentsActivity details = Robolectric.buildActivity(StockDetailsFragmentsActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        // Waits until the text after 涨停 holds a decimal point, meaning a real price rather than a
        // placeholder.
        for (int i = 0; i < 40 && (texts.indexOf("涨停") < 0 || !texts.get(texts.indexOf("涨停") + 1).contains(".")); i++) {
            idle(1);
            texts.clear();
            texts(details.getWindow().getDecorView(), texts);
        }
        // 9.35 × 1.3 = 12.155 rounds half up to 12.16, and 9.35 × 0.7 = 6.545 rounds to 6.55.
        assertEquals("12.16 6.55", texts.get(texts.indexOf("涨停") + 1) + " " + texts.get(texts.indexOf("跌停") + 1));
        TextView up = details.findViewById(R.id.fragment_pankou_head_layout_up);
        TextView percent = details.findViewById(R.id.fragment_pankou_head_layout_uppercent);
        // Waits until the percent reads 停牌 or holds a digit from 1 to 9 before a %, so that 0.00%
        // or an empty head keeps the loop going.
        for (int i = 0; i < 40 && !percent.getText().toString().matches(".*(停牌|[1-9].*%)"); i++) {
            idle(1);
        }
        // 9.42 − 9.35 = 0.07, and 0.07 / 9.35 ≈ 0.75%, both shown with a plus sign.
        assertEquals("+0.07 +0.75%", up.getText() + " " + percent.getText());
        // The change view must be visible, not hidden as for a suspended stock.
        assertEquals(View.VISIBLE, up.getVisibility());
    }

    /** the texts of a list screen of the given service type (and plate), once `expected` shows */
    private static List<String> listTexts(int serviceType, String plateCode, String expected) throws InterruptedException {
        // A null plate code is put as an extra all the same, for the lists that do not need one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersListShowInfoActivity.class)
                .putExtra("fragmentPath", ListMoreFragment.class.getName()).putExtra("isShowTitle", false)
                .putExtra("plate_code", plateCode).putExtra("serviceType", serviceType);
        android.app.Activity list = Robolectric.buildActivity(OthersListShowInfoActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        // Up to 40 rounds, collecting the texts afresh each time so that stale rows do not stay.
        for (int i = 0; i < 40 && !texts.contains(expected); i++) {
            idle(1);
            texts.clear();
            texts(list.getWindow().getDecorView(), texts);
        }
        // Fails with the whole text list if expected never showed.
        assertTrue(texts.toString(), texts.contains(expected));
        return texts;
    }

    @Test
    public void anIndexHeadCountsItsRisingAndFallingMembers() throws Exception {
        List<String> texts = new ArrayList<>();
        // 上证指数's members of quote_index_members.tsv: 浦发银行 and 贵州茅台 rose, 中国平安 and 中芯国际 fell
        BasicStockBean index = new BasicStockBean();
        index.setName("上证指数");
        index.setCode("000001");
        index.setMarket("SH");
        // Type 15 with 000001 on SH opens the index's details.
        index.setType(15);
        ArrayList<BasicStockBean> stocks = new ArrayList<>();
        stocks.add(index);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailsFragmentsActivity.class)
                .putParcelableArrayListExtra("StockList", stocks).putExtra("StockListIndex", 0);
        StockDetailsFragmentsActivity details = Robolectric.buildActivity(StockDetailsFragmentsActivity.class, intent).setup().get();
        // Waits until the count after 上涨 is no longer "0", meaning the members have been counted.
        for (int i = 0; i < 40 && (texts.indexOf("上涨") < 0 || "0".equals(texts.get(texts.indexOf("上涨") + 1))); i++) {
            idle(1);
            texts.clear();
            texts(details.getWindow().getDecorView(), texts);
        }
        // Two members rose and two fell.
        assertEquals("2 2", texts.get(texts.indexOf("上涨") + 1) + " " + texts.get(texts.indexOf("下跌") + 1));
    }

    @Test
    public void aPlatesChartsFollowTheAverageOfItsMembers() throws Exception {
        // 银行 is 浦发银行 (+0.13%) and 平安银行 (-1.26%): 1000 at yesterday's close, 994.39 now
        KLineBean days = (KLineBean) await(new StockBkChartModuleImpl().getKLineData("0475", "BK", "1", "100", "0"));
        List<CandleLine.CandleLineBean> candles = days.getCandleLineDataList();
        // The second-to-last line is yesterday, rebased to 1000.
        assertEquals(1000f, candles.get(candles.size() - 2).getClosePrice(), 0.01f);
        // Today is about the members' mean change off 1000: (0.13 − 1.26) / 2 ≈ −0.56% gives
        // 994.39, from the unrounded rates.
        assertEquals(994.39f, candles.get(candles.size() - 1).getClosePrice(), 0.01f);
        // its 五日 as a stock's: the five-day chart's 305 points, 4-7 June from the members' bars, then today to 994.39
        TimeSharingBean five = (TimeSharingBean) await(new StockBkChartModuleImpl().getTimeShareData(1, "BK", "0475", "5"));
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        // Five days of 61 points, as for a stock: 305.
        assertEquals(305, five.getPrices().length);
        assertEquals("20240604 " + today, five.getDays().get(0) + " " + five.getDays().get(304));
        // The last point matches today's day line, 994.39.
        assertEquals(994.39f, five.getPrices()[304], 0.01f);
    }

    @Test
    public void bsPointsAndTheInformationScoreComeFromTheStocksData() throws Exception {
        // The reply's getT is JSON text whose first object carries the pressure and support lines.
        ResponseBean<?> lines = await(BSChartRequestHelper.requestData(BSChartRequestHelper.PRESSURE_LINE_TYPE, "SH", "600000", false));
        org.json.JSONObject line = new org.json.JSONArray(String.valueOf(lines.getT())).getJSONObject(0);
        // the highest high (8.00, one day near it) and the lowest low (7.46, two days) of the days before today
        assertEquals("8.0 20 7.46 40", line.getDouble("press_price") + " " + line.getInt("press_score") + " "
                + line.getDouble("support_price") + " " + line.getInt("support_score"));
        // 筹码分布: the days' shares by price, a band a cent from the highest high (8.00) down; 7.53 is above a fifth of them
        ResponseBean<?> chipReply = await(BSChartRequestHelper.requestData(BSChartRequestHelper.REALTIME_CHIP_TYPE, "SH", "600000", false));
        org.json.JSONObject chips = new org.json.JSONArray(String.valueOf(chipReply.getT())).getJSONObject(0);
        // Winners and losers add to 100: 1.13 + 98.87.
        assertEquals("7.71 1.13 98.87", chips.getString("avg_all") + " " + chips.getString("win_percent") + " " + chips.getString("loss_percent"));
        // The first band is keyed by the highest high written with two decimals, "8.00".
        assertTrue(new org.json.JSONArray(chips.getString("data")).getJSONObject(0).has("8.00"));
        java.util.Map<String, Object> stock = new java.util.HashMap<>();
        // The stock is named by its code with an .XSHG suffix, the form this score request takes.
        stock.put("sec_ucode", "600000.XSHG");
        // 50, +0.13% today, and a day of 0.17 times the average volume
        assertEquals("42", await(new SmartWatchModuleImpl().queryInfoFraction(stock)));
    }

    @Test
    public void theDayKScreenGivesItsChartThePhonesHeightAndItsIndexPicker() throws Exception {
        BasicStockBean stock = new BasicStockBean();
        stock.setName("浦发银行");
        stock.setCode("600000");
        stock.setMarket("SH");
        stock.setType(9);
        ArrayList<BasicStockBean> list = new ArrayList<>();
        list.add(stock);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailsFragmentsActivity.class)
                .putParcelableArrayListExtra("StockList", list).putExtra("StockListIndex", 0);
        StockDetailsFragmentsActivity details = Robolectric.buildActivity(StockDetailsFragmentsActivity.class, intent).setup().get();
        // Ten rounds let the details screen load before the day-K tab is clicked.
        idle(10);
        details.findViewById(R.id.fragment_chart_radio_dayk).performClick();
        idle(10);
        View chart = details.findViewById(R.id.fragment_dayk_chartview);
        float density = details.getResources().getDisplayMetrics().density;
        // The chart is 255 dp tall, converted to pixels with the screen density and rounded.
        assertEquals(Math.round(255 * density), chart.getHeight());
        // the zoom and index strips stay closed behind their switch, off the candles
        assertEquals(View.GONE, chart.findViewById(R.id.hq_k_chart_simple_more_layout).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.hq_k_chart_simple_there_index_layout).getVisibility());
        // the sub chart names its index (VOL) on a button that opens the index picker (VOL, KDJ, MACD ...)
        TextView index = ((com.jalvirex.android.view.quotationchartviews.SimpleChartView) chart).getSubViewTv();
        // The button naming the sub chart's index must be on screen.
        assertTrue(index.isShown());
        index.performClick();
        idle(1);
        // The dialog that opens is found as Robolectric's latest dialog.
        TextView title = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.activity_dialog_days_picker_title);
        // Its title reads 指标选择.
        assertEquals("指标选择", title.getText().toString());
    }

    @Test
    public void thePlatesPageShowsChangesAsPercentages() throws Exception {
        // Sets the static flag to true before the main screen is built.
        QuotationConfigUtils.OPTIONAL_GUIDE_VIEW_SHOW = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        main.getViewPager().setCurrentItem(1, false);
        idle(3);
        main.findViewById(R.id.hq_optional_list_rb).performClick();
        idle(8);
        ViewPager pages = main.findViewById(R.id.quntation_wrap_pagecontent);
        // Page 1 of the quote pager is the plates page.
        pages.setCurrentItem(1, false);
        List<String> texts = new ArrayList<>();
        // Polls up to 40 rounds, reading the page's texts until 房地产 shows.
        for (int i = 0; i < 40 && !texts.contains("房地产"); i++) {
            idle(1);
            texts.clear();
            texts(((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView(), texts);
        }
        // 房地产 is 万科A alone: +1.48%, its leading stock the same
        int estate = texts.indexOf("房地产");
        assertTrue(texts.toString(), estate >= 0);
        // The plate's change, then its leading stock and that stock's change, follow the name in
        // that order.
        assertEquals("1.48%", texts.get(estate + 1));
        assertEquals("万科A", texts.get(estate + 2));
        assertEquals("1.48%", texts.get(estate + 3));
    }

    /** the texts shown under a view, the grids' TkAutoTextViews too */
    private static void texts(View view, List<String> out) {
        // TextView is checked first; a TkAutoTextView's text is read only for views that are not
        // TextViews.
        String text = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof TkAutoTextView ? ((TkAutoTextView) view).getText() : "";
        // Only visible views with non-empty text are collected.
        if (view.getVisibility() == View.VISIBLE && text != null && !text.isEmpty()) {
            out.add(text);
        }
        // Hidden groups are skipped whole, so nothing under a GONE or INVISIBLE parent is listed.
        // Children are walked in order, which fixes the offsets the checks read.
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Each round advances the main looper by 300 ms, running what falls due, then sleeps 150 ms so
     * work on other threads can post its answer.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            Thread.sleep(150);
        }
    }

    /** a callback request's answer ("ok" for a success without one) */
    private static Object callBack(java.util.function.Consumer<ICallBack> request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                result.set(o == null ? "ok" : o);
            }

            @Override
            public void failCallBack(String code, String info) {
                // A failure is stored as an AssertionError, which await rethrows.
                result.set(new AssertionError(code + " " + info));
            }
        });
        return await(result);
    }

    /**
     * Sets the param before asking, since getDataList takes only the callback.
     */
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

    /**
     * Takes element 0 of the first emitted list; an empty list throws IndexOutOfBoundsException.
     */
    private static <T> T first(Flowable<ArrayList<T>> flowable) throws InterruptedException {
        return await(flowable).get(0);
    }

    /**
     * onNext and onError both write to result, so either a value or a Throwable ends the wait; a
     * later emission replaces an earlier one.
     */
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
        // Both stored AssertionErrors and Rx errors arrive here as Throwables and are rethrown
        // wrapped in an AssertionError.
        if (result.get() instanceof Throwable) {
            throw new AssertionError(result.get());
        }
        return (T) result.get();
    }
}
