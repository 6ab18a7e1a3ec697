/*
 * Drives the waiting screen of a video witness session: it shows queue progress pushed by a
 * presenter, then walks through the connect, login and enter-room steps and hands off to the
 * witness screen. Control moves as a callback chain. On position 0, refreshQueueView parses the
 * room string, stores the room id on transformer and calls connect; connectSuccess calls login;
 * loginSuccess calls enterRoom with the stored id; enterRoomSuccess starts the witness activity.
 * hasMatch and customUser stop the match and the handoff from repeating. User and error exits go
 * through finishVideo, which cancels the presenter request and logs a statistics event.
 */
package com.jalvirex.fxc.tchat.video.queue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.common.StatisticEvent;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.fxc.open.base.common.TKStatisticEventHelper;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.fxc.open.base.tools.StatusBarUtil;
import com.jalvirex.fxc.open.base.widget.CommonAlertDialog;
import com.jalvirex.fxc.tchat.R;
import com.jalvirex.fxc.tchat.data.UserBean;
import com.jalvirex.fxc.tchat.video.witness.TChatVideoWitnessActivityNew;
import com.jalvirex.tchat.TChatSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the View of QueueContract; the presenter built in initData calls back into the methods
 * below from the queue, connect, login and room steps.
 */
public class TChatQueueWitnessActivityNew extends OpenAcBaseActivity implements QueueContract.View {
	/**
	 * The %s receives mLastQueueLocation as a string, so position 4 is shown as 4.
	 */
	private static String NOTICE_APPLY_POSITION = "您当前排在第%s位";
	private UserBean customUser;
	private PowerManager.WakeLock wakeLock;

	/* 界面控件 */

	private View titleBar;
	private TextView holdDown;
	private TChatSdk mTChatSdk;
	private ImageView videoLoading;
	private TextView tvLoadingCount;
	private ImageView loadingSeatsIcon;
	private TextView queueStateNotice;
	private TextView queueCountNotice;
	private View ivBack;
	private View queueStateView;

	/* 中间变量 */
	private QueueContract.Presenter mPresenter;
	/**
	 * Set once a position-0 result yields a valid room; after that refreshQueueView ignores
	 * further queue results, so connect starts only once.
	 */
	boolean hasMatch;
	/**
	 * Copied from staff_tips of the matching queue result and passed to the witness screen as an
	 * extra.
	 */
	private String staffTips;

