/*
 * Plays back a recorded video file, whose path comes in the "videoFilePath" intent extra, and lets
 * the user either back out or confirm an upload of that file. The use button stops playback and
 * opens a confirmation dialog. Its positive button builds multipart params and cookies and hands
 * them to FileUploadUtil with this activity as the callback. The inherited successDo/failDo
 * overrides receive the outcome and report back through setResult, with a "status" extra of 0 for
 * success and 1 for failure. A second preview path uses MediaPlayer on a SurfaceHolder that the
 * surface callbacks store.
 */
package com.torvora.app.sjkh.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.torvora.app.sjkh.base.BaseFileUploadCallbackActivity;
import com.torvora.app.sjkh.common.MResource;
import com.torvora.app.sjkh.util.FileUploadUtil;
import com.torvora.app.sjkh.util.LogUtil;
import com.torvora.app.sjkh.util.ViewUtil;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.client.CookieStore;

public class SingleViewoPreivewActivity extends BaseFileUploadCallbackActivity implements
		SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener {

	private Context context;
	private String videoFilePath;
	private ImageView backButton;
	private ImageView usedButton;
	private FileUploadUtil fileUploadUtil;
	private ViewUtil viewUtil;
	
	public ProgressDialog   progressDialog = null;
	private boolean fromZT;

	private VideoView videoView;

	// 预览功能所使用的变量
	private SurfaceHolder surfaceHolder;
	private MediaPlayer mediaPlayer;
	
	/**
	 * Counts automatic retries in the current upload round: uploadFileDo resets it to 0,
	 * reTryUplaodVideoFile increments it, and failDo(int, String) reads it to decide between
	 * retrying and asking the user.
	 */
	int uploadVedioTimes = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, otherwise Android throws, so
		// this order has to stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Keeps the screen on through playback and through an upload that may take a long time.
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,
				LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(MResource.getIdByName("layout", "activity_single_viewo_preivew"));
		 
		fileUploadUtil = new FileUploadUtil(this);
		context = this;
		this.bindEvent();
		
		viewUtil = new ViewUtil(this);
		videoFilePath = getIntent().getStringExtra("videoFilePath");
		fromZT = getIntent().getBooleanExtra("fromZT",false);
		
		videoView = (VideoView) findViewById(MResource.getIdByName("id", "videoView_preview"));
		videoView.setVideoPath(videoFilePath);
		MediaController mc = new MediaController(this);
		// The controller is attached but hidden, so the video plays with no on-screen controls and
		// starts right away at the start call below.
		mc.setVisibility(View.GONE);
		videoView.setMediaController(mc);
		videoView.requestFocus();
		videoView.start();
	}
	
	/* 为按钮等设置事件 */
	private void bindEvent() {
		backButton = (ImageView) findViewById(MResource.getIdByName("id", "imageView_back"));
		usedButton = (ImageView) findViewById(MResource.getIdByName("id", "imageView_use"));
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stops playback before returning RESULT_CANCELED, so the caller learns the video
				// was not used.
				videoView.stopPlayback();
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		/*使用视频*/
		usedButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only stops playback here; nothing is sent until the user confirms in the dialog
				// that uploadFile opens.
				videoView.stopPlayback();
				uploadFile();
			}
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items, so the options menu stays empty.
		return true;
	}


	public void uploadFile() {
		AlertDialog isExit = new AlertDialog.Builder(this).create();

		// 设置对话框标题
		isExit.setTitle("温馨提示");
		// 设置对话框消息
		isExit.setMessage("上传后将不能再重新录制，你确定已经录制好并开始上传吗？");
		// 添加选择按钮并注册监听
		isExit.setButton("确定", listener);
		// setButton and setButton2 map to BUTTON_POSITIVE and BUTTON_NEGATIVE, and the shared
		// listener acts only on the positive one.
		isExit.setButton2("取消", listener);
		// A tap outside does not close the dialog, so the user has to pick a button or use the
		// back key.
		isExit.setCanceledOnTouchOutside(false);
		// 显示对话框
		isExit.show();
	}

	/**
	 * 对话框监听
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case AlertDialog.BUTTON_POSITIVE: // "确定"按钮开始上传
				uploadFileDo();
				break;
			// The negative button lands here and does nothing, which leaves the user on the
			// preview.
			default:
				break;
			}
		}
	};

	/**
	 * 真正上传
	 */
	private void uploadFileDo() {
		// The progress dialog stays up through any automatic retries and is dismissed only in
		// successDo or failDo.
		viewUtil.showProgressDialog("正在上传视频，由于视频文件较大，请耐心等待");
		RequestParams params = new RequestParams();
		File videoFile = new File(videoFilePath);
		try {
			params.put("myFiles", videoFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Cookies are rebuilt from SingleVideo2Activity's static domain and cookie string, with
		// path "/".
		CookieStore cookies = FileUploadUtil.parseCookie(this, SingleVideo2Activity.cookieDomain,
				"/", SingleVideo2Activity.cookiestr);
		// Resetting here gives every user-confirmed upload, including one confirmed again after a
		// failure, a fresh pair of automatic retries.
		uploadVedioTimes = 0;
		// Passing this as the callback routes the server's answer into the successDo and failDo
		// overrides below.
		fileUploadUtil.uploadFileStrengthen(this, SingleVideo2Activity.videoUploadUrl, params,
				cookies,fromZT);
	}
	
	/* 若失败，自动重发2次 */
	private void reTryUplaodVideoFile() {
		// The counter is incremented before sending, so the log shows retry 1 and then retry 2.
		uploadVedioTimes++;
		LogUtil.d("重新上传 -->" + "第" + uploadVedioTimes + "次");
		/* 再次上传 */
		File videoFile = new File(videoFilePath);
		RequestParams params = new RequestParams();
		try {
			params.put("myFiles", videoFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		CookieStore cookies = FileUploadUtil.parseCookie(this, SingleVideo2Activity.cookieDomain,
				"/", SingleVideo2Activity.cookiestr);
		fileUploadUtil.uploadFileStrengthen(this, SingleVideo2Activity.videoUploadUrl, params,
				cookies,fromZT);
	}
		
	/**
	 * 当上传成功
	 * 
	 * @param json
	 */
	@Override
	public void successDo(String json) {
		viewUtil.dismissProgressDialog();
		// Reuses the launching intent, so its original extras go back to the caller together with
		// the json and status 0.
		Intent intent = getIntent();
		intent.putExtra("json", json);
		intent.putExtra("status", 0); // 设置上传状态，0为上传成功
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * ************************************************************** 当上传成功
	 * 
	 * @param errorNo
	 * @param errorInfo
	 */
	@Override
	public void successDo(int errorNo, String errorInfo) {
		viewUtil.dismissProgressDialog();
		// A fresh intent carries only these four extras; status 1 marks a failure even though the
		// result code is RESULT_OK.
		Intent intent = new Intent();
		intent.putExtra("errorNo", errorNo);
		intent.putExtra("errorInfo", errorInfo);
		intent.putExtra("videoFilePath", videoFilePath);
		intent.putExtra("status", 1); // 设置上传状态，1为上传失败
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 当上传失败
	 * 
	 * @param json
	 */
	@Override
	public void failDo(String json) {
		viewUtil.dismissProgressDialog();
		// Sets a failure result but does not finish, so the activity stays open and this result is
		// delivered when it later finishes, unless another setResult replaces it.
		Intent intent = getIntent();
		intent.putExtra("json", json);
		intent.putExtra("status", 1); // 设置上传状态，1为上传失败
		setResult(RESULT_OK, intent);
		Toast.makeText(this, "上传失败，请检查网络是否可用!", Toast.LENGTH_SHORT).show();
	}

	/**
	 * ************************************************************** 
	 * 当上传失败
	 * 
	 * @param errorNo
	 * @param errorInfo
	 */
	@Override
	public void failDo(final int errorNo, final String errorInfo) {
		
		// Starting from 0, the first failure sees 0 and retries (counter becomes 1), the second
		// sees 1 and retries (2), and the third sees 2 and shows this dialog, which makes three
		// attempts in all.
		if(uploadVedioTimes<2){
			reTryUplaodVideoFile();
		}else{
			viewUtil.dismissProgressDialog();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("上传失败");
			builder.setMessage(errorInfo + "\n" + "是否重新上传？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
			            public void onClick(DialogInterface dialog, int whichButton) { 
			            	// Goes back through the confirmation dialog, and confirming there
			            	// resets the retry counter in uploadFileDo.
			            	uploadFile();
			            } 
			  }); 
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
			            public void onClick(DialogInterface dialog, int whichButton) {
			            	// Cancelling returns the error and the file path to the caller with
			            	// status 1, then closes the activity.
			            	Intent intent = new Intent();
			            	intent.putExtra("errorNo", errorNo);
			            	intent.putExtra("errorInfo", errorInfo);
			            	intent.putExtra("videoFilePath", videoFilePath);
			            	intent.putExtra("status", 1); // 设置上传状态，1为上传失败
			            	setResult(RESULT_OK, intent);
			            	finish();
			            } 
			});
			builder.create().show();
			
		}
	}

	/* *************预览功能所使用的方法****************** */

	public void playVideo() {
		try {
			// setDisplay uses the holder saved by surfaceCreated or surfaceChanged, so the surface
			// has to exist before this method runs.
			mediaPlayer = new MediaPlayer();
			// 创建一个新的MediaPlayer对象
			mediaPlayer.setDataSource(videoFilePath);
			// 设置要播放的文件的路径
			mediaPlayer.setDisplay(surfaceHolder);
			// 将视频画面输出到SurfaceView
			mediaPlayer.prepareAsync();
			// 准备播放视频，在onPrepared(MediaPlayer player)中开始播放
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// 设置音频流的类型
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public void onCompletion(MediaPlayer mp) {

	}

	// 这个方法是在播放准备工作完成后回调的方法

	@Override
	public void onPrepared(MediaPlayer mp) {

		// 获取视频的宽度

		int mVideoWidth = mediaPlayer.getVideoWidth();

		// 获取视频的高度

		int mVideoHeight = mediaPlayer.getVideoHeight();

		// 如果宽度及高度都不为0的话，则进行播放的工作

		if (mVideoWidth != 0 && mVideoHeight != 0) {

			// 设置视频的固定大小

			surfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);

			// 开始播放

			mediaPlayer.start();

		}
		surfaceHolder.setFixedSize(300, 400);
		// 开始播放

		mediaPlayer.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

		// Saves the latest holder so playVideo can route video output to it.
		surfaceHolder = holder;

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// Saves the holder as soon as the surface exists, which makes it available to playVideo.
		surfaceHolder = holder;

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}
	
}
