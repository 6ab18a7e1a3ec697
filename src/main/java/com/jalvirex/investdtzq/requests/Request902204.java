/*
 * Uploads image files over multipart HTTP, in two forms. The first method returns a Flowable that
 * checks the token and paths, uploads every path as its own file part, and emits the server JSON
 * once before completing. The second method uploads one image with fixed function parameters and
 * reports through a RequestCallBack. On success it reports the image decoded from the local path.
 * Both methods treat the response as a success only when error_no is exactly the string "0".
 */
package com.jalvirex.investdtzq.requests;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.network.http.HttpService;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.utils.AppUrlUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public class Request902204 {
    public Flowable<JSONObject> request(final String token, String... filePath) {
        //获取url
        String address = AppUrlUtils.getFeedbackUploadUrl();
        // The checks and the upload run inside create, so nothing is sent until someone
        // subscribes. Each subscription repeats the upload. The address above is read once, when
        // request() is called, not on each subscribe.
        Flowable<JSONObject> result = Flowable.create(emitter -> {
            HashMap<String, FileBody> file = new HashMap<>();
            HashMap<String, String> params = new HashMap<>();
            // Checks fail through onError rather than by throwing, so the subscriber's error
            // handler receives them.
            if (TextUtils.isEmpty(token)) {
                emitter.onError(new Throwable("token为空"));
                return;
            }
            // A null varargs array is rejected here, but an empty array passes and the upload is
            // sent with no file parts.
            if (filePath == null) {
                emitter.onError(new Throwable("图片地址为空"));
                return;
            }
            params.put("token", token);
            int i = 1;
            // Parts are numbered from 1 in the order the paths were given: two paths give keys
            // file1 and file2.
            for (String path : filePath) {
                file.put("file" + i++, new FileBody(new File(path)));
            }
            HttpService.getInstance().multiPartRequest(address, file, params, 15000
                    , 1, new ResponseListener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // optString returns an empty string when error_no is missing, so a
                            // missing code is treated as a failure.
                            if ("0".equals(jsonObject.optString("error_no"))) {
                                emitter.onNext(jsonObject);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Throwable(jsonObject.optString("error_info")));
                            }
                        }

                        @Override
                        public void onErrorResponse(Exception e) {
                            // The exception is dropped, and subscribers only ever see the fixed
                            // network-error text.
                            emitter.onError(new Throwable("网络异常"));
                        }
                    });
        }, BackpressureStrategy.BUFFER);
        return result;
    }

    /**
     * Unlike the Flowable version, there is no token or null check here, and the upload starts as
     * soon as this method is called.
     */
    public void request(final String path, final RequestCallBack<Bitmap> requestCallBack) {
        HashMap<String, FileBody> file = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "9022040");
        params.put("client_id", SsoLoginUtils.getClientId());
        file.put("image_id", new FileBody(new File(path)));
        HttpService.getInstance().multiPartRequest(AppUrlUtils.getZHYWUrl(), file, params, 15000
                , 1, new ResponseListener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if ("0".equals(jsonObject.optString("error_no"))) {
                            // The bitmap is decoded from the uploaded local file, not from the
                            // response. BitmapFactory.decodeFile returns null when the file cannot
                            // be decoded, so onSuccess may receive null.
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            // The callback is optional, and every branch checks it for null before
                            // calling it.
                            if (null != requestCallBack) {
                                requestCallBack.onSuccess(bitmap);
                            }
                        } else {
                            if (null != requestCallBack) {
                                requestCallBack.onError(jsonObject.optString("error_info"));
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        if (null != requestCallBack) {
                            requestCallBack.onError("网络异常");
                        }
                    }
                });
    }
}
