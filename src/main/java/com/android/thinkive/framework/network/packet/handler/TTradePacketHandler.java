/*
 * Parses 60-byte trade response headers and decodes bodies with the ConnectManager's encrypt key.
 * Byte 4 is the message type, bytes 5-8 the body length, 9-12 the original length, 15-18 the
 * function number, 35-38 the flow number and 39-42 the response code. A flowNo of -1 sends the
 * decoded JSON to the push broadcast. Any other flowNo goes to responseCallBack and then
 * cacheData, and no signature check is made on the body.
 */
package com.android.thinkive.framework.network.packet.handler;

import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Log;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * 交易请求返回的数据包解析
 */

public class TTradePacketHandler extends ResponsePacketHandler {
    public TTradePacketHandler(ConnectManager connectManager) {

        this.mConnectManager = connectManager;
    }

    @Override
    public int returnHeaderLength() {
        return 60;
    }

    @Override
    public void parseHeaderData(byte[] headerBuffer) {
        byte msgType_byte[] = ArrayUtil.cutArray(headerBuffer, 4, 5);
        // A single signed byte, so the value lies in -128..127. Only 0-7 select a decoding in
        // decryptResponseDatas.
        msgType = msgType_byte[0];

        byte bodyLen_byte[] = ArrayUtil.cutArray(headerBuffer, 5, 9);
        dataLen = ByteUtil.bytesToInt(bodyLen_byte);

        byte origDataLenBytes[] = ArrayUtil.cutArray(headerBuffer, 9, 13);
        origDataLen = ByteUtil.bytesToInt(origDataLenBytes);

        byte commandId_byte[] = ArrayUtil.cutArray(headerBuffer, 15, 19);
        funcNo = ByteUtil.bytesToInt(commandId_byte);

        byte flowNo_byte[] = ArrayUtil.cutArray(headerBuffer, 35, 39);
        flowNo = ByteUtil.bytesToInt(flowNo_byte);

        byte responseCode_byte[] = ArrayUtil.cutArray(headerBuffer, 39, 43);
        // -4003 here may start the automatic re-login in responseCallBack.
        responseCode = ByteUtil.bytesToInt(responseCode_byte);

        Log.e("TF packet funcNo = " + funcNo + " msgType = " + msgType + " dataLen = " + dataLen + " origDataLen = " + origDataLen + " responseCode = " + responseCode + " flowNo = " + flowNo);
    }

    @Override
    public void parseBodyData(ByteBuffer buffer, SocketRequestBean bean) {
        JSONObject result = null;
        try {
            byte[] bodyBuffer;
            bodyBuffer = new byte[dataLen];
            // Reads exactly dataLen bytes, the length parsed from the header.
            buffer.get(bodyBuffer);
            String sessionId = mConnectManager.getEncryptKey();
            result = decryptResponseDatas(msgType, bodyBuffer, sessionId);
            if (flowNo == -1) {
                pushMessageHandler(result.toString());
                return;
            }
        } catch (Exception e) {
            // The exception is printed, and the method still delivers the current result, so a
            // failure before decoding reaches the listener as null.
            e.printStackTrace();
        }

        responseCallBack(bean, result, responseCode);
        // Runs after the listener, so a response is cached only once it has been delivered.
        cacheData(result, bean);
    }

}
