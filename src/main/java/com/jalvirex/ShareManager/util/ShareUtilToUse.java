/*
 * Shares a screenshot of the current activity, or a given image path, through the OnekeyShare
 * dialog. showShare saves the decor view's drawing cache as a PNG in a fixed folder when external
 * storage is mounted. It then hands that path to showShareDilog, which fills in defaults for an
 * empty title, text or link. Without mounted storage, or if saving fails, the path stays empty and
 * the dialog opens without a saved image. The overloads without a callback pass null.
 */
package com.jalvirex.ShareManager.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalvirex.ShareManager.interfaces.ShareCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtilToUse {

    public static void showShare(Activity mActivity, String title,
            String content, String downurl,ShareCallback shareCallback) {
        String sharepath = "";
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File sdDir = Environment.getExternalStorageDirectory();
            // mkdir makes only this one folder directly under the storage root.
            File thivepath = new File(sdDir.getPath() + "/examplecorp");
            if (!thivepath.exists()) {
                thivepath.mkdir();
            }
            // The file name is fixed, so each screenshot overwrites the previous one.
            String path = thivepath.getPath()
                    + "/examplecorp_quotatinonshare.png";
            View view = mActivity.getWindow().getDecorView();
            // The drawing cache is enabled before building so that getDrawingCache returns the
            // built bitmap.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();

            File f = new File(path);
            try {
                sharepath = createfile(bitmap, f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        showShareDilog(mActivity, sharepath, title, content, downurl,shareCallback);
    }

    public static void showShare(Activity mActivity, String title,
            String content, String downurl) {
        showShare(mActivity, title, content,downurl,null);
    }

    public static void showShareDilog(Activity activity, String path,
            String title, String content, String downurl) {
        showShareDilog(activity, path, title, content, downurl,null);
    }

    public static void showShareDilog(Activity activity, String path,
            String title, String content, String downurl,ShareCallback shareCallback) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        if (TextUtils.isEmpty(title)) {
            title = "分享";
        }
        if (TextUtils.isEmpty(content)) {
            content = "分享";
        }
        // Unlike ShareAppUtil, an empty link does not stop the share; it is replaced with a fixed
        // site address.
        if (TextUtils.isEmpty(downurl)) {
            downurl = "www.examplecorp.example";
        }

        oks.setTitle(title);
        oks.setTitleUrl(downurl);
        oks.setText(content);
        oks.setImagePath(path);
        oks.setUrl(downurl);
        oks.setSiteUrl(downurl);
        oks.setCallback(shareCallback);
        oks.show(activity);
    }

    /**
     * 通过bitmap创建文件
     * @param b 需要保存的bitmap
     * @param file 需要创建的文件
     * @return 文件路径
     */
    public static String createfile(Bitmap b, File file) throws IOException {
        // FileOutputStream truncates an existing file, so a previous image at this path is fully
        // replaced.
        if (!file.exists()) {
            file.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(file);
        if (null != fos) {
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        }
        return file.getPath();
    }
}
