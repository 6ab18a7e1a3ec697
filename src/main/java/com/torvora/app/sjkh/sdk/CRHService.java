/*
 * Implements the SDK service by turning page ids into activity launches and by forwarding login
 * and logout to shared user state. Each launch resolves the id through WindowMatcher, loads the
 * class by name and starts it with the optional bundle as extras. The login methods store
 * credentials or a token in UserInfo before triggering LoginManager, and logout resets UserInfo
 * and clears stored preferences.
 */
package com.torvora.app.sjkh.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvora.app.sjkh.core.LoginManager;
import com.torvora.app.sjkh.util.SPUtil;

/**
 * SDK 服务
 */
public class CRHService implements ICRHService {


    /**
     * 打开指定界面，并返回结果
     *
     * @param activity
     * @param activityId  WindowMatcher.ActivityId 中的页面id
     * @param bundle      业务参数
     * @param requestCode 请求码
     */
    @Override
    public void startActivityForResult(Activity activity, int activityId, Bundle bundle, int requestCode) {
        try {
            // An unregistered id yields null here, and Class.forName then throws; the catch below
            // prints the exception, no activity starts and nothing is reported to the caller.
            String className = WindowMatcher.getClassName(activityId);
            Class<?> clazz = Class.forName(className);
            Intent myIntent = new Intent(activity, clazz);
            if (bundle != null) {
                myIntent.putExtras(bundle);
            }
            // The result comes back to this activity's onActivityResult, tagged with requestCode.
            activity.startActivityForResult(myIntent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开指定界面
     *
     * @param context
     * @param activityId WindowMatcher.ActivityId 中的页面id
     * @param bundle     业务参数
     */
    @Override
    public void startActivity(Context context, int activityId, Bundle bundle) {
        try {
            String className = WindowMatcher.getClassName(activityId);
            Class<?> clazz = Class.forName(className);
            Intent myIntent = new Intent(context, clazz);
            if (bundle != null) {
                myIntent.putExtras(bundle);
            }
            context.startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivity(Context context, int activityId, Bundle bundle, int flag) {
        try {
            String className = WindowMatcher.getClassName(activityId);
            Class<?> clazz = Class.forName(className);
            Intent myIntent = new Intent(context, clazz);
            // addFlags ORs the value into the intent's existing flags, so passing 0 leaves them
            // unchanged.
            myIntent.addFlags(flag);
            if (bundle != null) {
                myIntent.putExtras(bundle);
            }
            context.startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销登录
     */
    @Override
    public void callCRHLogOut(Context context) {
        // User state is reset before the stored preferences are cleared.
        UserInfo.reset();
        //清除本地数据
        SPUtil.clear(context);
    }

    @Override
    public void callCRHLogin(String username, String password) {
        UserInfo.setUsername(username);
        UserInfo.setPassword(password);
        // The credentials are stored first, so they are already set when the login is started.
        LoginManager.getInstance().callLogin();
    }

    @Override
    public void callCRHTokenLogin(String token) {
        // Delegates with an empty mobile code.
        callCRHTokenLogin(token, "");
    }

    @Override
    public void callCRHTokenLogin(String token,String mobileCode) {
        UserInfo.setToken(token);
        UserInfo.setCode(mobileCode);
        LoginManager.getInstance().callLogin();
    }



    /**
     * 打开内部模块
     * @param context
     * @param type
     * @param params
     */
    @Override
    public void openInnerModule(Context context, int type, String params) {
        Bundle bundle = new Bundle();
        bundle.putInt(CRHParam.TYPE.getName(), type);
        bundle.putString(CRHParam.EXT.getName(), params);
        // Always targets the index page, passing type and params under the "type" and "ext" keys.
        startActivity(context, WindowMatcher.ActivityId.ACTIVITY_INDEX_ID, bundle);
    }
}
