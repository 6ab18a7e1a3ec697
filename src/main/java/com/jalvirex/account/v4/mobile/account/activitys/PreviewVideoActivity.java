/*
 * Shows a recorded video file for review before it is submitted. A cover frame is grabbed from the
 * file and sized to the preview area, and a play button toggles a MediaPlayer that draws on a
 * SurfaceView. The button's tag holds whether playback is on, and each path that starts or ends
 * playback updates that tag, the button icon and the hint text together. Back cancels, re-record
 * returns result code 1, and upload stops playback, builds a JSON result on a worker thread, then
 * sends it as message 60031 on the UI thread and finishes with RESULT_OK.
 */
package com.jalvirex.account.v4.mobile.account.activitys;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.Base64Utils;
import com.jalvirex.mobile.account.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单录页面 视频预览
 */
public class PreviewVideoActivity extends OpenAcBaseActivity {

    /**
     * Target module for the result message; when it is empty, BaseConstant.OPEN_MODEL_NAME is used
     * instead.
     */
    private String moduleName;

    /**
     * Path of the recorded video, taken from the intent; the cover grab, the player and the upload
     * all read this file.
     */
    private String fileName = null;
    /**
     * 预览SurfaceView
     */
    private SurfaceView mPreviewSV;
    /**
     * 预览SurfaceHolder
     */
    private SurfaceHolder mPreviewSH;
    /**
     * Created on the first play and released and set to null by stopVideo, so null means no
     * playback session exists.
     */
    private MediaPlayer player;

    private View previewBack;
    /**
     * 上传视频
     */
    private TextView uploadVideo;

    /**
     * 重录视频
     */
    private TextView reloadVideo;

    /**
     * Its tag is a Boolean for "playing"; before the first click the tag is null, which the click
     * handler treats as not playing.
     */
    private ImageView playVideo;
    /**
     * 视频预览提示
     */
    private TextView playText;

