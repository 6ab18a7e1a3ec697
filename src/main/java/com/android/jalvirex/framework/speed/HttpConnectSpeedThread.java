/*
 * Probes an address by sending an HTTP GET to the configured speed path. The address counts as
 * reachable only when the server answers 200 with a non-empty body. The timeout is read from the
 * shared address configuration when the thread is built, and the outcome goes to the callbacks
 * held by the base class.
 */
package com.android.jalvirex.framework.speed;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.HttpAddressBean;
import com.android.jalvirex.framework.util.FormatUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpConnectSpeedThread extends BaseSpeedThread {

    private HttpAddressBean mHttpAddressBean;
    private int speedTime;
    private String mSpeedPath;

    HttpConnectSpeedThread(String address, String speedPath, IOnHttpSpeedThreadResponse response, IOnHttpSpeedThreadFailedResponse failedResponse) {
        super(address, response, failedResponse);
        mSpeedPath = speedPath;
        mHttpAddressBean = ConfigManager.getInstance().getHttpAddressBean();
        // This one value bounds both connecting and reading below, in milliseconds as
        // HttpURLConnection expects.
        speedTime = mHttpAddressBean.getSpeedTime();
    }

    @Override
    public void run() {
        super.run();
        InputStream inputStream = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        StringBuilder result = new StringBuilder();
        try {
            String temp = FormatUtil.formatUrlToHost(mAddress);
            int port = FormatUtil.formatUrlToPort(mAddress);
            String protocol = FormatUtil.getUrlProtocol(mAddress);
            // The request URL is built from the protocol, host and port that FormatUtil extracts
            // from the address, followed directly by the speed path. The speed path must therefore
            // start with the separator the server expects, normally a slash.
            temp = protocol + "://" + temp + ":" + port + mSpeedPath;
            URL url = new URL(temp);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(speedTime);
            conn.setReadTimeout(speedTime);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            int requestCode = conn.getResponseCode();
            // Any status other than 200 is thrown as an IOException, so the catch below reports it
            // as a failure, the same way as network errors.
            if (requestCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            inputStream = conn.getInputStream();
            reader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(reader);
            String tempLine = "";
            while ((tempLine = bufferedReader.readLine()) != null) {
                result.append(tempLine);
            }

            // A 200 response with an empty body calls neither callback.
            if (result.length() > 0) {
                synchronized (this) {
                    onSpeedSuccess();
                }
            }
        } catch (Exception e) {
            // Malformed URLs, timeouts, connection errors and the non-200 case above all end here
            // and report failure.
            e.printStackTrace();
            onSpeedFailed();
        } finally {
            // An IOException while closing is only printed and does not change the outcome already
            // reported.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
