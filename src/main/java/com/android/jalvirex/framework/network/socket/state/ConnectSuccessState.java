/*
 * Reads packets once the connection is set up, telling heartbeats from responses by the tag the
 * caller passes. A "TH" tag means a header-only heartbeat whose bytes are read and dropped; any
 * other tag makes a handler for the manager's socket type and reads and parses its header, and
 * then handlerPacketBody reads the body and routes it to that handler. isHeartPacket and
 * packetHandler carry the header call's outcome into the body call, so the two must run in that
 * order. request starts the manager's background work.
 */
package com.android.jalvirex.framework.network.socket.state;

import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;
import com.android.thinkive.framework.network.packet.handler.ResponsePacketHandler;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.PacketHandlerFactory;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.network.socket.SocketType;
import com.android.jalvirex.framework.util.ArrayUtil;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description:
 *      连接成功后状态，该状态下包头要做特殊处理
 *      如果是心跳包：也就只有包头，直接读包头即可，无需解析
 *      如果是响应包：包头和包体的读取同以上基类的读取方法一样
 */
public class ConnectSuccessState extends BaseConnectState {
	ResponsePacketHandler packetHandler; //响应包处理器
	boolean isHeartPacket;  //是否是心跳包
	ConnectManager connectManager;

	public ConnectSuccessState(ConnectManager connectManager) {
		this.connectManager = connectManager;
	}
	
	@Override
	public int handlerPacketHeader(String tagValue, ConnectManager connectManager) throws Exception {

		InputStream inputStream = connectManager.getInputStream();
		int len = 0;

		int readBodyLen = 0;
		byte[] thHeader;

		if (connectManager.getSocketType() == SocketType.T_TRADE || 
				connectManager.getSocketType() == SocketType.TK_SOCKET || 
				connectManager.getSocketType() == SocketType.BF_3) {
			// Heartbeat headers are 12 bytes for these three socket types and 8 for all others.
			thHeader = new byte[12];
		} else {
			thHeader = new byte[8];
		}

		if (tagValue.equals("TH")) {
			//"TH"心跳包标识
			int headerLen = thHeader.length;

			// Reads the whole heartbeat header, shrinking each read to the bytes still missing,
			// and never parses it; -1 means the stream ended first.
			while((len = inputStream.read(thHeader) )!= -1) {
			    readBodyLen += len;
				if (readBodyLen == headerLen) {
					isHeartPacket = true;
					break;
				} else {
					thHeader = new byte[headerLen - readBodyLen];
					continue;
				}
			}

		} else {
			//响应包
			isHeartPacket = false;
			// The handler is chosen by socket type and kept in the field for handlerPacketBody.
			packetHandler = PacketHandlerFactory.createPacketHandler(connectManager, connectManager.getSocketType());

			int headerLen = packetHandler.returnHeaderLength();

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
					packetHeader = new byte[headerLen - readBodyLen];
					continue;
				}

			}
		}
		return len;
	}
	
	/**
	 * @see com.android.jalvirex.framework.network.socket.state.BaseConnectState#handlerPacketBody(com.android.jalvirex.framework.network.socket.ConnectManager)
	 */
	@Override
	public int handlerPacketBody(ConnectManager connectManager) throws Exception {
		int len = 0;
		// Heartbeats have no body, so nothing is read and 0 is returned.
		if (!isHeartPacket) {
			int errorNo = packetHandler.getResponseCode();
			
            int flowNum = packetHandler.getFlowNo();
            // Matches the response to its request by the flow number in the parsed header.
            SocketRequestBean socketRequestBean = connectManager.getRequest(flowNum);
            
			if (mDataLen > 0) {
				String str = "" + mDataLen;
				// 包体长度超过8位时不读取包体
				if (str.length() > 8) {
					return len;
				} 

				ByteBuffer bodyBuffer = ByteBuffer.allocate(mDataLen);
				// Sets little-endian order for the handler's multi-byte reads from this buffer.
				bodyBuffer.order(ByteOrder.LITTLE_ENDIAN);
				byte[] tempbody = bodyBuffer.array();
				int readBodyLen = 0;
				
				int total = 0;
				// Fills the backing array over short reads, e.g. 300 bytes as 200 then 100;
				// position then flip give the handler position 0 and limit mDataLen.
				while ((len = connectManager.getInputStream().read(tempbody, readBodyLen, mDataLen - readBodyLen)) != -1) {
					readBodyLen += len;
					total++;
					
					if (readBodyLen == mDataLen) {

						((Buffer) bodyBuffer).position(readBodyLen);
						((Buffer) bodyBuffer).flip();
						parseContent(packetHandler, bodyBuffer, socketRequestBean, errorNo);
						
						break;
					} else {
						continue;
					}
				}
			} else {
				// An empty body still answers the request: an error reply of -101 with both
				// snake_case and camelCase keys and an empty results array goes to the callback
				// with the header's response code.
				JSONObject json = new JSONObject();
				json.put("error_no", "-101");
				json.put("error_info", "服务器返回数据为空！");
				json.put("errorNo", "-101");
				json.put("errorInfo", "服务器返回数据为空！");
				JSONArray array = new JSONArray();
				json.put("results", array);
				packetHandler.responseCallBack(socketRequestBean, json, errorNo);
			}
		}
		return len;
	}

    private void parseContent(ResponsePacketHandler packetHandler, ByteBuffer bodyBuffer, SocketRequestBean socketRequestBean, int errorNo) {
        // Anything thrown while parsing is printed and not rethrown, so handlerPacketBody still
        // returns the last read count.
        try {
            packetHandler.parseBodyData(bodyBuffer, socketRequestBean);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

	/**
	 * @see com.android.jalvirex.framework.network.socket.state.BaseConnectState#getPacketHandler()
	 */
	@Override
	public IPacketHandler getPacketHandler() {
		return packetHandler;
	}

	@Override
	public void request(ConnectManager connectManager) throws Exception {
		// Starts the connected-phase work on the manager: heartbeat thread, request thread and
		// timers.
		connectManager.buildHeartThread();
		connectManager.buildRequestThread();
		connectManager.buildTimer();
		connectManager.buildRouteCheckTimer(); //自检
	}
	
}
