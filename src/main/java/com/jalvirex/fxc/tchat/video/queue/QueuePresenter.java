/*
 * Runs the customer side of a video queue and room entry. start() schedules a daemon timer that
 * posts MSG_POLLING to mHandler 100 ms after start and then every 4 s; the handler sends the apply
 * request and routes its reply to the view. stop() cancels the timer and unregisters from
 * EventBus. connect, login and enterRoom pass straight to the TChatSdk, whose results come back as
 * NotifyEvents handled on the main thread and turned into view callbacks. When the customer enters
 * a room without another user present, a 21 s timeout message is posted, and it is removed once
 * another user joins.
 */
package com.jalvirex.fxc.tchat.video.queue;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.open.base.common.StatisticEvent;
import com.jalvirex.fxc.open.base.common.TKStatisticEventHelper;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.tchat.data.UserBean;
import com.jalvirex.fxc.tchat.video.queue.requests.ApplyVideoRequest;
import com.jalvirex.fxc.tchat.video.queue.requests.CancelQueueRequest;
import com.jalvirex.fxc.tchat.video.utils.TKVideoUtils;
import com.jalvirex.tchat.TChatSdk;
import com.jalvirex.tchat.event.NotifyEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class QueuePresenter implements QueueContract.Presenter {

	/**
	 * Daemon timer, so it does not keep the process alive. Once cancelled it cannot be scheduled
	 * again, and mPoolingTask can be scheduled only once, so startQueue works only once per
	 * presenter.
	 */
	private Timer mTimer = new Timer(true);
	public static final int MSG_POLLING = 0x33;
	public static final long Pooling_Period = 4 * 1000;
	/**
	 * Delay in ms before onWaitingTimeout fires when no other user has joined after the customer
	 * entered the room.
	 */
	public static final int WAIT_SEAT_TIMEOUT = 21 * 1000;
	private static final int MSG_WAIT_SEAT_TIMEOUT = 0x34;
	private QueueContract.View queueView;

	private IntentTransformer transformer;
	private Map<String, String> queueParams;
	private TChatSdk mTChatSdk;
	private TimerTask mPoolingTask;
	public QueuePresenter(QueueContract.View queueView, IntentTransformer transformer, Map<String, String> queueParams, TChatSdk tChatSdk) {
		this.queueView = queueView;
		this.transformer = transformer;
		this.queueParams = queueParams;
		mTChatSdk = tChatSdk;
		this.queueView.setPresenter(this);
		// Runs on the timer thread and only posts a message, so the request and the view calls
		// happen on mHandler's thread; mHandler's field initializer has already run before this
		// constructor body.
		mPoolingTask = new TimerTask() {
			@Override public void run() {
				MyLogger.d("申请见证501531");
				mHandler.sendEmptyMessage(MSG_POLLING);
			}
		};
	}

	/**
	 * Bound to the looper of the thread that constructs the presenter, which is where the polling
	 * requests and the timeout callback run.
	 */
	private Handler mHandler = new Handler() {
		@Override public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_POLLING:
				sendQueueRequest();
				break;
			case MSG_WAIT_SEAT_TIMEOUT:
				if (queueView != null) {
					queueView.onWaitingTimeout();
				}
				break;
			}
		}
	};

	private String formatDate(Date date) {
		SimpleDateFormat sdf;
		String format = "yyyy-MM-dd HH:mm:ss";
		sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	private void writerLog(String s) {
	}

	/**
	 * 发送排队请求
	 */
	private void sendQueueRequest() {
		MyLogger.e("asos", "发送见证请求");
		// Optional user fields are added only when non-empty, and biz_type falls back to "1".
		// queueParams is applied last, so its entries override any of these keys, including level
		// and origin.
		HashMap<String, String> parameterMap = transformer.createParameterMap();
		if (!TextUtils.isEmpty(transformer.getUserId())) {
			parameterMap.put("user_id", transformer.getUserId());
		}
		if (!TextUtils.isEmpty(transformer.getUserName())) {
			parameterMap.put("user_name", transformer.getUserName());
		}
		if (!TextUtils.isEmpty(transformer.getOrgId())) {
			parameterMap.put("branch_id", transformer.getOrgId());
		}
		if (!TextUtils.isEmpty(transformer.getBizType())) {
			parameterMap.put("biz_type", transformer.getBizType());
		} else {
			parameterMap.put("biz_type","1");
		}
		parameterMap.put("level", "0");
		parameterMap.put("origin","1");
		if (queueParams != null) {
			parameterMap.putAll(queueParams);
		}
		ApplyVideoRequest networkRequest = new ApplyVideoRequest(parameterMap, new ResponseListener<JSONObject>() {
			@Override public void onResponse(JSONObject response) {
				// A reply without error_no counts as -1 and shows the default error text; -999
				// opens the logout dialog instead of a toast.
				int error_no = response.optInt("error_no", -1);
				String error_info = response.optString("error_info", "funcNo_501301:服务器异常了，请稍后重试！");
				if (error_no == 0) {
					queueView.refreshQueueView(response);
				} else if (error_no == -999) {
					queueView.showLogoutDialog();
				} else {
					queueView.toastErrorMsg(error_info, true);
				}
			}

			@Override public void onErrorResponse(Exception error) {
				Log.e("排队异常", error);
				queueView.toastErrorMsg("网络异常了，请检查网络后重试！", true);
			}
		});
		JalvirexInitializer.getInstance().getScheduler().start(networkRequest);

	}

	@Override
	public void startQueue() {
		// First request after 100 ms, then one every Pooling_Period (4 s), measured from the start
		// of the previous run with fixed delay.
		mTimer.schedule(mPoolingTask, 100, Pooling_Period);//发送排队请求
		TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_QUEUE_START, transformer.getExtParams() != null ? new HashMap<String, Object>(transformer.getExtParams()) : null);
	}

	@Override
	public void stopQueue() {
		if (mTimer != null) {
			try {
				mPoolingTask.cancel();
				mTimer.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 取消排队请求
	 */
	@Override
	public void cancelRequest() {
		MyLogger.e("取消排队");
		// Fire-and-forget: a nonzero error_no or a network error is only logged, and the view is
		// never notified.
		HashMap<String, String> parameterMap = transformer.createParameterMap();
		parameterMap.put("user_id", transformer.getUserId());
		parameterMap.put("branch_id", transformer.getOrgId());
		if (!TextUtils.isEmpty(transformer.getBizType())) {
			parameterMap.put("biz_type", transformer.getBizType());
		} else {
			parameterMap.put("biz_type","1");
		}
		if (queueParams != null) {
			parameterMap.putAll(queueParams);
		}

		CancelQueueRequest cancelQueueRequest = new CancelQueueRequest(parameterMap, new ResponseListener<JSONObject>() {
			@Override public void onResponse(JSONObject response) {
				int error_no = response.optInt("error_no", -1);
				String error_info = response.optString("error_info", "funcNo_501302:服务器异常了！");
				if (error_no != 0) {
					MyLogger.e(error_info);
				}
			}

			@Override public void onErrorResponse(Exception error) {
				error.printStackTrace();
			}
		});
		JalvirexInitializer.getInstance().getScheduler().start(cancelQueueRequest);
	}

	@Override
	public void connect(String server, int port) {
		mTChatSdk.Connect(server, port);
	}

	@Override
	public void login(String userId, String pwd) {
		mTChatSdk.Login(userId, pwd);
	}

	@Override
	public void enterRoom(int oid, String ridPwd) {
		mTChatSdk.EnterRoom(oid, ridPwd);
	}

	/**
	 * 接受videoSDK消息
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NotifyEvent event) {
		MyLogger.e("asos", "login " + event.toString());
		switch (event.getNotifyMsg()) {
		// SDK连接服务器
		case 1225:
			// The connect result is read from wparam, where 1 leads to connectSuccess, while the
			// login and room results are read from lparam, where 0 means success. A failed connect
			// is reported through loginFailure.
			if (event.getWparam() == 1) {
				queueView.connectSuccess();
			} else {
				queueView.loginFailure();
			}
			break;
		// 登录
		case 1226:
			if (event.getLparam() == 0) {
				queueView.loginSuccess();
			} else {
				queueView.loginFailure();
			}
			break;
		// Only lparam 0 and 106 avoid enterRoomFailure; both of them just log.
		case 1227:// 进入房间
			if (event.getLparam() == 0) {
				MyLogger.e("asos", "BASE_ENTERROOM 成功================");
				writerLog("BASE_ENTERROOM 成功================" + formatDate(new Date(System.currentTimeMillis())));
			} else if (event.getLparam() == 106) {
				MyLogger.e("asos", "网络切换");
			} else {
				// 进入房间失败
				queueView.enterRoomFailure();
			}
			break;
		case 1228:// 房间在线用户
			writerLog("客户进入房间,BASE_ROOMONLINEUSER================" + formatDate(new Date(System.currentTimeMillis())));
			MyLogger.e("asos", "客户进入房间,BASE_ROOMONLINEUSER================");
			int[] userIds = TChatSdk.getInstance().GetRoomOnlineUser();
			// With fewer than two online users, the presenter waits for another user to join: it
			// starts the 21 s timeout and calls onWaitingSeat.
			if (userIds.length < 2) {
				MyLogger.e("asos", "客户比坐席先进入房间==========");
				writerLog("客户比坐席先进入房间==========" + formatDate(new Date(System.currentTimeMillis())));
				mHandler.sendEmptyMessageDelayed(MSG_WAIT_SEAT_TIMEOUT, WAIT_SEAT_TIMEOUT);
				queueView.onWaitingSeat();
			} else {
				MyLogger.e("asos", "客户进入房间时坐席已在房间内");
				writerLog("客户进入房间时坐席已在房间内==========" + formatDate(new Date(System.currentTimeMillis())));
				// Every online user whose id differs from TKVideoUtils.getUserId() is passed to
				// enterRoomSuccess, so the view is called once for each such user.
				for (int i = 0; i < userIds.length; i++) {
					writerLog("userId================" + formatDate(new Date(System.currentTimeMillis())));
					MyLogger.e("asos", "userId================" + userIds[i]);
					if (userIds[i] != TKVideoUtils.getUserId()) {
						MyLogger.e("asos", "坐席id为" + userIds[i]);
						writerLog("坐席id为" + userIds[i] + "=========" + formatDate(new Date(System.currentTimeMillis())));
						UserBean userBean = new UserBean();
						userBean.setUserId(userIds[i]);
						String name = TChatSdk.getInstance().GetUserStateString(userBean.getUserId(), 4);
						userBean.setName(name);
						queueView.enterRoomSuccess(userBean);
					}
				}
			}

			break;
		case 1229:// 用户进入房间
			writerLog("坐席后进入房间==========" + formatDate(new Date(System.currentTimeMillis())));
			MyLogger.e("asos", "坐席后进入房间");
			UserBean userBean = new UserBean();
			int lparam = event.getLparam();
			// A nonzero lparam is taken as a user joining. It cancels the pending seat timeout and
			// reports that user, whose id is in wparam.
			if (lparam != 0) {
				writerLog("坐席id为" + event.getWparam() + "=========" + formatDate(new Date(System.currentTimeMillis())));
				MyLogger.e("asos", "坐席id为" + event.getWparam());
				mHandler.removeMessages(MSG_WAIT_SEAT_TIMEOUT);
				userBean.setUserId(event.getWparam());
				String name = TChatSdk.getInstance().GetUserStateString(event.getWparam(), 4);
				userBean.setName(name);
				queueView.enterRoomSuccess(userBean);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void start() {
		startQueue();
		// SDK NotifyEvents reach onEventMainThread only while the presenter is registered, from
		// here until stop().
		EventBus.getDefault().register(this);
	}

	@Override
	public void stop() {
		try {
			stopQueue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		EventBus.getDefault().unregister(this);
	}

}
