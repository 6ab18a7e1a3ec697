/*
 * Sends a plugin message through MessageManager and returns the synchronous reply, while later
 * replies go to optional callbacks. Each helper holds a TkAppMessage that the init methods fill
 * with flow number, web view, JS callback flag, routing and activity. call sets the plugin number
 * and content, attaches the reply handler and sends. callBean and callJsonObject turn call's
 * returned string into a bean or JSONObject. Asynchronous replies reach the string callback raw,
 * and the bean and JSONObject callbacks after normalization.
 */
package com.jalvirex.framework.support.message;

import android.app.Activity;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.ICallBack;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.thinkive.framework.view.MyWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/*
  功能: 获取TkPluginMsgHelper,然后通过它来调用相关插件
  用法：通过TkPluginMsgHelper.getInstance()获取TkPluginMsgHelper进行初始化，
  之后调用call方法即可实现调用
*/
public class TkPluginMsgHelper {
    private TkAppMessage appMessage;//消息体
    private OnPlugCallBack<String> mStrCallBack;
    private OnPlugCallBack<MessageResultBean> mBeanCallBack;
    private OnPlugCallBack<JSONObject> mJsonObjectCallBack;

    public static TkPluginMsgHelper getInstance() {
        return new TkPluginMsgHelper();
    }

    public TkPluginMsgHelper(){
        getAppMessage();
    }

    /**
     * The message starts with source "TKDefault", an empty target, id -1 and no content until call
     * fills them in.
     */
    private TkAppMessage getAppMessage(){
        if(appMessage==null){
            appMessage=new TkAppMessage("TKDefault","",-1,null);
        }
        return appMessage;
    }

    /**
     *
     * @param flowNo 设置的流水号
     * @return
     */
    public TkPluginMsgHelper initFlowNo(long flowNo){
        getAppMessage().setFlowNo(flowNo);
        return this;
    }
     /**
     *
     * @param webView 设置的webView
     * @return
     */
    public TkPluginMsgHelper initWebView(MyWebView webView){
        getAppMessage().setWebView(webView);
        return this;
    }
    /**
     *
     * @param isJsCallBack 是否需要H5进行回调
     * @return
     */
    public TkPluginMsgHelper initIsJsCallBack(String isJsCallBack){
        getAppMessage().setIsJsCallBack(isJsCallBack);
        return this;
    }
    /**
     *
     * @param sourceModule 发送方名称
     * @return
     */
    public TkPluginMsgHelper initSourceModule(String sourceModule){
        getAppMessage().setSourceModule(sourceModule);
        return this;
    }

    /**
     *
     * @param targetModule 接收方名称
     * @return
     */
    public TkPluginMsgHelper initTargetModule(String targetModule){
        getAppMessage().setTargetModule(targetModule);
        return this;
    }

     /**
     *
     * @param activity 设置当前的activity
     * @return
     */
    public TkPluginMsgHelper initCurActivity(Activity activity){
         // A null activity makes TkAppMessage fall back to the initializer's current activity.
         getAppMessage().setCurActivity(activity);
         return this;
     }

    //初始化String callback
    public TkPluginMsgHelper setAsyncCallBackStr(OnPlugCallBack<String> callBack){
        mStrCallBack=callBack;
        return this;
    }
    //初始化Bean callback
    public TkPluginMsgHelper setAsyncCallBackBean(OnPlugCallBack<MessageResultBean> callBack){
        mBeanCallBack=callBack;
        return this;
    }

    //初始化JsonObject callback
    public TkPluginMsgHelper setAsyncCallBackJsonObject(OnPlugCallBack<JSONObject> callBack){
        mJsonObjectCallBack=callBack;
        return this;
    }

    /**
     * plugNo becomes the message id, and a null content becomes an empty object. The return value
     * is whatever sendMessage returns. If setting up or sending throws, the manager's
     * buildMessageReturn(-1, null, null) result is returned instead.
     */
    public String call(int plugNo,JSONObject content){
        String result="";
        try {
            if(content==null) content=new JSONObject();
            getAppMessage().setMsgId(plugNo);
            getAppMessage().setContent(content);
            getAppMessage().setCallBack(new ICallBack() {
                @Override
                public void callback(Object msg) {
                    // Only JSONObject and String replies are handled. Any other type, or empty
                    // text, leaves all callbacks uncalled.
                    String content=null;
                    if(msg instanceof JSONObject){
                        JSONObject jsonObject=(JSONObject) msg;
                        content=jsonObject.toString();
                    }else if(msg instanceof String){
                        content=(String) msg;
                    }
                    
                   if(TextUtils.isEmpty(content)){
                       return;
                   }
                    if(mStrCallBack!=null){
                        mStrCallBack.onCallBack(content);
                    }
                    String jsonResult = toStandardJsonStr(content);
                   // Bean and JSONObject delivery each have their own try block, so a failure in
                   // one does not stop the other. An exception thrown by the string callback is
                   // not caught here.
                   try {
                       if(mBeanCallBack!=null){
                           MessageResultBean resultBean= JsonParseUtil.parseJsonToObject(jsonResult,MessageResultBean.class);
                           mBeanCallBack.onCallBack(resultBean);
                       }
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                   try {
                       if(mJsonObjectCallBack!=null){
                           mJsonObjectCallBack.onCallBack(new JSONObject(jsonResult));
                       }
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                }
            });
            result=MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendMessage(getAppMessage());
        }catch (Exception e){
            e.printStackTrace();
            result=   MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()).buildMessageReturn(-1, null, null);
        }
        return result;
    }
    //使用同步方式进行调用
    public MessageResultBean callBean(int plugNo,JSONObject content){
        // The synchronous reply is normalized before parsing, so a bare array or object reply is
        // parsed in the same error_no and results shape as a full reply.
        String strResult= call(plugNo, content);
        strResult=toStandardJsonStr(strResult);
        MessageResultBean resultBean=   JsonParseUtil.parseJsonToObject(strResult,MessageResultBean.class);
        return resultBean;
    }

    //使用同步方式进行调用
    public JSONObject callJsonObject(int plugNo,JSONObject content){
        JSONObject result=null;
        try {
            String strResult= call(plugNo, content);
            result= new JSONObject(strResult);
        }catch (Exception e){
            e.printStackTrace();
            result=new JSONObject();
        }
        return result;
    }

    /**
     * Works as in the module helper. An array becomes the results of a new object with error_no 0.
     * An object without error_no gains error_no 0, empty error_info and a results array holding
     * itself. Anything else, or unparsable text, is returned unchanged.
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
