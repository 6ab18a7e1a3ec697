package com.jalvirex.account.v4.mobile.account.certificate.util;

import com.android.jalvirex.framework.util.AESUtil;

/**
 * Encrypts the random factor of a certificate request with the transport key.
 */
public class EncryptUtil {

    /** AES of data under key, as the framework's AESUtil does it. */
    public static String encode(String data, String key) throws Exception {
        return AESUtil.encrypt(data, key);
    }
}
