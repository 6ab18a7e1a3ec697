/*
 * Saves a base64 image from the web page as a PNG on external storage and adds it to the gallery.
 * handlerMessage checks the image data and the file name, asks for the storage-write permission,
 * and returns code 1 at once. saveBitmap then runs on the framework handler: it decodes the image,
 * refuses names that leave the target directory, writes the file, inserts it into MediaStore and
 * broadcasts a media scan. Outcomes after the return reach the user as tips only.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.account.v4.android.common.AbsPermissionCallback;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.BitmapUtils;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

/**
 *
 * @desc
 * 保存图片到相册
 */

public class Message60017 implements IMessageHandler {
    @Override
    public String handlerMessage(final Context context, AppMessage appMessage){
        String message = null;
        JSONObject jsonObject = appMessage.getContent();

        String base64Tmp = jsonObject.optString("base64");
        // 去掉 data URL 前缀，没有逗号时视为无图片数据
        String[] base64Parts = base64Tmp.split(",");
        // Only the segment after the first comma is kept: "data:image/png;base64,iVBO" gives
        // "iVBO", while a string with no comma gives "", which is rejected just below.
        final String base64 = base64Parts.length > 1 ? base64Parts[1] : "";
        final String fileName = jsonObject.optString("fileName");
        if(base64.isEmpty()){
            Common.tips(context, "图片数据不能为空！");
            message = MessageManager.getInstance(context).buildMessageReturn(-6001401, "图片数据不能为空", null);
        }else if(fileName.isEmpty()){
            Common.tips(context, "图片名称不能为空！");
            message = MessageManager.getInstance(context).buildMessageReturn(-6001402, "图片名称不能为空", null);
        }else{
            TKPermission.with((Activity) context)
                    .permissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    })
                    .request(new AbsPermissionCallback(context, ResourceUtil.getString(context, "TK_PERMISSION_DENIED_60017")) {
                        @Override
                        public void onGrant() {
                            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    saveBitmap(context, base64, fileName);
                                }
                            });
                        }
                    });

            message = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }
        return message;
    }

    /**
     * 保存图片
     */
    private void saveBitmap(Context context, String base64, String fileName) {
        // The decoded bitmap is passed on without a check; the value returned by the write step
        // decides whether the save counts as a success.
        Bitmap bitmap = BitmapUtils.base64ToBitmap(base64);
        String path;
        try {
            // If the storage path cannot be read, a toast is shown and nothing is written.
            path = DirectoryLoader.getExtSDCardPath();
        } catch (IOException e) {
            Toast.makeText(context, "保存图片失败，请检查是否开启SD卡读写权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // ".png" is appended before the check, so the name tested is exactly the one written; a
        // name such as "../x" resolves outside the directory and is refused.
        if (!isInsideDirectory(path, fileName + ".png")) {
            Common.tips(context, "图片保存失败！");
            return;
        }
        String bitmapPath = BitmapUtils.saveBitmap(bitmap, path, fileName + ".png");
        if(!TextUtils.isEmpty(bitmapPath)){
            //插入到相册
            File file = new File(bitmapPath);
            try {
                // A missing file at this point is only logged; the scan broadcast and the success
                // tip still follow.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //通知更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            Common.tips(context, "图片保存成功");
        }else{
            Common.tips(context, "图片保存失败！");
        }
    }

    /**
     * 判断文件名解析后是否仍位于目录内
     */
    private static boolean isInsideDirectory(String dir, String name) {
        // Both paths are made canonical so that ".." and links are resolved, then the file's
        // parent is walked upward until it equals the base. With base /sdcard, "a/b.png" yields
        // /sdcard/a and then /sdcard, giving true; "../b.png" yields /, whose parent is null,
        // giving false. A null dir becomes "", which resolves to the working directory, and any
        // IOException counts as outside.
        try {
            File base = new File(dir == null ? "" : dir).getCanonicalFile();
            File current = new File(base, name).getCanonicalFile().getParentFile();
            while (current != null) {
                if (current.equals(base)) {
                    return true;
                }
                current = current.getParentFile();
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }
}
