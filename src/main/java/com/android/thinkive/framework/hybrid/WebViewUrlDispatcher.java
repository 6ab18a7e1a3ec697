package com.android.thinkive.framework.hybrid;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.hybrid.WebViewUrlFilter;
import com.android.jalvirex.framework.util.Log;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * webView 请求路径 派发器
 */
public class WebViewUrlDispatcher implements IDispatch {

    /**
     * Base directory with a trailing separator; relative paths from custom-protocol URLs are
     * appended to it.
     */
    private  String fileDir = JalvirexInitializer.getInstance().getContext().getFilesDir().getPath() + File.separator;

    private WebViewUrlDispatcher() {
    }

    private static WebViewUrlDispatcher mDispatcher;

    public static WebViewUrlDispatcher getInstance() {
        // Created on the first call and reused afterwards.
        if (mDispatcher == null) mDispatcher = new WebViewUrlDispatcher();
        return mDispatcher;
    }


    @Override
    public WebResourceResponse dispatchUrl(@NonNull String url) {
        WebResourceResponse webResourceResponse = null;
        if (url.startsWith("thinkivenative://")) {//判断是不是自定义协议
            webResourceResponse = dispatchSelfProtocolUrl(url);
        } else {
            webResourceResponse = doUrlFilter(url);
        }
        return webResourceResponse;
    }


    /**
     * 用来本地化替换
     */
    private WebResourceResponse dispatchSelfProtocolUrl(@NonNull String url) {
        WebResourceResponse webResourceResponse = null;
        // The type is taken from the full URL before trimming, so an extension in the fragment or
        // query can decide it.
        String mineType = getMineTypeWithUrl(url);
        String mNeedUrl = url.replace("thinkivenative://" , "");

        final int hashIndex = mNeedUrl.indexOf("#!/");   // 不需要参数 保留地址
        if (hashIndex != -1) {
            mNeedUrl = mNeedUrl.substring(0, mNeedUrl.lastIndexOf("#!/"));
        }
        if (mNeedUrl.indexOf("?") != -1) {
            mNeedUrl = mNeedUrl.substring(0, mNeedUrl.indexOf("?"));
        }

        try {
            String filePath = fileDir + mNeedUrl;
            String canonicalPath = new File(filePath).getCanonicalPath();
            // Paths that resolve outside the files directory, such as ../ segments climbing above
            // it, return null before any filter, file or asset lookup.
            if (!canonicalPath.startsWith(new File(fileDir).getCanonicalPath() + File.separator)) {
                return null;
            }
            Log.w(String.format("assetUrl : %s  filePath : %s", mNeedUrl, filePath));
            //第一步 过看过滤路径
            webResourceResponse = doUrlFilter("file://" + filePath);
            if (webResourceResponse != null) {
                Log.w(filePath + "<<<<<>>>>  有过滤结果，载入过滤完成的资源");
                return webResourceResponse;
            }
            //第二步 在看 data 目录
            File webResourceFile = new File(filePath);
            if (webResourceFile.exists()) {
                Log.w(filePath + "<<<<<>>>>  data 目录下有该资源，载入 file 资源");
                webResourceResponse = fileToWebResource(mineType, webResourceFile);
            } else {
                //第三步 data 目录也没有 找 assets
                Log.w(filePath + "<<<<<>>>> data 目录下没有有该资源，载入 asset 资源");
                // The asset fallback uses the same relative path; if no such asset exists, open
                // throws and the catch returns null.
                webResourceResponse = new WebResourceResponse(mineType, "UTF-8", JalvirexInitializer.getInstance().getContext().getAssets().open(mNeedUrl));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("自定义协议：" + url + "<<<<<>>>>>>派发行为发生异常异常 ！！！");
            webResourceResponse = null;
        }
        return webResourceResponse;
    }

    private WebResourceResponse doUrlFilter(@NonNull String url) {
        String needFilterUrl = url;
        final int queryIndex = url.lastIndexOf("?");
        if (queryIndex != -1) {
            needFilterUrl = url.substring(0, url.lastIndexOf("?"));  //过滤的时候 去掉 问号 后面部分
            //不需要 把 带有参数 作为过滤条件 如果通过过滤器 会载入经过过滤的资源
        }
        String filterAbsFileUrl = WebViewUrlFilter.getInstance().filter(needFilterUrl);
        if (!TextUtils.isEmpty(filterAbsFileUrl)) {
            // A non-empty filter result is opened as a URL; any failure there gives null.
            return getWebResourceResponseWithUrlConnection(filterAbsFileUrl);
        }
        return null;
    }

    private WebResourceResponse fileToWebResource(@NonNull String mineType, @NonNull File file) {
        WebResourceResponse webResourceResponse = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            webResourceResponse = new WebResourceResponse(mineType, "UTF-8", inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return webResourceResponse;
    }

    private String getMineTypeWithUrl(@NonNull String url) {
        // Checks run in order on substrings anywhere in the URL and the first match wins:
        // app.json.html is typed text/javascript because ".json" contains ".js"; anything
        // unmatched also defaults to text/javascript.
        String mineType = "text/javascript";
        String lowerUrl = url.toLowerCase();//不区分大小写
        if (lowerUrl.contains(".js")) {
            mineType = "text/javascript";
        } else if (lowerUrl.contains(".htm")) {
            mineType = "text/html";
        } else if (lowerUrl.contains(".css")) {
            mineType = "text/css";
        } else if (lowerUrl.contains(".png")) {
            mineType = "image/png";
        } else if (lowerUrl.contains(".gif")) {
            mineType = "image/gif";
        } else if (lowerUrl.contains(".jpg") || lowerUrl.contains(".jpeg")) {
            mineType = "image/jpeg";
        } else if (lowerUrl.contains(".mp3")) {
            mineType = "audio/mpeg";
        } else if (lowerUrl.contains(".mp4")) {
            mineType = "video/mpeg";
        }
        return mineType;
    }


    private WebResourceResponse getWebResourceResponseWithUrlConnection(@NonNull String url) {
        WebResourceResponse resourceResponse = null;
        try {
            URL urlObj = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
            // 10-second connect timeout and 100-second read timeout.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(100000);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setRequestMethod("GET"); //请求方式
            //表示请求成功
            if (connection.getResponseCode() == 200) {
                String mineType;
                if (TextUtils.isEmpty(connection.getContentType())) {
                    mineType = "text/javascript";
                } else {
                    mineType = connection.getContentType();
                }

                // Parameters after ';' are dropped, e.g. "text/css; charset=utf-8" becomes
                // "text/css"; the encoding is passed as UTF-8 regardless.
                String[] parts = mineType.split(";"); //获取文件类型
                if (parts.length > 1) {
                    mineType = parts[0];
                }
                InputStream inputStream = connection.getInputStream();
                resourceResponse = new WebResourceResponse(mineType, "UTF-8", inputStream);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceResponse;
    }

}
