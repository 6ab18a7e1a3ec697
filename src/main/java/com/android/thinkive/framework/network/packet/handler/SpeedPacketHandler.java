/*
 * Parses speed-test replies from a market server. A 10-byte header holds a 2-byte GBK tag, a
 * 4-byte message type and a 4-byte body length, and the body is read as trimmed GBK text. The
 * parsed type and body stay in fields that callers read through the returnSite getters, and the
 * URL is only used in log lines.
 */
package com.android.thinkive.framework.network.packet.handler;

import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;

/**
 * 行情测速
 */

public class SpeedPacketHandler implements IPacketHandler {
    int dataLen;
    int msgType;
    InputStream mInput;
    /**
     * Starts empty, so returnSiteBodyStr returns an empty string until a body has been parsed.
     */
    String bodyStr = "";
    /**
     * Initialized true and not changed anywhere in this class.
     */
    boolean enabled = true;
    String  mUrlAddress;

    public SpeedPacketHandler(InputStream input,String urlAddress){
        mInput = input;
        mUrlAddress = urlAddress;

    }

    @Override
    public int returnHeaderLength() {
        return 10;
    }


    @Override
    public int returnDataLength() {
        return dataLen;
    }

    public boolean returnSiteEnabled(){
        return enabled;
    }

    public String returnSiteBodyStr(){
        return bodyStr;
    }

    public int returnSiteMsgType(){
        return msgType;
    }


    @Override
    public void parseHeaderData(byte[] headerBuffer) {
        // Stays null if GBK is unsupported; the tag is only logged.
        String tag = null;
        try {
            byte[] tagBytes = ArrayUtil.cutArray(headerBuffer, 0, 2);
            tag = new String(tagBytes, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] msgTypeBytes = ArrayUtil.cutArray(headerBuffer,2, 6);
        // Bytes 2-5 hold the message type.
        msgType = ByteUtil.bytesToInt(msgTypeBytes);

        byte[] dataLenBytes = ArrayUtil.cutArray(headerBuffer,6, 10);
        // Bytes 6-9 hold the body length, which fills the 10-byte header exactly.
        dataLen = ByteUtil.bytesToInt(dataLenBytes);
        Log.w("speed Header mUrlAddress = "+ mUrlAddress + ",tag = " +tag + " msgType = "+ msgType + " dataLen = "+dataLen);

    }

    @Override
    public void parseBodyData(ByteBuffer buffer,SocketRequestBean bean) throws Exception {
        // Reads exactly dataLen bytes. A shorter buffer throws BufferUnderflowException, which
        // leaves this method.
        byte[] bodyBuffer = new byte[dataLen];
        buffer.get(bodyBuffer);
        bodyStr = new String(bodyBuffer, "GBK");
        // trim strips leading and trailing characters up to U+0020, such as padding spaces or
        // NULs.
        bodyStr = bodyStr.trim();
        Log.w("speed bodyStr = "+bodyStr);
    }
}
