/*
 * Runs a push-data connection over an NIO SocketChannel as a quotation-type manager with verify
 * mode "2". connect opens the channel and selector, performs the certificate handshake while the
 * channel is still blocking, then switches it to non-blocking, registers it for reads and starts
 * the heartbeat, receive, route-check and request threads. A failure in connect, or one reported
 * by the receive thread, goes through handlerException. That method clears the shared TcpClient
 * request queue, closes the channel and selector and reconnects, and the reconnect resends the
 * current price subscriptions.
 */
package com.android.jalvirex.framework.network.socket;

import android.content.Context;

import com.android.jalvirex.framework.push.TcpClient;
import com.android.thinkive.framework.push.beans.BusinessPackHead;
import com.android.jalvirex.framework.push.beans.BusinessPackage;
import com.android.thinkive.framework.push.utils.PriceProtocolUtil;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.jalvirex.framework.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import com.android.thinkive.framework.network.socket.SocketType;

public class PushDataConnectManager extends ConnectManager {

    /**
     * 判断是否长时间未收到数据的超时时间
     */
    private static final int SOCKET_TIME_OUT = 4500;
    private Thread mHeartbeatThread;// 发送心跳包线程
    private SocketChannel sSocketChannel;// 数据通道
    /**
     * This read selector is shared with PushDataReceiveThread; it is opened lazily in initConnect
     * and closed and nulled in releaseCTX.
     */
    private Selector mReadSelector;
    private PushDataRequestThread mPushRequestThread;// 请求线程
    private Thread mReceiveDataThread;// 数据接收线程

    public PushDataConnectManager (Context context) {
        super(context, SocketType.A, "2");
    }

    public static HashMap<String, PushDataConnectManager> mConnectManagerMap = new HashMap<>();

    // 写死的用户名和密码
    private final String USER_NAME = "username";
    private final String PASSWORD = "YOUR_PASSWORD";

    @Override
    protected void releaseCTX () {
        // Both fields are nulled after closing so the next initConnect opens a fresh channel and
        // selector instead of reusing closed ones.
        super.releaseCTX();
        // 释放socket和selector
        if (sSocketChannel != null) {
            try {
                sSocketChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                sSocketChannel = null;
            }
        }

        if (mReadSelector != null) {
            try {
                mReadSelector.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                mReadSelector = null;
            }
        }
    }
    @Override
    public void handlerException(String tag) {
        //置空缓存数据
        TcpClient.sParameterQueue.clear();
        // Queued requests are dropped before the reconnect so they are not sent on the new
        // connection.
        releaseCTX();
        actionReConnect();
    }

    @Override
    public synchronized void actionReConnect() {
        super.actionReConnect();
        // Resubscribes after the base reconnect, using the list held by SubscribePrice.
        SubscribePrice.sendSubRequest(SubscribePrice.mList);
    }

    @Override
    public synchronized void connect(boolean repConnectFlag, String host, int port) {
        System.out.println("重新连接==============");
        mHost = host;
        mPort = port;
        // Host and port are stored before this check, so a call made while connecting still
        // records the latest address but does nothing else.
        if (isConnecting()) {// 正在连接,不作操作
            return;
        }

        boolean isInit = initConnect(host, port);
        // The handshake runs only if initConnect succeeded, and it reads the channel in its
        // default blocking mode; the switch to non-blocking comes only afterwards.
        if (isInit && sendCertificatePacket()) {// 初始化成功且证书校验通过
            try {// config
                sSocketChannel.configureBlocking(false);
                sSocketChannel.socket().setSoTimeout(2000);
                sSocketChannel.socket().setReuseAddress(true);
                sSocketChannel.socket().setSoLinger(true, 10);
                sSocketChannel.socket().setTcpNoDelay(true);

                // Registering the same channel again with the same selector updates the existing
                // key, so its interest set ends as OP_READ.
                sSocketChannel.register(mReadSelector, SelectionKey.OP_WRITE);
                sSocketChannel.register(mReadSelector, SelectionKey.OP_READ);
                //连接成功
                setIsAuthed(true);
                // 启动心跳线程
                buildHeartThread();
                // 启动数据接收线程
                buildReceiveThread();
                // 启动路由检测线程
                buildRouteCheckTimer();
                // 启动数据请求线程
                buildRequestThread();

            } catch (Throwable e) {
                // Any failure while configuring the channel or starting the threads is handled
                // like a failed connect.
                handlerException("TAG-1");
            }
        } else {// 连接失败
            handlerException("TAG-2");
        }
    }

