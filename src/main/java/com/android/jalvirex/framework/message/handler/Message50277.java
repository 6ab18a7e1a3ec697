/*
 * Lets the H5 page pick or capture images and get the result back, either as a server upload
 * response or as base64 data. handlerMessage copies display and processing options from the
 * message into instance fields, then opens the image selector directly for camera or album, or
 * first shows a bottom menu so the user can choose. The selector opens on the initializer's
 * handler once storage and camera permissions are granted, and its result flows into uploadImages.
 * uploadImages either posts the files as a multipart request to serverAddr or, when there is no
 * address, encodes them to base64. Replies go through the stored async callback when one was
 * captured, otherwise through callMessage in the web view as 50274 (single image) or 50278
 * (multiple images), so a later call on the same instance overwrites options that a pending result
 * still reads.
 */
package com.android.jalvirex.framework.message.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.ICallBack;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.network.http.HttpService;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.view.MyWebView;
import com.android.thinkive.viewlibrary.dialog.VlbBottomMenu;
import com.android.thinkive.viewlibrary.dialog.VlbMenuBean;
import com.android.thinkive.viewlibrary.imageselector.IRequestCallback;
import com.android.jalvirex.viewlibrary.imageselector.utils.BitmapUtil;
import com.android.jalvirex.viewlibrary.imageselector.utils.TKHelper;
import com.android.jalvirex.viewlibrary.imageselector.utils.TkPermissionUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.jalvirex.framework.support.grand.IPermissionCallback;
import com.jalvirex.framework.support.grand.TKPermission;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message50277 implements IMessageHandler {
    /**
     * Extra form fields keyed by the serverAddr string, which is empty when the message has none.
     * handlerMessage fills it and uploadImages reads it back using the serverAddr in the
     * selector's result Intent. A null map is stored when paramExt is not a JSON object.
     */
    private static final Map<String, Map<String, String>>  paramExtCache = new HashMap<>();

    private MyWebView mWebView;

    private String statusColor = "#ffffffff";
    private String statusStyle = "0";
    private String titleColor = "#ff333333";
    private String mMode = "0";
    private String crop;
    private String compress;
    private String height;
    private String width;
    private String mServerAddr;
    private String mFileName;
    private String mParamExt;
    /**
     * Quality percentage derived in onGrant from compress. sendMessage50274 reuses it when
     * encoding, so it keeps 1 or a previous value until onGrant runs.
     */
    private int compress1 = 1;
    /**
     * Kept across results; uploadImages may clear and refill it or replace it with the list from
     * the result Intent.
     */
    private ArrayList<String> paths;

    /**
     * Captured only for asynchronous JS calls; when it is null, results go to the page through
     * callMessage.
     */
    private ICallBack mICallback;

    @Override
    public String handlerMessage(Context context, AppMessage appMessages) {
        final Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();

        final JSONObject msg = appMessages.getContent();
        mWebView = appMessages.getWebView();
        String moduleName = msg.optString("moduleName");


        //是否是H5异步调用的本机方法 1为是
        if (!TextUtils.isEmpty(appMessages.getIsJsCallBack()) && "1".equals(appMessages.getIsJsCallBack())) {
            mICallback = appMessages.getCallBack();
        }

        statusColor = msg.optString("statusColor");
        if (TextUtils.isEmpty(statusColor)) {
            statusColor = "#ffffffff";
        }
        statusStyle = msg.optString("statusStyle");
        if (TextUtils.isEmpty(statusStyle)) {
            statusStyle = "0";
        }
        titleColor = msg.optString("titleColor");
        if (TextUtils.isEmpty(titleColor)) {
            titleColor = "#ff333333";
        }
        mMode = msg.optString("mode");
        if (TextUtils.isEmpty(mMode)) {//0、底部按钮，1相册，2拍照
            mMode = "0";
        }
        // The "1" fallback covers a missing key, and the isEmpty check also covers an explicit
        // empty string.
        crop = msg.optString("cutFlag", "1");
        if (TextUtils.isEmpty(crop)) {//1允许 0不允许
            crop = "1";
        }

        compress = msg.optString("compress");
        if (TextUtils.isEmpty(compress)) {//压缩率
            compress = "1";
        }
        height = msg.optString("height");
        if (TextUtils.isEmpty(height)) {//高度
            height = "0";
        }
        width = msg.optString("width");
        if (TextUtils.isEmpty(width)) {//宽度
            width = "0";
        }
        mServerAddr = msg.optString("serverAddr");
        mFileName = msg.optString("fileName");
        if (TextUtils.isEmpty(mFileName)) {//文件名称
            mFileName = "image50273";
        }
        mParamExt = msg.optString("paramExt");
        // paramExt is kept twice: as raw text in mParamExt, later merged into the reply JSON, and
        // as a string map that becomes upload form fields.
        Map<String, String> paramEx = jsonToMap(msg.optJSONObject("paramExt"));
        paramExtCache.put(mServerAddr, paramEx);

        String sendMsg = "";

        ArrayList<VlbMenuBean> menuArrayList = new ArrayList<>();
        if ("2".equals(mMode)) {
            //拍照模式
            toMultiImageSelect(curActivity, msg, 0);
            sendMsg = MessageManager.getInstance().buildMessageReturn(1, null, null);

        } else if ("1".equals(mMode)) {
            //相册模式
            toMultiImageSelect(curActivity, msg, 1);
            sendMsg = MessageManager.getInstance().buildMessageReturn(1, null, null);
        } else if ("0".equals(mMode)) {
            //弹窗模式
            VlbMenuBean menu1 = new VlbMenuBean();
            menu1.setTitle("拍照");
            menu1.setTag("camera");
            menuArrayList.add(menu1);
            VlbMenuBean menu = new VlbMenuBean();
            menu.setTitle("从相册中选取");
            menu.setTag("selected");
            menuArrayList.add(menu);
            VlbMenuBean menu2 = new VlbMenuBean();
            menu2.setTitle("取消");
            menu2.setTag("cancel");
            menuArrayList.add(menu2);

            // The bottom menu needs a support FragmentManager; other activities skip the menu and
            // open the selector with scene mode 2.
            if (curActivity instanceof FragmentActivity) {
                VlbBottomMenu.with().setMenus(menuArrayList)
                        .setOnMenuClickListener(new VlbBottomMenu.OnMenuClickListener() {
                            @Override
                            public void onClick(View v, VlbMenuBean bottomMenu) {

                                // Unknown tags keep scene mode 2, and "cancel" returns without
                                // opening anything or replying to the page.
                                int sceneMode = 2;
                                if ("selected".equals(bottomMenu.getTag())) {
                                    sceneMode = 1;
                                } else if ("camera".equals(bottomMenu.getTag())) {
                                    sceneMode = 0;
                                } else if ("cancel".equals(bottomMenu.getTag())) {
                                    return;
                                }

                                toMultiImageSelect(curActivity, msg, sceneMode);

                            }
                        }).show(((FragmentActivity) curActivity).getSupportFragmentManager());
            } else {
                toMultiImageSelect(curActivity, msg, 2);
            }
            sendMsg = MessageManager.getInstance().buildMessageReturn(1, null, null);
        } else {
            sendMsg = MessageManager.getInstance().buildMessageReturn(1, null, null);

        }

        return sendMsg;
    }

    private void toMultiImageSelect(final Activity curActivity, final JSONObject param, final int sceneMode) {
        // Posted to the initializer's handler, so the permission request and activity start run
        // there rather than on the caller's thread.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // 跳转ImageSelector
                TKPermission.with(curActivity).callback(new IPermissionCallback() {
                    @Override
                    public void onGrant() {
                        int height1 = 0;
                        int width1 = 0;
                        try {
                            // Half of compress as a percentage, truncated: "0.8" gives 40 and "1"
                            // gives 50; "0" gives 0, which becomes 20. If compress is not numeric,
                            // the exception leaves compress1 unchanged and skips parsing height
                            // and width, so both stay 0.
                            compress1 = (int) (Float.parseFloat(compress) * 100 * 0.5f);
                            if (compress1 == 0 && Float.parseFloat(compress) == 0.0f) {
                                compress1 = 20;//默认20%
                            }
                            height1 = Integer.parseInt(height);
                            width1 = Integer.parseInt(width);
                        } catch (Exception e) {
                        }

                        Intent intent;
                        intent = new Intent();
                        // The target is named by a string, so renaming that activity breaks this
                        // launch without a compile error.
                        intent.setClassName(curActivity, "com.android.thinkive.viewlibrary.imageselector.MultiImageSelectorActivity");
                        intent.putExtra("statusColor", statusColor);
                        intent.putExtra("statusStyle", statusStyle);
                        intent.putExtra("titleColor", titleColor);
                        intent.putExtra("compress", compress1);
                        intent.putExtra("crop", "1".equals(crop));
                        intent.putExtra("width", width1);
                        intent.putExtra("height", height1);
                        intent.putExtra("serverAddr", mServerAddr);
                        intent.putExtra("fileName", mFileName);
                        intent.putExtra("scene_mode", sceneMode);
                        //默认选择
                        intent.putExtra("select_count_mode", 1);
                        intent.putStringArrayListExtra("default_result", new ArrayList<String>());
                        // The callback receives every result code for request 666; uploadImages
                        // handles only RESULT_OK.
                        TKHelper.startActivityForResult(curActivity, intent, 666, new IRequestCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                //处理选择结果
                                uploadImages(resultCode, data);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        // When permission is denied, the selector is not opened and no reply is
                        // sent to the page.
                        Toast.makeText(curActivity, TkPermissionUtil.permissionDeniedPrompt(deniedPermission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void needShowRationale(List<String> deniedPermission) {
                        //显示需要的权限以及为什么需要
                        Toast.makeText(curActivity, TkPermissionUtil.permissionDeniedPrompt(deniedPermission), Toast.LENGTH_SHORT).show();
                    }
                }).permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}).request();
            }
        });

    }

    private Map<String, String> jsonToMap(JSONObject paramExt) {
        Map<String, String> map = null;
        if (paramExt != null) {
            Iterator<String> keys = paramExt.keys();
            map = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = paramExt.optString(key);
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Any result other than RESULT_OK is dropped silently.
     */
    private void uploadImages(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // serverAddr and fileName come from the result Intent, not from the fields set in
            // handlerMessage.
            String serverAddr = data.getStringExtra("serverAddr");
            String fileName = data.getStringExtra("fileName");
            final boolean multi = data.getBooleanExtra("multi", true);

            HashMap<String, FileBody> file = new HashMap<>();
            HashMap<String, String> stringMap;

            Map<String, String> urlParams = paramExtCache.get(serverAddr);
            if (urlParams != null) {
                // Copied so that the request map never changes the cached entry.
                stringMap = new HashMap<>(urlParams);
            } else {
                stringMap = new HashMap<>();
            }
            if (paths == null) {
                paths = new ArrayList<>();
            }
            // A non-empty "path" replaces the list with that single path. An empty "path" falls
            // back to select_result, and an empty list tries select_result again below. If neither
            // extra changes a list that is still non-empty from an earlier result, those earlier
            // paths are used.
            if (data.hasExtra("path")) {
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {//单选返回值
                    paths.clear();
                    paths.add(path);
                } else if (data.hasExtra("select_result")) { //多选返回值
                    paths = data.getStringArrayListExtra("select_result");
                }
            }
            if (paths.size() == 0) {
                if (data.hasExtra("select_result")) {
                    paths = data.getStringArrayListExtra("select_result");
                }
            }
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    // Form field names are fileName plus the index, for example "image502730" and
                    // "image502731" for the default name.
                    file.put(fileName + i, new FileBody(new File(paths.get(i))));
                }
            }

            if (!TextUtils.isEmpty(serverAddr)) {
                // Success and error both reach postResult2Main; the error case passes null, which
                // handleUploadResult turns into error "-1".
                HttpService.getInstance().multiPartRequest(serverAddr, file, stringMap, 1000000, 1,
                        new ResponseListener<JSONObject>() {
                            @Override
                            public void onResponse(final JSONObject jsonObject) {
                                postResult2Main(jsonObject, paths, multi);
                            }

                            @Override
                            public void onErrorResponse(Exception e) {
                                postResult2Main(null, paths, multi);
                            }
                        });
            } else {
                //非上传模式 返回base64
                if (!multi) {
                    //单张
                    if (paths.size() > 0) {
                        try {
                            // With no server, a single image is returned with paramExt parsed as
                            // JSON; unparseable paramExt sends "-1" with an empty object.
                            sendMessage50274("0", paths.get(0), TextUtils.isEmpty(mParamExt) ? new JSONObject() : new JSONObject(mParamExt));
                        } catch (JSONException e) {
                            sendMessage50274("-1", paths.get(0), new JSONObject());
                        }
                    }

                } else {
                    //多张
                    sendMessage50278("0", paths);
                }
            }
        }

    }

    private void postResult2Main(final JSONObject jsonObject, final ArrayList<String> paths, final boolean multi) {
        // handleUploadResult always runs on the main looper, either directly or posted there.
        if (TKHelper.isMainlooper()) {
            handleUploadResult(jsonObject, paths, multi);
        } else {
            TKHelper.getManilooper().post(new Runnable() {
                @Override
                public void run() {
                    handleUploadResult(jsonObject, paths, multi);
                }
            });
        }
    }

    /**
     * Builds the reply by taking the first element of "results", copying every paramExt key over
     * it and then adding the top-level picurl. For example, response
     * {"picurl":"u","results":[{"id":"7"}]} with paramExt {"k":"v"} gives
     * {"id":"7","k":"v","picurl":"u"}. An empty results array makes get(0) throw, which sends
     * "-1". The multi-image branch ignores this object and sends base64 of the local files.
     */
    private void handleUploadResult(JSONObject jsonObject, ArrayList<String> paths, boolean multi) {
        if (jsonObject != null) {
            String picurl = jsonObject.optString("picurl");
            JSONObject temp = null;
            try {
                if (mParamExt != null) {
                    JSONArray results = jsonObject.optJSONArray("results");
                    if (results != null) {
                        temp = (JSONObject) results.get(0);
                        JSONObject jsonObject2 = TextUtils.isEmpty(mParamExt) ? new JSONObject() : new JSONObject(mParamExt);
                        if (temp != null) {
                            Iterator<String> iterator = jsonObject2.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String value = jsonObject2.optString(key);
                                temp.put(key, value);
                            }
                        } else {
                            temp = jsonObject2;
                        }
                    } else {
                        temp = TextUtils.isEmpty(mParamExt) ? new JSONObject() : new JSONObject(mParamExt);
                    }
                    temp.put("picurl", picurl);
                    if (!multi) {
                        sendMessage50274("0", paths.get(0), temp);
                    } else {//多张
                        sendMessage50278("0", paths);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (!multi) {
                    sendMessage50274("-1", paths.get(0), null);
                } else {//多张
                    sendMessage50278("-1", paths);
                }
            }
        } else {
            if (!multi) {
                sendMessage50274("-1", paths.get(0), null);
            } else {//多张
                sendMessage50278("-1", paths);
            }
        }
    }


    /**
     * Reads the whole file into memory in 1024-byte chunks. Both streams are closed in finally
     * even when reading fails, and the exception still propagates.
     */
    private byte[] getFileBytes(String filePath) throws Exception {
        InputStream fis = null;
        ByteArrayOutputStream bos = null;

        byte[] fileBS;

        try {
            fis = new FileInputStream(filePath);
            bos = new ByteArrayOutputStream();

            byte[] buf = new byte[1024];
            int index;
            while ((index = fis.read(buf)) != -1) {
                bos.write(buf, 0, index);
            }
            fileBS = bos.toByteArray();
        } finally {
            if (fis != null) {
                fis.close();
            }

            if (bos != null) {
                bos.close();
            }
        }

        return fileBS;
    }

    //向H5发送单张base64
    private void sendMessage50274(final String error_no, String path, JSONObject object) {
        // Any exception here, from decoding, encoding or callback delivery, is swallowed, so the
        // page gets no reply.
        try {
            Bitmap bitmap;

            bitmap = BitmapFactory.decodeFile(path);

            String imgBase64 = BitmapUtil.bitmapToBase64(bitmap, compress1);
            JSONObject param = new JSONObject();
            param.put("error_no", error_no);
            if ("0".equals(error_no)) {
                param.put("error_info", "调用成功");
            } else {
                param.put("error_info", "调用失败");
            }
            // A null object becomes an empty string, so the key is always present.
            param.put("paramExt", object == null ? "" : object);
            param.put("base64Image", imgBase64);

            Log.d("sendMessage50274");
            // An async caller gets the payload wrapped in a one-element array with code 0;
            // otherwise it is pushed to the web view as message 50274.
            if (mICallback != null) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(param);
                String backContent = MessageManager.getInstance().buildMessageReturn(0, null, jsonArray);
                mICallback.callback(backContent);
            } else {
                AppMessage appMessage = new AppMessage(50274, param);
                appMessage.setWebView(mWebView);
                sendMessage2H5(appMessage);
            }


        } catch (Exception e) {
            //don't send
        }
    }

    //向H5发送多张base64
    private void sendMessage50278(final String error_no, final ArrayList<String> paths) {
        JSONArray images = new JSONArray();
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                // Multiple images are always encoded at quality 100, unlike the single-image path,
                // which uses compress1.
                String imgBase64 = BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(paths.get(i)), 100);
                images.put(imgBase64);
            }
        }
        JSONObject param = new JSONObject();
        try {
            param.put("error_no", error_no);
            param.put("error_info", "");
            param.put("paramExt", "");
            param.put("base64Image", images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mICallback != null) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(param);
            String backContent = MessageManager.getInstance().buildMessageReturn(0, null, jsonArray);
            mICallback.callback(backContent);
        } else {
            AppMessage appMessage = new AppMessage(50278, param);
            appMessage.setWebView(mWebView);
            sendMessage2H5(appMessage);
        }
    }


    /**
     * Adds funcNo equal to the message id and calls callMessage with the JSON in the web view on
     * the initializer's handler. It uses evaluateJavascript from API 19 and loadUrl on older
     * systems, and does nothing when the web view or content is null.
     */
    private void sendMessage2H5(final AppMessage appMessage) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (appMessage != null && appMessage.getWebView() != null) {
                    JSONObject param = appMessage.getContent();

                    if (param != null) {
                        try {
                            param.put("funcNo", appMessage.getMsgId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (Build.VERSION.SDK_INT >= 19) {//4.4及以上
                            appMessage.getWebView().evaluateJavascript("javascript:callMessage(" + param.toString() + ")",
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            //此处为 js 返回的结果
                                        }
                                    });
                        } else {
                            appMessage.getWebView().loadUrl("javascript:callMessage(" + param.toString() + ")");
                        }
                    }
                }
            }
        });

    }
}
