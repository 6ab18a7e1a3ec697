/*
 * Wraps one TCP connection to a quote server, identified by an address and a token, and turns its
 * asynchronous connect, subscribe, unsubscribe and disconnect calls into blocking calls. Each of
 * these calls sets the shared busy flag, and the action's callback clears it while the caller
 * polls every 100 ms. The list requestedCodes holds the codes that are wanted and confirmedCodes
 * holds the codes the server has acknowledged; subscribe sends the difference between them.
 * Incoming messages are decompressed, parsed into key=value maps and routed to the StatusListener
 * by topic suffix. The expected order of calls is construct, connect, then subscribe.
 */
package com.drateto.core.network;

import android.text.TextUtils;
import android.util.Log;

import com.drateto.core.QuoteItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.request.QuoteRequest;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;
import com.drateto.util.Compress;
import com.sseinfo.core.tcp.TcpActionListener;
import com.sseinfo.core.tcp.TcpClient;
import com.sseinfo.core.tcp.TcpMessageListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Ds2 {
    /**
     * Control characters used as separators; SPLIT_KEY2 divides the key=value pairs in a message
     * body.
     */
    public static final char SPLIT_KEY1 = 0x03;
    public static final char SPLIT_KEY2 = 0x02;
    public static final int ERROR = -1;
    public static final int SUCCESS = 0;
    public static final int MAX_COL = 39;
    private static final String logTag = Ds2.class.getSimpleName();
    private TcpClient tcpConnection;
    private StatusListener statusListener;
    public String market;
    /**
     * Codes the owner wants to receive; subscribe diffs this list against confirmedCodes, and
     * messages whose topic is not in it are ignored.
     */
    protected CopyOnWriteArrayList<String> requestedCodes = new CopyOnWriteArrayList<String>();
    /**
     * Codes the server has acknowledged; emptied on a new client, on connection loss and before a
     * disconnect, so the next subscribe resends every requested code.
     */
    protected CopyOnWriteArrayList<String> confirmedCodes = new CopyOnWriteArrayList<String>();
    protected String address = null;
    private String token = null;
    /**
     * One flag serves every operation: it is set before an asynchronous TCP action and cleared by
     * that action's callback, while the public method spins until it is false.
     */
    boolean busy;
    TcpMessageListener tcpListener;
    /**
     * Hash of the listener most recently built by initTcpConnect, compared inside messageArrived
     * to ignore deliveries to an older listener.
     */
    int listenerHash;

    /**
     * Builds the TCP client immediately, even when address is empty.
     */
    public Ds2( String address, String token) {
        this.address = address;
        this.token = token;
        initTcpConnect();
    }

    public Ds2(String market, String address, String token) {
        this.address = address;
        this.token = token;
        if (!TextUtils.isEmpty(address)) {
            initTcpConnect();
        }
    }

    /**
     * Subscribes only when connected and given a non-empty array; otherwise it just clears busy so
     * the thread waiting in subscribe returns. On success the codes are added to confirmedCodes
     * without duplicates, and on failure TCPManager is asked to resubscribe asynchronously. Every
     * path ends in clearBusy.
     */
    private   void sendSubscribe(final String[] codes, final int times){
        L.i(logTag, "Ds2:subCodes: [codes, times]tcp=ssssssssss ");
        try {
            if (tcpConnection != null && isConnected() && codes != null && codes.length > 0) {
                tcpConnection.subscribe(codes, new TcpActionListener() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            List<String> codeList = Arrays.asList(codes);
                            confirmedCodes.addAllAbsent(codeList);
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }

                        try {
                            L.i(logTag, "Ds2:onSuccesssubscribetcp: [66666]=" + market + " " + Arrays.asList(codes) + " " + s + " "
                                    + requestedCodes + " sss " + confirmedCodes);
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }

                        clearBusy();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        try {
                            TCPManager.getInstance().resubscribeAsync();
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                        clearBusy();
                    }
                });
                // Registers the message listener again after the subscribe request has been
                // issued.
                tcpConnection.setCallback(tcpListener);
            } else {
                clearBusy();
            }
        } catch (Exception e) {
            L.printStackTrace(e);
            clearBusy();
        }
    }

    // Parses "key=value" pairs separated by SPLIT_KEY2 into params.
    private static void parseParams(String source, HashMap<String, String> params) {
        String[] pairs;
        String[] data;
        pairs = source.split(SPLIT_KEY2 + "");
        for (int i = 0; i < pairs.length; i++) {
            String pair = pairs[i];
            // A pair needs a non-empty key before its first '=', so "=5" is skipped; the limit of
            // 2 keeps later '=' in the value, so "a=b=c" stores a -> "b=c".
            if (pair.indexOf("=") > 0) {
                data = pair.split("=", 2);
                if (data != null && data[0] != null && data.length >= 2 && data[1] != null) {
                    params.put(data[0], data[1]);
                }
            }
        }
    }

    /**
     * Replaces any previous client with a new one, resets confirmedCodes because the new client
     * has no subscriptions, then builds the listener and records its hash before registering it.
     * Exceptions are only logged.
     */
    private void initTcpConnect() {
        try {
            tcpConnection = new TcpClient(address, token);
            L.i(logTag, "Ds2:initTcpConnect: [tcptpppp]=type= " + market + address);
            clearConfirmed();
            tcpListener = new TcpMessageListener() {
                @Override
                public void messageArrived(String topic, byte[] bytes) {
                    String data;
                    try {
                        if (bytes != null) {
                            // Traffic is counted on the raw, still-compressed length before any
                            // topic filtering.
                            FlowUtil.getInstance().addTcpFlow(bytes.length + "");
                        }
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                    if (topic == null || topic.length() == 0) {
                        return;
                    }
                    // Ignore messages delivered to a listener that is no longer the current one
                    if (listenerHash != hashCode()) {
                        return;
                    }
                    try {
                        L.i("Ds2Log", "Ds2 aaaatcp11111= :" + market + " " + address + " " + topic + " " + requestedCodes.toString() + " sss " + confirmedCodes);
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                    try {
                        // A topic that is no longer requested is dropped from confirmedCodes and
                        // its payload is discarded.
                        if (!requestedCodes.contains(topic)) {
                            confirmedCodes.remove(topic);
                        } else {
                            if (bytes != null) {
                                // A null payload or a failed decompression becomes an empty
                                // string, which parses to an empty map that is still delivered.
                                bytes = Compress.getDecompressByByteArray(bytes);
                                if (bytes != null) {
                                    data = new String(bytes);
                                } else {
                                    data = "";
                                }
                            } else {
                                data = "";
                            }
                            L.e("Ds2Log", "Ds2 aaaatcp= :" + address + " " + topic);
                            HashMap<String, String> map = new HashMap<String, String>();
                            parseParams(data, map);
                            // Routing is by topic suffix: "x_ti" goes to onTiData, "x_t" to
                            // onTData and anything else to onData; each listener exception is
                            // caught so one bad handler does not stop later messages.
                            if (topic.endsWith("_ti")) {
                                if (statusListener != null) {
                                    try {
                                        statusListener.onTiData(topic, map);
                                    } catch (Exception e) {
                                        L.printStackTrace(e);
                                    }
                                }
                            } else if (topic.endsWith("_t")) {
                                if (statusListener != null) {
                                    try {
                                        statusListener.onTData(topic, map);
                                    } catch (Exception e) {
                                        L.printStackTrace(e);
                                    }
                                }
                            } else {
                                if (statusListener != null) {
                                    try {
                                        statusListener.onData(topic, map);
                                    } catch (Exception e) {
                                        L.printStackTrace(e);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                }

                @Override
                public void connectionLost(Throwable throwable, String s) {
                    L.i(logTag, "Ds2:connectionLost: [cause]= " + market + " " + address);
                    // Clearing confirmedCodes makes the next subscribe resend all requested codes
                    // over a new connection.
                    clearConfirmed();
                    if (statusListener != null) {
                        statusListener.onError(s);
                    }
                }
            };
            listenerHash = tcpListener.hashCode();
            if (tcpConnection != null) {
                tcpConnection.setCallback(tcpListener);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    private void clearConfirmed() {
        confirmedCodes.clear();
    }

    private boolean isBusy() {
        return busy;
    }

    private void clearBusy() {
        busy = false;
    }

    private void markBusy() {
        busy = true;
    }

    /**
     * Returns the pieces of input split on key, or null when input is null (the exception is
     * caught) or when every piece is empty, for example an input made only of separators, which
     * split turns into a zero-length array.
     */
    public static String[] split(char key, String input) {
        try {
            String[] sp = input.split(key + "");
            if (sp != null && sp.length != 0) {
                return sp;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public void Log(String msg) {
        Log.i(logTag, msg);
    }

    /**
     * Detaches the listener and drops the client without disconnecting it, then clears address and
     * token, so a later connect returns ERROR.
     */
    protected void release() {
        if (tcpConnection != null) {
            tcpConnection.setCallback((TcpMessageListener) null);
            tcpConnection = null;
        }
        setOnStatusListener(null);
        address = null;
        token = null;
        market = null;
    }

    /**
     * Detaches the message listener first so that no data arrives during teardown, and acts only
     * when connected; otherwise it returns at once. Passing true for type suppresses
     * onDisconnected. The method blocks until the disconnect callback clears busy.
     */
    void disconnectWait(final boolean type) {
        if (tcpConnection != null) {
            tcpConnection.setCallback((TcpMessageListener) null);
            if (isConnected()) {
                markBusy();
                clearConfirmed();
                tcpConnection.disconnect(new TcpActionListener() {
                    @Override
                    public void onSuccess(String s) {
                        Log("Ds2 disconnect onSuccess! " + market + " " + address);
                        if (statusListener != null && !type) {
                            statusListener.onDisconnected();
                        }
                        clearBusy();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        try {
                            Log("Ds2 disconnect onFailure! " + throwable.toString() + " " + market + " " + address);
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                        clearBusy();
                    }
                });
                // Block until the disconnect callback clears the busy flag
                while (isBusy()) {
                    try {
                        L.e(logTag, "Ds2:subscribe: [connect1dddddtcp]断线队列等待=");
                        Thread.sleep(100);
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                }
            }
        }
    }

    /**
     * Discards the current client without disconnecting it and, when an address is set, builds a
     * fresh one; connect must still be called to open it.
     */
    protected void reConnect() {

        L.i(logTag, "Ds2:reConnect: [tcp]=");
        if (tcpConnection != null) {
            tcpConnection.setCallback((TcpMessageListener) null);
            tcpConnection = null;
        }
        if (!TextUtils.isEmpty(address)) {
            initTcpConnect();
        }
    }

    /**
     * Returns ERROR without trying when token or address is empty. When not yet connected, it
     * starts the connection and blocks, polling every 100 ms, until either callback clears busy;
     * an exception such as a null client clears busy at once.
     */
    public int connect() {
        if (token == null || token.length() == 0) {
            return ERROR;
        }
        if (address == null || address.length() == 0) {
            return ERROR;
        }
        if (!isConnected()) {
            markBusy();
            try {
                tcpConnection.connect(new TcpActionListener() {
                    @Override
                    public void onSuccess(String s) {
                        if (statusListener != null) {
                            try {
                                statusListener.onConnected(s);
                            } catch (Exception e) {
                                L.printStackTrace(e);
                            }
                        }
                        clearBusy();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        if (statusListener != null) {
                            statusListener.onError(s);
                        }
                        clearBusy();
                    }
                });
            } catch (Exception e) {
                L.printStackTrace(e);
                clearBusy();
            }
            // Block until the connect callback clears the busy flag
            while (isBusy()) {
                try {
                    L.e(logTag, "Ds2:subscribe: [connect1dddddtcp]链接队列等待=");
                    Thread.sleep(100);
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
            }
            L.e(logTag, "Ds2:subscribe: [connect1dddddtcp0000mTCPManager]链接队列等待结束= ");
        }
        // SUCCESS here means the attempt finished, not that it connected; a failure is reported
        // only through onError or isConnected.
        return SUCCESS;
    }

    public void disConnect() {
        disconnectWait(false);
    }

    public String getTcpAddres() {
        return address;
    }

    public String getToken() {
        return token;
    }

    /**
     * The client must also report the same server address as this object, so a client connected
     * elsewhere counts as not connected.
     */
    public boolean isConnected() {
        try {
            if (tcpConnection != null && !TextUtils.isEmpty(address)) {
                return tcpConnection.isConnected() && address.equals(tcpConnection.getServerAddress());
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return false;
    }

    public void setOnStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * Sends only the requested codes that are not yet confirmed and returns at once when there are
     * none. For example, with requested [A, B, B_t] and confirmed [A], the pending codes are [B,
     * B_t]; if B has no cached quote, a quote request for [B] is made first and its callback then
     * subscribes [B, B_t]. The method blocks until a callback clears busy and returns SUCCESS
     * whatever the outcome.
     */
    public int subscribe(String[] codes) {
        try {
            // Works on a snapshot, so concurrent changes to requestedCodes do not alter the
            // pending set during this call.
            CopyOnWriteArrayList<String> datas = (CopyOnWriteArrayList<String>) requestedCodes.clone();
            if (!datas.isEmpty() && !confirmedCodes.containsAll(datas)) {
                markBusy();
                datas.removeAll(confirmedCodes);
                // Codes without a cached quote are fetched once before subscribing
                List<String> subscribeArray = new ArrayList<String>();
                for (String item : datas) {
                    if (!item.endsWith("_ti") && !item.endsWith("_t") &&
                            !TCPManager.getInstance().hasQuote(item)) {
                        subscribeArray.add(item);
                    }
                }
                // The subscribe list holds every pending code, including "_ti" and "_t" topics,
                // which are left out only of the quote prefetch.
                final String[] submitCodes = datas.toArray(new String[0]);
                if (subscribeArray.isEmpty()) {
                    sendSubscribe(submitCodes, 0);
                } else {
                    QuoteRequest request = new QuoteRequest();
                    // The callback caches each returned item that has a non-empty id, reports the
                    // response with first set to true, and subscribes even if this handling
                    // throws. On a request exception nothing is subscribed; a resubscribe is
                    // requested and busy is cleared.
                    request.send(subscribeArray.toArray(new String[0]), new int[]{-1}, new int[]{-2}, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            try {
                                QuoteResponse quoteResponse = (QuoteResponse) response;
                                if (quoteResponse.quoteItems != null) {
                                    for (QuoteItem item : quoteResponse.quoteItems) {
										if (!TextUtils.isEmpty(item.id)) {
											TCPManager.getInstance().putQuoteItem(item);
										}
                                    }
                                }
                                if (statusListener != null) {
                                    statusListener.onQuoteResponse(true, quoteResponse);
                                }
                            } catch (Exception e) {
                                L.printStackTrace(e);
                            }
                            sendSubscribe(submitCodes, 0);
                        }

                        @Override
                        public void exception(int id, String message) {
                            L.i(logTag, "Ds2:exception: [exceptionexception]=" + message);
                            try {
                                TCPManager.getInstance().resubscribeAsync();
                            } catch (Exception e) {
                                L.printStackTrace(e);
                            }
                            clearBusy();
                        }
                    });
                }

            } else {
                return SUCCESS;
            }
        } catch (Exception e) {
            L.printStackTrace(e);
            clearBusy();
        }

        // Block until the subscription callbacks clear the busy flag
        while (isBusy()) {
            try {
                L.e(logTag, "Ds2:subscribe: [codes1dddddtcp]订阅队列等待= " + market + " " + isBusy());
                Thread.sleep(100);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }

        return SUCCESS;
    }

    /**
     * Removes the codes from confirmedCodes before the request is sent, so they stay unconfirmed
     * even if the unsubscribe fails. requestedCodes is left unchanged. The method blocks until the
     * callback clears busy and does nothing when the array is empty or there is no client.
     */
    public void unSubCodes(String[] subscribeArray) {
        if (subscribeArray == null || subscribeArray.length == 0 || tcpConnection == null) {
            return;
        } else {
            List<String> codeList = Arrays.asList(subscribeArray);
            confirmedCodes.removeAll(codeList);
        }
        try {
            L.i(logTag, "Ds2:unsubscribe: [unsubscribesubscribeArray11111]====== " + " " + market + " " + address + " " + Arrays.asList(subscribeArray));
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        try {
            markBusy();
            tcpConnection.unsubscribe(subscribeArray, new TcpActionListener() {
                @Override
                public void onSuccess(String s) {
                    clearBusy();
                }

                @Override
                public void onFailure(Throwable throwable, String s) {
                    clearBusy();
                }
            });
        } catch (Exception e) {
            L.printStackTrace(e);
            clearBusy();
        }
        while (isBusy()) {
            try {
                L.e(logTag, "Ds2:subscribe: [codes1dddddtcp]解订阅队列等待=");
                Thread.sleep(100);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
    }

    /**
     * onError receives the failure text from connect or from connection loss; onDisconnected fires
     * only for a disconnect requested with type false.
     */
    public interface StatusListener {
        void onConnected(String address);

        void onDisconnected();

        void onData(String topic, HashMap<String, String> data);

        void onTiData(String topic, HashMap<String, String> data);

        void onTData(String topic, HashMap<String, String> data);

        void onError(String error);

        void onQuoteResponse(boolean first, QuoteResponse response);
    }
}
