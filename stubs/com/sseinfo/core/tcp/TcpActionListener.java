// Plain stand-in for the SSE market-data TCP client (com.sseinfo.core.tcp): the exchange service is not
// rebuilt, so connecting always fails and the client never delivers data.
package com.sseinfo.core.tcp;

/** 连接、订阅等动作的结果 */
public interface TcpActionListener {
    void onSuccess(String message);

    void onFailure(Throwable throwable, String message);
}
