/*
 * Stand-in for the maker's statistics (analytics) SDK: the statistics service is not rebuilt.
 * Page visits and events are kept in memory (the latest MAX_EVENTS) and logged, user attributes
 * are kept for the getters; nothing is sent anywhere.
 */
package com.jalvirex.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计入口：记录页面访问、事件与用户信息。
 */
public class TkStatisticAgent {

    private static final String TAG = "TkStatisticAgent";
    /**
     * The cap on sEvents; record shows how the oldest entry is dropped.
     */
    private static final int MAX_EVENTS = 200;

    /**
     * User attributes keyed by name, such as suid, stampId, login, userType and userAccount.
     * setUserInfo can add any other key.
     */
    private static final Map<String, String> sUserInfo = new HashMap<>();
    private static final List<Map<String, String>> sEvents = new ArrayList<>();
    /**
     * The most recently resumed activity, held weakly. It stays null until init has run and an
     * activity has resumed.
     */
    private static WeakReference<Activity> sCurrentActivity;
    private static String sCurrentPage;

    /**
     * Only onActivityResumed does any work. Calling init twice registers a second callback that
     * sets the same reference.
     */
    public static synchronized void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * attrs are copied first and type, object_id and time are written after them, so an attribute
     * with one of those names is overwritten. The method is synchronized on the class, like put,
     * get and setUserInfo, and that lock guards both sEvents and sUserInfo.
     */
    private static synchronized void record(String type, String objectId, Map<String, String> attrs) {
        Map<String, String> event = new HashMap<>();
        if (attrs != null) {
            event.putAll(attrs);
        }
        event.put("type", type);
        event.put("object_id", objectId);
        event.put("time", String.valueOf(System.currentTimeMillis()));
        sEvents.add(event);
        // Keeps the newest MAX_EVENTS: adding the 201st event removes index 0, the oldest.
        if (sEvents.size() > MAX_EVENTS) {
            sEvents.remove(0);
        }
        Log.d(TAG, event.toString());
    }

    public static void visitPage(String objectId) {
        sCurrentPage = objectId;
        record("visitPage", objectId, null);
    }

    /**
     * Uses the id from the last visitPage call. A second call with no visit in between records a
     * null object_id.
     */
    public static void visitPageFinish() {
        record("visitPageFinish", sCurrentPage, null);
        sCurrentPage = null;
    }

    public static void onEvent(String objectId, String eventType, String actionId, HashMap<String, String> attrs) {
        // The caller's map is copied, so adding event_type and action_id never changes it. Those
        // two keys replace any same-named attributes.
        Map<String, String> map = attrs == null ? new HashMap<String, String>() : new HashMap<>(attrs);
        map.put("event_type", eventType);
        map.put("action_id", actionId);
        record("event", objectId, map);
    }

    public static Activity getActivity() {
        return sCurrentActivity == null ? null : sCurrentActivity.get();
    }

    private static synchronized void put(String key, String value) {
        sUserInfo.put(key, value);
    }

    private static synchronized String get(String key) {
        return sUserInfo.get(key);
    }

    public static void setSuid(String uid) {
        put("suid", uid);
    }

    public static String getSuid() {
        return get("suid");
    }

    public static void setStampId(String stampId) {
        put("stampId", stampId);
    }

    public static String getStampId() {
        return get("stampId");
    }

    /**
     * login is stored as "1" here and as "0" by setUserLogout, and each call also records an
     * event.
     */
    public static void setUserLogin() {
        put("login", "1");
        record("login", null, null);
    }

    public static void setUserLogout() {
        put("login", "0");
        record("logout", null, null);
    }

    /**
     * Records the userAccount last stored by changeUserType or setUserInfo, or null if neither has
     * set it.
     */
    public static void setLoginName() {
        record("loginName", get("userAccount"), null);
    }

    /**
     * Later values replace earlier ones for the same key, and a null map is ignored.
     */
    public static synchronized void setUserInfo(HashMap<String, String> map) {
        if (map != null) {
            sUserInfo.putAll(map);
        }
    }

    public static void setUserType(String userType) {
        put("userType", userType);
    }

    public static void changeUserType(String userType, String userAccount) {
        put("userType", userType);
        put("userAccount", userAccount);
    }

    public static void setClientId(String clientId) {
        put("clientId", clientId);
    }

    public static void setQQOpenId(String openId) {
        put("qqOpenId", openId);
    }

    public static void setWXOPenId(String openId) {
        put("wxOpenId", openId);
    }

    public static void setH5Version(String version) {
        put("h5Version", version);
    }

    public static void setBackCode(String backCode) {
        put("backCode", backCode);
    }

    public static void onAppExit() {
        record("appExit", null, null);
    }
}
