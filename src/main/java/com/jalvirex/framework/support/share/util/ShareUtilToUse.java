/*
 * Shares a screenshot of the current window through the OnekeyShare dialog. When external storage
 * is mounted, showShare saves the decor view's drawing cache as a PNG in a fixed folder there. It
 * then passes that path with the title, content and link to showShareDilog, which fills defaults
 * and shows the dialog. The overloads without a callback pass null.
 */
package com.jalvirex.framework.support.share.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalvirex.framework.support.share.interfaces.ShareCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtilToUse {

    public static void showShare(Activity mActivity, String title, String content, String downurl, ShareCallback shareCallback) {

        //生产截屏路径

        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在

        // Stays empty when storage is not mounted or the write fails; the dialog then opens with
        // an empty image path.
        String sharepath = "";
        if (sdCardExist) {

            File sdDir = null;

            sdDir = Environment.getExternalStorageDirectory();//获取跟目录

            // A "jalvirex" folder under the storage root; mkdir creates only that one level.
            File thivepath = new File(sdDir.getPath() + "/jalvirex");

            if (!thivepath.exists()) {
                thivepath.mkdir();
            }

            // The file name is fixed, so each share overwrites the previous screenshot.
            String path = thivepath.getPath() + "/jalvirex_quotatinonshare.png";

            View view = mActivity.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // The cache bitmap itself is used, not a copy, and the drawing cache stays enabled
            // after this call.
            Bitmap bitmap = view.getDrawingCache();

            File f = new File(path);
            try {
                sharepath = createfile(bitmap, f);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        showShareDilog(mActivity, sharepath, title, content, downurl, shareCallback);

    }

    public static void showShare(Activity mActivity, String title, String content, String downurl) {
        showShare(mActivity, title, content, downurl, null);
    }

    public static void showShareDilog(Activity activity, String path, String title, String content, String downurl) {
        showShareDilog(activity, path, title, content, downurl, null);
    }

    public static void showShareDilog(Activity activity, String path, String title, String content, String downurl, ShareCallback shareCallback) {

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        if (TextUtils.isEmpty(title)) {
            title = "分享";
        }
        if (TextUtils.isEmpty(content)) {
            content = "分享";
        }
        if (TextUtils.isEmpty(downurl)) {
            // An empty link becomes a fixed default, used as the title URL, URL and site URL.
            downurl = "www.share.example";
        }

        // title标题
        oks.setTitle(title);

        oks.setTitleUrl(downurl);
        oks.setText(content);
        oks.setImagePath(path);

        oks.setUrl(downurl);
        oks.setSiteUrl(downurl);
        oks.setCallback(shareCallback);


        // 启动分享GUI
        oks.show(activity);
    }

    /**
     * Writes a PNG to exactly the given file, creating it when missing, and returns its path. I/O
     * errors go to the caller.
     */
    public static String createfile(Bitmap b, File file) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }
        FileOutputStream fos = null;
        fos = new FileOutputStream(file);
        if (null != fos) {
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        }
        return file.getPath();

    }

}
