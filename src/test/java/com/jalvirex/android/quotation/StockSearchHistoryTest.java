/*
 * Checks the stock search module's history and type filter, each test first calling
 * QuotationStart.start(). One test loads a page of results, picks entries by index and expects
 * each picked stock to be in the history once. The other test filters a result list by type
 * strings and expects every result of a listed type to be dropped.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.quotation.taskdetails.activitys.search.module.StockCodeSearchModuleImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * 股票搜索：点选的结果存进搜索历史（同一只只留一条），按类型过滤结果
 */
@RunWith(RobolectricTestRunner.class)
public class StockSearchHistoryTest {

    /**
     * Builds a search result bean from its market, code, name and numeric type; the type is what
     * the filter test matches against the string "15".
     */
    private static OptionalBean stock(String market, String code, String name, int type) {
        OptionalBean bean = new OptionalBean();
        bean.setMarket(market);
        bean.setCode(code);
        bean.setName(name);
        bean.setType(type);
        return bean;
    }

    @Test
    public void pickedResultsBecomeHistoryOnceEach() {
        QuotationStart.start();
        StockCodeSearchModuleImpl search = new StockCodeSearchModuleImpl();
        // The history is cleared first so that entries from an earlier test or run cannot change
        // the expected count of 2.
        search.clearHistoryAll();
        ArrayList<OptionalBean> results = new ArrayList<>();
        results.add(stock("SH", "600000", "浦发银行", 9));
        results.add(stock("SZ", "000001", "平安银行", 2));
        search.pageAddSearchList(results);
        // insertHistory takes an index into the page given to pageAddSearchList: 1 is 000001 and 0
        // is 600000. Picking index 1 twice must still leave one entry, so three picks give a count
        // of 2.
        search.insertHistory(1);
        search.insertHistory(1);
        search.insertHistory(0);

        assertEquals(2, search.getHistoryListCount());
        // The codes are collected and checked with contains, so the test does not depend on the
        // order the history comes back in.
        ArrayList<String> codes = new ArrayList<>();
        for (OptionalBean bean : search.getHistoryList()) {
            codes.add(bean.getCode());
        }
        assertEquals(2, codes.size());
        assertEquals(true, codes.contains("000001") && codes.contains("600000"));
    }

    @Test
    public void filterDropsEveryResultOfAFilteredType() {
        QuotationStart.start();
        ArrayList<OptionalBean> results = new ArrayList<>();
        results.add(stock("SH", "000001", "上证指数", 15));
        results.add(stock("SH", "600000", "浦发银行", 9));
        results.add(stock("SH", "000300", "沪深300", 15));
        // Two of the three results have type 15, so filtering by {"15"} must leave only 600000
        // (type 9). This shows that every match is dropped, not just the first.
        ArrayList<OptionalBean> left = new StockCodeSearchModuleImpl().filter(results, new String[]{"15"});
        assertEquals(1, left.size());
        assertEquals("600000", left.get(0).getCode());
    }
}
