/*
 * NetWorkBuilder.create turns an annotated interface into an implementation whose calls go to the
 * factory given by setNetFactory. RecordingFactory keeps the RequestBean and the name of the
 * factory method that was called, and returns an empty Flowable, so nothing is sent. The tests
 * check that the return type picks the factory method: BaseResultBean<T> goes to requestBaseResult
 * with T's class, JSONObject goes to requestJsonObject, and Item goes to request. They also check
 * how the annotations fill the parameters, headers, address and timeout of the request.
 */
package com.jalvirex.android.rxandmvplib.rxnetwork.net;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.INetWorkFactory;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Header;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.MapParam;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * An annotated API interface turned into requests by NetWorkBuilder: the request each method
 * builds and the factory call its return type picks.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkBuilderTest {

    /**
     * This empty class is the element type that the factory records, so the test can compare it
     * with Item.class.
     */
    public static class Item {
    }

    /**
     * Each method returns a different type, so the three methods reach the three different factory
     * calls.
     */
    interface Api {
        /**
         * The funcNo ends up in the request parameters under the key "funcNo".
         */
        @SERVICE(funcNo = "331100")
        Flowable<BaseResultBean<Item>> query(@Param("fund_account") String account,
                                             @ParamMap Map<String, String> extra,
                                             @Header("token") String token);

        /**
         * SOCKET yields a SocketRequestBean with a 5000 timeout. Its urlname HQ_SOCKET replaces
         * the builder's TRADE_URL for this method only.
         */
        @SERVICE(funcNo = "20000", type = SERVICE.NETTYPE.SOCKET, timeout = 5000, urlname = "HQ_SOCKET")
        Flowable<JSONObject> quote(@Param(value = "name", encoded = true) String name);

        /**
         * The single string is split on '&' into key=value pairs, each added as its own parameter.
         */
        @SERVICE(funcNo = "1")
        Flowable<Item> pairs(@MapParam String pairs);
    }

    /** Records what NetWorkBuilder hands to the factory instead of sending it. */
    static class RecordingFactory implements INetWorkFactory {
        /**
         * Holds the last request only; each call overwrites it, so each test reads it right after
         * one API call.
         */
        RequestBean bean;
        String call;
        Class<?> type;

        @Override
        public <T> Flowable<T> request(RequestBean requestBean, Class<T> tclass) {
            bean = requestBean;
            call = "request";
            type = tclass;
            // Returns an empty Flowable so that the API call completes without any network.
            return Flowable.empty();
        }

        @Override
        public Flowable<JSONObject> requestJsonObject(RequestBean requestBean) {
            bean = requestBean;
            call = "json";
            return Flowable.empty();
        }

        @Override
        public <T> Flowable<BaseResultBean<T>> requestBaseResult(RequestBean requestBean, Class<T> tclass) {
            bean = requestBean;
            call = "results";
            type = tclass;
            return Flowable.empty();
        }
    }

    @Test
    public void anHttpMethodSendsItsFunctionNumberParametersAndHeaders() {
        RecordingFactory factory = new RecordingFactory();
        Api api = new NetWorkBuilder().setUrlName("TRADE_URL").setNetFactory(factory).create(Api.class);
        Map<String, String> extra = new HashMap<>();
        extra.put("op_station", "5");
        // A null map value is expected to be left out of the parameters rather than sent.
        extra.put("skipped", null);

        api.query("1001", extra, "t0k");

        assertEquals("results", factory.call);
        assertEquals(Item.class, factory.type);
        assertEquals("TRADE_URL", factory.bean.getUrlName());
        assertEquals("331100", factory.bean.getParam().get("funcNo"));
        assertEquals("1001", factory.bean.getParam().get("fund_account"));
        assertEquals("5", factory.bean.getParam().get("op_station"));
        assertTrue(!factory.bean.getParam().containsKey("skipped"));
        assertEquals("t0k", factory.bean.getHeader().get("token"));
    }

    @Test
    public void aSocketMethodBuildsASocketRequestWithItsOwnAddressAndTimeout() {
        RecordingFactory factory = new RecordingFactory();
        Api api = new NetWorkBuilder().setUrlName("TRADE_URL").setNetFactory(factory).create(Api.class);

        api.quote("平安 银行");

        assertEquals("json", factory.call);
        assertTrue(factory.bean instanceof SocketRequestBean);
        assertEquals(ProtocolType.SOCKET, factory.bean.getProtocolType());
        assertEquals(5000, ((SocketRequestBean) factory.bean).getTimeOut());
        assertEquals("HQ_SOCKET", factory.bean.getUrlName());
        // encoded = true turns the name into its UTF-8 percent encoding, with the space written as
        // '+'.
        assertEquals("%E5%B9%B3%E5%AE%89+%E9%93%B6%E8%A1%8C", factory.bean.getParam().get("name"));
    }

    @Test
    public void mapParamsAreSplitIntoPairsAndAMalformedPairIsRejected() {
        RecordingFactory factory = new RecordingFactory();
        // No url name is set here, because this test checks only the parameters.
        Api api = new NetWorkBuilder().setNetFactory(factory).create(Api.class);

        api.pairs("a=1&b=2");
        assertEquals("request", factory.call);
        assertEquals("1", factory.bean.getParam().get("a"));
        assertEquals("2", factory.bean.getParam().get("b"));

        try {
            // "b" has no '=', so the call must throw IllegalArgumentException.
            api.pairs("a=1&b");
            fail("a pair without '=' must be rejected");
        } catch (IllegalArgumentException expected) {
        }
    }
}
