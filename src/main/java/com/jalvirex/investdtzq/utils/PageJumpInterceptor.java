/*
 * Intercepts ARouter navigation to /home_page/login/jump when its jumpType extra is ywbl, and
 * opens the menu item carried in jumpData through MenuHomeUtil on MainActivity. When the user is
 * logged in, the item opens at once and the route is interrupted. Otherwise a login request goes
 * to the sso module, and the callback, postcard and menu bean are kept in fields. init subscribes
 * to PageJumpEvent; when an event names the same path with account type A, it opens the saved item
 * and interrupts the kept callback. Every other route continues unchanged.
 */
package com.jalvirex.investdtzq.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.event.PageJumpEvent;
import com.jalvirex.investdtzq.ui.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 业务办理
 */
@Interceptor(priority = 107)
public class PageJumpInterceptor implements IInterceptor {
    /**
     * Callback of the route waiting for login; set in process and cleared once a matching login
     * event finishes it.
     */
    private InterceptorCallback mInterceptorCallback;
    /**
     * Menu item to open, set from jumpData on each ywbl jump and read again after login.
     */
    private MenuBean resultsBean;
    /**
     * Postcard waiting for login; its path is matched against the login event, and while it is
     * null the event handler ignores events.
     */
    private Postcard mCurPostcard;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();

        if ("/home_page/login/jump".equals(path)) {

            // Expects the postcard to carry extras; the path goes into a JSON object so the login
            // request carries it and the event handler can match it.
            Bundle bundle = postcard.getExtras();
            //先判断登录
            JSONObject module = new JSONObject();
            try {
                module.put("path", path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Serializable jumpData = bundle.getSerializable("jumpData");
            String jumpType = bundle.getString("jumpType");
            if ("ywbl".equals(jumpType)) {
                resultsBean = (MenuBean) jumpData;
                // Login state is checked for login type 1 and account type A, the same pair sent
                // to the sso module below.
                if (TKLogin.getInstance().isLogin("1", "A")) {
                    //已登录
                    Activity activity = JalvirexInitializer.getInstance().getCurActivity();
                    // Uses the MainActivity instance tracked by the initializer when another
                    // activity is in front, since MenuHomeUtil takes a MainActivity.
                    if (!(activity instanceof MainActivity)) {
                        activity = JalvirexInitializer.getInstance().getActivity(MainActivity.class.getName());
                    }
                    MenuHomeUtil.onClickMenuItem((MainActivity) activity, resultsBean);
                    // Interrupting stops the original navigation, because the menu click has
                    // already opened the target.
                    callback.onInterrupt(new RuntimeException("Jump handled by PageJumpInterceptor"));
                } else {
                    //未登录
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("login_type", "1");
                        jsonObject.put("account_type", "A");
                        jsonObject.put("param", module);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The login request goes from the home module to the sso module, with the JSON
                    // above, including the path object, as its param.
                    ModuleMessage moduleMessage = new ModuleMessage();
                    moduleMessage.setAction(4);
                    moduleMessage.setFromModule("home");
                    moduleMessage.setToModule("sso");
                    moduleMessage.setMsgNo("901");
                    moduleMessage.setParam(jsonObject.toString());
                    ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                    //记录当前跳转，登录成功后继续处理
                    mInterceptorCallback = callback;
                    mCurPostcard = postcard;
                }
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }


    @Override
    public void init(Context context) {
        // Subscribes once, when ARouter initializes the interceptor, and handles events on the
        // main thread because the handler opens UI.
        RxBus.get().toFlowable(PageJumpEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PageJumpEvent>() {
                    @Override
                    public void accept(PageJumpEvent pageJumpEvent) throws Exception {
                        // Events are ignored unless a jump is waiting for login.
                        if (mCurPostcard != null) {
                            String param = pageJumpEvent.getParam();
                            // The event param must be a JSON object whose param field holds
                            // another JSON string; for example a param of
                            // {"path":"/home_page/login/jump"} matches a waiting jump to that
                            // path.
                            Object o = new JSONTokener(param).nextValue();
                            if (o instanceof JSONObject) {
                                String dataParam = ((JSONObject) o).optString("param");
                                String loginAccountType = ((JSONObject) o).optString("account_type");
                                String loginType = ((JSONObject) o).optString("login_type");
                                //根据path区分页面
                                if (!TextUtils.isEmpty(dataParam)) {
                                    o = new JSONTokener(dataParam).nextValue();
                                    if (o instanceof JSONObject) {
                                        String path = ((JSONObject) o).optString("path", "");
                                        if (path.equals(mCurPostcard.getPath())) {
                                            Bundle bundle = mCurPostcard.getExtras();
                                            Serializable jumpData = bundle.getSerializable("jumpData");
                                            // jumpType is read as a Serializable, and a string
                                            // extra of ywbl still matches the equals check below.
                                            Serializable jumpType = bundle.getSerializable("jumpType");
                                            String loginStatus = bundle.getString("login_status");

                                            //当前为业务办理页面跳转
                                            if ("ywbl".equals(jumpType) && "A".equals(loginAccountType)) {
                                                Activity activity = JalvirexInitializer.getInstance().getCurActivity();
                                                if (!(activity instanceof MainActivity)) {
                                                    activity = JalvirexInitializer.getInstance().getActivity(MainActivity.class.getName());
                                                }
                                                MenuHomeUtil.onClickMenuItem((MainActivity) activity, resultsBean);
                                                // Both fields are cleared before interrupting, so a
                                                // repeated event does nothing and a new jump can be
                                                // stored.
                                                InterceptorCallback pendingCallback = mInterceptorCallback;
                                                mInterceptorCallback = null;
                                                mCurPostcard = null;
                                                pendingCallback.onInterrupt(new RuntimeException("Jump handled by PageJumpInterceptor"));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }



}
