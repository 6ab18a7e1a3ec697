/*
 * Turns a screenshot of an activity's window, or a drawable resource, into a PNG file on disk and
 * returns its path for sharing. getShareImagePath and getImageIDPath each ask getDiskCacheDir for
 * a cache subfolder ("share" or "icon") and create that folder if it is absent. They then pass the
 * bitmap to createFile, which writes share.png there. Both return an empty string when writing
 * fails, so callers must handle an empty path.
 */
package com.jalvirex.ShareManager.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.jalvirex.onekeysharesdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 通过bitmap在指定目录下创建share.png文件
     * @param b 需要保存的bitmap
     * @param file 保存文件的目录
     * @return 文件路径
     */
    public static String createFile(Bitmap b, File file) throws IOException {
        // The name is fixed, so each call overwrites the share.png left in the same folder by the
        // previous call.
        File shareFile = new File(file, "share.png");
        if (!shareFile.exists()) {
            shareFile.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(shareFile);
        // PNG is lossless, so the quality value 100 has no effect on the output.
        b.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();
        return shareFile.getPath();
    }

    /**
     * 根据view生成截屏的bitmap，获得分享的图片路径
     * @return 图片路径，失败时为空字符串
     */
    public static String getShareImagePath(Activity mActivity) {
        String sharepath = "";
        String path = getDiskCacheDir(mActivity, "share");
        if (!TextUtils.isEmpty(path)) {
            View view = mActivity.getWindow().getDecorView();
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            // Copies the cache bitmap before destroyDrawingCache releases the original, so the
            // saved image outlives the cache; RGB_565 keeps no alpha channel.
            Bitmap cap_bitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
            view.destroyDrawingCache();

            File f = new File(path);
            if (!f.exists()) {
                // mkdir creates only the last folder, so the cache root must already exist for the
                // file to be written.
                f.mkdir();
            }
            try {
                sharepath = createFile(cap_bitmap, f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sharepath;
    }

    /**
     * 把drawable的id转换为图片的路径
     * @param id drawable的id
     * @return 图片路径，失败时为空字符串
     */
    public static String getImageIDPath(Activity mActivity, int id) {
        String sharepath = "";
        String path = getDiskCacheDir(mActivity, "icon");
        if (!TextUtils.isEmpty(path)) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeResource(mActivity.getResources(),
                        id);
            } catch (Exception ex) {
                // A throwing decode falls back to the launcher icon.
                bitmap = BitmapFactory.decodeResource(mActivity.getResources(),
                        R.drawable.ic_launcher);
            }

            // decodeResource can also return null without throwing, for example for a non-bitmap
            // resource, so the same fallback is applied here.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(mActivity.getResources(),
                        R.drawable.ic_launcher);
            }
            File f = new File(path);
            if (!f.exists()) {
                f.mkdir();
            }
            try {
                sharepath = createFile(bitmap, f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sharepath;
    }

    /**
     * 判断当前sd卡是否存在 返回cache下的文件路径
     * @param uniqueName 子目录名
     * @return 文件路径
     */
    public static String getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = "";
        // Uses the external cache when media is mounted or storage is built in.
        // getExternalCacheDir may return null, which leaves cachePath empty, so the result is just
        // the separator plus the name, e.g. "/share".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = context.getExternalCacheDir();
            if (file != null) {
                cachePath = file.getPath();
            }
        } else {
            // Removable storage that is not mounted falls back to the app's internal cache.
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath + File.separator + uniqueName;
    }
}
