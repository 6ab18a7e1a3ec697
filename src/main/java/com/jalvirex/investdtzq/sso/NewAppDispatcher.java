/*
 * Registers a single module named appDispatcher that gates module messages behind a login check
 * and also handles a few message numbers itself. The interceptor set up in the constructor reads
 * moduleLoginType from each message's JSON param. If the user is not logged in for that type, it
 * holds the message and starts login. On the callback it re-sends the same message object, tagged
 * with a _success suffix. That re-sent instance is remembered by identity so the interceptor lets
 * it through on its next pass, while onModuleMessage routes message numbers 301 to 304.
 */
package com.jalvirex.investdtzq.sso;

import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.investdtzq.event.HomeEvent;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.utils.LoginHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class NewAppDispatcher implements IModule {
    public static final String MODULE_NAME          = "appDispatcher";
    private static volatile NewAppDispatcher appDispatcher;
    private MainActivity activity;
    /**
     * Holds the message objects re-sent after login; identity rather than equals decides
     * membership, so only that exact instance is let through, and the synchronized wrapper
     * serializes add and remove between the interceptor and login callbacks.
     */
    private final Set<ModuleMessage> loggedInMessages =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<ModuleMessage, Boolean>()));
    /**
     * Registration and interceptor setup run once, because the constructor is only reached through
     * getInstance.
     */
    private NewAppDispatcher(){
        ModuleManager.getInstance().registerModule(this, MODULE_NAME);
        ModuleManager.getInstance().addModuleMessageInterceptor(new ModuleManager.OnModuleMessageInterceptor() {
            @Override
            public boolean onInterceptMessage(ModuleMessage moduleMessage) {
                String param=moduleMessage.getParam();
                if(!TextUtils.isEmpty(param)){
                    try {
                        JSONObject jsonObject=new JSONObject(param);
                       String loginType=jsonObject.optString("moduleLoginType");
                       // A _success suffix counts only if this exact object was recorded by
                       // senMessage; remove also consumes that mark, so a later pass of the same
                       // object is checked again.
                       final boolean loggedIn=loginType.endsWith("_success")
                               && loggedInMessages.remove(moduleMessage);
                       // A suffix on a message not re-sent from here is stripped, e.g. x_success
                       // becomes x and goes through the normal login check.
                       if(!loggedIn && loginType.endsWith("_success")){
                           loginType=loginType.replace("_success","");
                       }
                       final String moduleLoginType=loginType;
                       //如果是登录成功 消息则不拦截
                       //判断是否登录成功
                        if(!loggedIn
                                && !LoginHelper.getInstance().checkLogin(moduleLoginType)) {
                                //没有登录则跳转登录页面
                              LoginHelper.getInstance().checkLogin(moduleLoginType, new LoginHelper.LoginCallBack() {
                                  @Override
                                  public void onLoginSuccess() {
                                      // Both outcomes re-send the held message, so a login-type
                                      // error does not drop it.
                                      senMessage(jsonObject,moduleLoginType,moduleMessage);
                                  }

                                  @Override
                                  public void onLoginTypeError() {
                                      senMessage(jsonObject,moduleLoginType,moduleMessage);
                                  }

                              });
                                // Returning true stops this delivery; the message only moves on
                                // when a login callback re-sends it.
                                return true;
                        }else if(!TextUtils.isEmpty(moduleLoginType)) {
                                    // Messages that pass always reach the module without the
                                    // suffix, whether the _success was verified or the type was
                                    // already logged in; an empty type leaves the param untouched.
                                    jsonObject.put("moduleLoginType",moduleLoginType.replace("_success",""));
                                    moduleMessage.setParam(jsonObject.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // An empty param, unparsable JSON or any other exception falls through here, so
                // the message is not intercepted.
                return false;
            }
        });
    }
    private void senMessage(JSONObject jsonObject,String moduleLoginType,ModuleMessage moduleMessage){
        try {
            jsonObject.put("moduleLoginType",moduleLoginType+"_success");
            moduleMessage.setParam(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The mark is added before the send so that, if sendModuleMessage runs the interceptor
        // synchronously, the message is already recorded and is not held again.
        loggedInMessages.add(moduleMessage);
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }
    /**
     * 获取单例
     * @return
     */
    public static NewAppDispatcher getInstance() {
        //双重校验
        //volatile 所有线程都能在该变量改变后立刻取到最新值
        if (appDispatcher == null) {
            synchronized (NewAppDispatcher.class) {
                if (appDispatcher == null) {
                    appDispatcher = new NewAppDispatcher();
                }
            }
        }
        return appDispatcher;
    }
    public void register(MainActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public String onMessageReceive(AppMessage appMessage) {
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String param = moduleMessage.getParam();
        String msgNo = moduleMessage.getMsgNo();
        JSONObject jsonParam = null;

        // A null or unparsable param yields an empty object, so the cases below read empty strings
        // instead of failing.
        try {
            jsonParam = new JSONObject(param);
        } catch (Exception e) {
            e.printStackTrace();
            jsonParam = new JSONObject();
        }
        switch (msgNo) {
            //加载插件
            case "301":
                jsonParam.optString("moduleName");
                break;
            //加载Fragment
            case "302":
                // Forwards the parsed param unchanged inside an AppMessage with code 50115.
                MessageManager.getInstance().sendMessage(new AppMessage(50115, jsonParam));
                break;
            //打开Activity
            case "303":
                String activityName = jsonParam.optString("className");
                try {
                    // className must be a fully qualified class name; an unknown class is caught
                    // and only logged, and the intent starts from whatever activity the
                    // initializer reports as current.
                    Class clz = Class.forName(activityName);
                    JalvirexInitializer.getInstance().getCurActivity().startActivity(new Intent(JalvirexInitializer.getInstance().getCurActivity(),clz));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //切换按钮
            case "304":
                HomeEvent homeEvent = new HomeEvent();
                homeEvent.setEventType("tab");
                // The raw param string is posted, not the parsed object, so subscribers receive
                // the original text even when it failed to parse.
                homeEvent.setParam(param);
                RxBus.get().post(homeEvent);
                break;
            default:
                break;
        }
    }

}
