/*
 * Drives the local server's HTTP endpoints with the app's own clients after @Before starts the
 * server for each test. The clients are a form POST through NetWorkService, signed JSON requests
 * through the OkHttp request engine, and an MQTT subscription. Each asynchronous answer lands in
 * an AtomicReference, which LocalServerRoundTripTest.await polls while advancing the main looper.
 */
package com.android.jalvirex.framework.network;

import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.OKHttpRequestEngine;
import com.jalvirex.investdtzq.host.LocalServerHost;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static com.android.jalvirex.framework.network.LocalServerRoundTripTest.await;
import static org.junit.Assert.assertEquals;

/**
 * The HTTP side of the local server (stubs/server) through the app's own clients: form POSTs by funcNo
 * (HttpService), the signed push bus (the OkHttp bus engine) and the MQTT broker the push service connects to.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalServerHttpTest {

    @Before
    public void startServer() {
        LocalServerHost.start();
    }

    @Test
    public void formPostByFuncNoIsAnsweredInJson() throws Exception {
        RequestBean bean = new RequestBean();
        bean.setUrlName("ZHYW_URL");
        bean.setProtocolType(ProtocolType.HTTP);
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", "399997");
        bean.setParam(param);
        // Holds either the JSONObject or the Exception the listener receives. An error makes the
        // cast below fail with a ClassCastException.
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
        JSONObject reply = (JSONObject) await(result);
        // Function 399997 is unknown to the server, so the reply carries error_no "-1" and an
        // error_info naming it.
        assertEquals("-1", reply.getString("error_no"));
        assertEquals("功能号399997不存在", reply.getString("error_info"));
    }

    /** the bus checks the sign: the app's secret passes it, another secret does not */
    @Test
    public void busChecksTheSignature() throws Exception {
        assertEquals("功能号399996不存在", bus("investdtzq"));
        assertEquals("签名错误", bus("another"));
    }

    private static String bus(String secret) throws Exception {
        OKHttpRequestEngine engine = OKHttpRequestEngine.getInstance();
        // init reconfigures the shared singleton, so each call replaces the secret set by the
        // previous one, and the two requests in busChecksTheSignature run with different secrets.
        engine.init("investdtzq", secret);
        Map<String, String> params = new HashMap<>();
        params.put("funcNo", "399996");
        AtomicReference<Object> result = new AtomicReference<>();
        engine.requestJsonData("http://127.0.0.1:8080/servlet/json", params, new ValueCallback<String>() {
            @Override
            public void onSuccess(String json) {
                result.set(json);
            }

            @Override
            public void onError(Throwable error) {
                result.set(error);
            }
        });
        // A timeout leaves null, which String.valueOf turns into "null", and new JSONObject
        // rejects that with a JSONException.
        return new JSONObject(String.valueOf(await(result))).getString("error_info");
    }

    /** a client of the broker on 1883 gets what the server publishes to its topic */
    @Test
    public void mqttDeliversWhatTheServerPublishes() throws Exception {
        MqttClient client = new MqttClient("tcp://127.0.0.1:1883", "test-client", new MemoryPersistence());
        client.connect();
        AtomicReference<String> got = new AtomicReference<>();
        // Subscribing at QoS 2 before the server publishes is what lets this client receive the
        // message; the payload is decoded as UTF-8.
        client.subscribe("user/42", 2, (topic, message) -> got.set(new String(message.getPayload(), "UTF-8")));
        LocalServerHost.publish("user/42", "{\"title\":\"通知\"}");
        assertEquals("{\"title\":\"通知\"}", await(got));
        client.disconnect();
    }
}
