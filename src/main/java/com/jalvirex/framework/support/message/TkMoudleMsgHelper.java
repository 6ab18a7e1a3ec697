/*
 * Builds a module message and sends it through ModuleManager, passing the reply to up to three
 * optional callbacks. Each helper starts with default routing, which the init methods and
 * setPublicParams override. call then sets the message number and parameters, attaches the reply
 * handler and sends. The string callback gets the reply unchanged, while the bean and JSONObject
 * callbacks get it after toStandardJsonStr has put it in the error_no, error_info and results
 * shape.
 */
package com.jalvirex.framework.support.message;

import com.android.thinkive.framework.module.ModuleCallback;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.JsonParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/*
  功能: 获取TkMoudleMsgHelper,然后通过它来调用相关模块
  用法：通过TkMoudleMsgHelper.getInstance()获取TkMoudleMsgHelper进行初始化，
  之后调用call方法即可实现调用
*/
public class TkMoudleMsgHelper {
    private ModuleMessage moduleMessage;//消息体
    private OnMoudleCallBack<String> mStrCallBack;
    private OnMoudleCallBack<MessageResultBean> mBeanCallBack;
    private OnMoudleCallBack<JSONObject> mJsonObjectCallBack;
    /**
     * Not a singleton: each call returns a new helper with its own message and callbacks.
     */
    public static TkMoudleMsgHelper getInstance() {
        return new TkMoudleMsgHelper();
    }

    public TkMoudleMsgHelper(){
        getMoudleMessage();
    }

    /**
     * Lazily creates the message with source "TKDefault", target "*" and action 4. The constructor
     * triggers this, so later init calls overwrite these defaults.
     */
    private ModuleMessage getMoudleMessage(){
        if(moduleMessage==null){
            moduleMessage=new ModuleMessage();
            setPublicParams("TKDefault","*",4);
        }
        return moduleMessage;
    }

    /**
     *
     * @param sourceModule 发送方名称
     * @return
     */
    public TkMoudleMsgHelper initSourceModule(String sourceModule){
        getMoudleMessage().setFromModule(sourceModule);
        return this;
    }


    /**
     *
     * @param targetModule 接收方名称
     * @return
     */
    public TkMoudleMsgHelper initTargetModule(String targetModule){
        getMoudleMessage().setToModule(targetModule);
        return this;
    }

    /**
     *
     * @param action 设置发送消息的动作标志
     * @return
     */
    public TkMoudleMsgHelper initAction(int action){
        getMoudleMessage().setAction(action);
        return this;
    }

    /**
     *
     * @param sourceModule 发送方名称
     * @param targetModule 接收方名称
     * @param action 设置发送消息的动作标志
     * @return
     */
    public TkMoudleMsgHelper setPublicParams(String sourceModule,String targetModule,int action){
        initSourceModule(sourceModule);
        initTargetModule(targetModule);
        initAction(action);
        return this;
    }

    //初始化String callback
    public TkMoudleMsgHelper setAsyncCallBackStr(OnMoudleCallBack<String> callBack){
        mStrCallBack=callBack;
        return this;
    }
    //初始化Bean callback
    public TkMoudleMsgHelper setAsyncCallBackBean(OnMoudleCallBack<MessageResultBean> callBack){
        mBeanCallBack=callBack;
        return this;
    }

    //初始化JsonObject callback
    public TkMoudleMsgHelper setAsyncCallBackJsonObject(OnMoudleCallBack<JSONObject> callBack){
        mJsonObjectCallBack=callBack;
        return this;
    }

    /**
     *
     * @param msgNo 发送消息的消息号给接收方
     * @param params 发送消息的具体内容给接收方，以Json字符串的格式
     */
    public void call(String msgNo,String params){
        getMoudleMessage().setMsgNo(msgNo);
        getMoudleMessage().setParam(params);
        try {
            // All reply handling sits in one try block. An exception in an earlier callback, or in
            // parsing, skips every callback after it.
            getMoudleMessage().setModuleCallback(new ModuleCallback() {
                @Override
                public void onModuleMessageCallback(String s) {
                    try {
                        if(mStrCallBack!=null){
                            mStrCallBack.onCallBack(s);
                        }
                        // Normalized once and shared by the bean and JSONObject callbacks.
                        String jsonResult = toStandardJsonStr(s);
                        if(mBeanCallBack!=null){
                            MessageResultBean resultBean= JsonParseUtil.parseJsonToObject(jsonResult,MessageResultBean.class);
                            mBeanCallBack.onCallBack(resultBean);
                        }
                        if(mJsonObjectCallBack!=null){
                              mJsonObjectCallBack.onCallBack(new JSONObject(jsonResult));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Throwable e){
            e.printStackTrace();
        }
        ModuleManager.getInstance().sendModuleMessage(getMoudleMessage());
    }

    public void call(String msgNo,JSONObject params){
        try {
            // A null params object is sent as "{}".
            if(params==null) params=new JSONObject();
            call(msgNo,params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "[1,2]" becomes {"error_no":0,"error_info":"","results":[1,2]}. {"a":1} keeps its
     * keys and gains error_no 0, empty error_info and results [{"a":1}]. An object that already
     * has error_no is returned as is. Text that does not parse is returned unchanged, so a later
     * JSONObject parse of it throws.
     */
    private String toStandardJsonStr(String content) {
        try {
            Object obj = new JSONTokener(content).nextValue();
            if (obj instanceof JSONArray) {
                JSONObject result = new JSONObject();
                result.put("error_no", 0);
                result.put("error_info", "");
                result.put("results", obj);
                content = result.toString();
            } else {
                JSONObject result = new JSONObject(content);
                if (!result.has("error_no")) {
                    result.put("error_no", 0);
                    result.put("error_info", "");
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(obj);
                    result.put("results", jsonArray);
                    content = result.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }


}
