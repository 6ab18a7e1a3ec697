/*
 * Acts as the single TCP manager: it turns BaseTcpManager callbacks into android Messages for
 * NetworkManager's handler and maps each kind of subscription to a suffix key. Callbacks set
 * Message.what to 1 for quote with order book, 2 tick, 4 tick detail, 5 trade and 6 chart, so the
 * handler must cast obj by that code. Subscribe and unsubscribe methods pass the same suffix per
 * data kind to base-class methods, and the two must match for an unsubscribe to undo a subscribe.
 */
package com.drateto.core.network;

import android.os.Message;
import android.text.TextUtils;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.TradeQuoteItem;
import com.drateto.core.bean.TickDetailItem;
import com.drateto.core.bean.TickItem;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.response.ChartResponse;

import java.util.ArrayList;
import java.util.List;

public class TCPManager extends BaseTcpManager {
    private static TCPManager instance;

    private TCPManager() {
    }

    public static TCPManager getInstance() {
        if (instance == null) {
            // The lock ensures only one thread creates and registers the instance when several
            // call at once.
            synchronized (TCPManager.class) {
                if (instance == null) {
                    instance = new TCPManager();
                    // Registration happens once, at creation, so EventBus2 holds exactly this
                    // instance.
                    EventBus2.getInstance().register(instance);
                }
            }
        }
        return instance;
    }

    /**
     * Bundles the three chart values because Message.obj carries a single object; the handler
     * reads it back when what is 6.
     */
    class ChartMessage {
        ChartResponse response;
        String chartKey;
        String chartType;

        public ChartMessage(ChartResponse response, String chartKey, String chartType) {
            this.response = response;
            this.chartKey = chartKey;
            this.chartType = chartType;
        }
    }

    @Override
    void onChartResponse(ChartResponse chart, String chartKey, String chartType) {
        ChartMessage message = new ChartMessage(chart, chartKey, chartType);
        Message msg = new Message();
        msg.what = 6;
        msg.obj = message;
        // Sending through the handler moves delivery onto the handler's thread instead of the
        // thread that made the callback.
        NetworkManager.getInstance().mHandler.sendMessage(msg);
    }

    /**
     * Carries the quote with its buy and sell lists as one object for the what-1 message; the
     * lists are passed by reference.
     */
    class OrderBookMessage {
        QuoteItem quote;
        ArrayList<OrderQuantityItem> buyOrders;
        ArrayList<OrderQuantityItem> sellOrders;

        public OrderBookMessage(QuoteItem quote, ArrayList<OrderQuantityItem> buyOrders, ArrayList<OrderQuantityItem> sellOrders) {
            this.quote = quote;
            this.buyOrders = buyOrders;
            this.sellOrders = sellOrders;
        }
    }

    @Override
    void onQuoteUpdate(QuoteItem item, ArrayList<OrderQuantityItem> buyList, ArrayList<OrderQuantityItem> sellList) {
        OrderBookMessage message = new OrderBookMessage(item, buyList, sellList);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = message;
        NetworkManager.getInstance().mHandler.sendMessage(msg);
    }

    @Override
    void onTradeQuote(TradeQuoteItem trade) {
        Message msg = new Message();
        msg.what = 5;
        msg.obj = trade;
        NetworkManager.getInstance().mHandler.sendMessage(msg);
    }

    @Override
    void onTickDetail(TickDetailItem item) {
        Message msg = new Message();
        msg.what = 4;
        msg.obj = item;
        NetworkManager.getInstance().mHandler.sendMessage(msg);
    }

    @Override
    void onTick(TickItem item) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = item;
        NetworkManager.getInstance().mHandler.sendMessage(msg);
    }

    public void subScribeLines(QuoteItem item, String lineType) {

        // Any lineType other than these two strings subscribes nothing.
        if ("ChartTypeOneDay".equals(lineType)) {
            subscribeItem(item, "_line");
        } else if ("ChartTypeFiveDay".equals(lineType)) {
            subscribeItem(item, "_line5d");
        }

    }

    public void subscribe(QuoteItem item) {
        subscribeItem(item, "_");
    }

    /**
     * 使用字串方式來訂閱即時commodity資料
     *
     * @param commodity 以逗號分隔的代碼
     */
    @Deprecated
    public void subscribe(String commodity) {
        // Null or empty input is ignored; "a,b" splits into {"a","b"} and goes through
        // subscribe(String[]) to subscribe2 with "_".
        if (!TextUtils.isEmpty(commodity)) {
            String[] commodities = commodity.split(",");
            this.subscribe(commodities);
        }
    }

    public void subscribe(List<QuoteItem> quotes) {
        // Lists use the same "_" suffix as the single-item overload, so either form can be undone
        // by unsubscribe.
        subscribeItems(quotes, "_");
    }

    /*
     * 使用codes來訂閱報價
     */
    @Deprecated
    public void subscribe(String[] codes) {
        this.subscribe2(codes, "_");
    }

    public void subscribeTick(QuoteItem item) {
        subscribeItem(item, "_ti");
    }

    public void subscribeTick(List<QuoteItem> quotes) {
        subscribeItems(quotes, "_ti");
    }

    public void subscribeTickAndTickDetail(QuoteItem item) {
        // This key is passed as is, not as an underscore suffix; unsubscribeTickAndTickDetail must
        // use the same text.
        subscribeItem(item, "tickAndDetailSubscribe");
    }

    public void subscribeTickAndTickDetail(List<QuoteItem> quotes) {
        subscribeItems(quotes, "tickAndDetailSubscribe");
    }

    public void subscribeTickDetail(QuoteItem item) {
        subscribeItem(item, "_t");
    }

    public void subscribeTickDetail(List<QuoteItem> quotes) {
        subscribeItems(quotes, "_t");
    }

    public void subscribeTradeItem(TradeQuoteItem quote) {
        subscribeItem(quote, "_trade");
    }

    public void subscribeTradeItem(List<TradeQuoteItem> quotes) {
        // Trade lists go through subscribeTrades rather than subscribeItems, but with the same
        // "_trade" suffix as the single trade.
        subscribeTrades(quotes, "_trade");
    }

    public void unSubScribeLines(String[] codes, String lineType) {
        // Unknown lineType values do nothing, matching subScribeLines.
        if ("ChartTypeOneDay".equals(lineType)) {
            unsubscribe2(codes, "_line");
        } else if ("ChartTypeFiveDay".equals(lineType)) {
            unsubscribe2(codes, "_line5d");
        }
    }

    public void unSubsribeTradeItem(String[] codes) {
        unsubscribe2(codes, "_trade");
    }

    public void unsubscribe(String[] codes) {
        // Uses "_" to reverse subscribe(QuoteItem), subscribe(List) and subscribe(String[]).
        this.unsubscribe2(codes, "_");
    }

    public void unsubscribeTick(String[] codes) {
        unsubscribe2(codes, "_ti");
    }

    public void unsubscribeTickAndTickDetail(String[] codes) {
        unsubscribe2(codes, "tickAndDetailSubscribe");
    }

    public void unsubscribeTickDetail(String[] codes) {
        unsubscribe2(codes, "_t");
    }
}
