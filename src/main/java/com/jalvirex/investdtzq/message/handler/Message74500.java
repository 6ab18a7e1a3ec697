/*
 * Starts an app payment through PayPlugin from a token carried in the message. token_id is read
 * from the content's params object. The pay request is built and launched inside a Runnable posted
 * to the framework handler from JalvirexInitializer, so the launch runs later on that handler's
 * thread rather than inside handlerMessage. The stored context must be a MainActivity, because the
 * runnable casts it when calling unifiedAppPay.
 */
package com.jalvirex.investdtzq.message.handler;

import android.content.Context;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.json.JSONObject;

/**
 * @describe 说明     微信支付唤醒微信支付处理
 */
public class Message74500 implements IMessageHandler {
    /*上下文对象*/
    private Context mContext;

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        /*上下文对象 为了打开页面使用*/
        this.mContext = context;
        /*传递的内容*/
        JSONObject content =appMessage.getContent();

        Toast.makeText(mContext,"接收到74500功能号"+content,0).show();

        // Without a params object no payment starts, but the reply still returns code 1.
        if (content != null && content.optJSONObject("params") != null) {

            // The token is declared final so that the anonymous Runnable can capture it.
            final  String token_id  =  content.optJSONObject("params").optString("token_id");

           //微信支付
          JalvirexInitializer .getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    RequestMsg msg = new RequestMsg();
                    msg.setTokenId(token_id);
                    msg.setTradeType(MainApplication.WX_APP_TYPE);
                    msg.setAppId("YOUR_WECHAT_APP_ID");
                    PayPlugin.unifiedAppPay((MainActivity)mContext, msg);
                }
            });
        }
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);

    }
}
