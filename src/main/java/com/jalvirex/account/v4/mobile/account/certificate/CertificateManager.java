package com.jalvirex.account.v4.mobile.account.certificate;

import android.content.Context;

/**
 * Plain stand-in for the certificate kit that makes the user's key pair and PKCS#10 request
 * (message 60003). The kit is licensed per app and its licence cannot be verified here, so
 * getInstance refuses every licence, as the kit does for an invalid one, and the page is told
 * "ctfManager为空".
 */
public class CertificateManager {

    private CertificateManager() {
    }

    /** null: the licence is not accepted. */
    public static CertificateManager getInstance(Context context, String license) {
        return null;
    }

    public String createP10(Context context, String userId, String algorithm, int keyLength) {
        throw new IllegalStateException("certificate kit not licensed");
    }
}
