/*
 * Acts as the single entry point of the push SDK and wires a configuration manager, file
 * directories, logging, a notifier, an HTTP network service and one push connection together in
 * init. Every other call depends on that setup: checkInit or getConnection throw a
 * RuntimeException until init has run. Login has two steps. First an HTTP bind, as a user or a
 * visitor, returns a user id; then the push connection is opened with that id and the caller's
 * password. Login, connect and logout results, and connection status changes fanned out to
 * TKConnectionListeners, are posted to the main thread through one Handler. Subscription calls
 * send the stored user id to the network service.
 */
package com.jalvirex.im.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.model.TKLoginUser;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.im.push.code.data.service.NetworkRequestService;
import com.jalvirex.im.push.code.data.service.ServiceManager;
import com.jalvirex.im.push.code.exception.HttpBusException;
import com.jalvirex.im.push.code.exception.NoLoginUserException;
import com.jalvirex.im.push.code.utils.DeviceUtils;
import com.jalvirex.im.push.code.utils.FileUtils;
import com.jalvirex.im.push.code.utils.LogUtils;
import com.jalvirex.push.ConnectionCreatedListener;
import com.jalvirex.push.TKCallBack;
import com.jalvirex.push.TKConnectionOptions;
import com.jalvirex.push.TKPushConnection;
import com.jalvirex.push.TKPushException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 推送入口类 ，负责推送SDK的总体入口
 *
 */
public class TKPush implements ConnectionCreatedListener {

    /**
     * Tag passed to LogUtils in the subscription failure logs.
     */
    private static final String TAG = TKPush.class.getSimpleName();

    public static final String AUTHORIZATION_CONFIG_PARENT_TAG = "authorization";

    /**
     * Fixed key passed to TKPushConnection.get in init; the connection fetched under it is the one
     * getConnection returns afterwards.
     */
    private static final String CLIENT_HANDLE = "PushSupport";

    private NetworkRequestService mNetworkService;
    private TKConfigManager mConfigManager;
    private TKPushConnection mPushConnection;
    /**
     * Created lazily by the synchronized getInstance and never replaced.
     */
    private static TKPush sInstance;
    private Context mAppContext;

    /**
     * Local error codes handed to TKCallBack.onError when a subscribe or unsubscribe request
     * fails; they do not come from the server.
     */
    private static final int SUBSCRIBE_ERROR = -2001;
    private static final int UNSUBSCRIBE_ERROR = -2002;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread the
     * network or connection layer calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set only at the end of init; a second init call sees it and changes nothing.
     */
    private boolean inited = false;
    /**
     * Volatile because it is written by connectPushService and clear, but read by subscription and
     * topic calls on other threads; it is null before login and after logout.
     */
    private volatile String pushUserId;
    private volatile String password;
    private TKNotifier notifier;
    /**
     * Synchronized lists; code that iterates them must hold the list's lock, which
     * handleConnectionStatus does while copying.
     */
    private List<TKMessageListener> messageListeners =
            Collections.synchronizedList(new ArrayList<TKMessageListener>());
    private List<TKConnectionListener> connectionListeners =
            Collections.synchronizedList(new ArrayList<TKConnectionListener>());

    private NotificationClickListener notificationClickListener;

    /**
     * Volatile so a value set on one thread is visible on others; this class only stores these two
     * values.
     */
    private volatile String currentConversationId;
    private volatile boolean inChatRoom = false;

    private TKPush() {

    }

    /**
     * Synchronized so two threads racing on the first call cannot each create an instance.
     */
    public synchronized static TKPush getInstance() {
        if (sInstance == null) {
            sInstance = new TKPush();
        }
        return sInstance;
    }

