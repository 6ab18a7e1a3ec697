/*
 * Builds a trade request frame. The constructor turns the JSON function number into a numeric
 * command id and takes its first digit as the branch id. packingHeader writes a fixed series of
 * header fields. packingBody serializes the parameters to JSON and encrypts them with the AES key
 * held by TradeSocketHelper.
 */
package com.android.jalvirex.framework.network.packet;

import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.network.socket.TradeSocketHelper;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.StringUtils;

import org.json.JSONObject;

public class TradeRequestPacket extends RequestPacket {
    private int mTradeFuncNo = 0;
    public TradeRequestPacket(SocketRequestBean socketRequestBean) {
        super(socketRequestBean);
        // parseInt throws NumberFormatException unless mJsonFuncNo is all digits; for "301500" the
        // command id is 301500 and the branch id below is 3.
        mTradeFuncNo = Integer.parseInt(mJsonFuncNo);
        //交易分支ID，取功能号首位
        mBranchId = Short.parseShort(mJsonFuncNo.substring(0,1));
    }

    @Override
    public byte[] packingHeader() {
        byte[] FC = StringUtils.getBytesGBK("TD");
        byte[] version = ByteUtil.intToBytes(65536);
        byte[] msgType = {(byte) mMsgType};
        byte[] dataLen = ByteUtil.intToBytes(mDataLength);
        byte[] origDataLen = ByteUtil.intToBytes(mDataLength);
        byte[] branchId = ByteUtil.shortToBytes(mBranchId);
        byte[] commandId = ByteUtil.intToBytes(mTradeFuncNo);
        byte[] flowNo = ByteUtil.intToBytes(mFlowNo);
        byte[] instanceId = ByteUtil.intToBytes(0);


        // The order of these appends is the wire layout, so moving, adding or resizing any field
        // shifts every later offset the receiver reads.
        byte[] header = ArrayUtil.addArray(FC, version);
        header = ArrayUtil.addArray(header, msgType);
        header = ArrayUtil.addArray(header, dataLen);
        header = ArrayUtil.addArray(header, origDataLen);
        header = ArrayUtil.addArray(header, branchId);
        header = ArrayUtil.addArray(header, commandId);
        header = ArrayUtil.addArray(header, flowNo);
        header = ArrayUtil.addArray(header, instanceId);
        // The trailing channel block comes from the base class, built with the argument 8.
        header = ArrayUtil.addArray(header, buildServerChannelToHeader(8));
        return header;
    }

    @Override
    public byte[] packingBody() throws Exception {
        // The body is the compact JSON string of mParam, so the server receives whatever keys and
        // values the request bean supplied.
        JSONObject paramObject = new JSONObject(mParam);
        String paramStr = paramObject.toString();
        Log.d("trade msgType = " + mMsgType);
        // This needs TradeSocketHelper to already hold an AES key, since the body is encrypted
        // with it for mode mMsgType.
        byte[] body = simpleEncryptToBody(mMsgType, paramStr, TradeSocketHelper.getInstance().getAESKey());
        return body;
    }

}
