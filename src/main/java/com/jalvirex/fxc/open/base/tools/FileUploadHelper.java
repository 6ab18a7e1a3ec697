/*
 * Uploads a local file as a multipart form through the shared OkHttpUtils client. It also lets
 * callers add cookies, from a semicolon-separated string, to that client's in-memory cookie store.
 * The first getInstance call builds the singleton and installs an OkHttpClient with 30-second
 * connect and read timeouts, a logging interceptor and a memory-backed cookie jar. The uploads and
 * the cookie sync rely on that client.
 */
package com.jalvirex.fxc.open.base.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.okhttp.OkHttpUtils;
import com.jalvirex.fxc.open.base.okhttp.builder.PostFormBuilder;
import com.jalvirex.fxc.open.base.okhttp.callback.StringCallback;
import com.jalvirex.fxc.open.base.okhttp.cookie.CookieJarImpl;
import com.jalvirex.fxc.open.base.okhttp.cookie.store.MemoryCookieStore;
import com.jalvirex.fxc.open.base.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class FileUploadHelper {
    private static FileUploadHelper mHelper;
    private Context mContext;

    public static final String FILE_UPLOAD_URL = "fileUploadUrl";
    public static final String FILE_UPLOAD_KEY = "fileUploadKey";
    public static final String FILE_NAME = "fileName";
    public static final String FILE_PATH = "filePath";

    /**
     * The context from the first call is kept for the singleton's lifetime, and later contexts are
     * ignored. The client is installed only on that first call.
     */
    public static FileUploadHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new FileUploadHelper(context);
            initOkHttpclient();
        }
        return mHelper;
    }

    private FileUploadHelper(Context context) {
        mContext = context;

    }

    /**
     * parameters also serves as the form fields, so all four control keys, including the URL and
     * the path, are sent as form parameters next to the file.
     */
    public void doFileUploadWithOkHttp(Map<String, String> parameters, StringCallback stringCallback) {
        String fileUploadKey = parameters.get(FILE_UPLOAD_KEY);
        String fileName = parameters.get(FILE_NAME);
        String filePath = parameters.get(FILE_PATH);
        String fileUploadUrl = parameters.get(FILE_UPLOAD_URL);
        final File file = new File(filePath);
        // A missing file shows a tip and returns without calling stringCallback, so the caller
        // receives no callback at all.
        if (!file.exists()) {
            Common.tips(mContext, "上传的文件实体不存在！");
            return;
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.addFile(fileUploadKey, fileName, file).url(fileUploadUrl).params(parameters).build().execute(stringCallback);
    }


    /**
     * 初始化OkHttpUtils
     */
    private static void initOkHttpclient() {
        CookieJarImpl cookieJar = new CookieJarImpl(new
                MemoryCookieStore());
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new
                        LoggerInterceptor("open"))
                .cookieJar(cookieJar)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    public void syncCookies(String cookieStrings, String serverUrl) {
        Log.e("asos", "serverUrl == " + serverUrl);

        // A null or empty cookie string ends the call before the URL is parsed.
        if (TextUtils.isEmpty(cookieStrings)) return;

        HttpUrl httpUrl = HttpUrl.parse(serverUrl);
        MyLogger.e(httpUrl.toString());
        CookieJar cookieJar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
        // Cookies are added only when the installed jar is the CookieJarImpl from
        // initOkHttpclient. With any other jar the call does nothing.
        if (cookieJar instanceof CookieJarImpl) {
            CookieJarImpl cookieJarImpl = (CookieJarImpl) cookieJar;
            MemoryCookieStore cookieStore = (MemoryCookieStore) cookieJarImpl.getCookieStore();
            cookieStore.add(httpUrl, assembleMyCookies(httpUrl, cookieStrings));
        }
    }

    private List<Cookie> assembleMyCookies(HttpUrl httpUrl, String cookieString) {
        List<Cookie> mCookies = new ArrayList<Cookie>();
        // Each segment becomes its own cookie. For example, "a=1; b=2" yields cookies a and b,
        // both scoped to httpUrl.
        String[] cookieArray = cookieString.split(";");
        for (int i = 0; i < cookieArray.length; i++) {
            String cookieField = cookieArray[i];

            // Cookie.parse returns null for a segment it cannot read, such as one without '='.
            Cookie cookie = Cookie.parse(httpUrl, cookieField);
            // 跳过无法解析的字段
            if (cookie == null) continue;
            MyLogger.e("cookie name == " + cookie.name());
            mCookies.add(cookie);
        }
        return mCookies;
    }
}
