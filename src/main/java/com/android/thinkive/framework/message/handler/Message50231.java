/*
 * Starts a third-party share from a web or module request, then reports how it ended.
 * handlerMessage checks the request and builds ShareSDK parameters on the framework handler.
 * Before sharing, initImagePath writes the image into a fixed file. mPlatformListener receives the
 * platform's result and calls sendMessage50232, which sends a 50232 message to the "common"
 * module. It reuses mActivity and mSourceModule from the most recent handlerMessage call, so a
 * later request replaces the values a pending share will report with.
 */
package com.android.thinkive.framework.message.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.thinkive.framework.R;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享模块
 */
public class Message50231 implements IMessageHandler {

    /**
     * Set from the handler's Context by a cast, so callers must pass an Activity or the cast
     * throws ClassCastException.
     */
    private Activity mActivity;
    /**
     * Copied from the request's moduleName so the later 50232 result names the module that asked
     * to share.
     */
    private String mSourceModule;

    @Override
    public String handlerMessage(Context context, final AppMessage appMessage) {
        mActivity = (Activity) context;
        JSONObject msgContentJson = appMessage.getContent();
        mSourceModule = msgContentJson.optString("moduleName");
        final String shareType = msgContentJson.optString("shareType");
        final String title = msgContentJson.optString("title");
        final String content = msgContentJson.optString("content");
        final String link = msgContentJson.optString("link");
        final String imgUrl = msgContentJson.optString("imgUrl");

        String callBackString;
        // optString yields "" for a missing key, so an absent shareType or content fails with
        // -5023101 or -5023102. An empty title, link or imgUrl is still accepted.
        if (shareType.isEmpty()) {            
            callBackString = MessageManager.getInstance(context).buildMessageReturn(-5023101, "分享平台不能为空", null);
        } else if (content.isEmpty()) {
            callBackString = MessageManager.getInstance(context).buildMessageReturn(-5023102, "分享内容不能为空", null);
        } else{
            // The share runs later on the framework handler, and the success return below is built
            // at once. So a return of 1 only means the request was accepted; the outcome arrives
            // through the 50232 message.
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(title);
                    sp.setText(content);
                    sp.setUrl(link);
                    sp.setTitleUrl(link);
                    // Must run before setImagePath because it sets TEST_IMAGE; on failure it
                    // leaves TEST_IMAGE null and the share goes out with no image path.
                    initImagePath(mActivity, imgUrl);
                    sp.setImagePath(TEST_IMAGE);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    // Codes not in this chain, such as "3", leave plat null. Nothing is shared and
                    // no 50232 message follows, yet the caller has already been told 1.
                    Platform plat = null;
                    if ("1".equals(shareType)) {
                        plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                    } else if ("2".equals(shareType)) {
                        plat = ShareSDK.getPlatform(TencentWeibo.NAME);
                    } else if ("6".equals(shareType)) {
                        plat = ShareSDK.getPlatform(QZone.NAME);
                    } else if ("22".equals(shareType)) {
                        plat = ShareSDK.getPlatform(Wechat.NAME);
                    } else if ("23".equals(shareType)) {
                        plat = ShareSDK.getPlatform(WechatMoments.NAME);
                    } else if ("24".equals(shareType)) {
                        plat = ShareSDK.getPlatform(QQ.NAME);
                    }
                    if (plat != null) {
                        plat.setPlatformActionListener(mPlatformListener);
                        plat.share(sp);
                    }
                }
            });
            callBackString = MessageManager.getInstance(context).buildMessageReturn(
                    1, null, null);
        }
        return callBackString;

    }

    /**
     * The JSONException is only printed, so the message is still sent with whatever fields were
     * set.
     */
    private void sendMessage50232(String shareType, String flag, String info) {
        JSONObject msgContentJson = new JSONObject();
        try {
            msgContentJson.put("shareType", shareType);
            msgContentJson.put("flag", flag);
            msgContentJson.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50232, msgContentJson);
        // The result always goes to the "common" module, tagged with the module that started the
        // share.
        appMessage.setTargetModule("common");
        appMessage.setSourceModule(mSourceModule);

        MessageManager.getInstance(mActivity).sendMessage(appMessage);
    }

    /**
     * Static, so every instance shares one image path, and each share overwrites the same file.
     */
    private static String TEST_IMAGE;
    private void initImagePath(Activity act, String imgUrl) {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                // Either way the image goes to picShare.jpg in the application's internal files
                // directory.
                TEST_IMAGE = act.getApplication().getFilesDir().getAbsolutePath() + "/picShare.jpg";
            } else {
                TEST_IMAGE = act.getApplication().getFilesDir().getAbsolutePath() + "/picShare.jpg";
            }
            File file = new File(TEST_IMAGE);
            file.createNewFile();
            Bitmap pic;
            try {
                // imgUrl is appended without a separator, so it must begin with one. For example,
                // "/share/a.png" resolves to <filesDir>/files/share/a.png.
                File imgBase = new File(mActivity.getApplicationContext().getFilesDir(), "files");
                File imgFile = new File(imgBase.getAbsolutePath() + imgUrl);
                // Canonical paths must lie strictly under the base directory. An imgUrl whose ".."
                // or links lead outside it gets no picture. An empty imgUrl resolves to the base
                // itself, also gets none, and falls back to the launcher icon.
                if (imgFile.getCanonicalPath().startsWith(imgBase.getCanonicalPath() + File.separator)) {
                    pic = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                } else {
                    pic = null;
                }
            } catch (Exception e) {
                pic = BitmapFactory.decodeResource(act.getResources(), R.drawable.ic_launcher);
            }
            // A file that is missing or cannot be decoded makes decodeFile return null, so the
            // launcher icon is used instead.
            if(pic == null) {
                pic = BitmapFactory.decodeResource(act.getResources(), R.drawable.ic_launcher);
            }
            FileOutputStream fos = new FileOutputStream(file);
            // The JPEG is written at quality 100 over the file that createNewFile made or left in
            // place.
            pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Throwable t) {
            t.printStackTrace();
            // Any failure, including one from decoding or writing, clears the path rather than
            // pointing at a partial file.
            TEST_IMAGE = null;
        }
    }

    /**
     * Each callback posts to the framework handler before sending. It reports the platform's name,
     * not the numeric shareType code, as shareType.
     */
    private PlatformActionListener mPlatformListener = new PlatformActionListener() {
        @Override
        public void onComplete(final Platform platform, int action, HashMap<String, Object> hashMap) {
            Log.d("onComplete " + platform.getName());
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Flag "1" means completed; onError and onCancel below both send "0", and info
                    // is always empty.
                    sendMessage50232(platform.getName(), "1", "");
                }
            });
        }

        @Override
        public void onError(final Platform platform, int action, Throwable throwable) {
            Log.d("onError " + platform.getName());
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    sendMessage50232(platform.getName(), "0", "");
                }
            });
        }

        @Override
        public void onCancel(final Platform platform, int action) {
            Log.d("onCancel " + platform.getName());
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    sendMessage50232(platform.getName(), "0", "");
                }
            });
        }
    };
}
