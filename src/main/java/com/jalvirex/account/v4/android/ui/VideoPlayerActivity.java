/*
 * Plays a video from the intent's "mediaUrl" in a VideoView, with an optional MediaController that
 * shows and hides the title bar. The intent may also carry a title, isAutoClose (default 1, close
 * when playback ends), isHiddenProgress (only 1 drops the controller) and modelName. The playback
 * position is saved on pause and restored on resume. onDestroy stops playback and sends message
 * 50281 with result 1 if playback completed, otherwise 0. An empty URL shows a toast and finishes
 * before the layout is set, so viv stays null, the lifecycle methods skip it, and result 0 is
 * still sent.
 */
package com.jalvirex.account.v4.android.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.account.v4.android.widget.MediaController;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.mobile.account.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放页面
 */
public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * 播放进度
     */
    private int progress = 0;

    /**
     * Result values sent in the "result" field by onFinishVideo.
     */
    private static final int VIDEO_UNCOMPLET = 0;
    private static final int VIDEO_COMPLET = 1;

    private String mTitle = "";
    private String mMediaUrl = "";

    /**
     * 视频播放器
     */
    private VideoView viv;

    /**
     * 控制条
     */
    private MediaController mController;
    private TextView mTitleView;
    private View mTitleBar;

    /**
     * 返回按钮
     */
    private ImageView mBack;

    private View progressBar;

    /**
     * 是否播放结束
     */
    private boolean isCompletion = false;

    /**
     * 播放结束是否自动退出
     */
    private int isAutoClose;

    /**
     * Only the value 1 hides the controller; any other value, including the default 0, shows it.
     */
    private int isHiddenProgress;

    private String modelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitle = getIntent().getStringExtra("title");
        mMediaUrl = getIntent().getStringExtra("mediaUrl");
        isAutoClose = getIntent().getIntExtra("isAutoClose", 1);
        isHiddenProgress = getIntent().getIntExtra("isHiddenProgress", 0);
        modelName = getIntent().getStringExtra("modelName");

        if (TextUtils.isEmpty(mMediaUrl)) {
            Toast.makeText(VideoPlayerActivity.this, "视频地址不能为空", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            setContentView(R.layout.fxc_kh_video_player);

            viv = (VideoView) findViewById(R.id.videoView);
            mTitleView = (TextView) findViewById(R.id.title);
            mTitleBar = findViewById(R.id.video_title_bar);

            mTitleView.setText(mTitle);
            mBack = (ImageView) findViewById(R.id.back);
            progressBar = findViewById(R.id.progressBar);

            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Without a controller the listener is never attached, so the title bar stays visible
            // throughout.
            if (isHiddenProgress != 1) {
                // 设置视频控制器
                mController = new MediaController(VideoPlayerActivity.this);
                viv.setMediaController(mController);
                mController.setMediaControllerListener(mediaControllerListener);
            }

            // 播放视频
            viv.setVideoURI(Uri.parse(mMediaUrl));
            // 取得焦点
            viv.requestFocus();

            // A single VideoListener handles the error, completion and prepared events.
            viv.setOnErrorListener(videoListener);
            viv.setOnCompletionListener(videoListener);
            viv.setOnPreparedListener(videoListener);

            // 开始播放视频
            viv.start();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viv != null) {
            // 暂停的时候保存视频播放的位置
            progress = viv.getCurrentPosition();
            viv.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viv != null) {
            // 将视频播放的位置重新赋值，实现暂停后从原位置继续播放
            viv.seekTo(progress);
            viv.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viv != null) {
            viv.stopPlayback();
        }
        // Runs after playback stops, whether the activity ended by completion, the back button or
        // an empty URL.
        onFinishVideo(isCompletion ? VIDEO_COMPLET : VIDEO_UNCOMPLET);
    }


    /**
     * Keeps the title bar in step with the controller's visibility.
     */
    private MediaController.MediaControllerListener mediaControllerListener = new MediaController.MediaControllerListener() {
        @Override
        public void onHide() {
            mTitleBar.setVisibility(View.GONE);
        }

        @Override
        public void onShow() {
            mTitleBar.setVisibility(View.VISIBLE);
        }
    };

    private VideoListener videoListener = new VideoListener();

    class VideoListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
        /**
         * 当媒体文件播放完成时触发。
         */
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Set before any auto-close, so onDestroy reports VIDEO_COMPLET.
            isCompletion = true;
            if (isAutoClose == 1) {
                VideoPlayerActivity.this.finish();
            }
        }

        /**
         * 播放出错时提示错误码
         */
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            // Shows the extra code in brackets. Returning true marks the error as handled, so
            // MediaPlayer does not go on to call onCompletion and the result stays
            // VIDEO_UNCOMPLET.
            String msg = "[" + extra + "]视频播放失败!";
            Toast.makeText(VideoPlayerActivity.this, msg, Toast.LENGTH_SHORT).show();
            return true;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Hides the loading indicator once the media is ready.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Posts to the framework handler a JSON object holding the result and sends it to modelName,
     * or to the default module when modelName is null.
     */
    private void onFinishVideo(final int result) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("result", result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String s = modelName != null ? modelName : BaseConstant.OPEN_MODEL_NAME;
                AppMessage appMessage = new AppMessage(s, 50281, jsonObj);
                MessageManager.getInstance(VideoPlayerActivity.this).sendMessage(appMessage);
            }
        });
    }
}
