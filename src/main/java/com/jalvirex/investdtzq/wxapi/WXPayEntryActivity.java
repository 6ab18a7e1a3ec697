/*
 * Receives payment results from two generations of the WeChat SDK and finishes once a result is
 * handled. onCreate passes the launch intent to both an old-SDK API and a new-SDK API that
 * WXPayHelper builds with an app id from ConfigManager. If the helper reports that the intent was
 * not handled, or setup throws, a toast is shown and the activity finishes.
 */
package com.jalvirex.investdtzq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.jalvirex.framework.config.ConfigManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.jalvirex.android.paymodule.utils.WXPayHelper;
import com.jalvirex.investdtzq.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, com.tencent.mm.opensdk.openapi.IWXAPIEventHandler{

	private IWXAPI api;

	private static final String TAG = "WXPayEntryActivity";
	private com.tencent.mm.opensdk.openapi.IWXAPI wxapi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_pay_entry);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
		String appId = ConfigManager.getInstance().getItemConfigValue("tkwx_appid");
		wxapi = WXPayHelper.get().createWXAPI(this, appId, true, getIntent(), this);
		try {
			if (!WXPayHelper.get().getResult()) {
				Toast.makeText(this, "参数不合法，未被SDK处理，退出", Toast.LENGTH_SHORT).show();
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "出异常了：" + e.toString(), Toast.LENGTH_SHORT).show();
			finish();
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Later intents go only to the new-SDK API; setIntent keeps getIntent returning the latest
		// one.
		wxapi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: pay response
		if (resp.getType() == 5) {
			Intent intent = new Intent("wxPayResult");
			// errCode 0 is sent as error_info "1" on the wxPayResult broadcast, and any other code
			// as "0".
			if (resp.errCode == 0) {
				intent.putExtra("error_info", "1");
				sendBroadcast(intent);//成功
			}else{
				intent.putExtra("error_info", "0");
				sendBroadcast(intent);//不成功
			}
			finish();
		}
	}

	@Override
	public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq baseReq) {}

	@Override
	public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp baseResp) {
		Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);
		// New-SDK results are passed to WXPayHelper rather than broadcast, and the activity then
		// closes.
		WXPayHelper.get().WXPayCallBack(baseResp);
		finish();
	}
}
