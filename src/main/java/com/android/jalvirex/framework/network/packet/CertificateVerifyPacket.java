/*
 * Builds the certificate-verification handshake. The client certificate from assets plus a fresh
 * 32-digit random string is RSA-encrypted with the server certificate's public key and sent behind
 * a "TH" header. Certificate paths come from the connection's address config, with system config
 * as the fallback. Both files are AES-decrypted first when isEncrytCer is "1". packingBody must
 * run before packingHeader, because it fills the two length fields the header writes; sendPacket
 * keeps that order.
 */
package com.android.jalvirex.framework.network.packet;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.Constant;
import com.android.jalvirex.framework.util.FileUtil;
import com.android.jalvirex.framework.util.RSAUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

/**
 * 证书校验握手实现
 * 
 */
public class CertificateVerifyPacket implements IPacket {

    ConnectManager mConnectManager;
    private Context mContext;
    /**
     * Replaced on each packingBody call and null before the first one, so read it only after
     * sending.
     */
    String mClientRandNum;
    /**
     * Both lengths are zero until packingBody runs. mOrigDataLen is the plain
     * certificate-plus-random length, and mDataLength is the RSA output length.
     */
    int mOrigDataLen;
    int mDataLength;

    public CertificateVerifyPacket(Context mContext, ConnectManager mConnectManager) {
        this.mContext = mContext;
        this.mConnectManager = mConnectManager;
    }

    public String getClientRandNum() {
        return mClientRandNum;
    }

    @Override
    public void sendPacket(OutputStream out) throws Exception {
        // With a null stream nothing is packed, so the random string and lengths keep their
        // previous values.
        if (out != null) {
			byte[] body = packingBody();
			byte[] header = packingHeader();

			byte[] data = ArrayUtil.addArray(header, body);

			out.write(data);
			out.flush();
        }
    }

    @Override
    public byte[] packingHeader() {
		byte[] tag = "TH".getBytes();
		// Unlike the request packets, which use a one-byte message type, this one is an int with
		// value 4.
		byte[] msgType = ByteUtil.intToBytes(4);// 4 byte
		byte[] origDataLen = ByteUtil.intToBytes(mOrigDataLen); // data_ptr前的原始长度
		byte[] dataLen = ByteUtil.intToBytes(mDataLength);

		byte[] header = ArrayUtil.addArray(tag, msgType);
		header = ArrayUtil.addArray(header, origDataLen);
		header = ArrayUtil.addArray(header, dataLen);
		return header;
    }

    @Override
    public byte[] packingBody() throws Exception {
        // 读取证书
        String cerPath = getAssetCertPath("clientCer");
        byte[] certificatedate = getCerBytes(cerPath);
        // 生成32为的随机数
        mClientRandNum = get32UUID();
        byte[] randbyte = mClientRandNum.getBytes();
        byte[] rand = ArrayUtil.addArray(certificatedate, randbyte);
        // 原始数据长度
        mOrigDataLen = rand.length;
        String serverCerPath = getAssetCertPath("serverCer");
        PublicKey serverPub = getPubKeyByCer(serverCerPath);
        byte[] body = RSAUtil.encrypt(serverPub, rand,
                RSAUtil.PKCS1Padding);
        // The header's data length is the ciphertext length, not the plain length kept in
        // mOrigDataLen.
        mDataLength = body.length;
        return body;
    }

    /**
     * 获取证书字节流，并判断是否需要解密
     * 
     * @param cerName
     *            证书名称
     * @return
     * @throws Exception
     */
    private byte[] getCerBytes(String cerName) throws Exception {
        // Reads the whole asset into memory in 1024-byte chunks.
        InputStream inStream = mContext.getAssets().open(cerName);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        inStream.close();
        outStream.close();
        byte[] cerByte = outStream.toByteArray();
        String isEncrytCer = ConfigManager.getInstance().getSystemConfigValue(
                "isEncrytCer");
        // Only the exact value "1" turns decryption on. A missing, empty or other value returns
        // the bytes as read.
        if (TextUtils.isEmpty(isEncrytCer) || !isEncrytCer.equals("1")) {
            return cerByte;
        } else {
            // Certificate decryption uses the fixed Constant.AES_KEY, not the per-connection key
            // used for trade bodies.
            return cerByte = AESUtil.decrypt(cerByte, Constant.AES_KEY
                    .getBytes());
        }
    }

    // 生成32位的随机数
    private String get32UUID() {
        final String base = "0123456789";
        StringBuffer sb = new StringBuffer();
        SecureRandom random = new SecureRandom();
        // Each pass appends one digit from 0 to 9. The index drawn from SecureRandom equals the
        // digit because base is "0123456789", so the result is always 32 decimal digits.
        for (byte i = 0; i < 32; i++) {
            int number = random.nextInt(base.length());
            sb.append(number);
        }
        return sb.toString();
    }

    @Override
    public int getFlowNo() {
        // Always 0, because the handshake header has no flow number field.
        return 0;
    }

    /**
     * 获取证书路径  优先使用地址配置中的证书路径  如果没有 则用系统配置中的
     *
     * @param certType
     * @return
     */
    private String getAssetCertPath(String certType) {
        // The system config value is the default. It is replaced only when the connection has a
        // URL name, that name has an address config, and that config's path for this certificate
        // type is non-empty. Any other certType keeps the system value.
        String cerPath = ConfigManager.getInstance().getSystemConfigValue(certType);
        String urlName = mConnectManager.getUrlName();
        if (!TextUtils.isEmpty(urlName)) {
            AddressConfigBean configBean = ConfigManager.getInstance().getSrcSocketAddressConfigBean(urlName);
            if (null != configBean) {
                if (certType.equals("clientCer") && !TextUtils.isEmpty(configBean.getClientCerPath())) {
                    cerPath = configBean.getClientCerPath();
                } else if (certType.equals("serverCer") && !TextUtils.isEmpty(configBean.getServerCerPath())) {
                    cerPath = configBean.getServerCerPath();
                }
            }
        }
        return cerPath;
    }

    /**
     * 根据证书名称来获取公钥
     *
     * @param certName
     *            证书名称
     * @return 公钥
     * @throws Exception
     */
    public PublicKey getPubKeyByCer(String certName) throws Exception {
        CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
        Certificate cer = null;
        InputStream inStream = null;
        String isEncrytCer = ConfigManager.getInstance().getSystemConfigValue(
                "isEncrytCer");
        // Uses the same isEncrytCer rule as getCerBytes, so the server certificate is decrypted
        // exactly when the client certificate is.
        if (TextUtils.isEmpty(isEncrytCer) || !isEncrytCer.equals("1")) {
            inStream = mContext.getAssets().open(certName);
        } else {
            byte[] encryStream = getCerBytes(certName);
            // 解密流先保存本地再读取
            String filesSaveDir = JalvirexInitializer.getInstance()
                    .getContext().getFilesDir().getPath();
            // The saved path is the files directory joined with the certificate name, so each call
            // for the same certificate writes to the same file.
            String fileSavePath = filesSaveDir + File.separator + certName;
            FileUtil.writeFileByteArray(fileSavePath, encryStream);
            inStream = new FileInputStream(fileSavePath);
        }
        // Expects a single X.509 certificate and throws CertificateException if the stream does
        // not hold one.
        cer = cerFactory.generateCertificate(inStream);
        inStream.close();
        PublicKey publicKey = cer.getPublicKey();
        return publicKey;
    }
}
