/*
 * Restores the logged-in user's topic subscriptions on the push connection. start() stores the
 * callback and asks the server for the subscribed topic list. On success every topic is subscribed
 * with QoS 2 in one call; on failure the list request is repeated a few times before an error is
 * reported. The same callback gets the final outcome, and it is handed straight to the
 * connection's subscription call when one is made.
 */
package com.jalvirex.im.push;

import android.text.TextUtils;

import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.im.push.code.exception.NoLoginUserException;
import com.jalvirex.im.push.code.utils.LogUtils;
import com.jalvirex.push.Subscription;
import com.jalvirex.push.TKCallBack;
import com.jalvirex.push.TKPushConnection;
import com.jalvirex.push.TKPushException;

import java.util.ArrayList;
import java.util.List;

class AutoSubscribeHelper {

    private static final String TAG = "AutoSubscribeHelper";
    private static final int RETRY = 3;
    public static final int QOS = 2;

    private TKCallBack mCallBack;
    /**
     * Count of list requests retried so far; onError compares it with RETRY.
     */
    private int requestTime;

    public void start(TKCallBack callBack){
        mCallBack = callBack;
        requestTopicsFromBus();
    }

    private void requestTopicsFromBus(){
        // Without a user id the request is not sent and the callback gets -4.
        if(TextUtils.isEmpty(TKPush.getInstance().getUserId())){
            if(mCallBack != null){
                mCallBack.onError(-4, "订阅主题失败，用户未登录");
            }
            return;
        }
        try {
            TKPush.getInstance().getSubscribedTopicList(new ValueCallback<List<TKTopicBean>>() {
                @Override
                public void onSuccess(List<TKTopicBean> result) {
                    // A null or empty list counts as success with nothing to subscribe.
                    if(result == null || result.size()<1){
                        if(mCallBack != null){
                            mCallBack.onSuccess();
                        }
                        return;
                    }
                    try {
                        subscribeTopics(result);
                    } catch (TKPushException e) {
                        LogUtils.e(TAG, e, "MQTT订阅失败");
                        if(mCallBack != null){
                            mCallBack.onError(-4, "");
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Post-increment with RETRY 3: failures at counts 0, 1 and 2 retry, and the
                    // fourth failure reports -1101, so at most four requests are made; every
                    // failure is also logged.
                    if(requestTime++ < RETRY){
                        requestTopicsFromBus();
                    }else{
                        if(mCallBack != null){
                            mCallBack.onError(-1101, "获取已订阅主题失败");
                        }
                    }
                    LogUtils.e(TAG, error, "获取已订阅主题失败");
                }
            });
        } catch (NoLoginUserException e) {
            LogUtils.e(TAG, e);
        }
    }

    public void subscribeTopics(List<TKTopicBean> topics) throws TKPushException {
        List<Subscription> subscriptions = new ArrayList<>();
        for(TKTopicBean topic: topics){
            Subscription subs = new Subscription(topic.getTopic(), QOS, false);
            subscriptions.add(subs);
        }
        TKPushConnection connection = TKPush.getInstance().getConnection();
        // Subscribing needs a live connection; otherwise nothing is sent and the callback gets -4.
        if(connection != null && connection.isConnected()){
            connection.subscription(subscriptions, mCallBack);
        }else {
            if(mCallBack != null){
                mCallBack.onError(-4, "连接已断开");
            }
        }

    }
}
