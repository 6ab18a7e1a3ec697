/*
 * Names the quote-push listener type. It redeclares NetworkManager.IPush's two methods, and
 * SzyPushCallbackManger relays push and pushHttp only to registered callbacks that implement it.
 */
package com.jalvirex.android.aqf.requests.push;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.QuoteResponse;

import java.util.ArrayList;

public interface OnSzyPushCallback extends NetworkManager.IPush {
    @Override
    void push(QuoteItem item, ArrayList<OrderQuantityItem> buyOrderQuantityItem, ArrayList<OrderQuantityItem> sellOrderQuantityItem);

    @Override
    void pushHttp(QuoteResponse response);
}
