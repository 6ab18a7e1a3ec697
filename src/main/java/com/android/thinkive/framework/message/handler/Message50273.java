/*
 * Lets a page pick images by camera or album, then uploads them or returns them as base64.
 * handlerMessage reads picker options from the message into fields and chooses the capture scene,
 * directly or through a bottom menu. toMultiImageSelect asks for storage and camera permission and
 * then starts the selector activity. uploadImages takes that activity's result and either sends
 * the files as multipart to serverAddr or answers at once. The answer goes out through
 * sendMessage50274 for one image or sendMessage50278 for several, to the JS callback or the
 * WebView. Fields set by the latest call are read later by these asynchronous callbacks.
 */
package com.android.thinkive.framework.message.handler;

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

public class Message50273 implements IMessageHandler {


    /**
     * Each of the four defaults below is also restored in handlerMessage when the message leaves
     * that option empty.
     */
    private String statusColor = "#ffffffff";
    private String statusStyle = "0";
    private String titleColor = "#ff333333";
    private String mMode = "0";
    /**
     * Kept as raw strings and only parsed to numbers in onGrant, just before the selector is
     * launched.
     */
    private String crop;
    private String compress;
    private String height;
    private String width;
    private String mServerAddr;
    /**
     * Raw paramExt text: optString gives "" when the key is missing, and it is parsed again into
     * JSON each time a reply is built.
     */
    private String mParamExt;
    private String mFileName;
    /**
     * Static, so the extra form fields survive the activity round trip; keyed by server address,
     * which is "" when serverAddr is absent, and the value is null when paramExt is not a JSON
     * object.
     */
    private static final Map<String, Map<String, String>> paramExtCache = new HashMap<>();
    private MyWebView mWebView;
    /**
     * Reused across calls; a result with no usable path extras leaves the previous list in place.
     */
    private ArrayList<String> paths;
    /**
     * Non-null only for JS-callback calls; otherwise replies are pushed to mWebView as new
     * messages.
     */
    private ICallBack mICallback;
    //压缩到百分之多少
    private int compress1 = 1;

