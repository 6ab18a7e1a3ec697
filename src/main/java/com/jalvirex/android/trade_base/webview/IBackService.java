package com.jalvirex.android.trade_base.webview;

/**
 *   ClassName: IBackService
 *   Decription: 作为容器 Activity 的请继承此类，以便与内部的交易基类 Framgent 能沟通
 */

public interface IBackService {

    void goBack();
}
