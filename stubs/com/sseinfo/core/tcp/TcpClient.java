// Plain stand-in for the SSE market-data TCP client (com.sseinfo.core.tcp): the exchange service is not
// rebuilt, so connecting always fails and the client never delivers data.
package com.sseinfo.core.tcp;

import java.io.IOException;

/** 结果在调用线程上同步回调 */
public class TcpClient {
    private static final String UNAVAILABLE = "SSE market data service is not available";

    private final String mServerAddress;

    public TcpClient(String serverAddress, String token) {
        mServerAddress = serverAddress;
    }

    public String getServerAddress() {
        return mServerAddress;
    }

    public boolean isConnected() {
        return false;
    }

    /** 不会推送数据，监听器不会被调用 */
    public void setCallback(TcpMessageListener listener) {
    }

    public void connect(TcpActionListener listener) {
        listener.onFailure(new IOException(UNAVAILABLE), UNAVAILABLE);
    }

    public void disconnect(TcpActionListener listener) {
        listener.onSuccess("disconnected");
    }

    public void subscribe(String[] topics, TcpActionListener listener) {
        listener.onFailure(new IOException("not connected"), "not connected");
    }

    public void unsubscribe(String[] topics, TcpActionListener listener) {
        listener.onFailure(new IOException("not connected"), "not connected");
    }
}
