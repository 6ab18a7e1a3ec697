/*
 * Wraps SM4 for strings. Each call builds a padded context, keys it from secretKey and runs ECB
 * over the whole text. Encryption goes UTF-8, then SM4, then Base64 without line breaks, and
 * decryption reverses those steps.
 */
package com.jalvirex.base.security.sm4;

import android.util.Base64;

import com.jalvirex.base.security.ConvertUtil;

import java.nio.charset.Charset;

/**
 * SM4 ECB 加解密字符串：明文按 UTF-8 编码，密文为 Base64；密钥为 16 个字符，或 hexString 时为 32 位十六进制。
 */
public class SM4Utils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private String secretKey = "";
    private boolean hexString = false;

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setHexString(boolean hexString) {
        this.hexString = hexString;
    }

    private byte[] keyBytes() {
        // The key must come out as exactly 16 bytes, or SM4 throws. With UTF-8 that holds for 16
        // ASCII characters; wider characters take more bytes each.
        return hexString ? ConvertUtil.hexStringToBytes(secretKey) : secretKey.getBytes(UTF8);
    }

    public String encryptData_ECB(String plainText) {
        SM4_Context ctx = new SM4_Context();
        ctx.isPadding = true;
        SM4 sm4 = new SM4();
        sm4.sm4_setkey_enc(ctx, keyBytes());
        byte[] encrypted = sm4.sm4_crypt_ecb(ctx, plainText.getBytes(UTF8), 0);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decryptData_ECB(String cipherText) {
        SM4_Context ctx = new SM4_Context();
        ctx.isPadding = true;
        SM4 sm4 = new SM4();
        sm4.sm4_setkey_dec(ctx, keyBytes());
        byte[] decrypted = sm4.sm4_crypt_ecb(ctx, Base64.decode(cipherText, Base64.DEFAULT), 0);
        return new String(decrypted, UTF8);
    }
}
