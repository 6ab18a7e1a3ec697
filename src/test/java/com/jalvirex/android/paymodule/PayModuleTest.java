package com.jalvirex.android.paymodule;

import android.app.Activity;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.ICallBack;
import com.jalvirex.android.paymodule.plugins.Message60355;
import com.jalvirex.android.trade_base.TradeStart;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * The pay module's Alipay handler (message 60355): H5 gets an immediate hand-off answer, then the
 * payment's answer, which here is never "paid" because the payment service is not reachable.
 */
@RunWith(RobolectricTestRunner.class)
public class PayModuleTest {

    private final Object[] mAnswer = new Object[1];

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void anAlipayRequestIsAnsweredAsNotPaid() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AppMessage message = new AppMessage(60355, new JSONObject().put("orderStr", "app_id=1&biz_content={}&sign=x"));
        message.setCallBack(new ICallBack() {
            @Override
            public void callback(Object msg) {
                mAnswer[0] = msg;
            }
        });

        String handedOff = new Message60355(page).handlerMessage(page, message);
        assertEquals(1, new JSONObject(handedOff).getInt("error_no"));

        // the payment runs on its own thread and answers through the main looper
        for (int i = 0; i < 50 && mAnswer[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals("2", new JSONObject((String) mAnswer[0]).getString("payFlag"));
    }
}
