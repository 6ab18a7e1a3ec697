package com.jalvirex.android.trade_transfer_stock;

import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_transfer_stock.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_transfer_stock.module.transferstock.child.TransferStockContract;
import com.jalvirex.android.trade_transfer_stock.module.transferstock.child.TransferStockPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Convertible bond put-back (回售): the confirm dialog names the business and the amount typed.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferStockTest {

    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void aPutBackIsConfirmedWithItsAmount() {
        TransferStockPresenter presenter = new TransferStockPresenter(TransferStockContract.TYPE_RESALE);
        presenter.attachView(TradeStart.view(TransferStockContract.IView.class, mCalls, "getEntrustAmount", "30"));

        presenter.submit();

        EntrustConfirmDialog.EntrustConfirmData confirm = (EntrustConfirmDialog.EntrustConfirmData) mCalls.get("showOrderDialog");
        assertEquals("回售确认", confirm.getTitle());
        List<EntrustConfirmDialog.EntrustAttribute> rows = confirm.getAttributes();
        assertEquals("回售数量", rows.get(2).getKey());
        assertEquals("30", rows.get(2).getValue());
    }
}
