/*
 * Reads the push socket through a selector and splits the byte stream into packets. Each read is
 * appended to bytes left over from earlier reads. dispatch walks the combined buffer packet by
 * packet: it parses a little-endian header, hands each complete non-empty body to WorkFactory by
 * message type, and returns the incomplete tail to be kept for the next read. Any read or parse
 * failure ends the loop, broadcasts a push connect error and clears TcpClient.sIsRun.
 */
package com.android.jalvirex.framework.push;

import android.content.Context;

import com.android.jalvirex.framework.push.workers.WorkFactory;
import com.android.thinkive.framework.push.beans.BusinessPackHead;
import com.android.thinkive.framework.push.utils.PriceProtocolUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

/**
 * 推送数据接收：从非阻塞通道读数据，按10字节包头("TH"+消息类型+包体长度，小端)拆包，
 * 包体交给WorkFactory按消息类型解析后推送
 */
class ReceiveDataThread implements Runnable {

    /** 包体长度上限 */
    private static final int MAX_DATA_LENGTH = 1024 * 1024;

    private final Selector mSelector;
    private final Context mContext;
    /**
     * Each read takes at most 4 KB; a larger packet arrives over several reads and is joined
     * through mPending.
     */
    private final ByteBuffer mReadBuffer = ByteBuffer.allocate(4 * 1024);
    /** 尚未组成完整数据包的字节 */
    private byte[] mPending = new byte[0];

    ReceiveDataThread(Selector selector, Context context) {
        mSelector = selector;
        mContext = context;
    }

    @Override
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted() && TcpClient.sIsRun && mSelector.isOpen()) {
                // The 100 ms timeout lets the loop recheck the interrupt flag and sIsRun even when
                // no data arrives.
                if (mSelector.select(100) == 0) {
                    continue;
                }
                Iterator<SelectionKey> iterator = mSelector.selectedKeys().iterator();
                while (iterator.hasNext()) {
                    SelectionKey key = iterator.next();
                    // Removed by hand because the selector never clears its selected set, and the
                    // key would otherwise be handled again.
                    iterator.remove();
                    if (!key.isValid() || !key.isReadable()) {
                        continue;
                    }
                    mReadBuffer.clear();
                    int count = ((SocketChannel) key.channel()).read(mReadBuffer);
                    // -1 means the peer closed the stream; it becomes an exception so it reaches
                    // the common error path.
                    if (count < 0) {
                        throw new Exception("push connection closed");
                    }
                    // Stamped on every successful read, even one that completes no packet.
                    TcpClient.mRouteCheckTimestamp = System.currentTimeMillis();
                    byte[] data = new byte[mPending.length + count];
                    System.arraycopy(mPending, 0, data, 0, mPending.length);
                    System.arraycopy(mReadBuffer.array(), 0, data, mPending.length, count);
                    mPending = dispatch(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PriceProtocolUtil.sendPushConnectErrorBroadcast(mContext, "PUSH_CONNECT_ERROR_ACTION");
            TcpClient.sIsRun = false;
        }
    }

    /**
     * 拆出所有完整的数据包并处理，返回剩余不完整的字节
     */
    static byte[] dispatch(byte[] data) throws Exception {
        int offset = 0;
        // Example with the 10-byte header: a 23-byte buffer whose header says length 8 yields one
        // 18-byte packet and returns the last 5 bytes; if the header said 20, the loop breaks at
        // once and all 23 bytes come back.
        while (data.length - offset >= BusinessPackHead.HEAD_SIZE) {
            ByteBuffer headBuffer = ByteBuffer.wrap(data, offset, BusinessPackHead.HEAD_SIZE);
            headBuffer.order(ByteOrder.LITTLE_ENDIAN);
            BusinessPackHead head = PriceProtocolUtil.packHeadBuffer(headBuffer);
            int length = head.getDataLen();
            // Negative lengths and lengths above 1048576 bytes are rejected before any wait for
            // the body, so a bad header cannot make mPending grow without bound.
            if (length < 0 || length > MAX_DATA_LENGTH) {
                throw new Exception("推送数据包长度错误:" + length);
            }
            if (data.length - offset < BusinessPackHead.HEAD_SIZE + length) {
                break;
            }
            // Stamped only when a whole packet is present, unlike mRouteCheckTimestamp in run.
            TcpClient.lastReceiveTime = System.currentTimeMillis();
            // A zero-length packet is consumed as a header alone, with no worker call.
            if (length > 0) {
                // slice makes the body start at position 0 with limit equal to the packet length,
                // so a worker cannot read into the next packet.
                ByteBuffer body = ByteBuffer.wrap(data, offset + BusinessPackHead.HEAD_SIZE, length).slice();
                body.order(ByteOrder.LITTLE_ENDIAN);
                WorkFactory.getWorkerProcess(head.getMsgType(), body);
            }
            offset += BusinessPackHead.HEAD_SIZE + length;
        }
        byte[] rest = new byte[data.length - offset];
        System.arraycopy(data, offset, rest, 0, rest.length);
        return rest;
    }
}
