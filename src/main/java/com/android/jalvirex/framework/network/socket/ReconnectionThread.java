/*
 * Retries a dropped socket connection on a background thread, backing off between attempts, until
 * the thread is interrupted or the ConnectManager reports it is authenticated or already
 * connecting. On each pass with the network up, it either connects straight to the stored host and
 * port or asks the address config's router to speed-test candidate addresses. The speed callback
 * then picks a target, writes it into the config bean and into mServerIp and mPort, and connects
 * on a new thread. The host, port and attempt counter are shared between run and that callback.
 */
package com.android.jalvirex.framework.network.socket;

import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.speed.SocketSpeedThread;
import com.android.jalvirex.framework.speed.SpeedOptions;
import com.android.jalvirex.framework.speed.SpeedResponseListener;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.NetWorkUtil;

import java.util.List;

/**
 * 断线重连线程
 */
public class ReconnectionThread extends Thread {
	private ConnectManager mConnectManager ;
	/**
	 * Counts passes made while the network was up; waiting() turns it into the sleep length in
	 * seconds.
	 */
	private int waiting;
	private String mUrlName;
	private String mServerIp;
	private int mPort;
	private SpeedResponseListener mPrioritySpeedCallBack;

	ReconnectionThread(ConnectManager connectManager ,String serverIp,int port,String urlName) {
		mConnectManager = connectManager;
		waiting = 0;
		mServerIp = serverIp;
		mPort = port;
		mUrlName = urlName;
		// Runs when the router's speed test finishes; the first result in the list is the fallback
		// target.
		mPrioritySpeedCallBack = new SpeedResponseListener() {
			@Override
			public void onResponseSpeedTime(List<SocketSpeedThread.SocketSpeedResponse> arrayList) {
			    if(arrayList != null && arrayList.size() != 0) {
					SocketSpeedThread.SocketSpeedResponse socketSpeedResponse = arrayList.get(0);
					// A first result timed at 10000 or 9999 ms is treated as no usable address, so
					// no reconnect is started.
					if(socketSpeedResponse.spentMillis == 10000 || socketSpeedResponse.spentMillis == 9999 ){
						Log.w("socket测速，断线重连！当前为无网状态，暂无可用连接地址，不进行重连操作！！");
						return;
					}
					boolean isServerUseAddress = false;
                    AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean(mUrlName);
                    //查看服务器有没有指定地址且指定的地址也收到了返回
                    if(addressConfigBean.isHasSelectPriorityValue()) {
                        String mSelectPriorityValue = addressConfigBean.getSelectPriorityValue();
                        if(!TextUtils.isEmpty(mSelectPriorityValue)){
                            for (int i = 0; i <arrayList.size() ; i++) {
                                SocketSpeedThread.SocketSpeedResponse socketSpeedResponseInList = arrayList.get(i);
                                //如果指定的地址和服务器指定的地址一样
                                if(mSelectPriorityValue.equals(socketSpeedResponseInList.urlAddress)) {
                                    // The chosen address did not respond in time, so the loop
                                    // stops and the first result is used instead.
                                    if(socketSpeedResponseInList.spentMillis == 10000 || socketSpeedResponseInList.spentMillis == 9999 ){
                                        break;
                                    }
                                    addressConfigBean.setPriorityValue(socketSpeedResponseInList.urlAddress);//取指定的来重连
                                    addressConfigBean.setPrioritySpentMillis(socketSpeedResponseInList.spentMillis);
                                    addressConfigBean.setPriorityLevel(socketSpeedResponseInList.priority);
                                    addressConfigBean.setCurrentAddress(socketSpeedResponseInList.urlAddress);
                                    mServerIp = FormatUtil.formatUrlToHost(socketSpeedResponseInList.urlAddress);
                                    mPort = FormatUtil.formatUrlToPort(socketSpeedResponseInList.urlAddress);
                                    isServerUseAddress = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Falls back to the first result's address; if that address is empty, the
                    // previous host and port are kept.
                    if(!isServerUseAddress) {
                        if(!TextUtils.isEmpty(socketSpeedResponse.urlAddress)) {
                            mServerIp = FormatUtil.formatUrlToHost(socketSpeedResponse.urlAddress);
                            mPort = FormatUtil.formatUrlToPort(socketSpeedResponse.urlAddress);
                        }
                    }

					Log.d("断线重连:断线重连的Socket测速完成回调了！开始真正重连！ip:port = "+mServerIp +":"+ mPort);
					Log.w("===============开始-断线重连-2......");
					// The connect reads mServerIp and mPort as just updated by this callback.
					new Thread(new Runnable() {
						@Override
						public void run() {
							mConnectManager.connect(true,mServerIp,mPort);
						}
					}).start();
                }else {
					Log.w("socket测速，断线重连！当前为无网状态，暂无可用连接地址，不进行重连操作！！");
                }
			}

		};

	}

	@Override
	public void run() {
		try {
			// The loop stops as soon as a connect attempt leads to an authed or connecting state,
			// so a success ends the retries.
			while (!isInterrupted() && !mConnectManager.isAuthed() && !mConnectManager.isConnecting()) {
				Log.w("===============断线重连线程运行中......");
				//判断连接是否可用
				if(NetWorkUtil.isNetworkConnected(JalvirexInitializer.getInstance().getContext())){
					if(!TextUtils.isEmpty(mUrlName)) {
						AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean(mUrlName);
						if (addressConfigBean != null) {
							String mLbMode = addressConfigBean.getLbMode();
							// Load-balance mode "-1" connects once to the stored address and ends
							// the thread, with no speed test and no further retries.
							if ("-1".equals(mLbMode)) {
								mConnectManager.connect(true, mServerIp, mPort);
								return;
							}
						}
						// With no router configured, this pass tries nothing, but waiting still
						// grows and the loop sleeps again.
						if (addressConfigBean != null && addressConfigBean.getRouter() != null) {
							String mStrategy = addressConfigBean.getRouteStrategy();
							// Strategy "1" reconnects to the stored address; any other value
							// starts an asynchronous route, and the loop sleeps without waiting
							// for its result.
							if ("1".equals(mStrategy)) {
								Log.w("===============开始-断线重连-3......");
								mConnectManager.connect(true, mServerIp, mPort);
							} else {
								//测速本地地址 然后重连
								SpeedOptions speedOptions = SpeedOptions.getInstance();
								speedOptions.isAutoRoute = true;
								addressConfigBean.getRouter().addOptions(speedOptions).route(addressConfigBean, mPrioritySpeedCallBack);
								Log.d("断线重连:断线重连前的Socket测速开始！");
							}
						}
					}
					else {
						Log.w("===============开始-断线重连-1......");
						mConnectManager.connect(true,mServerIp,mPort);
					}
					waiting++;
				}
				// The loop also sleeps when the network is down, but waiting does not grow then,
				// so the interval stays the same.
				Thread.sleep(waiting() * 1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the attempt count to seconds: 0 to 7 gives 2, 8 to 13 gives 10, 14 to 20 gives 15, and
	 * above 20 gives 20. For example, waiting = 9 sleeps 10 s.
	 */
	private int waiting() {
		if (waiting <= 20) {
			if (waiting > 13) {
				return 15;
			} else if (waiting > 7) {
				return 10;
			} else {
				return 2;
			}
		}
		return 20;
	}

}
