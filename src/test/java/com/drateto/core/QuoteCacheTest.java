/*
 * Before each test, gives Network the Robolectric application as its context. The first test
 * writes to a named DiskLruStringCache, removes one key, and opens a second instance on the same
 * name to see what was kept. The second test saves one stock record through HkCodesRepository and
 * searches the company table for it by code prefix and by pinyin.
 */
package com.drateto.core;

import com.drateto.core.disklrucache.DiskLruStringCache;
import com.drateto.core.model.HkCodesRepository;
import com.drateto.core.network.Network;
import com.drateto.core.sqlite.CompanyTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Quote data kept on disk (the string cache) and in sqlite (the code table that search reads).
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteCacheTest {

    @Before
    public void setUp() {
        Network.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theDiskCacheKeepsStringsAcrossInstancesAndForgetsRemovedKeys() {
        DiskLruStringCache cache = new DiskLruStringCache(RuntimeEnvironment.getApplication(), "QuoteCache");
        cache.putString("600000.sh/dayk", "{\"list\":[1,2,3]}");
        cache.putString("000001.sz/dayk", "{}");
        // Removed before reopening, so the new instance must see neither the value nor the key.
        cache.reMoveKey("000001.sz/dayk");

        // A separate instance with the same name reads the stored data, which shows that the
        // strings outlive the first object.
        DiskLruStringCache reopened = new DiskLruStringCache(RuntimeEnvironment.getApplication(), "QuoteCache");
        assertEquals("{\"list\":[1,2,3]}", reopened.getString("600000.sh/dayk"));
        assertNull(reopened.getString("000001.sz/dayk"));
        // getKeys lists only the key that was kept, not the removed one.
        assertEquals(Arrays.asList("600000.sh/dayk"), reopened.getKeys());
    }

    @Test
    public void savedCodesAreFoundByCodeAndByFullWidthPinyin() {
        SearchResultItem item = new SearchResultItem();
        item.stockID = "600000.sh";
        item.name = "浦发银行";
        item.pinyin = "PFYH";
        item.market = "sh";
        item.subtype = "1001";
        item.stockType = "sh";
        // Download time per market, keyed by the same market string as the item.
        ConcurrentHashMap<String, String> downloadTime = new ConcurrentHashMap<String, String>();
        downloadTime.put("sh", "20240102");
        HkCodesRepository.getInstance().saveCodes(downloadTime, new ArrayList<SearchResultItem>(Arrays.asList(item)),
                SearchResultItem.class, "sh_20240102");

        // The prefix "6000" matches the code 600000.sh.
        ArrayList<SearchResultItem> byCode = new CompanyTable().searchStocks("6000", 10, null);
        assertEquals("600000.sh", byCode.get(0).getStockID());
        // The query uses full-width lower-case letters, yet it finds the item whose pinyin was
        // saved as ASCII upper-case PFYH.
        ArrayList<SearchResultItem> byPinyin = new CompanyTable().searchStocks("ｐｆｙｈ", 10, null);
        assertTrue(byPinyin.size() == 1 && "浦发银行".equals(byPinyin.get(0).getName()));
    }
}
