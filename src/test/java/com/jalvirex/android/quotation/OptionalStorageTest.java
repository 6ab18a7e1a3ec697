/*
 * Checks the local own-stock store through the OptionalModuleImpl singleton on the store that
 * QuotationStart brings up. A stock added to one group is found there by isAddedOptional and by a
 * group query, but not under another group, and it is gone after deleteOptional. A server sync
 * that writes one group must leave the stocks of other groups in place. Adds and deletes are
 * waited on with blockingFirst, so each check reads the state after the write.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * 自选股的本地存储：加入后能按分组查到，删除后查不到；同一只股票在另一个分组里不算已加入
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalStorageTest {

    @Test
    public void addedStockIsStoredInItsGroupAndRemovedAgain() {
        QuotationStart.start();
        OptionalModuleImpl module = OptionalModuleImpl.getInstance();

        // An error code of "0" is the success answer for both the add and the delete.
        assertEquals("0", module.addOptional(OptionalType.ALL, "SH", "600000", "浦发银行", "9", "我的自选", false)
                .blockingFirst().getErrorCode());
        assertTrue(module.isAddedOptional("SH", "600000", "我的自选"));
        // The same market and code under another group counts as not added.
        assertFalse(module.isAddedOptional("SH", "600000", "银行股"));
        List<OptionalBean> stored = module.optionalDbQuery(OptionalType.ALL, "我的自选").blockingFirst();
        boolean found = false;
        // Any stored row with the right code and name sets found; the other rows leave it as it
        // was.
        for (OptionalBean bean : stored) {
            found |= "600000".equals(bean.getCode()) && "浦发银行".equals(bean.getName());
        }
        assertTrue(found);

        assertEquals("0", module.deleteOptional(OptionalType.ALL, "SH", "600000", "9", "我的自选", false)
                .blockingFirst().getErrorCode());
        assertFalse(module.isAddedOptional("SH", "600000", "我的自选"));
    }

    @Test
    public void serverSyncOfOneGroupKeepsTheStocksOfTheOthers() {
        QuotationStart.start();
        OptionalModuleImpl module = OptionalModuleImpl.getInstance();
        // A stock in another group is stored first, so the sync below must not remove it.
        module.addOptional(OptionalType.ALL, "SZ", "000001", "平安银行", "9", "银行股", false).blockingFirst();
        OptionalBean synced = new OptionalBean();
        // The synced bean carries market and code as one "SH:600000" string.
        synced.setMarketCodeName("SH:600000");
        synced.setName("浦发银行");

        // The sync writes table "t_optional" for group 我的自选 only; the stock in 银行股 must survive
        // it.
        assertTrue(module.optionalDbInsertByServer("t_optional", Collections.singletonList(synced), "我的自选")
                .blockingFirst());
        assertTrue(module.isAddedOptional("SH", "600000", "我的自选"));
        assertTrue(module.isAddedOptional("SZ", "000001", "银行股"));
    }
}
