/*
 * Lets the user take a portrait with the front camera, or pick one from the gallery when the
 * action is "phone", and hands the image to the H5 page. Both paths scale the image, keep it as a
 * base64 data URI in base64Str and save a compressed JPEG whose path goes in photoFilePath.
 * mHandler switches the buttons between capture and retake states. uploadImg then either sends the
 * base64 straight to H5 or uploads the file first. Both routes end in postSendH5Message, which
 * closes the screen after a delay. initData must run before any capture, since it sets PATH and
 * filename.
 */
package com.jalvirex.account.v4.mobile.account.activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.network.ResponseListener;
import com.google.gson.Gson;
import com.jalvirex.account.v4.android.common.Constant;
import com.jalvirex.account.v4.mobile.account.requests.UploadFileRequest;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.data.FileUploadResponse;
import com.jalvirex.fxc.open.base.tools.BitmapUtils;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.open.base.tools.OpenJpegCallback;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.fxc.open.base.widget.OpenPhotoView;
import com.jalvirex.mobile.account.R;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传大头照 网页跳转，原生相机拍照；
 */
public class HeadShotActivity extends OpenAcBaseActivity implements OpenJpegCallback {

    /**
     * 二维码 扫描线
     */
    private ImageView mQrLineView;
    // 拍照预览界面
    private OpenPhotoView photoView;
    // 拍照
    private Button takePhoto;
    // 重拍
    private TextView reload;
    // 提交拍照
    private TextView submitPhoto;
    // 提示文字
    private TextView notice;
    // 提示语总布局
    private RelativeLayout bottomLay;

    // 文件保存路径+文件名称
    private String PATH;
    /**
     * Built in initData as userId_imgType.jpg, e.g. user "1001" with type "3" gives "1001_3.jpg".
     * Every capture in this activity uses the same name, and it is also sent as fileName in the
     * upload.
     */
    private String filename;
    /**
     * Path returned by qualityCompressAndSaveBitmap. In app-upload mode an empty value stops the
     * upload and restarts the preview.
     */
    private String photoFilePath;
    // 判断是否有拍照
    private boolean hasPhoto;

    /**
     * Static, so the value is shared by all instances of this activity. It holds the
     * "data:image/jpg;base64," prefix plus the encoded bitmap, and is sent to H5 in both upload
     * modes.
     */
    private static String base64Str;

