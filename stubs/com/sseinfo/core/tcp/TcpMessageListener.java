// Plain stand-in for the SSE market-data TCP client (com.sseinfo.core.tcp): the exchange service is not
// rebuilt, so connecting always fails and the client never delivers data.
package com.sseinfo.core.tcp;

/** 推送的行情数据与断线 */
public interface TcpMessageListener {
    void messageArrived(String topic, byte[] payload);

    void connectionLost(Throwable cause, String message);
}
