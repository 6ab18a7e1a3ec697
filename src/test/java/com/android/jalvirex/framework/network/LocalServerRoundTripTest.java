/*
 * Exercises each socket connection type of the local server with the app's NetWorkService,
 * SocketService and push services, and starts the server before every test. request builds a
 * SOCKET RequestBean from a URL name and alternating key/value strings. await polls an
 * AtomicReference filled by a listener, advancing Robolectric's main looper between sleeps so that
 * deliveries on the main thread happen; LocalServerHttpTest reuses it.
 */
package com.android.jalvirex.framework.network;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.socket.SocketService;
import com.android.jalvirex.framework.push.PricePushService;
import com.android.jalvirex.framework.push.PushRequestService;
import com.jalvirex.investdtzq.host.LocalServerHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Each socket type of the local server (stubs/server) through the app's own client: its handshake and one request,
 * sent with NetWorkService as the app sends it, answered over the connection type its address names.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalServerRoundTripTest {

    @Before
    public void startServer() {
        LocalServerHost.start();
    }

    /** A quotes: session key and auth, then 26000 laid out by res/xml/quotefunction.xml both ways */
    @Test
    public void quotesOfIndicesByField() throws Exception {
        // field lists the ids requested, and each row's columns follow that order: column 0 holds
        // the name, 1 the code and 3 the value 3050.12.
        JSONObject reply = request("HQ_URL_SOCKET", null, "funcno", "26000", "field", "22:24:2:12",
                "stock_list", "SH:000001|SZ:300750|SH:999999");
        JSONArray rows = reply.getJSONArray("results");
        // Three codes go out and two rows come back, so SH:999999 yields no row.
        assertEquals(2, rows.length());
        assertEquals("上证指数", rows.getJSONArray(0).getString(0));
        assertEquals("000001", rows.getJSONArray(0).getString(1));
        assertEquals(3050.12, rows.getJSONArray(0).getDouble(3), 0.001);
        assertEquals("宁德时代", rows.getJSONArray(1).getString(0));
    }

    /** TK_SOCKET: certificate and random-number exchange, then a signed, AES+zlib (msgType 3) 1108005 */
    @Test
    public void homeMenusOverTkSocket() throws Exception {
        HashMap<String, String> header = new HashMap<>();
        // These entries go in the RequestBean's header, separate from the params that request
        // builds.
        header.put("companyId", "JALVIREX");
        header.put("systemId", "ZHYW");
        header.put("msgType", "3");
        JSONObject reply = request("ZHYW_SOCKET_URL", header, "funcNo", "1108005", "channel", "1");
        assertEquals("0", reply.getString("error_no"));
        assertEquals("新股申购", reply.getJSONArray("results").getJSONObject(0).getString("image_name"));
    }

    /** TRADE: the RSA key of the auth reply carries the client's AES key; an unknown function answers an error */
    @Test
    public void tradeAnswersAnUnknownFunctionWithAnError() throws Exception {
        HashMap<String, String> header = new HashMap<>();
        header.put("msgType", "3");
        JSONObject reply = request("TRADE_SOCKET_URL", header, "funcNo", "399999");
        assertEquals("-1", reply.getString("error_no"));
        assertEquals("功能号399999不存在", reply.getString("error_info"));
    }

    /** INFO: TN packets with k=v bodies, GBK JSON replies */
    @Test
    public void infoAnswersAnUnknownFunctionWithAnError() throws Exception {
        JSONObject reply = request("HQ_INFO_URL", null, "funcNo", "399998", "catalogid", "7x24");
        assertEquals("功能号399998不存在", reply.getString("error_info"));
    }

    /** HK, BF and INDEX: the session-key handshake completes (the app's connect observers hear of it) */
    @Test
    public void quoteSocketsOfHkFuturesAndIndicesConnect() throws Exception {
        for (String urlName : new String[]{"HQ_HK_URL_SOCKET", "HQ_QH_URL_SOCKET", "HQ_WI_URL_SOCKET"}) {
            AtomicReference<String> connected = new AtomicReference<>();
            // The observer is registered before reconnectSocket so the connect event cannot be
            // missed. It ignores other names and records the address it is given.
            NetWorkService.getInstance().getSocketConnectObservers().put(urlName, (name, address) -> {
                if (urlName.equals(name)) {
                    connected.set(address);
                }
            });
            SocketService.getInstance().reconnectSocket(urlName, null);
            // Each URL gets its own AtomicReference, so a null after the wait means that URL never
            // connected, and the assertion message names it.
            assertNotNull(urlName, await(connected));
        }
    }

    /** HQ_PUSH_SOCKET: session key and push_user login, then a subscription answered with the stock's record */
    @Test
    public void pricePushAnswersASubscription() throws Exception {
        String[] address = ConfigManager.getInstance().getAddressConfigValue("HQ_PUSH_SOCKET").split(":");
        PricePushService.ip = address[0];
        PricePushService.port = Integer.parseInt(address[1]);
        // ip and port are set on the class before the service is created and started, so it uses
        // the configured push address.
        Robolectric.buildService(PricePushService.class).create().startCommand(0, 0);
        AtomicReference<JSONObject> pushed = new AtomicReference<>();
        // The callback keeps only the latest pushed record, and await returns as soon as one
        // arrives.
        new PushRequestService().sendSubRequest(new ArrayList<>(Arrays.asList("SH600000")), (type, data) -> pushed.set(data));
        JSONObject record = await(pushed);
        assertNotNull(record);
        assertEquals(1001, record.getInt("pushType"));
        assertEquals("SH600000", record.getString("mStockCode"));
        assertEquals(7.53, record.getDouble("nowPrice"), 0.001);
    }

    private static JSONObject request(String urlName, HashMap<String, String> header, String... params) throws Exception {
        RequestBean bean = new RequestBean();
        bean.setUrlName(urlName);
        bean.setProtocolType(ProtocolType.SOCKET);
        bean.setHeader(header);
        HashMap<String, String> param = new HashMap<>();
        // Params come in pairs: ("funcNo", "399999") becomes funcNo=399999. An odd count makes
        // params[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            param.put(params[i], params[i + 1]);
        }
        bean.setParam(param);
        AtomicReference<Object> result = new AtomicReference<>();
        NetWorkService.getInstance().request(bean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                result.set(response);
            }

            @Override
            public void onErrorResponse(Exception exception) {
                result.set(exception);
            }
        });
        Object got = await(result);
        // An Exception from the listener, or null after a timeout, fails the test with the URL
        // name and whatever arrived.
        if (!(got instanceof JSONObject)) {
            throw new AssertionError(urlName + ": " + got);
        }
        return (JSONObject) got;
    }

    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // At most 150 rounds. Each round runs the main-looper tasks due within the next 100 ms of
        // Robolectric's clock, then sleeps 100 ms of real time for the network threads, about 15
        // seconds in all.
        for (int i = 0; i < 150 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // Null means nothing arrived in time, and the caller's assertion or cast then fails.
        return result.get();
    }
}
