package com.drateto.core;

import com.drateto.core.network.HttpData;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.parser.HkParticipantParser;
import com.drateto.core.parser.OHLCHistoryParser;
import com.drateto.core.parser.quote.ChartParser;
import com.drateto.core.parser.quote.QuoteParser;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.TickDetailResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Replies built as the quote server sends them, turned into beans by the parsers.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteReplyParseTest {
    private static final String FIELD = "\u0002";

    /** Writes n as the protocol's Base93 digits: '!'..'~' without '-', most significant first. */
    static String base93(long n) {
        if (n < 0) {
            return "-" + base93(-n);
        }
        StringBuilder sb = new StringBuilder();
        do {
            int d = (int) (n % 93);
            sb.insert(0, (char) (d < 12 ? '!' + d : '!' + d + 1));
            n /= 93;
        } while (n > 0);
        return sb.toString();
    }

    @Before
    public void setUp() throws Exception {
        MarketInfo.init("{\"sh\":{\"power\":\"3\",\"float\":\"2\",\"unit\":\"100\"}}");
    }

    @Test
    public void aSnapshotRecordBecomesAQuoteWithPricesChangeAndFlag() {
        // positions of AddValueParser.fieldKeys: 0 status, 1 code, 2 name, 3 time, 4 pinyin,
        // 5 market, 6 subtype, 7 last, 8 high, 9 low, 10 open, 11 previous close, 12, 13 volume
        String[] fields = {"0", "600000.sh", "浦发银行", base93(20240102093005L), "PFYH", "sh", "1001",
                base93(10250), base93(10300), base93(9900), base93(10000), base93(10000), "", base93(123400)};
        QuoteResponse response = CatequoteParser.parseQuoteResponse(new int[]{-1}, new int[]{-2},
                String.join(FIELD, fields), "v3");

        QuoteItem item = response.quoteItems.get(0);
        assertEquals("600000.sh", item.id);
        assertEquals("20240102093005", item.datetime);
        assertEquals("10.25", item.lastPrice);
        assertEquals("10.00", item.preClosePrice);
        assertEquals("+0.25", item.change);
        assertEquals("2.50", item.changeRate);
        assertEquals("+", item.upDownFlag);
        assertEquals("4.00", item.amplitudeRate);
        assertEquals("1234.00", item.volume);
    }

    @Test
    public void aFallingQuoteAtTheLimitAndAQuoteWithoutTradesGetTheirFlags() {
        String[] falling = {"0", "600001.sh", "A", "", "", "sh", "1001", base93(9000), "", "", "", base93(10000),
                "", "", "", "", "", base93(9000)};
        String[] idle = {"0", "600002.sh", "B", "", "", "sh", "1001", base93(0), "", "", "", base93(10000)};
        QuoteResponse response = CatequoteParser.parseQuoteResponse(new int[]{-1}, new int[]{-2},
                String.join(FIELD, falling) + "\u0003" + String.join(FIELD, idle), "v3");

        assertEquals("-1.00", response.quoteItems.get(0).change);
        assertEquals("/", response.quoteItems.get(0).upDownFlag);
        assertEquals("!", response.quoteItems.get(1).upDownFlag);
        assertNull(response.quoteItems.get(1).change);
    }

    @Test
    public void anExchangeTimeShareIncrementIsAppendedToTheCachedDayAndANewDayStartsOver() {
        HttpData first = new HttpData();
        first.stockid = "USDCNH.fe";
        // 2024-01-02 09:30 and 09:31 GMT+8 as epoch seconds
        first.data = "{\"RespData\":[{\"ShiJian\":\"1704159000\",\"ZuiXinJia\":\"7.1\",\"XiaoShuWei\":\"4\"},"
                + "{\"ShiJian\":\"1704159060\",\"ZuiXinJia\":\"7.2\",\"XiaoShuWei\":\"4\"}]}";
        ChartParser parser = new ChartParser();
        assertEquals(2, parser.parseChart(first, "ChartTypeOneDay").historyItems.size());

        HttpData next = new HttpData();
        next.stockid = "USDCNH.fe";
        next.data = "{\"RespData\":[{\"ShiJian\":\"1704159060\",\"ZuiXinJia\":\"7.3\",\"XiaoShuWei\":\"4\"},"
                + "{\"ShiJian\":\"1704159120\",\"ZuiXinJia\":\"7.4\",\"XiaoShuWei\":\"4\"}]}";
        ChartResponse merged = parser.parseChart(next, "ChartTypeOneDay");
        assertEquals(3, merged.historyItems.size());
        assertEquals("202401020931", merged.historyItems.get(1).datetime);
        assertEquals("7.3000", merged.historyItems.get(1).closePrice);

        HttpData nextDay = new HttpData();
        nextDay.stockid = "USDCNH.fe";
        nextDay.data = "{\"RespData\":[{\"ShiJian\":\"1704245400\",\"ZuiXinJia\":\"7.5\",\"XiaoShuWei\":\"4\"}]}";
        assertNull(parser.parseChart(nextDay, "ChartTypeOneDay"));
        assertEquals(1, parser.parseChart(nextDay, "ChartTypeOneDay").historyItems.size());
    }

    @Test
    public void aTradeDetailWithASingleDisclosedTradeKeepsIt() {
        String trade = String.join(FIELD, "0", base93(93000), base93(100), base93(10250));
        String disclosed = String.join(FIELD, "B", base93(93001), base93(200), base93(10260));
        TickDetailResponse response = CatequoteParser.parseTickDetail(trade + "\u0004" + disclosed, "sh", "1001");

        assertEquals(1, response.datas.get(0).getDataItem().size());
        assertEquals("10.26", response.datas.get(0).getDataItem().get(0).getPrice());
    }

    @Test
    public void freshMinutesThatStartBeforeTheCachedOnesReplaceThem() {
        CopyOnWriteArrayList<OHLCItem> merged = com.drateto.core.parser.ChartParser.mergeHistoryItems(
                minutes("202401020931", "202401020932"), minutes("202401020930", "202401020931"));

        assertEquals(2, merged.size());
        assertEquals("202401020930", merged.get(0).datetime);
    }

    private static CopyOnWriteArrayList<OHLCItem> minutes(String... times) {
        CopyOnWriteArrayList<OHLCItem> items = new CopyOnWriteArrayList<>();
        for (String time : times) {
            OHLCItem item = new OHLCItem();
            item.datetime = time;
            items.add(item);
        }
        return items;
    }

    @Test
    public void aBrokerSeatWithOneIdKeepsItsName() {
        assertEquals("高盛", HkParticipantParser.parseHkParticipants("1234" + FIELD + "高盛").HkParticipantItems.get("1234"));
    }

    @Test
    public void aKlineReplyWithoutRowsGivesAnEmptyList() {
        assertEquals(0, OHLCHistoryParser.parseKlines("{\"code\":\"1\"}", "sh", "1001").historyItems.size());
    }

    @Test
    public void anExchangeQuoteWhoseSecondBuyLevelComesFirstKeepsBothLevels() {
        QuoteResponse response = new QuoteParser().parseQuoteResponse("{\"RespData\":[{\"Obj\":\"USDCNH\","
                + "\"XiaoShuWei\":\"4\",\"WeiTuoMaiRuJia2\":\"7.1\",\"WeiTuoMaiRuJia1\":\"7.2\"}]}", "fe");
        assertEquals(Arrays.asList("7.2000", "7.1000"), response.quoteItems.get(0).buyPrices);
    }
}