    @Override
    public String handlerMessage(Context context, final AppMessage appMessage) {
        final Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
        final JSONObject msg = appMessage.getContent();
        mWebView = appMessage.getWebView();
        msg.optString("moduleName");
        // Only the exact value "1" enables the callback route.
        if (!TextUtils.isEmpty(appMessage.getIsJsCallBack()) && "1".equals(appMessage.getIsJsCallBack())) {
            mICallback = appMessage.getCallBack();
        } else {
            mICallback = null;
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
        if (TextUtils.isEmpty(mMode)) {
            mMode = "0";
        }

        // cutFlag defaults to "1" both when missing and when empty, and crop is later passed on as
        // true only for exactly "1".
        crop = msg.optString("cutFlag", "1");
        if (TextUtils.isEmpty(crop)) {
            crop = "1";
        }

        // The default "1" becomes a quality of 50 in onGrant.
        compress = msg.optString("compress");
        if (TextUtils.isEmpty(compress)) {
            compress = "1";
        }

        height = msg.optString("height");
        if (TextUtils.isEmpty(height)) {
            height = "0";
        }

        width = msg.optString("width");
        if (TextUtils.isEmpty(width)) {
            width = "0";
        }

        mServerAddr = msg.optString("serverAddr");
        mFileName = msg.optString("fileName");
        if (TextUtils.isEmpty(mFileName)) {
            // Used as the multipart field prefix, so two files give parts named image502730 and
            // image502731.
            mFileName = "image50273";
        }

        mParamExt = msg.optString("paramExt");
        Map<String, String> paramEx = jsonToMap(msg.optJSONObject("paramExt"));
        // Overwrites any earlier entry for the same server address.
        paramExtCache.put(mServerAddr, paramEx);

        ArrayList<VlbMenuBean> menuArrayList = new ArrayList<>();
        String result;
        // mode "2" opens the camera (scene 0) and "1" the album (scene 1); any mode other than 0,
        // 1 or 2 launches nothing but still reports success.
        if ("2".equals(mMode)) {
            toMultiImageSelect(curActivity, msg, 0);
            result = MessageManager.getInstance().buildMessageReturn(1, null, null);
        } else if ("1".equals(mMode)) {
            //相册多选
            toMultiImageSelect(curActivity, msg, 1);
            result = MessageManager.getInstance().buildMessageReturn(1, null, null);
        }
        // 如果参数有给入mode，使用参数作为模型，如果没有给入模式，将模式默认为弹出框
        else if ("0".equals(mMode)) {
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
            // The bottom menu needs the support fragment manager; without a FragmentActivity scene
            // 2 is launched directly.
            if (curActivity instanceof FragmentActivity) {
                VlbBottomMenu.with()
                        .setMenus(menuArrayList)
                        .setOnMenuClickListener(new VlbBottomMenu.OnMenuClickListener() {
                            @Override
                            public void onClick(View v, VlbMenuBean bottomMenu) {
                                // Starts at 2, so an unrecognised tag still opens the selector in
                                // scene 2, while the cancel tag opens nothing.
                                int sceneMode = 2;
                                if ("selected".equals(bottomMenu.getTag())) {
                                    sceneMode = 1;
                                } else if ("camera".equals(bottomMenu.getTag())) {
                                    sceneMode = 0;
                                }
                                if (!"cancel".equals(bottomMenu.getTag())) {
                                    toMultiImageSelect(curActivity, msg, sceneMode);
                                }
                            }
                        })
                        .show(((FragmentActivity) curActivity).getSupportFragmentManager());
            } else {
                toMultiImageSelect(curActivity, msg, 2);
            }
            result = MessageManager.getInstance().buildMessageReturn(1, null, null);
        } else {
            result = MessageManager.getInstance().buildMessageReturn(1, null, null);
        }
        return result;
    }

    private void toMultiImageSelect(final Activity curActivity, final JSONObject param, final int sceneMode) {
        // Posted to the framework handler, so handlerMessage returns its reply before permission
        // is asked or the selector starts.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                TKPermission.with(curActivity)
                        .callback(new IPermissionCallback() {
                            @Override
                            public void onGrant() {
                                int height1 = 0;
                                int width1 = 0;
                                try {
                                    // Scales compress by 50: "1" gives 50, "0.5" gives 25; a
                                    // non-numeric value throws here, leaving compress1 at its last
                                    // value and width and height at 0.
                                    compress1 = (int) (Float.parseFloat(compress) * 100 * 0.5f);
                                    // Only an exact zero maps to 20; "0.001" gives 0.05 and stays
                                    // 0.
                                    if (compress1 == 0 && Float.parseFloat(compress) == 0) {
                                        compress1 = 20;
                                    }
                                    height1 = Integer.parseInt(height);
                                    width1 = Integer.parseInt(width);
                                } catch (Exception e) {
                                }
                                Intent intent = new Intent();
                                // The selector activity is addressed by class name string, not by
                                // a class reference.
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
                                // Request code 666; the callback receives every result code, and
                                // uploadImages ignores anything but RESULT_OK.
                                TKHelper.startActivityForResult(curActivity, intent, 666, new IRequestCallback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        uploadImages(resultCode, data);
                                    }
                                });
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {
                                // Refusal and the rationale case both show the same toast and do
                                // not launch the selector.
                                Toast.makeText(curActivity, TkPermissionUtil.permissionDeniedPrompt(deniedPermission), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void needShowRationale(List<String> deniedPermission) {
                                Toast.makeText(curActivity, TkPermissionUtil.permissionDeniedPrompt(deniedPermission), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                        .request();
            }
        });
    }

    /**
     * 将json对象转换为map双列集合
     *
     * @param paramExt 需要转成双列集合的json对象
     * @return Map
     */
    private Map<String, String> jsonToMap(JSONObject paramExt) {
        // Returns null rather than an empty map for null input; optString turns each value, nested
        // or not, into its string form.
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

    private void uploadImages(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // serverAddr is read back from the result intent and used as the key into
            // paramExtCache.
            final String serverAddr = data.getStringExtra("serverAddr");
            final String fileName = data.getStringExtra("fileName");
            final boolean multi = data.getBooleanExtra("multi", false);
            HashMap<String, FileBody> file = new HashMap<>();
            Map<String, String> urlParams = paramExtCache.get(serverAddr);
            HashMap<String, String> stringMap;
            if (urlParams != null) {
                // A copy, so the request's parameters never change the cached map.
                stringMap = new HashMap<>(urlParams);
            } else {
                stringMap = new HashMap<>();
            }
            if (paths == null) {
                paths = new ArrayList<>();
            }
            // A non-empty path extra replaces the list with that single path; select_result is
            // only read when the path extra is present but empty.
            if (data.hasExtra("path")) {
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    paths.clear();
                    paths.add(path);
                } else if (data.hasExtra("select_result")) {
                    paths = data.getStringArrayListExtra("select_result");
                }
            }
            //图片上传到服务器
            if (paths != null) {
                // Paths are numbered from 0 in list order, so part names follow the selection
                // order.
                for (int i = 0; i < paths.size(); i++) {
                    file.put(fileName + i, new FileBody(new File(paths.get(i))));
                }
            }
            if (!TextUtils.isEmpty(serverAddr)) {
                HttpService.getInstance().multiPartRequest(serverAddr, file, stringMap, 1000000, 1, new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // Success and failure share one path; failure passes null so the reply
                        // becomes error -1.
                        postResult2Main(jsonObject, paths, multi);
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        postResult2Main(null, paths, multi);
                    }
                });
            } else {
                // With no server address nothing is uploaded and the local files are returned
                // right away.
                if (!multi) {
                    if (paths.size() > 0) {
                        try {
                            // An empty paramExt gives an empty object, so error 0 is still
                            // reported.
                            sendMessage50274("0", paths.get(0), TextUtils.isEmpty(mParamExt) ? new JSONObject() : new JSONObject(mParamExt));
                        } catch (JSONException e) {
                            // An unparsable paramExt is reported as -1 with an empty object.
                            sendMessage50274("-1", paths.get(0), new JSONObject());
                        }
                    }
                } else {
                    sendMessage50278("0", paths);
                }
            }
        }
    }

