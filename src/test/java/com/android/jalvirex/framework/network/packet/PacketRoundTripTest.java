/*
 * Writes TK socket request packets with TKSocketRequestPacket into memory and feeds them to
 * TKSocketPacketHandler as if the server had sent them. readBack strips the two-byte "TK" tag,
 * hands the fixed-length header to the handler, checks the length, flow number and function number
 * it reads, and then passes the rest as the body, optionally with one bit flipped. The handler
 * delivers the outcome to the bean's listener, which stores it in mResponse or mError for the
 * assertions. One further test reads a SpeedPacket header with SpeedPacketHandler.
 */
package com.android.jalvirex.framework.network.packet;

import com.android.jalvirex.framework.network.NetWorkTipsManager;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketException;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.network.socket.SocketResponseListener;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.network.packet.handler.SpeedPacketHandler;
import com.android.thinkive.framework.network.packet.handler.TKSocketPacketHandler;
import com.android.thinkive.framework.network.socket.SocketType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Request packets as they go on the wire, read back by the handlers that parse the server's
 * packets of the same layout.
 */
@RunWith(RobolectricTestRunner.class)
public class PacketRoundTripTest {

    /**
     * The writer and the handler get this same manager, so both work with the key set in setUp.
     */
    private ConnectManager mConnectManager;
    /**
     * The listener stores a success here and a failure in mError; each test expects exactly one of
     * them to be set.
     */
    private final AtomicReference<JSONObject> mResponse = new AtomicReference<>();
    private final AtomicReference<SocketException> mError = new AtomicReference<>();

    @Before
    public void setUp() {
        JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
        mConnectManager = new ConnectManager(RuntimeEnvironment.getApplication(), SocketType.TK_SOCKET, "2");
        // Set before any packet is built, since both sides read it from the manager.
        mConnectManager.setEncryptKey("TK0123456789abcdef0123456789abcd");
    }

    private SocketRequestBean request() {
        SocketRequestBean bean = new SocketRequestBean();
        bean.setSocketType(SocketType.TK_SOCKET);
        // 42 and funcNo 331100 are what the handler later reports as flow number and function
        // number.
        bean.setSequence(42);
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", "331100");
        param.put("account", "10086");
        bean.setParam(param);
        HashMap<String, String> header = new HashMap<>();
        header.put("companyId", "JALVIREX");
        header.put("systemId", "TRADE");
        bean.setHeader(header);
        bean.setListener(new SocketResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                mResponse.set(response);
            }

            @Override
            public void onErrorResponse(SocketException error) {
                mError.set(error);
            }
        });
        return bean;
    }

    /** Sends the packet and hands header and body, tag stripped, to the handler. */
    private void readBack(SocketRequestBean bean, boolean tamper) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new TKSocketRequestPacket(mConnectManager, bean).sendPacket(out);
        byte[] wire = out.toByteArray();
        assertEquals("TK", new String(wire, 0, 2));
        TKSocketPacketHandler handler = new TKSocketPacketHandler(mConnectManager);
        // The wire layout is 2 tag bytes, then the header of this length, then the body.
        int headerLength = handler.returnHeaderLength();
        handler.parseHeaderData(ArrayUtil.cutArray(wire, 2, 2 + headerLength));
        byte[] body = ArrayUtil.cutArray(wire, 2 + headerLength, wire.length);
        if (tamper) {
            // Flips the lowest bit of the second-to-last body byte; the length stays the same, so
            // only the signature check can catch it.
            body[body.length - 2] ^= 1;
        }
        assertEquals(body.length, handler.returnDataLength());
        assertEquals(42, handler.getFlowNo());
        assertEquals(331100, handler.getFuncNo());
        // On success this calls the bean's listener with the decoded parameters.
        handler.parseBodyData(ByteBuffer.wrap(body), bean);
    }

    @Test
    public void tkSocketRequestIsSignedAndReadBack() throws Exception {
        readBack(request(), false);
        assertEquals("10086", mResponse.get().getString("account"));
        assertNull(mError.get());
    }

    @Test
    public void sm4PacketKeepsTheSpacesOfItsValues() throws Exception {
        SocketRequestBean bean = request();
        // With msgType 5 in the header, a value with an inner space must still come back
        // unchanged.
        bean.getHeader().put("msgType", "5");
        bean.getParam().put("account", "100 86");
        readBack(bean, false);
        assertEquals("100 86", mResponse.get().getString("account"));
    }

    @Test
    public void tkSocketPacketWithBadSignatureIsRejected() throws Exception {
        readBack(request(), true);
        assertNull(mResponse.get());
        // The tampered body produces no response, and the error carries the tip of -100008.
        assertEquals(NetWorkTipsManager.getInstance().getTip("-100008"), mError.get().getMessage());
    }

    @Test
    public void speedPacketIsReadAsSpeedReply() {
        // The handler gets no connection manager, only an address; the speed header read back
        // gives reply type 99 and an empty body.
        SpeedPacketHandler handler = new SpeedPacketHandler(null, "127.0.0.1:9999");
        handler.parseHeaderData(new SpeedPacket().packingHeader());
        assertEquals(99, handler.returnSiteMsgType());
        assertEquals(0, handler.returnDataLength());
    }
}
