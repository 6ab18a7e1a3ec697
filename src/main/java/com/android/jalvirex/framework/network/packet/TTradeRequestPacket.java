/*
 * Builds a "TF" trade request frame. packingBody turns the params into JSON and encodes them with
 * the connection's encryption key and the header's message type. packingHeader lays out a
 * fixed-version header around the lengths that sendPacket records. The constructor derives the
 * command id, branch id and company and system ids exactly as TKSocketRequestPacket does.
 */
package com.android.jalvirex.framework.network.packet;

import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Log;

import org.json.JSONObject;

/**
 * 交易请求数据包
 *
 */
public class TTradeRequestPacket extends RequestPacket {
	
	/** 公司代码 **/
	String mCompanyId;
	/** 系统代码 **/
	String mSystemId;
	
	ConnectManager mConnectManager;
	/** 功能号 */
	private int mTradeFuncNo;

	public TTradeRequestPacket(ConnectManager connectManager, SocketRequestBean socketRequestBean){
		super(socketRequestBean);
		mConnectManager = connectManager;

		// funcNo must parse as an int and its first digit becomes the branch id; the header map
		// must hold companyId and systemId.
		mTradeFuncNo = Integer.parseInt(mJsonFuncNo);
		mBranchId = Short.parseShort(mJsonFuncNo.substring(0, 1));
		mCompanyId = socketRequestBean.getHeader().get("companyId");
		mSystemId = socketRequestBean.getHeader().get("systemId");
	}

	@Override
	public byte[] packingHeader() {
		byte[] tag = "TF".getBytes();
		byte[] version = ByteUtil.intToBytes(0x01000000);
		byte[] msgType = new byte[]{(byte)mMsgType};
		byte[] dataLen = ByteUtil.intToBytes(mDataLength);
		byte[] origDataLen = ByteUtil.intToBytes(mOrigDataLen);
		byte[] branchId = ByteUtil.shortToBytes(mBranchId);
		byte[] commandId = ByteUtil.intToBytes(mTradeFuncNo);
		byte[] companyId = new byte[8];
		// Both ids are encoded with the platform default charset into 8-byte zero-padded slots; a
		// longer id makes arraycopy throw.
		System.arraycopy(mCompanyId.getBytes(), 0, companyId, 0, mCompanyId.getBytes().length);
		byte[] systemId = new byte[8];
		System.arraycopy(mSystemId.getBytes(), 0, systemId, 0, mSystemId.getBytes().length);
		byte[] flowNo = ByteUtil.intToBytes(mFlowNo);
		byte[] code = ByteUtil.intToBytes(0);
		byte[] bodyType = new byte[] { 0x01 };

		byte[] header;
		// Order is tag, version, both ids, message type, both lengths, branch, command, flow
		// number, zero code, body type 1, then a 16-byte channel block; no signature is added.
		header = ArrayUtil.addArray(tag, version);
		header = ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(header, companyId), systemId), msgType), dataLen), origDataLen), branchId),
				commandId), flowNo), code), bodyType); 
		return ArrayUtil.addArray(header, buildServerChannelToHeader());
	}

	@Override
	public byte[] packingBody() throws Exception {
		// 参数在param中以key、value的形式存在hashmap中
		// param转成byte数组
		JSONObject paramObject = new JSONObject(mParam);
		String paramStr = paramObject.toString();
		Log.d("trade funcNo = " + mJsonFuncNo + " msgType = " + mMsgType);
		String encryptKey = mConnectManager.getEncryptKey();
		byte[] body = normalEncryptToBody(mMsgType, paramStr, encryptKey);
		return body;
	}

}
