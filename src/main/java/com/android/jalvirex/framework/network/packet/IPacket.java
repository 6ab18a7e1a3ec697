/*
 * A socket packet that builds header and body bytes, writes itself to a stream, and reports its
 * flow number.
 */
package com.android.jalvirex.framework.network.packet;

import java.io.OutputStream;

/**
 * socket数据包：组包头、包体并发送
 */
public interface IPacket {
    void sendPacket(OutputStream out) throws Exception;

    byte[] packingHeader();

    byte[] packingBody() throws Exception;

    int getFlowNo();
}
