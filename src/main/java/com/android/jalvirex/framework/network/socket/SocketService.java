/*
 * Routes socket requests to long-lived ConnectManager objects, one per address, kept in a
 * concurrent map keyed by the raw address string. request fills a bean's missing socket type,
 * timeout and sequence, and also its address when none is given, from the address config of its
 * service name. It then hands the bean to the connection for that address, creating and
 * configuring that connection on first use. Failures found before dispatch go to the bean's
 * listener rather than being thrown. Other methods release a connection, pre-create one for a
 * switched address carrying the old login request, reconnect to the current priority address on a
 * background thread, and drop a service's connections on logout.
 */
package com.android.jalvirex.framework.network.socket;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.NetWorkTipsManager;
import com.android.jalvirex.framework.network.OnSetPriorityCallback;
import com.android.jalvirex.framework.util.FlowNoGenerater;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.network.socket.SocketType;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * socket请求分发：按服务名从socket地址配置取优先地址、socket类型、超时和心跳间隔，
 * 每个地址一个长连接(ConnectManager)
 */
public class SocketService {

    /**
     * Lazily created singleton; getInstance is synchronized so concurrent first calls share one
     * instance.
     */
    private static SocketService sInstance;

    /** 地址("host:port") → 连接 */
    private final Map<String, ConnectManager> mConnectManagers = new ConcurrentHashMap<String, ConnectManager>();

    private SocketService() {
    }

    public static synchronized SocketService getInstance() {
        if (sInstance == null) {
            sInstance = new SocketService();
        }
        return sInstance;
    }

    /**
     * 发送socket请求。bean未指定地址时按服务名查地址配置(引用的服务名取被引用的配置，
     * 原服务名记为srcUrlName)，未指定socket类型时取配置中的类型
     */
    public void request(SocketRequestBean bean) {
        String urlName = bean.getUrlName();
        String address = bean.getUrlAddress();
        // These stay null and 0 when the bean already carries an address, so a connection first
        // created for such a bean gets no verify mode or heartbeat from config.
        String vityifyMode = null;
        int heartTime = 0;
        if (TextUtils.isEmpty(address)) {
            AddressConfigBean config = TextUtils.isEmpty(urlName) ? null
                    : ConfigManager.getInstance().getAddressConfigBean(urlName);
            // An unknown service name, or one with no priority address, ends the request with
            // error -100004 through the listener.
            if (config == null || TextUtils.isEmpty(config.getPriorityValue())) {
                fail(bean, "-100004");
                return;
            }
            // Only set when empty, so a bean that already carries a source name keeps it even
            // after urlName is replaced below.
            if (TextUtils.isEmpty(bean.getSrcUrlName())) {
                bean.setSrcUrlName(urlName);
            }
            // Values already on the bean win and config only fills blanks. The type string is
            // looked up per service name, with the config's own type as fallback, then parsed; an
            // unknown name leaves the type null, which fails below.
            if (bean.getSocketType() == null) {
                bean.setSocketType(parseSocketType(
                        ConfigManager.getInstance().getSocketTypeFromUrlName(urlName, config.getSocketType())));
            }
            if (bean.getTimeOut() <= 0) {
                bean.setTimeOut(config.getTimeout());
            }
            // Replaced only after the lookups above, which still needed the requested name.
            bean.setUrlName(config.getName());
            address = config.getPriorityValue();
            vityifyMode = config.getVityifyMode();
            heartTime = config.getHeartTime();
        }
        // Also reached by beans with their own address, which must carry a socket type because no
        // config supplies one.
        if (bean.getSocketType() == null) {
            fail(bean, "-100004");
            return;
        }
        // The default of 10000 applies when neither the bean nor its config gave a positive
        // timeout.
        if (bean.getTimeOut() <= 0) {
            bean.setTimeOut(10000);
        }
        // A zero or negative sequence is replaced by a new number from the shared flow-number
        // generator.
        if (bean.getSequence() <= 0) {
            bean.setSequence(FlowNoGenerater.getInstance().generaterFlowNo());
        }
        // Stored so the bean records the address it was actually sent to, including one taken from
        // config.
        bean.setUrlAddress(address);
        // Connections are keyed by address alone; if one already exists, its type, name, mode and
        // heartbeat stay as they were and the values passed here are ignored.
        getConnectManager(address, bean.getSocketType(), bean.getUrlName(), vityifyMode, heartTime).addRequest(bean);
    }

