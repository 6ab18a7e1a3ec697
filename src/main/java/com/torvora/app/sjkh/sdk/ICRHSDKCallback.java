/*
 * Host-side callbacks that CRHModule stores through setCrhsdkCallback; the two message strings are
 * implicitly public static final constants.
 */
package com.torvora.app.sjkh.sdk;

public interface ICRHSDKCallback {

    static String MSG_RETURN = "return";
    static String MSG_QUIT = "quit";

    //返回APP
    void returnApp(String msgType);

    //打开扩展模块
    void openExtraModule(String type);

    //第三方登录
    void callOtherLogin();

    //第三方注销
    void callOtherLogOut();

    //第三方登录过期
    void callOtherLoginOutTime();
}
