/*
 * Gives empty bodies for the WebPageEventListener callbacks, so a subclass overrides only those it
 * needs and ignores the rest.
 */
package com.jalvirex.fxc.open.base;

import android.view.View;

public abstract class AbsWebPageEventListener implements WebPageEventListener{

    public AbsWebPageEventListener() {
    }

    @Override
    public  void onPageStarted(View mCustomLayout,String str){}

    @Override
    public void onPageFinished(View mCustomLayout,String str){
    }

    @Override
    public  void onError(View mCustomLayout,int errCode, String errMsg,String url){}

    @Override
    public  void onErrorPageBack(View mCustomLayout){}

    @Override
    public void onReload(View mCustomLayout){}

    @Override
    public  void onUrlLoading(View webView, String url){}

    /**
     * Progress and title callbacks carry no layout view, unlike the page callbacks.
     */
    @Override
    public void onProgressChanged (int newProgress){}

    @Override
    public void onReceivedTitle(String str){}
}
