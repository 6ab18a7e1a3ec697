/*
 * Declares the steps for decoding one socket packet: a header length, header parsing, a body
 * length, and body parsing against the request bean it answers. returnSiteEnabled defaults to
 * true, so only handlers that override it can report a site as unavailable.
 */
package com.android.jalvirex.framework.network.packet.handler;

import com.android.jalvirex.framework.network.socket.SocketRequestBean;

import java.nio.ByteBuffer;

/**
 * socket数据包处理器：先按包头长度读取并解析包头，再按包体长度读取并解析包体
 */
public interface IPacketHandler {
    int returnHeaderLength();

    int returnDataLength();

    void parseHeaderData(byte[] headerData);

    void parseBodyData(ByteBuffer bodyBuffer, SocketRequestBean socketRequestBean) throws Exception;

    /**
     * 测速时站点是否可用，只有测速包处理器会判定为不可用
     */
    default boolean returnSiteEnabled() {
        return true;
    }
}
