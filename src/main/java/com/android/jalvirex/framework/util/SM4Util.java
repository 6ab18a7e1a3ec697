/*
 * Holds one shared SM4 key configuration in a lazily created singleton and runs ECB encryption or
 * decryption with it. builder truncates and stores the key, resets hex mode to false, then returns
 * getInstance, which checks that the key is non-empty and exactly 16 characters. Every crypt
 * method builds a fresh context with padding on and derives key bytes from the current settings;
 * on any exception it prints the exception and returns null. Because the instance is shared, a
 * builder call changes the key for every caller.
 */
package com.android.jalvirex.framework.util;

import android.text.TextUtils;

import com.jalvirex.base.security.ConvertUtil;
import com.jalvirex.base.security.sm4.SM4;
import com.jalvirex.base.security.sm4.SM4_Context;

/** SM4 对称性加解密算法（国密算法），使用工具类的注意点：
 * 1、加密前和解密前都不对数据做任何转换操作；
 * 2、加密方式：数据 ===》加密算法===》数据； 3、解密算法：数据 ===》解密算法===》数据；
 * 4、没有默认秘钥，使用SM4加密：必须先调用builder()函数设置秘钥，然后调用getInstance()函数
 *  */
public class SM4Util {

	/** 秘钥 */
	private String mSecretKey = "";

	/** 向量 */
	private String iv = "";

	/** 秘钥是否为16进制字符串 */
	private boolean hexString = false;

