/*
 * Sends queued push requests on the channel from a background-priority thread. It polls
 * TcpClient.sParameterQueue in a loop without blocking, packs each request with PriceProtocolUtil
 * and writes until the buffer is drained. Requests go out only while the manager is authed. quit
 * interrupts the thread, which ends at the next loop check.
 */
package com.android.jalvirex.framework.network.socket;

import android.os.Process;

import com.android.jalvirex.framework.push.TcpClient;
import com.android.jalvirex.framework.push.beans.BusinessPackage;
import com.android.thinkive.framework.push.utils.PriceProtocolUtil;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * 请求线程
 */
public class PushDataRequestThread extends Thread{
    private ConnectManager connectManager;
    private SocketChannel sSocketChannel;
    public PushDataRequestThread (ConnectManager connectManager, SocketChannel channel) {
        this.connectManager = connectManager;
        sSocketChannel = channel;
    }

    @Override
    public void run () {
        // 设为后台优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // 循环取出请求队列中的数据并发送，直到线程被中断
        while (!isInterrupted()) {
            BusinessPackage mRequest = TcpClient.sParameterQueue.poll();
            // A request polled while the manager is not authed is dropped rather than put back on
            // the queue.
            if (mRequest != null && connectManager.isAuthed()) {
                System.out.println("=======发送订阅数据=====");
                ByteBuffer requestBuffer = PriceProtocolUtil.packRequest(mRequest);
                try {
                    while (requestBuffer.hasRemaining()) {
                        int result = writeData(requestBuffer);
                        // A negative write count abandons the rest of this packet.
                        if (result < 0) {// -1 未发送成功
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //清空请求发送队列
                    TcpClient.sParameterQueue.clear();
                }
            }
        }
    }

    /**
     * Locks this thread object, so it orders only the writes made through this thread.
     */
    private synchronized int writeData(ByteBuffer dataBuffer) throws Exception {
        return sSocketChannel.write(dataBuffer);
    }

    public void quit() {
        interrupt();
    }
}
