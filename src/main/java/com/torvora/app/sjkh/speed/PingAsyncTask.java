/*
 * Pings a host on a background thread and reports the average round-trip time to a listener on the
 * UI thread. The listener hears good if the delay is within a threshold and weak otherwise.
 */
package com.torvora.app.sjkh.speed;

import android.os.AsyncTask;

import com.torvora.app.sjkh.util.LogUtil;
import com.torvora.app.sjkh.util.PingUtil;

public class PingAsyncTask extends AsyncTask<String, Void, Integer> {
	private static final int ALLOW_MAX_DELAY = 100;//ping多少ms以内不显示网络不畅
	private NetworkQualityListener listener;
	 private int allowMaxDelay;
	public PingAsyncTask(int allowMaxDelay,NetworkQualityListener listener){
		this.listener=listener;
		this.allowMaxDelay=allowMaxDelay;
	}
	public PingAsyncTask(NetworkQualityListener listener){
		this.listener=listener;
		allowMaxDelay=ALLOW_MAX_DELAY;
	}
	public PingAsyncTask(){}

	@Override
	protected Integer doInBackground(String... params) {
		// The host comes from the first execute argument, so execute must be given at least one
		// string.
		int delay = PingUtil.getAvgRTT(params[0]);
		return delay;
	}
 
	@Override
	protected void onPostExecute(Integer result) {
		LogUtil.e(">>>>delay is "+result);
		// A result of -1 always goes to the weak branch, so a failed ping never counts as good;
		// with the default threshold of 100, a delay of 80 is good and 150 is weak.
		if(result != -1&&result<=allowMaxDelay){
			listener.onNetworkGood(result);
			LogUtil.e("network is good,please next step");
		}else{
			LogUtil.e("network is weak,please change a new network");
			listener.onNetworkWeak(result);
		}
	}

	
	public interface NetworkQualityListener{
		void onNetworkGood(int delay);
		void onNetworkWeak(int delay);
	}
	
}
