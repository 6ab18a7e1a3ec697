/*
 * Captures one side of an identity card with the rear camera, or picks it from the gallery, then
 * crops it, watermarks it, saves it as a JPEG and returns the saved path to the caller under
 * "filePath". A comma-separated list of image types from the transformer (one or two entries) sets
 * the hint text, the frame artwork, the file name and the statistics events; "4" is the portrait
 * side and "5" is the emblem side. Camera shots arrive in onMyJpegCallback and are cropped by
 * displayPhoto, while gallery picks arrive in onActivityResult. Both paths reach postStoragePhoto,
 * whose success message makes returnImg finish with RESULT_OK. The camera opens shortly after
 * onResume and is closed in onPause, finish and onDestroy.
 */
package com.jalvirex.mobile.account.idscaner.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.common.StatisticEvent;
import com.jalvirex.fxc.open.base.common.TKStatisticEventHelper;
import com.jalvirex.fxc.open.base.tools.BitmapUtils;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.OpenJpegCallback;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.fxc.open.base.widget.OpenPhotoView;
import com.jalvirex.mobile.account.idscaner.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 拍摄或从相册选择身份证照片，并返回保存后的文件路径。
 */
public class IdentityPhotoActivity extends OpenAcBaseActivity implements OpenJpegCallback {

    //扫描结果类型
    public static final String RESULT_TYPE = "result_type";
    /**
     * Values for the RESULT_TYPE intent extra, which initData reads into actionType; OCR is the
     * default when the extra is absent.
     */
    public static final int RESULT_TYPE_OCR = 0;
    public static final int RESULT_TYPE_PHOTO = 1;

    private ImageView photoBox;
    private ImageView samplePic;
    private OpenPhotoView photoView;
    private Button takePhoto;
    private ImageButton selectPhoto;
    private ImageButton back;
    private TextView tv1;

    private RelativeLayout previewLayout;
    private ImageView idCard;
    private TextView upload;
    private TextView reload;
    private Bitmap idCardBM;  // 显示预览的结果
    private String photoFilePath;

    /**
     * Static, so it is shared by every instance: onPhotoFinish fills it with a JPEG data URI and
     * onDestroy clears it.
     */
    protected static String base64Str;
    private String image_type;//处理当前 身份证的类型  正面 或 反面
    private String[] image_types;//过滤掉逗号 的正反面 类型
    private String filename;//根据 image_type 构造出的 名字
    /**
     * Save directory, built in initData from the external SD card path plus the VIDEO_SAVE_PATH
     * config value.
     */
    private String PATH;

    /**
     * True in gallery mode, where reload is hidden, onReload reopens the picker, onResume skips
     * opening the camera and a cancelled pick finishes the screen.
     */
    private boolean isSelectPhotoAction;//从相册选择

    private int actionType = RESULT_TYPE_OCR;//启动 页 的值
    private JSONObject IDJsonObj = new JSONObject();
    /**
     * -1 means no type has been chosen yet; nextImageType moves it to 0 and then to 1, never past
     * the last index.
     */
    private int currentImageIndex = -1;//当前到哪张图片了？


