/*
 * Measures how long one socket address takes to answer a speed handshake, running on its own
 * thread. run() connects using the configured speedTime as both the connect timeout and the read
 * timeout. It sends a SpeedPacket, then reads header and body frames through the packet handler
 * until the handler reports message type 99, and passes the filled SocketSpeedResponse to the
 * listener. A failed test gets no measured time: invalidUrl or netExceptionUrl sets spentMillis to
 * a fixed value and then calls the same listener. A load-balance mode set with setLbMode can also
 * raise a measured time to the network-failure value.
 */
package com.android.jalvirex.framework.speed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.SocketAddressBean;
import com.android.jalvirex.framework.network.packet.IPacket;
import com.android.jalvirex.framework.network.packet.SpeedPacket;
import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;
import com.android.thinkive.framework.network.packet.handler.SpeedPacketHandler;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;

/**
 * socket测速线程
 */
@SuppressWarnings("Since15")
public class SocketSpeedThread extends Thread {

    /**
     * 网络异常时最小时间值
     */
    public static final int MIN_PRIORITY = 10000;

    /**
     * 无效URL最小值
     */
    public static final int MIN_1_PRIORITY = 10001;
    /**
     * 无效URL最小时间值
     */
    public static final int INVALID_URL_SPEED_MILLIS = 10000;
    /**
     * 网络异常URL最小时间值
     */
    public static final int NETWORK_EXCEPTION_URL_SPEED_MILLIS = 9999;

    /**
     * This is the address actually measured. The constructors replace the given address with its
     * off-network substitute from SpeedHelper when one is registered under that address.
     */
    @NonNull
    private String mUrlAddress;

    @NonNull
    private SocketSpeedListener mSocketSpeedListener;
    /**
     * run() fills this in for every outcome and passes it to the listener.
     */
    private SocketSpeedResponse mSocketSpeedResponse;

    /**
     * Milliseconds used for both the connect timeout and the socket read timeout. It is read from
     * the socket address configuration when the thread is built.
     */
    private int speedTime;

    /**
     * Load-balance mode. "3" and "4" change how the server score affects spentMillis; any other
     * value, or null, leaves the measured time alone.
     */
    private String lbmode;

    /**
     *
     * @param urlAddress    测速地址
     * @param socketSpeedListener 测速结果回调函数
     */
    public SocketSpeedThread(@NonNull String urlAddress, @NonNull SocketSpeedListener socketSpeedListener) {
        // If "a:8080" is mapped to "b:8080" in the off-network map, the thread tests "b:8080". An
        // empty or missing mapping keeps the given address.
        String offUrlAddr = SpeedHelper.getSiteOffQueueValue(urlAddress);
        this.mUrlAddress = (!TextUtils.isEmpty(offUrlAddr)) ? offUrlAddr : urlAddress;
        this.mSocketSpeedListener = socketSpeedListener;
        mSocketSpeedResponse = new SocketSpeedResponse();
        mSocketSpeedResponse.urlAddress = this.mUrlAddress;
        SocketAddressBean mSocketAddressBean = ConfigManager.getInstance().getSocketAddressBean();
        speedTime = mSocketAddressBean.getSpeedTime();
    }

    /**
     * @param urlAddress        测速地址
     * @param socketSpeedResponse 测速结果实体类
     * @param socketSpeedListener 测速结果回调函数
     */
    public SocketSpeedThread(@NonNull String urlAddress, @NonNull SocketSpeedResponse socketSpeedResponse, @NonNull SocketSpeedListener socketSpeedListener) {
        String offUrlAddr = SpeedHelper.getSiteOffQueueValue(urlAddress);
        this.mUrlAddress = (!TextUtils.isEmpty(offUrlAddr)) ? offUrlAddr : urlAddress;
        this.mSocketSpeedListener = socketSpeedListener;
        // The caller's response object is reused, so its urlAddress is overwritten. Any
        // serverScore or SLBRatio it already holds stays until run() replaces it.
        this.mSocketSpeedResponse = socketSpeedResponse;
        this.mSocketSpeedResponse.urlAddress = this.mUrlAddress;
        SocketAddressBean mSocketAddressBean = ConfigManager.getInstance().getSocketAddressBean();
        speedTime = mSocketAddressBean.getSpeedTime();
    }

    /**
     * run() reads this only when the type-99 reply arrives, so it has to be set before start() for
     * that check to see it.
     */
    public void setLbMode(String lbmode) {
        this.lbmode = lbmode;
    }