    private ImageView mPreviewIV;
    private String start_time;
    /**
     * "2" makes the upload send only the file path; any other value, null included, sends the file
     * contents as base64.
     */
    private String resultType;
    /**
     * Passed through to the result JSON; it defaults to 0 when the intent has no such extra.
     */
    private int video_length;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        // Keeps the screen awake while the user watches the preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fxc_kh_activity_new_video_preview;
    }

    @Override
    public void findViews() {
        previewBack = findViewById(R.id.tv_back_preview);
        uploadVideo = findViewById(R.id.fxc_kh_single_video_upload);
        reloadVideo = findViewById(R.id.fxc_kh_single_video_reload);
        playVideo = findViewById(R.id.fxc_kh_single_video_play_btn);
        playText = findViewById(R.id.tv_preview);

        mPreviewSV = findViewById(R.id.sv_video_preview_video);
        mPreviewIV = findViewById(R.id.iv_video_preview_image);
    }

    @Override
    protected void initData() {
        super.initData();
        moduleName = getIntent().getStringExtra("moduleName");
        start_time = getIntent().getStringExtra("start_time");
        video_length = getIntent().getIntExtra("video_length", 0);
        fileName = getIntent().getStringExtra("fileName");
        resultType = getIntent().getStringExtra("resultType");

        // A missing file ends the screen with result 1, the same code as re-record, so the caller
        // sees it as a request to record again.
        File file = new File(fileName);
        if (!file.exists()) {
            Common.tips(this, "视频录制失败，请重试");
            setResult(1);
            finish();
        }
    }

    @Override
    protected void initViews() {
        mPreviewSH = mPreviewSV.getHolder();

        mPreviewSH.addCallback(new SurfaceHolder.Callback() {
            // Playback offset in milliseconds, saved when the surface goes away mid-play and used
            // to seek back once the surface returns.
            int position;

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (null != player) {
                    player.setDisplay(mPreviewSH);
                    // surfaceDestroyed stopped the player, and a stopped MediaPlayer must be
                    // prepared again before it can seek. Example: stopped at 4200 ms, the player
                    // is reset, prepared and seeked to 4200, but it is not started, which matches
                    // the play icon shown.
                    if (!player.isPlaying()) {
                        try {
                            player.reset();
                            player.setDataSource(fileName);
                            player.prepare();
                            player.seekTo(position);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only a playing player is stopped and marked idle; a paused player keeps its
                // state and position.
                if (null != player && player.isPlaying()) {
                    position = player.getCurrentPosition();
                    player.stop();
                    playVideo.setTag(false);
                    playVideo.setImageResource(R.drawable.tk_kh_record_video_ic_play);
                    playText.setText("点击预览");
                }
            }

        });
        mPreviewSH.setKeepScreenOn(true);
        try {
            // Grabs the frame at 1 µs with OPTION_CLOSEST_SYNC, which returns the nearest sync
            // frame, so in practice this is the opening keyframe shown as the cover.
            MediaMetadataRetriever media = new MediaMetadataRetriever();// 创建MediaMetadataRetriever对象
            media.setDataSource(fileName);//设置数据源

            //获取第一帧图片，时间单位为微秒
            Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);//获得帧图
            mPreviewIV.setImageBitmap(bitmap);
            mPreviewIV.setVisibility(View.VISIBLE);
            // The cover and the surface are resized only after layout, when the view height is
            // known.
            reMeasuredImageSize(bitmap);
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void setListeners() {
        previewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideo();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        uploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideo();
                postWitnessResultToH5();
            }
        });
        reloadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideo();
                setResult(1);
                finish();
            }
        });
        playVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean isPlay = (Boolean) playVideo.getTag();
                if (null != isPlay && isPlay) {// 正在播放
                    pauseVideo();
                } else {// 暂停中
                    // The cover is hidden so the SurfaceView underneath becomes visible during
                    // playback.
                    mPreviewIV.setVisibility(View.GONE);
                    playVideo.setTag(true);
                    playVideo.setImageResource(R.drawable.tk_kh_record_video_ic_stop);
                    playText.setText("点击暂停");
                    playVideo();
                }
            }
        });

    }

    private void playVideo() {
        // A paused player is reused, so start resumes where it stopped; after stopVideo the player
        // is null and a new one starts from the beginning.
        if (null == player) {
            player = new MediaPlayer();
            player.reset();
            player.setDisplay(mPreviewSH);
            try {
                player.setDataSource(fileName);
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Completion restores the cover and the play state but keeps the player, so
                    // the next click calls start on a completed player, which plays from the
                    // beginning.
                    mPreviewIV.setVisibility(View.VISIBLE);
                    playVideo.setTag(false);
                    playVideo.setImageResource(R.drawable.tk_kh_record_video_ic_play);
                    playText.setText("点击预览");
                }
            });
        }
        player.start();
    }

    private void pauseVideo() {
        playVideo.setTag(false);
        playVideo.setImageResource(R.drawable.tk_kh_record_video_ic_play);
        playText.setText("点击预览");
        if (null != player) {
            player.pause();
        }
    }

    private void stopVideo() {
        playVideo.setTag(false);
        playVideo.setImageResource(R.drawable.tk_kh_record_video_ic_play);
        mPreviewIV.setVisibility(View.VISIBLE);
        playText.setText("点击预览");
        if (null != player) {
            // Tears the player down completely; setting it to null makes the next play build and
            // prepare a new one.
            player.reset();
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * 重新测量封面图片大小
     */
    private void reMeasuredImageSize(final Bitmap image) {
        // The listener removes itself on its first call, so the resize runs once per cover bitmap.
        mPreviewIV.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mPreviewIV.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        float imageWidth = image.getWidth();
                        float imageHeight = image.getHeight();
                        float viewHeight = mPreviewIV.getHeight();
                        // Keeps the view height and derives the width from the frame's aspect
                        // ratio. Example: a 720x1280 frame in a view 1600 px high gives 720/1280 ×
                        // 1600 = 900 px wide.
                        float viewWidth = (imageWidth / imageHeight) * viewHeight;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPreviewIV.getLayoutParams();
                        params.width = (int) (viewWidth + 0.5f);
                        params.height = (int) (viewHeight + 0.5f);
                        mPreviewIV.setLayoutParams(params);

                        // The SurfaceView gets the same size as the cover, so the video appears
                        // exactly where the cover frame was.
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mPreviewSV.getLayoutParams();
                        params1.width = (int) (viewWidth + 0.5f);
                        params1.height = (int) (viewHeight + 0.5f);
                        mPreviewSV.setLayoutParams(params1);
                    }
                });
    }

    /**
     * 向h5提交影像录制结果
     */
    private void postWitnessResultToH5() {
        // If the file is gone, nothing is sent, no result is set and the screen stays open.
        if (!TextUtils.isEmpty(fileName) && new File(fileName).exists()) {
            setLockTips("数据提交中...");
            showProgress();

            // Reading and encoding the whole file can be slow, so this work runs off the UI
            // thread.
            new Thread(){
                @Override
                public void run() {
                    final JSONObject jsonObj = new JSONObject();
                    try {
                        if ("2".equals(resultType)) {
                            jsonObj.put("filePath", fileName);
                        } else {
                            // The data URI prefix lets the receiving page use the string directly
                            // as an mp4 source.
                            String base64Str = Base64Utils.getBase64FromInputStream(new FileInputStream(fileName));
                            jsonObj.put("videoBase64", "data:video/mp4;base64," + base64Str);
                        }

                        jsonObj.put("error_no", "0");
                        jsonObj.put("start_time", start_time);
                        jsonObj.put("video_length", video_length);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                        try {
                            jsonObj.put("error_no", "-1");
                            jsonObj.put("error_info", "读取视频文件失败");
                        } catch (JSONException e1) {
                            ThrowableExtension.printStackTrace(e1);
                        }
                    }

                    // Sending the message and finishing must happen on the UI thread. The message
                    // is sent whether or not reading succeeded, and the caller always gets
                    // RESULT_OK.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppMessage appMessage = new AppMessage(TextUtils.isEmpty(moduleName) ? BaseConstant.OPEN_MODEL_NAME : moduleName, 60031, jsonObj);
                            MessageManager.getInstance(PreviewVideoActivity.this).sendMessage(appMessage);
                            dismissProgress();
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
            }.start();

        }
    }
}
