package com.jalvirex.android.trade_base.webview;

/**
 *   ClassName: IBack
 *   Decription: 作为基类的请继承此类，以便与容器 Activity 能沟通
 *
 */

public interface IBack {

    /**
     *    返回处理
     *    @return 是否消费掉了此次事件，即为是否销毁交易页面
     */
    boolean back();

}
