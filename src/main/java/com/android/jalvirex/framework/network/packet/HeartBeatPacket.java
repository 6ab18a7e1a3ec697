/*
 * Sends a header-only heartbeat made of a "TH" tag, a zero message type and a zero original
 * length. A zero data length is added only for the T_TRADE, TK_SOCKET and BF_3 socket types. Each
 * getFlowNo call takes a new number from the shared FlowNoGenerater.
 */
package com.android.jalvirex.framework.network.packet;

import com.android.thinkive.framework.network.socket.SocketType;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.FlowNoGenerater;

import java.io.OutputStream;

public class HeartBeatPacket implements IPacket {

    SocketType socketType;

    public HeartBeatPacket(SocketType socketType) {
        this.socketType = socketType;
    }

    @Override
    public void sendPacket(OutputStream out) throws Exception {
		// Only the header is written. packingBody returns null and is not used here.
		byte[] data = packingHeader();
		out.write(data);
        out.flush();
    }

    @Override
    public byte[] packingHeader() {
        byte[] tag = "TH".getBytes();
        byte[] msgType = ByteUtil.intToBytes(0);// 4 byte
        byte[] origDataLen = ByteUtil.intToBytes(0); // data_ptr前的原始长度

		byte[] header = ArrayUtil.addArray(tag, msgType);
        header = ArrayUtil.addArray(header, origDataLen);
        // Other socket types get the header without this trailing length field.
        if (socketType == SocketType.T_TRADE || socketType == SocketType.TK_SOCKET || socketType == SocketType.BF_3) {
            byte[] dataLen = ByteUtil.intToBytes(0);
            header = ArrayUtil.addArray(header, dataLen);
        }
        return header;
    }

    @Override
    public byte[] packingBody() throws Exception {
        return null;
    }

    @Override
    public int getFlowNo() {
        return FlowNoGenerater.getInstance().generaterFlowNo();
    }
}
