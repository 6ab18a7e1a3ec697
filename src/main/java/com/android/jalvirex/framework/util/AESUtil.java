/*
 * Wraps the platform AES cipher so callers can make keys, encrypt and decrypt raw bytes or Base64
 * text, and encrypt an asset into the app's files directory. Each call wraps the key bytes with
 * toKey and gets a new Cipher for one of the two transformation names held in static fields, so no
 * cipher object is shared between calls. Data encrypted with padding should be decrypted with
 * padding, and NoPadding with NoPadding, using the same key bytes.
 */
package com.android.jalvirex.framework.util;

import android.content.Context;
import android.util.Base64;

import com.android.thinkive.framework.JalvirexInitializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * AES 算法
     */
    public static final String KEY_ALGORITHM = "AES";

    /**
     * Not final, so any assignment to either name changes which transformation every later call in
     * this class uses.
     */
    public static String CIPHER_ALGORITHM_NO_PADDING = "";

    public static  String CIPHER_ALGORITHM ="";
    // 分段拼接算法名称
    static {
          // The static block runs after both field initializers, so the appends start from empty
          // strings; the results are ECB mode with PKCS7 padding and ECB mode with no padding.
          CIPHER_ALGORITHM = "";
        CIPHER_ALGORITHM +="AE";
        CIPHER_ALGORITHM +="S/EC";
        CIPHER_ALGORITHM +="B/PKCS7";
        CIPHER_ALGORITHM +="Padding";
        CIPHER_ALGORITHM_NO_PADDING +="AE";
        CIPHER_ALGORITHM_NO_PADDING +="S/EC";
        CIPHER_ALGORITHM_NO_PADDING +="B/No";
        CIPHER_ALGORITHM_NO_PADDING +="Padding";
    }
    /**
     * 初始化密钥
     *
     * @return byte[] 密钥
     * @throws Exception
     */
    public static byte[] initkey() throws Exception {

        //实例化
        KeyGenerator kg = KeyGenerator.getInstance(KEY_ALGORITHM);

        //密钥长度为 256
        kg.init(256);

        //生成一个密钥
        SecretKey secretKey = kg.generateKey();

        //返回密钥的二进制编码
        return secretKey.getEncoded();
    }

    /**
     * 转换密钥
     *
     * @param key 二进制密钥
     * @return Key 密钥
     * @throws Exception
     */
    public static Key toKey(byte[] key) throws Exception {
        // SecretKeySpec does not check the length; a key that is not 16, 24 or 32 bytes is
        // rejected later, when Cipher.init throws InvalidKeyException.
        SecretKey secretKey = new SecretKeySpec(key, KEY_ALGORITHM);
        return secretKey;
    }

    /**
     * 加密
     *
     * @param data 待加密数据
     * @param key  密钥
     * @return byte[] 加密数据
     * @throws Exception
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        //还原密钥
        Key k = toKey(key);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        //加密
        cipher.init(Cipher.ENCRYPT_MODE, k);

        // With padding, the output length is the input length rounded up to the next multiple of
        // 16, so 20 bytes give 32 and exactly 16 bytes also give 32.
        return cipher.doFinal(data);
    }

    /**
     * 加密
     * @param data
     * @param key
     * @return
     * @throws Exception
     */
    public static String encrypt(String data, String key) throws Exception {
        // getBytes uses the platform default charset for both the text and the key, so the key
        // string must encode to 16, 24 or 32 bytes, and decrypt(String, String) must use the same
        // charset.
        byte[] bytes = encrypt(data.getBytes(),key.getBytes());
        //byte[]进行Base64编码
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * 解密
     *
     * @param data 待解密数据
     * @param key  密钥
     * @return byte[] 解密数据
     * @throws Exception
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        //还原密钥
        Key k = toKey(key);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        //解密
        cipher.init(Cipher.DECRYPT_MODE, k);

        // Decryption checks and strips the PKCS7 padding; a wrong key or altered data usually ends
        // in BadPaddingException here.
        return cipher.doFinal(data);
    }

    public static  String decrypt(String data, String key) throws Exception{
        // Base64.DEFAULT output from encrypt(String, String) contains line breaks; decoding with
        // DEFAULT accepts them, so the two String methods round-trip.
        byte[] bytes = decrypt(Base64.decode(data,Base64.DEFAULT),key.getBytes());
        return new String(bytes);
    }

    /**
     * AES解密 方式AES/ECB/NoPadding
     *
     * @param data 加密数据
     * @param key  解密密匙
     * @return 解密后的数据
     * @throws Exception
     */
    public static byte[] decryptWithNoPadding(byte[] data, byte[] key) throws Exception {
        Key k = toKey(key);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_NO_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, k);
        // Without padding, the data length must be a multiple of 16 or doFinal throws
        // IllegalBlockSizeException, and any fill bytes the encrypting side added stay in the
        // result.
        byte[] b = cipher.doFinal(data);

        return b;
    }

    /**
     * 加密
     *
     * @param data 待加密数据
     * @param key  密钥
     * @return byte[] 加密数据
     * @throws Exception
     */
    public static byte[] encryptWithNoPadding(byte[] data, byte[] key) throws Exception {
        //还原密钥
        Key k = toKey(key);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_NO_PADDING);
        //加密
        cipher.init(Cipher.ENCRYPT_MODE, k);

        // The caller must fill the plaintext to a multiple of 16 bytes itself; the output is then
        // exactly as long as the input.
        return cipher.doFinal(data);
    }
    /**
     *生成aes加密文件
     * @param context
     * @return
     */
    public static byte[] creatAESEncryptFile(Context context,String cerName) throws Exception {
        // Reads the whole asset into memory in 1024-byte chunks; read returns -1 at the end of the
        // stream, which stops the loop.
        InputStream fis = context.getAssets().open(cerName);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        byte[] b = new byte[1024];
        int n;
        while ((n = fis.read(b)) != -1) {
            bos.write(b, 0, n);
        }
        fis.close();
        bos.close();
        byte[] data = bos.toByteArray();
        byte[] encrypt = encrypt(data, Constant.AES_KEY.getBytes());
        // The file goes to the files directory of the initializer's context, not of the context
        // passed in, under the same name as the asset.
        String filesSaveDir = JalvirexInitializer.getInstance().getContext().getFilesDir().getPath();
        String clientFileSavePath = filesSaveDir + File.separator + cerName;
        FileUtil.writeFileByteArray(clientFileSavePath, encrypt);
        // Reading the file back and decrypting it with the same key makes the method throw if the
        // written ciphertext does not decrypt.
        byte[]decryptData = FileUtil.readFileByteArray(clientFileSavePath);
        decrypt(decryptData,Constant.AES_KEY.getBytes());
        // Returns the plaintext asset bytes; the encrypted copy exists only in the written file.
        return data;
    }
}
