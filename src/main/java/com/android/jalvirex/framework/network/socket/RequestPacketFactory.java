/*
 * Builds the outgoing packet for a socket request, choosing the packet class from the request's
 * SocketType. All quotation types share QuotationRequestPacket, while the T_TRADE and TK_SOCKET
 * packets also receive the ConnectManager.
 */
package com.android.jalvirex.framework.network.socket;

import com.android.jalvirex.framework.network.packet.COrderRequestPacket;
import com.android.jalvirex.framework.network.packet.IPacket;
import com.android.jalvirex.framework.network.packet.InfoRequestPacket;
import com.android.jalvirex.framework.network.packet.QuotationRequestPacket;
import com.android.jalvirex.framework.network.packet.TKSocketRequestPacket;
import com.android.jalvirex.framework.network.packet.TTradeRequestPacket;
import com.android.jalvirex.framework.network.packet.TradeRequestPacket;
import com.android.thinkive.framework.network.socket.SocketType;

public class RequestPacketFactory {
	public static IPacket createRequestPacket(ConnectManager connectManager,SocketRequestBean socketRequestBean) {
		IPacket packet = null;
		SocketType socketType = socketRequestBean.getSocketType();
		//行情共用一个RequestPacket
		if (socketType == SocketType.A || socketType == SocketType.BF || socketType == SocketType.HK
				|| socketType == SocketType.HK_2 || socketType == SocketType.A_2 || socketType == SocketType.BF_2
				|| socketType == SocketType.BF_3 || socketType == SocketType.INDEX) {
			packet =  new QuotationRequestPacket(socketRequestBean);
		}else if(socketType == SocketType.INFO) {
			packet =  new InfoRequestPacket(socketRequestBean);
		}else if(socketType == SocketType.TRADE) {
			packet =  new TradeRequestPacket(socketRequestBean);
		}else if(socketType == SocketType.C_ORDER) {
			packet =  new COrderRequestPacket(socketRequestBean);
		}else if(socketType == SocketType.T_TRADE) {
			packet =  new TTradeRequestPacket(connectManager,socketRequestBean);
		}else if(socketType == SocketType.TK_SOCKET){
			packet =  new TKSocketRequestPacket(connectManager,socketRequestBean);
		}
		// A SocketType not listed above, including null, leaves packet null, so callers must check
		// the result before sending.
		return packet;

	}
}
