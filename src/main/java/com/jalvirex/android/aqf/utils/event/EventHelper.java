/*
 * Collects tracking event data on the calling thread and passes each event to a background thread
 * as a message. Callers chain setActionID, setObjID and addEventParamValue on the one shared
 * instance, then call putEvent. It packs the values that are set into a map, posts the map to a
 * handler on a dedicated HandlerThread, and empties the parameter map. Action and object IDs
 * survive putEvent, so they carry over to later events until they are set again. quit stops the
 * background thread.
 */
package com.jalvirex.android.aqf.utils.event;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;


/**
 *
 * 处理埋点事件
 * 单例对象
 *
 */

public class EventHelper {
    private static  final String OBJECT_KAY = "OBJECT_KAY";
    private static  final String ACTION_KAY = "ACTION_KAY";
    private static  final String PARAM_KAY  = "PARAM_KAY";

    /**
     * Callers pass these as the event type, which travels in Message.what; putEvent accepts any
     * int, not only these two.
     */
    public static final int  DEF_EVEN   = 0x00000001;
    public static final int  VISIT_EVEN = 0x00000002;   // 访问事件

    /**
     * Created when the class initializes, so the background thread is already running before
     * getInstance first returns.
     */
    private static EventHelper eventHelper = new EventHelper();
    private        Handler handler;
    private        HandlerThread handlerThread = null;
    private        String  objID ;
    private        String  actionID ;
    private        HashMap<String,String> mParamMap = new HashMap<>();

    private EventHelper(){
        handler = null;
        handlerThread = null;

        // 初始化子线程
        handlerThread = new HandlerThread("eventAction");
        // 启动线程
        handlerThread.start();
        // 初始化子线程handler
        handler = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

              // The map is the one built in putEvent. A key is absent when putEvent skipped an
              // empty value, so the defaults "" and null stand for a missing ID or an empty
              // parameter set.
              HashMap<String,Object>  mHashMapMsg = (HashMap<String, Object>) msg.obj;
                String obid = "";
                String acid = "";
                HashMap<String, String> param = null;

                if(mHashMapMsg.containsKey(OBJECT_KAY)) {
                    obid = String.valueOf(mHashMapMsg.get(OBJECT_KAY));
                }

                if(mHashMapMsg.containsKey(ACTION_KAY)) {
                    acid = String.valueOf(mHashMapMsg.get(ACTION_KAY));
                }

                if(mHashMapMsg.containsKey(PARAM_KAY)) {
                    param = (HashMap<String, String>) mHashMapMsg.get(PARAM_KAY);
                }

                switch (msg.what){
                    case VISIT_EVEN:
                        break;
                    case DEF_EVEN:
                        break;
                }
            }
        };

    }

    public static EventHelper getInstance(){
        return eventHelper;
    }

    /**
     * 设置对象ID
     * @param str 对象ID
     * @return 单例对象
     */
    public EventHelper setObjID(@Nullable String str){
        if(null != str) {
            objID = str;
        }else {
            objID = null;
        }
        return eventHelper;
    }

    /**
     * 设置动作事件ID
     * @param str 动作ID
     * @return 单例对象
     */
    public EventHelper setActionID(@Nullable String str){
        if(null != str) {
            actionID = str;
        }else {
            actionID = null;
        }
        return eventHelper;
    }

    /**
     * 添加事件中的参数
     * @param str  key
     * @param value value
     * @return 单例对象
     */
    public EventHelper addEventParamValue(@Nullable String str, @Nullable String value){
        // key 或 value 为空则不添加
        if(!TextUtils.isEmpty(str) && !TextUtils.isEmpty(value)) {
           // An existing key is overwritten, so the last value added before putEvent wins.
           mParamMap.put(str,value);
        }
        return eventHelper;
    }

    /**
     * 发送事件
     * @param event 事件标示
     */
    public void putEvent(int event){
        Message msg = Message.obtain();
        msg.what = event;
        HashMap<String,Object> hashMap = new HashMap<>();
        if(!TextUtils.isEmpty(actionID)) {
            hashMap.put(ACTION_KAY, actionID);
         }
        if(!TextUtils.isEmpty(objID)) {
            hashMap.put(OBJECT_KAY, objID);
        }
        // The copy lets mParamMap be cleared right after sending without changing the map the
        // background thread reads later.
        HashMap<String,String>  copyParamMap = new HashMap<>();
        copyParamMap.putAll(mParamMap);
        if(!copyParamMap.isEmpty()) {
            hashMap.put(PARAM_KAY, copyParamMap);
        }
        msg.obj = hashMap;
        handler.sendMessage(msg);
        // Only the parameters are reset; actionID and objID stay set for following events.
        mParamMap.clear();
    }

    /**
     * 完全退出
     */
    public void quit(){
        if(null != handlerThread) {
            // From API 18 on, quitSafely lets messages that are already due run before the looper
            // stops, while quit drops pending messages. Either way the singleton keeps its stopped
            // handler, so events posted afterwards are not handled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                handlerThread.quitSafely();
            } else {
                handlerThread.quit();
            }
        }
    }
}
