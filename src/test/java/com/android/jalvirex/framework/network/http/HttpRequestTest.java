/*
 * Sends HTTP function-number requests through NetWorkService to a small HTTP server that runs on a
 * background thread inside the test. The server records each posted body together with the Cookie
 * header it received, replies with mReply plus a Set-Cookie, and then closes the connection.
 * send() blocks until the listener fires, idling the Robolectric main looper in between so that
 * callbacks posted to the main thread can run. The tests check the form body, cookie storage and
 * reuse, and how a reply that is not JSON is reported.
 */
package com.android.jalvirex.framework.network.http;

import android.os.Looper;

import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.NetWorkTipsManager;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.network.http.HttpRequestBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HTTP requests by function number through NetWorkService, against a server on this machine that
 * answers form posts with JSON and hands out a session cookie.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    /**
     * Bound to loopback on port 0, so the OS picks a free port for each test.
     */
    private ServerSocket mServer;
    private String mUrl;
    /**
     * Written by the server thread and read by the test thread, hence synchronized; each entry is
     * "<body>|<cookie>".
     */
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * volatile because a test replaces it before sending while the server thread reads it.
     */
    private volatile String mReply = "{\"error_no\":\"0\",\"results\":[{\"price\":\"10.5\"}]}";

    @Before
    public void setUp() throws Exception {
        JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
        mServer = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        mUrl = "http://127.0.0.1:" + mServer.getLocalPort() + "/servlet/json";
        // NetWorkService is a singleton that outlives a test, so any cookie stored for this URL is
        // cleared to make the first request go out without one.
        NetWorkService.getInstance().setCookie(mUrl, null);
        new Thread(this::serve).start();
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    private void serve() {
        // One connection per request, since every reply ends with Connection: close; once tearDown
        // closes the socket, accept throws, the catch swallows it and the loop ends.
        while (!mServer.isClosed()) {
            try (Socket socket = mServer.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                String line;
                String cookie = "";
                int length = 0;
                // Reads header lines up to the blank line; names are lowercased before matching
                // because HTTP header names are case-insensitive.
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        // 15 is the length of "content-length:", so the substring is the number
                        // that follows it.
                        length = Integer.parseInt(line.substring(15).trim());
                    } else if (line.toLowerCase().startsWith("cookie:")) {
                        // 7 is the length of "cookie:".
                        cookie = line.substring(7).trim();
                    }
                }
                // The body is read by char count, which equals the declared byte count only for
                // single-byte content such as these ASCII form fields; the loop repeats because
                // one read may return fewer chars.
                char[] body = new char[length];
                int read = 0;
                while (read < length) {
                    read += in.read(body, read, length - read);
                }
                // An empty cookie leaves a bare trailing bar, as in "funcNo=300100&|".
                mRequests.add(new String(body) + "|" + cookie);
                byte[] reply = mReply.getBytes("UTF-8");
                OutputStream out = socket.getOutputStream();
                // Content-Length uses the UTF-8 byte length of the reply, not its char count.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=UTF-8\r\n"
                        + "Set-Cookie: JSESSIONID=s1; Path=/\r\nContent-Length: " + reply.length
                        + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                out.write(reply);
                out.flush();
            } catch (Exception e) {
                // closed
            }
        }
    }

    private Object send(String funcNo) throws Exception {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setProtocolType(ProtocolType.HTTP);
        bean.setUrlAddress(mUrl);
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", funcNo);
        bean.setParam(param);
        final Object[] result = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        NetWorkService.getInstance().request(bean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                result[0] = response;
                done.countDown();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                result[0] = exception;
                done.countDown();
            }
        });
        // Waits at most 10 s, checking the latch every 20 ms and draining the main looper between
        // checks; if nothing arrives in time, the result is null.
        long end = System.currentTimeMillis() + 10000;
        while (!done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void functionRequestIsPostedWithSessionCookie() throws Exception {
        JSONObject first = (JSONObject) send("300100");
        assertEquals("10.5", first.getJSONArray("results").getJSONObject(0).getString("price"));
        // The server's Set-Cookie has been stored by NetWorkService under this URL.
        assertEquals("JSESSIONID=s1", NetWorkService.getInstance().getCookie(mUrl));
        send("300101");
        // The first post carries no cookie and the second carries the stored session cookie; each
        // form body ends with "&" after its last parameter.
        assertEquals("[funcNo=300100&|, funcNo=300101&|JSESSIONID=s1]", mRequests.toString());
    }

    @Test
    public void unreadableReplyIsReportedWithItsTip() throws Exception {
        // An HTML body that cannot be parsed as JSON.
        mReply = "<html>busy</html>";
        Object error = send("300100");
        assertTrue(error instanceof TKVolleyError);
        assertEquals("-100008", ((TKVolleyError) error).getErrorNo());
        // The error message is the tip registered for the same code.
        assertEquals(NetWorkTipsManager.getInstance().getTip("-100008"), ((TKVolleyError) error).getMessage());
    }
}
