/*
 * Records a front-camera video with sound while the user reads a prompt, then hands the file to a
 * preview screen. onCreate prepares the save folder, briefly opens and releases the microphone,
 * and checks camera and audio permissions. The surface callbacks then open the camera, pick a
 * preview size near the requested one and start the preview. Start sets up a MediaRecorder on the
 * unlocked camera and starts a one-second timer that drives the clock and progress bar and presses
 * stop at the maximum length. Stop enforces the minimum length, stops the recorder and opens
 * PreviewVideoActivity for a result, after which the file may be deleted and the activity
 * finishes.
 */
package com.jalvirex.account.v4.mobile.account.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.FileUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.AudioRecordUtils;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.mobile.account.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The camera, recorder and timer live in shared fields; stop(), releaseRecord() and
 * releaseCameraResource() tear them down, and openCamera() and initConfig() build them again, so a
 * later recording reuses the same fields.
 */
@SuppressWarnings("deprecation")
public class RecordVideoActivity extends OpenAcBaseActivity{
    // 录制预览状态码
    private static final int PREVIEW_CODE = 100;

    /**
     * Requested portrait size used when the intent carries no videoWidth or videoHeight;
     * getExpectedSize swaps it to match the camera's landscape sizes.
     */
    private static final int DEFAULT_VIDEO_WIDTH = 480;
    private static final int DEFAULT_VIDEO_HEIGHT = 640;

    // 返回按钮
    private View tvBack;
    private TextView noticeTv;    // 朗读提示
    private Button startRecord;   // 开始录制
    private Button stopRecord;    // 停止录制
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private TextView recordTimeTv;
    private ProgressBar progressBar; // 录制进度
    private ScrollView longScroll;
    private TextView longText;

    private Camera mCamera; // 相机
    private MediaRecorder mMediaRecorder; // 视频录制
    private Timer mTimer; // 计时器
    private RecordTimerTask mRecordTimerTask;
    private Drawable redPoint;

    /**
     * Wall-clock start of the latest recording as "yyyy-MM-dd HH:mm:ss", passed on to the preview
     * screen.
     */
    private String start_time;
    /**
     * Seconds recorded so far; reset to 0 on each start and raised once a second by
     * RecordTimerTask, only while mMediaRecorder is non-null.
     */
    private int mTimeCount;
    /**
     * Taken from the chosen camera preview size, so preview, recording and the on-screen aspect
     * ratio all use the same numbers.
     */
    private int mVideoWidth;  // 视频最终的宽度
    private int mVideoHeight; // 视频最终的高度

    private int exVideoWidth; // 期望视频的宽度
    private int exVideoHeight;// 期望视频的高度

    /**
     * Folder for the video and for the short test audio file; built once in onCreate from the SD
     * card path plus a configured sub-path.
     */
    private String path = null;

    /**
     * Stays -1 when the camera reports no preview frame rates, and then initConfig leaves the
     * recorder's frame rate unset.
     */
    private int defaultVideoFrameRate = -1;
    private int recordMaxTime;          //最长录制时间，秒
    private int recordMinTime;          //最短录制时间，秒
    private String readString;   //视频朗读提示语
    private String longReadString; //长朗读提示语(HTML)

