/*
 * Declares a static JSON request call that takes a URL, string parameters and a callback for a
 * string result.
 */
package com.jalvirex.investdtzq.push.core.data;

import android.webkit.ValueCallback;

import java.util.HashMap;

public class HttpRequestEngine {

    public static void requestJsonData(String url, HashMap<String,String> param, ValueCallback<String> jsonResult){

    }
}
