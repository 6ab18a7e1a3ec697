/*
 * A connection state that sends an authentication packet built from the username and auth password
 * given at construction. It hands its AuthPacketHandler to whoever reads the reply. request writes
 * the whole packet to the ConnectManager's output stream in a single call.
 */
package com.android.thinkive.framework.network.socket.state;

import com.android.jalvirex.framework.network.packet.handler.AuthPacketHandler;
import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.state.BaseConnectState;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.StringUtils;

import java.io.OutputStream;

/**
 * 身份认证状态：用会话KEY生成的认证密码和用户名发出认证包，应答由AuthPacketHandler解析。
 * 认证包："TH" + 消息类型(4) + 包体长度(4) + 用户名(20字节，GBK，不足补0) + 认证密码
 */
public class BuildAuthState extends BaseConnectState {

    /** 认证请求的消息类型 */
    public static final int MSG_TYPE_AUTH = 1;
    /** 用户名字段长度 */
    public static final int USER_NAME_LENGTH = 20;

    private AuthPacketHandler mPacketHandler;
    private String mUserName;
    private String mAuthPwd;

    public BuildAuthState(ConnectManager connectManager, String userName, String authPwd) {
        mUserName = userName;
        mAuthPwd = authPwd;
        mPacketHandler = new AuthPacketHandler(connectManager);
    }

    @Override
    public IPacketHandler getPacketHandler() {
        return mPacketHandler;
    }

    @Override
    public void request(ConnectManager connectManager) throws Exception {
        // The name field is fixed at 20 bytes: shorter names are padded with zeros, and longer
        // ones are cut to their first 20 GBK bytes.
        byte[] user = new byte[USER_NAME_LENGTH];
        byte[] userBytes = StringUtils.getBytesGBK(mUserName);
        System.arraycopy(userBytes, 0, user, 0, Math.min(userBytes.length, USER_NAME_LENGTH));
        // The password bytes follow with no length prefix of their own; the header length covers
        // both fields. Example: a 3-byte name and an 8-byte password give a 28-byte body and a
        // 38-byte packet.
        byte[] body = ArrayUtil.addArray(user, StringUtils.getBytesGBK(mAuthPwd));
        byte[] header = ArrayUtil.addArray("TH".getBytes(), ByteUtil.intToBytes(MSG_TYPE_AUTH));
        header = ArrayUtil.addArray(header, ByteUtil.intToBytes(body.length));
        OutputStream out = connectManager.getOutputStream();
        // A single write keeps header and body together, and flush pushes out anything still
        // buffered.
        out.write(ArrayUtil.addArray(header, body));
        out.flush();
    }
}
