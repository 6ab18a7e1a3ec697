/*
 * Connection state that sends the RSA-encrypted AES key to a trade server and waits for the
 * server's verdict. request picks the C_ORDER or trade key helper by socket type and writes "TH",
 * message type 2 and the body length ahead of the key. The handler reads an 8-byte header whose
 * second int is the body length, then checks the first four body bytes as an error code. A zero
 * code moves the connection to ConnectSuccessState, marks it authenticated and sends that state's
 * request; any other code throws.
 */
package com.android.jalvirex.framework.network.socket.state;

import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;
import com.android.jalvirex.framework.network.socket.COrderSocketHelper;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.network.socket.TradeSocketHelper;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.thinkive.framework.network.socket.SocketType;

import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * 交易(TRADE、C_ORDER)认证成功后建立AES会话密钥的状态。
 * 请求包："TH" + 消息类型2(4) + 包体长度(4) + RSA加密后的AES密钥；
 * 应答包：消息类型(4) + 包体长度(4) + 错误码(4)，错误码为0时连接成功
 */
public class BuildAESState extends BaseConnectState {

    /** 发送AES密钥的消息类型 */
    public static final int MSG_TYPE_AES_KEY = 2;

    private final ConnectManager mConnectManager;
    /**
     * dataLen carries the length from parseHeaderData to parseBodyData, so each packet's header
     * must be parsed before its body.
     */
    private final IPacketHandler mPacketHandler = new IPacketHandler() {
        int dataLen;

        @Override
        public int returnHeaderLength() {
            return 8;
        }

        @Override
        public int returnDataLength() {
            return dataLen;
        }

        @Override
        public void parseHeaderData(byte[] headerData) {
            // Bytes 4 to 8 of the header hold the body length; the first four bytes are not read
            // here.
            dataLen = ByteUtil.bytesToInt(ArrayUtil.cutArray(headerData, 4, 8));
        }

        @Override
        public void parseBodyData(ByteBuffer bodyBuffer, SocketRequestBean socketRequestBean) throws Exception {
            byte[] data = new byte[dataLen];
            bodyBuffer.get(data);
            // A body shorter than four bytes counts as a failure, just like a non-zero code.
            if (data.length < 4 || ByteUtil.bytesToInt(ArrayUtil.cutArray(data, 0, 4)) != 0) {
                throw new Exception("AES密钥交换失败!");
            }
            ConnectSuccessState connectSuccessState = new ConnectSuccessState(mConnectManager);
            // The state is switched before authentication is marked and the success request is
            // sent, so that request goes out with the connection already in its new state.
            mConnectManager.setState(connectSuccessState);
            mConnectManager.setIsAuthed(true);
            connectSuccessState.request(mConnectManager);
        }
    };

    public BuildAESState(ConnectManager connectManager) {
        mConnectManager = connectManager;
    }

    @Override
    public IPacketHandler getPacketHandler() {
        return mPacketHandler;
    }

    @Override
    public void request(ConnectManager connectManager) throws Exception {
        TradeSocketHelper helper = connectManager.getSocketType() == SocketType.C_ORDER
                ? COrderSocketHelper.getInstance() : TradeSocketHelper.getInstance();
        // Requires buildAESKey to have run earlier on the chosen helper.
        byte[] body = helper.getEncryptedAESKey();
        // The header is "TH" followed by the message type and the body length, each converted by
        // ByteUtil.intToBytes.
        byte[] header = ArrayUtil.addArray("TH".getBytes(), ByteUtil.intToBytes(MSG_TYPE_AES_KEY));
        header = ArrayUtil.addArray(header, ByteUtil.intToBytes(body.length));
        OutputStream out = connectManager.getOutputStream();
        out.write(ArrayUtil.addArray(header, body));
        out.flush();
    }
}
