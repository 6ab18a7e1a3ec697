/*
 * Completes the connection handshake by decrypting the server's reply and comparing it with the
 * random number the client sent. The connect manager supplies the verify mode: "3" selects SM4 in
 * ECB mode, and "2" or any other value selects AES without padding. The caller runs
 * parseHeaderData first, which stores the body length that returnDataLength reports. It then runs
 * parseBodyData, which reads that many bytes. On a match, the manager moves into the
 * connect-success state and is marked authed, success callbacks are posted to listeners, and for
 * some socket types the key is stored on the manager.
 */
package com.android.jalvirex.framework.network.packet.handler;

import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.network.socket.SocketType;
import com.android.jalvirex.framework.network.socket.state.ConnectSuccessState;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.SM4Util;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 *
 * @description
 * 服务器对应协议：确认连接（校验服务器返回的随机数）
 *
 */
public class VerifyRandNumPacketHandler implements IPacketHandler {
    
    ConnectManager connectManager;
    String mClientRandNum;
    String mEncryptKey;
    String mVityifyMode;
    int origDataLen;
    int dataLen;
    public VerifyRandNumPacketHandler (ConnectManager connectManager, String clientRandNum, String encryptKey) {
        this.mClientRandNum = clientRandNum;
        this.mEncryptKey = encryptKey;
        this.connectManager = connectManager;
        // A null or empty mode from the manager falls back to "2", so parseBodyData takes the AES
        // branch unless the mode is exactly "3".
        mVityifyMode = connectManager.getVityifyMode();
        if (TextUtils.isEmpty(mVityifyMode)) {
            mVityifyMode = "2";
        }
    }

    @Override
    public int returnHeaderLength() {
        // The header is a fixed 12 bytes, and its first four bytes are not read by this handler.
        return 12;
    }

    @Override
    public int returnDataLength() {
        return dataLen;
    }

    @Override
    public void parseHeaderData(byte[] headerData) {
        // Both length fields are four-byte slices converted by ByteUtil.bytesToInt: the first from
        // offset 4 and the second from offset 8.
        byte[] data = ArrayUtil.cutArray(headerData, 4, 8);
        origDataLen = ByteUtil.bytesToInt(data);
        
        data = ArrayUtil.cutArray(headerData, 8, 12);
        // returnDataLength reports dataLen, so the caller can size the body read only after this
        // method has run.
        dataLen = ByteUtil.bytesToInt(data);
    }

    @Override
    public void parseBodyData(ByteBuffer bodyBuffer, SocketRequestBean socketRequestBean)
            throws Exception {
        
        // Rejects a negative length, or one larger than what the buffer still holds (for example
        // dataLen 32 with 20 bytes remaining), before allocating; otherwise bodyBuffer.get would
        // fail with an underflow.
        if (dataLen < 0 || dataLen > bodyBuffer.remaining()) {
            throw new Exception("数据长度错误!");
        }
        byte[] data = new byte[dataLen];
        bodyBuffer.get(data);
        
        byte[] resultata = null;
        switch (mVityifyMode) {
            case "3":
                SM4Util impl = SM4Util.builder(mEncryptKey);

                resultata = impl.decryptData_ECB_Bytes(data);
                break;

            case "2":
            default: {
                // The AES key is the raw bytes of mEncryptKey in the platform default charset, and
                // no padding is stripped by this call.
                byte[] keyByte = mEncryptKey.getBytes();
                resultata = AESUtil.decryptWithNoPadding(data, keyByte);
                break;
            }
        }
        
        // The plaintext is decoded as GBK, and trim() then drops leading and trailing characters
        // up to the space character, including zero bytes, before the exact comparison with the
        // client's random number.
        String encryptedRandNum = new String(resultata, "GBK");
        encryptedRandNum = encryptedRandNum.trim();
        // The order matters: the success state and the authed flag are set before listeners hear
        // of it and before the success state's request is issued.
        if (mClientRandNum.equals(encryptedRandNum)) {
            ConnectSuccessState connectSuccessState = new ConnectSuccessState(connectManager);
            connectManager.setState(connectSuccessState);
            connectManager.setIsAuthed(true);
            notifyObservers();
            // Only these six socket types keep the session key on the manager; other types pass
            // verification without storing it.
            if(SocketType.TK_SOCKET == connectManager.getSocketType() 
                || SocketType.A_2 == connectManager.getSocketType()
                || SocketType.BF_2 == connectManager.getSocketType()
                || SocketType.BF_3 == connectManager.getSocketType()
                || SocketType.HK_2 == connectManager.getSocketType()
                || SocketType.T_TRADE == connectManager.getSocketType()
                ) {
                
                connectManager.setEncryptKey(mEncryptKey);
            }
            connectSuccessState.request(connectManager);
        }else {
            // A mismatch throws without touching the state or the auth flag.
            throw new Exception("随机数校验失败!");
        }
    }

    private void notifyObservers() {
        // The callbacks run on the initializer's handler thread, not the socket thread, and null
        // entries in the observer map are skipped.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Map<String, NetWorkService.SocketConnectListener> observers = NetWorkService.getInstance().getSocketConnectObservers();
                for (NetWorkService.SocketConnectListener observer : observers.values()) {
                    if (observer != null) {
                        observer.onConnectSuccess(connectManager.getUrlName(), connectManager.getAddress());

                    }
                }

            }
        });
    }
}
