/*
 * Keeps one process-wide web view that loads a URL or an HTML string. When a page reaches full
 * progress, the helper runs the page's startCMD function once with the init data. loadUrl and both
 * loadHtmlData overloads clear isLoadOk before loading, which re-arms that one-time call for the
 * next page.
 */
package com.android.jalvirex.framework.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.view.MyWebView;
import com.android.jalvirex.framework.view.WrapperTkWebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class TkWebViewHelper {
	private static TkWebViewHelper tkWebViewHelper;
	private WrapperTkWebChromeClient mWebChromeClient;
	/**
	 * Shared static HTML read by the no-argument loadHtmlData.
	 */
	public static String content;
	private String mInitDatas= "触发了CMD命令";
	boolean isLoadOk = false;

	/**
	 * Only the first call's context is used; later calls return the existing helper whatever
	 * context they pass.
	 */
	public static TkWebViewHelper builder(Context context){
		if(tkWebViewHelper == null){
			synchronized (TkWebViewHelper.class){
				if(tkWebViewHelper == null){
					tkWebViewHelper = new TkWebViewHelper(context);
				}
			}
		}
		return tkWebViewHelper;
	}

	public TkWebViewHelper (Context context){
			this.mContext = context;
			initWebView();
	}

	private Context mContext;
	private MyWebView mWebView;
	private void initWebView() {
		mWebView = WebViewManager.getInstance().getNewWebView(mContext); //新建一个WebView，并且做好相关配置
		mWebChromeClient = new WrapperTkWebChromeClient(mContext,mWebView){
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}

			@Override
			public void onProgressChanged(WebView webView, int progress) {
				super.onProgressChanged(webView, progress);
				// Progress can report 100 more than once per load, and isLoadOk makes startCMD run
				// only once. isLoadOk is set only when init data is non-empty, so with empty data
				// the page is just marked complete each time.
				if (progress == 100) {
					if (isLoadOk) {
						return;
					}
					TkWebViewHelper.this.mWebView.setIsLoadComplete(true);

					if (!TextUtils.isEmpty(mInitDatas)) { // 如果有初始化数据，并且页面没有被加载过，则可以进行初始化数据的调用
						isLoadOk = true;
						TkWebViewHelper.this.mWebView.loadUrl(
								"javascript:startCMD('"+escapeJsString(mInitDatas)+"')");
					}

				}
			}
		};

		mWebChromeClient.setContext(mContext);
		mWebView.setWrapperChromeClient(mWebChromeClient);
	}

	/** 转义字符串，使其可安全放入 JS 单引号字符串中 */
	private static String escapeJsString(String value) {
		// Escapes backslash and both quote kinds so the value cannot close the single-quoted
		// literal, and escapes CR, LF, U+2028 and U+2029 because they count as line terminators in
		// JavaScript source; e.g. it's\ok becomes it\'s\\ok.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** 初始化数据
	 *
	 * @return TkWebViewHelper */
	public TkWebViewHelper setInitDatas(String initDatas) {
		mInitDatas = initDatas;
		return this;
	}

	public void loadUrl(String url){
		// Cleared even when the URL is rejected as empty.
		isLoadOk = false; //先设置没加载完成
		if (TextUtils.isEmpty(url)) { // 如果加载的路径为空，则进行出错处理
			Log.d("load url error, url is empty!!!");
		} else {
			mWebView.setIsLoadComplete(false);
			WebViewManager.getInstance().doUrlLoad(mWebView, url);
		}
	}

	public void loadHtmlData(String htmlData){
		isLoadOk = false; //先设置没加载完成
		if (TextUtils.isEmpty(htmlData)) { // 如果加载的内容为空，则进行出错处理
			Log.d("load content error, content is empty!!!");
		} else {
			mWebView.setIsLoadComplete(false);
			WebViewManager.getInstance().doHtmlDataLoad(mWebView, htmlData);
		}
	}

	public void loadHtmlData(){
		isLoadOk = false; //先设置没加载完成
		if (TextUtils.isEmpty(content)) { // 如果加载的内容为空，则进行出错处理
			Log.d("load content error, content is empty!!!");
		} else {
			mWebView.setIsLoadComplete(false);
			WebViewManager.getInstance().doHtmlDataLoad(mWebView, content);
		}
	}

}
