/*
 * Static helpers for toasts and WebView cookies. The toast helpers inflate one shared layout,
 * build the Toast on the application context and choose either the default or a centered position.
 * The cookie helpers go through the platform CookieSyncManager and CookieManager. They create the
 * sync manager before use, then read or remove cookies.
 */
package com.jalvirex.fxc.open.base.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.fxc.open.base.R;

/**
 * 公共类
 */
public class Common {

    /**
     * Placement read from the most recent Toast built by getToast. Every call overwrites these
     * shared statics, and showToast reapplies them.
     */
    private static int mDefaultGravity = 0;
    private static int mDefaultXOffset = 0;
    private static int mDefaultYOffset = 0;

    /**
     * 显示toast信息
     *
     * @param mAct
     * @param msg
     */
    public static void tips(Context mAct, String msg) {
        // Always centered and short; failures are swallowed inside showToastInCenter.
        Common.showToastInCenter(mAct, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 获得WebView的cookie信息
     *
     * @param mContext  上下文
     * @param serverUrl 链接地址
     * @return
     */
    public static String getWebViewCookieStrings(Context mContext, String serverUrl) {
        // createInstance must run before the CookieSyncManager is used, and sync flushes pending
        // cookies before they are read. The returned string may be null when the URL has no
        // cookies.
        CookieSyncManager cookieSyncManager = CookieSyncManager
                .createInstance(mContext);

        cookieSyncManager.sync();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(serverUrl);

        return cookie;
    }

    /**
     * 清除会话cookies
     *
     * @param mContext
     */
    public static void clearSessionCookies(Context mContext) {
        // createInstance comes first because getInstance throws when no instance exists yet.
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance();
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        // Only cookies without an expiry are removed; persistent ones stay.
        cookieManager.removeSessionCookie();
    }

    /**
     * 清除已经过期的cookie
     *
     * @param mContext
     */
    public static void clearExpiredCookies(Context mContext) {
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance();
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        // Only cookies whose expiry has passed are removed.
        cookieManager.removeExpiredCookie();
    }

    /**
     * 清空所以cookie
     *
     * @param mContext
     */
    public static void clearAllCookies(Context mContext) {
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance();
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes session and persistent cookies alike.
        cookieManager.removeAllCookie();
    }

    private static Toast getToast(Context context) {
        // The application context keeps the Toast from holding an Activity. Reading the fresh
        // Toast's gravity and offsets records the platform's default placement.
        Toast result = new Toast(context.getApplicationContext());
        mDefaultGravity = result.getGravity();
        mDefaultXOffset = result.getXOffset();
        mDefaultYOffset = result.getYOffset();
        return result;
    }

    /**
     * showToast 使用默认位置
     *
     * @param context
     * @param resId
     * @param duration
     */
    public static void showToast(Context context, int resId, int duration, int drawableId) {
        // Resolves the string resource and then behaves like the text overload.
        showToast(context, context.getString(resId), duration, drawableId);
    }

    /**
     * showToast 使用默认位置
     *
     * @param context
     * @param text
     * @param duration
     */
    public static void showToast(Context context, String text, int duration, int drawableId) {
        View view = LayoutInflater.from(context).inflate(R.layout.fxc_kh_common_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.fxc_kh_toast_tips);
        textView.setText(text);

        Toast toast = getToast(context);
        // The placement just captured from the new Toast is reapplied, so this overload keeps the
        // platform default position.
        toast.setGravity(mDefaultGravity, mDefaultXOffset, mDefaultYOffset);
        toast.setDuration(duration);
        toast.setView(textView);
        toast.show();
    }

    public static void showToastInCenter(Context context, String text, int duration) {
        // Inflation or display errors are printed and swallowed, so callers such as tips never see
        // an exception.
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.fxc_kh_common_toast, null);
            TextView textView = (TextView) view.findViewById(R.id.fxc_kh_toast_tips);
            textView.setText(text);

            Toast toast = getToast(context);
            // Overrides the captured default with dead center and no offset.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