    private boolean initConnect(String host, int port) {
        boolean connected  = true;
        // Sets the flag that isConnecting checks; this method does not clear it.
        mIsConnecting = true;
        InetSocketAddress ad = new InetSocketAddress(host, port);
        try {
            //初始化数据通道
            if (sSocketChannel == null) {
                sSocketChannel = SocketChannel.open();
            }
            //初始化数据选择器
            if (mReadSelector == null) {
                mReadSelector = Selector.open();
            }
            // finishConnect is checked at most five times with four 500 ms sleeps between checks,
            // about 2 s in total; leaving the loop through the break does not set connected to
            // false.
            sSocketChannel.connect(ad);
            int connectTime = 0;
            //循环检测是否连接，最多等待四次
            while (!sSocketChannel.finishConnect()) {
                connectTime ++;
                if (connectTime > 4) {
                    break;
                }
                Thread.sleep(500);
            }
        } catch (Throwable e) {
            // Any exception, such as an unresolved host or a refused connection, returns false so
            // that connect goes to handlerException.
            connected = false;
        }

        return connected;
    }
    /**
     * 证书校验
     */
    private boolean sendCertificatePacket () {
        boolean result = false;
        //获取数据头部十个字节
        ByteBuffer resHeadBuffer = ByteBuffer.allocate(10);
        // The handshake header is 10 bytes with a 4-byte length at offset 6, read here in the
        // buffer's default big-endian order.
        boolean isReceived = PriceProtocolUtil.receiveFixedData(sSocketChannel, resHeadBuffer, 10);
        int datalen = 0;
        if (isReceived) {
            //取出其中的数据长度字段
            resHeadBuffer.position(6);
            datalen = resHeadBuffer.getInt();
            // A length outside 0 to 1048576 ends the handshake before any buffer is allocated.
            if (datalen < 0 || datalen > 1048576) {
                return false;
            }
            //对应长度的数据取出
            ByteBuffer resCommBuffer = ByteBuffer.allocate(datalen);
            //接收对应长度的数据
            boolean isReceivedCommData = PriceProtocolUtil.receiveFixedData(
                    sSocketChannel, resCommBuffer, datalen);
            if (isReceivedCommData) {
                //拿到对应key
                String clientRandNumAndSessionid = new String(resCommBuffer.array());
                clientRandNumAndSessionid += USER_NAME + PASSWORD;
                // 用户名字段，固定20字节
                byte[] connectAuthRequest = new byte[20];

                byte[] userNamebyte = USER_NAME.getBytes();
                // Only the first 8 bytes of the user name are copied; the rest of the 20-byte
                // field stays zero.
                System.arraycopy(userNamebyte, 0, connectAuthRequest, 0, 8);

                // The little-endian request holds two marker bytes, a 4-byte version of 2, a
                // 4-byte length of 28 and the 20-byte user field; 2 + 4 + 4 + 20 = 30 bytes,
                // leaving 8 bytes of the 38 for the key, which matches 28 = 20 + 8.
                ByteBuffer bbSendRequest = ByteBuffer.allocate(38);
                bbSendRequest.order(ByteOrder.LITTLE_ENDIAN);
                bbSendRequest.put((byte) 84);
                bbSendRequest.put((byte) 72);

                int proVersion = 2;
                bbSendRequest.putInt(proVersion);
                bbSendRequest.putInt(28);
                bbSendRequest.put(connectAuthRequest);

                bbSendRequest.put(PriceProtocolUtil.getCipherKey(clientRandNumAndSessionid)
                        .getBytes());
                // flip makes the written bytes readable so the channel write sends them from the
                // start.
                bbSendRequest.flip();
                sendMessage(bbSendRequest);

                // 接收确认连接的返回包头部十个字节
                ByteBuffer resHeaderBuffer2 = ByteBuffer.allocate(10);
                isReceived = PriceProtocolUtil.receiveFixedData(
                        sSocketChannel,
                        resHeaderBuffer2, 10);

                // 接收确认连接的返回包数据
                if (isReceived) {
                    resHeaderBuffer2.position(6);
                    // The confirm reply uses the same 10-byte header layout and the same length
                    // limit as the first packet.
                    datalen = resHeaderBuffer2.getInt();
                    if (datalen < 0 || datalen > 1048576) {
                        return false;
                    }
                    // 对应长度的数据取出
                    ByteBuffer resCommBuffer2 = ByteBuffer.allocate(datalen);
                    // 接收对应长度的数据
                    boolean isReceivedCommData2 = PriceProtocolUtil.receiveFixedData(
                            sSocketChannel, resCommBuffer2, datalen);
                    if (isReceivedCommData2) {
                        // The reply body starts with a 4-byte return code; only 0 passes, and a
                        // short read or any other code returns false.
                        int retcode = resCommBuffer2.getInt();
                        if (retcode == 0) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    //发送消息给服务器
    private void sendMessage(ByteBuffer byteBuffer) {
        try {
            writeData(byteBuffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Synchronized on this manager so that the heartbeat and other callers of this method do not
     * interleave partial packets on the channel.
     */
    private synchronized int writeData(ByteBuffer dataBuffer) throws Exception {
            return sSocketChannel.write(dataBuffer);
    }



    @Override
    public void buildReceiveThread() {
        Log.w("===============启动-数据接收线程 mReceiveDataThread");
        // The receive thread shares this manager's selector, so it has to start after the channel
        // is registered in connect.
        mReceiveDataThread = new Thread(new PushDataReceiveThread(this, mReadSelector, mContext));
        mReceiveDataThread.start();
    }

    @Override
    public void buildHeartThread() {
        // The heartbeat runs on a plain thread started here.
        sendHeartBeatPacket();
    }

    @Override
    public void buildRequestThread() {
        Log.w("===============启动-数据请求线程 SocketRequest");
        mPushRequestThread = new PushDataRequestThread(this, sSocketChannel);
        mPushRequestThread.start();
    }

    @Override
    public void buildRouteCheckTimer() {
        super.buildRouteCheckTimer();
    }

    private void sendHeartBeatPacket () {
        // The heartbeat sends an empty packet (message type 0, data length 0) every mHeartTime ms
        // while the manager stays authed. A negative write count abandons the current packet, and
        // any exception ends the loop.
        mHeartbeatThread = new Thread(new Runnable() {
            @Override
            public void run() {
                BusinessPackHead head = new BusinessPackHead();
                head.setMsgType(0);
                head.setDataLen(0);
                BusinessPackage pack = new BusinessPackage();
                pack.setHead(head);
                try {
                    // An interrupt from stopHeartThread usually arrives during the sleep, whose
                    // InterruptedException leaves through the catch below.
                    while (!mHeartbeatThread.isInterrupted() && mIsAuthed) {
                        Thread.sleep(mHeartTime);
                        ByteBuffer requestBuffer = PriceProtocolUtil.packRequest(pack);
                        while (requestBuffer.hasRemaining()) {
                            int result = writeData(requestBuffer);
                            if (result < 0) {// -1 未发送成功
                                break;
                            }
                        }
                        if (System.currentTimeMillis() - TcpClient.lastReceiveTime > SOCKET_TIME_OUT) {
                            // 长时间未收到数据，暂不处理
                        }
                    }
                } catch (Exception e) {
                    // 线程中断或发送失败时结束心跳
                }
            }
        });
        mHeartbeatThread.start();
    }

    @Override
    protected void stopHeartThread() {
        if (mHeartbeatThread != null) {
            // interrupt only signals the thread; it stops at its next sleep or loop check.
            mHeartbeatThread.interrupt();
            mHeartbeatThread = null;
        }

    }

    @Override
    protected void stopRequestThread() {
        if (mPushRequestThread != null) {
            // quit interrupts the request thread, which stops at its next loop check.
            mPushRequestThread.quit();
            mPushRequestThread = null;
        }
    }

    @Override
    protected void stopReceiveThread() {
        if (mReceiveDataThread != null) {
            // The receive loop itself checks the authed flag and the selector, not the thread's
            // interrupt status.
            mReceiveDataThread.interrupt();
            mReceiveDataThread = null;
        }

    }

}