	public static SM4Util getInstance() {
		try {
			if (TextUtils.isEmpty(HOLDER.INSTANCE.getSecretKey())) {
				throw new IllegalArgumentException("SM4加密key不得为空！");
			} else {
				if (HOLDER.INSTANCE.getSecretKey().length() != 16) {
					throw new IllegalArgumentException("SM4加密key长度必须是16！");
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return HOLDER.INSTANCE;
	}

	/** 设置加密秘钥，超过16位时只取前16位
	 *
	 * @return 单例实例 */
	public static SM4Util builder(String secretKey) {
		// E.g. a 20-character key keeps its first 16; a shorter key is stored unchanged.
		if(null != secretKey && secretKey.length()>16){
			secretKey = secretKey.substring(0,16);
		}
		HOLDER.INSTANCE.setSecretKey(secretKey);
		// Reset on every builder call, so a hex-encoded key needs setHexString(true) after
		// builder.
		HOLDER.INSTANCE.setHexString(false);
		HOLDER.INSTANCE.setIv("");
		return SM4Util.getInstance();
	}

	static class HOLDER {
		static SM4Util INSTANCE = new SM4Util();
	}

	public String getSecretKey() {
		return mSecretKey;
	}

	public SM4Util setSecretKey(String secretKey) {
		this.mSecretKey = secretKey;
		return this;
	}

	public String getIv() {
		return iv;
	}

	public SM4Util setIv(String iv) {
		this.iv = iv;
		return this;
	}

	public boolean isHexString() {
		return hexString;
	}

	public SM4Util setHexString(boolean hexString) {
		this.hexString = hexString;
		return this;
	}

	// SM4的数据块长度必须是128比特，密钥长度也都是128比特，所以下面的代码必须设成16长度。
	public byte[] encryptData_ECB_Bytes(byte[] plainText) throws Exception {
		return encryptData_ECB_Bytes(plainText, 0);
	}

	/** 加密数据，输出字节流
	 *
	 * @param plainText 原始的二进制数据
	 * @param ivOff 偏移量
	 * @return 加密后的二进制数据
	 * @throws Exception 异常 */
	public byte[] encryptData_ECB_Bytes(byte[] plainText, int ivOff) throws Exception {
		try {
			SM4_Context ctx = new SM4_Context();
			ctx.isPadding = true;
			ctx.mode = 1; // 加密

			byte[] keyBytes;
			// In hex mode the key string is converted by ConvertUtil; otherwise its bytes in the
			// platform default charset are used, so a 16-character ASCII key gives 16 bytes.
			if (isHexString()) {
				keyBytes = ConvertUtil.hexStringToBytes(getSecretKey());
			} else {
				keyBytes = getSecretKey().getBytes();
			}

			SM4 sm4 = new SM4();
			sm4.sm4_setkey_enc(ctx, keyBytes);
			byte[] encrypted = sm4.sm4_crypt_ecb(ctx, plainText, ivOff);
			return encrypted;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception, so callers must treat null as failure even though the
		// method declares throws Exception.
		return null;

	}

	/** SM4,ecb加密，返回字符串
	 *
	 * @param plainText 原始的二进制数据
	 * @param charsetName 编码字符集，为 null 时使用 ISO-8859-1
	 * @return 加密结果按字符集转换后的字符串 */
	public String encryptData_ECB_Str(byte[] plainText, String charsetName) {
		return encryptData_ECB_Str(plainText, charsetName, 0);

	}

	public String encryptData_ECB_Str(byte[] plainText, String charsetName, int ivOff) {

		try {

			// Null selects ISO-8859-1, which maps each byte to one character and back. Calling
			// getBytes("ISO-8859-1") on the result therefore recovers the exact ciphertext for
			// decryptData_ECB_Str, whereas UTF-8 would replace invalid byte sequences.
			if (charsetName == null) {
				charsetName = "ISO-8859-1";
			}

			SM4_Context ctx = new SM4_Context();
			ctx.isPadding = true;
			ctx.mode = 1; // 加密

			byte[] keyBytes;
			if (isHexString()) {
				keyBytes = ConvertUtil.hexStringToBytes(getSecretKey());
			} else {
				keyBytes = getSecretKey().getBytes();
			}

			SM4 sm4 = new SM4();
			sm4.sm4_setkey_enc(ctx, keyBytes);
			byte[] encrypted = sm4.sm4_crypt_ecb(ctx, plainText, ivOff);

			String cipherText = new String(encrypted, charsetName);
			return cipherText;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**  解密
	 * 
	 * @param cipherText 密文的二进制数据
	 * @param charsetName 编码字符集，为 null 时使用 ISO-8859-1
	 * @return 解密后的字符串 */
	public String decryptData_ECB_Str(byte[] cipherText, String charsetName) {
		return decryptData_ECB_Str(cipherText, charsetName, 0);

	}

	public String decryptData_ECB_Str(byte[] cipherText, String charsetName, int ivOff) {
		try {
			if (charsetName == null) {
				charsetName = "ISO-8859-1";
			}
			SM4_Context ctx = new SM4_Context();
			ctx.isPadding = true;
			// Mode 0 uses the decryption key schedule, and the padding flag is set on decrypt to
			// match the encrypt side.
			ctx.mode = 0; // 解密

			byte[] keyBytes;
			if (isHexString()) {
				keyBytes = ConvertUtil.hexStringToBytes(getSecretKey());
			} else {
				keyBytes = getSecretKey().getBytes();
			}

			SM4 sm4 = new SM4();
			sm4.sm4_setkey_dec(ctx, keyBytes);
			byte[] decrypted = sm4.sm4_crypt_ecb(ctx, cipherText, ivOff);
			// The charset must match the one the plaintext was encoded with before encryption, or
			// the text will not round-trip.
			String plainText = new String(decrypted, charsetName);

			return plainText;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/** 解密
	 *
	 * @param cipherText 密文的二进制数组
	 * @return 解密后的二进制数据 */
	public byte[] decryptData_ECB_Bytes(byte[] cipherText) {
		return decryptData_ECB_Bytes(cipherText, 0);

	}

	public byte[] decryptData_ECB_Bytes(byte[] cipherText, int ivOff) {

		try {
			SM4_Context ctx = new SM4_Context();
			ctx.isPadding = true;
			ctx.mode = 0; // 解密

			byte[] keyBytes;
			if (isHexString()) {
				keyBytes = ConvertUtil.hexStringToBytes(getSecretKey());
			} else {
				keyBytes = getSecretKey().getBytes();
			}

			SM4 sm4 = new SM4();
			sm4.sm4_setkey_dec(ctx, keyBytes);
			byte[] decrypted = sm4.sm4_crypt_ecb(ctx, cipherText, ivOff);
			return decrypted;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
