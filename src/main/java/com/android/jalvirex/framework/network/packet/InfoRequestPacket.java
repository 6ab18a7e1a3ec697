/*
 * Builds an Info request. The header has the same field layout as the C-order packet but uses the
 * "TN" tag. The body is the parameters as unencrypted key=value pairs joined by "&". The
 * superclass function number gives the command id and, through its first digit, the branch id.
 */
package com.android.jalvirex.framework.network.packet;

import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Info业务请求包
 */
public class InfoRequestPacket extends RequestPacket {

    private int mInfoFuncNo;
    public InfoRequestPacket(SocketRequestBean socketRequestBean) {
        super(socketRequestBean);
        // A non-numeric function number makes parseInt throw here. For "100200" the command id is
        // 100200 and the branch id is 1.
        mInfoFuncNo = Integer.parseInt(mJsonFuncNo);
        mBranchId= Short.parseShort(mJsonFuncNo.substring(0,1));
    }

    @Override
    public byte[] packingHeader() {
		byte[] tag = "TN".getBytes();
		byte[] version = ByteUtil.intToBytes(65536);
		byte[] msgType = new byte[1];// 1-byte
		msgType[0] = (byte) mMsgType;

		// Both lengths come from mDataLength, so they carry whatever value the base class holds
		// when the header is packed.
		byte[] dataLen = ByteUtil.intToBytes(mDataLength);
		byte[] origDataLen = ByteUtil.intToBytes(mDataLength);

		byte[] branchId = ByteUtil.shortToBytes(mBranchId);
		byte[] commandId = ByteUtil.intToBytes(mInfoFuncNo);
		byte[] flowNo = ByteUtil.intToBytes(mFlowNo);
		byte[] code = ByteUtil.intToBytes(0);

		byte[] header = ArrayUtil.addArray(tag, version);
		header = ArrayUtil.addArray(header, msgType);
		header = ArrayUtil.addArray(header, dataLen);
		header = ArrayUtil.addArray(header, origDataLen);
		header = ArrayUtil.addArray(header, branchId);

		header = ArrayUtil.addArray(header, commandId);

		header = ArrayUtil.addArray(header, flowNo);
		header = ArrayUtil.addArray(header, code);

		header = ArrayUtil.addArray(header,
				buildServerChannelToHeader(8));
		return header;
    }

    @Override
    public byte[] packingBody() throws Exception {
        return formatInfoParam(mParam);
    }

    /**
     * 格式化info请求参数
     *
     * @param param 请求参数
     * @return
     */
    private byte[] formatInfoParam(HashMap<String, String> param) {
        byte[] body = null;
        // Pairs follow HashMap iteration order, which is not guaranteed, so {a=1, b=2} may give
        // "a=1&b=2" or "b=2&a=1". Values are not URL-encoded, and a null key or value is appended
        // as "null".
        Iterator<Map.Entry<String, String>> it = param.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("&");
        }
        // 去掉末尾的&
        String infoParam = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        body = infoParam.getBytes();
        Log.i("info request param = " + infoParam);
        return body;
    }

}
