/*
 * Tests the quotation push pieces without a push server. Subscriptions are only queued in the
 * static TcpClient.sParameterQueue, so tests poll the queue and decode the queued package. Pushed
 * data is injected through PushMangerHelper, ReceiveDataThread.dispatch is fed raw bytes, and
 * TcpClient is started against a closed port and then an open one. Since the queue is static,
 * setUp empties it before every test.
 */
package com.android.jalvirex.framework.push;

import android.support.annotation.NonNull;

import com.android.jalvirex.framework.push.beans.BusinessPackage;
import com.android.thinkive.framework.push.beans.BusinessPackHead;
import com.android.thinkive.framework.push.utils.PriceProtocolUtil;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Quotation push: subscriptions queued for the push server, pushed data handed back to the
 * subscriber, and the receiver splitting the byte stream into packets.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDataTest {

    @Before
    public void setUp() {
        TcpClient.sParameterQueue.clear();
    }

    @Test
    public void subscriptionIsQueuedAndPushedDataReachesTheCallback() throws Exception {
        PushRequestService service = new PushRequestService();
        final CountDownLatch pushed = new CountDownLatch(1);
        final int[] type = new int[1];
        service.sendSubRequest(new ArrayList<>(Arrays.asList("SH600000")), new OnTkPushCallback() {
            @Override
            public void pushQuotationData(int pushType, @NonNull JSONObject data) {
                type[0] = pushType;
                pushed.countDown();
            }
        });
        // The subscription package is msgType 100.
        BusinessPackage subscribe = TcpClient.sParameterQueue.poll();
        assertEquals(100, subscribe.getHead().getMsgType());
        // The body is little-endian: an int 0, an int 1, then the stock code in 8 bytes.
        ByteBuffer body = subscribe.getBody().order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0, body.getInt());
        assertEquals(1, body.getInt());
        byte[] code = new byte[8];
        body.get(code);
        assertEquals("SH600000", new String(code));

        // A push of type 10035 for the subscribed code must reach the callback within 5 s.
        PushMangerHelper.getInstance().push(10035, new JSONObject("{\"mStockCode\":\"SH600000\"}"));
        assertTrue(pushed.await(5, TimeUnit.SECONDS));
        assertEquals(10035, type[0]);

        service.cancelSubscribe();
        // Cancelling queues a msgType 102 package.
        assertEquals(102, TcpClient.sParameterQueue.poll().getHead().getMsgType());
    }

    @Test
    public void receivedStreamIsSplitIntoWholePackets() throws Exception {
        BusinessPackHead head = new BusinessPackHead();
        head.setMsgType(0);
        BusinessPackage heartbeat = new BusinessPackage();
        heartbeat.setHead(head);
        byte[] one = PriceProtocolUtil.packRequest(heartbeat).array();
        // The stream holds two whole heartbeat packets followed by the first 6 bytes of a third;
        // dispatch is expected to return exactly those 6 leftover bytes.
        byte[] partial = Arrays.copyOf(one, 6);
        byte[] stream = new byte[one.length * 2 + partial.length];
        System.arraycopy(one, 0, stream, 0, one.length);
        System.arraycopy(one, 0, stream, one.length, one.length);
        System.arraycopy(partial, 0, stream, one.length * 2, partial.length);
        // Reset to 0 so the assertion after dispatch proves that dispatch updated it.
        TcpClient.lastReceiveTime = 0;
        assertArrayEquals(partial, ReceiveDataThread.dispatch(stream));
        assertTrue(TcpClient.lastReceiveTime > 0);
    }

    @Test(expected = Exception.class)
    public void negativePacketLengthBreaksTheStream() throws Exception {
        ByteBuffer bad = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN);
        // 10 bytes: the "TH" tag, an int 1000 and a declared length of -5, which dispatch must
        // reject by throwing.
        bad.put((byte) 'T').put((byte) 'H').putInt(1000).putInt(-5);
        ReceiveDataThread.dispatch(bad.array());
    }

    @Test
    public void stoppedPushClientConnectsAgainWhenStarted() throws Exception {
        // The port is freed again at once, so connecting to it fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        TcpClient client = TcpClient.getTcpClient(RuntimeEnvironment.getApplication(), "127.0.0.1", closed.getLocalPort());
        client.start();
        // The pauses give the client time to try the dead port and then to stop.
        Thread.sleep(300);
        client.stop();
        Thread.sleep(300);
        ServerSocket server = new ServerSocket(0);
        // accept throws SocketTimeoutException after 5 s, failing the test unless a started client
        // connects to the new port.
        server.setSoTimeout(5000);
        TcpClient.getTcpClient(RuntimeEnvironment.getApplication(), "127.0.0.1", server.getLocalPort()).start();
        try {
            server.accept().close();
        } finally {
            client.stop();
            server.close();
        }
    }

    @Test
    public void subscriptionHeadsDeclareTheBodyAndFuturesCodesTakeOneSlotEach() {
        SubscribePrice.sendSubRequest(Arrays.asList("SH600000", "SZ000001"));
        BusinessPackage subscribe = TcpClient.sParameterQueue.poll();
        // The head's data length equals the body's size.
        assertEquals(subscribe.getBody().capacity(), subscribe.getHead().getDataLen());

        SubscribePrice.sendSubQQQHRequest(Arrays.asList("IF2406", "IC2406"));
        ByteBuffer body = TcpClient.sParameterQueue.poll().getBody();
        // 8 + 32 + 1 = 41 is the second character of the second code if codes start after 8 bytes
        // and each takes a 32-byte slot; 'C' from "IC2406" confirms that layout.
        assertEquals('C', body.get(8 + 32 + 1));
    }
}
