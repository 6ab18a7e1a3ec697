/*
 * Manages named MQTT connections built on the Paho Android client, one per handle, held in a
 * static registry. The order of use is: get or getDefault returns the connection, init builds the
 * client from the options, connect starts the asynchronous connect, and only after that can the
 * subscribe and unsubscribe calls be made. Every status change goes through
 * changeConnectionStatus, which tells the registered PropertyChangeListeners, and TKActionListener
 * objects carry results back to the caller's TKCallBack. Incoming messages are broadcast through
 * TKNotifier and then passed to each received-message listener. A TKReconnectionManager is enabled
 * by connect and disabled by disconnect.
 */
package com.jalvirex.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalvirex.push.util.GenerateUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 基础连接管理，管理的任务包括：
 * <ul>
 * <li>连接和断开：管理连接生命周期</li>
 * <li>订阅和退订：管理主题的订阅和退订</li>
 * <li>连接状态：记录连接过程中的连接状态，且管理消息的传递</li>
 * <li>连接重连：干预连接状态，在连接终止时自动触发重连机制</li>
 * </ul>
 *
 */
public class TKPushConnection implements MqttCallback {
    private static final String TAG = "TKPushConnection";

    private static final String DEFAULT_CLIENT = "DEFAULT_CLIENT";

    /**
     * The map has weak keys, so an entry can drop out once nothing else refers to the handle
     * string, and get then builds a new connection for that handle.
     */
    private static final Map<String, TKPushConnection> INSTANCES = new WeakHashMap<>();
    /**
     * This list is static, so each listener added here is told about every connection that get
     * builds later.
     */
    private static List<ConnectionCreatedListener> connectionCreatedListeners = new ArrayList<>();

    /**
     * 默认连接
     *
     * @return 全局连接
     */
    public synchronized static TKPushConnection getDefault() {
        return get(DEFAULT_CLIENT);
    }

    /**
     * 创建或获取连接
     *
     * @param clientHandle 连接句柄
     * @return 连接
     */
    public synchronized static TKPushConnection get(String clientHandle) {
        // get does not write to the registry itself; the constructor registers the new instance.
        // The creation listeners are called only when a new connection is built, not when an
        // existing one is returned.
        TKPushConnection connection = INSTANCES.get(clientHandle);
        if (null == connection) {
            connection = new TKPushConnection(clientHandle);
            for (ConnectionCreatedListener listener : connectionCreatedListeners) {
                listener.onConnectionCreated(connection);
            }
        }
        return connection;
    }


    /** 连接状态，连接的整个声明周期内都需要考虑连接的状态变化问题 */
    public enum ConnectionStatus {
        /**
         * 连接中
         */
        CONNECTING,

        /**
         * 已连接，该状态下，连接可以正常进行数据传输
         */
        CONNECTED,

        /**
         * 断开中，连接关闭时使用，表示正在断开
         */
        DISCONNECTING,

        /**
         * 断开连接，非正常连接因素终止后的状态
         */
        DISCONNECTED,

        /**
         * 错误，当连接出错时的状态
         */
        ERROR,

        /**
         * NONE is the starting status, and init also sets it after it tears down a live
         * connection.
         */
        NONE;
    }

    private String clientHandle = null;
    private String clientId = null;
    private String host = null;
    /**
     * Host, port and client id stay null or 0 until init copies them from the options.
     */
    private int port = 0;


    // Connection Info >>>
    /** 连接参数 */
    private TKConnectionOptions connectOptions;

    /** 连接动作监听器，用来监听连接状态和错误码 */
    private TKActionListener mConnectActionListener;

    /** 连接状态，非线程安全，内部使用 */
    private ConnectionStatus status = ConnectionStatus.NONE;

    /** 连接 */
    private MqttAndroidClient client = null;

    /** 连接状态变化监听器 */
    private ArrayList<PropertyChangeListener> listeners = new ArrayList<>();

    private Context appContext = null;
    private String appPackageName = null;
    private boolean tlsConnection = true;
    // <<< Connection Info

    /** 订阅主题集合 */
    private Map<String, Subscription> subscriptions = new HashMap<>();

    /** 收到结果消息监听器 */
    private List<IReceivedMessageListener> receivedMessageListeners = new ArrayList<>();

    /** 消息通知 */
    private TKNotifier notifier;

    // >>> 重连管理
    /** 重连管理 */
    private TKReconnectionManager reconnectionManager;
    // <<< 重连管理


    /**
     * 创建一个连接
     *
     * @param clientHandle 连接句柄
     */
    private TKPushConnection(String clientHandle) {
        this.clientHandle = clientHandle;

        // This registration is what lets a later get call with the same handle return this
        // instance.
        INSTANCES.put(clientHandle, this);

        reconnectionManager = new TKReconnectionManager(this);
    }

