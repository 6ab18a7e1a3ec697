/*
 * Keeps the mall H5 cookie in step across three places: MemoryStorage under "mallCookie", the X5
 * WebView CookieManager, and NetWorkService's native cookie. syncMallCookie takes the first
 * non-empty value in the order memory, WebView, native, and writes it to the other stores.
 * syncTradeCookie saves the best available value to memory and then clears the WebView cookies, so
 * a later syncMallCookie can restore them from memory.
 */
package com.jalvirex.android.trade_bz.utils;

import android.text.TextUtils;

import com.android.jalvirex.framework.network.NetWorkService;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.tencent.smtt.sdk.CookieManager;

public class CookieUtil {
	/**
	 * 同步商城cookie
	 */
	public static void syncMallCookie() {
		//获取cookie管理器
		CookieManager cookieManager = CookieManager.getInstance();
		MemoryStorage ms = new MemoryStorage();
		String mallUrl = AppUrlUtils.getMallH5Url();
		String h5Cookie = ms.loadData("mallCookie");
		// The native cookie is read before any store changes, so the last branch sees its value
		// from before this sync.
		String nativeCookie = NetWorkService.getInstance().getCookie(mallUrl);
		//如果内存中的h5 cookie不为空
		if (!TextUtils.isEmpty(h5Cookie)) {
			//清除webview缓存的cookie
			cookieManager.removeAllCookie();
			// The WebView is cleared before setting, so the stored cookie is the only one left for
			// the mall.
			cookieManager.removeSessionCookie();
			//赋值内存中存储的h5cookie
			cookieManager.setCookie(mallUrl,h5Cookie);
			NetWorkService.getInstance().setCookie(mallUrl,h5Cookie);
		} else{
			// When memory is empty, the WebView's own cookie is the next source.
			h5Cookie = cookieManager.getCookie(mallUrl);
			//如果webview缓存的cookie不为空
			if (!TextUtils.isEmpty(h5Cookie)) {
				//把cookie存入内存
				ms.saveData("mallCookie",h5Cookie);
				NetWorkService.getInstance().setCookie(mallUrl,h5Cookie);
			}else if (!TextUtils.isEmpty(nativeCookie)) {
				// 若h5的cookie为空而native的cookie不为空，则清除webview缓存的cookie
				cookieManager.removeAllCookie();
				cookieManager.removeSessionCookie();
				// 去掉失效时间，改为session级别
				if(nativeCookie.contains("Expires")){
					// Example: "a=1; Expires=X" has "Expires" at index 5, so substring(0, 4) keeps
					// "a=1;"; the -1 drops the space, and everything after Expires is dropped too.
					nativeCookie = nativeCookie.substring(0, nativeCookie.indexOf("Expires") - 1);
				}
				// 将native的cookie存进内存
				ms.saveData("mallCookie",nativeCookie);
				// NetWorkService is not updated here because the value came from it.
				cookieManager.setCookie(mallUrl,nativeCookie );
			}
		}
	}

	/**
	 * 保存商城cookie并清除webview的cookie
	 */
	public static void syncTradeCookie() {
		//获取cookie管理器
		CookieManager cookieManager = CookieManager.getInstance();
		String mallUrl = AppUrlUtils.getMallH5Url();
		MemoryStorage ms = new MemoryStorage();
		// 从内存获取最新的同步到的cookie
		String mallCookie = ms.loadData("mallCookie");
		// 如果内存里没有，则取h5的cookie
		if (TextUtils.isEmpty(mallCookie)){
			mallCookie = cookieManager.getCookie(mallUrl);
			// 若h5缓存的cookie为空，则取native的cookie
			if(TextUtils.isEmpty(mallCookie)){
				mallCookie = NetWorkService.getInstance().getCookie(mallUrl);
			}
		}
		// This may save an empty value when none of the three sources had a cookie.
		ms.saveData("mallCookie", mallCookie);
		//清除webview的cookie
		cookieManager.removeAllCookie();
		cookieManager.removeSessionCookie();
	}

}
