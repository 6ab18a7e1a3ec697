/*
 * Checks the convertible-bond put-back presenter's confirm dialog data against a stub view that
 * returns a typed amount of 30 and records calls by method name. The first test submits without
 * any stock lookup. The second logs in, runs two linkage queries against the server and waits for
 * the view calls that mark each reply, then submits and checks the code in the confirm rows.
 */
package com.jalvirex.android.trade_transfer_stock;

import com.jalvirex.android.trade_base.TradeScreens;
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
import static org.junit.Assert.assertTrue;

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
        // TYPE_RESALE selects the put-back business, which sets the dialog's title and the label
        // of its amount row.
        TransferStockPresenter presenter = new TransferStockPresenter(TransferStockContract.TYPE_RESALE);
        presenter.attachView(TradeStart.view(TransferStockContract.IView.class, mCalls, "getEntrustAmount", "30"));

        // Submitting with no linkage query still builds the confirm data from the typed amount
        // alone.
        presenter.submit();

        EntrustConfirmDialog.EntrustConfirmData confirm = (EntrustConfirmDialog.EntrustConfirmData) mCalls.get("showOrderDialog");
        assertEquals("回售确认", confirm.getTitle());
        List<EntrustConfirmDialog.EntrustAttribute> rows = confirm.getAttributes();
        // The amount is the third row, index 2; row 1 holds the stock code, as the next test
        // checks.
        assertEquals("回售数量", rows.get(2).getKey());
        assertEquals("30", rows.get(2).getValue());
    }

    /** a second pick whose linkage the server refuses is confirmed with its own code, not the first pick's */
    @Test
    public void aPickWithoutLinkageIsConfirmedWithItsOwnCode() {
        // This test sends real queries, so it needs a logged-in account, unlike the first test.
        TradeScreens.loggedIn("10000001", "111111");
        TransferStockPresenter presenter = new TransferStockPresenter(TransferStockContract.TYPE_RESALE);
        presenter.attachView(TradeStart.view(TransferStockContract.IView.class, mCalls, "getEntrustAmount", "30"));

        presenter.queryStockLinkage("600000", "2", "浦发银行");
        // Waits until the first linkage reply has set the maximum amount, so the first pick is
        // fully loaded before the second query starts.
        assertTrue(TradeScreens.until(() -> mCalls.containsKey("setMaxEntrustAmount")));
        presenter.queryStockLinkage("113001", "2", "中行转债");
        // A toast is the only sign awaited for the refused second query; no maximum amount is
        // expected from it.
        assertTrue(TradeScreens.until(() -> mCalls.containsKey("showToast")));
        presenter.submit();

        EntrustConfirmDialog.EntrustConfirmData confirm = (EntrustConfirmDialog.EntrustConfirmData) mCalls.get("showOrderDialog");
        // Row 1 must show 113001. If the code came from the last successful linkage reply instead
        // of the last query, it would still show 600000.
        assertEquals("113001", confirm.getAttributes().get(1).getValue());
    }
}
