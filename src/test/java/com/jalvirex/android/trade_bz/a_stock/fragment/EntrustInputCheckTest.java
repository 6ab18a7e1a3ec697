/*
 * Calls BuyOrSellFragment.checkEntrustInput directly with the direction (0 buy, 1 sell), stock
 * code, price, quantity and maximum, all as strings. A null result means the input passes, and a
 * string is the reason shown to the user.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The checks the A-share buy and sell page makes before it shows the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustInputCheckTest {

    @Test
    public void aWholeLotWithinTheMaximumMayBeBought() {
        assertNull(BuyOrSellFragment.checkEntrustInput(0, "600000", "10.50", "200", "1000"));
    }

    @Test
    public void badInputIsRefusedWithTheReason() {
        // A four-digit code is refused even though price, quantity and maximum are valid.
        assertEquals("请输入正确的股票代码", BuyOrSellFragment.checkEntrustInput(0, "6000", "10.50", "100", "1000"));
        // A null maximum stands for trade information not yet fetched.
        assertEquals("未取得该证券的交易信息，请稍后再试",
                BuyOrSellFragment.checkEntrustInput(0, "600000", "10.50", "100", null));
        assertEquals("请输入正确的委托价格", BuyOrSellFragment.checkEntrustInput(0, "600000", "0", "100", "1000"));
        // 150 is not a multiple of 100, so a buy of it fails.
        assertEquals("买入数量必须是100的整数倍", BuyOrSellFragment.checkEntrustInput(0, "600000", "10", "150", "1000"));
        assertEquals("委托数量超过最大可买数量", BuyOrSellFragment.checkEntrustInput(0, "600000", "10", "1100", "1000"));
    }

    @Test
    public void anOddLotMayBeSoldUpToTheSellableAmount() {
        // Selling 150 of 150 passes although it is an odd lot; 151 goes one over and fails.
        assertNull(BuyOrSellFragment.checkEntrustInput(1, "600000", "10", "150", "150"));
        assertEquals("委托数量超过最大可卖数量", BuyOrSellFragment.checkEntrustInput(1, "600000", "10", "151", "150"));
    }
}
