/*
 * Feeds hand-written answers straight into Request301503.onResponseJson, with no network, and
 * checks which of its two IRequestAction callbacks fires and what bundle it carries. Each test
 * builds a fresh request whose callbacks store their bundle in mSuccess or mFailure. The test then
 * reads the fields of that bundle back. TradeStart.start() runs before each test, ahead of any
 * request being built.
 */
package com.jalvirex.android.trade_bz.request;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The position query (301503) as the position page reads it: the rows of the data set dsName
 * names become a list, and an error answer reaches the page as its error text.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionQueryTest {

    /**
     * Set only by the success callback, so it stays null when the answer went to onFailed; the
     * error test asserts exactly that.
     */
    private Bundle mSuccess;
    private Bundle mFailure;

    @Before
    public void setUp() {
        TradeStart.start();
    }

    /**
     * Each call makes a new request with an empty parameter map, and its callbacks write into this
     * test instance's fields, so a test sees only the bundles its own answer produced.
     */
    private Request301503 request() {
        return new Request301503(new HashMap<String, String>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                mSuccess = bundle;
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFailure = bundle;
            }
        });
    }

    @Test
    public void theRowsBecomeThePositionList() throws Exception {
        // error_no "0" with dsName naming "results" selects that array as the rows: two rows in,
        // two beans out, in the same order.
        request().onResponseJson(new JSONObject("{\"error_no\":\"0\",\"dsName\":[\"results\"],\"results\":["
                + "{\"stock_code\":\"600000\",\"stock_name\":\"浦发银行\",\"enable_amount\":\"300\",\"market_value\":\"3150.00\"},"
                + "{\"stock_code\":\"000001\",\"stock_name\":\"平安银行\",\"enable_amount\":\"100\",\"market_value\":\"1200.00\"}]}"));

        assertNull(mFailure);
        // The list is read under the request's own BUNDLE_KEY_RESULT constant, so a renamed key
        // fails here as well as on the page.
        ArrayList<MyStoreStockBean> list = mSuccess.getParcelableArrayList(Request301503.BUNDLE_KEY_RESULT);
        assertEquals(2, list.size());
        assertEquals("浦发银行", list.get(0).getStock_name());
        assertEquals("300", list.get(0).getEnable_amount());
        assertEquals("000001", list.get(1).getStock_code());
    }

    @Test
    public void anErrorAnswerCarriesItsText() throws Exception {
        // A nonzero error_no with no data set goes to onFailed, and the failure bundle keeps
        // error_info and error_no as the strings the answer carried.
        request().onResponseJson(new JSONObject("{\"error_no\":\"-1\",\"error_info\":\"系统忙\"}"));

        assertNull(mSuccess);
        assertNotNull(mFailure);
        assertEquals("系统忙", mFailure.getString("error_info"));
        assertEquals("-1", mFailure.getString("error_no"));
    }
}
