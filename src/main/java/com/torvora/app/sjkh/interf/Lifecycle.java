/*
 * Callbacks a host supplies for module setup, activity results and launching native features, each
 * taking the WebView involved.
 */
package com.torvora.app.sjkh.interf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

public interface Lifecycle {
    void onCRHModuleInit(Context context);

    void openYMBankCardOCR(Context context, WebView webView, String identFen, String jsMethod);

    /**
     * Overload for launching from a Fragment instead of a Context.
     */
    void openYMBankCardOCR(Fragment context, WebView webView, String identFen, String jsMethod);

    void onActivityResult(Context context, WebView webView, int requestCode, int resultCode, Intent intent);

    boolean startSVideo(WebView webView, String message, String recordTime, String videoUploadUrl, String cookieDomain, String cookieStr);
}
