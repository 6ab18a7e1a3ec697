/*
 * Saves a base64-encoded image from a message as a PNG file. handlerMessage checks the payload and
 * posts saveBitmap to the shared handler from JalvirexInitializer, so the reply is built before
 * the image is decoded or written. saveBitmap resolves the target directory and uses isInsideDir
 * to reject names that would resolve outside it. It reports the outcome only through a toast.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.BitmapUtil;
import com.android.jalvirex.framework.util.FileUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

public class Message50131 implements IMessageHandler {

    @Override
    public String handlerMessage(final Context context, AppMessage appMessage) {

        JSONObject jsonContent = appMessage.getContent();
        final String base64 = jsonContent.optString("base64Image");
        final String fileName = jsonContent.optString("fileName");
        String returnMessage;
        // optString gives an empty string when base64Image is absent, so a missing key and an
        // empty value both produce the -5013101 reply and nothing is posted.
        if(base64.isEmpty()){
            returnMessage = MessageManager.getInstance(context).buildMessageReturn(-5013101, "保存图片不能为空", null);
        }else{
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // With no fileName, the current epoch milliseconds become the base name, so
                    // saveBitmap always gets a non-empty name before .png is appended.
                    saveBitmap(context,base64,fileName.isEmpty()?System.currentTimeMillis()+"":fileName);
                }
            });
            // Code 1 only means the save was queued; a later decode or write failure is never
            // reported back to the caller.
            returnMessage = MessageManager.getInstance(context).buildMessageReturn(1, null, null);

        }
        return returnMessage;
    }

    private void saveBitmap(Context context,String base64, String fileName) {
        Bitmap bitmap = BitmapUtil.base64ToBitmap(base64);
        String filePath = "";

        try {
            filePath = FileUtil.getTkExternalFilesDir();
        }catch(Exception e){
            // If the directory cannot be resolved, the method returns without showing any toast.
            return;
        }

        if (!isInsideDir(filePath, fileName + ".png")) {
            Toast.makeText(context,"图片保存失败！",Toast.LENGTH_SHORT).show();
            return;
        }

        fileName = BitmapUtil.saveBitmap(bitmap, filePath, fileName+".png");
        if(!TextUtils.isEmpty(fileName)){
            Toast.makeText(context,"图片保存成功",Toast.LENGTH_SHORT).show();

        }else{
            Toast.makeText(context,"图片保存失败！",Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isInsideDir(String dir, String name) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            // The trailing separator stops a sibling such as /data/imgs2/a.png from passing for
            // base /data/imgs, and a name like ../x.png resolves to /data/x.png, so it also fails
            // the prefix test.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
