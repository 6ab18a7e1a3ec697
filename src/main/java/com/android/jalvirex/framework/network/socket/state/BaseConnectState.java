/*
 * Reads one framed packet in two calls: handlerPacketHeader reads the fixed-length header, has the
 * subclass's handler parse it and keeps the reported body length in mDataLen, then
 * handlerPacketBody reads exactly that many bytes into the same handler. The header call must run
 * first, as the body call depends on mDataLen.
 */
package com.android.jalvirex.framework.network.socket.state;

import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.util.ArrayUtil;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * @Description: 与服务器连接的基本状态，设置包头和包体处理函数
 */
public abstract class BaseConnectState implements IConnectState{
    //用于设置包头长度
	IPacketHandler packetHandler;
	
	//用于设置数据包包体长度
	int mDataLen;

	@Override
	public int handlerPacketHeader( String tagValue, ConnectManager connectManager) throws Exception {
		packetHandler = getPacketHandler();
		InputStream inputStream = connectManager.getInputStream();
		int headerLen = packetHandler.returnHeaderLength();
		int readBodyLen = 0;
		int len = 0;
		
		ByteBuffer bodyBuffer = ByteBuffer.allocate(headerLen);
		byte[] packetHeader = new byte[headerLen];

		while((len = inputStream.read(packetHeader) )!= -1) {
			
			byte[] temp = ArrayUtil.cutArray(packetHeader, 0, len);
			bodyBuffer.put(temp);
			
			readBodyLen +=len;
			if (readBodyLen == headerLen) {
				//解析包头
				packetHandler.parseHeaderData(bodyBuffer.array());
				mDataLen = packetHandler.returnDataLength();
				break;
			} else {
				// Shrinks the next read to the bytes still missing, e.g. 5 of a 12-byte header
				// read leaves a 7-byte array, so bodyBuffer cannot overflow.
				packetHeader = new byte[headerLen - readBodyLen];
				continue;
			}
		}
		
		return len;
	}

	@Override
	public int handlerPacketBody(ConnectManager connectManager) throws Exception{
		packetHandler = getPacketHandler();
		int len = 0;
		String str = "" + mDataLen;
		// Rejects lengths of more than eight decimal digits, i.e. 100000000 and up, as well as
		// zero or negative lengths.
		if (str.length() > 8) {
			throw new Exception("数据包包体长度太大！");
		} else if (mDataLen <= 0) {
			throw new Exception("数据包包体长度为0!");
		}

		ByteBuffer bodyBuffer = ByteBuffer.allocate(mDataLen);
		byte[] tempbody = bodyBuffer.array();
		int readBodyLen = 0;
		
		// Reads straight into the buffer's backing array at the current offset; position then flip
		// leave position 0 and limit mDataLen for the handler.
		while ((len = connectManager.getInputStream().read(tempbody, readBodyLen, mDataLen - readBodyLen)) != -1) {
			readBodyLen += len;
			if (readBodyLen == mDataLen) {
				((Buffer) bodyBuffer).position(readBodyLen);
				((Buffer) bodyBuffer).flip();
				packetHandler.parseBodyData(bodyBuffer, null);
				break;
			} else {
				continue;
			}
		}
		
		return len;
	}
	
	public abstract IPacketHandler getPacketHandler();
}
