/*
 * Provides SM2 key generation, rebuilding of a public key from its coordinates, and encryption and
 * decryption on the shared curve from SM2.Instance(), with a new Cipher per call producing C2 and
 * C3. encrypt returns C1||C2||C3 as a string, and decrypt takes that layout as bytes, splitting it
 * at fixed sizes: a 65-byte point C1, the body C2 and a 32-byte check value C3. Keys travel as
 * hex: generateKeyPair gives both the encoded public point and its bare X and Y.
 */
package com.jalvirex.base.security.sm2;

import com.jalvirex.base.security.ConvertUtil;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;

public class SM2Utils {

    public static final String PAIR_PUBLIC_KEY = "publicKey", PAIR_PUBLIC_KEY_X = "publicKeyX", PAIR_PUBLIC_KEY_Y = "publicKeyY", PAIR_PRIVATE_KEY = "privateKey";

    /*************************************
     * 输出为生成密钥工具
     * @return
     */
    public static Map<String, String> generateKeyPair() {
        SM2 sm2 = SM2.Instance();
        AsymmetricCipherKeyPair key = sm2.ecc_key_pair_generator.generateKeyPair();
        ECPrivateKeyParameters ecpriv = (ECPrivateKeyParameters) key.getPrivate();
        ECPublicKeyParameters ecpub = (ECPublicKeyParameters) key.getPublic();
        BigInteger privateKey = ecpriv.getD();
        ECPoint publicKey = ecpub.getQ();

        // BigInteger.toByteArray adds a 00 sign byte when the top bit is set, so a coordinate
        // whose first byte is A3 yields 33 bytes, hex "00A3…"; the checks below strip those two
        // characters to leave 64.
        String x = ConvertUtil.byteToHex(publicKey.normalize().getAffineXCoord().toBigInteger().toByteArray());
        String y = ConvertUtil.byteToHex(publicKey.normalize().getAffineYCoord().toBigInteger().toByteArray());

        if (x.startsWith("00")) {
            x = x.substring(2);//裁掉前面的00
        }
        if (y.startsWith("00")) {
            y = y.substring(2);//裁掉前面的00
        }

        Map<String, String> res = new HashMap<>();
        res.put(PAIR_PUBLIC_KEY, ConvertUtil.byteToHex(publicKey.getEncoded()));//公钥标准输出
        res.put(PAIR_PUBLIC_KEY_X, x);//公钥X值
        res.put(PAIR_PUBLIC_KEY_Y, y);//公钥Y值
        // The private key keeps any 00 sign byte; decrypt reads it with BigInteger(1, …), so that
        // byte does not change the value.
        res.put(PAIR_PRIVATE_KEY, ConvertUtil.byteToHex(privateKey.toByteArray()));//私钥
        return res;
    }

    /**
     * 数据加密
     *
     * @param publicKey --公钥
     * @param data
     * @return
     * @throws IOException
     */
    public static String encrypt(byte[] publicKey, byte[] data) throws IOException {
        if (publicKey == null || publicKey.length == 0) {
            return null;
        }

        if (data == null || data.length == 0) {
            return null;
        }

        // A copy of data is passed to the Cipher, and that same array is then placed as the C2
        // section of the result.
        byte[] source = new byte[data.length];
        System.arraycopy(data, 0, source, 0, data.length);

        Cipher cipher = new Cipher();
        SM2 sm2 = SM2.Instance();
        ECPoint userKey = sm2.ecc_curve.decodePoint(publicKey);

        ECPoint c1 = cipher.Init_enc(sm2, userKey);
        cipher.Encrypt(source);
        // Dofinal writes the 32-byte C3, which decrypt recomputes from the decrypted body and
        // compares.
        byte[] c3 = new byte[32];
        cipher.Dofinal(c3);

        /***************************************************
         *返回数据结果为ASC码编码格式(C1||C2||C3)
         *****************************************************/
        byte[] result = ConvertUtil.concatAll(c1.getEncoded(), source, c3);
        return ConvertUtil.byteToAsccIIString(result);
    }

    /**
     * 数据解密
     *
     * @param privateKey --私钥
     * @param encryptedData ---密文数据(C1||C2||C3)
     * @return
     * @throws IOException
     */
    public static byte[] decrypt(byte[] privateKey, byte[] encryptedData) throws IOException {
        if (privateKey == null || privateKey.length == 0) {
            return null;
        }

        if (encryptedData == null || encryptedData.length == 0) {
            return null;
        }

        //拆分C1(65字节)、C2、C3(32字节)
        byte[] c1Bytes = new byte[65];
        System.arraycopy(encryptedData, 0, c1Bytes, 0, 65);

        // C2 is whatever lies between the 65-byte C1 and the 32-byte C3, and 97 is their sum. For
        // example, 100 bytes give C1 at 0–64, C2 at 65–67 and C3 at 68–99. Input shorter than 97
        // bytes throws: under 65 bytes at the C1 copy, otherwise through a negative c2Len.
        int c2Len = encryptedData.length - 97;
        byte[] c2 = new byte[c2Len];
        System.arraycopy(encryptedData, 65, c2, 0, c2Len);

        byte[] c3 = new byte[32];
        System.arraycopy(encryptedData, 65 + c2Len, c3, 0, 32);

        SM2 sm2 = SM2.Instance();
        BigInteger userD = new BigInteger(1, privateKey);

        //通过C1实体字节来生成ECPoint
        ECPoint c1 = sm2.ecc_curve.decodePoint(c1Bytes);
        Cipher cipher = new Cipher();
        cipher.Init_dec(userD, c1);
        cipher.Decrypt(c2);
        byte[] c3Calc = new byte[32];
        cipher.Dofinal(c3Calc);
        // A carried C3 that differs from the recomputed one returns null instead of throwing, so
        // callers must handle null.
        if (!MessageDigest.isEqual(c3, c3Calc)) {
            return null;
        }

        //返回解密结果
        return c2;
    }

    /*************************************
     * 输出为公秘钥转换工具
     * @param pubKeyX
     * @param pubKeyY
     * @return
     */
    public static String getPublicKey(String pubKeyX, String pubKeyY) {
        SM2 sm2 = SM2.Instance();
        // Coordinates are read as unsigned, so hex with or without a leading 00 gives the same
        // point.
        BigInteger x = new BigInteger(1, ConvertUtil.hexStringToBytes(pubKeyX));
        BigInteger y = new BigInteger(1, ConvertUtil.hexStringToBytes(pubKeyY));
        //第三个参数为是否压缩格式,此处为非压缩格式
        ECPoint c1 = sm2.ecc_curve.createPoint(x, y, false);
        return ConvertUtil.byteToHex(c1.getEncoded());
    }

}
