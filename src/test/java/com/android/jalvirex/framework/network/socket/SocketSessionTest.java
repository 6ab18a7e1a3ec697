/*
 * Drives one INFO socket request through NetWorkService against a server thread that accepts a
 * single connection and plays the session protocol byte by byte. The server first sends a TH
 * packet with a session key, reads the authentication packet and stores its password field, and
 * acknowledges it. It then reads one TN request, records its body, and answers with GBK-encoded
 * JSON that echoes the request's function and flow numbers. The test waits for the listener and
 * checks the password, the request body and the decoded result; the atomic fields carry values
 * from the server thread to the test thread.
 */
package com.android.jalvirex.framework.network.socket;

import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.network.packet.handler.InfoPacketHandler;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.network.socket.SocketType;
import com.android.thinkive.framework.util.EncryptUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An INFO socket session through NetWorkService against a server on this machine that speaks the
 * session protocol: session key, user authentication, then one request answered by flow number.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketSessionTest {

    private ServerSocket mServer;
    private String mAddress;
    private final AtomicReference<String> mAuthPwd = new AtomicReference<>();
    private final AtomicReference<String> mRequestBody = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
        // Backlog 1: the serve thread accepts exactly one connection.
        mServer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        mAddress = "127.0.0.1:" + mServer.getLocalPort();
        new Thread(this::serve).start();
    }

    @After
    public void tearDown() throws Exception {
        // Releases the pooled connection for this address before the server goes away, so no later
        // use of SocketService finds it.
        SocketService.getInstance().releaseWithUrlAddress(mAddress);
        mServer.close();
    }

    private void serve() {
        try (Socket socket = mServer.accept()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            byte[] key = "0123456789abcdef".getBytes();
            // Key packet: the "TH" tag, an int 0, the key length (16) and the key bytes.
            out.write(cat("TH".getBytes(), ByteUtil.intToBytes(0), ByteUtil.intToBytes(key.length), key));
            byte[] authHead = read(in, 10);
            // Bytes 6 to 10 of the 10-byte header hold the body length.
            byte[] auth = read(in, ByteUtil.bytesToInt(ArrayUtil.cutArray(authHead, 6, 10)));
            // The password is taken from byte 20 to the end of the body and decoded as GBK; the
            // first 20 bytes are skipped.
            mAuthPwd.set(new String(auth, 20, auth.length - 20, "GBK"));
            // Acknowledgement: "TH", an int 1, a length of 4, and a 4-byte body of 0.
            out.write(cat("TH".getBytes(), ByteUtil.intToBytes(1), ByteUtil.intToBytes(4), ByteUtil.intToBytes(0)));

            assertEquals("TN", new String(read(in, 2)));
            InfoPacketHandler request = new InfoPacketHandler();
            // The request header has the handler's fixed length, and the body length is read from
            // it.
            request.parseHeaderData(read(in, request.returnHeaderLength()));
            mRequestBody.set(new String(read(in, request.returnDataLength())));
            byte[] json = "{\"error_no\":\"0\",\"results\":[{\"name\":\"浦发银行\"}]}".getBytes("GBK");
            // Reply layout: "TN", an int 65536, one zero byte, the JSON length twice, a short 2,
            // the request's own function and flow numbers so the client can match the reply to its
            // request, an int 0, 8 zero bytes, then the JSON.
            out.write(cat("TN".getBytes(), ByteUtil.intToBytes(65536), new byte[]{0},
                    ByteUtil.intToBytes(json.length), ByteUtil.intToBytes(json.length), ByteUtil.shortToBytes((short) 2),
                    ByteUtil.intToBytes(request.getFuncNo()), ByteUtil.intToBytes(request.getFlowNo()),
                    ByteUtil.intToBytes(0), new byte[8], json));
            // Blocks until the client closes or sends again, keeping the socket open long enough
            // for the reply to be read.
            in.read();
        } catch (Exception e) {
            // the client closed the connection
        }
    }

    @Test
    public void infoRequestIsAnsweredOverAuthenticatedSession() throws Exception {
        SocketRequestBean bean = new SocketRequestBean();
        bean.setProtocolType(ProtocolType.SOCKET);
        bean.setSocketType(SocketType.INFO);
        bean.setUrlAddress(mAddress);
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", "200001");
        bean.setParam(param);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<JSONObject> result = new AtomicReference<>();
        NetWorkService.getInstance().request(bean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                result.set(response);
                done.countDown();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                done.countDown();
            }
        });
        // The error callback also releases the latch; result then stays null and the last
        // assertion fails.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The expected value is computed with the same session key the server sent.
        assertEquals(EncryptUtil.encryptPwd("0123456789abcdef", "demo_user", "YOUR_AUTH_PASSWORD"), mAuthPwd.get());
        assertEquals("funcNo=200001", mRequestBody.get());
        // The Chinese name survives the GBK encoding on the wire.
        assertEquals("浦发银行", result.get().getJSONArray("results").getJSONObject(0).getString("name"));
    }

    /**
     * readFully blocks until exactly length bytes have arrived and throws EOFException if the
     * stream ends first.
     */
    static byte[] read(DataInputStream in, int length) throws Exception {
        byte[] data = new byte[length];
        in.readFully(data);
        return data;
    }

    /**
     * Concatenates the parts in the given order; no parts yields an empty array.
     */
    static byte[] cat(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] part : parts) {
            all = ArrayUtil.addArray(all, part);
        }
        return all;
    }
}
