/*
 * Subscribes one quote item at a time to line pushes and to tick pushes over TCPManager, and
 * cancels them again. Each subscribe registers the caller's listener in the
 * Szy312PushCallbackManger singleton under a flow number. It then attaches a relay listener to
 * NetworkManager that forwards incoming data to that manager, and records the item id. The cancel
 * methods use that id to unsubscribe, then drop the relay and the registration. Line pushes use
 * the flowNo inherited from SzyPushRequestService; tick pushes use their own tickFlowNo.
 */
package com.jalvirex.android.aqf.requests.push;

import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.android.jalvirex.framework.util.FlowNoGenerater;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.TickDetailItem;
import com.drateto.core.bean.TickItem;
import com.drateto.core.listener.AbstractTickPush;
import com.drateto.core.listener.LinePush;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.response.ChartResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Szy312PushRequestService extends SzyPushRequestService {
    /**
     * Relay attached to NetworkManager. It does not hold the caller's listener; it hands each line
     * push to the manager, which fans it out by type.
     */
    private LinePush onSzyLinePush = new LinePush() {

        @Override
        public void pushLine(ChartResponse response, String market, String code) {
            Szy312PushCallbackManger.getInstance().pushLine(response, market, code);
        }
    };

    /**
     * Kept separate from the inherited flowNo so that a tick listener and a line listener get
     * different keys in the same manager map. With flowNo 7 and tickFlowNo 8 they sit under "7"
     * and "8", rather than one replacing the other.
     */
    private int tickFlowNo = -1;
    /**
     * The ids whose lines and ticks this service subscribed last; the cancels unsubscribe these.
     */
    private String lineCode;
    private String tickCode;

    private AbstractTickPush onSzyAbstractTickPush = new AbstractTickPush() {
        @Override
        public void pushTick(Map<String, List<TickItem>> map) {
            Szy312PushCallbackManger.getInstance().pushTick(map);
        }

        @Override
        public void pushTickDetail(List<TickDetailItem> detailItems) {
            Szy312PushCallbackManger.getInstance().pushTickDetail(detailItems);
        }
    };

    /**
     * 推送订阅（分时线、K线）
     *
     * @param quoteItem    行情标识
     * @param kLineCycle   k线周期
     * @param pushCallback 订阅回调
     */
    public void sendSubLinesRequest(QuoteItem quoteItem, String kLineCycle, LinePush pushCallback) {
        // The flow number is made once per service and reused, so a second sendSubLinesRequest
        // replaces the earlier listener under the same key.
        if (flowNo < 0) {
            flowNo = FlowNoGenerater.getInstance().generaterFlowNo();
        }
        Szy312PushCallbackManger.getInstance().addSubscribeCallback(flowNo + "", pushCallback);
        ArrayList<String> allSubscribeList = PushMangerHelper.getInstance().getAllSubscribeList();
        // The listener is registered even when the shared list is null. In that case no relay is
        // attached, lineCode keeps its previous value and no subscription is sent.
        if (allSubscribeList != null) {
            NetworkManager.getInstance().addIPush(onSzyLinePush);
            lineCode = quoteItem.id;
            TCPManager.getInstance().subScribeLines(quoteItem, kLineCycle);
        }
    }

    /**
     * 逐笔推送订阅
     *
     * @param quoteItem 行情标识
     */
    public void sendSubTickRequest(QuoteItem quoteItem, AbstractTickPush abstractTickPush) {
        if (tickFlowNo < 0) {
            tickFlowNo = FlowNoGenerater.getInstance().generaterFlowNo();
        }
        Szy312PushCallbackManger.getInstance().addSubscribeCallback(tickFlowNo + "", abstractTickPush);
        ArrayList<String> allSubscribeList = PushMangerHelper.getInstance().getAllSubscribeList();
        if (allSubscribeList != null) {
            NetworkManager.getInstance().addIPush(onSzyAbstractTickPush);
            tickCode = quoteItem.id;
            TCPManager.getInstance().subscribeTick(quoteItem);
        }
    }

    /**
     * 取消K线订阅
     *
     * @param kLineCycle 周期
     */
    public void cancelLineSubscribe(String kLineCycle) {
        ArrayList<String> allSubscribeList = PushMangerHelper.getInstance().getAllSubscribeList();
        if (allSubscribeList != null) {
            // Unsubscribes the lines of the item this service subscribed, not those of every code in
            // the shared list, which holds the codes of all services.
            TCPManager.getInstance().unSubScribeLines(new String[]{lineCode}, kLineCycle);
        }
        NetworkManager.getInstance().removeIPush(onSzyLinePush);
        // Cleanup happens only for a positive flow number, so a service that never subscribed does
        // nothing here. It also removes the shared subscribe list stored under flowNo, which is
        // the same key sendSubRequest uses for quote codes.
        if (flowNo > 0) {
            PushMangerHelper.getInstance().removeSubscribeList(flowNo + "");
            Szy312PushCallbackManger.getInstance().removeSubscribeCallback(flowNo + "");
        }
    }

    /**
     * 取消逐笔订阅
     */
    public void cancelTickSubscribe() {
        ArrayList<String> allSubscribeList = PushMangerHelper.getInstance().getAllSubscribeList();
        if (allSubscribeList != null) {
            TCPManager.getInstance().unsubscribeTick(new String[]{tickCode});
        }
        NetworkManager.getInstance().removeIPush(onSzyAbstractTickPush);
        if (tickFlowNo > 0) {
            PushMangerHelper.getInstance().removeSubscribeList(tickFlowNo + "");
            Szy312PushCallbackManger.getInstance().removeSubscribeCallback(tickFlowNo + "");
        }
    }

}
