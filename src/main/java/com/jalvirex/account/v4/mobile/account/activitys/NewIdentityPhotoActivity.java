/*
 * Runs a landscape camera screen for photographing one or both sides of an identity card, with the
 * system album as an optional source, and hands the result back. The comma-separated image type
 * list from the transformer is walked one entry at a time; "4" is the portrait side and "5" the
 * emblem side. Each photo is cropped or picked, watermarked and saved to disk, then previewed
 * until the user confirms. On confirm, the path is returned to the caller, or the Base64 is kept
 * locally, or the file is uploaded for OCR. Collected fields go into IDJsonObj, which is sent to
 * the H5 module once the list is exhausted.
 */
package com.jalvirex.account.v4.mobile.account.activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.google.gson.Gson;
import com.jalvirex.account.v4.android.common.Constant;
import com.jalvirex.account.v4.android.common.TkStatisticAgentHelper;
import com.jalvirex.account.v4.mobile.account.data.IdentityCard;
import com.jalvirex.account.v4.mobile.account.requests.UploadFileRequest;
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
import com.jalvirex.mobile.account.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:证件照界面，在此完成照片上传<br>
 */
public class NewIdentityPhotoActivity extends OpenAcBaseActivity implements OpenJpegCallback {

    /**
     * Intent extra key read in initData; it selects between OCR handling and plain photo return.
     */
    public static final String RESULT_TYPE = "result_type";
    public static final int RESULT_TYPE_OCR = 0;//照片类型-orc识别
    public static final int RESULT_TYPE_PHOTO = 1;//照片类型-用户提交照片，无识别

    private ImageView photoBox;//拍照介绍图片
    private Drawable photoBoxDrawable;//正反面身份证
    private Drawable photoBoxBg;//正面身份证
    private Drawable photoBoxEmblemBg;//反面身份证
    /* 拍照界面 */
    private OpenPhotoView photoView;// 预览视图
    private Button takePhoto;// 拍照
    private ImageButton selectPhoto;// 选择照片
    private View tv_album;//选择相册
    private ImageButton back;// 退出
    private TextView tv1;
    private RelativeLayout previewLayout;// 预览界面，需要动态展示的只有tv1、身份证图片，其他不变
    private ImageView idCard;// 预览
    private TextView reload;// 重拍
    private TextView upload;// 上传
    /**
     * Defaults to OCR; only RESULT_TYPE_PHOTO changes what the upload button does.
     */
    private int actionType = RESULT_TYPE_OCR;
    /**
     * Created in the constructor without a Looper, so it binds to the thread constructing the
     * activity. Message 0 carries a saved file path and message 1 signals a failed picture.
     */
    private Handler mHandler;
    /**
     * Posted with a delay from onResume and removed in onPause, so a camera open never fires after
     * the activity has paused.
     */
    private final Runnable openCameraRunnable = new Runnable() {
        @Override
        public void run() {
            photoView.open(OpenPhotoView.BEHIND_CAMERA);
        }
    };
    /**
     * Static, so it is shared by every instance of this activity. It holds the data-URI Base64 of
     * the current photo and is cleared in onDestroy.
     */
    protected static String base64Str;// base64字串
    /**
     * Accumulates across both card sides: Base64, OCR fields and file paths for front and back all
     * end up here before postSendH5Message sends it.
     */
    private JSONObject IDJsonObj = new JSONObject();// 身份证有关信息
    /**
     * Result of splitting the transformer's imgType on commas, for example "4,5" becomes two
     * entries processed in order.
     */
    private String[] image_types;//保存图片类型

    /**
     * The entry of image_types at currentImageIndex. Every click handler and callback branches on
     * it being "4" or otherwise.
     */
    private String image_type;//当前上传的是哪种图片
    private String filename;
    private String PATH;

    // 0 正面 1 反面
    private int currentImageIndex = -1;
    private Bitmap idCardBM;

    /**
     * Set by handleMessage when a saved file arrives. uploadImg and returnImg read it, so it
     * always refers to the latest saved picture.
     */
    private String photoFilePath; // 拍照或本地照片存储文件路径
    /**
     * True when the caller asked for the album ("phone" action). Camera preview is then skipped
     * and reload reopens the picker instead of the camera.
     */
    private boolean isSelectPhotoAction;
    private String mainColor;

