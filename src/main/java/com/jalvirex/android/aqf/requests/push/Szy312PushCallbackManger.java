/*
 * Fans line and tick pushes out to every callback registered in its map, choosing receivers by
 * type. LinePush entries get pushLine, and AbstractTickPush entries get pushTick and
 * pushTickDetail. It is its own singleton, separate from SzyPushCallbackManger.getInstance(), so
 * its map, built by the inherited constructor, holds the callbacks Szy312PushRequestService
 * registers under its line and tick flow numbers. Because it inherits push and pushHttp, quote
 * pushes sent to it reach any OnSzyPushCallback entries in that same map.
 */
package com.jalvirex.android.aqf.requests.push;

import com.drateto.core.bean.TickDetailItem;
import com.drateto.core.bean.TickItem;
import com.drateto.core.listener.AbstractTickPush;
import com.drateto.core.listener.BaseTcpIPush;
import com.drateto.core.listener.LinePush;
import com.drateto.core.response.ChartResponse;

import java.util.List;
import java.util.Map;

public class Szy312PushCallbackManger extends SzyPushCallbackManger implements LinePush {
    private static volatile Szy312PushCallbackManger mangerHelper;

    public static Szy312PushCallbackManger getInstance() {
        if (mangerHelper == null) {
            synchronized (Szy312PushCallbackManger.class) {
                if (mangerHelper == null) {
                    mangerHelper = new Szy312PushCallbackManger();
                }
            }
        }
        return mangerHelper;
    }

    @Override
    public void pushLine(ChartResponse response, String market, String code) {
        // Iterates the ConcurrentHashMap's live view, so a callback added or removed during
        // dispatch neither throws nor is guaranteed to be seen. An entry implementing both
        // LinePush and AbstractTickPush receives both kinds of push.
        for (Map.Entry<String, BaseTcpIPush> entry : szyPushCallbackMap.entrySet()) {
            BaseTcpIPush iPush = entry.getValue();
            if (iPush != null) {
                if (iPush instanceof LinePush) {
                    ((LinePush) iPush).pushLine(response, market, code);
                }
            }
        }
    }

    public void pushTick(Map<String, List<TickItem>> map) {
        for (Map.Entry<String, BaseTcpIPush> entry : szyPushCallbackMap.entrySet()) {
            BaseTcpIPush iPush = entry.getValue();
            if (iPush != null) {
                if (iPush instanceof AbstractTickPush) {
                    ((AbstractTickPush) iPush).pushTick(map);
                }
            }
        }
    }

    public void pushTickDetail(List<TickDetailItem> detailItems) {
        for (Map.Entry<String, BaseTcpIPush> entry : szyPushCallbackMap.entrySet()) {
            BaseTcpIPush iPush =  entry.getValue();
            if (iPush != null) {
                if (iPush instanceof AbstractTickPush) {
                    ((AbstractTickPush) iPush).pushTickDetail(detailItems);
                }
            }
        }
    }

}