    /**
     * Runs handleUploadResult directly when TKHelper reports the main looper, otherwise posts it
     * there from the network callback thread.
     */
    private void postResult2Main(final JSONObject jsonObject, final ArrayList<String> paths, final boolean multi) {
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
     * Builds the reply from the server response: the first entry of results, with paramExt fields
     * and picurl merged in, goes back as error 0; a parse failure or null response gives -1.
     */
    private void handleUploadResult(JSONObject jsonObject, ArrayList<String> paths, boolean multi) {
        if (jsonObject != null) {
            String picurl = jsonObject.optString("picurl");
            try {
                if (mParamExt != null) {
                    // Worked case: results [{"id":"7"}] with paramExt {"a":"b"} gives
                    // {"id":"7","a":"b","picurl":...}; paramExt keys overwrite response keys of
                    // the same name.
                    JSONArray results = jsonObject.optJSONArray("results");
                    JSONObject jsonObject2;
                    if (results != null) {
                        // An empty results array throws JSONException here, which leads to the -1
                        // reply below.
                        jsonObject2 = (JSONObject) results.get(0);
                        JSONObject jsonObject1 = TextUtils.isEmpty(mParamExt) ? new JSONObject() : new JSONObject(mParamExt);
                        if (jsonObject2 != null) {
                            Iterator<String> iterator = jsonObject1.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String value = jsonObject1.optString(key);
                                jsonObject2.put(key, value);
                            }
                        } else {
                            jsonObject2 = jsonObject1;
                        }
                    } else {
                        // Without a results array the reply carries only paramExt plus picurl.
                        jsonObject2 = TextUtils.isEmpty(mParamExt) ? new JSONObject() : new JSONObject(mParamExt);
                    }
                    // picurl is "" when the response has none.
                    jsonObject2.put("picurl", picurl);
                    if (!multi) {
                        sendMessage50274("0", paths.get(0), jsonObject2);
                    } else {
                        sendMessage50278("0", paths);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON failure sends -1 without paramExt, which sendMessage50274 turns into "".
                if (!multi) {
                    sendMessage50274("-1", paths.get(0), null);
                } else {
                    sendMessage50278("-1", paths);
                }
            }
        } else {
            if (!multi) {
                // In single mode an empty path list sends no reply at all.
                if (paths.size() > 0) {
                    sendMessage50274("-1", paths.get(0), null);
                }
            } else {
                sendMessage50278("-1", paths);
            }
        }
    }

    /**
     * 根据文件名获取byte数组
     *
     * @param filePath
     * @return byte数组
     * @throws Exception
     */
    private byte[] getFileBytes(String filePath) throws Exception {
        // Reads the whole file into memory in 1024-byte chunks; both streams are closed in finally
        // even when reading throws.
        InputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            fis = new FileInputStream(filePath);
            bos = new ByteArrayOutputStream();

            byte[] buf = new byte[1024];
            int index = -1;
            while ((index = fis.read(buf)) != -1) {
                bos.write(buf, 0, index);
            }
            byte[] fileBS = bos.toByteArray();
            return fileBS;
        } finally {
            if (fis != null) {
                fis.close();
            }
            if (bos != null) {
                bos.close();
            }
        }
    }

    /**
     * Encodes the image at path as base64 with the quality from the last onGrant and sends it with
     * paramExt and a status. Any exception, including from decoding, is swallowed and nothing is
     * sent.
     */
    private void sendMessage50274(String error_no, String path, JSONObject object) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            String imgBase64 = BitmapUtil.bitmapToBase64(bitmap, compress1);
            JSONObject param = new JSONObject();
            param.put("error_no", error_no);
            // Only "0" counts as success; every other code gets the failure text.
            if ("0".equals(error_no)) {
                param.put("error_info", "调用成功");
            } else {
                param.put("error_info", "调用失败");
            }
            param.put("paramExt", object == null ? "" : object);
            param.put("base64Image", imgBase64);
            Log.d("sendMessage50274");
            if (mICallback != null) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(param);
                // Callback replies are wrapped as a one-element array in a code-0 return.
                String backContent = MessageManager.getInstance().buildMessageReturn(0, null, jsonArray);
                mICallback.callback(backContent);
            } else {
                AppMessage appMessage = new AppMessage(50274, param);
                appMessage.setWebView(mWebView);
                sendMessage2H5(appMessage);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Encodes every path at quality 100, ignoring compress1; error_info and paramExt are always
     * empty strings and only error_no varies.
     */
    private void sendMessage50278(String error_no, ArrayList<String> paths) {
        JSONArray images = new JSONArray();
        // A null list still sends a reply, with an empty image array.
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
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
     * Posted to the framework handler; a message without a WebView is dropped there, and funcNo
     * carries the message id into the page.
     */
    private void sendMessage2H5(final AppMessage appMessage) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (appMessage == null || appMessage.getWebView() == null) {
                    return;
                }
                JSONObject param = appMessage.getContent();
                if (param != null) {
                    try {
                        param.put("funcNo", appMessage.getMsgId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // From API level 19 evaluateJavascript is used and its return value is
                    // ignored; older levels fall back to loadUrl.
                    if (Build.VERSION.SDK_INT >= 19) {
                        appMessage.getWebView().evaluateJavascript("javascript:callMessage(" + param.toString() + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    } else {
                        appMessage.getWebView().loadUrl("javascript:callMessage(" + param.toString() + ")");
                    }
                }
            }
        });
    }

}
