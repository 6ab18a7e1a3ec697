/*
 * Opens the ShareSDK one-key share dialog with a title, text, link and image, and fills in
 * defaults for empty values. Before the dialog shows, the chosen drawable is written as a JPEG
 * into the app's files directory. The dialog's image path comes from ShareFileUtils for the same
 * resource id.
 */
package com.jalvirex.investdtzq.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalvirex.framework.support.share.interfaces.ShareCallback;
import com.jalvirex.framework.support.share.util.ShareFileUtils;
import com.jalvirex.investdtzq.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享相关
 */
public class ShareAppUtils {

    // 图标
    private static final int DEFAULT_SHARE_IMAGE = R.drawable.share_pic;
    // 文件名
    private final static String FILE_NAME = "/picShare.jpg";
    // 文件路径
    private static String TEST_IMAGE;

    /**
     * Private constructor, since only the static methods are used.
     */
    private ShareAppUtils() {
    }

    /**
     * 显示分享界面
     */
    public static void showShareDialog(Activity activity, String title, String content, String url, int showShareImg) {
        // Opens the same dialog with no share callback.
        showShareDialog(activity, title, content, url, showShareImg, null);
    }

    /**
     * 显示分享界面
     */
    public static void showShareDialog(Activity activity, String title, String content, String url, int showShareImg, ShareCallback shareSuccessCall) {

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // An empty or null title or content becomes 分享, and an image id of 0 selects the default
        // share drawable.
        if (TextUtils.isEmpty(title)) {
            title = "分享";
        }
        if (TextUtils.isEmpty(content)) {
            content = "分享";
        }
        if (showShareImg == 0) {
            showShareImg = DEFAULT_SHARE_IMAGE;
        }

        // 初始化分享图片的文件路径
        initImagePath(activity, showShareImg);

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，QQ和QQ空间等使用
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(content);
        // imagePath是图片的本地路径
        oks.setImagePath(ShareFileUtils.getImageIDPath(activity, showShareImg));//这个是磁盘地址
        oks.setUrl(url);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        // 启动分享GUI
        oks.show(activity);
    }

    // 初始化分享图片的存储路径
    private static void initImagePath(Activity activity, int showShareImg) {
        // Errors at any step are only printed and TEST_IMAGE is reset to null, so the dialog still
        // opens.
        try {
            TEST_IMAGE = activity.getApplication().getFilesDir().getAbsolutePath() + FILE_NAME;
            File file = new File(TEST_IMAGE);
            if (!file.exists()) {
                file.createNewFile();
            }
            Bitmap pic;
            try {
                // Falls back to the default drawable when decoding throws or returns null.
                pic = BitmapFactory.decodeResource(activity.getResources(), showShareImg);
            } catch (Exception e) {
                pic = BitmapFactory.decodeResource(activity.getResources(), DEFAULT_SHARE_IMAGE);
            }
            if (pic == null) {
                pic = BitmapFactory.decodeResource(activity.getResources(), DEFAULT_SHARE_IMAGE);
            }
            // Overwrites the file on each share at JPEG quality 100.
            FileOutputStream fos = new FileOutputStream(file);
            pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            TEST_IMAGE = null;
        }
    }

}
