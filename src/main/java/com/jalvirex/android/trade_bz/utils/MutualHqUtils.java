/*
 * Opens quote-side pages by sending ModuleMessage objects through ModuleManager to the
 * "hqDispatcher" module, instead of starting activities directly. Each method sets action 4 and
 * differs only in message number, source module and JSON parameter. The receiving module decides
 * what each number opens. One instance is built lazily by a holder class and reached through
 * getInstance.
 */
package com.jalvirex.android.trade_bz.utils;

import android.app.Activity;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描 述：行情相关的跳转方法汇总
 */
public class MutualHqUtils {
    
    /**
     * 
     * 
     * 描 述：【行情】个股页面
     */
    public void startStockPage(String fromModule, JSONObject jsonParam) {
        // A null parameter object sends nothing, and the caller gets no error or other feedback.
        if (null != jsonParam) {
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(4);
            moduleMessage.setToModule("hqDispatcher");
            moduleMessage.setMsgNo("201");
            moduleMessage.setFromModule(fromModule);//跳入
            moduleMessage.setParam(jsonParam.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        }
    }

    /**
     * 
     * 
     * 描 述：【行情】搜索页面
     */
    public void startStockSearchPage(String fromModule, JSONObject jsonParam) {
        if (null != jsonParam) {
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(4);
            moduleMessage.setToModule("hqDispatcher");
            moduleMessage.setMsgNo("207");
            moduleMessage.setFromModule(fromModule);//跳入
            moduleMessage.setParam(jsonParam.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        }
    }

    /**
     * 
     * 
     * 描 述：【行情】五档盘口
     */
    public void startHqWuDanPage(String pageName) {
        // The key is a literal and the value a String, so put is not expected to throw here and
        // the catch should not run.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("setType", pageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setAction(4);
        moduleMessage.setToModule("hqDispatcher");
        moduleMessage.setMsgNo("232");
        // Always reports "home" as the source, whatever screen the caller is on.
        moduleMessage.setFromModule("home");//跳入
        moduleMessage.setParam(jsonObject.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    /**
     * 
     * 
     * 描 述：【行情】新股申购
     */
    public void startNewStockPage(Activity mActivity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openType", "1");// 跳转到新股申购页面
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setAction(4);
        moduleMessage.setToModule("hqDispatcher");
        moduleMessage.setMsgNo("211");
        // Sends an empty source module with a fixed openType of "1".
        moduleMessage.setFromModule("");
        moduleMessage.setParam(jsonObject.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    /** 单例对象 */
    private MutualHqUtils() {
    }
    /** 静态内部类持有单例 */
    private static class Holder {
        /**
         * Built when the JVM first initializes Holder, which happens on the first getInstance
         * call.
         */
        private static final MutualHqUtils INSTANCE = new MutualHqUtils();
    }
    public static MutualHqUtils getInstance() {
        return Holder.INSTANCE;
    }
}
