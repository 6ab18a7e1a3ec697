/*
 * Decodes info responses using the same 35-byte header layout as COrderPacketHandler. The body is
 * not encrypted: msgType 0 means plain GBK JSON and 1 means zlib-compressed GBK JSON. Push
 * packets, marked by flow number -1, go to the push handler and return early, skipping the
 * callback and the cache. All other responses reach responseCallBack and cacheData, even when
 * parsing failed.
 */
package com.android.jalvirex.framework.network.packet.handler;

import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ZLibUtil;

import java.nio.ByteBuffer;

import org.json.JSONObject;
import com.android.thinkive.framework.network.packet.handler.ResponsePacketHandler;

public class InfoPacketHandler extends ResponsePacketHandler {

    @Override
    public int returnHeaderLength() {
        return 35;
    }

    @Override
    public void parseHeaderData(byte[] headerByte) {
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

        Log.e("tn packet funcNo = " + funcNo
                + " msgType = " + msgType
                + " dataLen = " + dataLen
                + " origDataLen = " + origDataLen
                + " responseCode = " + responseCode
                + " flowNo = " + flowNo);

    }

    @Override
    public void parseBodyData(ByteBuffer bodyBuffer, SocketRequestBean socketRequestBean) {

        JSONObject jsonObject = null;
        String infoThreadPacket = "";
        try {
            byte[] dataByte = new byte[dataLen];
            bodyBuffer.get(dataByte);

            // Any msgType other than 0 or 1 leaves jsonObject null and infoThreadPacket empty, and
            // both still flow on to the callback.
            if (msgType == 0) { //明文传输
                infoThreadPacket = new String(dataByte, "GBK");
                // trim strips whitespace around the decoded text before JSON parsing.
                jsonObject = new JSONObject(infoThreadPacket.trim());
            } else if (msgType == 1) { //开启zip压缩
                byte[] responseByte = ZLibUtil.decompress(dataByte);
                infoThreadPacket = new String(responseByte, "GBK");
                jsonObject = new JSONObject(infoThreadPacket.trim());
            }

            //当flowNo等于-1时为推送包
            if (flowNo == -1) {
                // The null check covers push packets whose msgType matched neither branch.
                if (jsonObject != null) {
                    pushMessageHandler(jsonObject.toString());
                }
                // This return is inside the try, so push packets never reach responseCallBack or
                // cacheData.
                return;
            }

            Log.i("msgType = " + msgType + " info response  = " + infoThreadPacket.trim());

        } catch (Exception e) {
            // After a failure, jsonObject is null unless parsing succeeded before the exception,
            // and the callback still runs.
            e.printStackTrace();
        }

        responseCallBack(socketRequestBean, jsonObject, responseCode);

        //缓存响应数据到内存中
        cacheData(jsonObject, socketRequestBean);
    }
}
