/*
 * Uploads local files as a multipart HTTP request and returns the server's answer asynchronously.
 * The handler checks urlAddress and syncs cookies for it into the WebView. It then turns the files
 * JSON into named FileBody parts and the optional params JSON into string fields, and calls
 * HttpService with the given timeout. It returns code 1 at once. The later response or error goes
 * to the message's own callback when it has one, otherwise to the JavaScript async callback.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.network.http.HttpService;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.fxc.open.base.tools.WebViewCompat;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

public class Message60044 implements IMessageHandler {

    @Override
    public String handlerMessage(final Context context, final AppMessage appMessage) {
        JSONObject content = appMessage.getContent();
        String urlAddress = content.optString("urlAddress");

        if (TextUtils.isEmpty(urlAddress)) {
            return MessageManager.getInstance().buildMessageReturn(-6004401, "地址不能为空", null);
        }
        // 将cookie同步到webView
        WebViewCompat.syncCookie(context, urlAddress);

        String files = content.optString("files");
        // 构建请求参数
        final HashMap<String, FileBody> fileBody = new HashMap<>();
        try {
            // files must be a JSON object string mapping field names to paths. An absent or empty
            // value makes this constructor throw, which the catch turns into -6004403, so at least
            // an empty object must be sent.
            JSONObject fileOb = new JSONObject(files);
            Iterator<String> iterator = fileOb.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String path = fileOb.optString(key);
                File file = new File(path);
                // The first missing path ends the handler with -6004402 naming that path; parts
                // already built are discarded and nothing is uploaded.
                if (!file.exists()) {
                    return MessageManager.getInstance().buildMessageReturn(-6004402, "文件" + path + "不存在", null);
                }
                FileBody fileBody1 = new FileBody(file);
                fileBody.put(key, fileBody1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MessageManager.getInstance().buildMessageReturn(-6004403, "上传文件错误", null);
        }

        String params = content.optString("params");
        final HashMap<String, String> urlParams = new HashMap<>();
        if (!TextUtils.isEmpty(params)) {
            // Unlike files, params is optional. If this parse fails, the error is only logged,
            // urlParams stays empty and the upload goes ahead with no extra fields.
            try {
                JSONObject paramsOb = new JSONObject(params);
                Iterator<String> iterator = paramsOb.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = paramsOb.optString(key);
                    urlParams.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The timeout defaults to 30000 when absent and is passed through unchanged.
        int timeout = content.optInt("timeout", 30000);

        HttpService.getInstance().multiPartRequest(urlAddress, fileBody, urlParams, timeout, 1,
                new ResponseListener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("上传成功");
                        if (appMessage.getCallBack() != null) {
                            appMessage.getCallBack().callback(response.toString());
                        } else {
                            MessageManager.getInstance().onJsAsynCallback(appMessage, response);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        Log.e("上传失败", e);
                        // Failures reuse -6004401, the same code as an empty address, with the
                        // exception's message as the text.
                        String backContent = MessageManager.getInstance().buildMessageReturn(-6004401, e.getMessage(),
                                null);
                        if (appMessage.getCallBack() != null) {
                            appMessage.getCallBack().callback(backContent);
                        } else {
                            MessageManager.getInstance().onJsAsynCallback(appMessage, MessageManager.getInstance()
                                    .buildMessageReturnJsonObj(-6004401, e.getMessage(), null));
                        }
                    }
                });
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
