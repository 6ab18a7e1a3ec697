/*
 * Builds ShareSDK share requests from a title, text, link and image. Most go through the
 * OnekeyShare dialog; singleShare sends straight to one platform picked by a numeric type code.
 * Image variants first write a JPEG to a fixed path and store that path in the static TEST_IMAGE
 * field, which they read right after. Every call shares that one field, so the file and path from
 * the latest initImagePath call are the ones in effect. Empty titles and content get default text,
 * and in the two editor-style dialogs an empty link stops the share with a toast.
 */
package com.jalvirex.framework.support.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.onekeyshare.themes.classic.ClassicTheme;
import cn.sharesdk.onekeyshare.themes.classic.EditPage;
import cn.sharesdk.onekeyshare.themes.classic.land.EditPageLand;
import cn.sharesdk.onekeyshare.themes.classic.port.EditPagePort;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.jalvirex.framework.util.AppUtil;
import com.jalvirex.framework.support.R;
import com.jalvirex.framework.support.share.interfaces.ShareCallback;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享工具类
 */

public class ShareAppUtil {

    /**
     * Starts with a slash, so it can be appended straight to the package folder name.
     */
    private static final String FILE_NAME = "/picShare.jpg";
    /**
     * Path of the image file most recently written by either initImagePath, or null after a failed
     * write. Each image-based share reads it right after writing.
     */
    public static String TEST_IMAGE;

