/*
 * Encrypts text with RSA and PKCS#1 padding under the built-in public key and decrypts Base64
 * ciphertext with a caller-supplied private key. getKey turns Base64 key text into a Key; the
 * one-argument encode and the string-key decode catch every failure and return an empty string
 * instead.
 */
package com.torvora.app.sjkh.util;

import android.util.Base64;
import android.util.Log;

import java.net.URLEncoder;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSA {

    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDZriE7BoPNZSnTbOK9T8xXwe/nemOwXw4hQA0nHIoSPNqT3Vt2S2HN+sHQOepku7rIlww9vKGDvfiLYzrhHnQ4/Xe8nd64QS7Xi6YuENaab5W0CG6n652TywgSkQvcN069j5UwkkU0I9KOtEXDi3FNt3sXBybfxQUq170T+e6EsQIDAQAB";

    public static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    // type 为 0 时按公钥(X509)解析，否则按私钥(PKCS8)解析
    public static Key getKey(String key,int type) throws Exception{
        // A malformed key string surfaces as an exception from the Base64 decode or the
        // KeyFactory, which callers must handle.
        byte[] keyByte = Base64.decode(key, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        Key changeKey = null;
        if(type == 0) {
            X509EncodedKeySpec x509ek=new X509EncodedKeySpec(keyByte);
            changeKey = keyFactory.generatePublic(x509ek);
        }else{
            PKCS8EncodedKeySpec pkcs8eks=new PKCS8EncodedKeySpec(keyByte);
            changeKey = keyFactory.generatePrivate(pkcs8eks);
        }
        return changeKey;
    }

    public static String encode(String origin){
        String rtn = "";
        try {
            Key publicKey = getKey(PUBLIC_KEY,0);
            String sin = encode(origin,publicKey);
            // Base64.DEFAULT wraps its output in lines, so line breaks and any spaces or tabs are
            // stripped before URL encoding.
            sin = sin.replaceAll(" ", "").replaceAll("\n", "").replaceAll("\t", "").trim();
            // Encoded twice, so a '+' in the Base64 text becomes %2B and then %252B; recovering
            // the Base64 takes two URL decodes.
            sin = URLEncoder.encode(sin);
            sin = URLEncoder.encode(sin);
            rtn = sin;
        } catch (Exception e) {
            Log.e("TAG", "加密失败:" + e.getMessage());
        }
        return rtn;
    }

    public static String encode(String origin, Key publicKey) throws Exception{
        Cipher mCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        mCipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes uses the platform default charset, and with PKCS#1 padding the input may be at
        // most the key length in bytes minus 11, or doFinal throws.
        byte[] enBytes=mCipher.doFinal(origin.getBytes());
        String s=new String(Base64.encode(enBytes,Base64.DEFAULT));
        return s;
    }

    public static String decode(String enc,String privateBase64Key){
        String rtn = "";
        Key publicKey;
        try {
            publicKey = getKey(privateBase64Key,1);
            rtn = decode(enc,publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rtn;
    }

    public static String decode(String enc,Key privateKey) throws Exception{
        //RSA算法
        Cipher mCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        //Cipher就是javax.crypto里的。解密用的私匙，它里面会包含公匙
        //PKCS1Padding密钥填充模式
        mCipher.init(Cipher.DECRYPT_MODE, privateKey);
        // The decrypted bytes become text with the platform default charset, the same one encode
        // used to read them.
        String dString = new String(mCipher.doFinal(Base64.decode(enc,Base64.DEFAULT)));
        return dString;
    }
}
