/*
 * Opens a share dialog for the title, content, link and image in a message, and reports each
 * platform's outcome back as a 50232 message to the common module. handlerMessage checks the
 * input, stores the activity and source module in fields, and calls showShareDialog with
 * shareCallback. That listener later calls sendMessage50232, which reads those fields, so
 * handlerMessage must have set them before any outcome arrives. Local images are first written
 * from a drawable resource to a JPEG file whose path is kept in the static TEST_IMAGE.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短消息50230处理器
 * 分享接口
 *  
 */
public class Message50230 implements IMessageHandler {

    /**
     * Static, so every instance shares one path; initImagePath overwrites it on each share that
     * uses a local image, and showShareDialog reads it right after.
     */
    private static String TEST_IMAGE;
    /** 消息来源模块名 */
    private String mSourceModule;
    private Activity mActivity;

    /**
     * Maps each outcome to the flag sent in 50232: 1 on completion, 0 on error, 2 on cancel; info
     * is always an empty string.
     */
    private PlatformActionListener shareCallback = new PlatformActionListener() {
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            sendMessage50232(platform.getName(),"1","");
        }

        public void onError(Platform platform, int i, Throwable throwable) {
            sendMessage50232(platform.getName(),"0","");
        }

        public void onCancel(Platform platform, int i) {
            sendMessage50232(platform.getName(),"2","");
        }
    };

    /**
     * 分享平与分享内容
     */
    public String handlerMessage(Context context, AppMessage appMessage) {
        mActivity = (Activity) context;
        JSONObject js = appMessage.getContent();
        mSourceModule = js.optString("moduleName");
        String shareTypeList = js.optString("shareTypeList");
        String title = js.optString("title");
        String content = js.optString("content");
        String link = js.optString("link");
        String imgUrl = js.optString("imgUrl");
        String result = null;
        // An empty shareTypeList or content stops here with an error return and no dialog; title,
        // link and imgUrl may be empty.
        if(shareTypeList.isEmpty()){
            result = MessageManager.getInstance(context).buildMessageReturn(-5023001, "分享平台不能为空", null);
        }else if(content.isEmpty()){
            result = MessageManager.getInstance(context).buildMessageReturn(-5023002, "分享内容不能为空", null);
        }else{
            showShareDialog((Activity) context,title,content,link, imgUrl ,shareCallback);
            // Code 1 only means the dialog was opened; the share result comes later through
            // shareCallback as a 50232 message.
            result = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }
        return result;
    }

    /**
     * 发送短消息50232
     *
     * @param shareType 分享平台
     * @param flag 分享平台返回结果(0:有错误,1:已完成,2:被取消)
     * @param info 错误描述
     */
    private void sendMessage50232(String shareType,String flag,String info){
        JSONObject param = new JSONObject();
        try {
            param.put("shareType",shareType);
            param.put("flag",flag);
            param.put("info",info);
        } catch (JSONException e) {
        	ThrowableExtension.printStackTrace(e);
        }
        // The message is addressed to the common module with the stored source module, and
        // mActivity supplies the context for MessageManager.
        AppMessage appMessage = new AppMessage(50232,param);
        appMessage.setTargetModule("common");
        appMessage.setSourceModule(mSourceModule);
        MessageManager.getInstance(mActivity).sendMessage(appMessage);
    }

    /**
     * 显示分享窗口
     *
     * @param context 上下文环境
     * @param title 标题
     * @param content 内容
     * @param downurl 分享地址
     * @param imgUrl 分享图标路径 (需要是drawable资源名或是网络图片路径)
     * @param shareCallback 分享结果回调对像
     */
    public static void showShareDialog(Activity context,
                                       String title,
                                       String content,
                                       final String downurl,
                                       String imgUrl,
                                       PlatformActionListener shareCallback) {
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

        // This public method can be called directly, so empty text is replaced with 分享 here even
        // though handlerMessage already rejects empty content.
        if(TextUtils.isEmpty(title)) title = "分享";
        if(TextUtils.isEmpty(content)) content = "分享";
        // Network URLs go straight to the library; any other value is taken as a drawable name and
        // shared by file path. If writing that file throws, the error is only logged and
        // TEST_IMAGE is still passed on.
        if (URLUtil.isNetworkUrl(imgUrl)) {
            oks.setImageUrl(imgUrl);
        } else {
            int resId = ResourceUtil.getResourceID(context, "drawable", imgUrl);
            try {
                initImagePath(context,resId);
            } catch (IOException e) {
                Log.i("获取本地分享图标失败");
                ThrowableExtension.printStackTrace(e);
            }
            oks.setImagePath(TEST_IMAGE);
        }

        oks.setTitle(title);

        oks.setText(content);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // SinaWeibo and ShortMessage get the link appended with no separator, e.g. text
                // Open now with link L becomes Open nowL; other platforms keep their text.
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(paramsToShare.getText()+downurl);
                } else if (ShortMessage.NAME.equals(platform.getName())) {
                    // From API 28 on, a short message puts the title into the text between # marks
                    // and drops the title and images, e.g. title T, text C and link L give #T#CL.
                    if(Build.VERSION.SDK_INT >= 28) {
                        // Android P下的短信方式分享适配
                        paramsToShare.setText("#" + paramsToShare.getTitle() +"#"+paramsToShare.getText() + downurl);
                        paramsToShare.setTitle(null);
                        paramsToShare.setImagePath(null);
                        paramsToShare.setImageUrl(null);
                    } else{
                        paramsToShare.setText(paramsToShare.getText()+downurl);
                    }
                } else {
                    paramsToShare.setText(paramsToShare.getText());
                }
                // For WechatMoments the customized text is written into the OnekeyShare title
                // through the captured oks, not into paramsToShare.
                if(WechatMoments.NAME.equals(platform.getName())){
                    oks.setTitle(paramsToShare.getText());
                }
            }

        });

        // 点击分享内容跳转到页面
        oks.setTitleUrl(downurl);

        oks.setUrl(downurl);//微信好友，朋友圈分享需使用的
        oks.setSiteUrl(downurl);//分享的链接
        // 设置自定义的外部回调
        oks.setCallback(shareCallback);

        oks.show(context);
    }

    /**
     * 初始化分享图标本地路径
     * @param context 上下文
     * @param logo 分享图标的本地资源id
     * @throws IOException 文件访问异常
     */
    private static void initImagePath(Context context,int logo) throws IOException {

        // The image goes to picShare.jpg on mounted external storage, or else in the app's files
        // directory; the name is fixed, so each share overwrites the last image.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().exists()) {
            TEST_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/picShare.jpg";
        } else {
            TEST_IMAGE = context.getFilesDir().getAbsolutePath()
                    + "/picShare.jpg";
        }
        File t = new File(TEST_IMAGE);

        // createNewFile does nothing if the file exists; FileOutputStream then truncates it before
        // the bitmap is written.
        t.createNewFile();
        Bitmap pic = BitmapFactory.decodeResource(context.getResources(),logo);
        // decodeResource returns null when the resource cannot be decoded as an image; the
        // IOException is caught and logged in showShareDialog.
        if (pic == null) {
            throw new IOException("分享图标资源无法解码");
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(t);
            // Quality 100 is the highest JPEG setting; the finally block closes the stream even if
            // compress or flush throws.
            pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }
}
