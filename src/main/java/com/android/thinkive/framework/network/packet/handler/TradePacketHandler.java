/*
 * Parses 35-byte trade headers and decodes bodies with the AES key from TradeSocketHelper rather
 * than a ConnectManager key. No constructor here sets mConnectManager. Unless setConnectManager is
 * called, responseCallBack skips the timer and pending-request cleanup and never starts the
 * automatic re-login. Pushes (flowNo -1) go to the broadcast, and other replies go to
 * responseCallBack and then cacheData.
 */
package com.android.thinkive.framework.network.packet.handler;

import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.network.socket.TradeSocketHelper;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Log;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * 交易数据包解析，头部长度为35字节.
 */

public class TradePacketHandler extends ResponsePacketHandler {

    @Override
    public int returnHeaderLength() {
        return 35;
    }

    @Override
    public void parseHeaderData(byte[] headerBuffer) {

        /** 消息类型 **/
        byte msgType_byte[] = ArrayUtil.cutArray(headerBuffer, 4, 5);
        // A single signed byte, so the value lies in -128..127. Only 0-7 select a decoding in
        // decryptResponseDatas.
        msgType = msgType_byte[0];

        /** 数据长度 **/
        byte bodyLen_byte[] = ArrayUtil.cutArray(headerBuffer, 5, 9);
        // Bytes 5-8 give the exact body size read in parseBodyData.
        dataLen = ByteUtil.bytesToInt(bodyLen_byte);

        /** 原始数据长度 **/
        byte origDataLenBytes[] = ArrayUtil.cutArray(headerBuffer, 9, 13);
        origDataLen = ByteUtil.bytesToInt(origDataLenBytes);

        /** 功能号 **/
        byte commandId_byte[] = ArrayUtil.cutArray(headerBuffer, 15, 19);
        funcNo = ByteUtil.bytesToInt(commandId_byte);

        /** 流水号 **/
        byte flowNo_byte[] = ArrayUtil.cutArray(headerBuffer, 19, 23);
        // Bytes 19-22 here, unlike the 60-byte layout of TTradePacketHandler, where they sit at
        // 35-38.
        flowNo = ByteUtil.bytesToInt(flowNo_byte);

        /** 响应码 **/
        byte responseCode_byte[] = ArrayUtil.cutArray(headerBuffer, 23, 27);
        // Bytes 23-26, the last field this parser reads from the 35-byte header.
        responseCode = ByteUtil.bytesToInt(responseCode_byte);
        Log.e("td packet funcNo = " + funcNo + " msgType = " + msgType + " dataLen = " + dataLen
                + " origDataLen = " + origDataLen + " responseCode = " + responseCode + " flowNo = " + flowNo);
    }

    @Override
    public void parseBodyData(ByteBuffer buffer, SocketRequestBean bean) {
        JSONObject result = null;
        try {
            byte[] bodyBuffer;
            bodyBuffer = new byte[dataLen];
            buffer.get(bodyBuffer);
            // The key is read on every body, so a key replaced between packets applies to the next
            // one.
            String sessionId = TradeSocketHelper.getInstance().getAESKey();
            result = decryptResponseDatas(msgType, bodyBuffer, sessionId);
            if (flowNo == -1) {
                // 推送消息的处理
                pushMessageHandler(result.toString());
                return;
            }
        } catch (Exception e) {
            // The exception is printed, and the method still delivers the current result, so a
            // failure before decoding reaches the listener as null.
            e.printStackTrace();
        }

        responseCallBack(bean, result, responseCode);
        cacheData(result, bean);
    }
}