	/**
	 * Label put into status messages by formatWithServiceTip; initData replaces it with the
	 * transformer's string when that is non-null.
	 */
	private String serviceTipName = "坐席";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views and the presenter used below stay null until findViews and initData have run,
		// so both must run within super.onCreate.
		super.onCreate(savedInstanceState);
		initMainColor();
		TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_START,createEventParams(null));
		mPresenter.start();
	}

	private void initMainColor(){
		// With no main color the views keep the layout's colors; Color.parseColor throws on a
		// string it cannot read.
		String mainColor = transformer.getMainColor();
		if (!TextUtils.isEmpty(mainColor)){
			titleBar.setBackgroundColor(Color.parseColor(mainColor));
			StatusBarUtil.setTranslucentStatus(this);							//透明状态栏
			StatusBarUtil.setRootViewFitsSystemWindows(this, true);
			StatusBarUtil.setStatusBarColor(this, Color.parseColor(mainColor));
			//排队椭圆view背景色
			Drawable drawable = PictureUtils.setDrawableColor(getResources().getDrawable(R.drawable.fxc_kh_base_video_queue_count_bg), mainColor);
			queueStateView.setBackgroundDrawable(drawable);
			//排队loading
			drawable = PictureUtils.setDrawableColor(videoLoading.getDrawable(), mainColor);
			videoLoading.setImageDrawable(drawable);
			//排队loading icon
			drawable = PictureUtils.setDrawableColor(loadingSeatsIcon.getDrawable(), mainColor);
			loadingSeatsIcon.setImageDrawable(drawable);

			tvLoadingCount.setTextColor(Color.parseColor(mainColor));
			holdDown.setTextColor(Color.parseColor(mainColor));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fxc_kh_v4_tchat_activity_apply_video;
	}

	@Override
	protected void findViews() {
		titleBar = findViewById(R.id.title);
		holdDown = (TextView) findViewById(R.id.fxc_kh_two_way_hold_down);
		ivBack = findViewById(R.id.iv_back);
		queueStateNotice = (TextView) findViewById(R.id.tv_witnessing_hint);
		queueCountNotice = (TextView) findViewById(R.id.tv_queue_count_hint);
		tvLoadingCount = (TextView) findViewById(R.id.tv_video_loading_count);
		loadingSeatsIcon = (ImageView) findViewById(R.id.tv_video_loading_seats);
		videoLoading = (ImageView) findViewById(R.id.iv_video_loading);
		queueStateView = findViewById(R.id.rl_queue_state);
	}

	@Override
	protected void setListeners() {
		holdDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishVideo(false,null);
			}
		});
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishVideo(false,null);
			}
		});
	}

	@Override
	protected void initData() {
		super.initData();
		if (transformer.getServiceTipString() != null) {
			serviceTipName = transformer.getServiceTipString();
		}

		hasMatch = false;
		// ON_AFTER_RELEASE keeps the screen lit briefly after release; the lock is acquired in
		// onStart and released in onStop, so it is held while the activity is visible.
		wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "SingleWayVideoActivity"); // 亮屏
		// initSDK must run before the presenter is built, because the constructor receives
		// mTChatSdk.
		initSDK();
		applyVideoConfig();
		// A missing extra gives null, which is passed to the presenter as is.
		HashMap<String, String> queueParams = (HashMap<String, String>) getIntent().getSerializableExtra("intent_all_params");
		mPresenter = new QueuePresenter(this, transformer,queueParams,mTChatSdk);
	}

	@Override
	protected void initViews() {
		queueStateNotice.setText(formatWithServiceTip("正在为您连接%s,请耐心等候..."));
		queueCountNotice.setVisibility(View.GONE);
		tvLoadingCount.setVisibility(View.GONE);
		loadingSeatsIcon.setVisibility(View.VISIBLE);
		// Spins the loading image around its own centre at constant speed, one turn every 2000 ms,
		// repeating without end.
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setDuration(2000);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setFillAfter(true);
		rotate.setStartOffset(10);
		videoLoading.setAnimation(rotate);
	}

	private void initSDK() {
		mTChatSdk = TChatSdk.getInstance();
		mTChatSdk.InitSDK(getApplicationContext(), 0);
		mTChatSdk.ActiveCallLog(true);
		mTChatSdk.SetServerAuthPass("123456");
		int sdkVersion = mTChatSdk.GetSDKOptionInt(2);
		MyLogger.e("sdkVersion == " + sdkVersion);
	}

	private String formatWithServiceTip(String formatStr) {
		// Fills the single %s with serviceTipName; a template without %s comes back unchanged,
		// because String.format ignores extra arguments.
		return String.format(formatStr, serviceTipName);
	}

	private void applyVideoConfig() {

	}

	@Override
	protected void onStart() {
		super.onStart();
		wakeLock.acquire(); // 获取锁
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (wakeLock != null) {
			wakeLock.release(); // 释放锁
		}
	}

	@Override
	protected void onPause() {
		MyLogger.e("camera activity onPause");
		// Closes any alert shown through CommonAlertDialog, such as the login notice, when the
		// screen leaves the foreground.
		CommonAlertDialog.dismissDialog();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MyLogger.e("camera activity onResume");
		super.onResume();
	}

	/**
	 * 连接服务器
	 */
	private void connectServer(String honIP, int port) {
		MyLogger.e("连接视频服务器 ip = " + honIP + " port = " + port);
		// The result comes back through connectSuccess, which continues with login.
		mPresenter.connect(honIP,port);
	}

	/**
	 * 进入房间成功,跳转到视频见证页面
	 */
	private void gotoWitness() {
		// The 333 ms delay runs on the shared handler, while the statistics event below is sent at
		// once; after startActivity, finish closes this queue screen.
		JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(TChatQueueWitnessActivityNew.this, TChatVideoWitnessActivityNew.class);
				intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
				// customUser is set in enterRoomSuccess before gotoWitness is called.
				MyLogger.d(customUser.getUserId() + "sdsd");
				intent.putExtra("customUser", customUser);
				intent.putExtra("staffTips", staffTips);
				startActivity(intent);
				finish();
			}
		}, 333);
		TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_QUEUE_SUCCEED,createEventParams(null));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed so that it cancels the queue through finishVideo instead of the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishVideo(false,null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void finishVideo(boolean isError,String errorMsg){
		// The pending request is cancelled before the screen closes; isError picks the event:
		// false logs a hang-up, true logs a queue error that carries errorMsg.
		mPresenter.cancelRequest();
		finish();
		if (!isError){
			TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_QUEUE_HOLD_DOWN,createEventParams(null));
		}else {
			TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_QUEUE_ERROR,createEventParams(errorMsg));
		}

	}

	@NonNull
	private Map<String, String> createEventParams(String errorInfo) {
		// Copies the ext params so the transformer's map is left unchanged; event_err is always
		// put, as null when errorInfo is null.
		Map<String, String> eventParams = null;
		if (transformer.getExtParams() != null){
			 eventParams = 	new HashMap<>(transformer.getExtParams());
		}else {
			eventParams = new HashMap<>();
		}
		eventParams.put("event_err",errorInfo);
		return eventParams;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also runs after gotoWitness finishes this screen, so the presenter is stopped on every
		// path out.
		mPresenter.stop();
		customUser = null;
		hasMatch = false;
	}

	/**
	 * 收到请求排队消息之后
	 * @param result
	 */

	private int mLastQueueLocation = Integer.MAX_VALUE;

	@Override
	public synchronized void refreshQueueView(JSONObject result) {
		MyLogger.e(result.toString());
		if (!hasMatch) {
			try {
				// Only the first element of results is read; a missing or empty array throws
				// JSONException, which is only printed.
				JSONObject targetObj = result.getJSONArray("results").getJSONObject(0);
				String staff_exist = targetObj.optString("staff_exist",
						"false");
				if (staff_exist.equals("true")) {
					String queueLocationStr = targetObj.optString("queue_location");
					MyLogger.e("asos", queueLocationStr);
					// -999 is the default when queue_location is empty. The -1 and -999 checks run
					// for every value.
					int queue_location = -999;
					if (!TextUtils.isEmpty(queueLocationStr)) {
						queue_location = Integer.parseInt(queueLocationStr);
					}
					// -1 shows the waiting-for-confirmation message with the spinner icon and
					// hides the count.
					if (queue_location == -1) {
						queueStateNotice.setText(formatWithServiceTip("正在等待%s确认,请稍候..."));
						queueCountNotice.setVisibility(View.GONE);
						tvLoadingCount.setVisibility(View.GONE);
						loadingSeatsIcon.setVisibility(View.VISIBLE);
						return;
					} else if (queue_location == -999) {
						//服务器忙碌
						queueStateNotice.setText(formatWithServiceTip("%s忙碌中，请稍候..."));
						queueCountNotice.setVisibility(View.GONE);
						tvLoadingCount.setVisibility(View.GONE);
						loadingSeatsIcon.setVisibility(View.VISIBLE);
						return;
					}

					if (queue_location == 0) {
						String server_roomNo = targetObj.optString(
								"server_roomNo", "0");
						String staff_tips = targetObj.optString("staff_tips");
						String[] configs;
						//ipv6 handle
						if (server_roomNo.contains("[") && server_roomNo.contains("]")) {
							String ipv6 = server_roomNo.substring(server_roomNo.indexOf("["), server_roomNo.indexOf("]") + 1);
							configs = server_roomNo.substring(server_roomNo.indexOf("]") + 1).split(":");
							configs[0] = ipv6;
						} else {
							configs = server_roomNo.split(":");
						}
						// Fewer than three parts, as with the default "0", means no usable room,
						// and the error closes the screen.
						if (configs.length < 3) {
							toastErrorMsg("获取房间号异常,请重试!", true);
						} else {
							hasMatch = true;
							queueStateNotice.setText("正在进入视频房间，请稍候...");
							queueCountNotice.setVisibility(View.GONE);
							tvLoadingCount.setVisibility(View.GONE);
							loadingSeatsIcon.setVisibility(View.VISIBLE);
							String ip;
							// A server IP or port set on transformer overrides the one from the
							// room string; the room id always comes from the string.
							if (transformer.getVideoServerIP() != null
									) {
								ip = transformer.getVideoServerIP();
							} else {
								ip = configs[0];
							}
							int port = Integer.valueOf(transformer.getVideoServerPort() != null
									 ? transformer.getVideoServerPort() : configs[1]);
							int roomId = Integer.valueOf(configs[2]);
							staffTips = staff_tips;
							// Queue updates stop and the room id is stored before connecting,
							// because loginSuccess reads it back from transformer.
							mPresenter.stopQueue();
							transformer.setmRoomId(roomId);
							connectServer(ip, port);
							MyLogger.e("ip : " + ip+"port : " + port+"roomName : " + roomId);
						}
					} else {
						if (mLastQueueLocation > queue_location) {
							mLastQueueLocation = queue_location;
						}
						queueStateNotice.setText("正在排队中...");
						queueCountNotice.setVisibility(View.VISIBLE);
						tvLoadingCount.setVisibility(View.VISIBLE);
						loadingSeatsIcon.setVisibility(View.GONE);
						queueCountNotice.setText(String.format(NOTICE_APPLY_POSITION, String.valueOf(mLastQueueLocation)));
						tvLoadingCount.setText(mLastQueueLocation + "");

					}

				} else {
					// Reached when staff_exist is anything but "true", including the default
					// "false".
					queueStateNotice.setText(formatWithServiceTip("无%s在线"));
					queueCountNotice.setVisibility(View.GONE);
					tvLoadingCount.setVisibility(View.GONE);
					loadingSeatsIcon.setVisibility(View.VISIBLE);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * 登录超时处理,未被H5处理时弹出对话框提示需要登录
	 */
	@Override
	public void showLogoutDialog() {
		// _notifyLoginTimeout reports whether the H5 side took the timeout; if it did not, the
		// result is posted only after the user confirms the dialog.
		boolean handleByH5 = TKOpenPluginManager._notifyLoginTimeout(this, transformer.getUrl());
		if (!handleByH5) {
			showLogoutNoticeDialog(-999, "你还未登录！");
		}else {
			postResultToH5(-999, "你还未登录！");
			finishVideo(true,"因为客户端长时间没有操作，您需要重新登陆!");
		}
	}

	/**
	 * 弹出对话框,提示需要登录
	 */
	@Override
	public void showLogoutNoticeDialog(final int errorCode, final String msg) {
		CommonAlertDialog.setOnClickListener(new CommonAlertDialog.OnUserClickListener() {
			@Override
			public boolean onClick(DialogInterface dialog, int which) {
				// Only button value 24 posts the error to H5 and closes the screen; any other
				// value does nothing here.
				switch (which){
					case 24:
						postResultToH5(errorCode,msg);
						finishVideo(true,"因为客户端长时间没有操作，您需要重新登陆!");
						break;
				}
				return true;
			}
		});
		CommonAlertDialog.showDialog(this, "因为客户端长时间没有操作，您需要重新登陆!",
				"确定", null);
	}

	@Override
	public void toastErrorMsg(String msg,boolean isFinish) {
		// The tip is shown before finishing, so the message appears even when the screen closes.
		Common.tips(this,msg);
		if (isFinish){
			finishVideo(true,msg);
		}
	}

	@Override
	public void loginSuccess() {
		MyLogger.e("asos", "登录成功,准备进入房间");
		// Uses the room id stored by refreshQueueView when the match was found.
		mPresenter.enterRoom(transformer.getmRoomId(), "");
	}

	@Override
	public void loginFailure() {
		MyLogger.e("asos", "登录失败");
		toastErrorMsg("登录视频服务器失败,请重新发起视频见证",true);
	}

	@Override
	public void connectSuccess() {
		MyLogger.e("asos", "连接视频服务成功,去登录 userId = " + transformer.getUserId());
		mPresenter.login(transformer.getUserId() , "123456");
	}

	@Override
	public void enterRoomSuccess(UserBean olduser) {
		// Only the first successful enter starts the handoff; later callbacks are ignored while
		// customUser is set.
		if (customUser == null) {
			customUser = olduser;
			gotoWitness();
		}
	}

	@Override
	public void onWaitingSeat() {
		//开始等坐席
		queueStateNotice.setText(formatWithServiceTip("等待%s进入视频,请稍后..."));
	}

	@Override
	public void onWaitingTimeout() {
		// A timeout while waiting for staff ends the queue screen with an error event.
		toastErrorMsg(formatWithServiceTip("%s忙碌中,请稍后再试"), true);
	}

	@Override
	public void enterRoomFailure() {
		toastErrorMsg("进入房间失败,请重新发起视频见证",true);
	}

	@Override
	public void setPresenter(QueueContract.Presenter presenter) {
		mPresenter = presenter;
	}

}
