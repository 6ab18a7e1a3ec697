/*
 * Saves a QR code image to the device gallery when a message arrives. handlerMessage reads the
 * image location, pay way and image type from the message content. A local file is decoded right
 * away; anything else goes to loadBitmap, which fetches it over the network through the framework
 * request queue. Both paths hand the bitmap to saveImageToGallery, which writes a JPEG and then
 * asks the media scanner to index it. The reply is built and returned at once, so for network
 * images it is sent before the download finishes.
 */
package com.jalvirex.investdtzq.message.handler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.android.thinkive.codescan.zxing.camera.BitmapLuminanceSource;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.network.http.MyImageRequest;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import org.json.JSONObject;

/**
 * <p>功能描述</p>：保存二维码图片到相册
 *
 */
public class Message74501 implements IMessageHandler {


    private Context mContext;
    private static final String SAVE_SUCCESS_PAY_HINT = "二维码保存成功，请前往微信或者支付宝扫描支付";
    private static final String SAVE_SUCCESS_FOLLOW_HINT = "二维码保存成功，请前往微信进行关注";

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        // The handler keeps the last caller's context, but the static helpers never read this
        // field; they use the context from JalvirexInitializer instead.
        mContext = context;

        JSONObject content = appMessage.getContent();
        if (content != null) {
            String url = content.optString("code_img_url");
            String payWay = content.optString("pay_way");
            String image_type = content.optString("image_type");
            // Only an image_type of "0" is treated as a local path. Any other value, including a
            // missing one (optString gives ""), goes down the network branch.
            if("0".equalsIgnoreCase(image_type)){
                if(url.startsWith("file://")){
                    url = url.replace("file://","");
                }
                // decodeFile returns null when the path is missing or is not a decodable image,
                // and that null drives the failure toast.
                Bitmap bitmap = BitmapFactory.decodeFile(url);
                if(bitmap != null){
                    saveImageToGallery(payWay,bitmap);
                    Toast.makeText(context, SAVE_SUCCESS_FOLLOW_HINT, Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context, "二维码保存失败，请重新保存", Toast.LENGTH_SHORT).show();
                }
            }else {
                loadBitmap(url,payWay);
            }
        }
        // The reply always carries status 1, whether or not the save worked, and even when the
        // content is null.
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }

    /**
     * An empty url does nothing and shows no toast. The callbacks show their toasts on the context
     * from JalvirexInitializer, not on the caller's context.
     */
    private static void loadBitmap(String url, String payWay) {
        if (!TextUtils.isEmpty(url)){
            Context context = JalvirexInitializer.getInstance().getContext();
            // The screen size is passed to the request as the largest width and height, so the
            // decoded bitmap is limited to what the screen can show.
            int screenHeight = (int) ScreenUtil.getScreenHeight(context);
            int screenWidth = (int) ScreenUtil.getScreenWidth(context);
            Response.Listener<Bitmap> responseListener = new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    if (bitmap != null) {
                                saveImageToGallery(payWay, bitmap);
                                Toast.makeText(context, SAVE_SUCCESS_FOLLOW_HINT, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "二维码保存失败，请重新保存", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // RGB_565 uses two bytes per pixel with no alpha channel, which is enough for a
            // black-and-white code.
            final MyImageRequest imageRequest = new MyImageRequest(url, responseListener,
                    screenWidth, screenHeight,
                    Bitmap.Config.RGB_565,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(context, "二维码保存失败，请重新保存", Toast.LENGTH_SHORT).show();
                        }
                    });

            // The request runs on the shared queue. Whichever listener fires (response or error)
            // shows exactly one toast.
            JalvirexInitializer.getInstance().addToRequestQueue(imageRequest);
        }

    }

    /**
     * 将base64数据转换为二维码图片
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        // The text is decoded as standard Base64 (Base64.DEFAULT). decodeByteArray returns null
        // when the bytes are not an image format Android knows.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 保存图片到相册
     */
    private static void saveImageToGallery(String payWay,Bitmap bmp) {
        // mkdir creates only this last folder, so it relies on the external storage root already
        // existing.
        File appDir = new File(Environment.getExternalStorageDirectory(), "example");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        StringBuilder stringBuilder = new StringBuilder();
        // payWay "0" selects the first prefix and "2" the second; any other value, including "",
        // gets the generic prefix.
        if ("0".equalsIgnoreCase(payWay)) {//微信
            stringBuilder.append("示例公司微信支付二维码");
        } else if ("2".equalsIgnoreCase(payWay)) {//支付宝
            stringBuilder.append("示例公司支付宝支付二维码");
        } else {
            stringBuilder.append("示例公司二维码");
        }
        // Adding the current time in milliseconds makes each save produce a new file name, so
        // earlier saves are not overwritten.
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(".jpg");
        String fileName = stringBuilder.toString();
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100 keeps compression artefacts low, which helps the code stay
            // scannable.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            // A write failure is only printed. The method carries on and still sends the scan
            // broadcast for that path.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 最后通知图库更新
        JalvirexInitializer.getInstance().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(file.getPath()))));
    }

    /**
     * 判断图片中能否识别出二维码
     */
    private static boolean isQRCodeFormPhoto(Bitmap bitmap){
        boolean isQRCode = false;
        Hashtable hints=new Hashtable();
        // The hint map holds one key, the character set, and is passed with the decode call.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitmapLuminanceSource source=new BitmapLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        try {
            // QRCodeReader throws when it finds no code. That exception is caught here, so result
            // stays null and the method returns false.
            result = reader.decode(binaryBitmap, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A code counts as found only when it decodes to non-empty text.
        if(result != null && !TextUtils.isEmpty(result.getText())){
            isQRCode = true;
        }


        return isQRCode;
    }
}
