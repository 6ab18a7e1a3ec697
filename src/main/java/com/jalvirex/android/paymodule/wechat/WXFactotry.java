/*
 * Declares an empty public class in the WeChat pay package with no members.
 */
package com.jalvirex.android.paymodule.wechat;

public class WXFactotry {

}
