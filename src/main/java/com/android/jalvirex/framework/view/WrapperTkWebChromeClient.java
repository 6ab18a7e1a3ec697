/*
 * Fans out each web-view chrome callback to the inherited TkWebChromeClient behaviour and to a
 * list of extra clients added through addWrapperWebChromeClient. Most callbacks run the base
 * implementation first, then every registered client in insertion order. For callbacks that return
 * a value, each client's result overwrites the previous one, so the base value is returned only
 * when no client is registered. onJsPrompt instead asks registered clients in order and stops at
 * the first answer, and neither onShowCustomView overload calls the base at all. Registering a
 * TkWebChromeClient also gives it a back reference to this wrapper as its master.
 */
package com.android.jalvirex.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.android.thinkive.framework.view.MyWebView;
import com.android.thinkive.framework.view.TkWebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WrapperTkWebChromeClient extends TkWebChromeClient {
	/*
	 * 扩展WrapperTkWebChromeClient功能，通过add一个WebChromeClient，这个add的WebChromeClient
	 * 会收到WrapperTkWebChromeClient的所有回调，功能越过链路。
	 */
	private ArrayList<WebChromeClient> mWrapperWebChromeClient = new ArrayList<WebChromeClient>();

	public WrapperTkWebChromeClient(Fragment fragment, Context context, MyWebView webView) {
		super(fragment, context, webView);
	}

	public WrapperTkWebChromeClient(Context context, MyWebView webView) {
		super(context, webView);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
	                          JsPromptResult result) {
		// An empty list goes straight to the base prompt handling.
		if (mWrapperWebChromeClient != null && mWrapperWebChromeClient.size() != 0) {
			for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
				// A TkWebChromeClient answers through onJsPromptSub, and a null answer means it
				// declines so the next client is asked.
				if(webChromeClient instanceof TkWebChromeClient){
					TkWebChromeClient tkWebChromeClient = (TkWebChromeClient)webChromeClient;
					String jsPromptResult = tkWebChromeClient.onJsPromptSub(view,url,message,defaultValue,result);
					if(jsPromptResult == null){
						continue;
					}else{
						// The returned string becomes the prompt's value in the page, and
						// returning true marks the prompt as handled.
						result.confirm(jsPromptResult);
						return true;
					}
				}else{
					// Any client that is not a TkWebChromeClient ends the search at once: the
					// prompt is confirmed with a JSON object whose error_no is "-1", with an
					// error_info message and an empty results array, so clients added after it are
					// never asked.
					JSONObject object = new JSONObject();
					try {
						object.put("error_no","-1");
						object.put("error_info","调用失败");
						object.put("results",new JSONArray());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					result.confirm(object.toString());
					return true;
				}
			}
			// Reached only when every registered client was a TkWebChromeClient that returned
			// null.
			super.onJsPrompt(view, url, message, defaultValue, result);
		} else {
			super.onJsPrompt(view, url, message, defaultValue, result);
		}
		// True is returned on every path; the base handler's own return value is not used.
		return true;
	}

	@Override
	public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
		// The base implementation is not invoked here; only registered clients see the custom view
		// request.
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onShowCustomView(view, customViewCallback);
		}
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback customViewCallback) {
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onShowCustomView(view, requestedOrientation, customViewCallback);
		}
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
	                                    long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
		// The base handles the quota first, and then each client receives the same QuotaUpdater.
		super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota,
				quotaUpdater);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize,
					totalUsedQuota, quotaUpdater);
		}
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		// Each client's poster replaces the previous one. For example, if the base returns A and
		// two clients return B and C, C is returned, and a client returning null replaces a
		// non-null base poster.
		Bitmap result = super.getDefaultVideoPoster();
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			result = webChromeClient.getDefaultVideoPoster();
		}
		return result;
	}

	@Override
	public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
		super.getVisitedHistory(valueCallback);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.getVisitedHistory(valueCallback);
		}
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// The same last-one-wins rule applies to booleans: if the base returns true and the
		// clients return true and then false, the result is false.
		boolean result = super.onConsoleMessage(consoleMessage);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			result = webChromeClient.onConsoleMessage(consoleMessage);
		}
		return result;
	}

	@Override
	public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
		boolean result = super.onCreateWindow(webView, isDialog, isUserGesture, message);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			result = webChromeClient.onCreateWindow(webView, isDialog,
					isUserGesture, message);
		}
		return result;
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		super.onGeolocationPermissionsHidePrompt();
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onGeolocationPermissionsHidePrompt();
		}
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
	                                               GeolocationPermissionsCallback callback) {
		super.onGeolocationPermissionsShowPrompt(origin, callback);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
		}
	}

	@Override
	public void onHideCustomView() {
		super.onHideCustomView();
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onHideCustomView();
		}
	}

	@Override
	public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
		boolean result = super.onJsAlert(webView, url, message, jsResult);
		// Every client receives the same JsResult, and the flag returned is the last client's.
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			result = webChromeClient.onJsAlert(webView, url, message, jsResult);
		}
		return result;
	}

	@Override
	public boolean onJsConfirm(WebView webView, String value1, String value2, JsResult jsResult) {
		boolean result = super.onJsConfirm(webView, value1, value2, jsResult);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			result = webChromeClient.onJsConfirm(webView, value1, value2,
					jsResult);
		}
		return result;
	}

	@Override
	public boolean onJsBeforeUnload(WebView webView, String value1, String value2, JsResult jsResult) {
		boolean result = super.onJsBeforeUnload(webView, value1, value2, jsResult);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			result = webChromeClient.onJsBeforeUnload(webView, value1, value2,
					jsResult);
		}
		return result;
	}

	@Override
	public boolean onJsTimeout() {
		boolean result = super.onJsTimeout();
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			result = webChromeClient.onJsTimeout();
		}
		return result;
	}


	@Override
	public void onProgressChanged(WebView webView, int progress) {
		super.onProgressChanged(webView, progress);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onProgressChanged(webView, progress);
		}
		// Only a MyWebView has the loading view; it is hidden once progress reaches 100, after
		// every client has been notified.
		if (webView instanceof MyWebView) {
			MyWebView myWebView = (MyWebView) webView;
			if (progress >= 100) {
				myWebView.setLoadingViewVisibily(View.GONE);
			}
		}
	}

	@Override
	public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
	                                     WebStorage.QuotaUpdater quotaUpdater) {
		super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota,
					quotaUpdater);
		}
	}

	@Override
	public void onReceivedIcon(WebView webView, Bitmap bitmap) {
		super.onReceivedIcon(webView, bitmap);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onReceivedIcon(webView, bitmap);
		}
	}

	@Override
	public void onReceivedTouchIconUrl(WebView webView, String url, boolean preComposed) {
		super.onReceivedTouchIconUrl(webView, url, preComposed);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onReceivedTouchIconUrl(webView, url, preComposed);
		}
	}

	@Override
	public void onReceivedTitle(WebView webView, String title) {
		super.onReceivedTitle(webView, title);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onReceivedTitle(webView, title);
		}
	}

	@Override
	public void onRequestFocus(WebView webView) {
		super.onRequestFocus(webView);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onRequestFocus(webView);
		}
	}

	@Override
	public void onCloseWindow(WebView webView) {
		super.onCloseWindow(webView);
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			webChromeClient.onCloseWindow(webView);
		}
	}

	@Override
	public View getVideoLoadingProgressView() {
		// Same last-one-wins rule as getDefaultVideoPoster.
		View result = super.getVideoLoadingProgressView();
		for (WebChromeClient webChromeClient : mWrapperWebChromeClient) {
			result = webChromeClient.getVideoLoadingProgressView();
		}
		return result;
	}

	public void addWrapperWebChromeClient(WebChromeClient webChromeClient) {
		mWrapperWebChromeClient.add(webChromeClient);
		// setMasterTKWebChromeClient gives an added TkWebChromeClient a reference back to this
		// wrapper.
		if (webChromeClient instanceof TkWebChromeClient) {
			TkWebChromeClient tkWebChromeClient = (TkWebChromeClient) webChromeClient;
			tkWebChromeClient.setMasterTKWebChromeClient(this);
		}
	}


}
