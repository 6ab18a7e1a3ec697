/*
 * Builds a WidgetMessage through chained setters and sends it with a WidgetMsgManager: the one
 * given to the constructor, or the shared instance when none was given. call(msgNo) attaches a
 * reply callback and sends the message. The reply string then goes to whichever of the three typed
 * callbacks are set. For the bean and JSONObject callbacks it is first rewritten into a shape with
 * error_no, error_info and results. After sending, the helper holds a new message with the same
 * object, modules and param, so chained calls can send again. Callbacks stay set across calls.
 */
package com.jalvirex.android.aqf.widgetmsg;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.jalvirex.framework.support.message.MessageResultBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fluent builder around a WidgetMessage. Each call() sends a message with any param, object and
 * callback set earlier.
 */
public class HqWidgetMsgHelper {
    /**
     * Null when built with the no-argument constructor; call then falls back to
     * WidgetMsgManager.getInstance().
     */
    private WidgetMsgManager mWidgetMsgManager;
    /**
     * Created lazily by getWidgetMessage and replaced after every send, so setters always fill the
     * message for the next call.
     */
    private WidgetMessage widgetMessage;
    private OnWidgetMsgCallback<MessageResultBean> mBeanCallBack;
    private OnWidgetMsgCallback<JSONObject> mJsonObjectCallBack;
    private OnWidgetMsgCallback<String> mStrCallBack;

    public static HqWidgetMsgHelper getInstance() {
        HqWidgetMsgHelper instance = new HqWidgetMsgHelper();
        return instance;
    }

    public static HqWidgetMsgHelper getInstance(WidgetMsgManager widgetMsgManager) {
        HqWidgetMsgHelper instance = new HqWidgetMsgHelper(widgetMsgManager);
        return instance;
    }

    public HqWidgetMsgHelper() {
        // Creating the message here applies the default modules: source "DefModule" and an empty
        // target, which WidgetMsgManager treats as a broadcast to every registered handler.
        getWidgetMessage();
    }

    public HqWidgetMsgHelper(WidgetMsgManager widgetMsgManager) {
        this();
        mWidgetMsgManager = widgetMsgManager;
    }

    private WidgetMessage getWidgetMessage() {
        if (widgetMessage == null) {
            widgetMessage = new WidgetMessage();
            setPublicParams("DefModule", "");
        }
        return widgetMessage;
    }

    public HqWidgetMsgHelper setSrcModule(String srcModule) {
        getWidgetMessage().setSrcModule(srcModule);
        return this;
    }

    public HqWidgetMsgHelper setTargetModule(String targetModule) {
        getWidgetMessage().setTargetModule(targetModule);
        return this;
    }

    //消息体
    public HqWidgetMsgHelper setPublicParams(String srcModule, String targetModule) {
        setSrcModule(srcModule);
        setTargetModule(targetModule);
        return this;
    }

    public HqWidgetMsgHelper setAsyncCallBackStr(OnWidgetMsgCallback<String> callBack) {
        mStrCallBack = callBack;
        return this;
    }

    public HqWidgetMsgHelper setAsyncCallBackBean(OnWidgetMsgCallback<MessageResultBean> callBack) {
        mBeanCallBack = callBack;
        return this;
    }

    public HqWidgetMsgHelper setAsyncCallBackJsonObject(OnWidgetMsgCallback<JSONObject> callBack) {
        mJsonObjectCallBack = callBack;
        return this;
    }

    //消息发送
    public void call(String msgNo) {
        getWidgetMessage().setMsgNo(msgNo);
        // The lambda reads the callback fields when the reply arrives, not when call runs, so a
        // callback set after call but before the reply is still used.
        getWidgetMessage().setCallback((content) -> {
            if (mStrCallBack != null) {
                mStrCallBack.onCallback(content);
            }
            if (mBeanCallBack != null || mJsonObjectCallBack != null) {
                // The reply is normalised once and only when a bean or JSONObject callback needs
                // it; the String callback always gets the raw content.
                String jsonResult = toStandardJsonStr(content);
                if (mBeanCallBack != null) {
                    MessageResultBean resultBean = JsonParseUtil.parseJsonToObject(jsonResult, MessageResultBean.class);
                    mBeanCallBack.onCallback(resultBean);
                }
                // An exception from building the JSONObject, or thrown by the JSONObject callback
                // itself, is dropped here.
                try {
                    if (mJsonObjectCallBack != null) {
                        mJsonObjectCallBack.onCallback(new JSONObject(jsonResult));
                    }

                } catch (Exception e) {
                }
            }
        });
        if (mWidgetMsgManager != null) {
            mWidgetMsgManager.sendWidgetMessage(getWidgetMessage());
        } else {
            WidgetMsgManager.getInstance().sendWidgetMessage(getWidgetMessage());
        }
        // A delivery posted from a background thread reads the sent message later, so later calls
        // fill a copy of it and leave the sent one as it is.
        WidgetMessage sent = getWidgetMessage();
        widgetMessage = new WidgetMessage(msgNo, sent.getObject());
        setPublicParams(sent.getSrcModule(), sent.getTargetModule());
        widgetMessage.setParam(sent.getParam());
    }

    public void call(String msgNo, JSONObject param) {
        try {
            // Passing null stores a new empty param, replacing any param carried over from the
            // previous call.
            if (param == null) {
                param = new JSONObject();
            }
            getWidgetMessage().setParam(param);
            call(msgNo);
        } catch (Exception e) {
        }
    }

    public void call(String msgNo, Object object) {
        try {
            // A null object keeps the object carried over from the previous call rather than
            // clearing it.
            if (object != null) {
                getWidgetMessage().setObject(object);
            }
            call(msgNo);
        } catch (Exception e) {
        }
    }

    /**
     * Example: "[1,2]" becomes {"error_no":0,"error_info":"","results":[1,2]}. {"a":1} gains
     * error_no 0, error_info "" and results [{"a":1}], which holds the object as first parsed. An
     * object that already has error_no is returned unchanged. Content that is neither a JSON
     * object nor an array, including empty text, ends in the catch.
     */
    private String toStandardJsonStr(String content) {
        try {
            Object json = new JSONTokener(content).nextValue();
            if (json instanceof JSONArray) {
                //{"error_no": 0, "error_info": "", "results":[]}
                JSONObject object = new JSONObject();
                object.put("error_no", 0);
                object.put("error_info", "");
                object.put("results", json);
                content = object.toString();
            } else {
                JSONObject object = new JSONObject(content);
                if (!object.has("error_no")) {
                    //{"error_no": 0, "error_info": "", "results":[{...},{...}]}
                    object.put("error_no", 0);
                    object.put("error_info", "");
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(json);
                    object.put("results", jsonArray);
                    content = object.toString();
                }
            }

        } catch (Exception e) {
            try {
                JSONObject jsonObject = new JSONObject();
                if (!jsonObject.has("error_no")) {
                    // The failure shape marks error_no as -1 and keeps the unparsed reply under
                    // "content" so the callbacks can still see it.
                    jsonObject.put("error_no", -1);
                    jsonObject.put("error_info", "JSON 数据格式转换bean异常");
                    jsonObject.put("content", content);
                    content = jsonObject.toString();
                }
            } catch (Exception e1) {
            }
        }
        return content;
    }
}
