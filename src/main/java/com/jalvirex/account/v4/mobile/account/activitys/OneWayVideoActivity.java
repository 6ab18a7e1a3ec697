/*
 * Records a short front-camera video with sound, lets the user replay it, re-record it or upload
 * it, then sends the uploaded file for a server-side check and reports success back to the H5
 * page. onCreate first tests the microphone and permissions. Gaining window focus opens the
 * camera, picks the preview size and frame rate, and unlocks the camera for the MediaRecorder that
 * startRecording builds in initConfig. A RecordTimerTask ticks once per second on the main thread
 * and drives the time label and progress bar during both recording and playback. Camera, recorder,
 * player and timer are shared fields, freed through releaseResource and refreshMediaPlayer.
 */
package com.jalvirex.account.v4.mobile.account.activitys;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.util.FileUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.jalvirex.account.v4.android.common.Constant;
import com.jalvirex.account.v4.mobile.account.requests.SingleFinalRequest;
import com.jalvirex.account.v4.mobile.account.requests.UploadFileRequest;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.fxc.open.base.data.FileUploadResponse;
import com.jalvirex.fxc.open.base.logger.Logger;
import com.jalvirex.fxc.open.base.okhttp.callback.StringCallback;
import com.jalvirex.fxc.open.base.tools.AudioRecordUtils;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.open.base.tools.FileUploadHelper;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.WebViewCompat;
import com.jalvirex.fxc.open.base.widget.CommonAlertDialog;
import com.jalvirex.mobile.account.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OneWayVideoActivity extends OpenAcBaseActivity implements SurfaceHolder.Callback {

    /**
     * Directory on external storage that holds both the test audio file and the recorded video. If
     * it can't be read, onCreate finishes the activity before anything else runs.
     */
    private String mSvrName = null;

    /**
     * Full path of the recorded video. It stays null until initConfig sets it, and it is always
     * the same file name inside mSvrName, so each new recording replaces the last.
     */
    private String FILE_VIDEO_NAME;

    /**
     * Is 1 while the MediaPlayer is playing the recording and 0 otherwise. Click handlers and
     * onWindowFocusChanged check it to decide whether the player must be released first.
     */
    public int playVideoFlag = 0;

    /**
     * Created on the main thread when the activity is built, so the delayed runnables posted to it
     * can touch views.
     */
    private Handler mHandler = new Handler();

    private Timer mTimer;

    private SurfaceView mSurfaceView;

    private SurfaceHolder mSurfaceHolder;

    private Camera mCamera;

    private TextView recordTimeTv;

    private MediaRecorder mMediaRecorder;

    private FileUploadHelper mHelper;

    /**
     * Seconds elapsed, counted by RecordTimerTask. It is reset to 0 whenever a recording or a
     * playback starts.
     */
    private int mTimeCount;

    private ProgressBar progressBar;

    private View playLayout;

    private TextView noticeTv;

    private Button startRecord;

    private TextView reloadVideo;

    private TextView uploadVideo;

    private ImageView playVideo;

    private MediaPlayer player;

    private Drawable redPoint;

    private RecordTimerTask mRecordTimerTask;

    /**
     * Longest and shortest allowed recording lengths in seconds, parsed from the transformer's
     * strings in initData.
     */
    private int recordMaxTime;

    private int recordMinTime;

    /**
     * Wall-clock time at which recording began, formatted as yyyy-MM-dd HH:mm:ss. singleVerify
     * sends it to the server.
     */
    private String start_time;

    /**
     * Video size that openCamera chose for the preview. initConfig reuses it as the recorder's
     * video size, so the camera must be opened before recording.
     */
    private int mWidth;

    private int mHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a translucent window format and keeps the screen on, so the display does not
        // sleep during a recording.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持常亮

        try {
            mSvrName = DirectoryLoader.getExtSDCardPath();
        } catch (IOException e) {
            Toast.makeText(this, "启动视频失败，请检查是否开启SD卡读写权限", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The microphone test runs before the permission check. Failures inside the test are only
        // logged, so checkPermission is the step that closes the activity.
        debarRecorder();
        checkPermission();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fxc_kh_activity_oneway_video_record;
    }

    @Override
    public void findViews() {
        noticeTv = findViewById(R.id.fxc_kh_single_video_notice_text);
        startRecord = findViewById(R.id.fxc_kh_single_video_record);
        uploadVideo = (TextView) findViewById(R.id.fxc_kh_single_video_upload);
        mSurfaceView = (SurfaceView) findViewById(R.id.fxc_kh_single_video_surfaceview);

        recordTimeTv = (TextView) findViewById(R.id.fxc_kh_single_video__record_time);
        progressBar = (ProgressBar) findViewById(R.id.fxc_kh_single_video_progressBar);
        reloadVideo = (TextView) findViewById(R.id.fxc_kh_single_video_reload);
        playLayout = findViewById(R.id.fxc_kh_single_video_play_lay);
        playVideo = (ImageView) findViewById(R.id.fxc_kh_single_video_play_btn);
    }

    @Override
    protected void initData() {
        super.initData();
        // Integer.valueOf throws if either transformer value is not a plain integer string.
        recordMaxTime = Integer.valueOf(transformer.getLongestTime());
        recordMinTime = Integer.valueOf(transformer.getShortestTime());
        redPoint = getResources().getDrawable(R.drawable.fxc_kh_single_video_recording_point);
        // Sets bounds so the drawable can be used with setCompoundDrawables, which does not
        // measure the drawable itself.
        redPoint.setBounds(0, 0, redPoint.getMinimumWidth(), redPoint.getMinimumHeight()); // 设置边界
        mHelper = FileUploadHelper.getInstance(this);
        // Copies the WebView's cookies for the upload URL into the upload helper, so that file
        // uploads carry the same session as the H5 page.
        mHelper.syncCookies(WebViewCompat.getWebViewCookie(transformer.getUrl(), this), transformer.getUrl());
    }

    @Override
    protected void initViews() {
        startRecord.setText("录制");
        // The tag, not the visible text, is what the record button's click handler compares. Every
        // state change updates both.
        startRecord.setTag("录制");
        String videoTips = transformer.getVideoTips();
        if (!TextUtils.isEmpty(videoTips)) {
            noticeTv.setText(videoTips);
        }


        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        // Push-buffer type, the setting older platform versions need for a surface fed by camera
        // preview or video output.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.setKeepScreenOn(true);

        progressBar.setMax(recordMaxTime);
        progressBar.setProgress(0);
    }

    @Override
    public void setListeners() {
        startRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "录制" means idle, so the click starts a recording. Any other tag
                // (startRecording sets "完成") means a recording is running, so the click tries to
                // stop it.
                if (startRecord.getTag().equals("录制")) {
                    startRecording();
                } else {
                    stopRecording();
                }

            }
        });

        uploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the video is playing, the player is released first and the upload waits
                // 430 ms instead of 88 ms.
                if (playVideoFlag == 0) {
                    postUploadVideo(88);
                } else {
                    refreshMediaPlayer();
                    postUploadVideo(430);
                }

            }
        });

        reloadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the record button for 666 ms so it can't be tapped before the delayed
                // delete runs and the camera reopens.
                lockEnable();
                if (playVideoFlag == 0) {
                    postDeleteFile(88);
                } else { // 播放时 删除视频延时不同
                    // This delete is scheduled 200 ms ahead, while the player is released right
                    // away on the next line. The file is therefore no longer in use when
                    // deleteVideo runs.
                    postDeleteFile(200);
                    refreshMediaPlayer();
                }
                // The UI resets at once, while the file delete and the camera reopen happen later
                // on the handler.
                onReloadUIState();

            }
        });

        playVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playVideo();
            }
        });

    }

    /**
     * Returns the screen to its pre-recording state: progress bar and record button visible,
     * replay, upload and redo controls hidden, label at 00:00 without the red dot.
     */
    private void onReloadUIState() {
        progressBar.setVisibility(View.VISIBLE);
        playLayout.setVisibility(View.GONE);
        reloadVideo.setVisibility(View.INVISIBLE);
        uploadVideo.setVisibility(View.INVISIBLE);
        startRecord.setText("录制");
        startRecord.setTag("录制");
        startRecord.setVisibility(View.VISIBLE);
        noticeTv.setVisibility(View.VISIBLE);
        recordTimeTv.setText("00:00");
        recordTimeTv.setCompoundDrawables(null, null, null, null);
        progressBar.setProgress(0);
    }

    /**
     * Closes the activity unless both RECORD_AUDIO and CAMERA are granted to this package. If both
     * are granted, it asks AudioRecordUtils for the microphone state: state 1 and state 2 each
     * finish with the message shown, and any other value lets the activity continue.
     */
    private void checkPermission() {
        boolean has_AudioRecord_Permission = false;
        boolean has_MediaRecord_Permission = false;
        PackageManager pkm = getPackageManager();

        has_AudioRecord_Permission = pkm
                .checkPermission("android.permission.RECORD_AUDIO",
                        getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        has_MediaRecord_Permission = pkm
                .checkPermission("android.permission.CAMERA",
                        getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        if (!(has_AudioRecord_Permission && has_MediaRecord_Permission)) {
            Toast.makeText(OneWayVideoActivity.this, "请授予相机和录音权限,否则不能进行录制！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            int state = AudioRecordUtils.getRecordState();
            if (state == 1) {
                Toast.makeText(OneWayVideoActivity.this, "打开麦克风失败，请检查麦克风权限是否开启", Toast.LENGTH_SHORT)
                        .show();
                finish();
            } else if (state == 2) {
                Toast.makeText(OneWayVideoActivity.this, "打开麦克风失败，请检查麦克风是否被占用", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private MediaRecorder recorder;

    /**
     * 试录一段音频后删除
     */
    private void debarRecorder() {

        // Writes a throwaway AMR file in the storage directory and deletes it afterwards. The
        // short start/stop cycle only checks that the microphone can be opened.
        String path = mSvrName + "/test.amr";
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            recorder.setOutputFile(path);

            try {
                recorder.prepare();
                recorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Stopping right after starting can throw if nothing was captured, or if start failed
            // above. The outer catch then releases the recorder, so it is never left open.
            recorder.stop();
            recorder.release();
            recorder = null;

            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }

    }

    /**
     * Builds a fresh MediaRecorder for each recording. It must run after openCamera has unlocked
     * mCamera, and the recorder is only prepared and started later, in startRecording.
     */
    @SuppressLint("NewApi")
    private void initConfig() {
        // 按照如下顺序调用录制器配置方法,
        // 必须放在prepare之前
        mMediaRecorder = new MediaRecorder();
        // 设置相机
        mMediaRecorder.setCamera(mCamera);
        // 设置视频预览
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        // 设置声音录制来源
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置视频图像的录制源
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        // 以下机型使用 AAC_ELD 音频编码
        if (("PE-TL00M".equals(Build.MODEL)) || "PE-UL00".equals(Build.MODEL) || ("PE-CL00".equals(Build.MODEL)) || "HM NOTE 1LTETD".equals(Build.MODEL)) {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC_ELD);
        } else {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        mMediaRecorder.setAudioEncodingBitRate(48000);
        mMediaRecorder.setAudioSamplingRate(44100);


        // The orientation hint is the opposite of the preview rotation chosen in openCamera. The
        // listed models use preview 270 and hint 90; all others use preview 90 and hint 270.
        if ("N9180".equals(Build.MODEL) || "U9180".equals(Build.MODEL)) {
            mMediaRecorder.setOrientationHint(90);
        } else {
            mMediaRecorder.setOrientationHint(270);
        }

        mMediaRecorder.setVideoSize(mWidth, mHeight);
        // 3 * 1024 * 1024 / 8 = 393216 bits per second for the video stream.
        mMediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1024 / 8);

        // Stays -1 when openCamera found no supported preview frame rates. The recorder then keeps
        // its own frame rate.
        if (defaultVideoFrameRate != -1) {
            mMediaRecorder.setVideoFrameRate(defaultVideoFrameRate);
        }
        // Removes the previous recording before the same path is reused for the new output.
        if (!TextUtils.isEmpty(FILE_VIDEO_NAME)) {
            File file = new File(FILE_VIDEO_NAME);
            if (file.exists()) {
                file.delete();
            }
        }
        FILE_VIDEO_NAME = mSvrName + "/openAccount.mp4";
        mMediaRecorder.setOutputFile(FILE_VIDEO_NAME);
    }

    /**
     * Disables the record button and re-enables it 666 ms later through the main-thread handler.
     */
    private void lockEnable() {
        startRecord.setEnabled(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRecord.setEnabled(true);
            }
        }, 666);
    }

    /**
     * Time of the last "too short" tip, used to show that tip at most once every 2000 ms.
     */
    private long recordTime = 0;

    private void startRecording() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        start_time = formatter.format(curDate);

        mTimeCount = 0;
        recordTimeTv.setCompoundDrawables(redPoint, null, null, null);
        recordTimeTv.setText("00:00");
        progressBar.setMax(recordMaxTime);
        progressBar.setProgress(0);
        startRecord.setText("完成");
        startRecord.setTag("完成");
        // Any failure in configure, prepare or start frees the camera and recorder, shows a tip
        // and closes the activity. No half-started recorder remains.
        try {
            initConfig();
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // A daemon timer. The first tick comes after one second, so the label reads 00:01
            // after one full second of recording.
            mTimer = new Timer(true);
            mRecordTimerTask = new RecordTimerTask();
            if (mTimer != null) {
                mTimer.schedule(mRecordTimerTask, 1000, 1000);
            }
        } catch (Exception e) {
            Common.tips(OneWayVideoActivity.this, "录制异常，请重试！");
            ThrowableExtension.printStackTrace(e);
            releaseResource();
            finish();
        }
    }


    /**
     * 停止录像
     */
    private void stopRecording() {
        // A stop request before recordMinTime seconds is refused. For example, with a minimum of 5
        // and mTimeCount 3, the tip appears unless one was shown less than 2 s ago, and recording
        // continues.
        if ((mTimeCount) < recordMinTime) {
            long cur = System.currentTimeMillis();
            if ((cur - recordTime) >= 2000) {
                recordTime = System.currentTimeMillis();
                Common.tips(OneWayVideoActivity.this, "录制时间不得少于" + recordMinTime + "秒");
            }
        } else {
            // releaseResource stops and releases the recorder, which finishes writing the MP4
            // file, and then locks and releases the camera.
            releaseResource();
            if (mTimer != null) {
                mTimer.cancel();
            }

            noticeTv.setVisibility(View.INVISIBLE);
            playLayout.setVisibility(View.VISIBLE);
            startRecord.setVisibility(View.INVISIBLE);
            reloadVideo.setVisibility(View.VISIBLE);
            uploadVideo.setVisibility(View.VISIBLE);
            recordTimeTv.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Plays the recorded file on the same surface the camera preview used. The progress bar is
     * rescaled to the clip length in whole seconds: for example, 12500 ms gives a maximum of 12.
     */
    private void playVideo() {
        File file = new File(FILE_VIDEO_NAME);
        // Logs the file size in whole kilobytes. A file that doesn't exist has length 0, so this
        // logs 0.
        MyLogger.e("视频文件大小 == " + file.length() / 1024 + "kb");
        if (!file.exists()) {
            Common.tips(OneWayVideoActivity.this, "你没有录制好视频");
        } else {
            player = new MediaPlayer();
            player.reset();
            player.setDisplay(mSurfaceHolder);
            try {
                player.setDataSource(FILE_VIDEO_NAME);
                player.prepare();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            progressBar.setMax(player.getDuration() / 1000);
            progressBar.setProgress(0);
            playLayout.setVisibility(View.GONE);
            // The same timer task used for recording now counts playback seconds, so the label and
            // progress bar follow the playing clip.
            mTimeCount = 0;
            mTimer = new Timer(true);
            mRecordTimerTask = new RecordTimerTask();
            if (mTimer != null) {
                mTimer.schedule(mRecordTimerTask, 1000, 1000);
            }
            player.start();
            playVideoFlag = 1;
            // When playback ends, the player and timer are freed and the replay control is shown
            // again, so the user can play the clip once more.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    refreshMediaPlayer();
                    playLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Timer ticks arrive on the timer's own thread. run only posts an empty message, and the
     * Handler built when this task is created on the main thread applies the count to the views.
     */
    class RecordTimerTask extends TimerTask {

        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                // Formats the count as MM:SS. For example, 9 gives 00:09 and 75 gives second 15,
                // minute 1, so "01:15".
                mTimeCount++;
                if (mTimeCount < 60) {
                    if (mTimeCount < 10) {
                        recordTimeTv.setText("00:0" + mTimeCount);
                    } else {
                        recordTimeTv.setText("00:" + mTimeCount);
                    }
                } else {
                    int second = mTimeCount % 60;
                    int mintue = mTimeCount / 60;
                    if (second < 10) {
                        recordTimeTv.setText("0" + mintue + ":0" + second);
                    } else {
                        recordTimeTv.setText("0" + mintue + ":" + second);
                    }

                }
                // The progress bar stops advancing at recordMaxTime. On exactly that tick a tip is
                // shown and stopRecording is called, which ends the recording if the minimum
                // length has been reached.
                if (mTimeCount <= recordMaxTime) {
                    progressBar.setProgress(mTimeCount);
                }
                if (mTimeCount == recordMaxTime) {
                    Common.tips(OneWayVideoActivity.this, "已达到最大录制时长");
                    stopRecording();
                }
            }

            ;
        };

        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }

    private int defaultVideoFrameRate = -1;

    /**
     * Deletes the video after delayTime milliseconds on the main thread. deleteVideo then reopens
     * the camera.
     */
    private void postDeleteFile(final long delayTime) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteVideo();
            }
        }, delayTime);
    }

    private void postUploadVideo(final long delayTime) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                uploadVideoWithOkHttp();
            }
        }, delayTime);
    }

    /**
     * Marks playback as stopped, cancels the second timer, and resets and releases the current
     * player. After this, player must not be used again until playVideo creates a new one.
     */
    private void refreshMediaPlayer() {
        playVideoFlag = 0;
        if (mTimer != null) {
            mTimer.cancel();
        }
        player.reset();
        player.release();
    }

    /**
     * Uploads the recorded file through the helper's OkHttp path. The progress dialog shown in
     * onBefore stays up after a successful upload until singleVerify's request returns.
     */
    private void uploadVideoWithOkHttp() {
        final HashMap<String, String> mParameters = transformer.createParameterVideo();
        mParameters.put("file_type", "video");
        mParameters.put("filePath", FILE_VIDEO_NAME);
        mParameters.put("fileUploadUrl", transformer.getUrl());
        mParameters.put("filePath", FILE_VIDEO_NAME);
        mParameters.put("fileUploadKey", transformer.getFileUploadKey());
        mParameters.put("fileName", FILE_VIDEO_NAME);
        mHelper.doFileUploadWithOkHttp(mParameters, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                setLockTips("正在上传视频文件, 请稍后...");
                showProgress();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                dismissProgress();
                Common.tips(OneWayVideoActivity.this, "网络异常了，请重试！");
            }

            @Override
            public void onResponse(String json, int i) {
                Logger.json(json);
                Gson gson = new Gson();
                FileUploadResponse response = gson.fromJson(json, FileUploadResponse.class);
                String errorCode = response.getError_no();
                String errorInfo = response.getError_info();
                // Error code "0" means success. The first entry in results supplies the secret and
                // the server path that singleVerify needs.
                if ("0".equals(errorCode)) {
                    FileUploadResponse targetResponse = response.getResults().get(0);
                    String secret = targetResponse.getSecret();
                    String filepath = targetResponse.getFilepath();
                    singleVerify(secret, filepath);
                } else {
                    dismissProgress();
                    Common.tips(OneWayVideoActivity.this, errorInfo);
                    // On a server error the upload is treated as failed: clicking redo deletes the
                    // local file and returns the screen to recording.
                    reloadVideo.performClick();
                }
            }
        });
    }

    /**
     * Same upload flow as uploadVideoWithOkHttp, but through UploadFileRequest and startTask with
     * a JSONObject response. error_no defaults to -1 when it is absent, so a reply without it
     * counts as a failure.
     */
    private void uploadVideo() {
        showProgress();
        setLockTips("正在上传视频文件, 请稍候~.~");
        HashMap<String, String> params = transformer.createParameterVideo();
        params.put("file_type", "video");
        params.put("filePath", FILE_VIDEO_NAME);
        UploadFileRequest request = new UploadFileRequest(params, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                MyLogger.e(object.toString());
                try {
                    int errorCode = object.optInt("error_no", -1);
                    String errorInfo = object.optString("error_info", "上传视频失败!");
                    if (errorCode == 0) {
                        JSONObject ob = object.getJSONArray("results").getJSONObject(0);
                        String secret = ob.optString("secret");
                        String filepath = ob.optString("filepath");
                        singleVerify(secret, filepath);
                    } else {
                        dismissProgress();
                        Common.tips(OneWayVideoActivity.this, errorInfo);
                        reloadVideo.performClick();
                    }
                } catch (JSONException e) {
                    dismissProgress();
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                dismissProgress();
                Common.tips(OneWayVideoActivity.this, "网络异常了，请重试！");
            }
        });
        startTask(request);
    }

    /**
     * Expects the upload's secret first and its server path second. With fewer than two values no
     * request is sent and the failure dialog is shown instead.
     */
    private void singleVerify(String... vars) {
        if (vars != null && vars.length >= 2) {
            HashMap<String, String> parameter = transformer.createParameterSingle();
            parameter.put("url", transformer.getUrl());
            parameter.put("start_time", start_time);
            parameter.put("video_file_secret_key", vars[0]);
            parameter.put("video_file_path", vars[1]);
            SingleFinalRequest request = new SingleFinalRequest(parameter, new ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    dismissProgress();
                    MyLogger.e(jsonObject.toString());
                    int errorCode = jsonObject.optInt("error_no", -1);
                    String errorMessage = jsonObject.optString("error_info", "人脸识别验证失败!");
                    // Code 0 posts "0" to the H5 side and closes the activity. Code -999 is handed
                    // to the plugin manager first, and the logout dialog appears only when that
                    // call returns false. Any other code opens the failure dialog, which can post
                    // "1".
                    if (errorCode == 0) {
                        try {
                            // 人脸识别成功，给h5返回结果
                            postWitnessResultToH5("0");
                            finish();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                    // 登录超时的特殊处理
                    else if (-999 == errorCode) {
                        boolean b =   TKOpenPluginManager._notifyLoginTimeout(OneWayVideoActivity.this, transformer.getUrl());
                        if (!b) {
                            showLogoutNoticeDialog(-999, errorMessage);
                        }
                    } else {
                        showFaceFairNotice(errorMessage);
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    dismissProgress();
                    Common.tips(OneWayVideoActivity.this, "网络异常了，请重试！");
                }
            });
            startTask(request);
        } else {
            showFaceFairNotice("服务器视频文件参数异常!");
        }
    }

    /**
     * 向h5端抛出结果 videoFlag 见证人脸识别标识 0人脸识别成功 1放弃人脸识别
     */
    private void postWitnessResultToH5(final String result) {
        // The message is posted through the framework initializer's handler, not sent inline. It
        // is sent only when result is non-empty.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonBody = new JSONObject();
                AppMessage h5Msg = new AppMessage(transformer.getModuleName(), Constant.FUNCTION_60054, jsonBody);
                try {
                    if (!TextUtils.isEmpty(result)) {
                        jsonBody.put("videoFlag", result);
                        jsonBody.put("rejectReason", "rejectReason");
                        MessageManager.getInstance(OneWayVideoActivity.this).sendMessage(h5Msg);
                    }
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });
    }

    /**
     * Shows a one-button dialog with the server's message. The listener posts result "1" to H5
     * only for index 24 and returns true for every index.
     */
    public void showFaceFairNotice(String msg) {
        CommonAlertDialog.setOnClickListener(new CommonAlertDialog.OnUserClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog, int index) {
                switch (index) {
                    case 24:
                        postWitnessResultToH5("1");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        CommonAlertDialog.showDialog(OneWayVideoActivity.this, msg, "确定", null);
    }

    /**
     * Opens a camera into mCamera and returns true on success. With exactly one camera it uses
     * Camera.open(). With more than one it opens the first front-facing camera. With none found,
     * or if opening throws, it returns false.
     */
    private boolean checkCameraFacingFront() {
        try {
            int numbers = Camera.getNumberOfCameras();
            if (numbers != 1) {
                MyLogger.e("camera numbers = " + numbers);
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        mCamera = Camera.open(i);
                        return true;
                    }
                }
            } else {
                // Camera.open() returns the first back-facing camera, or null if there is none.
                // openCamera's null check then skips all setup.
                mCamera = Camera.open();
                return true;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            Common.tips(OneWayVideoActivity.this, "相机打开失败,请检查手机拍照权限");
        }
        return false;
    }

    @SuppressLint("NewApi")
    public void openCamera() {
        try {
            releaseResource();
            if (checkCameraFacingFront() != true) {
                Toast.makeText(OneWayVideoActivity.this, "你的手机没有前置摄像头，无法启动相机服务！", Toast.LENGTH_LONG)
                        .show();
                finish();
            } else {
                if (mCamera != null) {
                    if ("N9180".equals(Build.MODEL) || "U9180".equals(Build.MODEL)) {
                        mCamera.setDisplayOrientation(270);
                    } else {
                        mCamera.setDisplayOrientation(90);
                    }
                    // Prefers 15 fps when the camera lists it, otherwise the first listed rate.
                    // This rate later goes to the recorder through defaultVideoFrameRate.
                    boolean hasSupportRate = false;
                    List<Integer> supportedPreviewFrameRates = mCamera.getParameters().getSupportedPreviewFrameRates();
                    if (supportedPreviewFrameRates != null && supportedPreviewFrameRates.size() > 0) {
                        for (int i = 0; i < supportedPreviewFrameRates.size(); i++) {
                            if (supportedPreviewFrameRates.get(i) == 15) {
                                hasSupportRate = true;
                            }
                        }
                        if (hasSupportRate == true) {
                            defaultVideoFrameRate = 15;
                        } else {
                            defaultVideoFrameRate = supportedPreviewFrameRates.get(0);
                        }
                    }
                    Camera.Parameters mParameters = mCamera.getParameters();

                    List<Camera.Size> previewSizes = mParameters.getSupportedPreviewSizes();
                    Boolean previewSizesFlag = false;
                    ArrayList<Integer> dValue = new ArrayList<Integer>();
                    int minValue = 0;
                    int index = 0;
                    // Uses 320x240 at once if any supported size is 320 wide. Otherwise it stores
                    // each size's distance from width 320 for the search below.
                    for (int i = 0; i < previewSizes.size(); i++) {
                        int supportWidth = previewSizes.get(i).width;
                        if (supportWidth - 320 == 0) { // 如果包含 320 的预览尺寸 直接设置
                            mParameters.setPreviewSize(320, 240);
                            mWidth = 320;
                            mHeight = 240;
                            previewSizesFlag = true;
                            break;
                        } else {
                            dValue.add(i, Math.abs(supportWidth - 320));
                        }
                    }

                    // Finds the first size whose width is closest to 320. For example, widths 640,
                    // 352 and 176 give distances 320, 32 and 144, so index 1 and 352 are chosen.
                    // An empty size list makes get(0) throw, which the outer catch handles.
                    if (!previewSizesFlag) { // 预览尺寸不支持320 则选宽度与 320 差值最小的预览尺寸
                        minValue = dValue.get(0);
                        index = 0;
                        for (int i = 1; i < dValue.size(); i++) {
                            int temp;
                            if (dValue.get(i) < minValue) {
                                temp = minValue;
                                minValue = dValue.get(i);
                                dValue.set(i, temp);
                                index = i;
                            }
                        }

                        mParameters.setPreviewSize(previewSizes.get(index).width, previewSizes.get(index).height);
                        mWidth = previewSizes.get(index).width;
                        mHeight = previewSizes.get(index).height;
                    }

                    mCamera.setParameters(mParameters);
                    mCamera.setPreviewDisplay(mSurfaceHolder);
                    mCamera.startPreview();
                    // Unlocking hands the camera to MediaRecorder. releaseResource locks it again
                    // before stopping and releasing.
                    mCamera.unlock();
                }
            }
        } catch (Exception e) {
            releaseResource();
            Common.tips(OneWayVideoActivity.this, "无法启动相机服务，请您检测下相机状态和相机权限！");
            finish();
        }
    }

    /**
     * Frees the recorder and then the camera, in that order. Camera cleanup runs in finally, so a
     * stop() that throws (for example, when no data was recorded) still releases the camera.
     */
    public void releaseResource() {
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (mCamera != null) {
                mCamera.lock();
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only acts while the replay control is hidden, that is, while recording or while a
        // playback is running. Losing or gaining focus then releases the player, reopens the
        // camera, or abandons the recording.
        if (playLayout.getVisibility() == View.GONE) {
            if (playVideoFlag == 1) {
                refreshMediaPlayer();
            } else if (hasFocus) {
                openCamera();
            } else { // 界面失去焦点时 停止并重置计时器
                onBackRelease();
            }
        }
    }

    /**
     * Abandons any recording in progress: stops the timer, releases recorder and camera, and
     * resets the screen. The partly written file is left for the next initConfig to delete.
     */
    private void onBackRelease() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        releaseResource();
        onReloadUIState();
        progressBar.setProgress(0);
        recordTimeTv.setText("00:00");
    }

    /**
     * Deletes the recording and reopens the camera, so the preview is ready for the next take.
     */
    private void deleteVideo() {
        File file = new File(FILE_VIDEO_NAME);
        FileUtil.deleteFile(file);
        openCamera();
    }

}
