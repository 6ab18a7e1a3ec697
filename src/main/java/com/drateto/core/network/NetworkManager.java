/*
 * Routes market-data HTTP requests and TCP push events for the client. GET requests are stored in
 * a shared key-to-request queue. Each one is sent through ServerIpProxy right away or parked as
 * waiting until Network.authStatus allows it. Later, EventBus2 events 7 and 8 either resend the
 * waiting requests or fail them. A failed GET goes through handleRequestError, which retries
 * against another server address, re-registers on 401, or reports an ErrorInfo to the caller. Push
 * data arrives as main-looper Handler messages and goes to the listener registered for that push
 * kind. Per-market quote levels are tracked and reported to an IInfoLevelListener.
 */
package com.drateto.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.drateto.core.AppInfo;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.TradeQuoteItem;
import com.drateto.core.bean.TickDetailItem;
import com.drateto.core.bean.TickItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.controller.EchoController;
import com.drateto.core.disklrucache.L;
import com.drateto.core.listener.BaseTcpIPush;
import com.drateto.core.listener.LevelAndIpChangedListener;
import com.drateto.core.listener.LinePush;
import com.drateto.core.listener.QuoteAndTickPush;
import com.drateto.core.listener.TradeQuoteItemPush;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.HttpMessage;
import com.drateto.core.mitakebus.SimpleMessage;
import com.drateto.core.mitakebus.Subscribe2;
import com.drateto.core.model.XmlModel;
import com.drateto.core.request.RegisterRequest;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;
import com.drateto.core.serverip.ServerIpProxy;
import com.drateto.core.util.SseSerializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class NetworkManager implements SseSerializable {

    /**
     * Created lazily by getInstance under a class-level lock.
     */
    private static NetworkManager instance;
    /**
     * Holds at most one listener per push kind, because the key comes from getPushKey. Registering
     * a second listener of the same kind replaces the first. It stays null until the first
     * addIPush or removeIPush.
     */
    HashMap<String, BaseTcpIPush> ipPushes;
    /**
     * Static, so one listener serves every caller. It receives level changes and, when it also
     * implements LevelAndIpChangedListener, server-address change events.
     */
    private static IInfoLevelListener infoLevelListener;

    /**
     * Maps a request key to its DratetoHttpGet from submission until success, a final failure,
     * cancel or clear. Every value is cast to DratetoHttpGet elsewhere, so only GETs may be put
     * here. The map is assigned in getInstance right after the constructor runs.
     */
    public ConcurrentHashMap<String, Runnable> queue;
    private final String logTag = NetworkManager.class.getSimpleName();
    /**
     * Maps a market name such as "sh" or "sz" to "level1" or "level2". It also keeps the last
     * server-address event under the key "iptype" so that repeats can be suppressed.
     */
    private static ConcurrentMap<String, String>
            infoLevelStatus = new ConcurrentHashMap<String, String>();

    /**
     * Only the keys are compared, by exact match against request symbols. The values are never
     * read in this class. The map is created once, in getInstance.
     */
    public static ConcurrentMap<String, String> mSHINDEXStock;
    private static Object lock = new Object();
    /**
     * Gates only the Log.e calls in push cases 1 and 3. Other logging goes through L regardless of
     * this flag.
     */
    private static boolean logEnabled = true;

    /**
     * Bus registration happens before getInstance assigns queue. The queue handlers therefore
     * null-check it before iterating.
     */
    private NetworkManager() {
        EventBus2.getInstance().register(this);
        initLevel();
    }

    /**
     * 根据推送类型取得注册键
     */
    private String getPushKey(BaseTcpIPush selectedPush) {
        // The instanceof checks run in order, so a listener implementing several push interfaces
        // is filed only under the first one that matches. A type matching none of them gets "", a
        // key that handleMessage never dispatches to.
        String key = "";
        if (selectedPush instanceof QuoteAndTickPush) {
            key = "QuoteAndTickPush";
        } else if (selectedPush instanceof com.drateto.core.listener.LinePush) {
            key = "LinePush";
        } else if (selectedPush instanceof TradeQuoteItemPush) {
            key = "TradeQuoteItemPush";
        } else if (selectedPush instanceof IPush) {
            key = "IPush";
        }

        return key;
    }

    /**
     * Listener for order-book pushes (message 1) and for the HTTP response that fills static quote
     * fields (message 3).
     */
    public interface IPush extends BaseTcpIPush {
        /**
         * 行情推送
         */
        void push(QuoteItem quotePackage, ArrayList<OrderQuantityItem>
                obuyOrders, ArrayList<OrderQuantityItem> osellOrders);

        /**
         * Http补静态栏位
         */
        void pushHttp(QuoteResponse response);

    }

    /**
     * Handle回调到主线程
     */

    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper and dispatches on msg.what, where each value implies a different
        // msg.obj type. 1 is order book, 2 is tick, 3 is HTTP quote fill, 4 is tick detail, 5 is
        // trade quote and 6 is chart line. Each case scans ipPushes for one fixed key, so it
        // reaches at most one listener.
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a TCPManager.OrderBookMessage. The quote and both order lists are
            // handed to the IPush listener unchanged.
            if (msg.what == 1) {
                // 行情PUSH
                 TCPManager.OrderBookMessage tcpMessage = (TCPManager.OrderBookMessage) msg.obj;
                QuoteItem quoteItem = tcpMessage.quote;
                if (ipPushes != null) {
                    // Used only for logging: it records the symbol and the buy-depth size, or 0
                    // when the quote, its id or buyPrices is missing.
                    if (quoteItem != null && quoteItem.id != null && quoteItem.buyPrices != null && quoteItem.buyPrices.size() > 0) {
                        if(logEnabled)  Log.e("TCPLog", "PUSH!!!!!!:" +quoteItem.id+":买十档长度"+quoteItem.buyPrices.size());
                    } else {
                        if(logEnabled)  Log.e("TCPLog", "PUSH!!!!!!:" +(quoteItem != null ? quoteItem.id : null)+":买十档长度0");
                    }
                    // An exception from the listener is caught and logged here so it does not
                    // escape handleMessage on the main thread.
                    try{
                        for (Map.Entry<String, BaseTcpIPush> entry : ipPushes
                                .entrySet()) {
                            if (entry.getKey().equals("IPush")) {
                                ((IPush) entry.getValue()).push(
                                        tcpMessage.quote,
                                        tcpMessage.buyOrders,
                                        tcpMessage.sellOrders);
                            }
                        }
                    }catch (Exception e){
                        L.printStackTrace(e);
                    }
                }

            } else if (msg.what == 3) {
                // Http补源PUSH
                QuoteResponse quoteResponse = (QuoteResponse) msg.obj;
                // Message 3 carries a QuoteResponse. It is passed to IPush.pushHttp under the same
                // catch-and-log guard as message 1.
                if (ipPushes != null) {
                    try{
                    for (Map.Entry<String, BaseTcpIPush> entry : ipPushes
                            .entrySet()) {
                        if (entry.getKey().equals("IPush")) {
                            ((IPush) entry.getValue()).pushHttp(quoteResponse);
                        }
                    }
                   }catch (Exception e){
                        L.printStackTrace(e);
                    }
                }
                if(logEnabled) {
                    try {
                        // Kept in its own try because quoteResponse or its quoteItems may be null.
                        // The size is logged only after listeners have already run.
                        Log.e(logTag, "PUSH!!!!!!: Http:补静态栏位!!! quotesize:" + quoteResponse.quoteItems.size());
                    } catch(Exception e){
                    L.printStackTrace(e);
                }
                }
             }else if (msg.what == 2) {
                // Tick push: msg.obj is a TickItem for the QuoteAndTickPush listener. Unlike cases
                // 1 and 3, an exception from the listener is not caught here.
                if (ipPushes != null) {
                    for (Map.Entry<String, BaseTcpIPush> entry : ipPushes
                            .entrySet()) {
                        if (entry.getKey().equals("QuoteAndTickPush")) {
                            L.e("TCPLog",	"PUSH!!!!!! QuoteAndTickPush");
                            ((QuoteAndTickPush) entry.getValue()).pushTick((TickItem) msg.obj);

                        }
                    }
                }
            }else if (msg.what == 4) {
                // Tick-detail push: msg.obj is a TickDetailItem and goes to the same
                // QuoteAndTickPush slot as ticks.
                if (ipPushes != null) {
                    for (Map.Entry<String, BaseTcpIPush> entry : ipPushes
                            .entrySet()) {
                        if (entry.getKey().equals("QuoteAndTickPush")) {
                            L.e("TCPLog",	"PUSH!!!!!! QuoteAndTickPush");
                            ((QuoteAndTickPush) entry.getValue()).pushTickDetail((TickDetailItem) msg.obj);

                        }
                    }
                }
            }else if (msg.what == 5) {
                // Trade-quote push: msg.obj is a TradeQuoteItem for the TradeQuoteItemPush
                // listener.
                if (ipPushes != null) {
                    for (Map.Entry<String, BaseTcpIPush> entry : ipPushes
                            .entrySet()) {
                        if (entry.getKey().equals("TradeQuoteItemPush")) {
                            L.e("TCPLog",	"PUSH!!!!!! TradeQuote");
                            ((TradeQuoteItemPush) entry.getValue()).pushTradeQuoteItem((TradeQuoteItem) msg.obj);

                        }
                    }
                }
            }else if (msg.what == 6) {
                if (ipPushes != null) {
                    // The ChartMessage cast happens before the loop, so a wrong obj type throws
                    // even when no LinePush is registered.
                    TCPManager.ChartMessage chartMessage = (TCPManager.ChartMessage) msg.obj;
                    for (Map.Entry<String, BaseTcpIPush> entry : ipPushes
                            .entrySet()) {
                        if (entry.getKey().equals("LinePush")) {
                            L.e("TCPLog",	"PUSH!!!!!! line:"
                                    + chartMessage.chartType + "  code: " + chartMessage.chartKey);
                            ((com.drateto.core.listener.LinePush) entry.getValue()).pushLine(
                                    chartMessage.response, chartMessage.chartType, chartMessage.chartKey);
                        }
                    }
                }

            }
            // Runs after every branch, including an unknown what value, which just falls through
            // to here.
            super.handleMessage(msg);
        }
    };




    /**
     * 将所有等待中的请求以错误通知并移出队列
     */
    private void failWaitingRequests(ErrorInfo errorInfo) {
        // Only parked requests are failed and removed; in-flight ones stay queued. Removing
        // entries while iterating is allowed because ConcurrentHashMap iterators never throw
        // ConcurrentModificationException. Every queue value is cast to DratetoHttpGet, so only
        // GETs may be queued.
        if (queue != null && queue.size() > 0) {
            // Explicit iterator so entries can be dropped during the same pass.
            Iterator<Map.Entry<String, Runnable>> it = queue.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Runnable> entry = it.next();
                DratetoHttpGet get = (DratetoHttpGet)entry.getValue();
                if(get.waiting()){
                    // The waiting flag is cleared before the callback fires, so a resend pass
                    // running later will skip this request.
                    get.setQueueStatus(false);
                    notifyException(get.getDratetoHttpParams().requestCallback, errorInfo);
                    queue.remove(get.getKey());
                    // Also drops the request from the proxy's task list, so it cannot run after
                    // its callback was already told it failed.
                    ServerIpProxy.getInstance().removeTask(get);
                }
            }
        }
    }

    /**
     * Synchronized on the instance, as registerIfNotAuthed is. When authStatus is already 1,
     * nothing happens, so several 401s arriving then start no extra registration. Otherwise the
     * status becomes -1, the stored token time is cleared and a RegisterRequest is sent.
     */
    private synchronized void resetAuthAndRegister(HttpData httpData, DratetoHttpParams dratetoHttpParams) {
        if (Network.authStatus != 1) {
            Network.authStatus = -1;//身份验证失败
            XmlModel.getInstance().clearTokenTime();
            registerClient();

        }
    }

    /**
     * Decides the fate of a failed GET. Terminal errors are dropped at once. Requests no longer
     * queued are only reported. Queued requests are parked for re-auth on 401, or retried on the
     * next server address while the network is up and a different address exists.
     */
    private void handleRequestError(HttpData httpData, DratetoHttpParams params, ErrorInfo errorInfo) {
        // Null when the key has already left queue, for example after cancel or clear.
        Runnable runnable = queue.get(httpData.key);
        if (isTerminalError(httpData, params)) {
            // A terminal error is removed and reported without any address rotation or retry.
            queue.remove(httpData.key);
            if(runnable !=null) {
                ServerIpProxy.getInstance().removeTask(runnable);
            }
            // When the market has no host list or exactly one host, and params.api is not
            // contained in the echo path string, the server type is recorded in changgServerType.
            String[] hosts = Network.getInstance().server.get(params.serverType);
            if ((hosts == null || hosts.length == 1) && !"/v1/service/echo".contains(params.api)) {
                Network.getInstance().changgServerType.put(params.serverType, params.serverType);
            }
            notifyException(httpData.requestCallback, errorInfo);
        } else if(runnable == null) {
            // With the request already gone from queue, a non-401 error still rotates the market's
            // server address while the network is up. A 401 skips straight to reporting.
            if(httpData.code != 401){
                queue.remove(httpData.key);
                if (isNetworkAvailable(Network.context)) {
                    // A ping failure is reported and returns here, leaving the server address
                    // untouched. The report below is skipped, so the callback fires once.
                    if (params.api.equals("/v1/service/ping")) {
                        notifyException(httpData.requestCallback, errorInfo);
                        return;
                    }
                    Network.getInstance().changeServerIP(params.serverType, params.ip, httpData);
                }
            }
            notifyException(httpData.requestCallback, errorInfo);
        } else{
            DratetoHttpGet dratetoHttpGet = (DratetoHttpGet) runnable;
            DratetoHttpParams dratetoHttpParams = dratetoHttpGet.getDratetoHttpParams();
            L.i(logTag, "NetworkManagerhttpException: [555555]= " + httpData.code+" "+ dratetoHttpParams.api);
            // The request goes back to waiting rather than failing. It will be resent with a fresh
            // token by resendWaitingRequests when bus event 7 arrives.
            if (httpData.code == 401) {
                dratetoHttpGet.setQueueStatus(true);
                resetAuthAndRegister(httpData, dratetoHttpParams);
            } else {
                if (isNetworkAvailable(Network.context)) {
                   String version = dratetoHttpParams.ip.substring(dratetoHttpParams.ip.indexOf("/v") + 1);

                    // Ping failures are reported without switching server.
                    if (dratetoHttpParams.api.contains("/v1/service/ping")) {
                        notifyException(httpData.requestCallback, errorInfo);
                    } else {
                        // Marks the current address as failed for this server type, then asks for
                        // the address now in use for the same version.
                        Network.getInstance().changeServerIP(dratetoHttpParams.serverType, dratetoHttpParams.ip,
                                httpData);
                        String newIP = Network.getInstance().getServerIP(dratetoHttpParams.serverType, version);

                        // Getting the same address back means no other server is left to try, so
                        // the request is given up.
                        if (dratetoHttpParams.ip.equals(newIP)) {
                            queue.remove(httpData.key);
                            ServerIpProxy.getInstance().removeTask(dratetoHttpGet);
                            notifyException(httpData.requestCallback, errorInfo);
                        } else {
                            if (newIP != null) {
                                // The same runnable is re-executed against the new address and
                                // keeps its queue entry. reconnectCount records this attempt.
                                dratetoHttpParams.ip = newIP;
                                dratetoHttpParams.reconnectCount++;
                                ServerIpProxy.getInstance().execute(runnable);
                            } else {
                                queue.remove(dratetoHttpGet.getKey());
                                ServerIpProxy.getInstance().removeTask(dratetoHttpGet);
                                notifyException(httpData.requestCallback, errorInfo);
                            }
                        }
                    }
                } else {
                    // With no connection there is no point rotating addresses, so the request is
                    // dropped and reported.
                    queue.remove(dratetoHttpGet.getKey());
                    ServerIpProxy.getInstance().removeTask(dratetoHttpGet);
                    notifyException(httpData.requestCallback, errorInfo);
                }
            }
        }
    }

    /**
     * Callbacks implementing IRequestInfoCallback get the full ErrorInfo, and others get only the
     * code and message. A null callback fails the instanceof test, and the resulting
     * NullPointerException is caught and logged with any error the callback throws.
     */
    private void notifyException(IRequestCallback requestCallback, ErrorInfo errorInfo) {
        try{
            if( requestCallback instanceof IRequestInfoCallback ){
                IRequestInfoCallback nc = (IRequestInfoCallback)requestCallback;
                nc.exception(errorInfo);
            }else{
                requestCallback.exception(errorInfo.getErr_code(), errorInfo.getMessage());
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

    }

    /**
     * Put replaces whatever listener already holds the same push kind.
     */
    public void addIPush(BaseTcpIPush push) {
        if (ipPushes == null) {
            ipPushes = new HashMap<String, BaseTcpIPush>();
        }
        ipPushes.put(getPushKey(push), push);
    }

    /**
     * Removal goes by kind, not identity: passing any listener of a kind removes whichever
     * listener currently occupies that slot.
     */
    public void removeIPush(BaseTcpIPush push) {
        if (ipPushes == null) {
            ipPushes = new HashMap<String, BaseTcpIPush>();
        }
        ipPushes.remove(getPushKey(push));
    }
    /**
     * Sends a registration unless authStatus is 1. It shares the instance lock with
     * resetAuthAndRegister.
     */
    private synchronized  void registerIfNotAuthed(DratetoHttpParams dratetoHttpParams) {
        if (Network.authStatus != 1) {
            registerClient();
        }
    }

    /**
     * Http访问
     */
    public String  authProtectedGet(final DratetoHttpParams params){
        // Stays null when the request is rejected up front, and also when it is parked while
        // authStatus is 1, even though it then remains queued as waiting.
        String key = null;
        final Network network = Network.getInstance();
        final DratetoHttpGet get = new DratetoHttpGet(params);
        // The retry budget is the number of server addresses known for this server type, and the
        // attempt counter starts at 1.
        params.maxReconnectCount = network.getServerIPSize(params.serverType);
        params.reconnectCount=1;
        // Both outcomes route back through deliverSuccess or deliverFailure, which update queue
        // before the caller's callback runs.
        params.callback = new IHttpCallback() {
            @Override
            public void callback(HttpData httpData) {
                L.i(logTag, "NetworkManager:callback: []= "+ httpData.code +" "+ params.ip +" "+ params.api);
                deliverSuccess(httpData, params);
            }

            @Override
            public void exception(HttpData httpData) {
                deliverFailure(httpData, params);
            }
        };
        // Queued before any send, so a result arriving quickly on another thread can already find
        // its entry.
        queue.put(get.getKey(), get);

        L.i(logTag, "NetworkManager:authProtectedGet: [000000]= "+ Network.authStatus +" "+ params.api);
        // The send path is taken for the server-IP, ping, echo and marketinfo calls. Other
        // requests take it only when not (token expired with authStatus other than 1) and
        // authStatus is not 2. With status 2, a non-exempt request always goes to the offline/wait
        // branch.
        if ("/getAppServerIP".equals(params.api)
                || params.api.equals("/v1/service/ping")
                || params.api.equals("/v1/service/echo")
                || params.api.equals("/service/marketinfo")
                || !(EchoController.isTokenExpired() && Network.authStatus != 1 || Network.authStatus == 2)) {
            String host;
            // Ping and echo treat the server type string itself as the host.
            if (params.api.equals("/v1/service/ping") || params.api.equals("/v1/service/echo")) {
                host = params.serverType;
            } else if ("sh".equals(params.serverType)
                    && isShIndexRequest(params)) {//上证指数请求
                params.serverType="shl2";
                host = network.getServerIP("shl2", params.version);
            }else if ("shl2".equals(params.serverType)
                    && isSh1000Request(params)) {//上证1000请求
                params.serverType = "sh";
                host = network.getServerIP("sh", params.version);
            }else {
                host = network.getServerIP(params.serverType, params.version);
            }
            // No address for this type and version: the caller gets error -1006 and a null key.
            if (host == null) {
                notifyError(params, -1006, "未获取到站点信息");
                return key;
            } else {
                params.ip = host;

                // Even with a host, only authStatus 0 or an exempt API sends immediately.
                // Otherwise the request waits for event 7.
                if (Network.authStatus == 0
                        || "/v1/service/ping".equals(params.api) || params.api.contains("/v1/service/echo") || "/service/marketinfo".equals(params.api) || "/getAppServerIP".equals(params.api)) {
                    ServerIpProxy.getInstance().execute(get);
                    L.i(logTag, "NetworkManager:authProtectedGet: [333333]= "+ Network.authStatus +" "+ params.api);
                } else {//需要注册验证或正在注册验证
                    L.e(logTag, "NetworkManager:authProtectedGet: [4444444]= "+ Network.authStatus +" "+ params.api);
                    get.setQueueStatus(true);
                }
            }

        } else {
            L.e(logTag, "NetworkManager:authProtectedGet: [111111]= "+ Network.authStatus +" "+ params.api +" ");
            // Offline: report -3 and remove the entry. The two-argument remove deletes it only if
            // the key still maps to this same request.
            if (!isNetworkAvailable(Network.context)) {
                notifyError(params, -3, "网络不可用");
                queue.remove(get.getKey(), get);
                return key;
            } else {
                // Parked first, so the request is resent once registration succeeds. Registration
                // is skipped when authStatus is already 1.
                get.setQueueStatus(true);
                if (Network.authStatus == 1) {
                    return key;
                }
                registerIfNotAuthed(params);
            }
        }

        key = get.getKey();
        return key;
    }

    /**
     * Builds the ErrorInfo from the request parameters, since no HttpData exists for a request
     * that was never sent.
     */
    private void notifyError(DratetoHttpParams dratetoHttpParams, int errorCode, String errorMessage){
        ErrorInfo errorInfo= new ErrorInfo();
        errorInfo.setMarket(dratetoHttpParams.serverType)
                .setErr_code(errorCode)
                .setQuery(dratetoHttpParams.api)
                .setMessage(errorMessage)
                .setIp(dratetoHttpParams.ip);
        notifyException(dratetoHttpParams.requestCallback, errorInfo);
    }

    /**
     * Only fires the registration with the app key and current info level. Both response callbacks
     * are empty, so nothing here reacts to the outcome.
     */
    private void registerClient() {
        new RegisterRequest().send(AppInfo.appKey, AppInfo.getInfoLevel(),
                Network.context, new IResponseCallback() {

                    @Override
                    public void callback(Response response) {

                    }

                    @Override
                    public void exception(int errcode, String message) {

                    }

                });
    }

    /**
     * echo 请求或 404/444 错误时不再切换站点重试
     */
    private boolean isTerminalError(HttpData httpData, DratetoHttpParams dratetoHttpParams) {
        // Echo calls and HTTP 404 or 444 are final. An empty api never counts as echo.
        return ((!TextUtils.isEmpty(dratetoHttpParams.api) && dratetoHttpParams.api.contains("/v1/service/echo"))
                || httpData.code == 404
                || httpData.code == 444);
    }

    /**
     * Needs at least two headers and a non-null index map. If several "Symbol" headers exist, the
     * last one wins. Its value is split on commas, and the result is true if any symbol equals a
     * key of mSHINDEXStock. Parsing errors are logged and yield false.
     */
    private boolean isShIndexRequest(DratetoHttpParams params) {
        boolean isShSIndexRequest = false;
        String[] stockList = null;
        try {
            if (params.headers != null && params.headers.length > 1 && mSHINDEXStock != null) {
                for (int n=0; n<params.headers.length; n++){
                    stockList = (params.headers[n][0]).equals("Symbol") ? (params.headers[n][1]).split(",") : stockList;
                }
                if (stockList != null){
                    for (int i = 0; i < stockList.length; i++) {
                        for(Map.Entry<String,String> entry : mSHINDEXStock.entrySet()){
                            isShSIndexRequest = stockList[i].equals(entry.getKey()) ? true : isShSIndexRequest;
                        }
                    }
                }
            }
        }catch (Exception e){
            L.printStackTrace(e);
        }
        return isShSIndexRequest;
    }

    /**
     * A symbol qualifies when it starts with "1000", ends with ".sh" and is exactly 11 characters
     * long. For example "10001234.sh" (4+4+3) qualifies, while "1000123.sh" has 10 characters and
     * does not. Any qualifying symbol makes the whole request true.
     */
    private boolean isSh1000Request(DratetoHttpParams params) {
        boolean isSh1000Request = false;
        String[] stockList = null;
        try {
            if (params.headers != null && params.headers.length > 1) {
                for (int n=0; n<params.headers.length; n++){
                    stockList = (params.headers[n][0]).equals("Symbol") ? (params.headers[n][1]).split(",") : stockList;
                }
                if (stockList != null){
                    for (int i = 0; i < stockList.length; i++) {
                        isSh1000Request = stockList[i].startsWith("1000") && stockList[i].endsWith(".sh") && stockList[i].length() == 11
                                ? true : isSh1000Request;

                    }
                }
            }
        }catch (Exception e){
            L.printStackTrace(e);
        }
        return isSh1000Request;
    }

    /**
     * Resumes every parked GET, typically after authentication completes. Requests that are not
     * waiting are left alone.
     */
    private void resendWaitingRequests() {
        if (queue != null && queue.size() > 0) {
            Iterator<Map.Entry<String, Runnable>> it = queue.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Runnable> entry = it.next();
                Runnable r = entry.getValue();
                DratetoHttpGet get = (DratetoHttpGet) r;
                if(get.waiting()) {
                    // Cleared first so a later pass, or failWaitingRequests, does not handle the
                    // same request twice.
                    get.setQueueStatus(false);
                    DratetoHttpParams dratetoHttpParams = get.getDratetoHttpParams();
                    // The address is looked up again rather than reusing the one stored when the
                    // request was parked.
                    dratetoHttpParams.ip = Network.getInstance().getServerIP(dratetoHttpParams.serverType, dratetoHttpParams.version);
                    // With no address, the request is reported as -1006 (only when a callback
                    // exists) and dropped from both the queue and the proxy.
                    if (TextUtils.isEmpty(dratetoHttpParams.ip)) {
                        if (dratetoHttpParams.requestCallback != null){
                            notifyError(dratetoHttpParams, -1006, "未获取到站点信息");
                        }
                        queue.remove(entry.getKey());
                        ServerIpProxy.getInstance().removeTask(r);
                    } else {
                        String[][] rawHeaders = dratetoHttpParams.headers;
                        for(int i=0;rawHeaders != null && i<rawHeaders.length;i++)
                        {
                            // Only the first header named Token, in any letter case, gets the
                            // current AppInfo.token. A request without one is resent unchanged.
                            if(rawHeaders[i][0].equalsIgnoreCase("Token")){
                                rawHeaders[i][1]=AppInfo.token;
                                break;
                            }
                        }
                        ServerIpProxy.getInstance().execute(r);
                    }
                }
            }
        }
    }

    /**
     * The entry is removed before the caller runs, so a cancel issued from inside the callback
     * finds nothing. The caller is invoked even when the key was already gone, and its exceptions
     * are logged.
     */
    private void deliverSuccess(final HttpData httpData, final DratetoHttpParams dratetoHttpParams) {
        Runnable runnable = queue.get(httpData.key);
        if (runnable != null) {
            queue.remove(httpData.key);
        }
        try {
            dratetoHttpParams.requestCallback.callback(httpData);
        } catch(Exception e) {
            L.printStackTrace(e);
        }
    }



    /**
     * Fills an ErrorInfo from the response, then lets handleRequestError pick retry or report.
     * Anything thrown along the way is logged, not propagated.
     */
    private void deliverFailure(HttpData httpData, DratetoHttpParams params) {
        try {
            ErrorInfo errorInfo = new ErrorInfo() ;
            initLogInfoBean(httpData,errorInfo);
            handleRequestError( httpData,  params,  errorInfo);
        }
        catch (Exception e) {
            L.printStackTrace(e);
        }
    }


    /**
     * Same as authProtectedGet.
     */
    public String get(DratetoHttpParams params) {
        String key = null;
        key = authProtectedGet(params);
        return key;
    }

    /**
     * Simpler variant with an explicit version. It parks the request whenever authStatus is not 0,
     * unless the api contains the echo path. It never starts a registration itself and does none
     * of the sh/shl2 switching.
     */
    public String get(final DratetoHttpParams params, String version) {
        String key = null;
        Network network = Network.getInstance();
        String host;
        if (params.api.equals("/v1/service/ping") || params.api.equals("/v1/service/echo")) {
            host = params.serverType;
        } else {
            host = network.getServerIP(params.serverType, version);
        }
        L.i(logTag, "NetworkManager: get: [dratetoHttpParams, version]=" + host );
        if (host == null) {
            notifyError(params, -1006, "未获取到站点信息");
        } else {
            // Created before params.ip is set, the reverse of authProtectedGet.
            final DratetoHttpGet get = new DratetoHttpGet(params);
            params.ip = host;
            params.maxReconnectCount = network.getServerIPSize(params.serverType);
            params.reconnectCount=1;
            params.callback = new IHttpCallback() {
                @Override
                public void callback(HttpData httpData) {
                    L.i(logTag, "NetworkManager:callback: [hsssss]=" + params.ip +" "+ params.api);
                    deliverSuccess(httpData, params);
                }

                @Override
                public void exception(HttpData httpData) {
                    deliverFailure(httpData, params);
                }
            };
            queue.put(get.getKey(), get);
            if (Network.authStatus != 0 && !params.api.contains("/v1/service/echo")) {//身份验证完成前放入等待队列
                L.i(logTag, "NetworkManager: get: AUTH_OK:" + Network.authStatus);
                get.setQueueStatus(true);
            } else {
                L.i(logTag, "NetworkManager: get: IpSwitchUtil.getInstance().execute--->serverType:" + params.serverType);
                ServerIpProxy.getInstance().execute(get);
            }
            key = get.getKey();
        }
        return key;
    }

    /**
     * Double-checked creation. queue and mSHINDEXStock are filled inside the same lock, right
     * after the constructor.
     */
    public static NetworkManager getInstance() {

        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                    mSHINDEXStock =new ConcurrentHashMap<String, String>();
                    instance.queue = new ConcurrentHashMap<String,Runnable>();
                }
            }
        }
        return instance;
    }

    /**
     * True only when the active network is both available and connected. A null context or any
     * exception from the system service yields false.
     */
    public static boolean isNetworkAvailable(Context context) {

        if(context == null) {
            return false;
        }
        boolean bIsNetworkAvailable = false;
        try {
            //初始化系统的连接管理服务
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if ((networkInfo != null) && (networkInfo.isAvailable())
                    && (networkInfo.isConnected()))
            {
                bIsNetworkAvailable = true;
            }

        } catch (Exception e) {
            L.printStackTrace(e);
            bIsNetworkAvailable = false;
        }
            return bIsNetworkAvailable;
    }

    /**
     * Exact key match against the index map. The loop always visits every entry, and a null or
     * empty symbol returns false.
     */
    public static boolean isTCPSHINDEXStocks(String stockNo){
        boolean isSHIndexStock = false;
        try{
            if (mSHINDEXStock!=null && stockNo != null && !stockNo.equals("")) {
                for(Map.Entry<String,String> entry : mSHINDEXStock.entrySet()){
                    isSHIndexStock = stockNo.equals(entry.getKey()) ? true : isSHIndexStock;
                }
            }
        }catch (Exception e){
            L.printStackTrace(e);
        }
        return isSHIndexStock;
    }

    /**
     * Ignored unless the listener also implements LevelAndIpChangedListener. The event string is
     * stored under "iptype", and ipChanged fires only when it differs from the stored one, so
     * repeated identical events notify once.
     */
    @Subscribe2
    private void onDratetoIpChanged(String event) {

        if (infoLevelListener instanceof LevelAndIpChangedListener) {
            String current = infoLevelStatus.get("iptype");
            if (TextUtils.isEmpty(current) || !current.equals(event)) {
                infoLevelStatus.put("iptype", event);
                LevelAndIpChangedListener ipChangedListener = (LevelAndIpChangedListener) infoLevelListener;
                ipChangedListener.ipChanged(event);
            }
        }
    }

    /**
     * 获取行情级别状态
     */
    public ConcurrentMap<String, String> GetInfoLevelStatusMap() {
        // Hands out the static map itself, so callers see and can change the live state.
        return infoLevelStatus;
    }

    /**
     * 设置级别变化监听
     */
    public void SetInfoLevelListener(IInfoLevelListener infoLevelListener) {
        // Writes a static field, so the listener is replaced for every caller.
        NetworkManager.infoLevelListener = infoLevelListener;
    }

    /**
     * 交易级别变化通知 market,level
     */
    public boolean SetInfoLevelStatusMap(String market, String level) {
        // A "tcp" marker is stripped, so "tcpsh" is stored as "sh". When the app info level is not
        // "2", any "level2" in the value becomes "level1". The method returns true and notifies
        // the listener only when the stored value changes. Listener exceptions are logged.
        market  = market.replace("tcp", "");
        synchronized (market) {
            String levelStatus = level;
            if (!"2".equals(AppInfo.getInfoLevel())) {
                levelStatus = level.replace("level2", "level1");
            }
            if (infoLevelStatus != null && (TextUtils.isEmpty(infoLevelStatus.get(market)) || !levelStatus.equals(infoLevelStatus.get(market)))) {
                infoLevelStatus.put(market, levelStatus);
                if (infoLevelListener != null) {
                    try {
                        L.e(logTag, "NetworkManager:SetInfoLevelStatusMap: [0000000]= "+ market +" "+ getInfoLevelStatus(market));
                        infoLevelListener.onChanged(market, levelStatus);
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                }
                return true;
            } else {
                L.i(logTag, "NetworkManager:SetInfoLevelStatusMap: [httplevel-----]= "+ market +" "+ getInfoLevelStatus(market));
                return false;
            }
        }
    }

    /**
     * 获取行情级别
     */
    public String getInfoLevelStatus(String market) {
        // Null for a market that has never been set.
        return infoLevelStatus.get(market);
    }


    public void clear() {
        // Drops every pending GET without notifying its callback, then clears the proxy's own task
        // queue.
        queue.clear();
        ServerIpProxy.getInstance().clearQueue();
    }

    @Subscribe2
    void onDratetoMethod(SimpleMessage simpleMessage){
        // Event 7 resends the parked GETs. Event 8 fails them with the ErrorInfo carried in the
        // HttpMessage. Any other event is ignored.
        switch (simpleMessage.event){

            case 7:{
                resendWaitingRequests();
                break;
            }
            case 8 : {
                failWaitingRequests((ErrorInfo)(((HttpMessage) simpleMessage.data).data));
                break;
            }
        }

    }

    /**
     * Receives the market name and the level string stored by SetInfoLevelStatusMap.
     */
    public interface IInfoLevelListener extends SseSerializable {
        void onChanged(String market, String level);
    }

    public void initLevel() {
        // Starting levels for sh and sz come only from the app info level. "2" gives level2, and
        // anything else gives level1.
        if ("2".equals(AppInfo.getInfoLevel())) {
            infoLevelStatus.put("sh", "level2");
            infoLevelStatus.put("sz", "level2");
        } else {
            infoLevelStatus.put("sh", "level1");
            infoLevelStatus.put("sz", "level1");
        }
    }

    public void changeLevel() {
        if ("2".equals(AppInfo.getInfoLevel())) {
            // When info level is "2" and authStatus is 0, a market is raised to level2 only if its
            // level-2 server list is non-empty. Otherwise its current value is kept. With any
            // other status, both markets are set to level2 without checking.
            if (Network.authStatus == 0 ) {
                String[] shl2 = Network.getInstance().server.get("shl2");
                if (shl2 != null && shl2.length > 0) {
                    infoLevelStatus.put("sh", "level2");
                }
                String[] szl2 = Network.getInstance().server.get("szl2");
                if (szl2 != null && szl2.length > 0) {
                    infoLevelStatus.put("sz", "level2");
                }
            } else {
                infoLevelStatus.put("sh", "level2");
                infoLevelStatus.put("sz", "level2");
            }
        } else {
            infoLevelStatus.put("sh", "level1");
            infoLevelStatus.put("sz", "level1");
        }
    }

    /**
     * 赋值httpData 到logInfoBean中
     * @param httpData
     * @param logInfoBean
     */
    public <T extends ErrorInfo> T initLogInfoBean(HttpData httpData, T logInfoBean){
        // Copies the response fields into the bean and returns the same object. The round-trip
        // time is stored as a decimal string.
        logInfoBean.setMarket(httpData.serverType)
                .setErr_code(httpData.code)
                .setQuery(httpData.api)
                .setIp(httpData.requestIp)
                .setRtt(httpData.requesTtime+"")
                .setMessage(httpData.message);
        return logInfoBean;
    }

    @Deprecated
    public void setIPush(IPush push) {
        // Same as addIPush, so an IPush replaces any previously registered IPush.
        addIPush(push);
    }

    @Deprecated
    public void subscribe(String[] stocks) {
        L.i(logTag, "TCPManager:subscribe: [codes]=");
        // Forwards the symbols to TCPManager, which owns the subscriptions.
        TCPManager.getInstance().subscribe(stocks);
    }

    @Deprecated
    public void unsubscribe(String[] stocks) {
        // Forwards the symbols to TCPManager.
        TCPManager.getInstance().unsubscribe(stocks);
    }

    /**
     * Does nothing.
     */
    @Deprecated
    public void TcpConnect() {
    }

    /**
     * Does nothing.
     */
    @Deprecated
    public void TcpDisConnect() {
    }


    /**
     * POSTs are never put in queue and are sent whatever authStatus is. They therefore never
     * appear in the resend or fail passes.
     */
    public String post(final DratetoHttpParams params) {
        String key = null;
        final Network network = Network.getInstance();

        String host = network.getServerIP(params.serverType, params.version);
        // An empty lookup restores this market's sites from the XML stored by XmlModel, then tries
        // the lookup once more.
        if (TextUtils.isEmpty(host)) {
            String xmlContent = XmlModel.getInstance().getAllServerIp();
            Network.getInstance().restoreSiteByMarket(params.serverType, xmlContent);
            host = network.getServerIP(params.serverType, params.version);
        }
        if (host == null) {
            notifyError(params, -1006, "未获取到站点信息");
        } else {
            final DratetoHttpPost httpPost = new DratetoHttpPost(params);
            params.maxReconnectCount = network.getServerIPSize(params.serverType);
            params.reconnectCount=1;
            params.ip = host;
            params.callback = new IHttpCallback() {
                @Override
                public void callback(HttpData httpData) {
                    IRequestCallback requestCallback = httpData.requestCallback;
                    // The callback is taken from httpData rather than params. The task is removed
                    // from the proxy only after it returns.
                    requestCallback.callback(httpData);

                    ServerIpProxy.getInstance().removeTask(httpPost);
                }

                @Override
                public void exception(HttpData httpData) {
                    try {
                        // Null httpData is passed because this path has no queue entry to update.
                        // A failure to rotate is logged, and the new address is still queried.
                        Network.getInstance().changeServerIP(params.serverType, params.ip, null);

                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }

                    String newIP = Network.getInstance().getServerIP(params.serverType, params.version);

                    try {
                        // No address, or the same one again, ends the request with the server's
                        // code and message. Otherwise it is re-executed on the new address.
                        // reconnectCount is not advanced here.
                        if (TextUtils.isEmpty(newIP) || newIP.equals(params.ip)) {
                            notifyError(params, httpData.code, httpData.message);
                            ServerIpProxy.getInstance().removeTask(httpPost);
                        } else {
                            params.ip = newIP;
                            ServerIpProxy.getInstance().execute(httpPost);
                        }

                    } catch (Exception e) {
                        L.printStackTrace(e);
                        notifyError(params, httpData.code, httpData.message);
                        ServerIpProxy.getInstance().removeTask(httpPost);
                    }
                }
            };

            ServerIpProxy.getInstance().execute(httpPost);
            key = httpPost.getKey();
        }
        return key;
    }


    public boolean cancel(String key) {
        // Only keys still in queue reach the proxy removal. The result is always true, even for an
        // unknown key.
        Runnable r=queue.remove(key);
        if(r!=null)
        ServerIpProxy.getInstance().removeTask(r);
        return true;
    }
}