    /**
     * Created on the main thread, so both the button changes and the posted image work run there.
     * what 0 means a photo is ready; what 1 means loading or capture failed.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // Marks the reload button with the "reload" tag, so the next tap retakes instead
                // of closing. It also swaps the capture button for the submit button.
                case 0:
                    hasPhoto = true;
                    reload.setTag("reload");
                    reload.setText("重拍");
                    submitPhoto.setVisibility(View.VISIBLE);
                    takePhoto.setVisibility(View.GONE);
                    break;

                // Shows the error and returns to live preview with the initial cancel and capture
                // buttons.
                case 1:
                    Common.tips(HeadShotActivity.this, "获取大头照失败,请重试!");
                    onReload();
                    hasPhoto = false;
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With action "phone" the gallery opens at once. Its result comes back in onActivityResult
        // under request code 2, which uploads without waiting for the submit button.
        if (transformer != null && !TextUtils.isEmpty(transformer.getAction()) && transformer.getAction().equals("phone")) {
            albumSelect();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fxc_kh_activity_face_verify;
    }

    @Override
    protected void findViews() {
        mQrLineView = (ImageView) findViewById(R.id.fxc_kh_picture_scan_line);
        photoView = (OpenPhotoView) findViewById(R.id.fxc_kh_face_verify_sv);
        takePhoto = (Button) findViewById(R.id.fxc_kh_face_verify_take_photo);
        reload = (TextView) findViewById(R.id.fxc_kh_face_verify_reload);
        submitPhoto = (TextView) findViewById(R.id.fxc_kh_face_verify_submit_photo);
        notice = (TextView) findViewById(R.id.fxc_kh_face_verify_notice);
        bottomLay = (RelativeLayout) findViewById(R.id.fxc_kh_face_verify_take_lay);
    }

    @Override
    protected void initData() {
        super.initData();

        // Every later step reads transformer, so the screen closes at once when it is missing.
        if (transformer == null) {
            Common.tips(this, "数据异常");
            this.finish();
            return;
        }

        try {
            // Save folder is the external SD card path followed by the configured VIDEO_SAVE_PATH.
            PATH = DirectoryLoader.getExtSDCardPath()
                    + ConfigManager.getInstance().getSystemConfigValue("VIDEO_SAVE_PATH");
        } catch (IOException e) {
            Toast.makeText(this, "启动拍照失败，请检查是否开启SD卡读写权限", Toast.LENGTH_SHORT).show();
            this.finish();
        }

        filename = transformer.getUserId() + "_" + transformer.getImgType() + ".jpg";
    }

    @Override
    protected void initViews() {
        // Registering this activity as the JPEG callback routes takePicture results to
        // onMyJpegCallback.
        photoView.setCamera_Orientation(OpenPhotoView.FRONT_CAMERA);
        photoView.setMyJpegCallback(this);
        // The initial "cancel" tag makes the reload button close the screen until a photo exists.
        reload.setTag("cancel");

    }

    @Override
    protected void setListeners() {
        // 拍照
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTakePhoto();
            }
        });

        // 取消,重拍
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag, not the button text, picks the action: "cancel" closes the screen, and
                // any other tag ("reload") restarts the preview.
                if (reload.getTag().equals("cancel")) {
                    HeadShotActivity.this.finish();
                } else {
                    onReload();
                }

            }
        });

        // 提交拍照
        submitPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides every action button while the upload runs, so the photo cannot be
                // submitted twice or retaken mid-upload.
                takePhoto.setVisibility(View.GONE);
                reload.setVisibility(View.GONE);
                notice.setText(" ");
                notice.setVisibility(View.VISIBLE);
                submitPhoto.setVisibility(View.GONE);
                uploadImg();
            }
        });
    }

    /**
     * Tries ACTION_PICK on external images first. If no app handles it, it falls back to
     * ACTION_GET_CONTENT, still under request code 2.
     */
    private void albumSelect() { //打开相册
        Intent intent = new Intent();
        try {
            //调用系统相册
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException tre) {
            //调用图库
            Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
            getAlbum.setType("image/*");
            startActivityForResult(getAlbum, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only request code 2 is handled. Any result other than RESULT_OK, cancelled or not, shows
        // a tip and closes the screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (data == null || data.getData() == null) {
                        mHandler.sendEmptyMessage(1);
                    } else {
                        Uri imgUri = data.getData();
                        // Uses the same 800 and 480 arguments as the camera path, so both sources
                        // give images of similar size.
                        final Bitmap bitmap = BitmapUtils.loadBitmapWithUri(HeadShotActivity.this, imgUri, 800, 480);
                        if (bitmap == null) {
                            mHandler.sendEmptyMessage(1);
                        } else {
                            // Resets the view, then the posted runnable calls uploadImg directly,
                            // so gallery images skip the submit step.
                            onReload();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // IMG_SIZE is read from config on every use. Integer.parseInt
                                    // throws NumberFormatException if the value is not numeric
                                    // text.
                                    int IMG_SIZE = Integer.parseInt(ConfigManager.getInstance().getSystemConfigValue("IMG_SIZE"));
                                    base64Str = "data:image/jpg;base64," + BitmapUtils.bitmapToBase64(bitmap);
                                    photoFilePath = PictureUtils
                                            .qualityCompressAndSaveBitmap(bitmap, IMG_SIZE, PATH, filename);
                                    uploadImg();
                                }
                            });
                        }
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            Common.tips(HeadShotActivity.this, "请选择照片或者拍照");
            HeadShotActivity.this.finish();
        } else {
            Common.tips(HeadShotActivity.this, "请选择照片或者拍照");
            HeadShotActivity.this.finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拍照
     */
    private void onTakePhoto() {
        // Disabled so a second tap cannot call takePicture again. onRefreshViewState turns it back
        // on.
        takePhoto.setEnabled(false);
        photoView.takePicture();
    }

    /**
     * 刷新摄像头预览控件状态
     */
    private void onRefreshViewState() {
        // Restores the capture state: capture and cancel visible, submit and notice hidden. Both
        // onReload and onRestart call it.
        bottomLay.setVisibility(View.VISIBLE);
        mQrLineView.setVisibility(View.GONE);
        takePhoto.setVisibility(View.VISIBLE);
        reload.setVisibility(View.VISIBLE);
        reload.setText("取消");
        reload.setTag("cancel");
        notice.setVisibility(View.GONE);
        submitPhoto.setVisibility(View.GONE);
        takePhoto.setEnabled(true);
    }

    /**
     * 重新拍摄
     */
    private void onReload() {
        photoView.startPreView();
        onRefreshViewState();
        hasPhoto = false;
    }

    /**
     * Sends only the base64 image. If JSON building fails, the error is printed and nothing is
     * sent, so the screen stays open.
     */
    private void returnToH5() {
        JSONObject messageObj = new JSONObject();
        try {
            messageObj.put("base64", base64Str);
            postSendH5Message(messageObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传
     */
    private void uploadImg() {
        // 来自浏览器
        if (transformer.getIsAppUpload() == 0) {
            returnToH5();
        } else {
            if (TextUtils.isEmpty(photoFilePath)) {
                Common.tips(HeadShotActivity.this, "图片路径异常!");
                onReload();
            } else {
                // Starts from the transformer's own parameter map and adds the upload URL, key,
                // local path and file name.
                HashMap<String, String> mParameters = transformer.createParameterMap();
                mParameters.put("image_type", "otherimg");
                mParameters.put("filePath", photoFilePath);
                mParameters.put("fileUploadUrl", transformer.getUrl());
                mParameters.put("filePath", photoFilePath);
                mParameters.put("fileUploadKey", transformer.getFileUploadKey());
                mParameters.put("fileName", filename);

                // Progress stays up until onResponse or onErrorResponse dismisses it.
                setLockTips("影像上传中，请稍后...");
                showProgress();

                startTask(new UploadFileRequest(mParameters, new ResponseListener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        dismissProgress();
                        Gson gson = new Gson();
                        FileUploadResponse response = gson.fromJson(jsonObject.toString(), FileUploadResponse.class);
                        String errorCode = response.getError_no();
                        String errorInfo = response.getError_info();
                        // error_no "0" means success. The first result's secret and filepath are
                        // sent to H5 together with the base64 image.
                        if (errorCode.equals("0")) {
                            FileUploadResponse targetResponse = response.getResults().get(0);
                            String secret = targetResponse.getSecret();
                            String filepath = targetResponse.getFilepath();
                            JSONObject messageObj = new JSONObject();
                            try {
                                messageObj.put("secret", secret);
                                messageObj.put("filepath", filepath);
                                messageObj.put("base64", base64Str);
                                postSendH5Message(messageObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On a server error the message is shown and the camera returns to
                            // preview for a retake.
                            dismissProgress();
                            mQrLineView.clearAnimation();
                            Common.tips(HeadShotActivity.this, errorInfo);
                            onReload();
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception exception) {
                        exception.printStackTrace();
                        dismissProgress();
                        Common.tips(HeadShotActivity.this, "网络异常了，请重试！");
                        // Network failures also lead back to live preview rather than closing the
                        // screen.
                        onReload();
                    }
                }));
            }
        }
    }

    private void postSendH5Message(JSONObject messageObj) {
        setLockTips("影响资料上传完成,数据提交中...");
        showProgress();
        // Sends the payload to the transformer's module as function 60050.
        AppMessage appMessage = new AppMessage(transformer.getModuleName(), Constant.FUNCTION_60050, messageObj);
        MessageManager.getInstance(this).sendMessage(appMessage);
        // After 1888 ms on the framework's handler, the progress is hidden and the screen closes,
        // whatever the message outcome.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                dismissProgress();
                HeadShotActivity.this.finish();
            }
        }, 1888);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen through finish, so the camera is released, and the key event
        // still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Releases the camera before the activity ends and clears the photo flag.
        photoView.close();
        hasPhoto = false;
        super.finish();
    }

    @Override
    protected void onRestart() {
        // onStop closed the camera, so returning to the screen reopens the front camera and resets
        // the buttons.
        photoView.open(OpenPhotoView.FRONT_CAMERA);
        onRefreshViewState();
        super.onRestart();
    }

    @Override
    protected void onStop() {
        // Frees the camera whenever the activity is no longer visible.
        photoView.close();
        super.onStop();
    }

    @Override
    public void onMyJpegCallback(final byte[] data, Camera camera) {
        // A null JPEG buffer is treated like a failed capture and goes through the what 1 path.
        if (data == null) {
            mHandler.sendEmptyMessage(1);
        } else {
            // Scales, encodes and saves on the main thread, then sends what 0 to show the submit
            // button. Unlike the gallery path, the upload waits for the user to confirm.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    int IMG_SIZE = Integer.parseInt(ConfigManager.getInstance().getSystemConfigValue("IMG_SIZE"));
                    Bitmap bitmap = PictureUtils.getSmallBitmap(data, 800, 480);
                    base64Str = "data:image/jpg;base64," + BitmapUtils.bitmapToBase64(bitmap);
                    photoFilePath = PictureUtils.qualityCompressAndSaveBitmap(bitmap, IMG_SIZE, PATH, filename);
                    mHandler.sendEmptyMessage(0);
                }
            });
        }
    }
}
