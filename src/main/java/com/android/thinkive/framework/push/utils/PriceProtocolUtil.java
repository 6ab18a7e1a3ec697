/*
 * Encodes outgoing packages into a header-plus-body buffer and decodes received headers, with
 * multi-byte fields in little-endian order. packRequest sizes the buffer and hands it to
 * packData2Buffer, which writes the header, copies the body and flips the buffer for sending.
 * receiveFixedData fills and flips a buffer, and packHeadBuffer can then read the ten header bytes
 * from it. The class also derives an 8-character key from two MD5 passes and forwards connection
 * errors to PushMessageManger observers.
 */
package com.android.thinkive.framework.push.utils;

import android.content.Context;

import com.android.thinkive.framework.push.beans.BusinessPackHead;
import com.android.jalvirex.framework.push.beans.BusinessPackage;
import com.android.thinkive.framework.push.utils.manger.PushMessageManger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;

public class PriceProtocolUtil {

	/**
	 * 协议包头的大小：10 bytes
	 */
	private static final int PACK_HEAD_SIZE = BusinessPackHead.HEAD_SIZE;

	/**
	 * 请求数据包打包
	 * 
	 * @param request
	 * @return
	 */
	public static ByteBuffer packRequest(BusinessPackage request) {
		ByteBuffer sendBuf = null;
		if (request.getBody() == null) {
			sendBuf = ByteBuffer.allocate(PACK_HEAD_SIZE);
		} else {
			// The body's capacity sets the size, not its remaining bytes; for example, a 24-byte
			// body gives a 34-byte buffer.
			sendBuf = ByteBuffer.allocate(PACK_HEAD_SIZE+ request.getBody().capacity());
		}

		packData2Buffer(request, sendBuf);
		return sendBuf;
	}
	
	/**
	 * 包体中的数据打包
	 * 
	 * @param pack
	 * @param sendBuf
	 * @return
	 */
	private static ByteBuffer packData2Buffer(BusinessPackage pack, ByteBuffer sendBuf) {
		//以小端方式
		sendBuf.order(ByteOrder.LITTLE_ENDIAN);
		// put header
		sendBuf.put(pack.getHead().getT());
		sendBuf.put(pack.getHead().getH());
		// put msg type
		sendBuf.putInt(pack.getHead().getMsgType());
		// put data length
		if (pack.getBody() == null || pack.getBody().capacity() == 0) {
			sendBuf.putInt(0);
		} else {
			// The length field written here is the body's capacity, whatever dataLen the head
			// holds.
			int len = pack.getBody().capacity();
			sendBuf.putInt(len);
			// put data
			sendBuf.put(pack.getBody());
		}
		// Flipping sets the limit to the bytes written and the position to zero, so a channel
		// write sends exactly this packet.
		sendBuf.flip();
		return sendBuf;
	}

	/**
	 * 包头解包
	 * 
	 * @param recvBuf
	 * @return
	 */
	public static BusinessPackHead packHeadBuffer(ByteBuffer recvBuf) {
		BusinessPackHead ref = null;
		if (recvBuf == null) {
			return ref;
		}
		// parse data header
		ref = new BusinessPackHead();

		// Each read advances the buffer position, and the getInt calls use the buffer's byte
		// order, which is little-endian when receiveFixedData filled it.
		ref.setT(recvBuf.get());

		ref.setH(recvBuf.get());

		ref.setMsgType(recvBuf.getInt());

		ref.setDataLen(recvBuf.getInt());
		return ref;
	}

	/*******************************************************************************************************************
	 * MD5加密 <br/>
	 * 将其转成16进制 再切割切割成8个字节
	 * 
	 * @param cipher
	 * @return
	 */
	public static String getCipherKey(String cipher) {
		MD5 orimd5 = new MD5();
		String orimd5str = orimd5.getMD5ofStr(cipher);
		// Swaps the two 16-character halves of the first hex digest before hashing again, and
		// keeps the first 8 characters of the second digest.
		String key = orimd5str.substring(16, 32) + orimd5str.substring(0, 16);
		String md5str = orimd5.getMD5ofStr(key);
		return md5str.substring(0, 8);
	}

	public static boolean receiveFixedData(SocketChannel socket, ByteBuffer recvBuffer,
			int length) {
		if (!socket.isConnected() || recvBuffer == null)
			return false;
		int count = 0;

		recvBuffer.order(ByteOrder.LITTLE_ENDIAN);
		// The buffer must have at least length bytes remaining, because each read is capped by
		// that space; a zero-byte read just repeats the loop.
		while (count < length) {
			int n;
			try {
				n = socket.read(recvBuffer);
				if (n < 0) {
					// 连接已被对端关闭
					return false;
				}
				if (n > 0) {
					count += n;
				}
			} catch (IOException e) {
				// 接收数据过程发生异常.
				e.printStackTrace();
				return false;
			}
		}
		// Flips so the caller reads from the start of what was received; count can exceed length
		// if one read brought more.
		recvBuffer.flip();
		return true;
	}

	public static void sendPushConnectErrorBroadcast(Context mContext,
			String message) {
		if (mContext != null) {
			// Every connection error is sent with status 0, and a null context sends nothing.
			PushMessageManger.getInstance().sendMessage(0,  mContext, message);
		}
	}

}
