/*
 * All work happens in the constructor. It loads the Android keystore, generates an AES/CBC/PKCS7
 * key that needs user authentication, initialises a Cipher for encryption with that key and wraps
 * it in a CryptoObject. Any exception along the way leaves the result null. The listener, if
 * given, is called once, before the constructor returns, with either result. getCryptoObject
 * returns that same value until onDestroy clears it.
 */
package com.jalvirex.framework.support.fingerprint.core;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 为指纹识别创建 CryptoObject：在 AndroidKeyStore 中生成需要用户验证的 AES 密钥，并以其初始化 Cipher。
 * 设备不支持时 getCryptoObject() 为 null，识别时不带 CryptoObject。
 */
@TargetApi(23)
public class CryptoObjectCreator {

    private static final String KEY_NAME = "tk_framework_support_fingerprint_key";
    private static final String KEYSTORE_NAME = "AndroidKeyStore";

    private FingerprintManager.CryptoObject mCryptoObject;

    public interface ICryptoObjectCreateListener {
        void onDataPrepared(FingerprintManager.CryptoObject cryptoObject);
    }

    public CryptoObjectCreator(ICryptoObjectCreateListener createListener) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_NAME);
            // The AndroidKeyStore must be loaded, with no input stream, before use.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_NAME);
            // Block mode and padding here must match the transformation passed to
            // Cipher.getInstance, or cipher.init throws and the result is null.
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            SecretKey key = keyGenerator.generateKey();
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            mCryptoObject = new FingerprintManager.CryptoObject(cipher);
        } catch (Exception e) {
            e.printStackTrace();
            mCryptoObject = null;
        }
        if (createListener != null) {
            createListener.onDataPrepared(mCryptoObject);
        }
    }

    public FingerprintManager.CryptoObject getCryptoObject() {
        return mCryptoObject;
    }

    public void onDestroy() {
        mCryptoObject = null;
    }
}
