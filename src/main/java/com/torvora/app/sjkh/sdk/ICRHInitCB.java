package com.torvora.app.sjkh.sdk;

/**
 * Told the outcome of CRHModule.init (0: initialised).
 */
public interface ICRHInitCB {
    void onInitResult(int code);
}
