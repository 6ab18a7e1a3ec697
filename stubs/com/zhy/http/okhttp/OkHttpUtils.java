// Small working replacement of the okhttputils library (com.zhy.http.okhttp), handed on to okhttp3.
package com.zhy.http.okhttp;

import android.util.Log;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** 持有一个 OkHttpClient，各项设置都换一个新的 client */
public class OkHttpUtils {
    private static OkHttpUtils sInstance;
    private OkHttpClient mClient = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /** 只信任给出的证书；一个也没给时沿用系统的信任设置 */
    public OkHttpUtils setCertificates(InputStream... certificates) {
        if (certificates == null || certificates.length == 0) {
            return this;
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            for (int i = 0; i < certificates.length; i++) {
                Certificate cert = factory.generateCertificate(certificates[i]);
                keyStore.setCertificateEntry("cert" + i, cert);
                certificates[i].close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            TrustManager[] managers = tmf.getTrustManagers();
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, managers, null);
            mClient = mClient.newBuilder().sslSocketFactory(ssl.getSocketFactory(), (X509TrustManager) managers[0]).build();
        } catch (Exception e) {
            Log.e("OkHttpUtils", "setCertificates", e);
        }
        return this;
    }

    /** 以给定的 tag 打印每个请求的地址和响应码 */
    public OkHttpUtils debug(final String tag) {
        mClient = mClient.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Log.d(tag, request.method() + " " + request.url());
                Response response = chain.proceed(request);
                Log.d(tag, response.code() + " " + request.url());
                return response;
            }
        }).build();
        return this;
    }

    public OkHttpUtils setConnectTimeout(long timeout, TimeUnit unit) {
        mClient = mClient.newBuilder().connectTimeout(timeout, unit).build();
        return this;
    }
}
