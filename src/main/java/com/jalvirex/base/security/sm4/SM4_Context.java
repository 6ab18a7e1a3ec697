package com.jalvirex.base.security.sm4;

/**
 * SM4 运算参数：mode 1 加密、0 解密；isPadding 为 true 时加密前按 PKCS#7 补齐、解密后去掉补齐。
 */
public class SM4_Context {

    public int mode = 1;
    public boolean isPadding = true;
    /** 128 位密钥，由 SM4.sm4_setkey_enc / sm4_setkey_dec 设置 */
    byte[] key;
}
