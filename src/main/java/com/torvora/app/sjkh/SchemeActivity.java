/*
 * Turns an incoming link into a launch of MainActivity. Named query values are copied into extras,
 * and a video-scheme link also yields a key/value map; then this activity finishes itself.
 */
package com.torvora.app.sjkh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

/**
 * 跳转开户
 */
public class SchemeActivity extends Activity {
    private String uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = new Intent(this, MainActivity.class);
        // Kept in a field because getParameter searches this string, and trimmed so trailing
        // spaces do not end up in the last value.
        uri  = getIntent().getDataString().trim();
        String indexUrl = getParameter("indexUrl");
        String cookiename = getParameter("cookiename");
        String cookiePath = getParameter("cookiePath");
        String uploadPicUrl = getParameter("uploadPicUrl");
        it.putExtra("indexUrl", indexUrl);//开户方案入口
        it.putExtra("cookiePath", cookiePath);//cookiePath
        it.putExtra("cookiename", cookiename);//cookiename
        it.putExtra("uploadPicUrl", uploadPicUrl);//开户影像上传
        HashMap<String, String> map = new HashMap<>();

        //视频添加参数传递
        if (uri.contains("com.torvora.khapp.videoplusv2://?")) {
            // Takes everything after the first question mark; a query with no ampersand is not
            // split, so the map stays empty.
            String str = uri.substring(uri.indexOf("?") + 1);
            if (str.contains("&")) {
                String[] strings = str.split("&");
                if (strings != null && strings.length > 0) {
                    for (String is : strings) {
                        if (!TextUtils.isEmpty(is)) {
                            String[] strs = is.split("=");
                            // Pairs without an equals sign are skipped, text after a second equals
                            // sign is dropped, and a repeated key keeps its last value.
                            if (strs != null && strs.length > 1) map.put(strs[0], strs[1]);
                        }
                    }
                }
            }
        }
        it.putExtra("map", map);
        startActivity(it);
        finish();
    }

    private String getParameter(String argument){
        int startIndex = uri.indexOf(argument);
        if(startIndex == -1){
            return null;
        }
        String newStr = uri.substring(argument.length()+startIndex+1,uri.length());
        Log.v("newStr", newStr);
        int end = newStr.indexOf("&");
        if(end == -1){
            end = newStr.length();
        }
        String value = newStr.substring(0,end);
        Log.v("value", value);
        return value;
    }
}
