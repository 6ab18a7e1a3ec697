/*
 * Holds network helpers: regex extraction of a dotted host from a URL, and a TLS SSLContext whose
 * server check first tests each certificate's date window and then defers to the platform's
 * default X509 trust manager. There is also a string comparison that treats null or empty input as
 * unequal. createSslContext depends on defaultTrustManager, which it calls first, to find that
 * default manager.
 */
package com.drateto.core.network;

import android.text.TextUtils;
import android.util.Log;

import com.drateto.core.disklrucache.L;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SecurityUtil {

    /**
     * 獲取主機名稱
     */
    public static String extractHost(String url) {
        // Stays empty when no dotted token is found, so a URL without any dot returns "".
        String host = "";

        String regex = "(?<=//|)((\\w)+\\.)+\\w+";
        Pattern pattern = Pattern.compile(regex);
        //建立 Matcher 對象

        Matcher matcher = pattern.matcher(url); //使用Pattern 對象的 matcher 方法建立 Matcher 物件

        //尋找輸入序列裡是否有符合匹配的規則
        if (matcher.find()) {
            System.out.println(matcher.group());
            host = matcher.group();
        }

        return host;
    }


    /**
     * @return javax.net.ssl.SSLContext
     * @description 產生檢查憑證鏈與有效期的SSL連接環境
     */
    public static SSLContext createSslContext() {
        // Stays null if the trust manager lookup or getInstance throws; if only init throws, the
        // context is returned without init.
        SSLContext sc = null;
        try {
            final X509TrustManager defaultTm = defaultTrustManager();
            sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) {

                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    // A null or empty chain or authType raises CertificateException before any
                    // certificate is examined.
                    if (chain != null && chain.length != 0) {
                        if (authType != null && authType.length() != 0) {
                            // checkValidity compares each certificate's date range with the
                            // current time and throws a CertificateException subtype if the
                            // certificate is expired or not yet valid.
                            for (X509Certificate cert : chain) {
                                // Make sure that it hasn't expired.
                                cert.checkValidity();
                            }
                            // Chain building and trust-anchor checks are left to the platform
                            // manager; this runs only after every certificate passed the date
                            // check.
                            defaultTm.checkServerTrusted(chain, authType);
                        } else {
                            Log.e("SSLContextUtil", "Authentication type is invalid");
                            throw new CertificateException("Authentication type is invalid");
                        }
                    } else {
                        Log.e("SSLContextUtil", "Certificate chain is invalid");
                        throw new CertificateException("Certificate chain is invalid");
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }
            }}, new SecureRandom());

        } catch (Exception e) {
            // Failures are only logged; callers must handle a null or uninitialized result.
            L.printStackTrace(e);
        }
        return sc;
    }

    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        // Reached only when the factory yields no X509TrustManager; createSslContext then logs it
        // and returns null.
        throw new KeyStoreException("No X509TrustManager available");
    }

    // 兩個字串皆非空且相等時回傳true
    public static boolean isEqualNonEmpty(String s1, String s2) {
        boolean equals = false;

        if (!TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s1)) {
            if (s1.equals(s2))
                equals = true;
        }

        return equals;
    }
}
