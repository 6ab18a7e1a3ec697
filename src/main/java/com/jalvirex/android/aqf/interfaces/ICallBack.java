/*
 * Callback pair: success receives the response object, failure receives two strings.
 */
package com.jalvirex.android.aqf.interfaces;

public interface ICallBack {
     void successCallBack(Object response);
     void failCallBack(String msg, String str);

}
