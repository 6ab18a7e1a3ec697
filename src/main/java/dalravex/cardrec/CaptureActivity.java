/*
 * Runs a landscape camera screen that scans a card. onCreate checks that the shared RecCardManager
 * still has an app context, initialises the engine if needed, and places either the built-in
 * ViewfinderView or a caller-supplied custom view over the preview. The camera opens in initCamera
 * only once a preview surface exists, reached from onResume or surfaceCreated; a
 * CaptureActivityHandler then drives scanning and calls back into nativehandleDecode and the
 * viewfinder state setters. MyHandler turns timeout, finish, pause, continue, photo and flash
 * messages into actions on the main thread. Picking a gallery photo closes the camera, hands the
 * image to QuadPhoto and reopens the camera through didFinishPhotoRec.
 */
package dalravex.cardrec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import dalravex.engine.EngineManager;
import dalravex.exocrengine.CardInfo;
import dalravex.exocrengine.DictManager;
import dalravex.exocrengine.DALRAVEXEngine;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

	/**
	 * Message codes handled by MyHandler; MSG_PAUSE and MSG_FLASH expect a Boolean in msg.obj.
	 */
	public static final int MSG_PAUSE = 1005;
	public static final int MSG_CONTINUE = 1004;
	public static final int MSG_PHOTO = 1006;
	public static final int MSG_FLASH = 1007;
	
	private RecCardManager manager;
	
	private QuadPhoto quadPhoto;
	
	private boolean hasSurface;
	private boolean bPhotoReco;
	private boolean bLight;
	private FrameLayout mainLayout;
	/**
	 * Size of the preview SurfaceView, refreshed in surfaceChanged; it stays (0, 0) until the
	 * surface first reports a size.
	 */
	private Point viewFinderviewSize = new Point(0, 0);
	public Point getViewFinderviewSize() {
		return viewFinderviewSize;
	}
	
	private SensorManager sensorManager;
	/**
	 * Light-sensor reading (lux) at or below which the automatic flash turns on; first is set when
	 * the sensor is registered, so the flash triggers at most once.
	 */
	private float flashNum = 5;
	private boolean first = false;
	
	/**
	 * Set by the timeout path when isTimeOutTakePhoto is enabled, instead of failing the scan;
	 * exposed through the getter below.
	 */
	private boolean isShowTakePhoto;
	
	public boolean isShowTakePhoto() {
		return isShowTakePhoto;
	}
	public void setShowTakePhoto(boolean isShowTakePhoto) {
		this.isShowTakePhoto = isShowTakePhoto;
	}
	
	Handler getmHandler() {
		return mHandler;
	}
	
	/**
	 * Created on the main thread, so TIME_OUT posted from the timer thread is handled there.
	 */
	private MyHandler mHandler;
	private static final int MSG_POPUP = 1001;
	public static final int MSG_FINISH = 1002;
	public static final int TIME_OUT = 1003;
	
	protected boolean isProcessTakePic;
	
	/**
	 * Request code for the gallery pick, matched again in onActivityResult.
	 */
	public static final int PHOTO_ID = 0x1025;
	
	/**
	 * Scan driver created in initCamera after the camera opens and nulled when the camera closes,
	 * so the callers below check it for null.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	private SurfaceView mSurfaceView;
	private View customView;
	private ProgressBar pb;
	/**
	 * Created on the first takePhoto and reused for later clicks.
	 */
	private MediaPlayer shootMP;
	protected boolean isTakeCapture;
	
	private Timer mTimer;
	private TimerTask mTask;
	/**
	 * Single-shot timeout; startDelay cancels any pending one before scheduling, so at most one
	 * TIME_OUT is pending at a time.
	 */
	private Timer mTimeOutTimer;
	private TimerTask mTimeOutTask;
	
	// 设备方向
	public static final int ORIENTATION_LANDSCAPE_LEFT = 1;// home at left
	public static final int ORIENTATION_LANDSCAPE_RIGHT = 2;// home at right
	public static final int ORIENTATION_PORTRAIT = 3;// home at bottom
	public static final int ORIENTATION_PORTRAIT_UPSIDE_DOWN = 4;// home at top
	/**
	 * One of the ORIENTATION_* codes, updated by the orientation listener and passed to the
	 * viewfinder; it starts at 0, which matches none of them, until a reading falls in a band.
	 */
	private int mFrameOrientation;
	
	private OrientationEventListener orientationEventListener;
	/**
	 * Tolerance in degrees around each of the four device orientations.
	 */
	private static final int DEGREE_DELTA = 15;

	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Since the screen is locked, the viewfinder learns physical tilt only through the
		// orientation listener built below.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设置成横屏
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		if(RecCardManager.getInstance().isScreenFlagSecure())	//不允许截屏录屏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		
		manager = RecCardManager.getInstance();
		// A null app context means the shared manager was not set up in this process; nothing else
		// is built and the screen closes at once.
		if (manager.getAppContext() == null) {
			Log.e("dalravex", "ProcessKilled...finish");
			finish();
		} else {
			setContentView(ViewUtil.getResourseIdByName("layout", "dalravex_native_preview"));
			// Must run before onResume, which reaches the camera through CameraManager.get().
			CameraManager.init(getApplication());
			// The engine is initialised only when the dictionary is not already loaded. On failure
			// a cancelable dialog shows the error and cancelling it closes the screen; setup below
			// continues either way.
			if (!DictManager.hasInit() && !EngineManager.getInstance().initEngine(this))
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("识别核心初始化失败\n");
				builder.setMessage(DictManager.getErrorMessage());
				builder.setCancelable(true);
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						CaptureActivity.this.finish();
					}
				}).create().show();
			}
			// Created before startDelay at the end of onCreate, because the timeout task posts to
			// it.
			mHandler = new MyHandler(this);
			
			// 自动闪光灯
			if (RecCardManager.getInstance().isAutoFlash()) {
				sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
				Sensor sensor = sensorManager
						.getDefaultSensor(Sensor.TYPE_LIGHT);
				sensorManager.registerListener(listener, sensor,
						SensorManager.SENSOR_DELAY_FASTEST);
				// Arms the one-shot automatic flash in the light listener.
				first = true;
			}

			mainLayout = (FrameLayout) findViewById(ViewUtil
					.getResourseIdByName("id", "fl_id"));
			setVersionText();
			// 画面
			viewfinderView = new ViewfinderView(this, null);
			viewfinderView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			viewfinderView.setActivity(this);
			// In custom mode the built-in viewfinder is still created and receives state calls but
			// is never added to the layout.
			if (manager.isCustom()) {
				customView = manager.getCustomView();
				if (customView == null) {
					finish();
					return;
				}
				manager.setmContext(this);
				// addView fails for a view that already has a parent, so the custom view is
				// detached from any earlier parent first.
				if (customView.getParent() != null)
					((FrameLayout)customView.getParent()).removeView(customView);
				customView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				mainLayout.addView(customView);
			} else {
				mainLayout.addView(viewfinderView);
			}
			hasSurface = false;
			bPhotoReco = false;
			bLight = false;
			
			orientationEventListener = new OrientationEventListener(this,
					SensorManager.SENSOR_DELAY_UI) {

				@Override
				public void onOrientationChanged(int orientation) {
					// Negative readings (ORIENTATION_UNKNOWN) come when the device lies flat and
					// are ignored.
					if (orientation >= 0 && viewfinderView != null) {
						// Adds the display rotation from getRotationalOffset so the sensor angle
						// is taken relative to the screen.
						int curOrientation = orientation + getRotationalOffset();
						// Wraps into 0..360; e.g. 350 + 90 = 440 becomes 80, which lies between 75
						// and 105 and gives ORIENTATION_PORTRAIT_UPSIDE_DOWN.
						while (curOrientation > 360) {
							curOrientation = curOrientation - 360;
						}
						// Angles outside all four ranges keep the previous orientation
						if (curOrientation < DEGREE_DELTA
								|| curOrientation > 360 - DEGREE_DELTA) {
							// Bands are open at both ends, 15 degrees either side of 0, 90, 180
							// and 270; a reading of exactly 15 or 75 lands in none of them.
							mFrameOrientation = ORIENTATION_LANDSCAPE_LEFT;
						} else if (curOrientation > (90 - DEGREE_DELTA)
								&& curOrientation < (90 + DEGREE_DELTA)) {
							mFrameOrientation = ORIENTATION_PORTRAIT_UPSIDE_DOWN;
						} else if (curOrientation > (180 - DEGREE_DELTA)
								&& curOrientation < (180 + DEGREE_DELTA)) {
							mFrameOrientation = ORIENTATION_LANDSCAPE_RIGHT;
						} else if (curOrientation > (270 - DEGREE_DELTA)
								&& curOrientation < (270 + DEGREE_DELTA)) {
							mFrameOrientation = ORIENTATION_PORTRAIT;
						}
						// The value is pushed on every non-negative reading, even when it kept its
						// previous value.
						if (viewfinderView != null)
							viewfinderView.setOrientation(mFrameOrientation);
					}
				}
			};
			if (manager.isUseTimeOut()) {
				startDelay();
			}
		}
	}

	/**
	 * Adds a red top-right label with the trial expiry date, only when DictManager reports a
	 * non-empty valid date.
	 */
	private void setVersionText() {
		if(!DictManager.getValidDate().equals("")) {
			TextView version_tv = new TextView(this);
			version_tv.setText("测试版到期时间:" + DictManager.getValidDate());
			version_tv.setTextColor(Color.RED);
			version_tv.setTextSize(14);
			FrameLayout.LayoutParams versionParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
			versionParams.setMargins(0, 14, 28, 0);
			version_tv.setLayoutParams(versionParams);
			mainLayout.addView(version_tv);
		}
	}
	/**
	 * Marks that a capture was requested and plays the click; the picture itself is not taken
	 * here.
	 */
	void takePhoto() {
		isTakeCapture = true;
		shootSound();
	}

	/**
	 * Plays the system camera click only when the notification stream volume is not zero;
	 * MediaPlayer.create returns null when the file cannot be opened, hence the second check.
	 */
	private void shootSound() {
		AudioManager meng = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (meng != null) {
			int volume = meng.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
			if (volume != 0) {
				if (shootMP == null)
					shootMP = MediaPlayer.create(this,
							Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
				if (shootMP != null)
					shootMP.start();
			}
		}
	}
	
	/**
	 * After RecCardManager's timeout in milliseconds, posts TIME_OUT to mHandler; Timer runs the
	 * task on its own thread, and the message moves handling to the main thread.
	 */
	public void startDelay()
	{
		if (mTimeOutTimer != null) {
			mTimeOutTimer.cancel();
			mTimeOutTimer = null;
		}
		if (mTimeOutTask != null) {
			mTimeOutTask.cancel();
			mTimeOutTask = null;
		}
		mTimeOutTask = new TimerTask()
		{
            @Override
            public void run()
            {
                Message msg = mHandler.obtainMessage(TIME_OUT);
                mHandler.sendMessage(msg);
            }
        };
		mTimeOutTimer = new Timer();
        mTimeOutTimer.schedule(mTimeOutTask, RecCardManager.getInstance().getTimeOut());
	}
	
	/**
	 * Cancels and drops both timer and task; calling it with nothing scheduled does nothing.
	 */
	public void stopDelay()
	{
		if (mTimeOutTimer != null) {
			mTimeOutTimer.cancel();
			mTimeOutTimer = null;
		}
		if (mTimeOutTask != null) {
			mTimeOutTask.cancel();
			mTimeOutTask = null;
		}
	}
	
	/**
	 * Takes characters 5 to 14 of the second ';'-separated part of the kernel version string as a
	 * yyyy-MM-dd date and shows a reminder when the earlier of it and DictManager's date is within
	 * seven days.
	 */
	private void checkVersion() {
        String versionStr = EngineManager.getInstance().getKernelVersion();
        DebugLog.i("version:" + versionStr.split(";")[1].substring(5, 15));
		String validDate = versionStr.split(";")[1].substring(5, 15);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date jniValiddate = null;
		Date now = null;
		try {
			jniValiddate = sdf.parse(validDate);
			now = new Date();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Checks further when the kernel date is under 547.5 days away (1000L·60·60·24·365·3/2 =
		// 47,304,000,000 ms, computed in long) or a dictionary date is set.
		if(jniValiddate.getTime() - now.getTime() < 1000L * 60 * 60 * 24 * 365 * 3 / 2 || !DictManager.getValidDate().equals("")) {
			try {
				Date javaValiddate = sdf.parse(DictManager.getValidDate());
				long minValiddateMillis = Math.min(jniValiddate.getTime(),javaValiddate.getTime());
				Date minValiddate = new Date(minValiddateMillis);
				// The seven-day window is 604,800,000 ms, which still fits in int before being
				// compared with the long difference.
				if((minValiddateMillis - now.getTime()) <= 1000 * 60 * 60 * 24 * 7) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示：\n");
					builder.setMessage("ExQuadSDK将于" + sdf.format(minValiddate) +
                            "过期");
					builder.setCancelable(true);
					builder.create().show();
				}
			} catch (ParseException e) {
				// When the dictionary date cannot be parsed, only the kernel date is checked.
				long minValiddateMillis = jniValiddate.getTime();
				Date minValiddate = new Date(minValiddateMillis);
				if((minValiddateMillis - now.getTime()) <= 1000 * 60 * 60 * 24 * 7) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示：\n");
					builder.setMessage("ExQuadSDK将于" + sdf.format(minValiddate) +
                            "过期");
					builder.setCancelable(true);
					builder.create().show();
				}
			}
		}
	}
	/**
	 * Maps the display's Surface.ROTATION_* constant to degrees; any other value leaves 0.
	 */
	private int getRotationalOffset() {
		int offset = 0;
		int rotation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		if (rotation == Surface.ROTATION_0) {
			offset = 0;
		} else if (rotation == Surface.ROTATION_90) {
			offset = 90;
		} else if (rotation == Surface.ROTATION_180) {
			offset = 180;
		} else if (rotation == Surface.ROTATION_270) {
			offset = 270;
		}

		return offset;
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (!RecCardManager.getInstance().hardwareSupportCheck())
			finish();
		
		else if (!bPhotoReco) {
		
			if (orientationEventListener != null)
				orientationEventListener.enable();
			
			int IDpreview_viewId;
			// The preview view id depends on whether the manager is in native mode.
			if (RecCardManager.getInstance().isNative())
				IDpreview_viewId = ViewUtil.getResourseIdByName("id", "native_IDpreview_view");
			else
				IDpreview_viewId = ViewUtil.getResourseIdByName("id", "IDpreview_view");
			mSurfaceView = (SurfaceView) findViewById(IDpreview_viewId);
			SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
			if (hasSurface) {
				// The activity was paused but not stopped, so the surface still
				// exists. Therefore
				// surfaceCreated() won't be called, so init the camera here.
				initCamera(surfaceHolder);
			} else {

				// Install the callback and wait for surfaceCreated() to init
				// the
				// camera.
				surfaceHolder.addCallback(this);// 回调传递
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 取消监听
		if (orientationEventListener != null)
			orientationEventListener.disable();
		// The scan handler is stopped and dropped before the driver closes; initCamera creates a
		// new one on the next resume.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Cancelling the timeout here stops TIME_OUT from being posted after the screen is gone.
		stopDelay();
		
		if (sensorManager != null)
			sensorManager.unregisterListener(listener);
		// 关闭定时器
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		// 清楚定时任务
		if (mTask != null) {
			mTask.cancel();
			mTask = null;
		}
		// The custom view comes from the manager, so it is detached from this screen's layout when
		// the screen is destroyed.
		if (customView != null) {
			mainLayout.removeView(customView);
			mainLayout.removeView(viewfinderView);
		}
		
		// A progress dialog still showing when its activity is destroyed would leak its window.
		if (quadPhoto != null) {
			ProgressDialog pd = quadPhoto.getDialog();
			if (pd != null) {
				Log.d("CaptureActivity", "onDestroy-ProgressDialog-dismiss");
				pd.dismiss();
			}
		}
	}
	/**
	 * An IOException shows a dialog that reports SCAN_FAILED and closes the screen. A
	 * RuntimeException reports SCAN_FAILED and closes the screen without creating the handler.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {

			CameraManager.get().openDriver(surfaceHolder);  //打开设备
			CameraManager.get().setCameraDisplayOrientation(this, 0,
					CameraManager.get().getCamera());  //设置预览角度
		} catch (IOException ioe) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("摄像头获取失败");
			builder.setMessage("请重试");
			builder.setNegativeButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							manager.setStatus(Status.SCAN_FAILED);
							manager.nativeOnDetected();
							finish();
						}
					});
			builder.setCancelable(true);
			builder.create().show();
			return;
		} catch (RuntimeException re) {
			manager.setStatus(Status.SCAN_FAILED);
			manager.nativeOnDetected();
			finish();
			return;
		}
		// The handler is created only after the driver opens successfully; both failure paths
		// return before reaching here.
		if (handler == null) {
			handler = new CaptureActivityHandler(this);
		}			
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Records the SurfaceView's own size rather than the width and height passed in.
		viewFinderviewSize.set(mSurfaceView.getWidth(),
				mSurfaceView.getHeight());
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// hasSurface stops a second open when onResume already used an existing surface. During a
		// gallery pick the flag stays false, so didFinishPhotoRec registers the callback again and
		// waits for this call.
		if (!hasSurface && !bPhotoReco) {
			hasSurface = true;
			initCamera(holder);
		}
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
		// camera directly.
		hasSurface = false;
	}
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}
	public Handler getHandler() {
		return handler;
	}
	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}
	/**
	 * Returns a bitmap rotated by angle degrees with filtering; for 90 or 270 width and height
	 * swap.
	 */
	private Bitmap imageRotate(Bitmap b, int angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap rotateBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
				b.getHeight(), matrix, true);
		return rotateBitmap;
	}
	
	/**
	 * The engine fills eight doubles, four x,y corner pairs of the card in the still image. If all
	 * eight stay zero the whole image is used, ordered top-left, top-right, bottom-left,
	 * bottom-right; e.g. for a 1600x1200 bitmap {0,0, 1600,0, 0,1200, 1600,1200}. Both corners and
	 * image go to the manager.
	 */
	public void takePhotoDecode(Bitmap srcBitmap)
	{
		double[] quadPoint = new double[8];
		DALRAVEXEngine.nativeDetectCardQuadStill(srcBitmap, quadPoint, 1000);
		if (quadPoint[0] == 0 && quadPoint[1] == 0 && quadPoint[2] == 0 && quadPoint[3] == 0 && 
		    quadPoint[4] == 0 && quadPoint[5] == 0 && quadPoint[6] == 0 && quadPoint[7] == 0) {
			quadPoint = new double[] {0, 0, srcBitmap.getWidth(), 0, 0, srcBitmap.getHeight(), srcBitmap.getWidth(), srcBitmap.getHeight()};
		}
		RecCardManager.getInstance().setVertex(quadPoint);
		RecCardManager.getInstance().setFullImage(srcBitmap);
	}
	/**
	 * A null result changes nothing. A hit stores SCAN_SUCCESS and the result, then either reports
	 * through nativeOnDetected and finishes, or in custom mode calls customNativeOnDetected and
	 * leaves the screen open.
	 */
	public void nativehandleDecode(CardInfo result) {
		if (result != null) {
			manager.setStatus(Status.SCAN_SUCCESS);
			manager.setResult(result);
			if (!manager.isCustom()) {
				manager.nativeOnDetected();
				finish();
			}
			else
				manager.customNativeOnDetected(true);
		}
	}
	
	/**
	 * Reports SCAN_CANCEL with an empty CardInfo before the default back handling finishes the
	 * activity; custom mode notifies through onBack instead of nativeOnDetected.
	 */
	@Override
	public void onBackPressed() {
		CardInfo result = new CardInfo();
		manager.setStatus(Status.SCAN_CANCEL);
		manager.setResult(result);
		if (!manager.isCustom())
			manager.nativeOnDetected();
		else
			manager.onBack();
		super.onBackPressed();
	}
	
	/**
	 * A finger lift restarts autofocus unless it falls in the top-right zone, right of 80% of the
	 * camera resolution's width and within its top quarter. E.g. at 1920x1080, a lift at (1600,
	 * 200) is inside (1600 > 1536, 200 < 270) and is ignored. Touch coordinates are compared with
	 * the camera resolution, not the view size; a NullPointerException along the way returns
	 * false.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				float x = event.getX();
				float y = event.getY();
				Point res = CameraManager.get().getResolution();
				if (event.getAction() == MotionEvent.ACTION_UP
						&& !(x > res.x * 8 / 10 && y < res.y / 4)) {
					if (handler != null)
						handler.restartAutoFocus();
					result = true;
				}
			}
		} catch (NullPointerException e) {

		}
		return result;
	}
	public Camera.ShutterCallback getShutterCallback() {
		return shutterCallback;
	}
	/**
	 * Plays the system click sound effect when the camera fires the shutter; handed out through
	 * getShutterCallback.
	 */
	private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
			AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			mgr.playSoundEffect(AudioManager.FLAG_PLAY_SOUND);
		}
	};
	public void onTakePicture() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
			}
		});
		handler.takePicture();
	}
	/**
	 * Counts entries in /sys/devices/system/cpu whose names match cpu followed by one digit; if
	 * listing or counting throws, it returns 1.
	 */
	private int getNumCores() {
		// Private Class to display only CPU devices in the directory
		class CpuFilter implements FileFilter {
			@Override
			public boolean accept(File pathname) {
				// Check if filename is "cpu", followed by a single digit
				// number
				if (Pattern.matches("cpu[0-9]", pathname.getName())) {
					return true;
				}
				return false;
			}
		}

		try {
			// Get directory containing CPU info
			File dir = new File("/sys/devices/system/cpu/");
			// Filter to only list the devices we care about
			File[] files = dir.listFiles(new CpuFilter());
			DebugLog.d("CPU Count: " + files.length);
			// Return the number of cores (virtual CPU devices)
			return files.length;
		} catch (Exception e) {
			// Print exception
			DebugLog.d("CPU Count: Failed.");
			e.printStackTrace();
			// Default to return 1 core
			return 1;
		}
	}
	/**
	 * With isQ false the quad is drawn in the not-out and close states and the redraw is delayed
	 * two seconds; with isQ true it is redrawn at once.
	 */
	public void setQuad(double[] mVertex, boolean isQ) {
		if (!isQ) {
			viewfinderView.setQuad(mVertex);
			viewfinderView.notOut();
			viewfinderView.isClose();
			viewfinderView.postInvalidateDelayed(2000);
		} else {
			DebugLog.i("扫描结果不为空");
			viewfinderView.setQuad(mVertex);
			viewfinderView.postInvalidate();
		}
	}
	/**
	 * These state setters use postInvalidate rather than invalidate, so they can be called from a
	 * non-UI thread.
	 */
	public void takeClose() {
		viewfinderView.takeClose();
		viewfinderView.postInvalidate();
	}
	public void isClose() {
		viewfinderView.isClose();
		viewfinderView.postInvalidate();
	}
	public void isOut() {
		viewfinderView.isOut();
		viewfinderView.postInvalidate();
	}
	public void notOut() {
		viewfinderView.notOut();
		viewfinderView.postInvalidate();
	}
	/******************************** OnClick() ********************************/
	public void back(View v) {
		manager.setStatus(Status.SCAN_CANCEL);
		manager.nativeOnDetected();
		finish();
	}
	/**
	 * bLight tracks only toggles made here, not the automatic flash or MSG_FLASH, so after either
	 * of those the first tap may repeat the current torch state.
	 */
	public void flash(View v) {
		if (bLight) {
			CameraManager.get().disableFlashlight();
			bLight = false;
		} else {
			CameraManager.get().enableFlashlight();
			bLight = true;
		}
	}
	public void stopPb() {
	}
	/**
	 * The first reading at or below flashNum turns the torch on and marks the viewfinder lit, then
	 * first stays false so later dark readings do not re-trigger. In custom mode every reading is
	 * also forwarded to the manager.
	 */
	private SensorEventListener listener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			if (viewfinderView != null) {
				float light = event.values[0];
				if (light <= flashNum && first) {
					first = false;
					viewfinderView.setbLight(true);
					CameraManager.get().enableFlashlight();
					viewfinderView.invalidate();
				}
				if (RecCardManager.getInstance().isCustom())
					RecCardManager.getInstance().onLightChanged(light);
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};
	// 设置反光
	public void setReflective(boolean isRefulcttive) {
		viewfinderView.setReflective(isRefulcttive);
		viewfinderView.postInvalidate();
	}
	// 设置聚焦
	public void setfocus(boolean isfocus) {
		viewfinderView.setfocus(isfocus);
		viewfinderView.postInvalidate();
	}
	// 设置角度
	public void angleOk() {
		viewfinderView.angleOk();
		viewfinderView.postInvalidate();
	}
	public void angleError() {
		viewfinderView.angleError();
		viewfinderView.postInvalidate();
	}
	
	/**
	 * Static with only a weak reference to the activity, so queued messages do not hold it;
	 * messages arriving after it is collected are dropped.
	 */
	private static class MyHandler extends Handler {
		
		private WeakReference<CaptureActivity> captureAct;
		
		public MyHandler(CaptureActivity tempAct) {
			captureAct = new WeakReference<CaptureActivity>(tempAct);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			if (captureAct.get() != null) {
				// Timeout acts only while the scan handler exists. Custom mode hands the last
				// frame to onTimeOut and leaves the screen open; otherwise it either enables the
				// take-photo option or reports SCAN_FAILED with the last frame as the failed
				// bitmap and finishes.
				if (msg.what == CaptureActivity.TIME_OUT) {
					captureAct.get().stopDelay();
					if (captureAct.get().handler != null) {
						if (captureAct.get().manager.isCustom())
							captureAct.get().manager.onTimeOut(captureAct.get().handler.getLastData());
						else {
							if (RecCardManager.getInstance().isTimeOutTakePhoto())
								captureAct.get().setShowTakePhoto(true);
							else {
								captureAct.get().manager.setStatus(Status.SCAN_FAILED);
								captureAct.get().manager.setFailedBitmap(captureAct.get().handler.getLastData());
								captureAct.get().manager.nativeOnDetected();
								captureAct.get().finish();
							}
						}
					}
				} else if (msg.what == CaptureActivity.MSG_FINISH) {
					if (captureAct.get().manager.isCustom())
						captureAct.get().manager.onBack();
					captureAct.get().finish();
				} else if (msg.what == CaptureActivity.MSG_CONTINUE) {
					// Restarts the preview, and autofocus when a scan handler exists.
					CameraManager.get().startPreview();
					if (captureAct.get().handler != null) {
						captureAct.get().handler.restartAutoFocus();
					}
					
				} else if (msg.what == CaptureActivity.MSG_PAUSE) {
					// Only a true value pauses the preview; false does nothing.
					if ((Boolean) msg.obj)
						if (captureAct.get().handler != null)
							captureAct.get().handler.pausePreview();
					
				} else if (msg.what == CaptureActivity.MSG_PHOTO) {
					captureAct.get().onPhotoBtnClickID();
					
				} else if (msg.what == CaptureActivity.MSG_FLASH) {
					boolean on = (Boolean)msg.obj;
					if (on)
						CameraManager.get().enableFlashlight();
					else
						CameraManager.get().disableFlashlight();
					
				}
			}
		}
	}
	
	/**
	 * Releases what the camera screen uses before leaving for the gallery: the timeout, the light
	 * sensor, the scan handler, then the driver. bPhotoReco keeps onResume and surfaceCreated from
	 * reopening the camera until didFinishPhotoRec.
	 */
	public void onPhotoBtnClickID() {
		
		stopDelay();
		
		if (sensorManager != null)
			sensorManager.unregisterListener(listener);
		
		bPhotoReco = true;
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
		
		// Below API 19 the generic ACTION_GET_CONTENT chooser is used; from 19 on, ACTION_PICK on
		// external images.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {   //如果版本号小于19
		    Intent intent = new Intent();
		    intent.setAction(Intent.ACTION_GET_CONTENT);
		    intent.setType("image/*");
		    startActivityForResult(intent, PHOTO_ID);  //选择相册
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		    startActivityForResult(intent, PHOTO_ID);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// On OK, QuadPhoto reads the picked image and runs recognition before the camera reopens;
		// on cancel the timeout restarts if enabled and the camera reopens.
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == PHOTO_ID) {
				quadPhoto = new QuadPhoto(this);
				quadPhoto.photoRec(data);  // 获取图片  计算顶点  解码
				didFinishPhotoRec();
			}
		} else if(resultCode == Activity.RESULT_CANCELED)
		{
			if (manager.isUseTimeOut()) {
				startDelay();
			}
			didFinishPhotoRec();
		}
	}
	
	/**
	 * Reopens the camera on the native preview view, directly if its surface still exists,
	 * otherwise once surfaceCreated fires.
	 */
	public void didFinishPhotoRec() {
		bPhotoReco = false;
		int IDpreview_viewId = ViewUtil.getResourseIdByName("id", "native_IDpreview_view");
		SurfaceView surfaceView = (SurfaceView) findViewById(IDpreview_viewId);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
	}
}
