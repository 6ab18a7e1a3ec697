/*
 * Handles the session-key step of authentication. An 8-byte header gives the body length, and the
 * body is read as the server's random session key. A password is derived from that key, the user
 * name and the password through EncryptUtil. A BuildAuthState is then installed on the
 * ConnectManager and asked to send the authentication request.
 */
package com.android.thinkive.framework.network.packet.handler;

import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.network.socket.state.BuildAuthState;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.thinkive.framework.util.EncryptUtil;

import java.nio.ByteBuffer;
import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;

/**
 *  Session式认证
 *  接收从服务器返回的随机会话KEY，再用该KEY对账号名和密码进行加密后发出，用于身份认证
 */


public class SessionPacketHandler implements IPacketHandler {
    /**默认的认证登录用户名和密码**/
    private static String mAuthUserName = "demo_user";
    private static String mAuthPassword = "YOUR_AUTH_PASSWORD";
    /**
     * Written by parseHeaderData and read by parseBodyData and returnDataLength, so the header
     * must be parsed first.
     */
    int dataLen;
    ConnectManager connectManager;

    public SessionPacketHandler(ConnectManager connectManager) {
        this.connectManager = connectManager;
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
    public void parseHeaderData(byte[] headerBuffer) {
         /** 消息类型 **/
        byte[] typeBytes = ArrayUtil.cutArray(headerBuffer,0, 4);
        ByteUtil.bytesToInt(typeBytes);

         /** 数据长度 **/
        byte[] dataLenBytes = ArrayUtil.cutArray(headerBuffer,4, 8);
        // Bytes 4-7 of the 8-byte header carry the body length.
        dataLen = ByteUtil.bytesToInt(dataLenBytes);
    }

    @Override
    public void parseBodyData(ByteBuffer buffer,SocketRequestBean bean) throws Exception {
        /**根据随机会话KEY和认证用户名生成认证密码**/
        byte[] data = new byte[dataLen];
        // Takes exactly dataLen bytes. If fewer remain in the buffer, ByteBuffer.get throws
        // BufferUnderflowException, which leaves this method.
        buffer.get(data);
        // The key text is decoded with the platform default charset.
        String bodyStr = new String(data);

        String authPwd = EncryptUtil.encryptPwd(bodyStr, mAuthUserName, mAuthPassword);
        BuildAuthState buildAuthenUserState = new BuildAuthState(connectManager, mAuthUserName, authPwd);
        //构造认证状态对象并交由connector执行
        connectManager.setState(buildAuthenUserState);
        buildAuthenUserState.request(connectManager);
    }
}
