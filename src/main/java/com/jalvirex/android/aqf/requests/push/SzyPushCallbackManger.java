/*
 * Keeps the registered push listeners of all subscribing services in one map keyed by flow-number
 * strings. It acts as a single NetworkManager.IPush that relays each quote push to the listeners
 * implementing OnSzyPushCallback. Services add their listener when they subscribe and remove it by
 * the same key when they cancel. A relay in each service calls the shared instance from
 * getInstance.
 */
package com.jalvirex.android.aqf.requests.push;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.listener.BaseTcpIPush;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.QuoteResponse;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SzyPushCallbackManger implements NetworkManager.IPush {
    private static volatile SzyPushCallbackManger mangerHelper;
    /**
     * ConcurrentHashMap lets listeners be added and removed while a push is being dispatched on
     * another thread. It rejects null keys and values, so calling addSubscribeCallback with null
     * throws NullPointerException.
     */
    protected ConcurrentHashMap<String, BaseTcpIPush> szyPushCallbackMap;

    public static SzyPushCallbackManger getInstance() {
        if (mangerHelper == null) {
            synchronized (SzyPushCallbackManger.class) {
                if (mangerHelper == null) {
                    mangerHelper = new SzyPushCallbackManger();
                }
            }
        }
        return mangerHelper;
    }

    public SzyPushCallbackManger() {
        szyPushCallbackMap = new ConcurrentHashMap<>();
    }

    public void addSubscribeCallback(String key, BaseTcpIPush iPush) {
        // A second put with the same key replaces the earlier listener instead of adding another.
        szyPushCallbackMap.put(key, iPush);
    }

    public void removeSubscribeCallback(String key) {
        szyPushCallbackMap.remove(key);
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> buyOrderQuantityItems, ArrayList<OrderQuantityItem> sellOrderQuantityItems) {
        for (Map.Entry<String, BaseTcpIPush> entry : szyPushCallbackMap.entrySet()) {
            BaseTcpIPush iPush = entry.getValue();
            if (iPush != null) {
                // Line and tick listeners stored in the same map are skipped here; only quote
                // listeners receive push.
                if (iPush instanceof OnSzyPushCallback) {
                    ((OnSzyPushCallback) iPush).push(quoteItem, buyOrderQuantityItems, sellOrderQuantityItems);
                }
            }
        }
    }

    @Override
    public void pushHttp(QuoteResponse response) {
        for (Map.Entry<String, BaseTcpIPush> entry : szyPushCallbackMap.entrySet()) {
            BaseTcpIPush iPush = entry.getValue();
            if (iPush != null) {
                if (iPush instanceof OnSzyPushCallback) {
                    ((OnSzyPushCallback) iPush).pushHttp(response);
                }
            }
        }
    }

}
