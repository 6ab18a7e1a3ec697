/*
 * Runs a front-camera head-photo capture, uploads the photo, optionally asks the server to verify
 * the face, and then shows a result panel that leads either to video recording or to a retry. A
 * tap on the take button triggers photoView.takePicture, whose JPEG arrives in onMyJpegCallback.
 * The image is shrunk, saved under PATH/filename, and handler message 0 then reveals the submit
 * control. Submitting calls uploadImg. On success it goes to faceVerify or straight to
 * showMyFaceResult, depending on transformer.getIsFace(). The reload view's tag switches its click
 * between leaving the activity and retaking, and the camera is closed in finish/onStop and
 * reopened in onRestart.
 */
package com.jalvirex.account.v4.mobile.account.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.ResponseListener;
import com.jalvirex.account.v4.mobile.account.requests.FaceVerifyRequest;
import com.jalvirex.account.v4.mobile.account.requests.UploadFileRequest;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.fxc.open.base.tools.BitmapUtils;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.OpenJpegCallback;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.fxc.open.base.widget.CommonAlertDialog;
import com.jalvirex.fxc.open.base.widget.OpenPhotoView;
import com.jalvirex.mobile.account.R;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceVerifyActivity extends OpenAcBaseActivity implements OpenJpegCallback {

    protected static final int MSG_FACE_VERIFY_FAILED = 0x08;

    protected static final int MSG_FACE_VERIFY_SUCCESS = 0x09;

    /**
     * Holds the capture controls; showMyFaceResult hides it and onRefreshViewState shows it again.
     */
    private RelativeLayout bottomLay;

    /**
     * Stays null until the first result is shown, when it is inflated once and laid over the
     * content; onRestart reads its visibility to decide whether to reset the capture UI.
     */
    private View faceResultView;

    private Button resultBtn1;

    private Button resultBtn2;

    private TextView noticeResult;

    private TextView notice;

    private TextView reload;

    private TextView submitPhoto;

    private Button takePhoto;

    private OpenPhotoView photoView;

    private ImageView mQrLineView;

    /**
     * Set from the compress-and-save call after each capture; uploadImg refuses to upload while it
     * is null or empty.
     */
    private String photoFilePath;

    /**
     * True after a capture has been processed, cleared by a capture failure, onReload and finish.
     */
    private boolean hasPhoto;

    /**
     * Built in initData and reused for every capture in this activity, e.g. user id "123" with
     * image type "4" gives "123_4.jpg".
     */
    private String filename;

    /**
     * External storage root plus the configured VIDEO_SAVE_PATH; it is the directory the captured
     * JPEG is saved into.
     */
    private String PATH;

    /**
     * Static, so the data-URI form of the last downsized photo outlives this activity instance.
     */
    private static String base64Str;

    /**
     * Created on the thread that builds the activity, so messages and posted runnables run on the
     * UI thread; what 0 means a photo was saved, 1 means the camera returned no data.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Retags reload as "reload" so its click listener calls onReload instead of
                // finish, and swaps the take button for the submit control.
                case 0:
                    hasPhoto = true;
                    reload.setTag("reload");
                    reload.setText("重拍");
                    submitPhoto.setVisibility(View.VISIBLE);
                    takePhoto.setVisibility(View.GONE);
                    break;
                // Shows a tip, restarts the preview, and resets the controls to their initial
                // cancel state.
                case 1:
                    Common.tips(FaceVerifyActivity.this, "拍取大头照失败,请重试!");
                    onReload();
                    hasPhoto = false;
                    break;
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // transformer is inherited from the base activity and supplies every id, URL and parameter
        // map used here, so the activity cannot proceed without it.
        if (transformer == null) {
            Common.tips(this, "数据异常");
            finish();
            return;
        }

        // If the external path lookup throws, a toast is shown and finish is requested, but
        // execution continues and filename is still assigned.
        try {
            String externalDir = DirectoryLoader.getExtSDCardPath();
            PATH = externalDir + ConfigManager.getInstance().getSystemConfigValue("VIDEO_SAVE_PATH");
        } catch (IOException e) {
            Toast.makeText(this, "启动拍照失败，请检查是否开启SD卡读写权限", Toast.LENGTH_SHORT).show();
            finish();
        }
        filename = transformer.getUserId() + "_" + transformer.getImgType() + ".jpg";
    }

    @Override
    protected void initViews() {
        // Uses the front camera and registers this activity as the JPEG receiver, so captures end
        // in onMyJpegCallback.
        photoView.setCamera_Orientation(OpenPhotoView.FRONT_CAMERA);
        photoView.setMyJpegCallback(this);
        // Starts in cancel mode, so the first reload click closes the activity.
        reload.setTag("cancel");
    }

    @Override
    protected void setListeners() {

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onTakePhoto();
            }
        });
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag, set by mHandler and onRefreshViewState, picks between leaving and
                // retaking.
                if (reload.getTag().equals("cancel")) {
                    finish();
                } else {
                    onReload();
                }
            }
        });
        submitPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides every capture control while the upload runs; the failure paths restore
                // them through onReload.
                takePhoto.setVisibility(View.GONE);
                reload.setVisibility(View.GONE);
                notice.setVisibility(View.VISIBLE);
                submitPhoto.setVisibility(View.GONE);
                uploadImg();
            }
        });
    }

    private void onTakePhoto() {
        // Disabled so repeated taps cannot trigger overlapping captures; onRefreshViewState
        // re-enables it.
        takePhoto.setEnabled(false);
        photoView.takePicture();
    }

    /**
     * Returns the screen to its initial capture layout, including the cancel tag on reload, and
     * hides the scan line.
     */
    private void onRefreshViewState() {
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
     * Restarts the camera preview before resetting the controls, so a retake begins from a live
     * view.
     */
    private void onReload() {
        photoView.startPreView();
        onRefreshViewState();
        hasPhoto = false;
    }

    //上传图片
    private void uploadImg() {
        // A missing path means the capture was not saved, so the user is sent back to capture
        // instead of uploading.
        if (TextUtils.isEmpty(photoFilePath)) {
            Common.tips(this, "图片路径异常!");
            onReload();
        } else {
            HashMap<String, String> mParameters = transformer.createParameterMap();
            mParameters.put("image_type", "otherimg");
            mParameters.put("fileUploadUrl", transformer.getUrl());
            mParameters.put("filePath", photoFilePath);
            mParameters.put("fileUploadKey", transformer.getFileUploadKey());
            mParameters.put("fileName", this.filename);
            // The scan line keeps animating until a response handler calls clearAnimation.
            startScanAnimation();
            startTask(new UploadFileRequest(mParameters, new ResponseListener<JSONObject>() {

                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        // optInt defaults to -1, so a response with no error_no counts as a
                        // failure.
                        int errorCode = jsonObject.optInt("error_no", -1);
                        String errorInfo = jsonObject.optString("error_info", "上传大头照失败!");
                        if (errorCode == 0) {
                            // getJSONArray and getJSONObject(0) throw if results is missing or
                            // empty; the catch below only stops the animation, so the controls
                            // stay hidden.
                            JSONArray results = jsonObject.getJSONArray("results");
                            JSONObject object = results.getJSONObject(0);
                            String secret = object.optString("secret");
                            String filepath = object.optString("filepath");
                            // Only an isFace value of "1" sends the uploaded file to server
                            // verification; any other value shows the success panel straight away.
                            if (transformer.getIsFace().equals("1")) {
                                faceVerify(secret, filepath);
                            } else {
                                showMyFaceResult("1");
                            }
                        } else {
                            mQrLineView.clearAnimation();
                            Common.tips(FaceVerifyActivity.this, errorInfo);
                            onReload();
                        }
                    } catch (JSONException e) {
                        mQrLineView.clearAnimation();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    mQrLineView.clearAnimation();
                    Common.tips(FaceVerifyActivity.this, "网络异常了，请重试！");
                    onReload();
                }
            }));
        }
    }

    /*
     * 开始扫描
     */
    private void startScanAnimation() {
        mQrLineView.setVisibility(View.VISIBLE);
        // Scales the line's height from 0 to 1 around the default top-left pivot while keeping its
        // width, so it sweeps downward from the top every 2000 ms, restarting endlessly.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);

        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(2000);
        mQrLineView.startAnimation(animation);
    }

    //人像核对
    private void faceVerify(String... params) {
        // Expects the upload's secret first and its file path second; fewer than two values show
        // an error dialog instead of making a request.
        if (params != null && params.length >= 2) {
            HashMap<String, String> parameter = transformer.createParameterMapFace();
            parameter.put("url", transformer.getUrl());
            parameter.put("img_secret_key", params[0]);
            parameter.put("img_path", params[1]);
            startTask(new FaceVerifyRequest(parameter, new ResponseListener<JSONObject>() {

                @Override
                public void onResponse(JSONObject jsonObject) {
                    MyLogger.e(jsonObject.toString());
                    int errorCode = jsonObject.optInt("error_no", -1);
                    String errorMessage = jsonObject.optString("error_info", "人脸识别验证失败!");
                    if (errorCode == 0) {
                        try {
                            // Any parsing failure here is only printed, leaving the scan animation
                            // running and no result shown.
                            JSONObject object = jsonObject.getJSONArray("results").getJSONObject(0);
                            String pass_flag = object.optString("pass_flag");
                            showMyFaceResult(pass_flag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Error -999 is passed to the plugin manager's login-timeout hook, and the
                        // base class's logout dialog appears only if that hook returns false.
                        if (-999 == errorCode) {
                            boolean handle = TKOpenPluginManager._notifyLoginTimeout(FaceVerifyActivity.this, transformer.getUrl());
                            if (!handle) {
                                showLogoutNoticeDialog(errorCode, errorMessage);
                            }
                        } else {
                            showFaceFairNotice(errorMessage);
                        }
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    mQrLineView.clearAnimation();
                    Common.tips(FaceVerifyActivity.this, "网络异常了，请重试！");
                    onReload();
                }
            }));
        } else {
            showFaceFairNotice("图片参数异常!");
        }
    }

    public void showFaceFairNotice(String msg) {
        // An empty message falls back to a default no-face notice.
        String text = TextUtils.isEmpty(msg) ? "亲，您拍摄的大头照没有有效的人脸哦！" : msg;
        CommonAlertDialog.setOnClickListener(new CommonAlertDialog.OnUserClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog, int which) {
                switch (which) {

                    // Only the button code 24 reported by CommonAlertDialog closes the activity;
                    // every click returns true.
                    case 24:
                        finish();
                        break;
                }
                return true;
            }
        });
        CommonAlertDialog.showDialog(this, text, "确定", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the camera via finish before the event goes on to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Releases the camera before the activity is torn down.
        photoView.close();
        this.hasPhoto = false;
        super.finish();
    }

    @Override
    protected void onRestart() {
        // Both branches reopen the front camera, but the capture controls are reset only when no
        // result panel is visible, so a shown result survives returning to the screen.
        if (faceResultView != null && faceResultView.getVisibility() == View.VISIBLE) {
            photoView.open(OpenPhotoView.FRONT_CAMERA);
        } else {
            photoView.open(OpenPhotoView.FRONT_CAMERA);
            onRefreshViewState();
        }
        super.onRestart();
    }

    @Override
    protected void onStop() {
        // Frees the camera whenever the activity is no longer visible; onRestart reopens it.
        photoView.close();
        super.onStop();
    }

    @Override
    public void onMyJpegCallback(final byte[] data, Camera camera) {
        // Null data is reported as a failed capture through message 1.
        if (data == null) {
            mHandler.sendEmptyMessage(1);
        } else {
            // The posted work runs on the handler's thread, so decoding, encoding and saving
            // happen on the UI thread before message 0 updates the controls.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // parseInt throws NumberFormatException if IMG_SIZE is missing or not numeric.
                    int IMG_SIZE = Integer.parseInt(ConfigManager.getInstance().getSystemConfigValue("IMG_SIZE"));
                    // Decodes the JPEG into a bitmap bounded by 666 by 666 before it is encoded
                    // and saved.
                    Bitmap bitmap = PictureUtils.getSmallBitmap(data, 666, 666);
                    base64Str = "data:image/jpg;base64," + BitmapUtils.bitmapToBase64(bitmap);
                    // IMG_SIZE is passed as the size limit for quality compression, and the
                    // returned path is what uploadImg later sends.
                    photoFilePath = PictureUtils.qualityCompressAndSaveBitmap(bitmap, IMG_SIZE, PATH, filename);
                    mHandler.sendEmptyMessage(0);
                }
            });
        }
    }

    private void showMyFaceResult(final String passFlag) {
        // Callers are network response listeners, so the view changes are moved onto the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bottomLay.setVisibility(View.GONE);
                mQrLineView.clearAnimation();
                mQrLineView.setVisibility(View.GONE);
                // The panel is inflated and attached only once; later calls just make it visible
                // again and refill its text and buttons.
                if (faceResultView == null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    faceResultView = inflater.inflate(R.layout.fxc_kh_layout_face_result, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                    addContentView(faceResultView, params);
                    noticeResult = (TextView) faceResultView.findViewById(R.id.fxc_kh_face_result_notice);
                    resultBtn1 = (Button) faceResultView.findViewById(R.id.fxc_kh_face_result_record);
                    resultBtn2 = (Button) faceResultView.findViewById(R.id.fxc_kh_face_result_try_again);
                    faceResultView.setVisibility(View.VISIBLE);
                } else {
                    faceResultView.setVisibility(View.VISIBLE);
                }

                // "1" configures the success layout and "0" the failure layout; any other flag
                // still shows the panel with whatever text it held and wires only the retry
                // button.
                if (passFlag.equals("1")) { //核对成功

                    noticeResult.setText("这些年过去,您还是一如既往的美\n接下来请您自助完成一段录制");
                    Drawable drawable = getResources().getDrawable(R.drawable.fxc_kh_single_verify_success);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    noticeResult.setCompoundDrawables(null, drawable, null, null);
                    resultBtn1.setText("录制视频");
                    resultBtn1.setVisibility(View.VISIBLE);
                    resultBtn2.setVisibility(View.INVISIBLE);
                    // Hands the same transformer to the one-way video activity and closes this
                    // one.
                    resultBtn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //录制视频
                            photoView.close();
                            Intent intent = new Intent(FaceVerifyActivity.this, OneWayVideoActivity.class);
                            intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
                            startActivity(intent);
                            finish();
                        }
                    });

                } else if (passFlag.equals("0")) {  //核对失败
                    noticeResult.setText("这些您动刀次数过多,系统已无法识别");
                    Drawable drawable = getResources().getDrawable(R.drawable.fxc_kh_single_verify_fair);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    noticeResult.setCompoundDrawables(null, drawable, null, null);
                    resultBtn1.setText("联系客服");
                    resultBtn1.setText("再试一次");
                    resultBtn1.setVisibility(View.INVISIBLE);
                    resultBtn2.setVisibility(View.VISIBLE);
                    resultBtn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //联系客服
                            photoView.close();
                            Intent intent = new Intent();
                            // The target is named by a class-name string, so it is resolved only
                            // when the intent is started.
                            intent.setClassName(FaceVerifyActivity.this, "com.jalvirex.anychat.activities.AnyChatApplyWitnessActivity");
                            intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
                            startActivity(intent);
                            finish();
                        }
                    });

                }
                // Wired for every flag: hides the panel and returns to a live preview for a new
                // capture.
                resultBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //再试一次
                        faceResultView.setVisibility(View.GONE);
                        onReload();
                    }
                });
            }
        });
    }
}
