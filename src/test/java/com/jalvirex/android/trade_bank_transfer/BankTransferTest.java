/*
 * Starts the trade module with TradeStart.start() before each test. The test then attaches to
 * TransferInPresenter a view built by TradeStart.view, which records calls into mCalls and answers
 * getTranamt with "500". Submitting with no bank card chosen must show the 请选择银行卡 toast and never
 * call showLoading.
 */
package com.jalvirex.android.trade_bank_transfer;

import com.jalvirex.android.trade_bank_transfer.module.transferin.TransferInContract;
import com.jalvirex.android.trade_bank_transfer.module.transferin.TransferInPresenter;
import com.jalvirex.android.trade_base.TradeStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Bank-securities transfer in: nothing is sent until a bank card is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferTest {

    /**
     * Holds the names of the view methods the presenter called, so the test can check that
     * showLoading was not among them.
     */
    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void aTransferInWithoutABankCardIsRefused() {
        TransferInPresenter presenter = new TransferInPresenter();
        presenter.attachView(TradeStart.view(TransferInContract.IView.class, mCalls, "getTranamt", "500"));

        presenter.submitTransfer();

        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        assertFalse(mCalls.containsKey("showLoading"));
    }
}
