/*
 * Builds and sends the speed-test request as a header only: "TH", the message type and a body
 * length of zero, the two ints converted by ByteUtil.intToBytes. sendPacket writes that header and
 * flushes at once. packingBody returns an empty array and getFlowNo returns 0, so no request
 * sequence is tied to this packet.
 */
package com.android.jalvirex.framework.network.packet;

import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;

import java.io.OutputStream;

/**
 * 站点测速请求包：只有10字节包头 "TH" + 消息类型(4) + 包体长度(4)，
 * 服务器以同样格式、消息类型99的包应答，包体为站点评分(见SpeedPacketHandler)
 */
public class SpeedPacket implements IPacket {

    /** 测速消息类型，与应答包的类型相同 */
    public static final int MSG_TYPE_SPEED = 99;

    @Override
    public void sendPacket(OutputStream out) throws Exception {
        out.write(packingHeader());
        out.flush();
    }

    @Override
    public byte[] packingHeader() {
        byte[] header = ArrayUtil.addArray("TH".getBytes(), ByteUtil.intToBytes(MSG_TYPE_SPEED));
        // The body length is 0 to match the empty packingBody.
        return ArrayUtil.addArray(header, ByteUtil.intToBytes(0));
    }

    @Override
    public byte[] packingBody() throws Exception {
        return new byte[0];
    }

    @Override
    public int getFlowNo() {
        return 0;
    }
}