    /**
     * Posts the success to the main thread; a null callBack is checked inside the runnable and
     * then ignored.
     */
    protected void onSuccess(final TKCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * Same as onSuccess, but forwards the error code and text unchanged.
     */
    protected void onError(final TKCallBack callBack, final int errorCode, final String errorInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(errorCode, errorInfo);
                }
            }
        });
    }

    /**
     * 客户端初始化，只在首次调用时生效
     *
     * @param context
     * @param options
     * @return
     */
    public synchronized TKPush init(Context context, TKPushSupportOptions options) {
        // Only the first call does any work; later calls keep the first context and options and
        // just return this.
        if (!inited) {
            // Keeps the application context, which lives as long as the process, rather than the
            // caller's context.
            mAppContext = context.getApplicationContext();

            mConfigManager = TKConfigManager.getInstance();
            mConfigManager.init(mAppContext, options);

            FileUtils.initFileDir(mAppContext);

            LogUtils.init(mAppContext);

            notifier = TKNotifier.getInstance(mAppContext);

            // Registration comes before get(), so this instance is already listening when the
            // connection for CLIENT_HANDLE is fetched.
            TKPushConnection.addCreatedListener(this);
            mPushConnection = TKPushConnection.get(CLIENT_HANDLE);

            mNetworkService = ServiceManager.getInstance().getNetworkRequestService(options);
            // Set only after every step succeeds; if one throws, inited stays false and the next
            // init repeats the whole setup.
            inited = true;
        }

        return this;
    }

    /**
     * 注册原始推送消息接收监听器
     *
     * @param connection
     */
    @Override
    public void onConnectionCreated(TKPushConnection connection) {
        // Message and status listeners are attached only to a connection that is not yet
        // connected.
        if (!connection.isConnected()) {  // 未连接时注册监听
            connection.addReceivedMessageListener(new TKPushMessageListener(this));
            connection.registerChangeListener(new ConnectionStatusChangeListener());
        }
    }

    /**
     * 获取当前用户用户名<br/>
     *
     * @return
     */
    @Deprecated
    public String getUsername() {
        return pushUserId;
    }

    public String getUserId() {
        return pushUserId;
    }

    /**
     * Tests the field itself rather than inited, so it also throws if init failed before get()
     * returned.
     */
    public TKPushConnection getConnection() {
        if (mPushConnection == null) {
            throw new RuntimeException("PushSupport is not initialized!");
        } else {
            return mPushConnection;
        }
    }

    public NetworkRequestService getNetworkService() {
        checkInit();
        return mNetworkService;
    }


    /**
     * 以用户身份登录推送sdk<br/>
     *
     * @param username
     * @param password
     * @param callBack
     */
    public synchronized void login(final String username, final String password, final TKCallBack callBack) {
        login(username, password, null, callBack);
    }

    /**
     * The bind result supplies the user id, but the password passed to the push connection is the
     * caller's own, which is null for visitors. bindingUser may throw synchronously for a user
     * with a null password.
     */
    public synchronized void login(final String username, final String password, Map<String, String> extParams,
                                   final TKCallBack callBack) {
        checkInit();
        bindingUser(username, password, extParams, new ValueCallback<TKLoginUser>() {
            @Override
            public void onSuccess(TKLoginUser result) {
                if (result != null) {
                    String userId = result.getUser_id();
                    result.getDevice_token();

                    connectPushService(userId, password, callBack);
                    // The last-offline time is recorded once the connect has been started, not
                    // when it succeeds; logout resets it to 0.
                    TKConfigManager.getInstance().setLastOffline(System.currentTimeMillis());
                }
                else {
                    // Sends a null result into this callback's own onError; since it is not an
                    // HttpBusException, the caller gets -1 with the generic failure text.
                    onError(new IllegalStateException("登录失败"));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (error instanceof HttpBusException) {
                    String error_info = ((HttpBusException) error).getError_info();
                    String error_no = ((HttpBusException) error).getError_no();

                    // Stays -1 whenever error_no is not a plain integer, for example "abc" or
                    // null; "1002" becomes 1002.
                    int errorCode = -1;
                    try {
                        errorCode = Integer.valueOf(error_no);
                    } catch (Throwable t) {
                        LogUtils.e(t);
                    }

                    TKPush.this.onError(callBack, errorCode, error_info);
                }
                else {
                    TKPush.this.onError(callBack, -1, "登录失败");
                }

                // Any login failure resets the user type to NORMAL, replacing the VISITOR or USER
                // value that bindingUser set when the request started.
                TKConfigManager.getInstance().setUserType(TKConfigManager.UserType.NORMAL);
            }
        });
    }

    public synchronized void loginVisitor(final TKCallBack callBack) {
        loginVisitor(null, callBack);
    }

    /**
     * A null username makes bindingUser take the visitor branch, so the flow is otherwise
     * identical to a user login.
     */
    public synchronized void loginVisitor(Map<String, String> extParams, final TKCallBack callBack) {
        login(null, null, extParams, callBack);
    }

    /**
     * 登出服务器<br/>
     * 结果通过callBack 的 onSuccess 回调通知
     *
     * @param callBack
     */
    public synchronized void logout(TKCallBack callBack) {

        // An empty user id means no login is active. The callback then succeeds at once on the
        // calling thread, without the post to the main thread used elsewhere.
        if (!TextUtils.isEmpty(getUserId())) {
            getConnection().disconnect(new MainThreadCallback(callBack));

            // 退出后
            onDestroy();
        } else {
            if (callBack != null) {
                callBack.onSuccess();
            }
        }

        TKConfigManager.getInstance().setLastOffline(0L);
    }

    @Deprecated
    private void bindingDevice(final String userId, String userToken, final TKCallBack callBack)
            throws NoLoginUserException {
        mNetworkService.uploadDeviceInfo(userId, mConfigManager.getDeviceId(), new MainThreadCallback(callBack));
    }


    /**
     * Device id falls back to DeviceUtils when the config has none. The user type is set right
     * after the request starts, before its result is known; a failure later changes it to NORMAL
     * in login.
     */
    public void bindingUser(String username, String password, Map<String, String> extParams,
                            ValueCallback<TKLoginUser> callback) {
        String deviceId = mConfigManager.getDeviceId();
        String deviceType = mConfigManager.getPushOptions().getDeviceType();
        if (deviceId == null) {
            deviceId = DeviceUtils.getDeviceId(mAppContext);
        }

        // Both null and "" count as empty and choose the visitor login.
        if (TextUtils.isEmpty(username)) {
            mNetworkService.visitorLogin(deviceId, deviceType, extParams, callback);
            TKConfigManager.getInstance().setUserType(TKConfigManager.UserType.VISITOR);
        } else {
            if (password == null) {
                // Thrown synchronously on the caller's thread, not reported through the callback.
                throw new RuntimeException("Password cannot be null!");
            }

            mNetworkService.userLogin(username, password, deviceId, deviceType, extParams, callback);
            TKConfigManager.getInstance().setUserType(TKConfigManager.UserType.USER);
        }
    }

    /**
     * Credentials are stored before connecting, so getUserId already returns the new id while the
     * connect is in progress, and it keeps that id even if the connect fails.
     */
    public void connectPushService(String userId, String password, final TKCallBack callBack) {
        pushUserId = userId;
        this.password = password;

        TKConnectionOptions connectionOptions = mConfigManager.getPushOptions().getConnectionOptions();
        // The connection is re-initialised with the current connection options on every connect.
        getConnection().init(mAppContext, connectionOptions);

        getConnection().connect(userId, password, new TKCallBack() {
            @Override
            public void onSuccess() {
                TKPush.this.onSuccess(callBack);

                // 自动订阅
                if (mConfigManager.getPushOptions().isAutoSubscribeTopics()) {
                    // Auto-subscription starts only after a successful connect, and after the
                    // caller's success has been posted.
                    new AutoSubscribeHelper().start(null);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                TKPush.this.onError(callBack, errorCode, errorInfo);
            }
        });
    }

    /**
     * Guard used by getNetworkService and login; the subscription and topic methods do not call
     * it.
     */
    public void checkInit() {
        if (!inited) {
            throw new RuntimeException("SDK is not initialized!");
        }
    }

    /**
     * 订阅指定的一个主题。
     *
     * @param topicId
     * @param callBack
     */
    public void subscription(String topicId, final TKCallBack callBack) throws NoLoginUserException {
        // Unlike login, both callbacks run directly on whatever thread the network service uses.
        // The unsubscribe methods pass 0 where this passes 1.
        mNetworkService.subscribeTopic(pushUserId, 2, 1, new String[]{topicId}, new ValueCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                LogUtils.d(TAG, "修改bus订阅修状态失败");
                if (callBack != null) {
                    callBack.onError(SUBSCRIBE_ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 批量订阅多个主题。
     *
     * @param topics
     * @param callBack
     */
    public void subscription(String[] topics, final TKCallBack callBack) throws TKPushException, NoLoginUserException {
        mNetworkService.subscribeTopic(pushUserId, 2, 1, topics, new ValueCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                LogUtils.d(TAG, "修改bus订阅修状态失败");
                if (callBack != null) {
                    callBack.onError(SUBSCRIBE_ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 退订多个主题
     *
     * @param topics
     * @param callBack
     */
    public void unsubscribe(String[] topics, final TKCallBack callBack) throws TKPushException, NoLoginUserException {
        // Same request as subscription with 0 in place of 1, and UNSUBSCRIBE_ERROR on failure.
        mNetworkService.subscribeTopic(pushUserId, 2, 0, topics, new ValueCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                LogUtils.d(TAG, "修改bus订阅修状态失败");
                if (callBack != null) {
                    callBack.onError(UNSUBSCRIBE_ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 退订一个主题
     *
     * @param topicId
     * @param callBack
     */
    public void unsubscribe(String topicId, final TKCallBack callBack) throws NoLoginUserException {
        mNetworkService
                .subscribeTopic(pushUserId, 2, 0, new String[] { topicId }, new ValueCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.d(TAG, "修改bus订阅修状态失败");
                        if (callBack != null) {
                            callBack.onError(UNSUBSCRIBE_ERROR, error.getMessage());
                        }
                    }
                });
    }

    /**
     * A null is ignored; the same listener can be added more than once, unlike connection
     * listeners.
     */
    public void addMessageListener(TKMessageListener messageListener) {
        if (messageListener != null) {
            messageListeners.add(messageListener);
        }
    }

    public void removeMessageListener(TKMessageListener messageListener) {
        if (messageListener != null) {
            messageListeners.remove(messageListener);
        }
    }

    /**
     * Returns the live synchronized list; callers iterating it must lock on it themselves.
     */
    public List<TKMessageListener> getMessageListeners() {
        return messageListeners;
    }

    /**
     * Duplicates are rejected. A newly added listener is posted its current state straight away:
     * onConnected if connected, otherwise onDisconnected, which includes the case before init,
     * when mPushConnection is null.
     */
    public void addConnectionListener(final TKConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);

            if (mPushConnection != null && mPushConnection.isConnected()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConnected();
                    }
                });
            }
            else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDisconnected();
                    }
                });
            }
        }
    }

    public void removeConnectionListener(TKConnectionListener listener) {
        if (listener != null) {
            connectionListeners.remove(listener);
        }
    }

    /**
     * notifier is assigned in init, so this depends on init having run.
     */
    public void notifyMessage(String clientHandle, TKNotificationMessage notificationMessage) {
        notifier.notifyNewPushMsg(clientHandle, notificationMessage);
    }

    /**
     * For a package named com.example.app this returns "com.example.app.push.action.NEW_MESSAGE".
     */
    public String getNewMessageBroadcastAction() {
        return mAppContext.getPackageName() + ".push.action.NEW_MESSAGE";
    }

    public NotificationClickListener getNotificationClickListener() {
        return notificationClickListener;
    }

    /**
     * Returns the listener that was just stored, so a null argument returns null.
     */
    public NotificationClickListener setNotificationClickListener(NotificationClickListener listener) {
        return this.notificationClickListener = listener;
    }

    public TKConfigManager getConfigManager() {
        return mConfigManager;
    }

    public TKPushSupportOptions getPushOptions() {
        return mConfigManager.getPushOptions();
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public String getAppKey() {
        return mConfigManager.getAppKey();
    }

    public String getAppSecret() {
        return mConfigManager.getAppSecret();
    }

    public String getCurrentConversationId() {
        return currentConversationId;
    }

    public void setCurrentConversationId(String conversationId) {
        this.currentConversationId = conversationId;
    }

    public boolean isInChatRoom() {
        return inChatRoom;
    }

    public void setInChatRoom(boolean inChatRoom) {
        this.inChatRoom = inChatRoom;
    }

    public TKConversationManager getConversationManager() {
        return TKConversationManager.getInstance();
    }

    public int getLogLevel() {
        return LogUtils.getLogLevel();
    }

    /**
     * 设置日志等级，方便sdk接入的调试
     *
     * @param logLevel
     */
    public void setLogLevel(int logLevel) {
        LogUtils.setLogLevel(logLevel);
    }

    /**
     * Only the notifier teardown and the cleared credentials happen here; listeners, the
     * connection and the configuration are kept for the next login.
     */
    private void onDestroy() {
        notifier.onDestroy();
        reset();
    }

    void reset() {
        clear();
    }

    void clear() {
        pushUserId = null;
        password = null;
    }

    /**
     * 检测推送服务是否已连接。
     *
     * @return true:推送服务已经成功登录。false：表示推送服务未登录
     */
    public boolean isConnected() {
        // Goes through getConnection, so it throws a RuntimeException rather than returning false
        // before init.
        return getConnection().isConnected();
    }

    /**
     * 获取主题列表
     */
    public void getTopicList(ValueCallback<List<TKTopicBean>> callback) throws NoLoginUserException {
        // Sends getUserId as it stands, which is null when no one is logged in.
        mNetworkService.getTopicList(getUserId(), callback);
    }

    public void getTopicListWithoutLogin(ValueCallback<List<TKTopicBean>> callback) {
        mNetworkService.getTopicListWithoutLogin(callback);
    }

    /**
     * 获取已订阅的主题
     */

    public void getSubscribedTopicList(ValueCallback<List<TKTopicBean>> callback) throws NoLoginUserException {
        mNetworkService.getSubscribedTopicList(getUserId(), callback);
    }


    /**
     * Runs on the main thread. It iterates a copy made under the list's lock, so listeners added
     * or removed inside a callback do not disturb the loop. DISCONNECTING is reported as
     * onConnecting, and both NONE and DISCONNECTED are reported as onDisconnected.
     */
    private void handleConnectionStatus(PropertyChangeEvent propertyChangeEvent) {
        TKPushConnection.ConnectionStatus connStatus = (TKPushConnection.ConnectionStatus) propertyChangeEvent.getNewValue();
        List<TKConnectionListener> listeners;
        synchronized (connectionListeners) {
            listeners = new ArrayList<TKConnectionListener>(connectionListeners);
        }
        switch (connStatus) {
            case NONE:
                for (TKConnectionListener connectionListener : listeners) {
                    connectionListener.onDisconnected();
                }
                break;
            case CONNECTING:
                for (TKConnectionListener connectionListener : listeners) {
                    connectionListener.onConnecting();
                }
                break;
            case CONNECTED:
                for (TKConnectionListener connectionListener : listeners) {
                    connectionListener.onConnected();
                }
                break;
            case DISCONNECTING:
                for (TKConnectionListener connectionListener : listeners) {
                    connectionListener.onConnecting();
                }
                break;
            case DISCONNECTED:
                for (TKConnectionListener connectionListener : listeners) {
                    connectionListener.onDisconnected();
                }
                break;
        }
    }

    /**
     * Wraps a caller's callback so that results coming from the connection or network layer are
     * re-posted to the main thread; a null wrapped callback is tolerated by onSuccess and onError.
     */
    class MainThreadCallback implements TKCallBack {

        private TKCallBack warp;

        public MainThreadCallback(TKCallBack warp) {
            this.warp = warp;
        }

        @Override
        public void onSuccess() {
            TKPush.this.onSuccess(warp);
        }

        @Override
        public void onError(int errorCode, String errorInfo) {
            TKPush.this.onError(warp, errorCode, errorInfo);
        }
    }

    private class ConnectionStatusChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(final PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            // Only the "connectionStatus" property is handled. When no listeners exist nothing is
            // posted, and the list is read again on the main thread when the runnable runs.
            if ("connectionStatus".equals(propertyName)) {
                if (connectionListeners.size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handleConnectionStatus(event);
                        }
                    });
                }
            }
        }
    }
}
