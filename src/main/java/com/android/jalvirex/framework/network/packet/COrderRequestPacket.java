/*
 * Builds a C-order socket request. The header is a run of fields behind the "TD" tag. The body is
 * the request parameters as JSON text, encrypted through the base class with the AES key held by
 * the COrderSocketHelper singleton. The superclass function number serves as the command id and,
 * through its first digit, as the branch id.
 */
package com.android.jalvirex.framework.network.packet;

import com.android.jalvirex.framework.network.socket.COrderSocketHelper;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Log;

import org.json.JSONObject;

/**
 * C-order socket请求包
 */
public class COrderRequestPacket extends RequestPacket {

    private int mTradeFuncNo;
    public COrderRequestPacket(SocketRequestBean socketRequestBean) {
        super(socketRequestBean);
        // branchId取功能号的第一位
        mTradeFuncNo = Integer.parseInt(mJsonFuncNo);
		// For example, a function number of "301504" gives command id 301504 and branch id 3.
		mBranchId = Short.parseShort(mJsonFuncNo.substring(0, 1));
    }

    /**
     * 打包header
     * 
     * @return
     */
    @Override
    public byte[] packingHeader() {
		byte[] tag = "TD".getBytes();
		byte[] version = ByteUtil.intToBytes(65536);
		byte[] msgType = new byte[1];// 1-byte
		msgType[0] = (byte) mMsgType;

		// Both length fields are written from mDataLength, so the header never declares a separate
		// original length.
		byte[] dataLen = ByteUtil.intToBytes(mDataLength);
		byte[] origDataLen = ByteUtil.intToBytes(mDataLength);

		byte[] branchId = ByteUtil.shortToBytes(mBranchId);
		byte[] commandId = ByteUtil.intToBytes(mTradeFuncNo);
		byte[] flowNo = ByteUtil.intToBytes(mFlowNo);
		byte[] code = ByteUtil.intToBytes(0);

		// The order of these calls is the wire layout: tag, version, message type, two lengths,
		// branch id, command id, flow number, a zero code, then the server channel part built by
		// the base class. Reordering them changes the packet.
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

    /**
     * 打包body
     */
    @Override
    public byte[] packingBody() throws Exception {
        JSONObject paramObject = new JSONObject(mParam);
        String paramStr = paramObject.toString();
        Log.d("trade msgType = " + mMsgType);
        // The key is read from the helper singleton each time a body is packed, so a key replaced
        // on that helper applies to the next packed body.
        byte[] body = simpleEncryptToBody(mMsgType,paramStr, COrderSocketHelper.getInstance().getAESKey());
        return body;
    }
}
