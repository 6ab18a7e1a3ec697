/*
 * No-op implementation of Lifecycle, so a subclass can override only the callbacks it needs.
 */
package com.torvora.app.sjkh.interf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

public  class LifecycleImpl implements Lifecycle {

    /**
     * Does nothing, so module setup is left to overriding classes.
     */
    @Override
    public void onCRHModuleInit(Context context) {

    }

    @Override
    public void openYMBankCardOCR(Context context, WebView webView, String identFen, String jsMethod) {

    }

    @Override
    public void openYMBankCardOCR(Fragment fragment, WebView webView, String identFen, String jsMethod) {

    }

    /**
     * Discards the activity result and passes nothing to the WebView.
     */
    @Override
    public void onActivityResult(Context context, WebView webView, int requestCode, int resultCode, Intent intent) {

    }

    /**
     * Always returns false and does not use its arguments.
     */
    @Override
    public boolean startSVideo(WebView webView, String message, String recordTime, String videoUploadUrl, String cookieDomain, String cookieStr) {
        return false;
    }
}
