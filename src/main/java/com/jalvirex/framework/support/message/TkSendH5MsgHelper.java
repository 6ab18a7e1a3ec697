/*
 * Pushes a message from native code into a loaded web page by evaluating a callMessage JavaScript
 * call in the target web view. sendTo and sendToForCallBack fill the held AppMessage with event
 * type, flow number and content, and copy funcNo and flowNo into the content. When a callback is
 * given, it is registered with the web view under the flow number before the page call is made.
 */
package com.jalvirex.framework.support.message;

import com.android.jalvirex.framework.js.ICallBack;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.view.MyWebView;

import org.json.JSONException;
import org.json.JSONObject;

/*
  功能: 用于主动发送信息给H5
  用法：通过TkSendH5MsgHelper.getInstance()获取TkSendH5MsgHelper
  之后调用sendTo直接发送数据给目标WebView刷新
*/
public class TkSendH5MsgHelper {
    private MyWebView targetWebView;//目标WebView
    private AppMessage toH5AppMessage;//发送给H5的消息

    public static TkSendH5MsgHelper getInstance() {
        return new TkSendH5MsgHelper();
    }

    /**
     * Lazily created and kept on the helper, so every send through one helper shares it, including
     * its flow number.
     */
    private AppMessage getTargetAppMessage(){
        if(toH5AppMessage==null){
            toH5AppMessage=new AppMessage("TKDefault","",-1,null);
        }
        return toH5AppMessage;
    }
    /**
     *
     * @param flowNo 设置的流水号
     * @return
     */
    public TkSendH5MsgHelper initFlowNo(long flowNo){
        getTargetAppMessage().setFlowNo(flowNo);
        return this;
    }
    /**
     *
     * @param sourceModule 发送方名称
     * @return
     */
    public TkSendH5MsgHelper initSourceModule(String sourceModule){
        getTargetAppMessage().setSourceModule(sourceModule);
        return this;
    }

    /**
     *
     * @param targetModule 接收方名称
     * @return
     */
    public TkSendH5MsgHelper initTargetModule(String targetModule){
        getTargetAppMessage().setTargetModule(targetModule);
        return this;
    }

    /**
     *
     * @param targetWebView 设置的目标WebView
     * @return
     */
    public TkSendH5MsgHelper initTargetWebView(MyWebView targetWebView){
        this.targetWebView=targetWebView;
        return this;
    }


    public void sendTo(MyWebView targetWebView, int eventType, JSONObject content){
        sendToForCallBack(targetWebView,eventType,content,null);
    }

    public void sendTo(MyWebView targetWebView, JSONObject content){
        sendTo(targetWebView,-1,content);
    }

    /**
     * Does nothing when the web view is null or has not finished loading. The message is dropped,
     * not queued.
     */
    public void sendToForCallBack(MyWebView targetWebView, int eventType, JSONObject content,ICallBack callBack){
        if(targetWebView!=null&&targetWebView.isLoadComplete()) {
            if (content == null) content = new JSONObject();
            initTargetWebView(targetWebView);
            getTargetAppMessage().setMsgId(eventType);
            // A flow number that was never set to a positive value becomes the current time in
            // milliseconds. Later sends through the same helper reuse that value.
            if(getTargetAppMessage().getFlowNo()<=0) getTargetAppMessage().setFlowNo(System.currentTimeMillis());
            getTargetAppMessage().setContent(content);
            try {
                // Writes into the caller's content object. For example, eventType 5 adds
                // "funcNo":5 plus "flowNo". sendTo without an event type uses -1.
                content.put("funcNo",getTargetAppMessage().getMsgId());
                content.put("flowNo",getTargetAppMessage().getFlowNo());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(callBack!=null){
                // The callback is keyed by the flow number as text, and only in this branch does
                // the page call get a second argument of 1.
                targetWebView.getH5CallBackManager().registerCallBack(getTargetAppMessage().getFlowNo()+"",callBack);
                targetWebView.loadUrl("javascript:"+ "callMessage"+ "(" + content.toString() + ",1)");
            }else{
                targetWebView.loadUrl("javascript:"+ "callMessage"+ "(" + content.toString() + ")");
            }
        }
    }


}