    /**
     * 配置中的socket类型名(SocketType的名称，不区分大小写)，无法识别时为null
     */
    static SocketType parseSocketType(String socketType) {
        // Empty input gives null without logging; parsing trims and upper-cases, so " c_order "
        // matches C_ORDER.
        if (TextUtils.isEmpty(socketType)) {
            return null;
        }
        try {
            return SocketType.valueOf(socketType.trim().toUpperCase());
        } catch (IllegalArgumentException e) {
            Log.w("未知的socket类型：" + socketType);
            return null;
        }
    }

    /**
     * The same string is used both to look up the tip text and, parsed, as the int error number;
     * with no listener the failure is dropped.
     */
    private void fail(SocketRequestBean bean, String errorNo) {
        if (bean.getListener() != null) {
            bean.getListener().onErrorResponse(new SocketException(
                    NetWorkTipsManager.getInstance().getTip(errorNo), Integer.parseInt(errorNo)));
        }
    }

    /**
     * Synchronized so two threads asking for the same new address do not both create a connection
     * and overwrite each other's map entry.
     */
    private synchronized ConnectManager getConnectManager(String address, SocketType socketType, String urlName,
                                                          String vityifyMode, int heartTime) {
        ConnectManager connectManager = mConnectManagers.get(address);
        if (connectManager == null) {
            connectManager = new ConnectManager(JalvirexInitializer.getInstance().getContext(), socketType, vityifyMode);
            connectManager.setUrlName(urlName);
            // Host and port are both split out of the same address key string by FormatUtil.
            connectManager.setAddress(FormatUtil.formatUrlToHost(address), FormatUtil.formatUrlToPort(address));
            connectManager.setHeartTime(heartTime);
            mConnectManagers.put(address, connectManager);
        }
        return connectManager;
    }

    /**
     * 释放某地址的连接
     */
    public void releaseWithUrlAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // The entry is removed before release, so a request arriving meanwhile creates a new
        // connection rather than reusing the one being closed.
        ConnectManager connectManager = mConnectManagers.remove(address);
        if (connectManager != null) {
            connectManager.release();
        }
    }

    /**
     * 服务地址切换后，为新地址准备连接并带上旧连接的登录请求，以便未登录时自动重新登录
     */
    public synchronized void prepareLoginConnectManager(String lastValue, String value, String vityifyMode) {
        ConnectManager last = mConnectManagers.get(lastValue);
        // Nothing happens when the old address has no connection, the new address is empty, or the
        // two are equal.
        if (last == null || TextUtils.isEmpty(value) || value.equals(lastValue)) {
            return;
        }
        // The heartbeat comes from the old connection's service config, or 0 if that config is
        // gone. If the new address already has a connection, it is reused and only receives the
        // login request.
        AddressConfigBean config = ConfigManager.getInstance().getAddressConfigBean(last.getUrlName());
        ConnectManager connectManager = getConnectManager(value, last.getSocketType(), last.getUrlName(),
                vityifyMode, config != null ? config.getHeartTime() : 0);
        connectManager.setLoginRequestBean(last.getLoginRequestBean());
    }

    /**
     * 按服务名当前的优先地址重新连接
     */
    public void reconnectSocket(String urlName, OnSetPriorityCallback callback) {
        AddressConfigBean config = ConfigManager.getInstance().getAddressConfigBean(urlName);
        // An unknown service, or one without a priority address, is skipped without any effect.
        if (config == null || TextUtils.isEmpty(config.getPriorityValue())) {
            return;
        }
        final String address = config.getPriorityValue();
        final ConnectManager connectManager = getConnectManager(address,
                parseSocketType(ConfigManager.getInstance().getSocketTypeFromUrlName(urlName, config.getSocketType())),
                config.getName(), config.getVityifyMode(), config.getHeartTime());
        // connect runs on a separate named thread, so reconnectSocket returns before the
        // connection attempt finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                connectManager.connect(true, FormatUtil.formatUrlToHost(address), FormatUtil.formatUrlToPort(address));
            }
        }, "socket-reconnect").start();
    }

    /**
     * 退出登录：断开该服务名的连接并清除其登录请求
     */
    public void logout(String urlName) {
        if (TextUtils.isEmpty(urlName)) {
            return;
        }
        // A connection matches when it was created for this service name or sits at the service's
        // currently configured address.
        String configAddress = ConfigManager.getInstance().getAddressConfigValue(urlName);
        // Iterates over a copy of the keys, so entries removed by releaseWithUrlAddress during the
        // loop do not affect the walk.
        for (String address : new ArrayList<String>(mConnectManagers.keySet())) {
            ConnectManager connectManager = mConnectManagers.get(address);
            if (connectManager != null && (urlName.equals(connectManager.getUrlName()) || address.equals(configAddress))) {
                connectManager.setLoginRequestBean(null);
                releaseWithUrlAddress(address);
            }
        }
    }
}
