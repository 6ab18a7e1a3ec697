/*
 * Builds and sends the random-number verification frame of the socket handshake. A key is derived
 * from the local and server random numbers plus a two-letter prefix chosen by socket type. The
 * server random number is encrypted under that key with SM4 when the verify mode is "3" and with
 * AES otherwise. The key stays readable through getEncryptKey. The header carries the mode code
 * and two lengths that only packingBody computes.
 */
package com.android.jalvirex.framework.network.packet;

import android.text.TextUtils;

import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.thinkive.framework.network.socket.SocketType;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.SM4Util;
import com.android.jalvirex.framework.util.StringUtils;

import java.io.OutputStream;

public class VerifyRandNumPacket implements IPacket {
    String mLocalRandNum;
    String mServerRandNum;
    String mEncryptKey;
    /**
     * "3" selects SM4 and any other value selects AES; "2" is the fallback when the connection
     * manager gives nothing.
     */
    String mVityifyMode = "2";
    int mOrigDataLen;
    int mDataLength;
    ConnectManager mConnectManager;

    public VerifyRandNumPacket(String localRandNum, String serverRandNum, ConnectManager connectManager) {
        this.mLocalRandNum = localRandNum;
        this.mServerRandNum = serverRandNum;
        this.mConnectManager = connectManager;
        mVityifyMode = mConnectManager.getVityifyMode();
        // isEmpty covers both null and "", so the switches below never see a null mode.
        if (TextUtils.isEmpty(mVityifyMode)) {
            mVityifyMode = "2";
        }
    }
    @Override
    public void sendPacket(OutputStream outputStream) throws Exception {
        // The body must be packed before the header, because packingBody sets mOrigDataLen and
        // mDataLength; in the other order the header would carry zeros.
        byte[] body = packingBody();
        byte[] header = packingHeader();
        byte[] data = ArrayUtil.addArray(header, body);
        outputStream.write(data);
        outputStream.flush();
    }

    @Override
    public int getFlowNo() {
        return 0;
    }

    @Override
    public byte[] packingHeader() {
        byte[] FC = StringUtils.getBytesGBK("TH");
        byte[] encryptMode = null;
        // Mode "3" writes 8 as the encryption code; every other mode writes 6, matching the cipher
        // chosen in packingBody.
        switch (mVityifyMode) {
            case "3":
                encryptMode = ByteUtil.intToBytes(8);
                break;
            case "2":
                encryptMode = ByteUtil.intToBytes(6);
                break;
            default:
                encryptMode = ByteUtil.intToBytes(6);
                break;
        }

        // The original-length field holds the key's character count, not the plaintext length,
        // while dataLen holds the ciphertext length.
        byte[] origDataLen = ByteUtil.intToBytes(mOrigDataLen);
        byte[] dataLen = ByteUtil.intToBytes(mDataLength);

        byte[] header = ArrayUtil.addArray(FC, encryptMode);
        header = ArrayUtil.addArray(header, origDataLen);
        header = ArrayUtil.addArray(header, dataLen);
        return header;
    }

    @Override
    public byte[] packingBody() throws Exception {
        // The key material is the local number, then the server number, then a fixed suffix;
        // swapping the order changes the derived key.
        String strKey = mLocalRandNum + mServerRandNum + "1111";
        String strKeyMD5 = EncryptUtil.encryptToMD5(strKey);
        String flag = "TF";
        // The flag defaults to "TF"; only the five listed socket types switch it to "TK", and any
        // other type keeps "TF".
        if (SocketType.T_TRADE == mConnectManager.getSocketType()) {
            flag = "TF";
        } else if (SocketType.TK_SOCKET == mConnectManager.getSocketType()
                || SocketType.A_2 ==  mConnectManager.getSocketType()
                || SocketType.BF_2 ==  mConnectManager.getSocketType()
                || SocketType.BF_3 ==  mConnectManager.getSocketType()
                || SocketType.HK_2 ==  mConnectManager.getSocketType()) {
            flag = "TK";
        }
        // The first and last characters of the digest string are dropped. If the digest has 32
        // characters, the key is 2 + 30 = 32 characters.
        mEncryptKey = flag + strKeyMD5.substring(1, strKeyMD5.length() - 1);

        mOrigDataLen = mEncryptKey.length();

        byte[] body;
        switch (mVityifyMode) {
            case "3":
                SM4Util ecbUtil = SM4Util.builder(mEncryptKey);
                // getBytes uses the platform default charset for both the key and the random
                // number.
                body = ecbUtil.encryptData_ECB_Bytes(mServerRandNum.getBytes());
                break;
            case "2":
                byte[] aes_key = mEncryptKey.getBytes();
                body = AESUtil.encrypt(mServerRandNum.getBytes(), aes_key);
                break;
            default:
                aes_key = mEncryptKey.getBytes();
                body = AESUtil.encrypt(mServerRandNum.getBytes(), aes_key);
                break;
        }

        // The ciphertext length is recorded here so packingHeader can write it.
        mDataLength = body.length;
        return body;
    }

    /**
     * Returns null until packingBody has run.
     */
    public String getEncryptKey() {
        return mEncryptKey;
    }
}
