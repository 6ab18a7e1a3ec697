package com.android.jalvirex.framework.util;

/**
 * 框架常量
 */
public class Constant {

    /** 本地存储加解密使用的 AES 密钥（16 字节） */
    public static final String AES_KEY = "jalvirexLocalKey";
}