    /**
     * 分享
     *
     * @param activity 上下文
     * @param shareCallback 分享回调函数
     */
    public static void showShareDialog(final Activity activity, final String title, final String content,
                                       final String downurl, final String iconBase64, final ShareCallback shareCallback) {
        // Image writing and the dialog both run on a new thread, so this method returns before the
        // image file exists.
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //生成分享图片文件
        Thread imageThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Must come before setImagePath below, which reads the TEST_IMAGE value this call
                // just wrote, or null when writing failed.
                initImagePath(activity, iconBase64);

                // title标题
                oks.setTitle(title);
                oks.setTitleUrl(downurl);
                oks.setText(content);
                oks.setImagePath(TEST_IMAGE);
                oks.setUrl(downurl);
                oks.setSiteUrl(downurl);
                oks.setCallback(shareCallback);

                oks.show(activity);
            }
        });

        imageThread.start();
    }

    /**
     * 分享
     *
     * @param activity 上下文
     * @param shareCallback 分享回调函数
     */
    public static void showShareDilog(final Activity activity, String title, String content,
                                      final String downLoadUrl, final String imageUrl, final ShareCallback shareCallback) {

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // Empty title or content get defaults; the content default is "来自" followed by the app
        // name from AppUtil.
        if (TextUtils.isEmpty(title)) {
            title = "分享";
        }
        if (TextUtils.isEmpty(content)) {
            content = "来自" + AppUtil.getAppName(activity);
        }
        // An empty link only shows a toast: no dialog opens and the callback is never called.
        if (TextUtils.isEmpty(downLoadUrl)) {
            Toast.makeText(activity, "下载链接为空，不能分享", Toast.LENGTH_SHORT).show();
        } else {
            // Final copies are needed because title and content were reassigned above and the
            // anonymous callback below captures them.
            final String finalContent = content;
            final String finalTitle = title;
            final String finalImageUrl = imageUrl;
            // Fills the params for each chosen platform. Sina Weibo gets the link appended to the
            // text, so content "Hi" and link "L" give "HiL". WeChat friends and moments get a web
            // page share, and QQ and QZone get a title link. No title, text or link is set on oks
            // itself, so any other platform gets none of them from here.
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                    if (SinaWeibo.NAME.equals(platform.getName())) {
                        paramsToShare.setText(finalContent + downLoadUrl);
                        //网络图片路径
                        paramsToShare.setImageUrl(finalImageUrl);

                    }
                    if (Wechat.NAME.equals(platform.getName())
                            || WechatMoments.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle(finalTitle);
                        paramsToShare.setText(finalContent);
                        //网络图片路径
                        paramsToShare.setImageUrl(finalImageUrl);
                        paramsToShare.setUrl(downLoadUrl);
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    }
                    if (QQ.NAME.equals(platform.getName())
                            || QZone.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle(finalTitle);
                        paramsToShare.setTitleUrl(downLoadUrl);
                        paramsToShare.setText(finalContent);
                        //网络图片路径
                        paramsToShare.setImageUrl(finalImageUrl);
                    }
                }
            });
            // With a null callback, no listener is set on oks here.
            if (shareCallback != null) {
                oks.setCallback(shareCallback);
            }
            oks.show(activity);
        }
    }

    public static void showShareDilogByEditer(Activity activity, String shareType, String title, String content, String link, String iconBase64, final ShareCallback
            shareCallback) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setSilent(false);
        // Sina Weibo is the default, so a null or unrecognised code such as "99" still targets it.
        // The codes match those in singleShare.
        String plat = SinaWeibo.NAME;
        if ("1".equals(shareType)) {//sina
            plat = SinaWeibo.NAME;
        } else if ("2".equals(shareType)) {//腾讯微博
            plat = TencentWeibo.NAME;
        } else if ("6".equals(shareType)) {
            plat = QZone.NAME;
        } else if ("22".equals(shareType)) {
            plat = Wechat.NAME;
        } else if ("23".equals(shareType)) {
            plat = WechatMoments.NAME;
        } else if ("24".equals(shareType)) {
            plat = QQ.NAME;
        }
        // Fixes the share to that single platform.
        oks.setPlatform(plat);

        if (TextUtils.isEmpty(title)) {
            title = "分享";
        }
        if (TextUtils.isEmpty(content)) {
            // Unlike showShareDilog, empty content defaults to the same text as the title.
            content = "分享";
        }
        // This check comes after the platform is set, and an empty link shows a toast with nothing
        // shared. Otherwise the image is written on the calling thread before the fields are set.
        if (TextUtils.isEmpty(link)) {
            Toast.makeText(activity, "下载链接为空，不能分享", Toast.LENGTH_SHORT).show();
        } else {
            //生成分享图片文件
            initImagePath(activity, iconBase64);
            // title标题
            oks.setTitle(title);
            oks.setTitleUrl(link);
            oks.setText(content);
            oks.setImagePath(TEST_IMAGE);
            oks.setUrl(link);
            oks.setSiteUrl(link);
            oks.setCallback(shareCallback);

            oks.show(activity);
        }

    }


    public static void showShareDilog(Activity activity, String title, String content,
                                      String downLoadUrl, String imageUrl) {

        // Passes no callback, so only the per-platform customization applies.
        showShareDilog(activity, title, content, downLoadUrl, imageUrl, null);
    }

    //单图片单平台分享
    public static void singleShare(Activity activity, String shareType, String title, String content, String link, String iconBase64, PlatformActionListener
            mPlatformListener) {
        //生成分享图片文件
        initImagePath(activity, iconBase64);

        // Stays null for any code other than the six below, such as "3". Nothing is then shared
        // and the listener is never called, although the image file has already been written.
        Platform plat = null;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(link);
        sp.setText(content);
        sp.setUrl(link);
        sp.setSiteUrl(link);
        // The web page type is set for every platform, not only WeChat.
        sp.setShareType(Platform.SHARE_WEBPAGE);


        //设置分享图片
        sp.setImagePath(TEST_IMAGE);

        if ("1".equals(shareType)) {//sina
            plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        } else if ("2".equals(shareType)) {//腾讯微博
            plat = ShareSDK.getPlatform(TencentWeibo.NAME);
        } else if ("6".equals(shareType)) {//QQ空间
            plat = ShareSDK.getPlatform(QZone.NAME);
        } else if ("22".equals(shareType)) {//微信好友
            plat = ShareSDK.getPlatform(Wechat.NAME);
        } else if ("23".equals(shareType)) {//微信朋友圈
            plat = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if ("24".equals(shareType)) {//QQ
            plat = ShareSDK.getPlatform(QQ.NAME);
        }

        if (plat != null) {
            //设置分享事件回调
            plat.setPlatformActionListener(mPlatformListener);
            // Shares directly through the platform without showing any dialog.
            plat.share(sp);
        }
    }

    /**
     * Uses the portrait edit page only when the orientation is portrait; any other value,
     * including undefined, gets the landscape page. It is shown with no listener.
     */
    private static void showEditPage(Context context, Platform platform, Platform.ShareParams sp) {
        EditPage page;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            page = new EditPagePort(new ClassicTheme());
        } else {
            page = new EditPageLand(new ClassicTheme());
        }
        page.setPlatform(platform);
        page.setShareParams(sp);
        page.show(context, null);
    }

    /**
     * 将base64图片转为bitmap 保存到TEST_IMAGE 路径
     */
    public static void initImagePath(Activity activity, String base64Data) {
        // Any failure clears TEST_IMAGE instead of leaving a stale path. This covers storage
        // errors, bad base64, or data that decodes to no image, which makes pic null.
        try {
            if ("mounted".equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().exists()) {
                // Example: external root "/storage/emulated/0" and package "a.b" give
                // "/storage/emulated/0/a.b/picShare.jpg". The "a.b" folder is created below when it
                // does not exist yet.
                TEST_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getPackageName() + FILE_NAME;
            } else {
                // Falls back to the app's internal files folder, so files dir "F" and package
                // "a.b" give "F/a.b/picShare.jpg".
                TEST_IMAGE = activity.getApplication().getFilesDir().getAbsolutePath() + "/" + activity.getPackageName() + FILE_NAME;
            }
            File file = new File(TEST_IMAGE);
            file.getParentFile().mkdirs();
            // Returns false without error when the file already exists; the stream below then
            // overwrites it.
            file.createNewFile();
            Bitmap pic = base64ToBitmap(base64Data);

            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 92, below the 100 used for resource icons.
            pic.compress(Bitmap.CompressFormat.JPEG, 92, fos);
            fos.flush();
            fos.close();
        } catch (Throwable t) {
            t.printStackTrace();
            TEST_IMAGE = null;
        }
    }

    /**
     * base64字符串转bitmap
     *
     * @param base64Data base64字符串
     * @return bitmap对象
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image. initImagePath catches both outcomes.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Same path rules as the base64 overload, but the image comes from a drawable resource id.
     */
    private static void initImagePath(Activity activity, int id) {
        try {
            if ("mounted".equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().exists()) {
                TEST_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getPackageName() + FILE_NAME;
            } else {
                TEST_IMAGE = activity.getApplication().getFilesDir().getAbsolutePath() + "/" + activity.getPackageName() + FILE_NAME;
            }
            File file = new File(TEST_IMAGE);
            file.createNewFile();
            Bitmap pic;
            // An unknown id makes decodeResource throw, and a resource it cannot decode gives
            // null; both fall back to the launcher icon.
            try {
                //defaulticon换成自己对自己icon
                pic = BitmapFactory.decodeResource(activity.getResources(), id);
            } catch (Exception e) {
                pic = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
            }
            if (pic == null) {
                pic = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
            }
            FileOutputStream fos = new FileOutputStream(file);
            pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Throwable t) {
            t.printStackTrace();
            TEST_IMAGE = null;
        }
    }

    /**
     * Shares a screenshot of the current window saved by ShareFileUtils, with no title, text or
     * link set. A failed save gives an empty image path.
     */
    public static void showShare(Activity activity, ShareCallback shareCallback) {
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(ShareFileUtils.getShareImagePath(activity));
        oks.setCallback(shareCallback);
        oks.show(activity);
    }


}
