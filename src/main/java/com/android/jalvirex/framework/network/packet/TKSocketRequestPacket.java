/*
 * Builds a JSON-bodied "TK" request. packingBody serialises the params to JSON and encodes them
 * with the connection's key and message type. packingHeader writes a header that ends in a
 * signature over that key and body, followed by a 16-byte channel block. The function number from
 * the params serves as the command id, and its first digit as the branch id; company and system
 * ids come from the request header.
 */
package com.android.jalvirex.framework.network.packet;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.StringUtils;

import org.json.JSONObject;

/**
 * TK协议SOCKET数据请求数据包
 *
 */
public class TKSocketRequestPacket extends RequestPacket {
	
	/** 公司代码 **/
	String mCompanyId;
	/** 系统代码 **/
	String mSystemId;
	
	ConnectManager mConnectManager;
	/** 功能号 */
	private int mTradeFuncNo;

	public TKSocketRequestPacket(ConnectManager connectManager, SocketRequestBean socketRequestBean){
		super(socketRequestBean);
		mConnectManager = connectManager;

		// funcNo must be numeric, e.g. "300100" gives command 300100 and branch 3; the header map
		// must hold companyId and systemId.
		mTradeFuncNo = Integer.parseInt(mJsonFuncNo);
		mBranchId = Short.parseShort(mJsonFuncNo.substring(0, 1));
		mCompanyId = socketRequestBean.getHeader().get("companyId");
		mSystemId = socketRequestBean.getHeader().get("systemId");
	}

	@Override
	public byte[] packingHeader() {
		byte[] tag = "TK".getBytes();
		String versionValue = ConfigManager.getInstance().getSystemConfigValue("socketVersion");
		if (TextUtils.isEmpty(versionValue)) {
			versionValue = "0x01000000";
		}
		// The config value is parsed as hex after its two-character prefix is dropped, so the
		// default "0x01000000" gives 0x01000000.
		int intVersion = Integer.parseInt(versionValue.substring(2), 16);
		byte[] version = ByteUtil.intToBytes(intVersion);
		byte[] msgType = new byte[]{(byte)mMsgType};
		byte[] dataLen = ByteUtil.intToBytes(mDataLength);
		byte[] origDataLen = ByteUtil.intToBytes(mOrigDataLen);
		byte[] branchId = ByteUtil.shortToBytes(mBranchId);
		byte[] commandId = ByteUtil.intToBytes(mTradeFuncNo);
		// Company id fills an 8-byte slot and system id a 16-byte slot, both zero-padded; a GBK
		// form longer than its slot makes arraycopy throw.
		byte[] companyId = new byte[8];
		byte[] gbkCid = StringUtils.getBytesGBK(mCompanyId);
		System.arraycopy(gbkCid, 0, companyId, 0, gbkCid.length);
		byte[] systemId = new byte[16];
		byte[] gbkSid = StringUtils.getBytesGBK(mSystemId);
		System.arraycopy(gbkSid, 0, systemId, 0, gbkSid.length);
		byte[] flowNo = ByteUtil.intToBytes(mFlowNo);
		byte[] code = ByteUtil.intToBytes(0);
		byte[] bodyType = new byte[] { 0x01 };
		byte[] signature = StringUtils.getBytesGBK(buildSignature());

		byte[] header;
		// In this layout the flow number follows the tag directly, before the version.
		header = ArrayUtil.addArray(tag, flowNo);
		header = ArrayUtil.addArray(
				ArrayUtil.addArray(header, version),
				companyId);
		header = ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(header, systemId),
				msgType), 
				dataLen);
		header = ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(header, 
				origDataLen), 
				branchId),
				commandId), 
				code),
				bodyType);
		header = ArrayUtil.addArray(header, signature);
		return ArrayUtil.addArray(header, buildServerChannelToHeader());
	}

	/**
	 * 生成数据签名(MD5的前16位)
	 * @return 校验码
	 */
	private String buildSignature() {
		String signature = "";
		try {
			// Rebuilds the body through packingBody, so the signature covers the key bytes plus a
			// fresh encoding of the params, keeping the first 16 characters of the MD5 string; any
			// exception leaves the signature empty, and the header then carries no signature
			// bytes.
			String encryptKey = mConnectManager.getEncryptKey();
			byte[] encryptKeyBytes = StringUtils.getBytesGBK(encryptKey);
			byte[] signatureBytes = ArrayUtil.addArray(encryptKeyBytes, packingBody());
			signature = EncryptUtil.encryptToMD5(signatureBytes);
			signature = signature.substring(0, 16);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return signature;
	}

	@Override
	public byte[] packingBody() throws Exception {
		// 参数在param中以key、value的形式存在hashmap中
		// param转成byte数组
		JSONObject paramObject = new JSONObject(mParam);
		String paramStr = paramObject.toString();
		String encryptKey = mConnectManager.getEncryptKey();
		byte[] body = normalEncryptToBody(mMsgType, paramStr, encryptKey);
		return body;
	}

}
