package com.torvora.app.sjkh.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Obtained through CRHModule.getCrhService(). Page ids come from WindowMatcher.ActivityId.
 */
public interface ICRHService {
    /**
     * 打开指定界面，并返回结果
     * @param activity
     * @param activityId WindowMatcher.ActivityId 中的页面id
     * @param bundle 业务参数
     * @param requestCode 请求码
     */
    void startActivityForResult(Activity activity, int activityId, Bundle bundle, int requestCode);

    /**
     * 打开指定界面
     * @param context
     * @param activityId WindowMatcher.ActivityId 中的页面id
     * @param bundle     业务参数
     */
    void startActivity(Context context, int activityId, Bundle bundle);

    /**
     * Same as the three-argument form, plus Intent flags added to the launch.
     */
    void startActivity(Context context, int activityId, Bundle bundle, int flag);

    /**
     * 注销登录
     */
    void callCRHLogOut(Context context);

    /**
     * 登录接口
     * @param username
     * @param password
     */
    void callCRHLogin(final String username, final String password);

    void callCRHTokenLogin(final String token);

    /**
     * The single-argument form passes an empty mobile code.
     */
    void callCRHTokenLogin(final String token, final String mobileCode);

    void openInnerModule(Context context, int type, String params);
}
