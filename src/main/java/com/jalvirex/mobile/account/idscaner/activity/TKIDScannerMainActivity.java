/*
 * Runs identity card capture for one or two card sides listed in the transformer's image type
 * string, where "4" is the front side and "5" the back. initData splits that string into
 * image_types, and onCreate selects the first entry and starts the scanner. A result arrives
 * either from the scanner's live callback or from a camera or album photo, which recPhoto
 * recognises on a worker thread and reports through mHandle. onRecSuccess fills idJsonObj and
 * saves a JPEG, then commit either uploads it or moves straight on. onUploadSuccess then advances
 * to the next side or sends idJsonObj as an app message and finishes.
 */
package com.jalvirex.mobile.account.idscaner.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.fxc.open.base.tools.BitmapUtils;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.mobile.account.idscaner.IDScannerHolder;
import com.jalvirex.mobile.account.idscaner.R;
import com.jalvirex.account.v4.mobile.account.data.IdentityCard;
import com.jalvirex.mobile.account.idscaner.requests.UploadOcrFileRequest;

import dalravex.engine.EngineManager;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.IDCardManager;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TKIDScannerMainActivity extends OpenAcBaseActivity {
    @Deprecated
    private static final int REQ_CODE_CAPTURE = 100;
    /**
     * Request codes that onActivityResult uses to tell a taken photo from an album pick.
     */
    private static final int REQ_CODE_TAKEPIC = 101;
    private static final int REQ_CODE_ALBUM = 102;
    /**
     * Values of Message.what that mHandle handles; a failure message may carry its tip text in
     * obj.
     */
    private static final int MSG_PHOTO_REC_SUCCESS = 0;
    private static final int MSG_PHOTO_REC_FAILED = -1;
    /**
     * One or two entries split from the transformer's image type; currentImageIndex walks them and
     * image_type holds the current one.
     */
    private String[] image_types;
    /**
     * Static, so it is shared by every instance; holds the path of the JPEG last written by
     * displayPhoto, which the upload and the preview both read.
     */
    private static String filePath;
    private String image_type;
    private ImageView image;
    private TextView reload;
    private ImageView idCard;
    private TextView upload;
    /**
     * Last recognition result stored by onRecSuccess; public static, so it outlives this activity.
     */
    public static EXIDCardResult result;
    private IDScannerHolder scannerHolder;
    /**
     * -1 means no side is selected yet; nextImageType moves it to 0 on its first call.
     */
    private int currentImageIndex = -1;
    /**
     * Read by uploadImg to pick is_ocr and to decide whether the upload response is parsed as file
     * info or as OCR fields.
     */
    private boolean isAutoMode = true;
    /**
     * 1 makes commit upload the photo; any other value skips the upload. An intent extra overrides
     * the transformer's value.
     */
    private int uploadType = 1;
    /**
     * Directory for saved photos: the external SD path joined with the configured VIDEO_SAVE_PATH.
     */
    private String PATH;
    private RelativeLayout previewLayout;

    /**
     * Data URI of the photo last saved by displayPhoto, later stored under frontBase64 or
     * backBase64.
     */
    String base64Str = null;
    /**
     * Collects the fields for both sides across scans and is sent as one message by
     * postMessageToH5.
     */
    private JSONObject idJsonObj = new JSONObject();
    /**
     * Bound to the main looper so outcomes posted from the recognition worker thread touch views
     * only on the UI thread. A failure shows its tip and rescans the same side after 800 ms.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_PHOTO_REC_SUCCESS) {
                onRecSuccess((EXIDCardResult) msg.obj);
            } else if (MSG_PHOTO_REC_FAILED == msg.what) {
                String msgErr = "识别失败";
                if (msg.obj != null) {
                    msgErr = String.valueOf(msg.obj);
                }
                Common.tips(TKIDScannerMainActivity.this, msgErr);
                restartScannerDelay();
            }
        }
    };

    /**
     * When true, a result whose isComplete equals 1 is rejected in checkOrientation.
     */
    private boolean isCheckComplete = false;
    /**
     * True locks landscape and shows a preview with reload and upload buttons; false locks
     * portrait and commits at once.
     */
    private boolean isNeedOcrAffirmView;
    private String moduleName;

    @Override
    protected boolean enableStatusBarColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("FIX", "onCreate " + this.toString());
        isCheckComplete = "1".equals(transformer.getIsCheckComplete());

        isNeedOcrAffirmView = transformer.getIsNeedOcrAffirmView();
        if (isNeedOcrAffirmView) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        moduleName = getIntent().getStringExtra("moduleName");
        // Skipped when the activity is recreated from saved state. Otherwise nextImageType moves
        // the index from -1 to 0, which relies on initData having already filled image_types.
        if (null == savedInstanceState && nextImageType()) {
            startScanner();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fxc_kh_id_card_view;
    }

    /**
     * Gives the user 800 ms to read a failure tip before the scanner opens again.
     */
    private void restartScannerDelay() {
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                startScanner();
            }
        }, 800);
    }

    /**
     * Builds and configures the holder only once, so later calls just restart it. The timeout is
     * given in seconds and multiplied by 1000, so "30" becomes 30000. The start flag is true only
     * while the front side ("4") is current.
     */
    private void startScanner() {
        if (scannerHolder == null) {
            scannerHolder = new IDScannerHolder(this);
            scannerHolder.setUseAlbum("1".equals(transformer.getIsAlbum()));
            scannerHolder.setUseTake("1".equals(transformer.getIsTake()));
            scannerHolder.setTopTips(transformer.getTopTips());
            scannerHolder.setBottomTips(transformer.getBottomTips());
            scannerHolder.setCheckComplete(isCheckComplete);
            if (!TextUtils.isEmpty(transformer.getTimeOut())) {
                scannerHolder.setTimeout(Integer.parseInt(transformer.getTimeOut()) * 1000);
            }
            scannerHolder.setViewEvent(new IDScannerHolder.ScannerEventListener() {
                @Override
                public void onBack(View v) {
                    finish();
                }

                @Override
                public void onSwitchTake(View v) {
                    startTakePhoto();
                }

                @Override
                public void onSwitchAlbum(View v) {
                    startAlbum();
                }

                @Override
                public void onResult(EXIDCardResult result) {
                    onRecSuccess(result);
                }
            });
            scannerHolder.init();
        }
        scannerHolder.start("4".equals(image_type));
    }

    /**
     * With "4,5" this gives two entries. More than two shows a toast and finishes. An empty string
     * gives one empty entry, so it passes the check.
     */
    private void dispatchImageType(String image_type) {
        image_types = image_type.split(",");
        if (image_types.length <= 0 || image_types.length > 2) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Returns false when no further side exists, leaving the index and image_type unchanged. For
     * ["4","5"], the first call selects "4", the second "5" and the third returns false. For
     * ["4"], the second call already returns false.
     */
    private boolean nextImageType() {
        boolean next = false;
        if (image_types.length >= 1) {
            if (currentImageIndex == -1) {
                currentImageIndex = 0;
            } else {
                if (currentImageIndex >= image_types.length - 1) {
                    return next;
                }
                currentImageIndex += 1;
            }
            image_type = image_types[currentImageIndex];
            next = true;
        }
        return next;
    }


    @Override
    protected void findViews() {
        previewLayout = (RelativeLayout) findViewById(R.id.fxc_kh_takephoto_preview_layout);
        idCard = (ImageView) findViewById(R.id.fxc_kh_iv_takePhoto_idCard);
        reload = (TextView) findViewById(R.id.fxc_kh_takephoto_btn_reload);
        upload = (TextView) findViewById(R.id.fxc_kh_takephoto_btn_upload);
    }


    @Override
    protected void initViews() {
        setLockTips("正在识别身份证照片,请稍后...");
    }

    /**
     * A failure to resolve the SD path finishes the activity. A null transformer or a parse error
     * only shows a toast.
     */
    @Override
    protected void initData() {
        super.initData();
        try {
            PATH = DirectoryLoader.getExtSDCardPath()
                    + ConfigManager.getInstance().getSystemConfigValue("VIDEO_SAVE_PATH");
        } catch (IOException e) {
            Toast.makeText(this, "启动拍照失败，请检查是否开启SD卡读写权限", Toast.LENGTH_SHORT).show();
            finish();
        }

        try {
            if (transformer != null) {
                String img_type = transformer.getImgType();
                Log.e("asos", "img_type == " + img_type);
                dispatchImageType(img_type);
                // An explicit upload_id_type extra takes precedence, defaulting to 1 if its value
                // is absent.
                if (getIntent().hasExtra("upload_id_type")) {
                    uploadType = getIntent().getIntExtra("upload_id_type", 1);
                } else {
                    uploadType = transformer.getIsAppUpload();
                }
            } else {
                Toast.makeText(this, "参数异常!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "参数异常!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void setListeners() {
        // Reload rescans the current side without advancing; upload runs the same commit used in
        // automatic mode.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanner();
            }
        });
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * The camera screen returns the saved file path in the "filePath" extra, and cancelling it
     * finishes this activity. Cancelling the album instead returns to the scanner.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("", "onActivityResult ");
        if (requestCode == REQ_CODE_TAKEPIC) {
            if (resultCode == RESULT_OK && data != null) {
                String photoFilePath = data.getStringExtra("filePath");
                recPhoto(Uri.fromFile(new File(photoFilePath)));
            } else {
                finish();
            }
        } else if (requestCode == REQ_CODE_ALBUM) {
            if (data != null && data.getData() != null) {
                Uri imgUri = data.getData();
                recPhoto(imgUri);
            } else {
                startScanner();
            }
        }
    }

    private void startTakePhoto() {
        Intent intent = new Intent(this, IdentityPhotoActivity.class);
        intent.putExtra("result_type", 1);
        intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
        startActivityForResult(intent, REQ_CODE_TAKEPIC);
    }

    /**
     * Tries ACTION_PICK first and falls back to ACTION_GET_CONTENT when no activity handles the
     * pick intent.
     */
    private void startAlbum() {
        Intent intent = new Intent();
        try {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQ_CODE_ALBUM);
        } catch (ActivityNotFoundException anf) {
            Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
            intent2.setType("image/*");
            intent2.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent2, REQ_CODE_ALBUM);
        }
    }

    /**
     * Clears the preview and disables both buttons so nothing can be committed while recognition
     * runs. Decoding and recognition then happen on a new thread, which prepares a Looper. In the
     * engine branch it blocks in Looper.loop after submitting the photo.
     */
    private void recPhoto(final Uri imgUri) {
        previewLayout.setVisibility(View.VISIBLE);
        idCard.setImageBitmap(null);
        idCard.setVisibility(View.INVISIBLE);
        reload.setEnabled(false);
        upload.setEnabled(false);
        System.gc();
        if (imgUri != null) {
            setLockTips("正在识别，请稍等");
            showProgress();
            // The engine is initialised on the UI thread before the worker starts; both
            // recognition callbacks call finishEngine.
            if ("1".equals(transformer.getNeedLocalOcr())) {
                EngineManager.getInstance().initEngine(this);
            }
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    final Bitmap photo = BitmapUtils.loadBitmapWithUri(TKIDScannerMainActivity.this, imgUri, 800, 480);
                    // A bitmap that could not be decoded goes down the same failure path as a
                    // failed recognition, so the scanner restarts after the delay.
                    if (photo == null) {
                        Message message = mHandle.obtainMessage(MSG_PHOTO_REC_FAILED);
                        message.obj = "获取照片路径失败，请重试";
                        mHandle.sendMessage(message);
                        dismissProgress();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                idCard.setVisibility(View.VISIBLE);
                                idCard.setImageBitmap(photo);
                            }
                        });
                        // The "1" branch does no recognition. It only saves the photo, stores it
                        // under frontBase64 for "4" and backBase64 otherwise, and posts idJsonObj
                        // at once, which then finishes the activity after this single photo.
                        if ("1".equals(transformer.getNeedLocalOcr())) {
                            try {
                                Log.e("asos", "newBitmap != null");
                                base64Str = displayPhoto(photo, false);
                                idJsonObj.put("errorNo", "0");
                                if ("4".equals(image_type)) {
                                    idJsonObj.put("frontBase64", base64Str);
                                } else {
                                    idJsonObj.put("backBase64", base64Str);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            postMessageToH5();
                        } else {
                            IDCardManager.getInstance().setScanMode(2, 20);
                            IDCardManager.getInstance().recPhoto(photo, new IDCardManager.PhotoCallBack() {
                                // Each callback recycles the shown photo, closes the progress and
                                // reports through mHandle, so the UI reacts on the main thread.
                                @Override
                                public void onPhotoRecSuccess(EXIDCardResult exidCardResult) {
                                    recycleShownPhoto(photo);
                                    System.gc();
                                    dismissProgress();
                                    EngineManager.getInstance().finishEngine();
                                    Message message;
                                    // A result type of 0 counts as no card found. Any other type
                                    // must still pass checkOrientation.
                                    if (exidCardResult.type == 0) {
                                        message = mHandle.obtainMessage(MSG_PHOTO_REC_FAILED);
                                        message.obj = "识别失败";
                                    } else {
                                        String orientationError = checkOrientation(exidCardResult);
                                        if (orientationError != null) {
                                            message = mHandle.obtainMessage(MSG_PHOTO_REC_FAILED);
                                            message.obj = orientationError;
                                        } else {
                                            message = mHandle.obtainMessage(MSG_PHOTO_REC_SUCCESS);
                                            message.obj = exidCardResult;
                                        }
                                    }
                                    mHandle.sendMessage(message);
                                }

                                // Returns a tip when the recognised side does not match the
                                // requested one, or null if it does. With image_type "5" and a
                                // result of type 1, it returns the back-side tip. The completeness
                                // check applies only when isCheckComplete is set.
                                private String checkOrientation(EXIDCardResult exidCardResult) {
                                    String type = image_type;
                                    if (type.equals("4") && exidCardResult.type != 1) return "请扫描身份证人像面";
                                    if (type.equals("5") && exidCardResult.type != 2) return "请扫描身份证国徽面";
                                    if (isCheckComplete && exidCardResult.isComplete == 1) return "检测到身份证图像有遮挡";
                                    return null;
                                }

                                @Override
                                public void onPhotoRecFailed(Bitmap bitmap) {
                                    recycleShownPhoto(photo);
                                    System.gc();
                                    dismissProgress();
                                    EngineManager.getInstance().finishEngine();
                                    Message message = mHandle.obtainMessage(MSG_PHOTO_REC_FAILED);
                                    message.obj = "识别失败";
                                    mHandle.sendMessage(message);
                                }
                            });
                            Looper.loop();
                        }
                    }
                }
            }.start();
        } else {
            Message message = mHandle.obtainMessage(MSG_PHOTO_REC_FAILED);
            message.obj = "图片读取失败";
            mHandle.sendMessage(message);
        }
    }

    /**
     * Clears the ImageView before recycling, on the UI thread, so the view never draws a recycled
     * bitmap.
     */
    private void recycleShownPhoto(final Bitmap photo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                idCard.setImageBitmap(null);
                photo.recycle();
            }
        });
    }

    /**
     * Fills idJsonObj from the result and saves its standard card image as the upload file. Type 1
     * is treated as the front side; every other type as the back.
     */
    public void onRecSuccess(EXIDCardResult exidCardResult) {
        result = exidCardResult;
        if (result != null) {
            isAutoMode = true;
            final Bitmap bitmap = result.stdCardIm;
            // Catching OutOfMemoryError keeps a failed save from crashing the flow, but base64Str
            // and filePath then keep any values from an earlier save.
            try {
                if (bitmap != null) {
                    Log.e("asos", "newBitmap != null");
                    base64Str = displayPhoto(bitmap, false);
                } else {
                    Log.e("asos", "newBitmap == null");
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (result.type == 1) {
                try {
                    idJsonObj.put("errorNo", "0");
                    idJsonObj.put("img_type", "4");
                    idJsonObj.put("idNo", result.cardnum);
                    idJsonObj.put("custName", result.name);
                    idJsonObj.put("native", result.address);
                    idJsonObj.put("birthday", result.birth);
                    idJsonObj.put("ethnicName", result.nation);
                    idJsonObj.put("userSex", result.sex);
                    idJsonObj.put("frontBase64", base64Str);
                    idJsonObj.put("isComplete", result.isComplete);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A validity range "20150101-20350101" splits into "2015-01-01" and "2035-01-01".
                // Without a "-", reading the second part throws, and the catch leaves img_type and
                // policeOrg set but no dates.
                String validdate = result.validdate;
                try {
                    String[] ssss = validdate.split("-");
                    idJsonObj.put("img_type", "5");
                    idJsonObj.put("policeOrg", result.office);
                    String idbeginDate = formatDate(ssss[0]);
                    String idendDate = formatDate(ssss[1]);
                    idJsonObj.put("idbeginDate", idbeginDate);
                    idJsonObj.put("idendDate", idendDate);
                    idJsonObj.put("backBase64", base64Str);
                    idJsonObj.put("isComplete", result.isComplete);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // In affirm mode the flow stops here until the user presses reload or upload;
            // otherwise it commits at once.
            if (isNeedOcrAffirmView) {
                previewLayout.setVisibility(View.VISIBLE);
                idCard.setImageBitmap(result.stdCardIm);
                idCard.setImageURI(Uri.fromFile(new File(filePath)));
                reload.setEnabled(true);
                upload.setEnabled(true);
            } else {
                previewLayout.setVisibility(View.GONE);
                commit();
            }

        } else {
            Common.tips(this, "识别失败,请重试!");
            finish();
        }
    }

    /**
     * Only uploadType 1 uploads. Any other value treats the side as done and advances immediately.
     */
    private void commit() {
        if (1 == uploadType) {
            uploadImg();
        } else {
            onUploadSuccess();
        }
    }


    /**
     * Without a saved file there is nothing to send, so the activity ends. The same saved path is
     * sent as both filePath and fileName, and image_type is mapped to the server's front or back
     * image name.
     */
    private void uploadImg() {
        if (TextUtils.isEmpty(filePath)) {
            Common.tips(this, "图片路径异常,请重试!");
            finish();
        } else {
            setLockTips("正在上传身份证照片,请稍后...");
            showProgress();
            HashMap<String, String> mParameters = transformer.createParameterMap();
            if ("4".equals(image_type)) {
                mParameters.put("image_type", "idfrontimg");
            } else {
                mParameters.put("image_type", "idbackimg");
            }
            if (isAutoMode) {
                mParameters.put("is_ocr", "0");
            } else {
                mParameters.put("is_ocr", "1");
            }

            mParameters.put("filePath", filePath);
            mParameters.put("fileUploadKey", transformer.getFileUploadKey());
            mParameters.put("fileName", filePath);
            // Every response path dismisses progress below. An error finishes the activity; a
            // success leaves it open for the next image type or the message to H5.
            startTask(new UploadOcrFileRequest(mParameters, new ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // Set only on success, where a later step either scans the next side or posts
                    // and finishes by itself.
                    boolean keepOpen = false;
                    try {
                        String error_no = jsonObject.optString("error_no", "-1");
                        String error_info = jsonObject.optString("error_info", "上传照片失败");
                        Log.e("asos", "error_no == " + error_no);
                        if (error_no.equals("0")) {
                            if (isAutoMode) {
                                // The first element of results is mapped with Gson, and its file
                                // path and secret are stored under the keys for the current side.
                                JSONObject targetJO = jsonObject.getJSONArray("results").getJSONObject(0);
                                Gson gson = new Gson();
                                IdentityCard ID = gson.fromJson(targetJO.toString(), IdentityCard.class);
                                String filePath = ID.getFilepath();
                                String secret = ID.getSecret();
                                if ("4".equals(image_type)) {
                                    idJsonObj.put("frontFilePath", filePath);
                                    idJsonObj.put("frontSecret", secret);
                                } else if ("5".equals(image_type)) {
                                    idJsonObj.put("backFilePath", ID.getFilepath());
                                    idJsonObj.put("backSecret", ID.getSecret());
                                }
                                keepOpen = true;
                                onUploadSuccess();
                            } else {
                                keepOpen = true;
                                onOCRResult(jsonObject.toString());
                            }
                        } else if (error_no.equals("-999")) {
                            boolean handle = TKOpenPluginManager._notifyLoginTimeout(TKIDScannerMainActivity.this, transformer.getUrl());
                            if (!handle) {
                                showLogoutNoticeDialog(-999, "您还未登录");
                            }
                        } else {
                            Common.tips(TKIDScannerMainActivity.this, error_info);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dismissProgress();
                    if (!keepOpen) {
                        finish();
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    dismissProgress();
                    Toast.makeText(TKIDScannerMainActivity.this, "网络异常了，请重试！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }));
        }
    }

    /**
     * Parses the upload response again and copies the server's OCR fields for the current side
     * into idJsonObj. A server error shows its tip and rescans while the activity stays open. A
     * JSON error finishes the activity. For a type other than "4" or "5", nothing happens.
     */
    private void onOCRResult(String result) {
        Gson gson = new Gson();
        if ("4".equals(image_type)) {
            try {
                JSONObject wrapped = new JSONObject(result);
                String errorNo = wrapped.getString("error_no");
                String errorInfo = wrapped.getString("error_info");
                if ("0".equals(errorNo)) {
                    JSONObject targetJO = wrapped.getJSONArray("results").getJSONObject(0);
                    IdentityCard ID = gson.fromJson(targetJO.toString(), IdentityCard.class);
                    idJsonObj.put("errorNo", "0");
                    idJsonObj.put("idNo", ID.getIdno());
                    idJsonObj.put("custName", ID.getCustname());
                    idJsonObj.put("native", ID.getNativeAdress());
                    idJsonObj.put("birthday", ID.getBirthday());
                    idJsonObj.put("ethnicName", ID.getEthnicname());
                    idJsonObj.put("frontBase64", base64Str);
                    idJsonObj.put("frontFilePath", ID.getFilepath());
                    idJsonObj.put("frontSecret", ID.getSecret());
                    onUploadSuccess();
                } else {
                    Common.tips(this, errorInfo);
                    restartScannerDelay();
                }
            } catch (JSONException e) {
                Common.tips(this, "获取身份证识别信息出错");
                finish();
            }
        } else if ("5".equals(image_type)) {
            try {
                JSONObject wrapped = new JSONObject(result);
                String errorNo = wrapped.getString("error_no");
                String errorInfo = wrapped.getString("error_info");
                if ("0".equals(errorNo)) {
                    JSONObject targetJO = wrapped.getJSONArray("results").getJSONObject(0);
                    IdentityCard ID = gson.fromJson(targetJO.toString(), IdentityCard.class);
                    idJsonObj.put("errorNo", "0");
                    idJsonObj.put("policeOrg", ID.getPoliceorg());
                    idJsonObj.put("idbeginDate", ID.getIdbegindate());
                    idJsonObj.put("idendDate", ID.getIdenddate());
                    idJsonObj.put("backBase64", base64Str);
                    idJsonObj.put("backFilePath", ID.getFilepath());
                    idJsonObj.put("backSecret", ID.getSecret());
                    onUploadSuccess();
                } else {
                    Common.tips(this, errorInfo);
                    restartScannerDelay();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Common.tips(this, "获取身份证识别信息出错");
                finish();
            }
        }
    }

    /**
     * With a side remaining, the progress stays up for 800 ms and then the scanner opens for that
     * side. Otherwise the collected fields are posted.
     */
    private void onUploadSuccess() {
        setLockTips("身份证识别成功");
        if (!nextImageType()) {
            postMessageToH5();
        } else {
            JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    startScanner();
                }
            }, 800);
        }
    }

    /**
     * Sends idJsonObj to the transformer's module with message number 60050, then closes the
     * progress and finishes 666 ms later.
     */
    private void postMessageToH5() {
        AppMessage appMessage = new AppMessage(transformer.getModuleName(), 60050, idJsonObj);
        MessageManager.getInstance(TKIDScannerMainActivity.this).sendMessage(appMessage);
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                finish();
            }
        }, 666);
    }

    /**
     * Turns off the exit animation and stops the scanner on every exit path; releasing the holder
     * is left to onDestroy.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        if (scannerHolder != null) {
            scannerHolder.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scannerHolder != null) {
            scannerHolder.release();
            scannerHolder = null;
        }
    }


    /**
     * The optional crop keeps a fixed fraction of the image. A 1000x600 photo becomes a 728x458
     * region at (145, 73). The bitmap is then saved as userId_imageType.jpg in PATH and read back,
     * so the base64 data URI reflects the compressed file.
     */
    private String displayPhoto(Bitmap photo, boolean ifCrop) {
        if (ifCrop) {
            int recWidth = photo.getWidth();
            int recHeight = photo.getHeight();

            int x = (int) (recWidth * 0.145);
            int y = (int) (recHeight * 0.123);
            int width = (int) (recWidth * 0.728);
            int height = (int) (recHeight * 0.764);
            photo = Bitmap.createBitmap(photo, x, y, width, height);
            Log.e("asos", "corners  [ " + x + ", " + y + ", " + width + ", " + height + "]");
        }
        filePath = PictureUtils.saveBitmap(photo, transformer.getCompressSize(), null, new String[]{PATH, transformer.getUserId() + "_" + image_type + ".jpg"});
        photo = PictureUtils.loadBitmapWithFile(filePath);
        return "data:image/jpg;base64," + BitmapUtils.bitmapToBase64(photo);
    }

    /**
     * Turns "20150101" into "2015-01-01"; input that cannot be parsed is returned unchanged.
     */
    private String formatDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        String outputText = date;
        try {
            Date parse = inputFormat.parse(date);
            outputText = outputFormat.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

}
