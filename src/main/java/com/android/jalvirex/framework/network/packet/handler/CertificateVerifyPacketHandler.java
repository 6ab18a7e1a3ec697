/*
 * Handles the server's certificate-verification reply. The 12-byte header yields the plaintext and
 * ciphertext lengths. The body is RSA-decrypted with the client private key into the server
 * certificate followed by a 32-byte server random number. The certificate's MD5 must equal that of
 * the bundled server certificate, or an exception is thrown. On a match, the connection manager
 * moves to VerifyRandNumState with both random numbers. File names come from system config,
 * overridden per address. When isEncrytCer is "1", asset bytes are AES-decrypted before use.
 */
package com.android.jalvirex.framework.network.packet.handler;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.network.socket.state.VerifyRandNumState;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Constant;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.FileUtil;
import com.android.jalvirex.framework.util.RSAUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 证书校验返回报文解析
 */

public class CertificateVerifyPacketHandler implements IPacketHandler {
    int dataLen;
    int origDataLen;
    /**
     * This is the client's random number, passed on unchanged to VerifyRandNumState.
     */
    String mLocalRandNum;
    Context mContext;
    ConnectManager connectManager;
    OutputStream outputStream;

    public CertificateVerifyPacketHandler(Context context, String randNum, ConnectManager connectManager) {
        this.mContext = context;
        this.mLocalRandNum = randNum;
        this.connectManager = connectManager;
        this.outputStream = connectManager.getOutputStream();
    }

    @Override
    public int returnHeaderLength() {
        return 12;
    }

    @Override
    public int returnDataLength() {
        return dataLen;
    }

    @Override
    public void parseHeaderData(byte[] headerByte) {
        // Unlike AuthPacketHandler, this header puts the original length at 4–8 before the
        // encrypted length at 8–12.
        byte[] msgTypeByte = ArrayUtil.cutArray(headerByte, 0, 4);
        int msgType = ByteUtil.bytesToInt(msgTypeByte);

        byte[] origDataLenByte = ArrayUtil.cutArray(headerByte, 4, 8);
        origDataLen = ByteUtil.bytesToInt(origDataLenByte);

        byte[] dataLenByte = ArrayUtil.cutArray(headerByte, 8, 12);
        dataLen = ByteUtil.bytesToInt(dataLenByte);
    }

    @Override
    public void parseBodyData(ByteBuffer bodyBuffer, SocketRequestBean socketRequestBean) throws Exception {
        // dataLen is the ciphertext length; origDataLen is the decrypted length used to split the
        // plaintext below.
        byte[] bodyBytes = new byte[dataLen];
        bodyBuffer.get(bodyBytes);

        //读取私钥证书
        String fileName = getAssetCertPath("privateKey");
        String PRIVATE_KEY = setPrivateKey(fileName);
        // After the marker lines are stripped, the key is base64 text; Base64.DEFAULT accepts the
        // embedded newlines.
        byte[] keyBytes = Base64.decode(PRIVATE_KEY, Base64.DEFAULT);

        //使用客户端私钥解密
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(spec);
        // PKCS#1 padding must match what the server used to encrypt, or decryption fails.
        byte[] unEncryptData = RSAUtil.decrypt(privateKey, bodyBytes, RSAUtil.PKCS1Padding);

        //取出解密后的数据
        //解密后的服务器证书
        byte[] remoteServerCerBytes = ArrayUtil.cutArray(unEncryptData, 0, (origDataLen - 32));

        //获取服务器证书md5
        String fileServerName = getAssetCertPath("serverCer");
        byte[] localServerCerBytes = getCerBytes(fileServerName);
        // Both sides are hashed over the full certificate bytes, so any single-byte difference
        // fails the check.
        String localServerCerMd5 = EncryptUtil.encryptToMD5(localServerCerBytes);
        String remoteServerCerMd5 = EncryptUtil.encryptToMD5(remoteServerCerBytes);

        //解密后的服务器随机数
        byte[] serverRandNumBytes = ArrayUtil.cutArray(unEncryptData, (origDataLen - 32),origDataLen);
        // The random number is decoded as GBK text, and that text feeds the key derivation in the
        // next state.
        String serverRandNum = new String(serverRandNumBytes, "GBK");

        //证书校验
        if (!localServerCerMd5.equals(remoteServerCerMd5)) {
            throw new Exception("证书校验失败!");
        }

        //开始verify state
        VerifyRandNumState verifyRandNumState = new VerifyRandNumState(mLocalRandNum, serverRandNum);
        connectManager.setState(verifyRandNumState);
        verifyRandNumState.request(connectManager);
    }
    /**
     * Starts from the system config value named by type. If the connection has a URL name whose
     * address config holds a non-empty path for that type, that path wins. "clientCer" is handled
     * as well, though this class only asks for "privateKey" and "serverCer".
     */
    private String getAssetCertPath(String type) {
        String fileName = ConfigManager.getInstance().getSystemConfigValue(type);
        String url = connectManager.getUrlName();
        if (!TextUtils.isEmpty(url)) {
            AddressConfigBean config = ConfigManager.getInstance().getSrcSocketAddressConfigBean(url);
            if (config != null) {
                if (type.equals("clientCer") && !TextUtils.isEmpty(config.getClientCerPath())) {
                    fileName = config.getClientCerPath();
                } else if (type.equals("serverCer") && !TextUtils.isEmpty(config.getServerCerPath())) {
                    fileName = config.getServerCerPath();
                } else if (type.equals("privateKey") && !TextUtils.isEmpty(config.getRsaPrivatePath())) {
                    fileName = config.getRsaPrivatePath();
                }
            }
        }

        return fileName;
    }

