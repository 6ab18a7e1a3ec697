/*
 * Keeps live TCP quote subscriptions for several markets and routes the pushed data to the five
 * abstract hooks that subclasses implement. Subscribe calls run on one shared single-thread
 * executor. Each call caches the requesting item in quoteItems under its id plus a type suffix,
 * works out the id's market, records connection-level codes in marketCodes, and passes the whole
 * market list to createTcpConnect. createTcpConnect reuses a connection with the same server
 * address or the same market, or builds a new TCPDs2, and queues connect and subscribe work on
 * that market's own single-thread executor. Pushed quote fields are decoded into the cached item,
 * reported through onQuoteUpdate or onTradeQuote, and used to rebuild one-day and five-day charts,
 * while tick pushes become TickItem or TickDetailItem. Unsubscribing drops a connection code only
 * when no remaining cache key needs it; connection errors, event 6 and a country change each
 * rebuild connections from the stored code lists.
 */
package com.drateto.core.network;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.drateto.core.AppInfo;
import com.drateto.core.OHLCItem;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.TradeQuoteItem;
import com.drateto.core.bean.BaseQuoteItem;
import com.drateto.core.bean.BaseTickItem;
import com.drateto.core.bean.TickDetailItem;
import com.drateto.core.bean.TickItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.SimpleMessage;
import com.drateto.core.mitakebus.Subscribe2;
import com.drateto.core.parser.AddValueParser;
import com.drateto.core.parser.QuoteFieldParser;
import com.drateto.core.parser.BrokerInfoParser;
import com.drateto.core.parser.ChartParser;
import com.drateto.core.parser.OrderQuantityParser;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.request.ChartRequestV2;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;
import com.drateto.core.util.CounterUtil;
import com.drateto.core.util.FormatUtility;
import com.drateto.core.util.SseSerializable;
import com.drateto.util.Base93;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Subclasses implement the five abstract hooks and drive everything else through the protected
 * subscribe, unsubscribe and reconnect methods. All decoding, caching and connection bookkeeping
 * stays private to this class.
 */
abstract class BaseTcpManager implements SseSerializable {
    private final String logTag = BaseTcpManager.class.getSimpleName();
    /**
     * Cache of subscribed items. The key is the bare id for type "_", or the id plus "_line",
     * "_line5d", "_trade", "_ti" or "_t". Push handling only touches ids that have a key here, and
     * unsubscribe2 checks the remaining keys before dropping a code from a connection.
     */
    private ConcurrentHashMap<String, BaseQuoteItem> quoteItems = new ConcurrentHashMap();
    /**
     * Market name mapped to its connection-level codes. Holds the bare id for quote, line and
     * trade subscriptions, and "id_ti" / "id_t" for tick subscriptions; addIfAbsent keeps each
     * list free of duplicates. This is the full list resent whenever a market connects or
     * reconnects.
     */
    private ConcurrentHashMap<String, CopyOnWriteArrayList<String>> marketCodes = new ConcurrentHashMap();
    /**
     * Connections keyed by the market they were stored under. When two markets resolve to the same
     * server address, the first branch of createTcpConnect adds the second market's codes to the
     * existing connection instead of creating a new entry.
     */
    private ConcurrentMap<String, TCPDs2> tcpConnections = new ConcurrentHashMap();
    /**
     * Shared single-thread executor. All subscribe, unsubscribe, resubscribe and reconnect
     * bookkeeping runs here one task at a time, so marketCodes and marketPermissions are changed
     * in submission order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * One single-thread executor per market for connect, disconnect, subscribe and unsubscribe
     * calls on that market's connection. Each connection's I/O steps therefore run in the order
     * they were queued.
     */
    private ConcurrentHashMap<String, ExecutorService> marketExecutors = new ConcurrentHashMap();
    /**
     * Created lazily by applySubscription when the first "hk" code arrives, so it stays null until
     * then; every writer and reader except handlePushData checks for null first. Keys follow the
     * same id-plus-suffix scheme as quoteItems.
     */
    private ConcurrentHashMap<String, String> marketPermissions;

    /**
     * Called from handlePushData only when the bare id is cached, with the item's own order and
     * bid lists. resubscribeTcp also calls it with two empty lists when it replays a line quote.
     */
    abstract void onQuoteUpdate(QuoteItem quoteItem, ArrayList<OrderQuantityItem> orderItems, ArrayList<OrderQuantityItem> bidItems);

    /**
     * Called from pushTradeQuote when only a "_trade" key exists, and from handlePushData after
     * the trade item has been updated from the mapped quote.
     */
    abstract void onTradeQuote(TradeQuoteItem tradeQuoteItem);

    /**
     * chartType is "ChartTypeOneDay" or "ChartTypeFiveDay"; stockId is the item id without any
     * suffix.
     */
    abstract void onChartResponse(ChartResponse chartResponse, String stockId, String chartType);

    /**
     * Receives the TickDetailItem built in the listener's onTData from a "_t" push.
     */
    abstract void onTickDetail(TickDetailItem tickDetailItem);

    /**
     * Receives the TickItem built in the listener's onTiData from a "_ti" push.
     */
    abstract void onTick(TickItem tickItem);

