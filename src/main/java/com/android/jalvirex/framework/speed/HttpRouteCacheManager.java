/*
 * Keeps one process-wide JSON object of route choices. It is loaded from preferences on first use
 * of the singleton and written back whole after each change. Preferred values per URL name, an
 * enabled flag per room name and the priority room name all sit as keys of the same object.
 * Disabling the room that is currently the priority room also clears the priority.
 */
package com.android.jalvirex.framework.speed;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 缓存对象
 * </pre>
 */
class HttpRouteCacheManager {

    /**
     * Preference key under which the whole JSON object is stored as one string.
     */
    private static final String SPEED_CACHE = "jalvirex_framework_speed_cache";
    /**
     * This is a key inside the JSON object, not a preference key, so a room or URL name equal to
     * it would overwrite it.
     */
    private static final String PRIORITY_ROOM = "jalvirex_framework_priority_room";

    private JSONObject mCacheJsonObject = new JSONObject();

    /**
     * Results of isRoomEnable. -1 means the room was never recorded. 1 means it is stored as
     * enabled. 0 means it is stored as disabled, or the name was empty.
     */
    static final int ROOM_ROUTE_UNKNOW = -1;
    static final int ROOM_ROUTE_ENABLE = 1;
    static final int ROOM_ROUTE_UNABLE = 0;

    /**
     * Runs on the first getInstance call through the holder class, so JalvirexInitializer must
     * already have a context by then.
     */
    private HttpRouteCacheManager() {
        loadCache();
    }

    public synchronized static HttpRouteCacheManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        private final static HttpRouteCacheManager sInstance = new HttpRouteCacheManager();
    }

    private void loadCache() {
        String cacheStr = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), SPEED_CACHE);
        // A missing or empty stored string, like one that fails to parse below, starts from an
        // empty object instead of failing.
        if (TextUtils.isEmpty(cacheStr)) {
            mCacheJsonObject = new JSONObject();
        } else {
            try {
                mCacheJsonObject = new JSONObject(cacheStr);
            } catch (JSONException je) {
                je.printStackTrace();
                mCacheJsonObject = new JSONObject();
            }
        }
    }

    private void saveCache() {
        Context context = JalvirexInitializer.getInstance().getContext();
        PreferencesUtil.putString(context, SPEED_CACHE, mCacheJsonObject.toString());
    }

    public String getCachePriority(String urlName) {
        // optString returns an empty string, not null, for a name that was never stored.
        return mCacheJsonObject.optString(urlName);
    }

    void putCachePriority(String urlName, String value) {
        try {
            mCacheJsonObject.put(urlName, value);
            saveCache();
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    void putRoomEnable(String roomName, boolean value) {
        try {
            mCacheJsonObject.put(roomName, value);
            // getCachePriorityRoom returns an empty string when unset, so equals never sees null.
            // The clear is persisted by the saveCache call that follows, because
            // putCachePriorityRoom does not save.
            if (!value && getCachePriorityRoom().equals(roomName)) {
                putCachePriorityRoom("");
            }
            saveCache();
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    int isRoomEnable(String roomName) {
        int result = ROOM_ROUTE_UNABLE;
        if (!TextUtils.isEmpty(roomName)) {
            if (mCacheJsonObject.has(roomName)) {
                // optBoolean reads the string "true" as true and any other non-boolean value as
                // false.
                boolean enable = mCacheJsonObject.optBoolean(roomName);
                result = enable ? ROOM_ROUTE_ENABLE : ROOM_ROUTE_UNABLE;
            } else {
                result = ROOM_ROUTE_UNKNOW;
            }
        }
        return result;
    }

    String getCachePriorityRoom() {
        return mCacheJsonObject.optString(PRIORITY_ROOM);
    }

    /**
     * Changes only the in-memory object. The change reaches preferences on the next saveCache,
     * which putCachePriority or putRoomEnable triggers.
     */
    void putCachePriorityRoom(String name) {
        try {
            mCacheJsonObject.put(PRIORITY_ROOM, name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
