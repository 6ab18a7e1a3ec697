package com.android.jalvirex.framework.network.socket.state;

import com.android.jalvirex.framework.network.socket.ConnectManager;

/**
 * 与服务器连接的状态：发送本状态的请求包，并读取、解析服务器的应答包
 */
public interface IConnectState {
    /**
     * 读取并解析包头（包头标识tagValue之后的部分）
     *
     * @return 最后一次读取的长度，-1表示流已结束
     */
    int handlerPacketHeader(String tagValue, ConnectManager connectManager) throws Exception;

    /**
     * 读取并解析包体
     *
     * @return 最后一次读取的长度，-1表示流已结束
     */
    int handlerPacketBody(ConnectManager connectManager) throws Exception;

    /**
     * 组装并发送本状态的请求包
     */
    void request(ConnectManager connectManager) throws Exception;
}
