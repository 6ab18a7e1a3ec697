/*
 * Holds the fields of the ten-byte wire header that PriceProtocolUtil writes and reads: two marker
 * bytes, a four-byte message type and a four-byte body length.
 */
package com.android.thinkive.framework.push.beans;

public class BusinessPackHead {

	/**
	 * Equals 1 + 1 + 4 + 4 bytes.
	 */
	public static final int HEAD_SIZE = 10;

	// 包头｜
	private byte headerT = 0x54;
	private byte headerH = 0x48;

	// 包类型｜
	private int msgType = 0;
	// 包长度|
	private int dataLen = 0;

	public byte getT() {
		return headerT;
	}

	public void setT(byte headerT) {
		this.headerT = headerT;
	}

	public byte getH() {
		return headerH;
	}

	public void setH(byte headerH) {
		this.headerH = headerH;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getDataLen() {
		return dataLen;
	}

	public void setDataLen(int dataLen) {
		this.dataLen = dataLen;
	}

}
