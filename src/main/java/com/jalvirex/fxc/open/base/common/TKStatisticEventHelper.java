/*
 * Forwards statistic events to a replaceable handler, each on a new thread so the caller does not
 * wait. Anything the handler throws is logged and not passed back.
 */
package com.jalvirex.fxc.open.base.common;

import android.util.Log;

import java.util.Map;

public class TKStatisticEventHelper {

	private static final String TAG = TKStatisticEventHelper.class.getSimpleName();

	private static TKStatisticEventHelper sInstance = new TKStatisticEventHelper();

	private IStatisticEventHandler eventHandler=new DefaultStatisticEventHandler();

	public static TKStatisticEventHelper getInstance(){
		return sInstance;
	}

	public void setEventHandler(IStatisticEventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}

	private TKStatisticEventHelper(){

	}

	/**
	 * 视频埋点统计
	 * 在子线程中交给设置的处理器自定义处理
	 * @param event
	 * @param params
	 */
	public void onEvent(final StatisticEvent event, final Map<String, ?> params) {
		if(eventHandler!=null){
			new Thread() {
				@Override
				public void run() {
					try {
						// The handler field is read again when the thread runs, so setting it to
						// null after the check above leads to the error being logged.
						eventHandler.onEvent(event, params);
					} catch (Throwable t) {
						Log.e(TAG, "埋点异常", t);
					}
				}
			}.start();
		}
	}
}
