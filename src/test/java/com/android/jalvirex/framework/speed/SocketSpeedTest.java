/*
 * Runs SocketSpeedThread against a one-shot local server and against a closed port, and checks the
 * one response its listener receives. The server thread reads the 10-byte speed packet and answers
 * with "TH", type 99, a length and the score "1". A successful run reports the score with a time
 * below NETWORK_EXCEPTION_URL_SPEED_MILLIS, while a refused connection reports exactly that
 * constant.
 */
package com.android.jalvirex.framework.speed;

import android.support.annotation.NonNull;

import com.android.jalvirex.framework.network.packet.SpeedPacket;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.thinkive.framework.JalvirexInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Socket speed test of one address: the speed packet goes out, the server's reply of type 99
 * carries its score, and a closed port counts as a network failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketSpeedTest {

    /**
     * Starts the thread and waits up to 10 s for its single callback, failing the test if it never
     * comes.
     */
    private SocketSpeedThread.SocketSpeedResponse measure(String address) throws Exception {
        JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
        final SocketSpeedThread.SocketSpeedResponse[] result = new SocketSpeedThread.SocketSpeedResponse[1];
        final CountDownLatch done = new CountDownLatch(1);
        new SocketSpeedThread(address, new SocketSpeedThread.SocketSpeedListener() {
            @Override
            public void onSocketSpeedResponse(@NonNull SocketSpeedThread.SocketSpeedResponse response) {
                result[0] = response;
                done.countDown();
            }
        }).start();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void serverScoreIsReadFromSpeedReply() throws Exception {
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        final byte[][] request = new byte[1][];
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                // 10 bytes, the size later compared with SpeedPacket's header.
                request[0] = new byte[10];
                new DataInputStream(socket.getInputStream()).readFully(request[0]);
                byte[] score = "1".getBytes();
                // Reply: "TH", int 99, the score length, then the score bytes.
                byte[] reply = ArrayUtil.addArray(ArrayUtil.addArray("TH".getBytes(), ByteUtil.intToBytes(99)),
                        ArrayUtil.addArray(ByteUtil.intToBytes(score.length), score));
                socket.getOutputStream().write(reply);
            } catch (Exception e) {
                // closed
            }
        }).start();
        SocketSpeedThread.SocketSpeedResponse response = measure("127.0.0.1:" + server.getLocalPort());
        server.close();
        assertArrayEquals(new SpeedPacket().packingHeader(), request[0]);
        assertEquals("1", response.serverScore);
        // The measured time stays below the failure constant, so success and failure can be told
        // apart.
        assertTrue(response.spentMillis < SocketSpeedThread.NETWORK_EXCEPTION_URL_SPEED_MILLIS);
    }

    @Test
    public void closedPortIsANetworkFailure() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = server.getLocalPort();
        // Closing the socket frees the port, so the speed thread's connection is refused.
        server.close();
        assertEquals(SocketSpeedThread.NETWORK_EXCEPTION_URL_SPEED_MILLIS, measure("127.0.0.1:" + port).spentMillis);
    }
}