    /**
     * Turns a subscription type into connection-level codes and adds them to the list, creating
     * the list when null. "_", "_line", "_line5d" and "_trade" all share the bare id. For example,
     * id X with "tickAndDetailSubscribe" adds "X_ti" and "X_t", and any later "_line" for X adds
     * plain "X". Any other type adds nothing.
     */
    private CopyOnWriteArrayList<String> addCodeToList(String stockId, CopyOnWriteArrayList<String> codeList, String type) {
        L.i(this.logTag, "BaseTcpManager:addCodes: []= " + stockId + " " + type);
        if (codeList == null) {
            codeList = new CopyOnWriteArrayList();
        }

        switch(type) {
            case "tickAndDetailSubscribe":
                codeList.addIfAbsent(stockId + "_ti");
                codeList.addIfAbsent(stockId + "_t");
                break;
            case "_":
            case "_line":
            case "_line5d":
            case "_trade":
                codeList.addIfAbsent(stockId);
                break;
            case "_ti":
                codeList.addIfAbsent(stockId + "_ti");
                break;
            case "_t":
                codeList.addIfAbsent(stockId + "_t");
        }

        try {
            L.i(this.logTag, "BaseTcpManager:addCodes: []=" + codeList);
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return codeList;
    }

    /**
     * Tears down one connection and rebuilds it from the market's stored code list. Removal from
     * tcpConnections comes before createTcpConnect, so the rebuild goes to the address or
     * new-connection branch instead of reusing the released object under its old key.
     */
    private void resetMarket(TCPDs2 ds) {
        ds.removeOtherMarketCodes();
        String market = ds.market;
        CopyOnWriteArrayList<String> codeList = (CopyOnWriteArrayList)this.marketCodes.get(market);
        ds.release();
        this.tcpConnections.remove(market);
        // A null type and null codeList make resubscribeTcp skip the quote replay, so only a plain
        // subscribe of all codes follows the reconnect.
        this.createTcpConnect(codeList.toArray(new String[codeList.size()]), market, (String)null, (CopyOnWriteArrayList)null);
    }

    /**
     * Runs on the shared executor after a connection error; onError passes its error text as ip.
     * Once the connection's counter has run out, the server IP entries for every market on this
     * line are changed before the market is reset.
     */
    private void scheduleReconnect(final TCPDs2 ds, final String ip) {
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                // While the counter has not finished, each error only decrements it and goes
                // straight to the reset below; the IP entries change only after it has finished.
                if (NetworkManager.isNetworkAvailable(Network.context)) {
                    CounterUtil _counterUtil = ds.getmCountUtil();
                    if (!_counterUtil.isDecrementFinished()) {
                        _counterUtil.decrement();
                    } else {
                        try {
                            if (_counterUtil.isFinishedZero()) {
                                ds.setmCountUtil(null);
                            }

                            Iterator iterator;
                            Entry entry;
                            // At info level "2", markets whose key contains "hk" use the
                            // "tcp"+market entry and all others use "tcp"+market+"l2". This
                            // matches how getServerAddress picks keys for level 2.
                            if (AppInfo.getInfoLevel().equals("2")) {
                                iterator = ds.getAllMarketOnThisLine().entrySet().iterator();

                                while(true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }

                                    entry = (Entry)iterator.next();
                                    if (((String)entry.getKey()).contains("hk")) {
                                        Network.getInstance().changeTCPServerIP("tcp" + (String)entry.getKey(), ip);
                                    } else {
                                        Network.getInstance().changeTCPServerIP("tcp" + (String)entry.getKey() + "l2", ip);
                                    }
                                }
                            } else {
                                iterator = ds.getAllMarketOnThisLine().entrySet().iterator();

                                while(iterator.hasNext()) {
                                    entry = (Entry)iterator.next();
                                    Network.getInstance().changeTCPServerIP("tcp" + (String)entry.getKey(), ip);
                                }
                            }
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                    }
                }

                // Without a network the task waits 2000 ms before resetting, which spaces out the
                // reconnect attempts.
                if (!NetworkManager.isNetworkAvailable(Network.context)) {
                    try {
                        Thread.sleep(2000L);
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                }

                // The reset runs on every path, with or without network, and whether or not the
                // counter had finished.
                BaseTcpManager.this.resetMarket(ds);
            }
        });
    }

    /**
     * Brings a connection up to date with its code list. A connected line is subscribed again at
     * once. An unconnected one is only connected here, and the listener's onConnected does the
     * subscribing once the link is up.
     */
    private void resubscribeTcp(TCPDs2 ds, String type, CopyOnWriteArrayList<String> codeList) {
        QuoteItem lineQuote;
        if (ds.isConnected()) {
            try {
                // For a new "_" subscription, confirmed codes that already have a "_line" or
                // "_line5d" quote get that quote copied under the bare key and reported at once.
                // This way the subscriber sees data before the next push arrives.
                if ("_".equals(type) && codeList != null && !codeList.isEmpty() && ds.confirmedCodes != null) {
                    for(int j = 0; j < ds.confirmedCodes.size(); ++j) {
                        if (this.quoteItems != null) {
                            String code = ds.confirmedCodes.get(j);
                            lineQuote = this.getLineQuote(code);
                            if (lineQuote != null && codeList.contains(code)) {
                                this.quoteItems.put(code, this.getLineQuote(code));
                                this.onQuoteUpdate((QuoteItem)this.quoteItems.get(code), new ArrayList(), new ArrayList());
                            }
                        }
                    }
                }

                L.e(this.logTag, "Ds2Runablesubscribe:连线存在,重新订阅----" + ds.market + ds.requestedCodes + " ccc=  " + ds.address);
                // getAllCodes resends every code the connection holds, not only the new ones.
                ds.subscribe(ds.getAllCodes());
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        } else {
            // No connect is tried when the address is empty.
            if (!TextUtils.isEmpty(ds.address)) {
                try {
                    ds.connect();
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
            }

            try {
                L.i(this.logTag, "Ds2Runable:subscribe run: [ttttt00]=" + ds.market + ds.requestedCodes + " ccc=  " + ds.address);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }

    }

    /**
     * Copies a tick push into a TickItem or TickDetailItem. Prices and volumes are formatted with
     * the market and subtype of the item cached under the full key, such as "X_ti". A missing
     * cached item makes only the price key skip itself; an exception on any other key ends the
     * loop and leaves the remaining fields unset.
     */
    private void fillTickItem(String code, HashMap<String, String> hashMap, BaseTickItem tickItem) {
        // The incoming code carries a suffix, so "X_ti" becomes "X" on the item.
        tickItem.code = code.split("_")[0];
        if (!hashMap.isEmpty()) {
            try {
                QuoteItem item = (QuoteItem)this.quoteItems.get(code);
                Iterator iterator = hashMap.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry<String, String> entry = (Entry)iterator.next();
                    String _key = entry.getKey();
                    String _value = entry.getValue();
                    byte keyIndex = -1;
                    // Maps the single-letter keys p, t, q and f to cases 0–3. Any other key leaves
                    // keyIndex at -1 and is ignored.
                    switch(_key.hashCode()) {
                        case 102:
                            if (_key.equals("f")) {
                                keyIndex = 3;
                            }
                            break;
                        case 112:
                            if (_key.equals("p")) {
                                keyIndex = 0;
                            }
                            break;
                        case 113:
                            if (_key.equals("q")) {
                                keyIndex = 2;
                            }
                            break;
                        case 116:
                            if (_key.equals("t")) {
                                keyIndex = 1;
                            }
                    }

                    switch(keyIndex) {
                        case 0:
                            String price;

                            try {
                                String tempPrice = Base93.getDecodeNumber(_value);
                                // A price that fails to decode or format is skipped with continue,
                                // so the other fields of the same push still get applied.
                                price = FormatUtility.formatPrice(tempPrice, item.market, item.subtype);
                            } catch (Exception e) {
                                L.printStackTrace(e);
                                continue;
                            }
                            tickItem.setTransactionPrice(price);
                            break;
                        case 1:
                            // The decoded time is zero-padded to eight digits; for example a
                            // decoded 93000 becomes "00093000". A non-numeric decode throws and
                            // ends the loop through the outer catch.
                            tickItem.setTransactionTime(String.format("%08d", Long.parseLong(Base93.getDecodeNumber(_value))));
                            break;
                        case 2:
                            tickItem.setSingleVolume(FormatUtility.formatVolumeRowData(Base93.getDecodeNumber(_value), item.market, item.subtype));
                            break;
                        case 3:
                            // The status value is stored raw, without Base93 decoding.
                            tickItem.setTransactionStatus(_value);
                    }
                }
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }

    }

    /**
     * Attaches codes to a connection, choosing the first match in this order: an existing
     * connection on the same server address, then an existing connection for the same market, then
     * a new connection. codes is the market's full list; type and codeList only feed
     * resubscribeTcp's quote replay. An empty server address does nothing.
     */
    private void createTcpConnect(final String[] codes, final String market, final String type, final CopyOnWriteArrayList<String> codeList) {
        L.i(this.logTag, "TCPManager:createTcpConnect: [createTcpConnect111]= " + market);
        String serverAddress = this.getServerAddress(market);
        String symbolInfo = "";

        try {
            symbolInfo = "[codess, market]= " + market + " " + Arrays.asList(codes) + " " + serverAddress;
            L.i(this.logTag, "TCPManager:createtcpConnect: " + symbolInfo);
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        if (!TextUtils.isEmpty(serverAddress)) {
            // A connection to the same server already exists: add the codes to it
            Iterator iterator = this.tcpConnections.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, TCPDs2> entry = (Entry)iterator.next();
                final TCPDs2 ds = entry.getValue();
                // Several markets can share one connection here. The codes are added to it, and
                // its stored key and market field stay unchanged.
                if (!TextUtils.isEmpty(serverAddress) && serverAddress.equals(ds.getTcpAddres())) {
                    ds.addCodes(codes);
                    ds.setTCPAddress(serverAddress);

                    try {
                        Log.e("TcpManager", "mMarketCodes:==" + ds.market + "连线已存在更新code" + ds.address + " " + ds.requestedCodes);
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }

                    // The connection is put back under its own key, not under the requested
                    // market.
                    this.tcpConnections.put(entry.getKey(), ds);
                    // The executor is looked up by the connection's market. Work for a shared
                    // connection therefore stays on one thread, even when the request came from
                    // another market.
                    ExecutorService executor = this.marketExecutors.get(ds.market);
                    if (executor == null) {
                        executor = Executors.newSingleThreadExecutor();
                        this.marketExecutors.put(ds.market, executor);
                    }

                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // A connected line is only resubscribed. A disconnected one first
                            // unsubscribes and disconnects, then reconnects.
                            if (!ds.isConnected()) {
                                ds.unSubCodes(ds.getAllCodes());
                                ds.disConnect();

                                try {
                                    Log.e("TcpManager", "mMarketCodes:66666666==" + ds.market + "连线已存在更新code" + ds.address + " " + ds.requestedCodes);
                                } catch (Exception e) {
                                    L.printStackTrace(e);
                                }

                                ds.reConnect();
                            }

                            BaseTcpManager.this.resubscribeTcp(ds, type, codeList);
                        }
                    });
                    return;
                }
            }

            // The market already has a connection: move it to the new server and reconnect
            iterator = this.tcpConnections.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, TCPDs2> entry = (Entry)iterator.next();
                final TCPDs2 ds = entry.getValue();
                // Same market but a different address, because the first branch found no address
                // match. The connection is pointed at the new server and always torn down and
                // reconnected, even if it was up.
                if (market.equals(ds.market)) {
                    ds.setTCPAddress(serverAddress);
                    ds.addCodes(codes);
                    this.tcpConnections.put(market, ds);
                    ExecutorService executor = this.marketExecutors.get(ds.market);
                    if (executor == null) {
                        executor = Executors.newSingleThreadExecutor();
                        this.marketExecutors.put(ds.market, executor);
                    }

                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            ds.unSubCodes(ds.getAllCodes());
                            ds.disConnect();

                            try {
                                Log.e("TcpManager", "mMarketCodes:0000==" + ds.market + "连线已存在更新code" + ds.address + " " + ds.requestedCodes);
                            } catch (Exception e) {
                                L.printStackTrace(e);
                            }

                            ds.reConnect();
                            BaseTcpManager.this.resubscribeTcp(ds, type, codeList);
                        }
                    });
                    return;
                }
            }

            Log.e("TcpManager", "mMarketCodes:==" + market + "==连线不存在创建连线对象tcp=  " + serverAddress);
            // New connection using AppInfo.token. The listener must be bound before resubscribeTcp
            // connects, because onConnected does the initial subscribe.
            final TCPDs2 ds = new TCPDs2(serverAddress, AppInfo.token);
            ds.market = market;
            ds.addCodes(codes);
            this.bindStatusListener(ds);
            this.tcpConnections.put(market, ds);
            // Always a new executor, which replaces any executor already stored for this market,
            // such as one left over after tcpConnections was cleared.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            this.marketExecutors.put(market, executor);
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    BaseTcpManager.this.resubscribeTcp(ds, type, codeList);
                }
            });
        }

    }

    /**
     * Picks the Network server-IP key for a market. At level "2", sh, sz and hk use
     * "tcp"+market+"l2", so "sz" reads "tcpszl2"; shOPTION reads "tcpsh", shINDEX reads "tcpshl2",
     * and the rest read "tcp"+market. Level "1" differs only in using "tcp"+market for sh, sz and
     * hk. Any other level returns "", which makes createTcpConnect do nothing.
     */
    private String getServerAddress(String market) {
        String serverAddress = "";
        if (AppInfo.getInfoLevel().equals("2")) {
            serverAddress = !market.equals("sh") && !market.equals("sz") && !market.equals("hk") ? (market.equals("shOPTION") ? Network.getInstance().getServerIP("tcpsh") : (market.equals("shINDEX") ? Network.getInstance().getServerIP("tcpshl2") : Network.getInstance().getServerIP("tcp" + market))) : Network.getInstance().getServerIP("tcp" + market + "l2");
        } else if (AppInfo.getInfoLevel().equals("1")) {
            serverAddress = market.equals("shINDEX") ? Network.getInstance().getServerIP("tcpshl2") : (market.equals("shOPTION") ? Network.getInstance().getServerIP("tcpsh") : Network.getInstance().getServerIP("tcp" + market));
        }

        return serverAddress;
    }

    /**
     * Connects one connection's callbacks to this manager. Errors start scheduleReconnect, a
     * completed connect subscribes all codes, quote fields go through handlePushData, tick fields
     * become tick items, and quote responses are forwarded to NetworkManager's handler.
     */
    private void bindStatusListener(final TCPDs2 ds) {
        ds.setOnStatusListener(new Ds2.StatusListener() {
            @Override
            public void onDisconnected() {
                Log.e("TCPLog","----TCPDs2--------onDisconnect------------");
            }

            @Override
            public void onError(String error) {
                Log.e("TCPLog","===>>><< TCPDs2 onFailure : " + error);
                // The error text is passed on as the ip argument of scheduleReconnect.
                BaseTcpManager.this.scheduleReconnect(ds, error);
            }

            @Override
            public void onData(String stockCode, HashMap<String, String> map) {
                if (map != null && !map.isEmpty()) {
                    QuoteFieldParser.QuoteData _quoteData = new QuoteFieldParser.QuoteData();
                    _quoteData.values = map;
                    // The parser may drop fields; when nothing is left after parsing, the push is
                    // ignored.
                    _quoteData = QuoteFieldParser.parseQuote(stockCode, _quoteData);
                    if (_quoteData.values != null && _quoteData.values.size() > 0) {
                        BaseTcpManager.this.handlePushData(stockCode, _quoteData);
                    }
                }

            }

            @Override
            public void onQuoteResponse(boolean isPushQuotes, QuoteResponse quoteResponse) {
                try {
                    Message msg = Message.obtain();
                    // Message code 3 hands the response to NetworkManager.mHandler, so it is
                    // processed on that handler's thread instead of this callback's.
                    msg.what = 3;
                    msg.obj = quoteResponse;
                    NetworkManager.getInstance().mHandler.sendMessage(msg);
                } catch (Exception e) {
                    L.printStackTrace(e);
                }

            }

            @Override
            public void onConnected(String message) {
                Log.e("TCPLog","===>>><< TCPDs2 onConnectSuccess : " + message);
                // This is where codes are actually subscribed after a fresh connect or reconnect;
                // resubscribeTcp only connects when the line is down.
                ds.subscribe(ds.getAllCodes());
            }

            @Override
            public void onTiData(String stockCode, HashMap<String, String> upperCaseHashMap) {
                TickItem tickItem = new TickItem();
                BaseTcpManager.this.fillTickItem(stockCode, upperCaseHashMap, tickItem);
                BaseTcpManager.this.onTick(tickItem);
            }

            @Override
            public void onTData(String stockCode, HashMap<String, String> upperCaseHashMap) {
                TickDetailItem tickItem = new TickDetailItem();
                BaseTcpManager.this.fillTickItem(stockCode, upperCaseHashMap, tickItem);
                BaseTcpManager.this.onTickDetail(tickItem);
            }
        });
    }

    /**
     * Fetches an initial chart for a "_line" or "_line5d" subscription. cacheQuoteItem calls it
     * before storing the item, so it only sends when some key for this id was already cached. Any
     * other type returns without a request, and request failures are ignored.
     */
    private void requestChartForSubscribe(final BaseQuoteItem item, String type) {
        if (this.quoteItems != null) {
            QuoteItem tickItem = (QuoteItem)this.quoteItems.get(item.id);
            QuoteItem lineItem = (QuoteItem)this.quoteItems.get(item.id + "_line");
            QuoteItem line5dItem = (QuoteItem)this.quoteItems.get(item.id + "_line5d");
            TradeQuoteItem tradeItem = (TradeQuoteItem)this.quoteItems.get(item.id + "_trade");
            // Returns unless at least one of the bare, "_line", "_line5d" or "_trade" keys exists
            // for the id.
            if (tickItem == null && lineItem == null && line5dItem == null && tradeItem == null) {
                return;
            }

            String chartTypeCopy;
            if ("_line".equals(type)) {
                chartTypeCopy = "ChartTypeOneDay";
            } else {
                if (!"_line5d".equals(type)) {
                    return;
                }

                chartTypeCopy = "ChartTypeFiveDay";
            }

            final String chartType = chartTypeCopy;
            final ChartRequestV2 charRequestV2 = new ChartRequestV2();
            // The third argument is 1. The reply is cast to ChartResponse and passed on with the
            // id without any suffix.
            charRequestV2.send(item.id, chartTypeCopy, 1, new IResponseInfoCallback() {
                @Override
                public void callback(Response msg) {
                    ChartResponse chartResponse = (ChartResponse)msg;
                    BaseTcpManager.this.onChartResponse(chartResponse, item.id, chartType);
                }

                @Override
                public void exception(ErrorInfo info) {
                }
            });
        }

    }

    /**
     * Groups codes by market and connects each group. Ids ending in "sh" split into shOPTION,
     * shINDEX or sh; "sz" maps directly; "hk" takes its market from its MarketPermission
     * permission. Any other suffix gets no market and is skipped. marketCodes collects across
     * calls, while marketGroups holds only the markets touched by this call.
     */
    private void applySubscription(String[] codes, String type) {
        ConcurrentHashMap<String, CopyOnWriteArrayList<String>> marketGroups = new ConcurrentHashMap();

        for(int i = 0; i < codes.length; ++i) {
            L.e(this.logTag, "TCPManager：subscribe [begin]: StockID: " + codes[i]);
            if (!TextUtils.isEmpty(codes[i])) {
                String market = null;
                // Spaces are removed from the id, so the stored codes differ from the cache keys
                // when an id contains spaces.
                String stockId = codes[i].replace(" ", "");
                if (stockId.endsWith("sh")) {
                    // The option rule needs all three checks: length exactly 11, starting with
                    // "1000" and ending with "sh". A 12-character id with the same prefix goes to
                    // the index check or to plain "sh".
                    if (stockId.startsWith("1000") && stockId.endsWith("sh") && stockId.length() == 11) {
                        market = "shOPTION";
                    } else if (NetworkManager.isTCPSHINDEXStocks(stockId)) {
                        market = "shINDEX";
                    } else {
                        market = "sh";
                    }
                } else if (stockId.endsWith("sz")) {
                    market = "sz";
                } else if (stockId.endsWith("hk")) {
                    // An "hk" code without a market for its permission is skipped entirely, so no
                    // code and no permission is stored for it.
                    String permission = MarketPermission.getInstance().getHkPermission(stockId);
                    market = MarketPermission.getInstance().getMarket(permission);
                    if (TextUtils.isEmpty(market)) {
                        continue;
                    }

                    if (this.marketPermissions == null) {
                        this.marketPermissions = new ConcurrentHashMap();
                    }

                    // The permission is stored under each cache key this type creates, so
                    // handlePushData and unsubscribe2 can find or remove it by the same key.
                    switch(type) {
                        case "tickAndDetailSubscribe":
                            this.marketPermissions.put(stockId + "_ti", permission);
                            this.marketPermissions.put(stockId + "_t", permission);
                            break;
                        case "_":
                            this.marketPermissions.put(stockId, permission);
                            break;
                        case "_line":
                            this.marketPermissions.put(stockId + "_line", permission);
                            break;
                        case "_line5d":
                            this.marketPermissions.put(stockId + "_ti", permission);
                            this.marketPermissions.put(stockId + "_line5d", permission);
                            break;
                        case "_ti":
                            this.marketPermissions.put(stockId + "_ti", permission);
                            break;
                        case "_t":
                            this.marketPermissions.put(stockId + "_t", permission);
                    }
                }

                if (market != null) {
                    // The same code is added to both the lasting per-market list and this call's
                    // group. Only the group is passed on as codeList for the quote replay.
                    CopyOnWriteArrayList<String> marketList = this.marketCodes.get(market);
                    marketList = this.addCodeToList(stockId, marketList, type);
                    this.marketCodes.put(market, marketList);
                    CopyOnWriteArrayList<String> groupList = (CopyOnWriteArrayList)marketGroups.get(market);
                    groupList = this.addCodeToList(stockId, groupList, type);
                    marketGroups.put(market, groupList);
                }
            }
        }

        // Each touched market reconnects with its full accumulated list, not just the codes from
        // this call.
        Iterator iterator = marketGroups.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, CopyOnWriteArrayList<String>> entry = (Entry)iterator.next();
            CopyOnWriteArrayList<String> marketList = (CopyOnWriteArrayList)this.marketCodes.get(entry.getKey());
            this.createTcpConnect(marketList.toArray(new String[marketList.size()]), entry.getKey(), type, (CopyOnWriteArrayList)entry.getValue());
        }

    }

    /**
     * Exact match against AddValueParser.fieldKeys, scanned linearly for each key.
     */
    private boolean isKnownCode(String key) {
        boolean isKnown = false;

        for(int fieldKeyIndex = 0; fieldKeyIndex < AddValueParser.fieldKeys.length; ++fieldKeyIndex) {
            if (AddValueParser.fieldKeys[fieldKeyIndex].equals(key)) {
                isKnown = true;
                break;
            }
        }

        return isKnown;
    }

    /**
     * The one-day quote wins over the five-day one when both are cached.
     */
    private QuoteItem getLineQuote(String code) {
        QuoteItem lineQuote = (QuoteItem)this.quoteItems.get(code + "_line");
        QuoteItem line5dQuote = (QuoteItem)this.quoteItems.get(code + "_line5d");
        return lineQuote != null ? lineQuote : line5dQuote;
    }

    /**
     * Calls createTcpConnect for every market with at least one code, with a null type, so no
     * quote replay happens. Markets whose list has become empty are left alone.
     */
    private void resubscribeAll() {
        Iterator iterator = this.marketCodes.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, CopyOnWriteArrayList<String>> entry = (Entry)iterator.next();
            String market = entry.getKey();
            CopyOnWriteArrayList<String> codeList = (CopyOnWriteArrayList)entry.getValue();
            int size = codeList.size();
            if (size > 0) {
                this.createTcpConnect(codeList.toArray(new String[size]), market, (String)null, (CopyOnWriteArrayList)null);
            }
        }

    }

    /**
     * Returns null until the first "hk" subscription.
     */
    protected ConcurrentHashMap<String, String> getMarketPermissions() {
        return this.marketPermissions;
    }

    /**
     * Put-if-absent, so an item already cached under the bare id is kept. It holds the same logTag
     * lock as cacheQuoteItem so the check and the put are not split by a cache write there.
     */
    protected void putQuoteItem(QuoteItem quoteItem) {
        synchronized(this.logTag) {
            if (!this.quoteItems.containsKey(quoteItem.id)) {
                this.quoteItems.put(quoteItem.id, quoteItem);
            }

        }
    }

    /**
     * Rebuilds the one-day chart if "_line" is cached for _id and the five-day chart if "_line5d"
     * is cached. Either result goes to onChartResponse under quote.id.
     */
    protected void pushCharts(final QuoteItem quote, final CopyOnWriteArrayList<OHLCItem> realtimeList, final String _id, final String date) {
        QuoteItem _quote1 = (QuoteItem)this.quoteItems.get(_id + "_line");
        QuoteItem _quote5d = (QuoteItem)this.quoteItems.get(_id + "_line5d");
        if (_quote1 != null) {
            this.requestChart("ChartTypeOneDay", quote, realtimeList, new IResponseInfoCallback() {
                @Override
                public void callback(Response msg) {
                    ChartResponse chartResponse = (ChartResponse)msg;
                    BaseTcpManager.this.onChartResponse(chartResponse, quote.id, "ChartTypeOneDay");
                }

                @Override
                public void exception(ErrorInfo info) {
                }
            }, date);
        }

        if (_quote5d != null) {
            this.requestChart("ChartTypeFiveDay", quote, realtimeList, new IResponseInfoCallback() {
                @Override
                public void callback(Response msg) {
                    ChartResponse chartResponse = (ChartResponse)msg;
                    BaseTcpManager.this.onChartResponse(chartResponse, quote.id, "ChartTypeFiveDay");
                }

                @Override
                public void exception(ErrorInfo info) {
                }
            }, date);
        }

    }

    /**
     * Stores the item under the key for its type; "tickAndDetailSubscribe" stores the same object
     * under both "_ti" and "_t". An unknown type stores nothing.
     */
    protected void cacheQuoteItem(BaseQuoteItem quoteItem, String type) {
        // Runs before the put, so requestChartForSubscribe only sees keys cached by earlier
        // subscriptions.
        this.requestChartForSubscribe(quoteItem, type);
        synchronized(this.logTag) {
            switch(type) {
                case "tickAndDetailSubscribe":
                    this.quoteItems.put(quoteItem.id + "_ti", quoteItem);
                    this.quoteItems.put(quoteItem.id + "_t", quoteItem);
                    break;
                case "_":
                    this.quoteItems.put(quoteItem.id, quoteItem);
                    break;
                case "_line":
                    this.quoteItems.put(quoteItem.id + "_line", quoteItem);
                    break;
                case "_line5d":
                    this.quoteItems.put(quoteItem.id + "_line5d", quoteItem);
                    break;
                case "_trade":
                    this.quoteItems.put(quoteItem.id + "_trade", quoteItem);
                    break;
                case "_ti":
                    this.quoteItems.put(quoteItem.id + "_ti", quoteItem);
                    break;
                case "_t":
                    this.quoteItems.put(quoteItem.id + "_t", quoteItem);
            }

        }
    }

    /**
     * Builds a chart from the pushed points alone, with no HTTP data, and delivers it
     * synchronously to callback.
     */
    protected void buildChart(String chartType, QuoteItem quote, CopyOnWriteArrayList<OHLCItem> realtimeList, int format, String date, IResponseInfoCallback callback) {
        // Locking on the interned id makes every thread use the same monitor for equal ids. Chart
        // builds for one id therefore never overlap, while different ids run in parallel.
        synchronized(quote.id.intern()) {
            ChartResponse response = ChartParser.buildChartFromList(realtimeList, quote.market, quote.subtype, chartType, quote.id);
            response.mainTime = date;
            ChartParser.buildChart(chartType, quote, response, format, true);
            callback.callback(response);
        }
    }

    /**
     * Asks ChartRequestV2 for history over HTTP and merges it with the pushed points. Either
     * failure callback falls back to buildChart with the local points only.
     */
    protected void requestChart(final String chartType, final QuoteItem quote, final CopyOnWriteArrayList<OHLCItem> realtimeList, final IResponseInfoCallback callback, final String date) {
        synchronized(quote.id.intern()) {
            // True only when there is at least one pushed point; a null list counts as empty.
            boolean hasQuoteHistoryList = realtimeList != null && realtimeList.size() != 0;
            ChartRequestV2 requestV2 = new ChartRequestV2();
            if (requestV2.sendData(quote.id, chartType, new IRequestInfoCallback() {
                @Override
                public void callback(HttpData data) {
                    synchronized(quote.id.intern()) {
                        ChartResponse chartResponse = ChartParser.parseHttpChartFormatted(data, quote.id, chartType, quote.market, quote.subtype);
                        // The HTTP history is merged with the pushed points before the chart is
                        // built, so the newest points appear even if the server data lags.
                        chartResponse.historyItems = ChartParser.mergeHistoryItems(chartResponse.historyItems, realtimeList);
                        chartResponse.mainTime = date;
                        ChartParser.buildChart(chartType, quote, chartResponse, 1, true);
                        callback.callback(chartResponse);
                    }
                }

                @Override
                public void exception(ErrorInfo info) {
                    L.e("TCPManager", info.toString());
                    // The fallback still delivers a chart from the pushed points, so callers
                    // receive a response on failure too.
                    BaseTcpManager.this.buildChart(chartType, quote, realtimeList, 1, date, callback);
                }
            }, new IResponseInfoCallback() {
                @Override
                public void callback(Response msg) {
                }

                @Override
                public void exception(ErrorInfo info) {
                    L.e("TCPManager", info.toString());
                    BaseTcpManager.this.buildChart(chartType, quote, realtimeList, 1, date, callback);
                }
            }, hasQuoteHistoryList, date) != null && hasQuoteHistoryList) {
                // When sendData returns non-null and there are pushed points, a local chart is
                // delivered at once as well, ahead of the HTTP result.
                this.buildChart(chartType, quote, realtimeList, 1, date, callback);
            }

        }
    }

    /**
     * Handles pushes for ids that have only a "_trade" key. Nothing happens when that key is
     * absent or the push has no values.
     */
    protected void pushTradeQuote(String stockCode, QuoteFieldParser.QuoteData quoteData) {
        L.i("BaseTcpManager", "pushTradeQuoteItem3333= ");
        TradeQuoteItem tradeQuoteItem = (TradeQuoteItem)this.quoteItems.get(stockCode + "_trade");
        if (tradeQuoteItem != null && quoteData.values != null && quoteData.values.size() > 0) {
            Iterator iterator = quoteData.values.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, String> _map = (Entry)iterator.next();
                String _key = _map.getKey();
                String _value = _map.getValue();
                // Only keys listed in AddValueParser.fieldKeys are applied; any other key is
                // ignored on this path.
                if (!TextUtils.isEmpty(_key) && this.isKnownCode(_key)) {
                    AddValueParser.setBaseQuoteField(_key, tradeQuoteItem, _value);
                }
            }

            // initQuoteItem runs after all fields are set, so values derived from them see the
            // whole push.
            tradeQuoteItem.initQuoteItem();
            this.onTradeQuote(tradeQuoteItem);
        }

    }

    /**
     * Caches each item that has a non-empty id, then subscribes all of them in one
     * applySubscription call on the shared executor. Items that are null or have an empty id are
     * skipped.
     */
    protected void subscribeItems(final List<QuoteItem> items, final String type) {
        if (items != null && !items.isEmpty()) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    LinkedList<String> codes = new LinkedList();
                    Iterator iterator = items.iterator();

                    while(iterator.hasNext()) {
                        BaseQuoteItem item = (BaseQuoteItem)iterator.next();
                        if (item != null && !TextUtils.isEmpty(item.id)) {
                            BaseTcpManager.this.cacheQuoteItem(item, type);
                            codes.add(item.id);
                        }
                    }

                    if (!codes.isEmpty()) {
                        BaseTcpManager.this.applySubscription(codes.toArray(new String[codes.size()]), type);
                    }

                }
            });
        }

    }

    /**
     * Subscribes raw ids without caching an item. Without a cache key, pushes for these ids reach
     * neither handler unless another subscription has cached them.
     */
    protected void subscribe2(final String[] codes, final String type) {
        try {
            Log.e(this.logTag, "TCPManager:subscribe: [codes******]=" + Arrays.asList(codes));
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        // A null array makes the log line above throw; the catch handles it, and this check then
        // skips submission.
        if (codes != null && codes.length > 0) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    BaseTcpManager.this.applySubscription(codes, type);
                }
            });
        }

    }

    /**
     * Tick keys "_ti" and "_t" are not checked, so an id subscribed only for ticks reports false.
     */
    protected boolean hasQuote(String id) {
        return this.quoteItems.containsKey(id) || this.quoteItems.containsKey(id + "_line") || this.quoteItems.containsKey(id + "_line5d") || this.quoteItems.containsKey(id + "_trade");
    }

    /**
     * Unsubscribes the codes that removeOtherMarketCodes returns and disconnects every connection,
     * then rebuilds all markets through resubscribeAll.
     */
    protected void reconnectTcp() {
        Iterator iterator = this.tcpConnections.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, TCPDs2> entry = (Entry)iterator.next();
            final TCPDs2 ds = entry.getValue();
            final List<String> removed = ds.removeOtherMarketCodes();
            ExecutorService executor = this.marketExecutors.get(ds.market);
            if (executor != null) {
                // The disconnect goes on the market's single-thread executor, and the reconnect
                // that resubscribeAll later queues lands on the same one, so the disconnect always
                // runs first.
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        ds.unSubCodes(removed.toArray(new String[removed.size()]));
                        ds.disConnect();
                    }
                });
            } else {
                L.i(this.logTag, "TCPManager:reConnectTcp: [mMarketThread]=111111");
            }
        }

        // Runs on the calling thread right after the tasks are queued, while the connections are
        // still in tcpConnections. createTcpConnect therefore reuses them through its address or
        // market branch.
        this.resubscribeAll();
    }

    /**
     * Same as subscribeItems for one item: cache it, then subscribe its id on the shared executor.
     */
    protected void subscribeItem(final BaseQuoteItem item, final String type) {
        if (item != null && !TextUtils.isEmpty(item.id)) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    BaseTcpManager.this.cacheQuoteItem(item, type);
                    BaseTcpManager.this.applySubscription(new String[]{item.id}, type);
                }
            });
        }

    }

    /**
     * Applies one decoded quote push to the cached item, then reports and charts it. The item
     * updated in place is the bare-id quote, else the "_line" quote, else the "_line5d" quote.
     */
    protected void handlePushData(String stockCode, QuoteFieldParser.QuoteData quoteData) {
        QuoteItem quoteItem = (QuoteItem)this.quoteItems.get(stockCode);
        QuoteItem quoteItem1 = (QuoteItem)this.quoteItems.get(stockCode + "_line");
        QuoteItem line5dItem = (QuoteItem)this.quoteItems.get(stockCode + "_line5d");
        QuoteItem dataMappingItem = quoteItem == null ? (quoteItem1 != null ? quoteItem1 : line5dItem) : quoteItem;
        // With no quote or line item cached, only a "_trade" item can use the push.
        if (dataMappingItem == null) {
            this.pushTradeQuote(stockCode, quoteData);
        } else {
            String stc = null;
            OHLCItem realTimeItem = new OHLCItem();
            String date = null;
            String mvol = null;
            // historyItem takes the "mkey" datetime and realTimeItem takes the "okey" datetime.
            // Both become chart points only if their datetime matches the push date below.
            OHLCItem historyItem = new OHLCItem();

            Iterator iterator = quoteData.values.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, String> _map = (Entry)iterator.next();
                String _key = _map.getKey();
                String _value = _map.getValue();
                if (!TextUtils.isEmpty(_key)) {
                    if (this.isKnownCode(_key)) {
                        AddValueParser.setQuoteField(_key, dataMappingItem, _value);
                    } else if (_key.contains("toq")) {
                        dataMappingItem.sumSell = Base93.getDecodeNumber(_value);
                        dataMappingItem.sumSell = FormatUtility.formatVolumeRowData(dataMappingItem.sumSell, dataMappingItem.market, dataMappingItem.subtype);
                    } else if (_key.contains("tbq")) {
                        dataMappingItem.sumBuy = Base93.getDecodeNumber(_value);
                        dataMappingItem.sumBuy = FormatUtility.formatVolumeRowData(dataMappingItem.sumBuy, dataMappingItem.market, dataMappingItem.subtype);
                    } else if (_key.contains("abp")) {
                        dataMappingItem.averageBuy = Base93.getDecodeNumber(_value);
                        dataMappingItem.averageBuy = FormatUtility.formatPrice(dataMappingItem.averageBuy, dataMappingItem.market, dataMappingItem.subtype);
                    } else if (_key.contains("aop")) {
                        dataMappingItem.averageSell = Base93.getDecodeNumber(_value);
                        dataMappingItem.averageSell = FormatUtility.formatPrice(dataMappingItem.averageSell, dataMappingItem.market, dataMappingItem.subtype);
                    } else if (_key.contains("bs")) {
                        // Both "bs" and "os" values are parsed as broker participants for symbols
                        // ending in "hk", and as price-quantity levels for every other symbol.
                        if (quoteData.symbol.endsWith("hk")) {
                            dataMappingItem.bidItems = BrokerInfoParser.parseHkParticipants(_value);
                        } else {
                            dataMappingItem.bidItems = OrderQuantityParser.parseQuantityItems(_value, dataMappingItem.market, dataMappingItem.subtype);
                        }
                    } else if (_key.contains("os")) {
                        if (quoteData.symbol.endsWith("hk")) {
                            dataMappingItem.orderItems = BrokerInfoParser.parseHkParticipants(_value);
                        } else {
                            dataMappingItem.orderItems = OrderQuantityParser.parseOrderQuantityItems(_value, dataMappingItem.market, dataMappingItem.subtype);
                        }
                    } else if (_key.contains("down")) {
                        dataMappingItem.downCount = _value;
                    } else if (_key.contains("equal")) {
                        dataMappingItem.sameCount = _value;
                    } else if (_key.contains("up")) {
                        dataMappingItem.upCount = _value;
                    } else if (_key.contains("stc")) {
                        stc = _value;
                    } else if (_key.contains("mkey")) {
                        historyItem.datetime = Base93.getDecodeNumber(_value);
                    } else if (_key.contains("okey")) {
                        realTimeItem.datetime = Base93.getDecodeNumber(_value);
                    } else if (_key.contains("ovol")) {
                        realTimeItem.tradeVolume = Base93.getDecodeNumber(_value);
                        realTimeItem.tradeVolume = FormatUtility.formatVolumeRowData(realTimeItem.tradeVolume, dataMappingItem.market, dataMappingItem.subtype);
                    } else if (_key.contains("o18")) {
                        realTimeItem.averagePrice = Base93.getDecodeNumber(_value);
                        realTimeItem.averagePrice = FormatUtility.formatPrice(realTimeItem.averagePrice, dataMappingItem.market, dataMappingItem.subtype);
                    } else if (_key.contains("o7")) {
                        realTimeItem.closePrice = Base93.getDecodeNumber(_value);
                        realTimeItem.closePrice = FormatUtility.formatPrice(realTimeItem.closePrice, dataMappingItem.market, dataMappingItem.subtype);
                    } else if (_key.contains("oir")) {
                        realTimeItem.iopvPre = Base93.getDecodeNumber(_value);
                        realTimeItem.iopvPre = FormatUtility.formatPrice(realTimeItem.iopvPre, dataMappingItem.market, dataMappingItem.subtype);
                    } else if (_key.contains("oic")) {
                        realTimeItem.iopv = Base93.getDecodeNumber(_value);
                        realTimeItem.iopv = FormatUtility.formatPrice(realTimeItem.iopv, dataMappingItem.market, dataMappingItem.subtype);
                    } else if (_key.contains("sb")) {
                        date = _value;
                    } else if (_key.contains("mvol")) {
                        mvol = FormatUtility.formatVolumeRowData(Base93.getDecodeNumber(_value), dataMappingItem.market, dataMappingItem.subtype);
                    }
                }
            }

            // These four steps run after every field is set, so derived columns use the whole
            // push.
            CatequoteParser.prepareQuoteItem(dataMappingItem);
            AddValueParser.calculateItemColumns(dataMappingItem);
            AddValueParser.formatItemColumns(dataMappingItem);
            AddValueParser.fixHkVolume(dataMappingItem);
            ArrayList<OrderQuantityItem> orderQuantities = null;
            ArrayList<OrderQuantityItem> bidOrderQuantities = null;
            orderQuantities = dataMappingItem.orderItems;
            bidOrderQuantities = dataMappingItem.bidItems;
            // For "hk" ids the order and bid lists are emptied unless the bare id's stored
            // permission ends in "10". The lists are the item's own fields, so the cached item is
            // cleared too. A null marketPermissions throws here and the catch leaves the lists as
            // they are.
            if (dataMappingItem != null && !TextUtils.isEmpty(dataMappingItem.id) && dataMappingItem.id.endsWith("hk")) {
                try {
                    String permission = (String)this.marketPermissions.get(dataMappingItem.id);
                    if (permission == null || !permission.endsWith("10")) {
                        if (orderQuantities != null) {
                            orderQuantities.removeAll(orderQuantities);
                        }

                        if (bidOrderQuantities != null) {
                            bidOrderQuantities.removeAll(bidOrderQuantities);
                        }
                    }
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
            }

            // Only a bare-id subscription gets onQuoteUpdate; line-only subscribers get charts
            // alone.
            if (quoteItem != null) {
                this.onQuoteUpdate(dataMappingItem, orderQuantities, bidOrderQuantities);
            }

            TradeQuoteItem tradeQuoteItem = (TradeQuoteItem)this.quoteItems.get(stockCode + "_trade");
            if (tradeQuoteItem != null) {
                tradeQuoteItem.setTCPTradeQuoteItem(dataMappingItem);
                // "#" means no value here, so the trade item's previous hkPriceDifferenceCategory
                // is kept.
                if (stc != null && !stc.equals("#")) {
                    tradeQuoteItem.hkPriceDifferenceCategory = stc;
                }

                this.onTradeQuote(tradeQuoteItem);
            }

            CopyOnWriteArrayList<OHLCItem> realtimeList = new CopyOnWriteArrayList();
            // Chart points are built only when the "sb" date has at least 12 characters. Without
            // it the list stays empty and pushCharts gets a null or short date.
            if (date != null && date.length() >= 12) {
                historyItem.closePrice = dataMappingItem.lastPrice;
                historyItem.averagePrice = dataMappingItem.averageValue;
                historyItem.reference_price = dataMappingItem.preClosePrice;
                historyItem.tradeVolume = mvol;
                historyItem.iopv = dataMappingItem.IOPV;
                historyItem.iopvPre = dataMappingItem.preIOPV;
                realTimeItem.reference_price = dataMappingItem.preClosePrice;
                // A point is kept only for the same day, meaning its datetime has at least 12
                // characters and its first 8 equal those of date. An 11-character datetime is
                // dropped even if its first 8 match.
                if (realTimeItem.datetime != null && realTimeItem.datetime.length() >= 12 && date.substring(0, 8).equals(realTimeItem.datetime.substring(0, 8))) {
                    realtimeList.add(realTimeItem);
                }

                if (historyItem.datetime != null && historyItem.datetime.length() >= 12 && date.substring(0, 8).equals(historyItem.datetime.substring(0, 8))) {
                    realtimeList.add(historyItem);
                }
            }

            // The charts are keyed by stockCode, which must match the key prefix used when the
            // "_line" / "_line5d" items were cached.
            if (dataMappingItem != null && !TextUtils.isEmpty(dataMappingItem.id)) {
                this.pushCharts(dataMappingItem, realtimeList, stockCode, date);
            }

        }
    }

    /**
     * Same flow as subscribeItems, for trade items; with type "_trade" they are cached under the
     * "_trade" key.
     */
    protected void subscribeTrades(final List<TradeQuoteItem> items, final String type) {
        if (items != null && !items.isEmpty()) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    LinkedList<String> codes = new LinkedList();
                    Iterator iterator = items.iterator();

                    while(iterator.hasNext()) {
                        BaseQuoteItem item = (BaseQuoteItem)iterator.next();
                        if (item != null && !TextUtils.isEmpty(item.id)) {
                            BaseTcpManager.this.cacheQuoteItem(item, type);
                            codes.add(item.id);
                        }
                    }

                    if (!codes.isEmpty()) {
                        BaseTcpManager.this.applySubscription(codes.toArray(new String[codes.size()]), type);
                    }

                }
            });
        }

    }

    /**
     * Removes cache and permission keys for the type on the shared executor, then drops connection
     * codes that no remaining key needs. Dropped codes leave the connection, every marketCodes
     * list and the server subscription, in that order.
     */
    protected void unsubscribe2(final String[] codes, final String type) {
        if (codes != null && codes.length != 0) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    L.e(BaseTcpManager.this.logTag, "TCPManager:unsubscribe: [begin]");
                    String[] requestedTCPLevelCodes = null;

                    try {
                        if (codes != null && codes.length > 0) {
                            switch(type) {
                                // Each id expands to both "_ti" and "_t" codes, matching what
                                // addCodeToList stored for this type.
                                case "tickAndDetailSubscribe": {
                                    List<String> splitCodes = new ArrayList();

                                    for (String rawCode : codes) {
                                        BaseTcpManager.this.quoteItems.remove(rawCode + "_ti");
                                        BaseTcpManager.this.quoteItems.remove(rawCode + "_t");
                                        if (BaseTcpManager.this.marketPermissions != null) {
                                            BaseTcpManager.this.marketPermissions.remove(rawCode + "_ti");
                                            BaseTcpManager.this.marketPermissions.remove(rawCode + "_t");
                                        }

                                        splitCodes.add(rawCode + "_ti");
                                        splitCodes.add(rawCode + "_t");
                                    }

                                    requestedTCPLevelCodes = splitCodes.toArray(new String[splitCodes.size()]);
                                    break;
                                }
                                case "_":
                                    for (String rawCode : codes) {
                                        BaseTcpManager.this.quoteItems.remove(rawCode);
                                        if (BaseTcpManager.this.marketPermissions != null) {
                                            BaseTcpManager.this.marketPermissions.remove(rawCode);
                                        }
                                    }

                                    // "_" and "_trade" keep the bare ids as level codes, because
                                    // addCodeToList subscribed both under the bare id.
                                    requestedTCPLevelCodes = codes;
                                    break;
                                case "_line":
                                    requestedTCPLevelCodes = new String[codes.length];

                                    for(int i = 0; i < codes.length; ++i) {
                                        String tmp = codes[i];
                                        requestedTCPLevelCodes[i] = tmp + "_line";
                                        BaseTcpManager.this.quoteItems.remove(tmp + "_line");
                                        if (BaseTcpManager.this.marketPermissions != null) {
                                            BaseTcpManager.this.marketPermissions.remove(tmp + "_line");
                                        }
                                    }
                                    break;
                                case "_line5d":
                                    requestedTCPLevelCodes = new String[codes.length];

                                    for(int i = 0; i < codes.length; ++i) {
                                        String tmp = codes[i];
                                        requestedTCPLevelCodes[i] = tmp + "_line5d";
                                        BaseTcpManager.this.quoteItems.remove(tmp + "_line5d");
                                        if (BaseTcpManager.this.marketPermissions != null) {
                                            BaseTcpManager.this.marketPermissions.remove(tmp + "_line5d");
                                        }
                                    }
                                    break;
                                case "_trade":
                                    for (String rawCode : codes) {
                                        BaseTcpManager.this.quoteItems.remove(rawCode + "_trade");
                                        if (BaseTcpManager.this.marketPermissions != null) {
                                            BaseTcpManager.this.marketPermissions.remove(rawCode + "_trade");
                                        }
                                    }

                                    requestedTCPLevelCodes = codes;
                                    break;
                                case "_ti":
                                    requestedTCPLevelCodes = new String[codes.length];

                                    for(int i = 0; i < codes.length; ++i) {
                                        String rawCode = codes[i];
                                        requestedTCPLevelCodes[i] = rawCode + "_ti";
                                        BaseTcpManager.this.quoteItems.remove(rawCode + "_ti");
                                        if (BaseTcpManager.this.marketPermissions != null) {
                                            BaseTcpManager.this.marketPermissions.remove(rawCode + "_ti");
                                        }
                                    }
                                    break;
                                case "_t":
                                    requestedTCPLevelCodes = new String[codes.length];

                                    for(int i = 0; i < codes.length; ++i) {
                                        String rawCode = codes[i];
                                        requestedTCPLevelCodes[i] = rawCode + "_t";
                                        BaseTcpManager.this.quoteItems.remove(rawCode + "_t");
                                        if (BaseTcpManager.this.marketPermissions != null) {
                                            BaseTcpManager.this.marketPermissions.remove(rawCode + "_t");
                                        }
                                    }
                            }

                            // A type outside the cases above leaves the array null, so this length
                            // read throws and the outer catch ends the task.
                            int count = requestedTCPLevelCodes.length;
                            Iterator iterator = BaseTcpManager.this.tcpConnections.entrySet().iterator();

                            while(iterator.hasNext()) {
                                Entry<String, TCPDs2> entry = (Entry)iterator.next();
                                final TCPDs2 ds = entry.getValue();
                                final List<String> itemCodes = new ArrayList();

                                for(int i = 0; i < count; ++i) {
                                    String levelCode = requestedTCPLevelCodes[i];
                                    String bareCode = levelCode.split("_")[0];
                                    // Tick codes are dropped as soon as their own key is gone.
                                    // Shared bare codes are dropped only when the bare, "_line",
                                    // "_line5d" and "_trade" keys are all gone. For example,
                                    // unsubscribing "_line" for X while X is still cached under
                                    // "_" keeps X on the connection.
                                    boolean isTickCode = levelCode.endsWith("_ti") || levelCode.endsWith("_t");
                                    // Only drop a code from the connection when no other subscription still uses it
                                    if (isTickCode ? BaseTcpManager.this.quoteItems.get(levelCode) == null : (BaseTcpManager.this.quoteItems.get(bareCode) == null && BaseTcpManager.this.quoteItems.get(bareCode + "_line") == null && BaseTcpManager.this.quoteItems.get(bareCode + "_line5d") == null && BaseTcpManager.this.quoteItems.get(bareCode + "_trade") == null)) {
                                        String rawCode;
                                        try {
                                            rawCode = (isTickCode ? levelCode : bareCode).replace(" ", "");
                                        } catch (Exception e) {
                                            L.printStackTrace(e);
                                            continue;
                                        }

                                        // Only codes this connection actually holds are collected,
                                        // so each connection drops just its own share.
                                        if (!TextUtils.isEmpty(rawCode) && ds.containsCode(rawCode)) {
                                            itemCodes.add(rawCode);
                                        }
                                    }
                                }

                                // The connection's list is changed at once, while the server-side
                                // unsubscribe is queued below.
                                ds.removeCodes(itemCodes);

                                for(int i = 0; i < itemCodes.size(); ++i) {
                                    L.e(BaseTcpManager.this.logTag, "TCPManager：unsubscribe Market: " + entry.getKey() + " StockID: " + itemCodes.get(i));
                                    // The code is removed from every market list, not only the one
                                    // for this connection.
                                    Iterator marketIterator = BaseTcpManager.this.marketCodes.entrySet().iterator();

                                    while(marketIterator.hasNext()) {
                                        Entry<String, CopyOnWriteArrayList<String>> marketEntry = (Entry)marketIterator.next();
                                        CopyOnWriteArrayList<String> marketList = (CopyOnWriteArrayList)marketEntry.getValue();
                                        if (marketList.contains(itemCodes.get(i))) {
                                            marketList.remove(itemCodes.get(i));
                                        }
                                    }
                                }

                                if (ds != null && !itemCodes.isEmpty()) {
                                    // Without a market executor the codes leave the lists but no
                                    // server unsubscribe is sent.
                                    final ExecutorService executor = BaseTcpManager.this.marketExecutors.get(ds.market);
                                    if (executor != null) {
                                        executor.submit(new Runnable() {
                                            @Override
                                            public void run() {
                                                ds.unSubCodes(itemCodes.toArray(new String[itemCodes.size()]));
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }

                }
            });
        }

    }

    /**
     * Rebuilds every market's connection from marketCodes on the shared executor.
     */
    protected void resubscribeAsync() {
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                BaseTcpManager.this.resubscribeAll();
            }
        });
    }

    /**
     * Subscription event that starts over from the cache. It notifies and forgets every
     * connection, clears permissions and market lists, then rebuilds all subscriptions from the
     * keys in quoteItems. The cached items survive, so subscribers keep their data.
     */
    @Subscribe2
    void onDratetoCountryChanged(String country) {
        L.e("BaseTcpManager", "onDratetoCountryChanged= " + country);
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                Iterator connectionIterator = tcpConnections.entrySet().iterator();

                while(connectionIterator.hasNext()) {
                    Entry<String, TCPDs2> entry = (Entry)connectionIterator.next();
                    TCPDs2 tcpDs2 = entry.getValue();
                    tcpDs2.countryIpChanged();
                }

                // The old connection objects are dropped here, so createTcpConnect builds new ones
                // and replaces each market's executor entry.
                tcpConnections.clear();
                if (marketPermissions != null) {
                    marketPermissions.clear();
                }

                marketCodes.clear();
                // Group cached keys ("code" or "code_suffix") by subscription type and resubscribe
                HashMap<String, ArrayList<String>> codesMap = new HashMap();
                Iterator iterator = quoteItems.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry<String, BaseQuoteItem> entry = (Entry)iterator.next();
                    String key = entry.getKey();
                    // The key's suffix names the type: "X" resubscribes X as "_", and "X_line5d"
                    // resubscribes X as "_line5d". A "tickAndDetailSubscribe" item was cached as
                    // "_ti" and "_t", so it comes back as two separate tick subscriptions. Keys
                    // that split into more than two parts are skipped.
                    String[] splits = key.split("_");
                    if (splits != null && splits.length != 0) {
                        if (splits.length == 1) {
                            ArrayList<String> codes_ti = (ArrayList)codesMap.get("_");
                            if (codes_ti == null) {
                                codes_ti = new ArrayList();
                            }

                            ((ArrayList)codes_ti).add(splits[0]);
                            codesMap.put("_", codes_ti);
                        } else if (splits.length == 2) {
                            ArrayList<String> codesmap = (ArrayList)codesMap.get("_" + splits[1]);
                            if (codesmap == null) {
                                codesmap = new ArrayList();
                            }

                            ((ArrayList)codesmap).add(splits[0]);
                            codesMap.put("_" + splits[1], codesmap);
                        }
                    }
                }

                iterator = codesMap.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry<String, ArrayList<String>> _entry = (Entry)iterator.next();
                    String strType = _entry.getKey();
                    ArrayList<String> codes = (ArrayList)_entry.getValue();
                    // applySubscription also refills marketPermissions for "hk" codes, because it
                    // was cleared above.
                    BaseTcpManager.this.applySubscription(codes.toArray(new String[0]), strType);
                }

            }
        });
    }

    /**
     * Subscription event handler; only event 6 is handled and any other value is ignored.
     */
    @Subscribe2
    protected void onDratetoEvent(SimpleMessage message) {
        switch(message.event) {
            // Event 6 runs reconnectTcp on the shared executor, after any subscription work
            // already queued there.
            case 6:
                L.i(this.logTag, "TCPManager:onDratetoEvent: [messageREConnectTcp+++++]=");
                this.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        BaseTcpManager.this.reconnectTcp();
                    }
                });
        }

    }
}