    /**
     * 初始化连接
     *
     * @param context 上下文
     * @param options 连接参数
     */
    public synchronized TKPushConnection init(Context context, TKConnectionOptions options) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be empty!");
        }

        // options is dereferenced here, so it must not be null even though only context is
        // checked.
        Log.d(TAG, "ConnectionOptions >> " + options.toString());

        // A connected client is disconnected synchronously before it is replaced. The finally
        // block sets status to NONE even if the disconnect throws.
        if (isConnected()) {
            changeConnectionStatus(ConnectionStatus.DISCONNECTING);
            try {
                client.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                changeConnectionStatus(ConnectionStatus.NONE);
            }
        }

        // Only the application context is kept, and it is passed to the Paho client and to
        // TKNotifier.
        appContext = context.getApplicationContext();
        appPackageName = context.getPackageName();

        connectOptions = options;
        clientId = options.getClientId();
        host = options.getServerHostName();
        port = options.getServerPort();
        tlsConnection = options.isTlsConnection();

        String uri;
        if (tlsConnection) {
            uri = "ssl://" + host + ":" + port;
        } else {
            uri = "tcp://" + host + ":" + port;
        }

        client = new MqttAndroidClient(appContext, uri, clientId);
        // Registering this object as the callback is what sends connectionLost and messageArrived
        // from the new client into this class.
        client.setCallback(this);

        notifier = TKNotifier.getInstance(appContext);

        return this;
    }

    /**
     * 创建连接
     *
     * @param userName 用户名
     * @param password 密码
     */
    public void connect(String userName, String password, TKCallBack callBack) {
        // init must run first, because it sets both client and connectOptions.
        if (client == null) {
            throw new RuntimeException("SDK is not initialized!");
        }
        if (connectOptions == null) {
            throw new RuntimeException("connect options is null!");
        }

        if (TextUtils.isEmpty(userName)) {
            throw new IllegalArgumentException("username is not empty!");
        }

        // The credentials are written into the shared options object, so each later doConnect
        // builds its Paho options with them.
        connectOptions.setUsername(userName);
        connectOptions.setPassword(password);

        // When already connected, the callback succeeds at once and no new session is opened, so
        // the new credentials only take effect on a later connect.
        if (isConnected()) {
            if(null != callBack){
                callBack.onSuccess();
            }
        } else {
            // The listener is kept in a field because doConnect reads it from there rather than
            // taking it as an argument.
            mConnectActionListener = new TKActionListener(callBack, TKActionListener.Action.CONNECT, clientHandle);

            try {
                doConnect();
            } catch (MqttException e) {
                // The exception is only printed here, and the CONNECTING status set by doConnect
                // stays as it is.
                e.printStackTrace();
            }
        }

        // Reconnection is enabled on every path, including the already-connected one.
        if (reconnectionManager != null) {
            reconnectionManager.enable(true);
        }
    }

    /**
     * The status is set to CONNECTING before the asynchronous connect, and the result arrives
     * later through mConnectActionListener.
     */
    void doConnect() throws MqttException {
        changeConnectionStatus(ConnectionStatus.CONNECTING);
        client.connect(transformMqttConnectOptions(getConnectionOptions()),
                null, mConnectActionListener);
    }

    /**
     * 断开一个已经存在的与服务器的连接
     */
    public void disconnect(final TKCallBack callBack) {
        // Reconnection is switched off before the link is closed, and this happens even when the
        // method returns early.
        if (reconnectionManager != null) {
            reconnectionManager.enable(false);
        }

        // Both the status of this class and the Paho client's own state are checked, and if either
        // one shows no connection, the callback is told success without any disconnect.
        if (!this.isConnectedOrConnecting() || !client.isConnected()) {
            if (null != callBack) {
                callBack.onSuccess();
            }
            return;
        }

        TKActionListener listener = new TKActionListener(callBack, TKActionListener.Action.DISCONNECT,
                clientHandle);
        try {
            changeConnectionStatus(ConnectionStatus.DISCONNECTING);
            // The status stays DISCONNECTING here, and the listener receives the asynchronous
            // result.
            client.disconnect(null, listener);
        } catch (MqttException ex) {
            Log.e(getClass().getCanonicalName(), "MqttException Occured", ex);
        }
    }

    //########################################################
    //###########################状态相关######################
    //########################################################

    public String handle() {
        return clientHandle;
    }

    public boolean isConnected() {
        return status == ConnectionStatus.CONNECTED;
    }

    public boolean isConnectedOrConnecting() {
        return (status == ConnectionStatus.CONNECTED || status == ConnectionStatus.CONNECTING);
    }

    public boolean noError() {
        return status != ConnectionStatus.ERROR;
    }

    /** 返回连接状态 */
    public ConnectionStatus getConnectionStatus() {
        return this.status;
    }

    /**
     * 设置具体连接状态，并通知状态变化监听器
     */
    public void changeConnectionStatus(ConnectionStatus connectionStatus) {
        // The event is built after the field is updated and carries both the old and the new
        // value. Listeners are called synchronously even when the two values are equal.
        ConnectionStatus oldStatus = status;
        status = connectionStatus;

        // 状态通知机制
        notifyListeners(new PropertyChangeEvent(this, "connectionStatus", oldStatus, status));
    }

    public boolean isHandle(String otherHandle) {
        return clientHandle.equals(otherHandle);
    }

    /**
     * Equality depends only on the handle string, which matches how the registry keys its
     * instances.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TKPushConnection) {
            TKPushConnection c = (TKPushConnection) o;
            return clientHandle.equals(c.clientHandle);
        }
        return false;
    }

    public String getId() {
        return clientId;
    }

    public String getHostName() {
        return host;
    }

    public MqttAndroidClient getClient() {
        return client;
    }

    /**
     * 转换连接参数
     *
     * @param options 自定义连接参数
     * @return Paho连接参数
     */
    private MqttConnectOptions transformMqttConnectOptions(TKConnectionOptions options) {
        MqttConnectOptions connOpts = new MqttConnectOptions();
        // Each Paho setting is copied from TKConnectionOptions, and username and password are set
        // only when they are non-empty.
        connOpts.setCleanSession(options.isCleanSession());
        connOpts.setConnectionTimeout(options.getTimeout());
        connOpts.setKeepAliveInterval(options.getKeepAlive());

        if (!TextUtils.isEmpty(options.getUsername())) {
            connOpts.setUserName(options.getUsername());
        }

        if (!TextUtils.isEmpty(options.getPassword())) {
            connOpts.setPassword(options.getPassword().toCharArray());
        }

        // Last Will and Testament
        if (!TextUtils.isEmpty(options.getLwtTopic()) && !TextUtils.isEmpty(options.getLwtMessage())) {
            connOpts.setWill(options.getLwtTopic(), options.getLwtMessage().getBytes(), options.getLwtQos(),
                    options.isLwtRetain());
        }

        return connOpts;
    }

    public TKConnectionOptions getConnectionOptions() {
        return connectOptions;
    }

    /**
     * 注册属性改变监听器
     *
     * @param listener 监听器
     */
    public TKPushConnection registerChangeListener(PropertyChangeListener listener) {
        // Duplicates are not checked, so a listener added twice receives every event twice.
        listeners.add(listener);
        return this;
    }

    /**
     * 移除属性改变监听器
     *
     * @param listener 监听器
     */
    public void removeChangeListener(PropertyChangeListener listener) {
        if (null != listener) {
            listeners.remove(listener);
        }
    }

    /**
     * 通知所有属性改变监听器
     *
     * @param propertyChangeEvent 属性改变事件
     */
    void notifyListeners(PropertyChangeEvent propertyChangeEvent) {
        // The loop runs over a plain ArrayList, so a listener must not add or remove change
        // listeners from inside propertyChange.
        for (PropertyChangeListener listener : listeners) {
            listener.propertyChange(propertyChangeEvent);
        }
    }

    public int getPort() {
        return this.port;
    }

    public boolean isSSL() {
        return this.tlsConnection;
    }

    /**
     * 订阅主题
     * @param subscription 订阅项
     * @param callBack 回调
     * @throws TKPushException
     */
    public void subscription(final Subscription subscription, final TKCallBack callBack) throws TKPushException {
        // checkConnection throws before any listener is created, so the callback is never invoked
        // when the connection check fails.
        checkConnection(); // 连接状态检查

        // 实现连接订阅监听
        TKActionListener listener = new TKActionListener(callBack, TKActionListener.Action.SUBSCRIBE,
                clientHandle); // 创建动作监听器
        try {
            getClient().subscribe(subscription.getTopic(), subscription.getQos(), null, listener);
        } catch (MqttException e) {
            e.printStackTrace();
            // A synchronous Paho failure goes to the same listener with a null token, so the
            // callback sees one failure path for both synchronous and asynchronous errors.
            listener.onFailure(null, e);
        }
    }

    /**
     * 批量订阅
     *
     * @param subscriptions 订阅项
     * @param callBack 回调
     * @throws TKPushException
     */
    public void subscription(final List<Subscription> subscriptions, final TKCallBack callBack) throws TKPushException {
        checkConnection();

        // The topics and QoS arrays run in parallel, so index i in each describes the same
        // subscription; an empty list gives two empty arrays.
        String[] topics = new String[subscriptions.size()];
        int[] qoss = new int[subscriptions.size()];
        for (int i = 0; i < subscriptions.size(); i++) {
            Subscription subscription = subscriptions.get(i);
            topics[i] = subscription.getTopic();
            qoss[i] = subscription.getQos();
        }

        TKActionListener listener = new TKActionListener(callBack, TKActionListener.Action.SUBSCRIBE,
                clientHandle); // 创建动作监听器

        try {
            getClient().subscribe(topics, qoss, null, listener);
        } catch (MqttException e) {
            e.printStackTrace();
            listener.onFailure(null, e);
        }
    }

    /**
     * 退订。
     *  @param subscriptions
     * @param callBack
     */
    public void unsubscribe(final List<Subscription> subscriptions, final TKCallBack callBack) throws TKPushException {
        checkConnection();

        // The topics keep the list order, and QoS is ignored when unsubscribing.
        String[] topics = new String[subscriptions.size()];
        for (int i = 0; i < subscriptions.size(); i++) {
            Subscription subscription = subscriptions.get(i);
            topics[i] = subscription.getTopic();
        }

        TKActionListener listener = new TKActionListener(callBack, TKActionListener.Action.UNSUBSCRIBE,
                clientHandle); // 创建动作监听器

        try {
            getClient().unsubscribe(topics, null, listener);
        } catch (MqttException e) {
            e.printStackTrace();
            listener.onFailure(null, e);
        }
    }

    /**
     * 退订
     *
     * @param subscription 主题
     * @param callBack 回调
     */
    public void unsubscribe(final Subscription subscription, final TKCallBack callBack) throws TKPushException {
        checkConnection();

        TKActionListener listener = new TKActionListener(callBack, TKActionListener.Action.UNSUBSCRIBE,
                clientHandle); // 创建动作监听器
        try {
            getClient().unsubscribe(subscription.getTopic(), null, listener);
        } catch (MqttException e) {
            e.printStackTrace();
            listener.onFailure(null, e);
        }
    }

    /**
     * 连接创建监听，用于实现连接创建的操作
     *
     * @param listener 监听器
     */
    public static void addCreatedListener(ConnectionCreatedListener listener) { // 连接创建监听
        // Listeners are kept in a static list and apply to connections built after they are added,
        // not to ones that already exist.
        connectionCreatedListeners.add(listener);
    }

    /** 设置本地订阅消息接受监听器，接受订阅的消息 */
    public TKPushConnection addReceivedMessageListener(IReceivedMessageListener listener) {
        receivedMessageListeners.add(listener);
        return this;
    }

    /** 移除本地订阅消息接受监听器 */
    public void removeReceivedMessageListener(IReceivedMessageListener listener) {
        if (null != listener) {
            receivedMessageListeners.remove(listener);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Only a non-null cause moves the status to DISCONNECTED; a null cause leaves the status
        // unchanged.
        if (null != cause) {
            changeConnectionStatus(ConnectionStatus.DISCONNECTED);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // Each arriving message gets a freshly generated id before the broadcast, so the broadcast
        // and the listeners see the same id.
        final TKPushMessage msg = TKPushMessage.createFromMqttMessage(topic, message);
        msg.setMessageId(GenerateUtils.getUniqueId());

        String clientId = getId();
        String handle = handle();
        notifier.sendNewMessageBroadcast(clientId, handle, msg); // 新消息广播

        // 消息回调处理
        for (IReceivedMessageListener listener : receivedMessageListeners) {
            // The listeners run after the broadcast, one at a time and in the order they were
            // added.
            listener.onMessageReceived(handle, msg);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken mqttDeliveryToken) {
        // ignore
    }

    /**
     * 检查连接状态
     *
     * @throws TKPushException
     */
    void checkConnection() throws TKPushException {
        // A missing client is an unchecked RuntimeException, while a failed status check and a
        // Paho client that is not connected both give TKPushException with code -1001.
        if (client == null) {
            throw new RuntimeException("SDK is not initialized!");
        }

        if (!isConnected()) {
            throw new TKPushException(-1001, "connection is not connected!");
        }

        if (!client.isConnected()) {
            throw new TKPushException(-1001, "connection is not connected!");
        }
    }

    /**
     * The package name is recorded by init from the context it is given, and it is null before
     * init runs.
     */
    public String getPackageName() {
        return appPackageName;
    }


}
