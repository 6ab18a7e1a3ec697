/*
 * Holds the request state shared by all packet types, plus the common send sequence. The
 * constructor copies params, header, message type, flow number and function number from the
 * request bean. Subclasses supply packingBody and packingHeader, and sendPacket calls them in that
 * order so the header can embed the body length. The body encoders choose encryption and
 * compression by message type and record the pre-encoding length in mOrigDataLen.
 * buildServerChannelToHeader builds the shared push-channel block that closes every header.
 */
package com.android.jalvirex.framework.network.packet;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.network.socket.SocketType;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.SM4Util;
import com.android.jalvirex.framework.util.ZLibUtil;

import java.io.OutputStream;
import java.util.HashMap;

/**
 * 请求包抽象类
 */
public abstract class RequestPacket implements IPacket{
	
	/** 数据类型,可选，默认缺省值为0，0：普通数据。1：无压缩但进行AES加密。2：进行zip压缩，无加密。3：先AES加密再zip压缩。4：先zip压缩在进行AES加密 */
	protected int mMsgType = 0;
	/** 请求消息体长度 */
	protected int mDataLength;
	/** 原始消息体长度 */
	protected int mOrigDataLen;
	/** 分支Id */
	protected short mBranchId;
	/** 流水号 */
	protected int mFlowNo;
	/** 功能号 */
	protected String mJsonFuncNo;
	/** 请求参数集 */
	protected HashMap<String, String> mParam;
	/** 请求头信息 */
	protected HashMap<String, String> mHeader;
	/** 当前路由类型 */
	protected SocketType mSocketType;
	
	public RequestPacket(SocketRequestBean socketRequestBean){
		mParam = socketRequestBean.getParam();
		mHeader = socketRequestBean.getHeader();
		// A missing or non-numeric msgType header leaves the plain type 0.
		if(mHeader != null && mHeader.get("msgType") != null){
			try {
				mMsgType = Integer.parseInt(mHeader.get("msgType"));
			} catch (Exception e) {
				mMsgType = 0;
			}
		}
		mSocketType = socketRequestBean.getSocketType();
		mFlowNo = socketRequestBean.getSequence();// 用于流水号
		// mParam must be non-null here; the camel-case key wins, and lowercase "funcno" is read
		// only when it is missing or empty.
		mJsonFuncNo = mParam.get("funcNo");
		
		if (TextUtils.isEmpty(mJsonFuncNo)) { // 兼容功能号key写成小写funcno的情况
			mJsonFuncNo = mParam.get("funcno");
		}
	}

	@Override
	public void sendPacket(OutputStream out) throws Exception {
		byte[] body = packingBody();
		// The body must come first: the header writes mDataLength, and normalEncryptToBody sets
		// mOrigDataLen while building the body.
		mDataLength = body.length;
		// 这里需要先执行packingBody()，后执行packingHeader()
		byte[] header = packingHeader();
		byte[] data = ArrayUtil.addArray(header, body);
		out.write(data);
		out.flush();
	}
	
	protected byte[] buildServerChannelToHeader(){
		// The no-argument form reserves a 16-byte channel block.
		return buildServerChannelToHeader(16);
	}
	
