/*
 * Reads push data from the selector's channels, reassembles the byte stream into framed packets
 * and passes each packet to a worker chosen by its message type. Bytes not yet used for a channel
 * are kept as the selection key's attachment between reads. A frame split across reads is
 * completed on a later read, and several frames in one read are all processed. The loop runs while
 * the manager is authed and a selector is set. End of stream or any exception calls
 * handlerException on the manager, which closes the connection and reconnects.
 */
package com.android.jalvirex.framework.network.socket;

import android.content.Context;

import com.android.jalvirex.framework.push.TcpClient;
import com.android.thinkive.framework.push.beans.BusinessPackHead;
import com.android.thinkive.framework.push.utils.PriceProtocolUtil;
import com.android.jalvirex.framework.push.workers.WorkFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;

/**
 * 数据接收线程
 */
public class PushDataReceiveThread implements Runnable{
    
    
    public static final String TAG = "======socket=======";
    private Selector mSelector;
    /**
     * This 4 KiB scratch buffer limits each read, and its bytes are copied onto the key's
     * attachment.
     */
    private final ByteBuffer bufferCache = ByteBuffer.allocate(1024 * 4);
    private Context mContext;
    private ConnectManager connectManager;
    public void setSelector(Selector mSelector) { this.mSelector = mSelector; }
    public PushDataReceiveThread (ConnectManager connectManager, Selector selector, Context cxt) {
        this.mContext = cxt;
        mSelector = selector;
        this.connectManager = connectManager;
    }

    @Override
    public void run () {
        doNioReceive();
    }
    private void doNioReceive(){
        try {

            while (connectManager.isAuthed() &&  mSelector != null){
                // select waits at most 10 ms, so when idle the loop rechecks the authed flag about
                // that often.
                int readyNum = mSelector.select(10);
                if(readyNum == 0)  continue;
                Set<SelectionKey> selectionKeys = mSelector.selectedKeys();
                Iterator<SelectionKey> iter = selectionKeys.iterator();
                while (iter.hasNext()) {
                    // Each selected key refreshes the manager's route-check timestamp, marking the
                    // link as active.
                    connectManager.mRouteCheckTimestamp = System.currentTimeMillis() ;
                    SelectionKey key = iter.next();
                    if ((key.readyOps() & SelectionKey.OP_READ) == SelectionKey.OP_READ) {
                        bufferCache.clear();
                        SocketChannel sc = (SocketChannel) key.channel();
                        int count = sc.read(bufferCache);
                        // A negative count means end of stream, so the channel is closed and the
                        // thread returns after requesting a reconnect.
                        if((count == -1) || (count < 0)){
                            sc.close();
                            connectManager.handlerException("TAG-3");
                            return;
                        }else {
                            // New bytes are appended after the leftover ones; for example, 6
                            // stored bytes plus a 20-byte read give a 26-byte array with the new
                            // data at offsets 6 to 25.
                            byte[] tmpByteArray = (byte[]) key.attachment();
                            if (tmpByteArray == null) {
                                tmpByteArray = new byte[count];
                            } else {
                                tmpByteArray = grow(tmpByteArray, count);
                            }
                            System.arraycopy(bufferCache.array(), 0, tmpByteArray, tmpByteArray.length - count, count);
                            bufferCache.clear();
                            key.attach(tmpByteArray);
                            // Frames are taken from the front of the accumulated array until too
                            // few bytes remain or the header is not recognised; each break leaves
                            // the rest attached for the next read.
                            while (true) {
                                tmpByteArray = (byte[]) key.attachment();
                                if (tmpByteArray.length < 2) {
                                    break;
                                }
                                ByteBuffer bbTempHead = ByteBuffer.wrap(tmpByteArray, 0, 2);
                                bbTempHead.order(ByteOrder.LITTLE_ENDIAN);
                                byte[] bHead = new byte[2];
                                bbTempHead.get(bHead);
                                // The frame is accepted when either byte matches the two marker
                                // values that the handshake request also starts with.
                                if (bHead[0] == 84 || bHead[1] == 72) {
                                    bbTempHead.clear();
                                    if (tmpByteArray.length >= 10) {
                                        bbTempHead = ByteBuffer.wrap(tmpByteArray, 0, 10);
                                        bbTempHead.order(ByteOrder.LITTLE_ENDIAN);
                                        // PriceProtocolUtil.packHeadBuffer decodes the message
                                        // type and body length from the 10-byte header.
                                        BusinessPackHead head = PriceProtocolUtil.packHeadBuffer(bbTempHead);
                                        int length = head.getDataLen();
                                        // An out-of-range length stops parsing for this read but
                                        // keeps the attachment, so the same bytes are examined
                                        // again after the next read.
                                        if (length < 0 || length > 1048576) {
                                            break;
                                        }
                                        // For example, a length of 16 needs 26 bytes; with 40
                                        // accumulated, bytes 0 to 25 form the frame, its body is
                                        // the 16-byte view at offset 10, and the remaining 14
                                        // bytes become the new attachment.
                                        if (tmpByteArray.length >= (length + 10)) {
                                            byte[] tempData = new byte[length + 10];
                                            System.arraycopy(tmpByteArray, 0, tempData, 0,
                                                    length + 10);
                                            ByteBuffer bbTemp = ByteBuffer.wrap(tempData, 10, length);
                                            bbTemp.order(ByteOrder.LITTLE_ENDIAN);
                                            // Updated before dispatch; the heartbeat loop compares
                                            // the current time against this value.
                                            TcpClient.lastReceiveTime = System.currentTimeMillis();
                                            //根据收到数据类型，取Worker处理
                                            WorkFactory.getWorkerProcess(head.getMsgType(), bbTemp);

                                            byte[] tempBuf = new byte[tmpByteArray.length
                                                    - (length + 10)];
                                            System.arraycopy(tmpByteArray, (length + 10), tempBuf, 0,
                                                    tmpByteArray.length - (length + 10));
                                            key.attach(tempBuf);
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }

                                } else {
                                    break;
                                }

                            }
                            // Keeps the key interested in reads only.
                            key.interestOps(SelectionKey.OP_READ);
                        }
                    }
                    // Keys stay in the selected set until removed, so without this the same key
                    // would be handled again on a later pass.
                    iter.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 处理异常
            connectManager.handlerException("TAG-3");
        }
    }
    /**
     * 扩容数组，保留原数据并在末尾增加size个字节
     */
    public byte[] grow (byte[] src, int size) {
        // For example, 6 bytes grown by 20 give a 26-byte array with the original bytes at the
        // front and zeros after them.
        byte[] tmp = new byte[src.length + size];
        System.arraycopy(src, 0, tmp, 0, src.length);
        return tmp;
    }
}
