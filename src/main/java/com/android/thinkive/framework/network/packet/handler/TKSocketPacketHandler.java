/*
 * Parses an 84-byte socket header and checks a signature on each body before decoding it. The
 * signature is the first 16 characters of EncryptUtil's MD5 over the session key's GBK bytes
 * followed by the body, and it is compared with header bytes 52-67. On a mismatch a reply is
 * answered with a null result and code 0, which responseCallBack turns into an error, while a push
 * (flowNo -1) is dropped. A verified body is decoded by decryptResponseDatas; a push then goes to
 * the broadcast, and any other reply goes to responseCallBack and then cacheData.
 */
package com.android.thinkive.framework.network.packet.handler;

import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.Log;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * socket的数据包解析
 */

public class TKSocketPacketHandler extends ResponsePacketHandler {

    public TKSocketPacketHandler(ConnectManager connectManager) {
        this.mConnectManager = connectManager;
    }

    @Override
    public int returnHeaderLength() {
        return 84;
    }

    @Override
    public void parseHeaderData(byte[] headerBuffer) {
        /** 流水号 **/
        byte[] flowNoBytes = ArrayUtil.cutArray(headerBuffer, 0, 4);
        // Bytes 0-3; -1 marks a server push instead of a reply.
        flowNo = ByteUtil.bytesToInt(flowNoBytes);

        /** 消息类型 **/
        byte[] typeBytes = ArrayUtil.cutArray(headerBuffer, 32, 33);
        // A single signed byte, so the value lies in -128..127. Only 0-7 select a decoding in
        // decryptResponseDatas.
        msgType = typeBytes[0];//解密时使用的类型值
        /** 数据长度 **/
        byte[] dataLenBytes = ArrayUtil.cutArray(headerBuffer, 33, 37);
        dataLen = ByteUtil.bytesToInt(dataLenBytes);

        byte[] origDataLenBytes = ArrayUtil.cutArray(headerBuffer, 37, 41);
        // Bytes 37-40 hold the body length before encoding.
        origDataLen = ByteUtil.bytesToInt(origDataLenBytes);

        /** 功能号 **/
        byte[] commandIdBytes = ArrayUtil.cutArray(headerBuffer, 43, 47);
        funcNo =ByteUtil.bytesToInt(commandIdBytes);

        byte responseCode_byte[] = ArrayUtil.cutArray(headerBuffer, 47, 51);
        // Bytes 47-50; -4003 may start the automatic re-login in responseCallBack.
        responseCode = ByteUtil.bytesToInt(responseCode_byte);

        byte signature_byte[] = ArrayUtil.cutArray(headerBuffer, 52, 68);
        // Decoded with the platform default charset for a direct string comparison.
        signature = new String(signature_byte);

    }

    @Override
    public void parseBodyData(ByteBuffer buffer, SocketRequestBean bean) {
        JSONObject result = null;
        try {
            byte[] bodyBuffer;
            bodyBuffer = new byte[dataLen];
            buffer.get(bodyBuffer);

            String sessionId = mConnectManager.getEncryptKey();

            byte[] sessionIdByte = sessionId.getBytes("GBK");
            byte[] bytes = ArrayUtil.addArray(sessionIdByte, bodyBuffer);
            // The key comes first and the body follows, so the same body under a different session
            // key gives a different signature.
            String signatureCompute = EncryptUtil.encryptToMD5(bytes).substring(0, 16);

            if (!signature.equals(signatureCompute)) {
                Log.e("socket验签失败，本地求出的MD5：" + signatureCompute + "，服务器响应头的MD5：" + signature);
                if (flowNo != -1) {
                    responseCallBack(bean, null, 0);
                }
                return;
            }
            result = decryptResponseDatas(msgType, bodyBuffer, sessionId);
            if (flowNo == -1) {
                pushMessageHandler(result.toString());
                return;
            }
        } catch (Exception e) {

        }

        // Exceptions in the try are swallowed, and the method continues here with whatever result
        // was set, possibly null.
        responseCallBack(bean, result, responseCode);
        cacheData(result, bean);
    }
}