    /**
     * Returns the key text with lines starting with "--" dropped, the rest joined by newlines and
     * the final newline removed. A file with no kept lines makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private String setPrivateKey(String path) throws Exception {
        //获取私钥字节内容，添加到文件中给后面创建秘钥规范
        InputStream fis;
        //如果是加密证书
        String isEncrytCer = ConfigManager.getInstance().getSystemConfigValue("isEncrytCer");
        if (!TextUtils.isEmpty(isEncrytCer) && isEncrytCer.equals("1")) {
            // In the encrypted case the asset is decrypted, written under the app files directory
            // at the same relative path, and read back from there.
            byte[] encr = getCerBytes(path);
            String filesSaveDir = JalvirexInitializer.getInstance().getContext().getFilesDir().getPath();
            String keyPath = filesSaveDir + File.separator + path;
            FileUtil.writeFileByteArray(keyPath, encr);
            fis = new FileInputStream(keyPath);
        } else {
            //读取未加密的私钥文件
            fis = mContext.getAssets().open(path);
        }

        StringBuilder sb = new StringBuilder();
        // InputStreamReader uses the platform default charset, which is enough for base64 text.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));
        String line = null;
        while ((line = bufferedReader.readLine()) != null) {
            if (!line.startsWith("--")) {
                sb.append(line).append("\n");
            }
        }

        fis.close();
        bufferedReader.close();

        String keyText = sb.toString();
        String key = keyText.substring(0, keyText.length() - 1);
        return key;
    }

    /**
     * Reads the whole asset in 1024-byte chunks. When isEncrytCer is "1", the result is
     * AES-decrypted with Constant.AES_KEY. Both the server certificate and the encrypted private
     * key pass through here.
     */
    private byte[] getCerBytes(String fileName) throws Exception {
        InputStream fis = mContext.getAssets().open(fileName);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int len;
        while ((len = fis.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }

        fis.close();
        bos.close();

        byte[] cerBytes = bos.toByteArray();
        //如果是加密证书
        String isEncrytCer = ConfigManager.getInstance().getSystemConfigValue("isEncrytCer");
        if (!TextUtils.isEmpty(isEncrytCer) && isEncrytCer.equals("1")) {
            return AESUtil.decrypt(cerBytes, Constant.AES_KEY.getBytes());
        }
        return cerBytes;
    }
}
