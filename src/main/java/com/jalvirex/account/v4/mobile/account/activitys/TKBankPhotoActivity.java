/*
 * Runs a landscape screen that captures a bank-card photo with the rear camera, or picks one from
 * the album, and shows a preview before returning it to an H5 module. A camera shot comes back
 * through onMyJpegCallback, is scaled down, cropped to the on-screen frame, and saved by
 * postStoragePhoto. mHandler then delivers the saved path to onPhotoFinish, which swaps the camera
 * view for the preview. Upload reads that saved file, Base64-encodes it into a JSON reply, and
 * sends it to moduleName. The camera opens shortly after each resume and is closed on pause,
 * finish and destroy.
 */
package com.jalvirex.account.v4.mobile.account.activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.Base64Utils;
import com.jalvirex.fxc.open.base.tools.BitmapUtils;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.OpenJpegCallback;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.fxc.open.base.widget.OpenPhotoView;
import com.jalvirex.mobile.account.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TKBankPhotoActivity extends OpenAcBaseActivity implements OpenJpegCallback {
    private OpenPhotoView photoView;
    private ImageView photoBox;
    private Button takePhoto;
    private TextView tv1;
    private ImageButton back;
    private Bitmap bankImage;
    private RelativeLayout previewLayout;
    private ImageView idCard;
    private TextView reload;
    /**
     * Visible only once a photo is saved; clicking it sends the file at photoFilePath.
     */
    private TextView upload; // 确认上传按钮
    private ImageButton selectPhoto; // 选择照片

    /**
     * Set in initData from the "isAlbum" extra; controls whether the album button and its label
     * are shown.
     */
    private boolean isAlbum; // 是否支持从相册选择图片
    private String moduleName;
    private String mainColor;

    /**
     * Set in onPhotoFinish and cleared in onDestroy; being static, it is shared by every instance
     * of this class.
     */
    protected static String base64Str; // 银行卡照片的base64编码

    /**
     * Bound to the thread that builds the activity. Message 0 carries a saved file path and opens
     * the preview; message 1 shows the album-failure tip.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Stored so a later upload reads the same file that is previewed.
                    photoFilePath = (String) msg.obj;
                    onPhotoFinish(photoFilePath);
                    break;
                case 1:
                    Common.tips(TKBankPhotoActivity.this, "获取图片失败,请重新从相册选择");
                    break;
            }
        }
    };
    /**
     * Posted from onResume and removed in onPause, so a pending open cannot run after the camera
     * was closed.
     */
    private final Runnable openCameraRunnable = new Runnable() {
        @Override
        public void run() {
            photoView.open(OpenPhotoView.BEHIND_CAMERA);
        }
    };
    /**
     * Holds the last saved path until another save replaces it; onReload does not clear it.
     */
    private String photoFilePath;
    private String PATH;
    private String filename;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Forces landscape before the layout is returned, so the frame overlay matches the crop
        // ratios in displayPhoto.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        return R.layout.fxc_kh_tack_bank_photo;
    }

    @Override
    protected void findViews() {
        photoView = (OpenPhotoView) findViewById(R.id.fxc_kh_takephoto_surface);

        photoBox = (ImageView) findViewById(R.id.fxc_kh_photograph_main_bg);
        takePhoto = (Button) findViewById(R.id.fxc_kh_takephoto_btn_takephoto);
        selectPhoto = (ImageButton) findViewById(R.id.fxc_kh_takephoto_btn_selectphoto);
        back = (ImageButton) findViewById(R.id.fxc_kh_takephoto_btn_back);
        tv1 = (TextView) findViewById(R.id.fxc_kh_takephoto_tv_notice1);
        previewLayout = (RelativeLayout) findViewById(R.id.fxc_kh_takephoto_preview_layout);
        idCard = (ImageView) findViewById(R.id.fxc_kh_iv_takePhoto_bank);
        reload = (TextView) findViewById(R.id.fxc_kh_takephoto_btn_reload);
        upload = (TextView) findViewById(R.id.fxc_kh_takephoto_btn_upload);
    }

    @Override
    protected void initViews() {
        photoView.setCamera_Orientation(OpenPhotoView.BEHIND_CAMERA);
        photoView.setMyJpegCallback(this);

        if (isAlbum) {
            selectPhoto.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_album).setVisibility(View.VISIBLE);
        } else {
            selectPhoto.setVisibility(View.GONE);
            findViewById(R.id.tv_album).setVisibility(View.GONE);
        }

        // 照片取景框背景
        Drawable photoBoxBg = getResources().getDrawable(R.drawable.fxc_kh_bank_photograph);
        photoBoxBg = PictureUtils.setDrawableColor(photoBoxBg, mainColor);
        photoBox.setImageDrawable(photoBoxBg);

        // 确认上传按钮
        Drawable confirmBackground = upload.getBackground();
        Drawable scanDrawable = PictureUtils.setDrawableColor(confirmBackground, mainColor);
        upload.setBackgroundDrawable(scanDrawable);
        // 重拍按钮
        Drawable reloadBackground = reload.getBackground();
        Drawable reloadDrawable = PictureUtils.setDrawableColor(reloadBackground, mainColor);
        reload.setBackgroundDrawable(reloadDrawable);
        reload.setTextColor(Color.parseColor(mainColor));

    }

    @Override
    protected void initData() {
        MyLogger.e("TKBankPhotoActivity initData()");
        super.initData();

        String albumStr = getIntent().getStringExtra("isAlbum");
        // Only the exact string "0" hides the album. A missing extra gives null, which enables it.
        isAlbum = ("0".equals(albumStr) ? false : true);

        moduleName = getIntent().getStringExtra("moduleName");
        mainColor = getIntent().getStringExtra("mainColor");

        try {
            // Photos are saved under the external storage path plus the configured
            // VIDEO_SAVE_PATH. If the path lookup throws, the screen shows a toast and closes.
            PATH = DirectoryLoader.getExtSDCardPath() + ConfigManager.getInstance().getSystemConfigValue("VIDEO_SAVE_PATH");
            // The name is fixed, so each new capture overwrites the previous file.
            filename = "/" + "bankImg.jpg";
        } catch (IOException e) {
            Toast.makeText(this, "启动拍照失败，请检查是否开启SD卡读写权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void setListeners() {
        takePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                photoView.takePicture();
            }
        });

        selectPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                try {
                    intent.setType("image/*");
                    // ACTION_PICK on external images is tried first. If no app handles it,
                    // ACTION_GET_CONTENT is used instead. Both use request code 2, which
                    // onActivityResult handles.
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    Intent hIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    hIntent.setType("image/*");
                    startActivityForResult(hIntent, 2);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        reload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onReload();
            }
        });

        upload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                postSendH5Message();
            }
        });
    }

    /**
     * 向h5发消息，结果给h5
     */
    private void postSendH5Message() {

        setLockTips("数据提交中...");
        showProgress();

        JSONObject jsonObject = new JSONObject();

        try {
            // 将文件转换为Base64字符串
            String fileName = photoFilePath;

            String uploadFile = Base64Utils.getBase64FromInputStream(new FileInputStream(new File(fileName)));

            jsonObject.put("error_no", "0");
            jsonObject.put("base64", "data:image/jpg;base64," + uploadFile);
        } catch (Exception e) {
            e.printStackTrace();

            try {
                jsonObject.put("error_no", "-1");
                jsonObject.put("error_info", "获取图片失败");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        AppMessage appMessage = new AppMessage(moduleName, 60038, jsonObject);
        MessageManager.getInstance(this).sendMessage(appMessage);

        // Waits 800 ms after sending before it hides the progress dialog and closes the screen.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgress();

                finish();
            }
        }, 800);
    }

    /**
     * Decodes the saved file, keeps a Base64 data URI of it in base64Str, and replaces the camera
     * surface with the preview layout.
     */
    private void onPhotoFinish(String filePath) {
        photoView.setVisibility(View.GONE);
        bankImage = BitmapFactory.decodeFile(filePath);
        base64Str = "data:image/jpg;base64," + BitmapUtils.bitmapToBase64(bankImage);

        previewLayout.setVisibility(View.VISIBLE);
        idCard.setImageBitmap(bankImage);
        idCard.setImageURI(Uri.fromFile(new File(filePath)));
        reload.setVisibility(View.VISIBLE);
    }

    /**
     * Restarts the camera preview and hides the preview layout. The saved file and photoFilePath
     * are left as they are.
     */
    private void onReload() {
        photoView.startPreView();
        bankImage = null;
        previewLayout.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2, the album pick, is handled. A missing Uri sends message 1 and still
        // reaches super. A bitmap that fails to load returns early and skips super.
        if (resultCode == RESULT_OK) {
            Uri imgUri;
            switch (requestCode) {
                case 2:
                    if (data != null && data.getData() != null) {
                        imgUri = data.getData();
                    } else {
                        mHandler.sendEmptyMessage(1);
                        break;
                    }
                    System.gc();
                    // Album images are loaded within 800x480 and saved as they are. Unlike camera
                    // shots, they are not cropped by displayPhoto.
                    Bitmap photo = BitmapUtils.loadBitmapWithUri(this, imgUri, 800, 480);
                    if (photo != null) {
                        postStoragePhoto(photo);
                    } else {
                        mHandler.sendEmptyMessage(1);
                        return;
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the area inside the frame overlay. For a 1000x600 bitmap, x=140, y=72, width=699 and
     * height=458 (0.764*600=458.4, truncated). The crop ends at 839 and 530, inside the source.
     */
    private void displayPhoto(Bitmap photo) {
        // 按取景框比例裁剪图片
        int recWidth = photo.getWidth();
        int recHeight = photo.getHeight();
        int x = (int) (recWidth * 0.14);
        int y = (int) (recHeight * 0.12);
        int width = (int) (recWidth * 0.699);
        int height = (int) (recHeight * 0.764);

        Bitmap bitmap = Bitmap.createBitmap(photo, x, y, width, height);

        postStoragePhoto(bitmap);
    }

    /**
     * Saving runs later on mHandler's thread, not inline. A non-empty returned path becomes
     * message 0, and an empty one becomes message 1, so both camera and album paths finish in
     * handleMessage.
     */
    private void postStoragePhoto(final Bitmap photo) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Writes to PATH plus filename, so later saves replace earlier ones. The 200 and
                // null are passed through to PictureUtils unchanged.
                String filepath = PictureUtils.saveBitmap(photo, 200, null, PATH, filename);
                if (!TextUtils.isEmpty(filepath)) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = filepath;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen, and the event still goes on to super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:
                // 返回键
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        MyLogger.e("camera activity onRestart");
        super.onRestart();
    }

    @Override
    protected void onPause() {
        MyLogger.e("camera activity onPause");
        // Drops a camera open that is still pending, then releases the camera so other apps can
        // use it while this screen is in the background.
        mHandler.removeCallbacks(openCameraRunnable);
        if (photoView != null) {
            photoView.close();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        MyLogger.e("camera activity onResume");
        // The open is delayed 88 ms and runs on mHandler. onPause cancels it if the screen leaves
        // first.
        mHandler.postDelayed(openCameraRunnable, 88);
        super.onResume();
    }

    @Override
    protected void onStop() {
        MyLogger.e("camera activity onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        MyLogger.e("IdentityPhotoActivity activity onDestroy");
        // Closes the camera again in case finish was not called, and recycles the last bitmap. It
        // also clears the static base64Str so a later instance does not see an old image.
        super.onDestroy();
        if (photoView != null) {
            photoView.close();
        }
        dismissProgress();
        if (bankImage != null) {
            bankImage.recycle();
        }
        base64Str = null;
    }

    @Override
    public void finish() {
        // The camera is released before super.finish, so back, the back button and the post-upload
        // close all free it. close can then be called again from onPause and onDestroy.
        if (photoView != null) {
            photoView.close();
        }
        super.finish();
    }

    @Override
    public void onMyJpegCallback(byte[] data, Camera camera) {
        // The size is logged in whole KB by integer division, so 1,536 bytes logs as 1.
        MyLogger.e(String.format("拍照原始图片大小为:%sKB", data.length / 1024));
        Bitmap photo;
        // Captures over 512*1024 = 524,288 bytes are decoded downsampled toward 800x480, and
        // smaller ones are decoded directly. A null decode is dropped, so nothing is saved and no
        // preview appears.
        if (data.length > 512 * 1024) {
            photo = PictureUtils.getSmallBitmap(data, 800, 480);
        } else {
            photo = PictureUtils.loadBitmapWithByte(data);
        }
        if (photo != null) {
            displayPhoto(photo);
        }
        System.gc();
    }

}
