/*
 * Parses the server's authentication reply. The 8-byte header yields the body length, then the
 * body yields an error code. For TRADE and C_ORDER sockets it also yields an RSA modulus and
 * exponent, which go to the matching helper to build the AES key. A nonzero error code throws
 * before any state change. On success, those two socket types move on to BuildAESState and every
 * other type goes to ConnectSuccessState and is marked authed. Registered connect listeners are
 * then notified.
 */
package com.android.jalvirex.framework.network.packet.handler;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.socket.COrderSocketHelper;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.network.socket.SocketType;
import com.android.jalvirex.framework.network.socket.TradeSocketHelper;
import com.android.jalvirex.framework.network.socket.state.BuildAESState;
import com.android.jalvirex.framework.network.socket.state.ConnectSuccessState;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

/**
 * 认证（握手）返回报文解析
 */

public class AuthPacketHandler implements IPacketHandler {
    /**
     * This is set by parseHeaderData, so parseHeaderData must run before parseBodyData.
     */
    int dataLen;
    ConnectManager connectManager;
    SocketType socketType;

    public AuthPacketHandler(ConnectManager connectManager) {
        this.connectManager = connectManager;
        socketType = connectManager.getSocketType();
    }

    @Override
    public int returnHeaderLength() {
        return 8;
    }

    @Override
    public int returnDataLength() {
        return dataLen;
    }

    @Override
    public void parseHeaderData(byte[] headerByte) {
        byte[] msgTypeByte = ArrayUtil.cutArray(headerByte, 0, 4);
        int msgType = ByteUtil.bytesToInt(msgTypeByte);

        // Header bytes 4 to 8 give the body length.
        byte[] dataLenByte = ArrayUtil.cutArray(headerByte, 4, 8);
        dataLen = ByteUtil.bytesToInt(dataLenByte);

    }

    @Override
    public void parseBodyData(ByteBuffer bodyBuffer, SocketRequestBean socketRequestBean) throws Exception {
        // The array is sized to exactly dataLen; ByteBuffer.get throws BufferUnderflowException if
        // fewer bytes remain.
        byte[] dataByte = new byte[dataLen];
        bodyBuffer.get(dataByte);

        //返回错误码
        int errCode = 0;
        if (SocketType.TRADE == socketType || SocketType.C_ORDER == socketType) {
            //交易认证返回包
            byte[] errCodeByte = ArrayUtil.cutArray(dataByte, dataByte.length - 405, dataByte.length - 401);
            errCode = ByteUtil.bytesToInt(errCodeByte);

            byte[] modulesByte = ArrayUtil.cutArray(dataByte, dataByte.length - 261, dataByte.length - 5);
            String modules = new String(modulesByte);

            byte[] exponentByte = ArrayUtil.cutArray(dataByte, dataByte.length - 5, dataByte.length);
            String exponent = new String(exponentByte);

            if (SocketType.TRADE == socketType) {
                // The helper receives the modulus and exponent before errCode is checked below.
                TradeSocketHelper.getInstance().buildAESKey(modules, exponent);
            } else if (SocketType.C_ORDER == socketType) {
                COrderSocketHelper.getInstance().buildAESKey(modules, exponent);
            }
        } else {
            // For other socket types the whole body is read as the error code.
            errCode = ByteUtil.bytesToInt(dataByte);
        }

        //校验是否成功
        if (errCode != 0) {
            // The exception leaves the state unchanged and skips the listener notification.
            throw new Exception("认证失败!");
        }

        if (SocketType.TRADE == socketType || SocketType.C_ORDER == socketType) {
            //建立AESKey
            BuildAESState buildAESState = new BuildAESState(connectManager);
            // The new state is set on the manager before request runs, so the request sees the
            // manager already in that state.
            connectManager.setState(buildAESState);
            buildAESState.request(connectManager);
        } else {
            //设置认证成功状态并发起连接成功状态流程
            ConnectSuccessState connectSuccessState = new ConnectSuccessState(connectManager);
            connectManager.setState(connectSuccessState);
            // Only this branch marks the connection authed; the TRADE and C_ORDER path leaves that
            // to the later AES step.
            connectManager.setIsAuthed(true);
            connectSuccessState.request(connectManager);
        }
        // This runs on both success paths, after the state's request call has returned.
        notifyObservers();
    }

    private void notifyObservers() {
        // Posting to the initializer's handler runs the listeners on that handler's thread, not
        // the socket thread.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Map<String, NetWorkService.SocketConnectListener> observers = NetWorkService.getInstance().getSocketConnectObservers();
                Iterator it = observers.values().iterator();
                while (it.hasNext()) {
                    NetWorkService.SocketConnectListener listener = (NetWorkService.SocketConnectListener) it.next();
                    // Null entries in the observer map are skipped.
                    if (listener != null) {
                        listener.onConnectSuccess(connectManager.getUrlName(), connectManager.getAddress());
                    }
                }
            }
        });
    }
}
