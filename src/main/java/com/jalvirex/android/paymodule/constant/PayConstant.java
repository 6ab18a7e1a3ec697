/*
 * Shared keys and defaults for the payment module, including the key and default name under which
 * the payment fragment registers as a module.
 */
package com.jalvirex.android.paymodule.constant;

public interface PayConstant {
    String payH5URL = "http://203.0.113.10:8088/m/lcytg/views/main/index.html";
    String PAY_WEBVIEW_NAME_KEY = "pay_webview_name_key";
    String PAY_WEBVIEW_NAME_VALUE = "tk_pay_mall";
    String ALIPAY_KEY = "tk_alipay_key";
    String WXPAY_KEY = "tk_wxpay_key";
    String WXPAY_SCENE = "tksdkwxpayscene";
}