    /**
     * what 0 carries the saved file path in obj and returns it to the caller; what 1 only shows a
     * failure tip and leaves the screen open.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what){
                case 0:
                    photoFilePath = (String) msg.obj;
                    returnImg();
                    break;
                case 1:
                    Common.tips(IdentityPhotoActivity.this,"获取图片失败,请重新从相册选择");
                    break;
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.e("IdentityPhotoActivity onCreate");

        // Because currentImageIndex starts at -1, this selects image_types[0]; image_types must
        // already have been filled by dispatchImageType.
        nextImageType();//切换 并获得 下个 image_type的值
        refreshImageType(image_type);


        // Action "phone" skips the camera: the camera surface is hidden, the preview is shown
        // without a reload button, and the picker opens through the album button's own click
        // handler.
        if(!TextUtils.isEmpty(transformer.getAction()) && transformer.getAction().equals("phone")){
            this.isSelectPhotoAction = true;
            photoView.setVisibility(View.GONE);
            previewLayout.setVisibility(View.VISIBLE);
            reload.setVisibility(View.GONE);
            selectPhoto.performClick();
        }

    }

    @Override
    protected int getLayoutId() {
        //横屏
        int target = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // The orientation is only requested when the current request is not already landscape, and
        // this happens before the layout id is returned.
        if (getRequestedOrientation() != target) {
            setRequestedOrientation(target);
        }
        return R.layout.fxc_kh_idscanner_tackphoto;
    }

    @Override
    protected void findViews() {
        photoBox = (ImageView) findViewById(R.id.fxc_kh_photograph_main_bg);
        samplePic = (ImageView) findViewById(R.id.fxc_kh_iv_sample_pic);

        photoView = (OpenPhotoView) findViewById(R.id.fxc_kh_takephoto_surface);
        takePhoto = (Button) findViewById(R.id.fxc_kh_takephoto_btn_takephoto);
        selectPhoto = (ImageButton) findViewById(R.id.fxc_kh_takephoto_btn_selectphoto);
        back = (ImageButton) findViewById(R.id.fxc_kh_takephoto_btn_back);
        tv1 = (TextView) findViewById(R.id.fxc_kh_takephoto_tv_notice1);

        previewLayout = (RelativeLayout) findViewById(R.id.fxc_kh_takephoto_preview_layout);
        idCard = (ImageView) findViewById(R.id.fxc_kh_iv_takePhoto_idCard);
        reload = (TextView) findViewById(R.id.fxc_kh_takephoto_btn_reload);
        upload = (TextView) findViewById(R.id.fxc_kh_takephoto_btn_upload);
    }


    @Override
    protected void initViews() {

        photoView.setCamera_Orientation(OpenPhotoView.BEHIND_CAMERA);
        photoView.setMyJpegCallback(this);

        // The album entry is shown only for isAlbum "true" or "1"; any other value, including
        // null, hides it.
        if( "true".equals(transformer.getIsAlbum()) || "1".equals(transformer.getIsAlbum())){
            selectPhoto.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_album).setVisibility(View.VISIBLE);


        }else{
            selectPhoto.setVisibility(View.GONE);
            findViewById(R.id.tv_album).setVisibility(View.GONE);
        }

        setLockTips(transformer.getLockTips());

    }

    @Override
    protected void initData() {
        MyLogger.e("IdentityPhotoActivity initData()");
        super.initData();
        if(transformer == null){
            Common.tips(this,"数据异常");
            finish();
        }

        // Falls back to RESULT_TYPE_OCR when the caller did not pass RESULT_TYPE.
        actionType = getIntent().getIntExtra(RESULT_TYPE,RESULT_TYPE_OCR);
        try {
            // If getExtSDCardPath throws IOException, a storage-permission toast is shown and the
            // screen is finished.
            PATH = DirectoryLoader.getExtSDCardPath() + ConfigManager.getInstance().getSystemConfigValue("VIDEO_SAVE_PATH");
        } catch (IOException e) {
            Toast.makeText(this,"启动拍照失败，请检查是否开启SD卡读写权限",Toast.LENGTH_SHORT).show();
            finish();
        }

        dispatchImageType(transformer.getImgType());

    }

    /**
     * Example: "4,5" gives ["4","5"], so two sides in that order, and "4" gives one side. More
     * than two entries shows a tip and finishes. An empty string splits to [""], which passes this
     * check but then reaches the else branch in refreshImageType.
     */
    private void dispatchImageType(String imageTypes){
        image_types = imageTypes.split(",");
        if(!(image_types.length > 0 && image_types.length <= 2)){
            Toast.makeText(this,"数据异常",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 切换到下一个图片类型
     * @return 切换成功返回true；已是最后一个类型则返回false
     */
    private boolean nextImageType(){
        // With ["4","5"], successive calls set image_type to "4" (true), then "5" (true), then
        // return false and leave it on "5". An empty array returns false and leaves image_type
        // unchanged.
        boolean result = false;

        if(image_types.length >= 1){
            if(currentImageIndex == -1){
                currentImageIndex = 0;
            }else{
                if(currentImageIndex >= image_types.length - 1){
                    return result;
                }else{
                    // 这里的 currentImageIndex 增量是为了 标记 当前是正面还是反面
                    currentImageIndex += 1;
                }
            }
            image_type = image_types[currentImageIndex];
            result = true;
        }
        return result;
    }


    private void refreshImageType(String currentImageType){
        MyLogger.e("IdentityPhotoActivity  dispatchImageType currentImageType = " + currentImageType);

        // The file name is built before validation, e.g. user "u1" and type "4" give "u1_4.jpg";
        // retakes of the same side reuse the same name.
        this.filename = transformer.getUserId() + "_" + currentImageType + ".jpg";

        if(!(image_types.length > 0 && image_types.length <= 2)){//类型数量不合法
            Common.tips(this,"数据异常");
            finish();
            return;
        }
        // Only "4" and "5" are accepted. Each also logs a start event, so onReload logs that event
        // again on every retake.
        if("4".equals(currentImageType)){
            tv1.setText("身份证人像面");
            photoBox.setImageResource(R.drawable.fxc_kh_new_photograph_main_bg);
            samplePic.setImageResource(R.drawable.fxc_kh_base_ic_photograph_sample_face);
            // 统计页面开始的调用
            TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_START,createEventParams(null));
        }else if("5".equals(currentImageType)){
            tv1.setText("身份证国徽面");
            photoBox.setImageResource(R.drawable.fxc_kh_new_photograph_emblem_bg);
            samplePic.setImageResource(R.drawable.fxc_kh_base_ic_photograph_sample_pic);

            TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_START,createEventParams(null));
        }else{
            Common.tips(this,"数据异常");
            finish();
        }
    }

    @Override
    protected void setListeners() {
        takePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picture arrives asynchronously in onMyJpegCallback, because initViews
                // registered this activity as the JPEG callback.
                photoView.takePicture();

                // Any type other than "4" is logged as the emblem side, and the same holds in the
                // handlers below.
                if("4".equals(image_type)){
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_PHOTO,createEventParams(null));
                }else{
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_PHOTO,createEventParams(null));
                }
            }
        });

        selectPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                try {
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 is the only code that onActivityResult handles. If no app
                    // resolves ACTION_PICK, the catch retries with ACTION_GET_CONTENT.
                    startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, 2);
                }

                if("4".equals(image_type)){
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_ALBUM,createEventParams(null));
                }else{
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_ALBUM,createEventParams(null));
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 拍照扫描点击返回统计
                if("4".equals(image_type)){
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_CANCEL,createEventParams(null));
                }else{
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_CANCEL,createEventParams(null));
                }
                // finish also closes the camera through the overridden finish.
                finish();
            }
        });

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击重拍统计
                if("4".equals(image_type)){
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_RELOAD,createEventParams(null));
                }else{
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_RELOAD,createEventParams(null));
                }
                onReload();
            }
        });

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("4".equals(image_type)){
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_COMMIT,createEventParams(null));
                }else{
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_COMMIT,createEventParams(null));
                }
                // Returns whatever path photoFilePath currently holds, without saving again.
                returnImg();
            }
        });
    }

    /**
     * 返回照片路径并关闭页面
     */
    private void returnImg(){

        Intent data = new Intent();
        // The caller reads the saved JPEG path from the "filePath" extra.
        data.putExtra("filePath",photoFilePath);
        setResult(RESULT_OK,data);
        finish();
    }

    /**
     * Decodes the saved file, keeps it as a base64 data URI in base64Str and swaps the camera
     * surface for the preview; reload stays hidden in gallery mode.
     */
    private void onPhotoFinish(String filePath) {
        photoView.setVisibility(View.GONE);
        idCardBM = BitmapFactory.decodeFile(filePath);
        base64Str = "data:image/jpg;base64," + BitmapUtils.bitmapToBase64(idCardBM);

        previewLayout.setVisibility(View.VISIBLE);

        idCard.setImageBitmap(idCardBM);
        idCard.setImageURI(Uri.fromFile(new File(filePath)));
        reload.setVisibility(isSelectPhotoAction ? View.GONE : View.VISIBLE);

        if("4".equals(image_type)){
        }
    }




    private void onReload() {
        // In gallery mode a retake simply reopens the picker. In camera mode it restores the
        // side's artwork, restarts the preview and drops the previous bitmap before showing the
        // camera again.
        if(isSelectPhotoAction){
            selectPhoto.performClick();
        }else{
            refreshImageType(image_type);

            photoView.startPreView();
            idCardBM = null;
            previewLayout.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 2:
                    // A missing URI, or a bitmap that cannot be loaded within 800x480, sends
                    // message 1 so the user can pick again.
                    if (data != null && data.getData() != null) {
                        Uri imgUri = data.getData();
                        System.gc();
                        Bitmap ic = BitmapUtils.loadBitmapWithUri(this,
                                imgUri, 800, 480);
                        if (ic == null) {
                            mHandler.sendEmptyMessage(1);
                            return;
                        }

                        this.postStoragePhoto(ic);
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                    break;

                default:
                    break;
            }
        } else {
            // A cancelled or failed result finishes the screen only in gallery mode, since no
            // camera was opened there; in camera mode the user stays on the camera.
            if (isSelectPhotoAction) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void displayPhoto(Bitmap photo) {

        // The frame is cropped by fixed fractions. For an 800x480 shot, x = 112, y = 57, width =
        // 559 and height = 366, so the crop ends at x 671 and y 423, inside the source.
        int recWidth = photo.getWidth();
        int recHeight = photo.getHeight();

        // 按比例裁剪出证件框区域
        int x = (int) (recWidth * 0.14);
        int y = (int) (recHeight * 0.12);
        int width = (int) (recWidth * 0.699);
        int height = (int) (recHeight * 0.764);
        Bitmap bitmap = Bitmap.createBitmap(photo, x, y, width, height);
        postStoragePhoto(bitmap);
    }


    /**
     * 加水印后保存图片到本地存储器
     *
     * @param photo 要保存的图片
     */
    private void postStoragePhoto(final Bitmap photo) {

        // The save is posted to mHandler, so it runs later on the handler's thread and reports
        // back through message 0 or 1.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap watermark;
                String watermarkName = transformer.getWatermarkImgName();
                //水印图片优先取配置
                if (!TextUtils.isEmpty(watermarkName)) {
                    //取名称
                    if (watermarkName.lastIndexOf(".") != -1) {
                        watermarkName = watermarkName.substring(0, watermarkName.lastIndexOf("."));
                    }
                    //加载RDrawable下水印图片
                    int imgID = ResourceUtil.getResourceID(IdentityPhotoActivity.this, "drawable", watermarkName);
                    watermark = BitmapFactory.decodeResource(getResources(), imgID);
                } else {
                    //取SDK自带水印图片
                    watermark = BitmapFactory.decodeResource(getResources(), R.drawable.fxc_kh_base_takephoto_watermark);
                }
                int compressSize = transformer.getCompressSize();
                String filepath = PictureUtils.saveBitmap(photo, compressSize, watermark, PATH, filename);

                // An empty path from saveBitmap counts as a failure and shows the retry tip
                // instead of returning.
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
            // Back finishes the screen, which also closes the camera, and the key is still passed
            // on to super.
            case KeyEvent.KEYCODE_BACK:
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
        if (photoView != null) {
            photoView.close();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        MyLogger.e("camera activity onResume");
        if (!isSelectPhotoAction) {
            // The rear camera opens 88 ms after resume, and only outside gallery mode; onPause
            // closes it again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    photoView.open(OpenPhotoView.BEHIND_CAMERA);
                }
            }, 88);
        }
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
        super.onDestroy();
        if (photoView != null) {
            photoView.close();
        }
        dismissProgress();

        // The preview bitmap is recycled, and the static base64Str is cleared so it does not
        // outlive this screen.
        if (idCardBM != null) {
            idCardBM.recycle();
        }

        base64Str = null;
    }

    /**
     * Every path that ends the screen, whether back, result or error, closes the camera first.
     */
    @Override
    public void finish() {
        //自动关闭拍摄
        if(photoView != null){
            photoView.close();
        }
        super.finish();
    }

    /**
     * The transformer's extra params are copied into a new map so that adding "event_err" does not
     * change them. "event_err" is always set, and is null for every caller here.
     */
    @NonNull
    private Map<String, String> createEventParams(String message) {
        Map<String, String> eventParams;
        if (transformer.getExtParams() != null) {
            eventParams = new HashMap<>(transformer.getExtParams());
        } else {
            eventParams = new HashMap<>();
        }
        eventParams.put("event_err", message);
        return eventParams;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onMyJpegCallback(byte[] data, Camera camera) {
        // Size is logged in whole KB, e.g. 700000 bytes logs 683.
        MyLogger.e(String.format("拍照原始图片大小为:%sKB", data.length / 1024));
        Bitmap photo;
        // Above 524288 bytes the JPEG is decoded downsampled toward 800x480; otherwise it is
        // decoded at full size. A null decode is dropped without any message.
        if (data.length > 512 * 1024) {
            photo = PictureUtils.getSmallBitmap(data, 800, 480);
        } else {
            photo = PictureUtils.loadBitmapWithByte(data);
        }
        // 显示图片
        if (photo != null) {
            displayPhoto(photo);
        }
        System.gc();
    }
}
