/*
 * Decodes C-Order responses. A 35-byte header fills the inherited fields msgType, dataLen,
 * origDataLen, funcNo, flowNo and responseCode, which parseBodyData then relies on. The body is
 * decrypted with COrderSocketHelper's AES key. Push packets, marked by flow number -1, are
 * dispatched to the push handler. Every packet, push or not, then reaches responseCallBack and
 * cacheData.
 */
package com.android.jalvirex.framework.network.packet.handler;

import com.android.jalvirex.framework.network.socket.COrderSocketHelper;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Log;

import java.nio.ByteBuffer;

import org.json.JSONObject;
import com.android.thinkive.framework.network.packet.handler.ResponsePacketHandler;

/**
 * Desc: C-Order返回包处理
 */
public class COrderPacketHandler extends ResponsePacketHandler {

    @Override
    public int returnHeaderLength() {
        return 35;
    }

    @Override
    public void parseHeaderData(byte[] headerByte) {
        // Layout: byte 4 is msgType, 5–9 dataLen, 9–13 origDataLen, 15–19 funcNo, 19–23 flowNo and
        // 23–27 responseCode; bytes 0–4, 13–15 and 27–35 are not read.
        msgType = ArrayUtil.cutArray(headerByte, 4, 5)[0];

        byte[] dataLenByte = ArrayUtil.cutArray(headerByte, 5, 9);
        dataLen = ByteUtil.bytesToInt(dataLenByte);

        byte[] origDataLenByte = ArrayUtil.cutArray(headerByte, 9, 13);
        origDataLen = ByteUtil.bytesToInt(origDataLenByte);

        byte[] funcNoByte = ArrayUtil.cutArray(headerByte, 15, 19);
        funcNo = ByteUtil.bytesToInt(funcNoByte);

        byte[] flowNoByte = ArrayUtil.cutArray(headerByte, 19, 23);
        flowNo = ByteUtil.bytesToInt(flowNoByte);

        byte[] responseCodeByte = ArrayUtil.cutArray(headerByte, 23, 27);
        responseCode = ByteUtil.bytesToInt(responseCodeByte);

        Log.e("td packet funcNo = " + funcNo
                + " msgType = " + msgType
                + " dataLen = " + dataLen
                + " origDataLen = " + origDataLen
                + " responseCode = " + responseCode
                + " flowNo = " + flowNo);

    }

    @Override
    public void parseBodyData(ByteBuffer bodyBuffer, SocketRequestBean socketRequestBean) {

        JSONObject jsonObject = null;
        try {
            byte[] dataByte = new byte[dataLen];
            bodyBuffer.get(dataByte);

            // msgType is passed through so decryptResponseDatas can choose how to decode the body.
            jsonObject = decryptResponseDatas(msgType, dataByte, COrderSocketHelper.getInstance().getAESKey());

            //当flowNo等于-1时为推送包
            if (flowNo == -1) {
                // Unlike InfoPacketHandler, a push packet does not return here, so it still
                // reaches the callback and the cache below.
                pushMessageHandler(jsonObject.toString());
            }
        } catch (Exception e) {
            // A failure is swallowed and leaves jsonObject null, and that null is then passed to
            // the callback and the cache.
            e.printStackTrace();
        }

        responseCallBack(socketRequestBean, jsonObject, responseCode);

        //缓存响应数据到内存中
        cacheData(jsonObject, socketRequestBean);
    }
}