    @Override
    public void run() {
        Socket mSocket = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            String ip = FormatUtil.formatUrlToHost(mUrlAddress);
            int port = FormatUtil.formatUrlToPort(mUrlAddress);
            mSocket = new Socket();
            mSocket.setSoTimeout(speedTime);
            // The clock starts before connect, so spentMillis covers the connect, the send and
            // every frame read up to the type-99 reply.
            long timeMillis = System.currentTimeMillis();
            mSocket.connect(new InetSocketAddress(ip, port), speedTime);
            is = mSocket.getInputStream();
            os = mSocket.getOutputStream();
            //发送测速数据
            IPacket packet = new SpeedPacket();
            packet.sendPacket(os);
            //解析数据
            IPacketHandler packetHandler = new SpeedPacketHandler(is, mUrlAddress);
            while (true) {
                // Type 99 marks the final reply. The check runs before each read, so the handler
                // state left by the previous frame decides whether to stop.
                if (((SpeedPacketHandler) packetHandler).returnSiteMsgType() == 99) {
                    long spentMillis = System.currentTimeMillis() - timeMillis;
                    String isJoinStationSelect = FormatUtil.formatUrlToNoStationSelectFlag(mUrlAddress);
                    // Only a flag of exactly "0" excludes the address from preferred-station
                    // selection. A null or any other value counts as joining.
                    mSocketSpeedResponse.isJoinStationSelect = !"0".equals(isJoinStationSelect);
                    mSocketSpeedResponse.spentMillis = spentMillis;
                    String serverScore = ((SpeedPacketHandler) packetHandler).returnSiteBodyStr();
                    if (!TextUtils.isEmpty(serverScore)) {
                        // A body of "1", "0" or "-1" is a server supervision score. Any other
                        // non-empty body, such as "0.5", is kept as SLBRatio instead.
                        if ("1".equals(serverScore) || "0".equals(serverScore) || "-1".equals(serverScore)) {
                            mSocketSpeedResponse.serverScore = serverScore;
                        } else {
                            mSocketSpeedResponse.SLBRatio = serverScore;
                        }
                        // This tests the response's serverScore field, which keeps its earlier
                        // value when the current body went to SLBRatio.
                        if (!TextUtils.isEmpty(lbmode) && !TextUtils.isEmpty(mSocketSpeedResponse.serverScore)) {
                            // Example: in mode "4", a reply of "0" measured at 120 ms is reported
                            // as 9999, while "1" keeps 120. In mode "3", only "-1" is raised to
                            // 9999.
                            if ("4".equals(lbmode)) {
                                if (!"1".equals(mSocketSpeedResponse.serverScore)) {//监管异常的站点，正常的切换
                                    mSocketSpeedResponse.spentMillis = NETWORK_EXCEPTION_URL_SPEED_MILLIS;
                                }
                            } else if ("3".equals(lbmode)) {//适当负载均衡，给-1的都排后面去
                                if ("-1".equals(mSocketSpeedResponse.serverScore)) {
                                    mSocketSpeedResponse.spentMillis = NETWORK_EXCEPTION_URL_SPEED_MILLIS;
                                }
                            }
                        }
                    }
                    mSocketSpeedListener.onSocketSpeedResponse(mSocketSpeedResponse);
                    break;
                }
                // 处理数据包头
                int mReadLength = handlerPacketHeader(is, packetHandler);
                if (mReadLength == -1) {
                    // 表示包头数据长度为-1
                    invalidUrl(new com.android.jalvirex.framework.network.socket.SocketException("包头数据长度为-1", -100001));
                    break;
                }
                // 处理数据包体
                mReadLength = handlerPacketBody(is, packetHandler);
                if (mReadLength == -1) {
                    // 表示包体数据长度为-1
                    invalidUrl(new com.android.jalvirex.framework.network.socket.SocketException("包体数据长度为-1", -100001));
                    break;
                }
                // This is tested after each full frame. A disabled site ends the test as invalid
                // even if no type-99 reply came.
                boolean isEnable = packetHandler.returnSiteEnabled();
                if (!isEnable) {
                    invalidUrl(new com.android.jalvirex.framework.network.socket.SocketException("站点不可用", -100001));
                    break;
                }
            }
        } catch (SocketException se) {
            se.printStackTrace();
            netExceptionUrl(new com.android.jalvirex.framework.network.socket.SocketException("网络异常", -100000));
        } catch (IOException ie) {
            ie.printStackTrace();
            netExceptionUrl(new com.android.jalvirex.framework.network.socket.SocketException("网络异常", -100000));
        } catch (Exception e) {
            e.printStackTrace();
            invalidUrl(new com.android.jalvirex.framework.network.socket.SocketException("包内容无法读取", -100008));
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ie) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException ie) {
                }
            }
        }
    }

    /**
     * 处理数据包头
     *
     * @param inputStream
     * @param packetHandler
     * @return 返回数据包头数据长度
     * @throws IOException
     */
    public int handlerPacketHeader(InputStream inputStream, IPacketHandler packetHandler) throws IOException {
        // Reads exactly returnHeaderLength bytes, looping because read may return fewer. Each pass
        // allocates an array sized to the bytes still missing, so the buffer never overflows.
        // Example: a 16-byte header arriving as 10 then 6 bytes returns 6, the count of the last
        // read, not the total. If the stream ends first, it returns -1 without parsing.
        int mHeaderLength = packetHandler.returnHeaderLength();
        int len = 0;
        int mReadLength = 0;
        byte[] data;
        ByteBuffer buffer = ByteBuffer.allocate(mHeaderLength);
        byte[] mData = new byte[mHeaderLength];
        while (true) {
            len = inputStream.read(mData);
            if (len == -1) {
                return len;
            }
            data = ArrayUtil.cutArray(mData, 0, len);
            buffer.put(data);
            mReadLength += len;
            if (mReadLength == mHeaderLength) {
                break;
            }
            mData = new byte[mHeaderLength - mReadLength];
        }
        packetHandler.parseHeaderData(buffer.array());
        return len;
    }


    /**
     * 处理数据包体
     *
     * @param inputStream
     * @param packetHandler
     * @return 返回实际数据长度
     * @throws Exception
     */
    public int handlerPacketBody(InputStream inputStream, IPacketHandler packetHandler) throws Exception {
        // Reads a body of returnDataLength bytes the same way as the header. It then flips the
        // buffer so parseBodyData sees position 0 and a limit equal to the length.
        int mDataLength = packetHandler.returnDataLength();
        int len = 0;
        int mReadLength = 0;
        byte[] data;
        if (mDataLength > 0) {
            String mDataLengthStr = mDataLength + "";
            //添加最大包体长度判断
            if (mDataLengthStr.length() > 7) {
                Log.w("解析测速包体-mUrlAddress = " + mUrlAddress + "，因数据长度太长导致异常！");
                return -1;
            }
            byte[] mData = new byte[mDataLength];
            ByteBuffer buffer = ByteBuffer.allocate(mDataLength);
            while (true) {
                len = inputStream.read(mData);
                // If the stream ends mid-body, the method returns -1 without parsing, and run()
                // treats that as an invalid address.
                if (len == -1) {
                    break;
                }
                data = ArrayUtil.cutArray(mData, 0, len);
                buffer.put(data);
                mReadLength += len;
                if (mReadLength == mDataLength) {
                    buffer.flip();
                    packetHandler.parseBodyData(buffer, null);
                    break;
                }
                mData = new byte[mDataLength - mReadLength];
            }
        }
        return len;
    }

    /**
     * 不可用URL因素返回时间化处理
     */
    private void invalidUrl(Exception e) {
        // Invalid addresses get 10000 ms in place of a measured time.
        mSocketSpeedResponse.spentMillis = INVALID_URL_SPEED_MILLIS;
        Log.w(String.format("socket测速，测速地址：%s失败！原因是：%s", mUrlAddress, e.getMessage()));
        mSocketSpeedListener.onSocketSpeedResponse(mSocketSpeedResponse);
    }

    /**
     * 网络异常URL因素返回时间化处理
     */
    private void netExceptionUrl(Exception e) {
        // 9999 is one millisecond below the invalid-address value. An ascending sort by
        // spentMillis therefore puts network failures ahead of invalid addresses but behind any
        // measured time under 9999.
        mSocketSpeedResponse.spentMillis = NETWORK_EXCEPTION_URL_SPEED_MILLIS;
        Log.w(String.format("socket测速，测速地址：%s失败！原因是：%s", mUrlAddress, e.getMessage()));
        mSocketSpeedListener.onSocketSpeedResponse(mSocketSpeedResponse);
    }

    /**
     * URL测速时间
     */
    public static class SocketSpeedResponse {
        /**
         * 测速地址
         */
        public String urlAddress;

        /**
         * 耗时
         */
        public long spentMillis;

        /**
         * 优先级
         */
        public long priority;

        /**
         * 是否参与首选站点选择
         */
        public boolean isJoinStationSelect;
        /**
         * 服务器监管结果
         */
        public String serverScore = "";
        /**
         * 负载均衡返回结果
         */
        public String SLBRatio;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{urlAddress='").append(urlAddress)
                    .append("', SLBRatio=").append(SLBRatio)
                    .append("', spentMillis=").append(spentMillis)
                    .append("', priority=").append(priority)
                    .append(", isJoinStationSelect=").append(isJoinStationSelect).append("'}");
            return sb.toString();
        }
    }

    /**
     * 测速回调
     */
    public interface SocketSpeedListener {
        /**
         * Called on the measuring thread, not on the main thread.
         */
        void onSocketSpeedResponse(@NonNull SocketSpeedResponse response);
    }

}
