/*
 * Subscribes a list of stock codes to quote pushes and cancels that subscription. sendSubRequest
 * stores the codes in PushMangerHelper under this service's flow number and registers the listener
 * in SzyPushCallbackManger under the same key. It then attaches the relay to NetworkManager and
 * subscribes every code in the helper's combined list. cancelSubscribe reverses these steps.
 */
package com.jalvirex.android.aqf.requests.push;

import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.android.jalvirex.framework.util.FlowNoGenerater;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.response.QuoteResponse;

import java.util.ArrayList;

public class SzyPushRequestService {
    /**
     * Stays -1 until the first subscribe. After that it is kept for the service's lifetime, so all
     * of its calls use one key.
     */
    protected int flowNo = -1;
    private OnSzyPushCallback onSzyPushCallback = new OnSzyPushCallback() {
        @Override
        public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> buyOrderQuantityItems, ArrayList<OrderQuantityItem> sellOrderQuantityItems) {
            SzyPushCallbackManger.getInstance().push(quoteItem, buyOrderQuantityItems, sellOrderQuantityItems);
        }

        @Override
        public void pushHttp(QuoteResponse quoteResponse) {
            SzyPushCallbackManger.getInstance().pushHttp(quoteResponse);
        }
    };

    /**
     * 推送订阅
     *
     * @param subscribeList 订阅的股票集合
     */
    public void sendSubRequest(ArrayList<String> subscribeList, OnSzyPushCallback pushCallback) {
        if (flowNo < 0) {
            flowNo = FlowNoGenerater.getInstance().generaterFlowNo();
        }
        PushMangerHelper.getInstance().putSubscribeList(flowNo + "", subscribeList);
        SzyPushCallbackManger.getInstance().addSubscribeCallback(flowNo + "", pushCallback);
        ArrayList<String> allSubscribeList = PushMangerHelper.getInstance().getAllSubscribeList();
        // Subscribes the whole combined list, not just subscribeList, so codes already subscribed
        // by other services are requested again.
        if (allSubscribeList != null) {
            NetworkManager.getInstance().addIPush(onSzyPushCallback);
            TCPManager.getInstance().subscribe(allSubscribeList.toArray(new String[0]));
        }
    }

    /**
     * 取消订阅
     */
    public void cancelSubscribe() {
        // Unsubscribes only the codes that no other service still has registered.
        ArrayList<String> allSubscribeList = PushMangerHelper.getInstance().getAllSubscribeList();
        // Copied before this service's entry is removed, so that removeAll below edits a private
        // list. If the helper lists A, B, C now and A, B after removal, only C is unsubscribed.
        ArrayList<String> unsubscribeList = allSubscribeList == null ? null : new ArrayList<String>(allSubscribeList);
        NetworkManager.getInstance().removeIPush(onSzyPushCallback);
        if (flowNo > 0) {
            PushMangerHelper.getInstance().removeSubscribeList(flowNo + "");
            SzyPushCallbackManger.getInstance().removeSubscribeCallback(flowNo + "");
        }
        if (unsubscribeList != null) {
            ArrayList<String> remainingList = PushMangerHelper.getInstance().getAllSubscribeList();
            // When no remaining list comes back, every code from the copy is unsubscribed.
            if (remainingList != null) {
                unsubscribeList.removeAll(remainingList);
            }
            TCPManager.getInstance().unsubscribe(unsubscribeList.toArray(new String[0]));
        }
    }

}
