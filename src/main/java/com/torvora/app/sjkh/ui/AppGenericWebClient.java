/*
 * Handles WebView page events for a fragment-hosted page. It cancels loads with certificate errors
 * and opens the dialer for tel: links, requesting CALL_PHONE first on newer devices. On each
 * intercepted request it can sync cookies for serverDomain through the given handler. The
 * fragment's progress dialog is dismissed when a page finishes or fails. onReceivedError stores
 * the failing WebView so the dialog listener can reload it later.
 */
package com.torvora.app.sjkh.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvora.app.sjkh.MainAppFragment;
import com.torvora.app.sjkh.common.WriteLogFile;
import com.torvora.app.sjkh.util.HttpUtil;
import com.torvora.app.sjkh.util.PermissionUitl;

public class AppGenericWebClient extends WebViewClient {
	private Handler mHandler;
	private MainAppFragment context;
	private boolean isNeedSyncCookie;
	private String serverDomain;
	private WebView view;

	public AppGenericWebClient(MainAppFragment context ,Handler mHandler, String serverDomain, boolean nendSyncCookie) {
		this.context = context;
		this.serverDomain = serverDomain;
		this.mHandler = mHandler;
		isNeedSyncCookie = nendSyncCookie;
	}

	@Override
	public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
		super.onReceivedClientCertRequest(view, request);
	}

	/**
	 * Cancelling makes every certificate error end the load, with no prompt to continue.
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// 证书无效时不继续加载
		handler.cancel();
	};

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Log.e("GenericWebClient", "ReceivedError ...");
		// Saved so the negative button in the listener below has a view to reload; until an error
		// has occurred this field is null.
		this.view = view;
		
		// The dialog is skipped while the activity is finishing, so a closing screen is not
		// touched.
		if (context != null && !context.getActivity().isFinishing()) {
			context.dismissProgressDialog();
		}
		super.onReceivedError(view, errorCode, description, failingUrl);
		WriteLogFile.witeLog("开始连接服务器。。。");
		WriteLogFile.witeLog(">>>> errorCode  >>> " + errorCode);
		WriteLogFile.witeLog(">>>> description >>> " + description);
		WriteLogFile.witeLog(">>>> failingUrl    >>> " + failingUrl);
		
	}
	
	/**
	 * Positive ends the screen through the fragment; negative shows the progress dialog again and
	 * reloads the view saved by onReceivedError.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				context.superFinish();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				// 重新加载当前页面
				context.showProgressDialog("正在加载，请稍等...");
				view.reload();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		System.out.println(">>>>>>>>>>>>>>> host >>>>>>>>>>>>>>>>>> " + host);
		super.onReceivedHttpAuthRequest(view, handler, host, realm);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, final String url) {
		boolean result = true;
		// Returning true for tel: links stops the WebView from trying to load the URL itself.
		if (url.startsWith("tel:")) {
			// Takes the text after "tel:" and strips dashes, so "tel:400-123-4567" becomes
			// "4001234567".
			final String telephoneNo = url.substring(url.indexOf("tel:") + "tel:".length()).replace("-", "");
			/***********************************************************************************************************
			 * 动态权限处理
			 **********************************************************************************************************/
			{
				// On API 23 and above without CALL_PHONE, only the permission request is sent,
				// with request code 200, and nothing is dialled for this tap.
				if (Build.VERSION.SDK_INT >= 23 && !PermissionUitl.selfPermissionGranted(context.getActivity(), android.Manifest.permission.CALL_PHONE)) {
					// 自定义权限处理返回码
					context.requestPermissions(new String[] { android.Manifest.permission.CALL_PHONE }, 200);
				} else {
					// ACTION_DIAL opens the dialer with the number filled in but does not place
					// the call.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							Intent intent = new Intent();
							intent.setAction("android.intent.action.DIAL");
							intent.setData(Uri.parse("tel:" + telephoneNo));
							context.startActivity(intent);
						}
					});
				}
			}
		} else {
			// Links other than tel: keep WebView's default handling.
			result = super.shouldOverrideUrlLoading(view, url);
		}
		return result;
	}

	public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
		WriteLogFile.witeLog(">>>>>>>>>>>>>>shouldInterceptRequest=" + url);
		try {
			if (isNeedSyncCookie) {
				// WebView calls this method off the UI thread, so the cookie sync is posted to the
				// handler; the activity is checked again when the runnable runs, since it may have
				// closed by then.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if(context!=null && context.getActivity() !=null && !context.getActivity().isFinishing()){
							HttpUtil.ajaxSyncCookie(context.getActivity(), view, url, serverDomain);
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Passing the superclass result back means the request itself is always loaded normally;
		// only the cookie sync is added.
		return super.shouldInterceptRequest(view, url);
	}

	public void onPageFinished(WebView view, String url) {
		System.out.println(" >>> page finished...");
		super.onPageFinished(view, url);

		// Taking focus after the load lets the page accept keyboard input without an extra tap.
		context.dismissProgressDialog();
		// 获取焦点
		view.requestFocus();
	};

}