	/** 
	 * 通讯报头添加推送通道信息，用于服务器端往同一路推送
	 */
	protected byte[] buildServerChannelToHeader(int sumLength) {
		// The block is a marker byte 2, then the "serverChannel" config value as a short (0 when
		// unset or unparsable), then sumLength-3 zero bytes, so with a two-byte short it spans
		// exactly sumLength bytes.
		String channelServerConfigStr = ConfigManager.getInstance().getItemConfigValue("serverChannel");
		short channelServerConfig=0;
		if(!TextUtils.isEmpty(channelServerConfigStr)){
			try {
				channelServerConfig = Short.parseShort(channelServerConfigStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		byte[] channelServerByteArray = ArrayUtil.addArray(new byte[]{2}, ByteUtil.shortToBytes(channelServerConfig));
		byte[] reserved = new byte[sumLength-3];//预留位
		for (int i = 0; i < reserved.length; i++) {
			reserved[i] = 0;
		}
		return ArrayUtil.addArray(channelServerByteArray, reserved);
	}
	
	/**
	 * 获取当前请求的流水号
	 * @return 流水号
	 */
	@Override
	public int getFlowNo() {
		return mFlowNo;
	}
	
	/**
	 * 根据不同的类型，组装包体(Body)
	 * @param msgType 类型
	 * @return 组装好的包体
	 */
	protected byte[] normalEncryptToBody(int msgType, String content, String encryptKey) throws Exception {
		// Any msgType outside 0 to 7 yields an empty body and leaves mOrigDataLen unchanged;
		// content is GBK-encoded, AES keys use the platform default charset, and SM4 receives the
		// key string itself.
		byte[] body = new byte[0];
		if (msgType == 0) { // 不加密，也不压缩
			body = content.getBytes("GBK");
			mOrigDataLen = body.length;
		} else if (msgType == 1) { // AES加密
			byte[] aesKey = encryptKey.getBytes();
			body = AESUtil.encrypt(content.getBytes("GBK"), aesKey);
			mOrigDataLen = content.getBytes("GBK").length;
		} else if (msgType == 2) { // 数据进行zip压缩，无加密
			body = ZLibUtil.compress(content.getBytes("GBK"));
			mOrigDataLen = content.getBytes("GBK").length;
		} else if (msgType == 3) { // 先AES加密再zip压缩
			byte[] aesKey = encryptKey.getBytes();
			body = AESUtil.encrypt(content.getBytes("GBK"), aesKey);
			// For the encrypt-then-compress types (3 and 6), mOrigDataLen is the ciphertext length
			// before compression; for every other type it is the GBK plaintext length.
			mOrigDataLen = body.length;
			body = ZLibUtil.compress(body);
		} else if (msgType == 4) { //先zip压缩在进行AES加密
			mOrigDataLen = content.getBytes("GBK").length;
			body = ZLibUtil.compress(content.getBytes("GBK"));
			byte[] aesKey = encryptKey.getBytes();
			body = AESUtil.encrypt(body, aesKey);
		} else if(msgType == 5){ // SM4加密
			body = SM4Util.builder(encryptKey).encryptData_ECB_Bytes(content.getBytes("GBK"));
			mOrigDataLen = content.getBytes("GBK").length;
		} else if(msgType == 6){ // SM4加密再压缩
			body = SM4Util.builder(encryptKey).encryptData_ECB_Bytes(content.getBytes("GBK"));
			mOrigDataLen = body.length;
			body = ZLibUtil.compress(body);
		} else if(msgType == 7){ // 先压缩再SM4加密
			mOrigDataLen = content.getBytes("GBK").length;
			body = ZLibUtil.compress(content.getBytes("GBK"));
			body = SM4Util.builder(encryptKey).encryptData_ECB_Bytes(body);
		}
		return body;
	}
	
	protected byte[] simpleEncryptToBody(int msgType, String content, String encryptKey) throws Exception {
		// Uses the same type codes as normalEncryptToBody, but types 0 to 4 and 7 encode content
		// with the platform default charset, 5 and 6 use GBK, and only type 7 sets mOrigDataLen.
		byte[] body = new byte[0];
		if (msgType == 0) { // 不加密，也不压缩
			body = content.getBytes();
		} else if (msgType == 1) { // AES加密
			byte[] aesKey = encryptKey.getBytes();
			body = AESUtil.encrypt(content.getBytes(), aesKey);
		} else if (msgType == 2) { // 数据进行zip压缩，无加密
			body = ZLibUtil.compress(content.getBytes());
		} else if (msgType == 3) { // 先AES加密再zip压缩
			byte[] aesKey = encryptKey.getBytes();
			body = AESUtil.encrypt(content.getBytes(), aesKey);
			body = ZLibUtil.compress(body);
		} else if (msgType == 4) { //先zip压缩在进行AES加密
			body = ZLibUtil.compress(content.getBytes());
			byte[] aesKey = encryptKey.getBytes();
			body = AESUtil.encrypt(body, aesKey);
		} else if(msgType == 5){ // SM4加密
			body = SM4Util.builder(encryptKey).encryptData_ECB_Bytes(content.getBytes("GBK"));
		} else if(msgType == 6){ // SM4加密再压缩
			body = ZLibUtil.compress(SM4Util.builder(encryptKey).encryptData_ECB_Bytes(content.getBytes("GBK")));
		} else if(msgType == 7){ // 先压缩再SM4加密
			mOrigDataLen = content.getBytes().length;
			body = ZLibUtil.compress(content.getBytes());
			body = SM4Util.builder(encryptKey).encryptData_ECB_Bytes(body);
		}
		return body;
	}
}
