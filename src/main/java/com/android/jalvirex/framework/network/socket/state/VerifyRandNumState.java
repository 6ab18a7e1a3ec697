/*
 * Handles the random number check step: built with the client and server random numbers, request
 * sends a packet made from them, takes the encryption key that packet reports and builds the reply
 * handler from the client number and that key. getPacketHandler returns null until request has
 * run.
 */
package com.android.jalvirex.framework.network.socket.state;

import com.android.jalvirex.framework.network.packet.VerifyRandNumPacket;
import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;
import com.android.jalvirex.framework.network.packet.handler.VerifyRandNumPacketHandler;
import com.android.jalvirex.framework.network.socket.ConnectManager;

public class VerifyRandNumState extends BaseConnectState {
	VerifyRandNumPacketHandler packetHandler; //秘钥校验包处理器
	//成员变量
	String mClientRandNum;
	String mServerRandNum;
	String mEncryptKey;

	/**
	 * 构造方法
	 * @param clientRandNum
	 * @param serverRandNum
	 */
	public VerifyRandNumState(String clientRandNum, String serverRandNum) {
		this.mClientRandNum = clientRandNum;
		this.mServerRandNum = serverRandNum;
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
		//组装并且发送协议数据包
		VerifyRandNumPacket randNumPacket = new VerifyRandNumPacket(mClientRandNum, mServerRandNum, connectManager);
		randNumPacket.sendPacket(connectManager.getOutputStream());
		// The key is read after sending and handed to the handler, along with the client number,
		// for the reply.
		mEncryptKey = randNumPacket.getEncryptKey();
		
		packetHandler = new VerifyRandNumPacketHandler(connectManager, mClientRandNum, mEncryptKey);
	}
	
}
