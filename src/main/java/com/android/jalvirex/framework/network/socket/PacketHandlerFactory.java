/*
 * Maps a socket type to the response packet handler that parses its traffic, returning null for
 * any type not listed. All quotation-style types share one handler class. INFO, TRADE, C_ORDER,
 * T_TRADE and TK_SOCKET each get their own handler, and the last two also receive the manager
 * through their constructor. Every handler returned also has the manager set on it before it is
 * returned.
 */
package com.android.jalvirex.framework.network.socket;

import com.android.jalvirex.framework.network.packet.handler.COrderPacketHandler;
import com.android.jalvirex.framework.network.packet.handler.InfoPacketHandler;
import com.android.jalvirex.framework.network.packet.handler.QuotationPacketHandler;
import com.android.thinkive.framework.network.packet.handler.ResponsePacketHandler;
import com.android.thinkive.framework.network.packet.handler.TKSocketPacketHandler;
import com.android.thinkive.framework.network.packet.handler.TTradePacketHandler;
import com.android.thinkive.framework.network.packet.handler.TradePacketHandler;
import com.android.thinkive.framework.network.socket.SocketType;

/**
 * 数据包处理器工厂
 * <p>根据socket类型创建对应的数据包处理器，未知类型返回null
 */
public class PacketHandlerFactory {
    public static ResponsePacketHandler createPacketHandler (
            ConnectManager connectManager, SocketType socketType) {
        ResponsePacketHandler packetHandler = null;
        // Eight quotation-style types, including INDEX and the numbered variants, all map to
        // QuotationPacketHandler.
        if (socketType == SocketType.A || socketType == SocketType.BF || socketType == SocketType.HK
                || socketType == SocketType.HK_2 || socketType == SocketType.A_2 || socketType == SocketType.BF_2 || socketType == SocketType.BF_3 
                || socketType == SocketType.INDEX) { // 行情socket
            packetHandler = new QuotationPacketHandler();
            packetHandler.setConnectManager(connectManager);
        } else if (socketType == SocketType.INFO) { // 信息socket
            packetHandler = new InfoPacketHandler();
        } else if (socketType == SocketType.TRADE) { // 交易socket
            packetHandler = new TradePacketHandler();
        }else if (socketType == SocketType.C_ORDER) {
            packetHandler = new COrderPacketHandler();
        }else if (socketType == SocketType.T_TRADE) { // 交易socket
            packetHandler = new TTradePacketHandler(connectManager);
        }else if (socketType == SocketType.TK_SOCKET) {
            packetHandler = new TKSocketPacketHandler(connectManager);
        }
        
        // An unlisted type skips this step and returns null, so callers must check the result.
        if (packetHandler != null) {
            packetHandler.setConnectManager(connectManager);
        }
        return packetHandler;
    }
}
