/*
 * Reports whether fingerprint use is enabled, enables it with an optional IFingerEventIntercept,
 * and disables it. Results arrive through FingerprintOpenResultListener.
 */
package com.jalvirex.framework.support.fingerprint.server;

/**
 * 按业务标识开通、关闭指纹的服务。
 */
public interface IFingerprintOpenServer {

    boolean isHasOpenFingerprint();

    void openFingerprint(FingerprintOpenResultListener fingerprintResultListener);

    void openFingerprint(FingerprintOpenResultListener fingerprintResultListener, IFingerEventIntercept fingerEventIntercept);

    void closeFingerprint();
}
