/*
 * Covers device checks, comparison against the fingerprint ids saved when enabling, and starting
 * or cancelling authentication. The outcome of authentication goes to a FingerprintResultListener.
 */
package com.jalvirex.framework.support.fingerprint.server;

/**
 * 指纹验证服务。
 */
public interface IFingerprintServer {

    /** 设备是否有指纹硬件 */
    boolean isHardwareSupported();

    /** 系统中是否已录入指纹 */
    boolean isHasEnrolledFingerprints();

    /** 同 isHasEnrolledFingerprints，未录入时给出提示 */
    boolean isHasEnrolledFingerprintsWithTip();

    /** 系统指纹与开通时保存的是否不同 */
    boolean isFingerprintChanged();

    void authFingerprint(FingerprintResultListener fingerprintResultListener);

    /**
     * Also takes an interceptor that can claim individual events, so their default handling is
     * skipped.
     */
    void authFingerprint(FingerprintResultListener fingerprintResultListener, IFingerEventIntercept fingerEventIntercept);

    void cancelAuthFingerprint();

    /** 系统中已录入指纹的 id */
    String getSysFingerprintIds();

    /** 是否开通了指纹验证 */
    boolean isOpenFingerprintAuth();

    /** 清除本地保存的指纹 id */
    void clearLocalAuthFingerprintIds();
}
