/*
 * Routes WidgetMessages to handlers kept in a map keyed by module name. A handler is stored under
 * the given name, or under the string of its hashCode when the name is empty; registering again
 * under a key replaces the earlier handler but keeps its position. sendWidgetMessage stamps a flow
 * number, then delivers at once on the main thread or posts delivery to the initializer's handler.
 * An empty or "*" target reaches every handler in key order. Any other target reaches only the
 * handler under that exact name, or none.
 */
package com.jalvirex.android.aqf.widgetmsg;

import android.os.Looper;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.FlowNoGenerater;

import java.util.LinkedHashMap;
import java.util.Set;

public class WidgetMsgManager {

    private LinkedHashMap<String, IWidgetMsgHandler> mWidgetHashMap;
    /**
     * Created on first use by getInstance; instances made with the public constructor have their
     * own separate maps.
     */
    private static WidgetMsgManager sInstance;

    public WidgetMsgManager() {
        this.mWidgetHashMap = new LinkedHashMap<String, IWidgetMsgHandler>();
    }

    public static WidgetMsgManager getInstance() {
        if (sInstance == null) {
            synchronized (WidgetMsgManager.class) {
                if (sInstance == null) {
                    sInstance = new WidgetMsgManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param moduleName          模块名称
     * @param iWidgetMsgSenderObj 注册处理器（对应唯一模块）
     */
    public void register(String moduleName, IWidgetMsgHandler iWidgetMsgSenderObj) {
        if (iWidgetMsgSenderObj != null) {
            // The key must match between register and unRegister: a handler registered as "quote"
            // is not removed by unRegister(handler), which looks for its hashCode string instead.
            String widget_module = "" + iWidgetMsgSenderObj.hashCode();
            if (!TextUtils.isEmpty(moduleName)) {
                widget_module = moduleName;
            }
            mWidgetHashMap.put(widget_module, iWidgetMsgSenderObj);
        }
    }

    /**
     * @param iWidgetMsgSenderObj 注册处理器(对应唯一模块)
     */
    public void register(IWidgetMsgHandler iWidgetMsgSenderObj) {
        register(null, iWidgetMsgSenderObj);
    }

    /**
     * @param moduleName          模块名称
     * @param iWidgetMsgSenderObj 反注册处理器（对应唯一模块）
     */
    public void unRegister(String moduleName, IWidgetMsgHandler iWidgetMsgSenderObj) {
        if (iWidgetMsgSenderObj != null) {
            String widget_module = "" + iWidgetMsgSenderObj.hashCode();
            if (!TextUtils.isEmpty(moduleName)) {
                widget_module = moduleName;
            }
            mWidgetHashMap.remove(widget_module);
        }
    }

    /**
     * @param iWidgetMsgSenderObj 反注册处理器(对应唯一模块)
     */
    public void unRegister(IWidgetMsgHandler iWidgetMsgSenderObj) {
        unRegister(null, iWidgetMsgSenderObj);
    }

    public void sendWidgetMessage(WidgetMessage message) {
        // A new flow number is stamped on every send, so sending the same message again replaces
        // the earlier one.
        message.setFlowNo(FlowNoGenerater.getInstance().generaterFlowNo());
        if (isMainThread()) {
            sendMsg(message);
        } else {
            // Posted delivery runs later and reads the message as it is then, so changes made to
            // the message before it runs are seen by the handler.
            JalvirexInitializer.getInstance().getHandler().post(() -> sendMsg(message));
        }
    }

    private void sendMsg(WidgetMessage message) {
        String targetModule = message.getTargetModule();
        if (TextUtils.isEmpty(targetModule) || "*".equals(targetModule)) {
            Set<String> keySet = mWidgetHashMap.keySet();
            // The LinkedHashMap iterator is fail-fast, so a handler must not register or
            // unregister with this manager while a broadcast is running.
            for (String key : keySet) {
                IWidgetMsgHandler widgetMsgHandler = mWidgetHashMap.get(key);
                widgetMsgHandler.onWidgetMsgHandler(message);
            }
        } else {
            IWidgetMsgHandler widgetMsgHandler = mWidgetHashMap.get(targetModule);
            if (widgetMsgHandler != null) {
                widgetMsgHandler.onWidgetMsgHandler(message);
            }
        }

    }

    private boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

}
