/*
 * Takes a front-camera photo and returns it to a calling module as a base64 data URI. The base
 * activity's hooks bind the views, read the target module name from the intent and register this
 * class as the camera's JPEG callback. Tapping take disables the button and starts a capture, and
 * onMyJpegCallback decodes the result and shows a preview. Reload clears the preview and restarts
 * the camera, while submit encodes the photo off the UI thread, sends message 60029 and finishes.
 * mPhoto is the shared state: it is set by a successful capture and cleared by reload or restart.
 */
package com.jalvirex.account.v4.mobile.account.activitys;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.BitmapUtils;
import com.jalvirex.fxc.open.base.tools.OpenJpegCallback;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.fxc.open.base.widget.OpenPhotoView;
import com.jalvirex.mobile.account.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FacePhotoActivity extends OpenAcBaseActivity implements OpenJpegCallback {
    private OpenPhotoView photoView;
    private Button takePhoto;
    private TextView reload;
    private TextView submitPhoto;
    private LinearLayout takeLay;
    private RelativeLayout submitLay;
    private ImageView preview;

    private View back;
    private Bitmap mPhoto;
    private String moduleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fxc_kh_activity_face_photo;
    }

    @Override
    protected void findViews() {
        photoView = (OpenPhotoView) findViewById(R.id.fxc_kh_face_photo_sv);
        takePhoto = (Button) findViewById(R.id.fxc_kh_face_photo_take);
        reload = (TextView) findViewById(R.id.fxc_kh_face_photo_reload);
        submitPhoto = (TextView) findViewById(R.id.fxc_kh_face_photo_submit);
        back = findViewById(R.id.tv_back);
        takeLay = (LinearLayout) findViewById(R.id.bottom_take_lay);
        submitLay = (RelativeLayout) findViewById(R.id.face_photo_submit_lay);
        preview = (ImageView) findViewById(R.id.face_photo_preview);
    }

    @Override
    protected void initData() {
        super.initData();
        // Names the module that receives the result in submitImg. It is null if the intent lacks
        // this extra.
        moduleName = getIntent().getStringExtra("moduleName");
    }

    @Override
    protected void initViews() {
        photoView.setCamera_Orientation(OpenPhotoView.FRONT_CAMERA);
        photoView.setMyJpegCallback(this);
    }

    @Override
    protected void setListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTakePhoto();
            }
        });

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReload();
            }
        });

        submitPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitImg();
            }
        });
    }

    private void onTakePhoto() {
        // Stays disabled until onRefreshViewState runs, so a second capture cannot start while one
        // is pending.
        takePhoto.setEnabled(false);
        photoView.takePicture();
    }

    private void onReload() {
        photoView.startPreView();
        onRefreshViewState();
    }

    private void submitImg() {
        // Does nothing if no photo has been captured, or if a reload or restart cleared it.
        if (mPhoto != null) {
            setLockTips("数据提交中...");
            showProgress();
            // Compression and encoding run on a worker thread. Sending the message, dismissing the
            // progress and finishing are posted back to the UI thread.
            new Thread() {
                @Override
                public void run() {
                    // The target size is read from system config. parseInt throws
                    // NumberFormatException if the value is not an integer string.
                    final int IMG_SIZE = Integer.parseInt(ConfigManager.getInstance().getSystemConfigValue("IMG_SIZE"));//压缩大小
                    Bitmap compressPhoto = BitmapUtils.compressImage(mPhoto, IMG_SIZE);
                    // Joins the data URI prefix, a comma and the base64 body into one string.
                    final String base64Str = "data:image/jpg;base64" + "," + BitmapUtils.bitmapToBase64(compressPhoto);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObj = new JSONObject();
                            try {
                                jsonObj.put("error_no", "0");
                                jsonObj.put("base64", base64Str);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            AppMessage appMessage = new AppMessage(moduleName, 60029, jsonObj);
                            MessageManager.getInstance(FacePhotoActivity.this).sendMessage(appMessage);
                            dismissProgress();
                            finish();
                        }
                    });
                }
            }.start();
        }
    }

    @Override
    public void finish() {
        // Releases the camera on every finish, both after submit and on back.
        photoView.close();
        super.finish();
    }

    @Override
    protected void onRestart() {
        // onStop closed the camera, so returning to the activity reopens the front camera and
        // drops any earlier capture.
        photoView.open(OpenPhotoView.FRONT_CAMERA);
        onRefreshViewState();
        super.onRestart();
    }

    private void onRefreshViewState() {
        // Returns the screen to capture mode: take is enabled, the submit panel is hidden and the
        // photo is dropped, which turns submitImg into a no-op.
        takePhoto.setEnabled(true);
        submitLay.setVisibility(View.GONE);
        preview.setImageBitmap(null);
        mPhoto = null;
    }

    @Override
    protected void onStop() {
        photoView.close();
        super.onStop();
    }

    @Override
    public void onMyJpegCallback(byte[] paramArrayOfByte, Camera paramCamera) {
        // A null byte array is treated as a failed capture: a tip is shown and the preview
        // restarts through onReload.
        if (paramArrayOfByte == null) {
            Common.tips(this, "拍取大头照失败，请重试!");
            onReload();
        } else {
            // The bitmap is decoded with 480 by 640 as the requested size.
            mPhoto = PictureUtils.getSmallBitmap(paramArrayOfByte, 480, 640);
            // Landscape results are turned upright, so a 640x480 bitmap rotated by -90 degrees
            // becomes 480x640. The source bitmap is recycled only after the rotated copy exists.
            if (mPhoto.getWidth() > mPhoto.getHeight()) {
                Matrix matrix = new Matrix();
                matrix.postRotate(-90F);
                Bitmap bm = Bitmap.createBitmap(mPhoto, 0, 0, mPhoto.getWidth(), mPhoto.getHeight(), matrix, true);
                mPhoto.recycle();
                mPhoto = bm;
            }
            // The take button stays disabled here. Only a reload or a restart enables it again.
            submitLay.setVisibility(View.VISIBLE);
            preview.setImageBitmap(mPhoto);
        }
    }
}
