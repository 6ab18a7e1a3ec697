/*
 * Handles the certificate check step: request sends a certificate verify packet and only then
 * builds the handler, given the client random number taken from that packet, so getPacketHandler
 * returns null until request has run.
 */
package com.android.jalvirex.framework.network.socket.state;

import android.content.Context;

import com.android.jalvirex.framework.network.packet.CertificateVerifyPacket;
import com.android.jalvirex.framework.network.packet.handler.CertificateVerifyPacketHandler;
import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;
import com.android.jalvirex.framework.network.socket.ConnectManager;

/**
 * @Description: 证书校验状态
 */
public class VerifyCertificateState extends BaseConnectState {
	/**
	 * Hides the base field; the base class reaches it only through getPacketHandler.
	 */
	CertificateVerifyPacketHandler packetHandler;//证书校验包处理器
	Context mContext;
	String mClientRandNum; //生成的客户端随机码,返回给服务器
	public VerifyCertificateState(Context context) {
		mContext = context;
	}
	
	/** 
	 * @see com.android.jalvirex.framework.network.socket.state.BaseConnectState#getPacketHandler()
	 */
	@Override
	public IPacketHandler getPacketHandler() {
		return packetHandler;
	}
	
	/** 
	 * @see com.android.jalvirex.framework.network.socket.state.IConnectState#request(com.android.jalvirex.framework.network.socket.ConnectManager)
	 */
	@Override
	public void request(ConnectManager connectManager) throws Exception {
		//组装并且发送协议数据包
		CertificateVerifyPacket certVerifyPacket = new CertificateVerifyPacket(mContext, connectManager);
		certVerifyPacket.sendPacket(connectManager.getOutputStream());
		// The client random number is read from the packet after it is sent and passed on to the
		// handler for the reply.
		mClientRandNum = certVerifyPacket.getClientRandNum();
		
		packetHandler = new CertificateVerifyPacketHandler(mContext, mClientRandNum, connectManager);
	}
}