    public NewIdentityPhotoActivity() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Both paths that produce a picture, camera and album, end here through
                // postStoragePhoto. Case 0 continues to the preview.
                switch (msg.what) {
                    case 0:
                        photoFilePath = (String) msg.obj;
                        onPhotoFinish(photoFilePath);
                        break;
                    case 1:
                        Common.tips(NewIdentityPhotoActivity.this, "获取图片失败,请重新从相册选择");
                        break;
                    default:
                        break;
                }
            }
        };

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.e("IdentityPhotoActivity onCreate");
        // Relies on image_types already being filled by dispatchImageType; the first call selects
        // index 0 and sets image_type before the UI is labelled.
        nextImageType();
        refreshImageType(image_type);
        //判断图片来源
        if (!TextUtils.isEmpty(transformer.getAction()) && transformer.getAction().equals("phone")) {
            isSelectPhotoAction = true;
            photoView.setVisibility(View.GONE);
            previewLayout.setVisibility(View.VISIBLE);
            reload.setVisibility(View.GONE);
            selectPhoto.performClick();
        }
    }

    @Override
    protected int getLayoutId() {
        // Orientation is forced here, before the layout id is returned, so the layout is inflated
        // for landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
        return R.layout.fxc_kh_activity_new_identity_photo;
    }

    @Override
    protected void findViews() {
        photoBox = (ImageView) findViewById(R.id.fxc_kh_photograph_main_bg);
        photoView = (OpenPhotoView) findViewById(R.id.fxc_kh_takephoto_surface);
        takePhoto = (Button) findViewById(R.id.fxc_kh_takephoto_btn_takephoto);
        selectPhoto = (ImageButton) findViewById(R.id.fxc_kh_takephoto_btn_selectphoto);
        tv_album = findViewById(R.id.tv_album);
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

        // The album button and its label appear only when isAlbum is "true" or "1"; any other
        // value, including null, hides both.
        if ("true".equals(transformer.getIsAlbum()) || "1".equals(transformer.getIsAlbum())) {
            selectPhoto.setVisibility(View.VISIBLE);
            tv_album.setVisibility(View.VISIBLE);
        } else {
            selectPhoto.setVisibility(View.GONE);
            tv_album.setVisibility(View.GONE);
        }

        //设置锁屏提示文字
        setLockTips(transformer.getLockTips());

        /** 设置ui图片 */
        photoBoxBg = PictureUtils.setDrawableColor(
                getResources().getDrawable(R.drawable.fxc_kh_new_photograph_main_bg), mainColor);
        photoBoxEmblemBg = PictureUtils.setDrawableColor(
                getResources().getDrawable(R.drawable.fxc_kh_new_photograph_emblem_bg),
                mainColor);
        Drawable confirmBackground = upload.getBackground();
        Drawable scanDrawable = PictureUtils.setDrawableColor(confirmBackground, mainColor);
        upload.setBackgroundDrawable(scanDrawable);
        Drawable reloadBackground = reload.getBackground();
        Drawable reloadDrawable = PictureUtils.setDrawableColor(reloadBackground, mainColor);
        reload.setBackgroundDrawable(reloadDrawable);
        reload.setTextColor(Color.parseColor(mainColor));
    }

    @Override
    protected void initData() {
        MyLogger.e("IdentityPhotoActivity initData()");
        super.initData();
        if (transformer == null) {
            Common.tips(this, "数据异常");
            finish();
        }
        // Missing extra falls back to RESULT_TYPE_OCR, so callers must pass RESULT_TYPE_PHOTO
        // explicitly to get the file path back.
        actionType = getIntent().getIntExtra(RESULT_TYPE, RESULT_TYPE_OCR);

        try {
            // Photos are saved under the external SD card path plus the configured
            // VIDEO_SAVE_PATH. An IOException here closes the screen with a storage-permission
            // hint.
            PATH = DirectoryLoader.getExtSDCardPath()
                    + ConfigManager.getInstance().getSystemConfigValue("VIDEO_SAVE_PATH");
        } catch (IOException e) {
            Toast.makeText(this, "启动拍照失败，请检查是否开启SD卡读写权限", Toast.LENGTH_SHORT).show();
            finish();
        }

        dispatchImageType(transformer.getImgType());

        // Falls back to a fixed blue when the caller supplies no main colour.
        mainColor = transformer.getMainColor();
        if (TextUtils.isEmpty(mainColor)) {
            mainColor = "#2F85FF";
        }
    }

    /**
     * 按逗号拆分imgType，得到需要上传的图片类型列表，数量须为1或2，否则退出
     *
     * @param imageType 4 证件正面照, 5 证件背面照
     **/
    private void dispatchImageType(String imageType) {
        // For "4,5" this yields ["4","5"]. A list longer than two, such as "4,5,4", shows an error
        // and finishes.
        image_types = imageType.split(",");
        if (image_types.length <= 0 || image_types.length > 2) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 获取下一张要上传的图片类型
     *
     * @return 是否还有下一张
     */
    private boolean nextImageType() {
        // Trace for "4,5": first call sets index 0 and type "4" and returns true. The second sets
        // index 1 and type "5" and returns true. A third returns false and leaves image_type at
        // "5".
        boolean hasNext = false;
        if (image_types.length >= 1) {
            if (currentImageIndex == -1) {
                currentImageIndex = 0;
            } else if (currentImageIndex < image_types.length - 1) {
                currentImageIndex++;
            } else {
                return hasNext;
            }
            image_type = image_types[currentImageIndex];
            hasNext = true;
        }
        return hasNext;
    }

    /**
     * 切换上传的图片类型,刷新UI
     *
     * @param currentImageType
     */
    private void refreshImageType(String currentImageType) {
        MyLogger.e("IdentityPhotoActivity  dispatchImageType currentImageType = " + currentImageType);
        // The file name is the user id and type, e.g. user "123" with type "4" gives "123_4.jpg".
        // Saving the same side again overwrites the same name.
        filename = transformer.getUserId() + "_" + currentImageType + ".jpg";
        // Only "4" and "5" get a label, guide frame and start event. Any other type value ends the
        // activity with a data error tip.
        if (image_types.length > 0 && image_types.length <= 2) {
            if ("4".equals(currentImageType)) {
                tv1.setText("身份证人像面");
                photoBox.setImageDrawable(photoBoxBg);
                TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_START, createEventParams(null));
                TkStatisticAgentHelper.visitPage("tk.fxcstkkh.app.3.1002");
            } else if ("5".equals(currentImageType)) {
                tv1.setText("身份证国徽面");
                photoBox.setImageDrawable(photoBoxEmblemBg);
                TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_START, createEventParams(null));
                TkStatisticAgentHelper.visitPage("tk.fxcstkkh.app.3.1004");
            } else {
                Common.tips(this, "数据异常");
                finish();
            }
        } else {
            Common.tips(this, "数据异常");
            finish();
        }
    }

    @Override
    protected void setListeners() {

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured JPEG arrives asynchronously in onMyJpegCallback, because initViews
                // registered this activity as the photo view's JPEG callback.
                photoView.takePicture();
                if ("4".equals(image_type)) {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_PHOTO, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1014", "2", "tk.fxcstkkh.app.3.205", null);
                } else {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_PHOTO, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1016", "2", "tk.fxcstkkh.app.3.207", null);
                }
            }
        });

        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                /* 开启Pictures画面Type设定为image */
                try {
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.setType("image/*");
                    startActivityForResult(i, 2);
                }
                if ("4".equals(image_type)) {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_ALBUM, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1013", "2", "tk.fxcstkkh.app.3.204", null);
                } else {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_ALBUM, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1019", "2", "tk.fxcstkkh.app.3.210", null);

                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("4".equals(image_type)) {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_CANCEL, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1012", "2", "tk.fxcstkkh.app.3.203", null);
                } else {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_CANCEL, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1018", "2", "tk.fxcstkkh.app.3.209", null);
                }
                // Statistics are recorded before finishing, while image_type still says which side
                // was being taken.
                NewIdentityPhotoActivity.this.finish();
            }
        });

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("4".equals(image_type)) {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_RELOAD, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1014", "2", "tk.fxcstkkh.app.3.205", null);
                } else {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_RELOAD, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1014", "2", "tk.fxcstkkh.app.3.205", null);
                }
                onReload();
            }
        });

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("4".equals(image_type)) {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_COMMIT, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1014", "2", "tk.fxcstkkh.app.3.205", null);
                } else {
                    TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_COMMIT, createEventParams(null));
                    TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1022", "2", "tk.fxcstkkh.app.3.213", null);
                }
                // Three outcomes. Photo mode returns the file path to the caller. With isAppUpload
                // 0 the Base64 is stored for H5. Otherwise the file is uploaded for OCR
                // recognition.
                if (actionType == RESULT_TYPE_PHOTO) {
                    returnImg();
                } else {
                    if (transformer.getIsAppUpload() == 0) {//保存性质 0:下载到本地, 1：上传服务器
                        returnToH5();//本地保存，把图片base64传给h5
                    } else {
                        uploadImg();
                    }
                }
            }
        });

    }

    /**
     * 返回照片路径
     */
    private void returnImg() {
        // The caller receives the path under "filePath" with RESULT_OK; nothing is added to
        // IDJsonObj in this mode.
        Intent data = new Intent();
        data.putExtra("filePath", photoFilePath);
        setResult(RESULT_OK, data);
        finish();
    }

    private void returnToH5() {
        // 证件正反面时，先保存正面图片，再切换到反面继续拍摄
        // imgType=4 正面，imgType=5 反面
        try {
            if ("4".equals(image_type)) {
                IDJsonObj.put("frontBase64", base64Str);
            } else if ("5".equals(image_type)) {
                IDJsonObj.put("backBase64", base64Str);
            }
            // After storing this side, either the next type is loaded and the camera or picker
            // reopened, or all sides are done and the JSON is sent.
            if (!nextImageType()) {
                postSendH5Message();
            } else {
                onReload();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传服务器ocr识别，并且返回信息
     */
    private void uploadImg() {
        if (TextUtils.isEmpty(photoFilePath)) {
            Common.tips(NewIdentityPhotoActivity.this, "图片路径异常,请重试!");
            finish();
        } else {
            // Starts from the transformer's base parameters. Front sides map to "idfrontimg" and
            // all others to "idbackimg", and is_ocr is always "1".
            HashMap<String, String> mParameters = transformer.createParameterMap();
            if ("4".equals(image_type)) {
                mParameters.put("image_type", "idfrontimg");
            } else {
                mParameters.put("image_type", "idbackimg");
            }

            mParameters.put("is_ocr", "1");
            // 文件上传参数
            mParameters.put("fileUploadUrl", transformer.getUrl());
            mParameters.put("filePath", photoFilePath); // 文件上传本地路径
            mParameters.put("fileUploadKey", transformer.getFileUploadKey());
            mParameters.put("fileName", filename);
            // The progress indicator stays up until either listener callback runs.
            showProgress();
            UploadFileRequest mUploadFileRequest = new UploadFileRequest(mParameters,
                    new ResponseListener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            dismissProgress();
                            // The JSON response is passed as a string so Gson can map it onto
                            // IdentityCard in onOCRResult.
                            onOCRResult(response.toString());
                        }

                        @Override
                        public void onErrorResponse(Exception exception) {
                            exception.printStackTrace();
                            dismissProgress();
                            Common.tips(NewIdentityPhotoActivity.this, "网络异常了，请重试！");
                            Map<String, String> eventParams = createEventParams("网络异常了，请重试！");
                            if ("4".equals(image_type)) {
                                TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_UPLOAD_RESULT, eventParams);
                            } else {
                                TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_UPLOAD_RESULT, eventParams);
                            }
                            // A failed upload sends the user back to retake or re-pick the same
                            // side; the index does not advance.
                            onReload();
                        }
                    });
            startTask(mUploadFileRequest);
        }
    }

    private void onPhotoFinish(String photoFilePath) {
        TkStatisticAgentHelper.visitPageFinish();
        photoView.setVisibility(View.GONE);
        // Runs on the handler thread after the file is saved. The Base64 string is built from the
        // saved file, not from the in-memory bitmap.
        idCardBM = BitmapFactory.decodeFile(photoFilePath);
        try {
            // The data URI prefix is prepended here, so base64Str is ready to use directly as an
            // image source in H5.
            base64Str = "data:image/jpg;base64," + BitmapUtils.fileToBase64(photoFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            Common.tips(this, "获取图片失败");
            onReload();
            return;
        }
        previewLayout.setVisibility(View.VISIBLE);
        idCard.setImageBitmap(idCardBM);
        idCard.setImageURI(Uri.fromFile(new File(photoFilePath)));
        // The retake button stays hidden in album mode, matching onCreate.
        reload.setVisibility(isSelectPhotoAction ? View.GONE : View.VISIBLE);
        if ("4".equals(image_type)) {
            TkStatisticAgentHelper.visitPage("tk.fxcstkkh.app.3.1003");
        } else {
            TkStatisticAgentHelper.visitPage("tk.fxcstkkh.app.3.1005");
        }
    }

    /**
     * 照相重拍
     */
    private void onReload() {
        // In album mode reload means opening the picker again. Otherwise the labels for the
        // current type are refreshed and the live preview comes back over the hidden preview
        // layout.
        if (isSelectPhotoAction) {
            selectPhoto.performClick();
        } else {
            refreshImageType(image_type);
            photoView.startPreView();
            // Drops the reference to the previous preview bitmap.
            idCardBM = null;
            previewLayout.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
        }
    }

    // 相册选择图片后，在此处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 (album) is handled. The picked image is loaded scaled to 800 by 480
        // before watermarking; a null URI or failed decode posts message 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (data != null && data.getData() != null) {
                        Uri imgUri = data.getData();
                        Bitmap bitmap = BitmapUtils.loadBitmapWithUri(this, imgUri, 800, 480);
                        if (bitmap != null) {
                            // 展示选取的图片
                            postStoragePhoto(bitmap);
                        } else {
                            mHandler.sendEmptyMessage(1);
                            return;
                        }
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                    break;
            }
        } else if (isSelectPhotoAction) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 完成截取图片区域
     *
     * @param bitmap
     */
    private void displayPhoto(Bitmap bitmap) {
        // Crops to the card area with fixed ratios. For an 800x480 bitmap: x=112, y=57, width=559,
        // height=366. The crop then ends at 671 and 423, inside the source.
        int recWidth = bitmap.getWidth();
        int recHeight = bitmap.getHeight();

        int x = (int) (recWidth * 0.14);
        int y = (int) (recHeight * 0.12);
        int width = (int) (recWidth * 0.699);
        int height = (int) (recHeight * 0.764);

        Bitmap rectBitmap = Bitmap.createBitmap(bitmap, x, y, width, height);

        postStoragePhoto(rectBitmap);
    }

    private void postStoragePhoto(final Bitmap bitmap) {
        // Posted to mHandler, so watermarking and saving run on the handler's thread, and the
        // result is reported back as message 0 or 1.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap markBitmap;
                String watermarkImgName = transformer.getWatermarkImgName();
                // A custom watermark name has its extension stripped before the drawable lookup,
                // e.g. "mark.png" becomes "mark". Otherwise the bundled default watermark is used.
                if (!TextUtils.isEmpty(watermarkImgName)) {
                    if (watermarkImgName.lastIndexOf(".") != -1) {
                        watermarkImgName = watermarkImgName.substring(0, watermarkImgName.lastIndexOf("."));
                    }
                    int resource = ResourceUtil.getResourceID(NewIdentityPhotoActivity.this, "drawable", watermarkImgName);
                    markBitmap = BitmapFactory.decodeResource(getResources(), resource);
                } else {
                    markBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fxc_kh_takephoto_watermark);
                }
                int compressSize = transformer.getCompressSize();
                // An empty returned path is treated as a save failure, which shows the "retry from
                // album" tip.
                String filepath = PictureUtils.saveBitmap(bitmap, compressSize, markBitmap, PATH, filename);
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
            // Back closes the screen directly, so the back button's statistics events are not
            // recorded on this path.
            case KeyEvent.KEYCODE_BACK:
                finish();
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
        // Cancels a camera open that may still be pending, then releases the camera so other apps
        // can use it while paused.
        mHandler.removeCallbacks(openCameraRunnable);
        if (photoView != null) {
            photoView.close();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        MyLogger.e("camera activity onResume");
        if (!isSelectPhotoAction) {
            // The camera is reopened on each resume, after 88 ms, unless the screen is in album
            // mode.
            mHandler.postDelayed(openCameraRunnable, 88);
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
        // The camera is closed here as well as in onPause and finish; dismissing progress covers
        // an upload or the delayed finish still in flight.
        if (photoView != null) { // 释放资源
            photoView.close();
        }
        dismissProgress();
        if (idCardBM != null) {
            idCardBM.recycle();
        }
        // Clears the static Base64 so a later instance cannot pick up this session's image.
        base64Str = null;
        TkStatisticAgentHelper.visitPageFinish();
    }

    @Override
    public void finish() {
        // Releases the camera as soon as finishing starts, before the lifecycle reaches onPause.
        if (photoView != null) {
            photoView.close();
        }
        super.finish();
    }

    /**
     * 解析ocr识别结果，保存证件信息
     *
     * @param response 服务器返回的json字串
     */
    private void onOCRResult(String response) {
        Gson gson = new Gson();
        // A server error number of "-999" shows the logout dialog instead of handling the result.
        IdentityCard id = gson.fromJson(response, IdentityCard.class);

        String errorNo = id.getError_no();
        String errorInfo = id.getError_info();

        if ("-999".equals(errorNo)) {
            showLogoutNoticeDialog(-999, "您还未登录");
        } else if ("4".equals(image_type)) {
            // On success only the first result entry is read. Front sides store identity number,
            // name, address, birthday, ethnicity, sex and the server file path and secret.
            if ("0".equals(errorNo)) {
                IdentityCard ID = id.getResults().get(0);
                try {
                    IDJsonObj.put("errorNo", "0");
                    IDJsonObj.put("idNo", ID.getIdno());
                    IDJsonObj.put("custName", ID.getCustname());
                    IDJsonObj.put("native", ID.getNativeAdress());
                    IDJsonObj.put("birthday", ID.getBirthday());
                    IDJsonObj.put("ethnicName", ID.getEthnicname());
                    IDJsonObj.put("frontBase64", base64Str);
                    IDJsonObj.put("frontFilePath", ID.getFilepath());
                    IDJsonObj.put("frontSecret", ID.getSecret());
                    IDJsonObj.put("userSex", ID.getSex());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Success advances to the next type or sends the collected JSON, the same as
                // returnToH5 does in local mode.
                onUploadSuccess();
                TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_UPLOAD_RESULT, createEventParams(null));
            } else {
                Common.tips(this, errorInfo);
                // An OCR rejection shows the server's error text and reopens capture for the same
                // side.
                onReload();
                TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_UPLOAD_RESULT, createEventParams(errorInfo));
            }
        } else if ("5".equals(image_type)) {
            // Back sides store the issuing authority, validity dates, Base64 and the server file
            // path and secret.
            if ("0".equals(errorNo)) {
                IdentityCard ID = id.getResults().get(0);
                try {
                    IDJsonObj.put("errorNo", "0");
                    IDJsonObj.put("policeOrg", ID.getPoliceorg());
                    IDJsonObj.put("idbeginDate", ID.getIdbegindate());
                    IDJsonObj.put("idendDate", ID.getIdenddate());
                    IDJsonObj.put("backBase64", base64Str);
                    IDJsonObj.put("backFilePath", ID.getFilepath());
                    IDJsonObj.put("backSecret", ID.getSecret());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                onUploadSuccess();
                TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_UPLOAD_RESULT, createEventParams(errorInfo));
            } else {
                Common.tips(this, errorInfo);
                onReload();
                TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_UPLOAD_RESULT, createEventParams(errorInfo));
            }
        }
    }

    @NonNull
    private Map<String, String> createEventParams(String errorInfo) {
        // Copies the caller's extra parameters so adding event_err does not change the
        // transformer's own map; event_err is null when there is no error.
        Map<String, String> eventParams;
        if (transformer.getExtParams() != null) {
            eventParams = new HashMap<String, String>(transformer.getExtParams());
        } else {
            eventParams = new HashMap<String, String>();
        }
        eventParams.put("event_err", errorInfo);
        return eventParams;
    }

    /**
     * 处理上传成功
     */
    private void onUploadSuccess() {
        Common.tips(this, "识别成功");
        if (!nextImageType()) {
            postSendH5Message();
        } else {
            onReload();
        }
    }

    /**
     * 延迟finish当前activity，并且发送消息给h5
     */
    private void postSendH5Message() {
        // The JSON goes to the caller's module with the 60050 function constant. The screen is
        // finished 1000 ms later from the application-level handler, with progress shown until
        // then.
        setLockTips("数据提交中...");
        showProgress();
        AppMessage appMessage = new AppMessage(transformer.getModuleName(), Constant.FUNCTION_60050, IDJsonObj);
        MessageManager.getInstance(this).sendMessage(appMessage);
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                finish();
            }
        }, 1000l);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onMyJpegCallback(byte[] data, Camera camera) {

        // Logs size in whole kilobytes using integer division, e.g. 600000 bytes is logged as
        // 585KB.
        MyLogger.e(String.format("拍照原始图片大小为:%sKB", data.length / 1024));

        Bitmap bitmap = null;
        // The threshold is 524288 bytes. Larger JPEGs are decoded scaled toward 800 by 480 to
        // limit memory, and smaller ones are decoded as is.
        if (data.length > 0.5 * 1024 * 1024) {// 若图片大于0.5MB，采用缩放方式读取数据流
            bitmap = PictureUtils.getSmallBitmap(data, 800, 480);
        } else {
            // 直接将byte[]转为Bitmap
            bitmap = PictureUtils.loadBitmapWithByte(data);
        }

        // A failed decode is silently dropped. The preview is not shown and the user can press the
        // shutter again.
        if (bitmap != null) {
            displayPhoto(bitmap);
        }

        System.gc();

    }

}