    private String resultType; //结果类型，为"2"时不在本页删除视频
    private String moduleName;//模块名
    /**
     * A fixed name under path, so every new recording replaces the previous file.
     */
    private String videoFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // If building the path throws IOException, the activity shows a tip and ends before
            // any recorder or camera work runs.
            path = DirectoryLoader.getExtSDCardPath()+ ConfigManager.getInstance().getSystemConfigValue("VIDEO_SAVE_PATH");
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdir creates only the last folder level; if the parent is missing the folder is
                // not created and later writes to it fail.
                dir.mkdir();
            }
            videoFileName = path + "/openAccount.mp4";
        } catch (IOException e) {
            Toast.makeText(this, "启动视频失败，请检查是否开启SD卡读写权限", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The microphone test runs before the permission check, and the permission check can
        // finish the activity right after it.
        debarRecorder();
        checkPermission();
    }

    private MediaRecorder recorder;

    /**
     * 试录一段音频后删除，用于占用并释放录音设备
     */
    @SuppressWarnings("deprecation")
    private void debarRecorder() {
        String fileName = path + "/test.amr";
        try {
            // This local recorder hides the field of the same name; the field is not touched here.
            MediaRecorder recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            recorder.setOutputFile(fileName);
            try {
                recorder.prepare();
                recorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // stop throws a RuntimeException when nothing was captured, which happens when
                // start failed above; it is caught so release still runs.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            File file = new File(fileName);
            if (file.exists()){
                file.delete();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 检查是否有相机和录音权限，并检测麦克风状态
     */
    private void checkPermission() {
        boolean has_AudioRecord_Permission;//录音权限
        boolean has_MediaRecord_Permission;//相机权限
        PackageManager pkm = getPackageManager();
        // Both checks ask the PackageManager about this package; no runtime permission request is
        // made, so a missing grant only shows a tip and finishes.
        has_AudioRecord_Permission = (pkm.checkPermission(Manifest.permission.RECORD_AUDIO, getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);
        has_MediaRecord_Permission = (pkm.checkPermission(Manifest.permission.CAMERA, getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (has_AudioRecord_Permission && has_MediaRecord_Permission) {//必须两个都授予
            // States 1 and 2 each show their own tip and finish the activity; any other value lets
            // the screen go on.
            int recordState = AudioRecordUtils.getRecordState();
            if (recordState == 1){
                Toast.makeText(this, "打开麦克风失败，请检查麦克风权限是否开启", Toast.LENGTH_SHORT).show();
                finish();
            }else if (recordState == 2){
                Toast.makeText(this, "打开麦克风失败，请检查麦克风是否被占用", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this,"请授予相机和录音权限,否则不能进行录制！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fxc_kh_activity_new_video_record;
    }

    @Override
    public void findViews() {
        tvBack = findViewById(R.id.tv_back);
        noticeTv = (TextView) findViewById(R.id.fxc_kh_single_video_notice_text);
        startRecord = (Button) findViewById(R.id.fxc_kh_single_video_record);
        stopRecord = (Button) findViewById(R.id.fxc_kh_single_video_stop);
        mSurfaceView = (SurfaceView) findViewById(R.id.fxc_kh_single_video_surfaceview);
        recordTimeTv = (TextView) findViewById(R.id.fxc_kh_single_video__record_time);
        progressBar = (ProgressBar) findViewById(R.id.fxc_kh_single_video_progressBar);
        longScroll = (ScrollView) findViewById(R.id.fxc_kh_single_video_long_text_scroll);
        longText = (TextView) findViewById(R.id.fxc_kh_single_video_long_text);
    }

    @Override
    protected void initData() {
        super.initData();
        moduleName = getIntent().getStringExtra("moduleName");
        // Time limits are in seconds and default to 20 and 10; the progress bar max and the
        // auto-stop both use recordMaxTime.
        recordMaxTime = getIntent().getIntExtra("longestTime",20);
        recordMinTime = getIntent().getIntExtra("shortestTime",10);
        readString = getIntent().getStringExtra("readString");
        longReadString = getIntent().getStringExtra("longReadString");
        exVideoWidth = getIntent().getIntExtra("videoWidth",DEFAULT_VIDEO_WIDTH);
        exVideoHeight = getIntent().getIntExtra("videoHeight",DEFAULT_VIDEO_HEIGHT);
        resultType = getIntent().getStringExtra("resultType");
        // Guarantees a non-empty prompt, so the check in initViews always passes for readString.
        if (TextUtils.isEmpty(readString)){
            readString = "我自愿开立证券账户。";
        }
        //RED POINT
        redPoint = getResources().getDrawable(R.drawable.fxc_kh_single_video_recording_point);
        // setCompoundDrawables draws with the drawable's own bounds, so without setting them here
        // the red dot would have zero size and not show.
        redPoint.setBounds(0, 0, redPoint.getMinimumWidth(), redPoint.getMinimumHeight());
    }

    @Override
    protected void initViews() {
        startRecord.setVisibility(View.VISIBLE);
        stopRecord.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(readString)) {
            noticeTv.setText(readString);
        }
        // When an HTML long prompt is given it replaces the short prompt and is shown in the
        // scroll view instead.
        if (!TextUtils.isEmpty(longReadString)) {//对于长提示语的，用滚动视图显示
            noticeTv.setVisibility(View.GONE);
            longScroll.setVisibility(View.VISIBLE);
            longText.setVisibility(View.VISIBLE);
            Spanned span = Html.fromHtml(longReadString);
            longText.setText(span);
            longScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the height check runs once, after the
                    // first layout has measured the scroll view.
                    longScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Caps the scroll area at 180 dp; shorter text keeps its measured height.
                    if (longScroll.getMeasuredHeight() > ScreenUtil.dpToPx(RecordVideoActivity.this, 180)){
                        ViewGroup.LayoutParams layoutParams = longScroll.getLayoutParams();
                        layoutParams.height = (int)ScreenUtil.dpToPx(RecordVideoActivity.this, 180);
                        longScroll.setLayoutParams(layoutParams);
                    }
                }
            });
        }
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                MyLogger.e("surfaceCreated");
                try {
                    // The camera is opened only when none is held, which is the case on first show
                    // and after surfaceDestroyed has run stop().
                    if (mCamera == null) {
                        openCamera();
                    }
                    if (mCamera != null) {
                        mCamera.setPreviewDisplay(mSurfaceHolder);
                        mCamera.startPreview();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Common.tips(RecordVideoActivity.this,"打开相机失败");
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {
                MyLogger.e("surfaceChanged");
                // Resizing runs after surfaceCreated has set mVideoWidth and mVideoHeight from the
                // camera; before a camera opens both are 0.
                adjustPreviewSize();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                MyLogger.e("surfaceDestroyed");
                // Leaving the surface ends any recording, frees recorder and camera and resets the
                // buttons, so a return starts again from preview.
                stop();
            }
        });
        mSurfaceHolder.setKeepScreenOn(true);

        progressBar.setMax(recordMaxTime);
        progressBar.setProgress(0);
    }

    @Override
    public void setListeners() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the recorder is released here; the camera is freed when surfaceDestroyed
                // calls stop() as the activity closes.
                releaseRecord();
                finish();
            }
        });
        startRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecording();
            }
        });
        stopRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below the minimum only a tip is shown and recording goes on; the timer's
                // auto-stop at recordMaxTime goes through this same check.
                if (mTimeCount < recordMinTime){
                    Common.tips(RecordVideoActivity.this, "录制时间不得少于" + recordMinTime + "秒");
                }else {
                    // Disabled before stopping so a second tap, or the timer's performClick,
                    // cannot stop the recorder and open the preview twice.
                    stopRecord.setEnabled(false);
                    stopRecording();
                    Intent intent = new Intent(RecordVideoActivity.this,PreviewVideoActivity.class);
                    intent.putExtra("moduleName", moduleName);
                    intent.putExtra("start_time", start_time);
                    intent.putExtra("video_length", mTimeCount);
                    intent.putExtra("fileName", videoFileName);
                    intent.putExtra("resultType", resultType);
                    startActivityForResult(intent, PREVIEW_CODE);
                }
            }
        });
    }

    /**
     * 录制完成或拍照完成后UI状态改变
     */
    private void onReloadUIState() {
        // Returns the buttons, clock and progress bar to the ready state and removes the red dot
        // set in startRecording.
        startRecord.setVisibility(View.VISIBLE);
        stopRecord.setVisibility(View.GONE);
        recordTimeTv.setText("00:00:00");
        recordTimeTv.setCompoundDrawables(null, null, null, null);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }

    private void startRecording() {
        // Removes the earlier take so the recorder writes a fresh file at the same path.
        if (!TextUtils.isEmpty(videoFileName)) {//重新录制前删除原来的视频
            File file = new File(videoFileName);
            if(file.exists()){
                file.delete();
            }
        }
        //记录开始录制的当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        start_time = formatter.format(curDate);

        // The counter is reset before the timer starts so the first tick shows 00:00:01.
        mTimeCount = 0;

        recordTimeTv.setCompoundDrawables(redPoint, null, null, null);
        recordTimeTv.setText("00:00:00");
        progressBar.setMax(recordMaxTime);
        progressBar.setProgress(0);
        startRecord.setVisibility(View.GONE);
        stopRecord.setVisibility(View.VISIBLE);
        stopRecord.setEnabled(true);
        try {
            initConfig();
            // A daemon timer ticks first after one second and then each second; RecordTimerTask
            // hands each tick to the UI thread.
            mTimer = new Timer(true);
            mRecordTimerTask = new RecordTimerTask();
            mTimer.schedule(mRecordTimerTask, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            Common.tips(this, "录制异常，请重试！");
            // On any setup failure everything is torn down and the activity ends rather than
            // staying in a half-started state.
            stop();
            finish();
        }
    }

    /**
     * 录制参数初始化配置并开始录制
     *
     * @throws IOException
     */
    @SuppressLint("NewApi")
    private void initConfig() throws IOException {
        // A recorder left from an earlier take was reset by stopRecording, so it is reused; after
        // releaseRecord a new one is made.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        if (mCamera != null) {
            // The camera must be unlocked before MediaRecorder can take it; releaseCameraResource
            // locks it back before release.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);
        }
        // 设置预览
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        // Sources must be set before the output format, and encoders after it, or MediaRecorder
        // throws IllegalStateException.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 声音
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);// 相机

        // 设置输出格式
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        // 视频编码
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // 部分机型使用AAC_ELD声音编码，其余使用AAC
        if (Build.MODEL.equals("PE-TL00M") || Build.MODEL.equals("PE-UL00") || Build.MODEL.equals("PE-CL00") || Build.MODEL.equals("HM NOTE 1LTETD") ) {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC_ELD);
        } else {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//声音编码
        }
        // 48000 bits per second of audio, sampled at 16 kHz.
        mMediaRecorder.setAudioEncodingBitRate(48000);//声音编码比特率
        mMediaRecorder.setAudioSamplingRate(16000);//声音采样频率

        //录制方向
        if (Build.MODEL.equals("N9180") || Build.MODEL.equals("U9180") ) {
            mMediaRecorder.setOrientationHint(90);
        } else {
            mMediaRecorder.setOrientationHint(270);
        }

        // 设置视频录制的分辨率
        mMediaRecorder.setVideoSize(mVideoWidth, mVideoHeight);
        // 设置视频编码比特率
        int bitRate = mVideoWidth * mVideoHeight * 3 / 2;
        mMediaRecorder.setVideoEncodingBitRate(bitRate);
        // 设置录制的视频帧率
        if(defaultVideoFrameRate != -1) {
            mMediaRecorder.setVideoFrameRate(defaultVideoFrameRate);
        }

        mMediaRecorder.setOutputFile(videoFileName);

        // prepare must come after all settings and before start; an error here goes to
        // startRecording's catch.
        mMediaRecorder.prepare();// 准备录制
        mMediaRecorder.start();// 开始录制
    }


    private void stopRecording() {
        // Timer and task are cancelled first so no tick updates the UI or presses stop while the
        // recorder is halting.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mRecordTimerTask != null) {
            mRecordTimerTask.cancel();
        }
        if (mMediaRecorder != null) {
            try {
                // stop can throw when almost nothing was captured; reset returns the recorder to
                // its initial state so initConfig can set it up again.
                mMediaRecorder.stop();
                mMediaRecorder.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean openFrontCamera(){
        try {
            // With only one camera it opens the default one; otherwise the first front-facing
            // camera is opened and false is returned if none exists.
            int numbers = Camera.getNumberOfCameras();
            if(numbers == 1){
                mCamera = Camera.open();
                return true;
            }else {
                MyLogger.e("camera numbers = " + numbers);
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
                        mCamera = Camera.open(i);
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an open failure a tip is shown and false is returned, which makes openCamera
            // finish the activity.
            Common.tips(this, "相机打开失败,请检查手机拍照权限");
        }
        return false;
    }

    /**
     * 打开相机 尽可能接近期望值,相机的可支持尺寸是有限的
     */
    @SuppressLint("NewApi")
    public void openCamera() {
        try {
            // Any camera already held is freed first so opening again does not fail because the
            // device is busy.
            releaseCameraResource();
            if(!openFrontCamera()){
                finish();
            }else {
                if (mCamera != null) {
                    // 竖屏显示需要旋转预览
                    if(Build.MODEL.equals("N9180") || Build.MODEL.equals("U9180")){
                        // The preview is turned to fit the portrait screen; the two listed models
                        // need the opposite turn.
                        mCamera.setDisplayOrientation(270);
                    }else {
                        mCamera.setDisplayOrientation(90);
                    }
                    // 帧率
                    List<Integer> supportedPreviewFrameRates = mCamera
                            .getParameters().getSupportedPreviewFrameRates();
                    if (supportedPreviewFrameRates != null
                            && supportedPreviewFrameRates.size() > 0) {
                        // 默认设置15，如果机器不支持返回第一个值
                        boolean hasSupportRate = false;
                        int supportRate;
                        // Prefers 15 frames per second if the camera lists it, otherwise takes the
                        // first listed rate; e.g. [30, 24] gives 30.
                        for (int i = 0; i < supportedPreviewFrameRates.size(); i++) {
                            supportRate =  supportedPreviewFrameRates.get(i).intValue();
                            if(supportRate == 15){
                                hasSupportRate = true;
                            }
                        }
                        if(hasSupportRate){
                            defaultVideoFrameRate = 15;
                        }else {
                            defaultVideoFrameRate = supportedPreviewFrameRates.get(0);
                        }
                    }
                    // 获取摄像头的所有支持的图片分辨率
                    Camera.Parameters parameters = mCamera.getParameters();
                    List<Camera.Size> pictureSizes = parameters
                            .getSupportedPictureSizes();
                    // The picture size is chosen from the same requested size as the video.
                    int[] size = getExpectedSize(pictureSizes, exVideoWidth, exVideoHeight);
                    parameters.setPictureSize(size[0], size[1]);
                    //相机支持预览尺寸
                    List<Camera.Size> previewSizes = parameters
                            .getSupportedPreviewSizes();
                    //预览和录制使用同一尺寸
                    size = getExpectedSize(previewSizes, exVideoWidth, exVideoHeight);
                    // These become the recording size in initConfig and the aspect ratio in
                    // adjustPreviewSize.
                    mVideoWidth = size[0];
                    mVideoHeight = size[1];
                    parameters.setPreviewSize(
                            size[0], size[1]);
                    parameters.setRotation(0);
                    mCamera.setParameters(parameters);
                }
            }
        } catch (Exception e) {
            // Any failure while setting the camera up frees the recorder, shows a tip and ends the
            // activity.
            e.printStackTrace();
            releaseRecord();
            Common.tips(this, "无法启动相机服务，请您检测下相机状态和相机权限！");
            finish();
        }
    }

    /**
     * 获取期望的尺寸 ,尽可能接近
     * @param previewSizes 可支持的尺寸列表
     * @return 选中的宽和高
     */
    private int[] getExpectedSize(List<Camera.Size> previewSizes, int exWidth, int exHeight) {
        //期望的宽
        int w = exHeight;
        //期望的高
        int h = exWidth;
        int tempErrCode;//与期望值的偏差
        int index = 0;
        int errorCode = Integer.MAX_VALUE;
        // Returns the first exact match at once; otherwise keeps the size with the smallest halved
        // sum of width and height gaps, and the strict < keeps the earliest of equal gaps. For
        // 640x480 with 720x480 and 800x600 listed, the gaps are 40 and 140, so 720x480 is chosen.
        // An empty list makes get(0) throw, which openCamera catches.
        for (int i = 0; i < previewSizes.size(); i++) {
            if(previewSizes.get(i).width == w && previewSizes.get(i).height == h){
                //直接返回
                return new int[]{w, h};
            }
            //查找最接近期望值的
            tempErrCode = Math.abs(previewSizes.get(i).width - w) + Math.abs(previewSizes.get(i).height - h);
            tempErrCode = tempErrCode / 2;
            if(tempErrCode < errorCode){
                errorCode = tempErrCode;
                index = i;
            }
        }
        return new int[]{previewSizes.get(index).width, previewSizes.get(index).height};
    }

    private void stop() {
        // Order matters: the recording is stopped, then the recorder released, then the camera
        // locked and released, and the UI reset last.
        stopRecording();
        releaseRecord();
        releaseCameraResource();
        onReloadUIState();
    }

    public void releaseRecord() {
        try {
            if (mMediaRecorder != null) {
                // Detaches the preview surface before release; the field is set to null so
                // initConfig creates a new recorder next time.
                mMediaRecorder.setPreviewDisplay(null);
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放camera 占用的资源即可
     */
    public void releaseCameraResource() {
        if (mCamera != null) {
            // Takes the camera back from MediaRecorder and stops the preview before release; the
            // field is cleared so the surface callback opens a new one.
            mCamera.lock();
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 按视频宽高比调整预览区域大小
     */
    public void adjustPreviewSize() {
        // Camera sizes are landscape, so height and width are swapped to get the portrait ratio of
        // the preview.
        float set_ratio_width = mVideoHeight;
        float set_ratio_height = mVideoWidth;
        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        float add_W_Height = dMetrics.heightPixels;// 屏幕需等比拉伸出的长度可能是超出屏幕的长度
        // Fills the full screen height and widens to keep the ratio; e.g. a 640x480 size on a
        // 1080x1920 screen gives 1920*480/640 = 1440 wide.
        float add_W_Wight = (add_W_Height * set_ratio_width) / set_ratio_height;

        ViewGroup parent = (ViewGroup) mSurfaceView.getParent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent.getLayoutParams();

        params.width = (int) add_W_Wight;
        params.height = (int) add_W_Height;

        // When wider than the screen, a negative left margin of half the overflow centres it; for
        // 1440 on 1080 that is -180, cropping 180 on each side.
        if (add_W_Wight > dMetrics.widthPixels) {
            float ContentWidth = (add_W_Wight - dMetrics.widthPixels) / 2;
            params.setMargins((int) -ContentWidth, 0, 0, 0);
        }

        parent.setLayoutParams(params);
        RelativeLayout layout_Local = (RelativeLayout) findViewById(R.id.frame_local_area);
        ViewGroup.LayoutParams par = layout_Local.getLayoutParams();
        // The local area is set to exactly the screen size so it does not grow with the wider
        // preview.
        par.width = dMetrics.widthPixels;
        par.height = dMetrics.heightPixels;
        layout_Local.setLayoutParams(par);
    }

    /**
     * 录制进度计时器
     *
     */
    class RecordTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ticks that arrive after the recorder is released do nothing, so the counter
                    // stops with it.
                    if (null != mMediaRecorder) {
                        mTimeCount++;
                        if(mTimeCount < 60){
                            if(mTimeCount < 10){
                                recordTimeTv.setText("00:00:0" + mTimeCount);
                            } else {
                                recordTimeTv.setText("00:00:" + mTimeCount);
                            }
                        }else{
                            // From one minute on the time is split; e.g. 75 seconds gives minute 1
                            // and second 15, shown as 00:01:15.
                            int second = mTimeCount%60;
                            int mintue = mTimeCount/60;
                            if(second < 10){
                                recordTimeTv.setText("00:0" + mintue + ":0" + second);
                            }else{
                                recordTimeTv.setText("00:0" + mintue + ":" + second);
                            }
                        }
                        // The bar only moves up to its max, and on reaching recordMaxTime the stop
                        // button's click handler runs as if tapped.
                        if (mTimeCount <= recordMaxTime) {
                            progressBar.setProgress(mTimeCount);
                        }
                        if (mTimeCount == recordMaxTime) {
                            stopRecord.performClick();
                        }
                    }
                }
            });
        }

    }

    private void deleteVideo(){
        //resultType为"2"时不在此删除视频
        if (!"2".equals(resultType)) {
            File file = new File(videoFileName);
            FileUtil.deleteFile(file);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == PREVIEW_CODE){
            // The file is handled on every result from the preview, and the activity ends on OK or
            // cancel; other result codes leave it open.
            deleteVideo();
            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED){
                finish();
            }
        }
    }
}
