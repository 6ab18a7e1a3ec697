/*
 * Wraps the optional TkStatisticAgent analytics SDK behind static methods that do nothing, or
 * return null, unless init found the SDK class at runtime. init must be called first: the
 * available flag starts false, so every wrapper is a no-op until then. getMessageHandler maps a
 * fixed set of message ids to the SDK's message classes under the same condition.
 */
package com.jalvirex.account.v4.android.common;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Log;

import com.android.jalvirex.framework.message.IMessageHandler;
import com.jalvirex.analytics.TkStatisticAgent;
import com.jalvirex.analytics.message.Message50400;
import com.jalvirex.analytics.message.Message50401;
import com.jalvirex.analytics.message.Message50402;
import com.jalvirex.analytics.message.Message50403;
import com.jalvirex.analytics.message.Message50404;
import com.jalvirex.analytics.message.Message50405;
import com.jalvirex.analytics.message.Message50407;
import com.jalvirex.analytics.message.Message50408;

import java.util.HashMap;

public class TkStatisticAgentHelper {
    private static final String TAG = "TkStatisticAgentHelper";

    /**sdk是否可用*/
    private static boolean available = false;

    /**
     * 判断是否可用
     */
    public static boolean checkTkStatisticAgentAvailable(){
        // Probes by loading the class by name; it does not update available, so only init changes
        // the cached flag.
        boolean result;
        try {
            Class.forName("com.jalvirex.analytics.TkStatisticAgent");
            result = true;
        } catch (ClassNotFoundException e) {
            result = false;
        }
        return result;
    }

    /**
     * Returns init's cached result, not a fresh probe; false before init runs.
     */
    public static boolean isAvailable() {
        return available;
    }

    /**
     * 初始化sdk
     */
    public static void init(@NonNull Application application){
        // When the class is missing the error is logged and the SDK is not initialised; available
        // stays false, so later calls return early.
        available = checkTkStatisticAgentAvailable();
        if(!available){
            Log.e(TAG, "TkStatisticAgent is not available");
            return;
        }
        TkStatisticAgent.init(application);
    }

    /**
     * Every wrapper below follows the same guard: return early, or return null for getters, when
     * unavailable; otherwise forward the arguments unchanged to TkStatisticAgent.
     */
    public static void visitPage(String objectId) {
        if(!available){
            return;
        }
        TkStatisticAgent.visitPage(objectId);
    }
    public static void visitPageFinish() {
        if(!available){
            return;
        }
        TkStatisticAgent.visitPageFinish();
    }

    /**
     * A null result may just mean the SDK is unavailable, so callers need a null check.
     */
    public  static Activity getActivity() {
        if(!available){
            return null;
        }
        return TkStatisticAgent.getActivity();
    }

    public static void setSuid(@NonNull String uid){
        if(!available){
            return;
        }
        TkStatisticAgent.setSuid(uid);
    }
    //设置StampId
    public static void setStampId(@NonNull String stampId){
        if(!available){
            return;
        }
        TkStatisticAgent.setStampId(stampId);
    }
    //获取StampId
    public static String getStampId(){
        if(!available){
            return null;
        }
        return TkStatisticAgent.getStampId();
    }

    public static String getSuid(){
        if(!available){
            return null;
        }
        return TkStatisticAgent.getSuid();
    }


    public static void setUserLogout(){
        if(!available){
            return;
        }
        TkStatisticAgent.setUserLogout();
    }

    public static void setUserLogin(){
        if(!available){
            return;
        }
        TkStatisticAgent.setUserLogin();
    }
    public static void setLoginName(){
        if(!available){
            return;
        }
        TkStatisticAgent.setLoginName();
    }

    /**
     * @deprecated 不建议使用
     */
    @Deprecated
    public static void setUserInfo(@NonNull HashMap< String,String > map){
        if(!available){
            return;
        }
        TkStatisticAgent.setUserInfo(map);
    }

    public static void setUserType(@NonNull String mUserType){
        if(!available){
            return;
        }
        TkStatisticAgent.setUserType(mUserType);
    }
    public static void setClientId(@NonNull String mClientId){
        if(!available){
            return;
        }
        TkStatisticAgent.setClientId(mClientId);
    }
    public static void setQQOpenId(@NonNull String mQQOPenId){
        if(!available){
            return;
        }
        TkStatisticAgent.setQQOpenId(mQQOPenId);
    }

    public static void setWXOPenId(@NonNull String mWXOPenId){
        if(!available){
            return;
        }
        TkStatisticAgent.setWXOPenId(mWXOPenId);
    }

    public static void setH5Version(String mVersion){
        if(!available){
            return;
        }
        TkStatisticAgent.setH5Version(mVersion);
    }

    /**
     * attrs is passed through as given; no copy or null check happens here.
     */
    public static void onEvent(String object_id, String eventType, String actionId, HashMap<String, String> attrs) {
        if(!available){
            return;
        }
        TkStatisticAgent.onEvent(object_id,eventType,actionId,attrs);
    }

    public static void changeUserType(@NonNull String userType, @NonNull String userAccount){
        if(!available){
            return;
        }
        TkStatisticAgent.changeUserType(userType,userAccount);
    }

    public static void setBackCode(@NonNull String mBackCode){
        if(!available){
            return;
        }
        TkStatisticAgent.setBackCode(mBackCode);
    }


    public static void onAppExit(){
        if(!available){
            return;
        }
        TkStatisticAgent.onAppExit();
    }

    /**
     * Returns a new handler instance on each call for 50400 to 50405, 50407 and 50408; any other
     * id, or an unavailable SDK, gives null, so callers must check the result.
     */
    public static IMessageHandler getMessageHandler(int msgId) {
        IMessageHandler result = null;

        // The guard keeps the SDK message classes from being instantiated when init did not find
        // the SDK.
        if (available) {
            switch (msgId) {
                case 50400:
                    result = new Message50400();
                    break;

                case 50401:
                    result = new Message50401();
                    break;

                case 50402:
                    result = new Message50402();
                    break;

                case 50403:
                    result = new Message50403();
                    break;

                case 50404:
                    result = new Message50404();
                    break;

                case 50405:
                    result = new Message50405();
                    break;

                case 50407:
                    result = new Message50407();
                    break;

                case 50408:
                    result = new Message50408();
                    break;

                default:
                    break;
            }
        }
        return result;
    }
}
