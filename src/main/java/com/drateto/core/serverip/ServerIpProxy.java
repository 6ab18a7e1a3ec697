/*
 * Lazily creates one process-wide ServerIpStrategy entry point and forwards each call to a
 * replaceable delegate, which starts as a ServerIpController. Callers keep using getInstance while
 * setDelegate swaps the implementation behind it.
 */
package com.drateto.core.serverip;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerIpProxy implements ServerIpStrategy {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ServerIpProxy instance;

    private ServerIpStrategy delegate;

    private ServerIpProxy() {
        delegate = new ServerIpController();
    }

    /**
     * The first null check avoids locking once the instance exists. The second, under the class
     * lock, keeps two racing first callers from building two instances.
     */
    public static ServerIpProxy getInstance() {
        if (instance == null) {
            synchronized (ServerIpProxy.class) {
                if (instance == null) {
                    instance = new ServerIpProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Takes effect for every later call, and a null delegate makes each forwarded call throw
     * NullPointerException. State held by the previous delegate, such as ServerIpController's
     * loaded flag, does not carry over.
     */
    public void setDelegate(ServerIpStrategy delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSendServerIpSuccess(String result, String extra) {
        delegate.onSendServerIpSuccess(result, extra);
    }

    @Override
    public void onSendServerIpFailure(String result, String extra) {
        delegate.onSendServerIpFailure(result, extra);
    }

    @Override
    public boolean startIfNotLoaded() {
        return delegate.startIfNotLoaded();
    }

    @Override
    public void onPause() {
        delegate.onPause();
    }

    @Override
    public void clearQueue() {
        delegate.clearQueue();
    }

    @Override
    public void removeTask(Runnable runnable) {
        delegate.removeTask(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public void handleServerIp(String data) {
        delegate.handleServerIp(data);
    }

    @Override
    public void changeTcpServerIp(String type, String changedIp) {
        delegate.changeTcpServerIp(type,changedIp);
    }

    @Override
    public void changeServerIp(String type, String changedIp) {
        delegate.changeServerIp(type,changedIp);
    }

    @Override
    public void handleQuoteServers(JSONObject object) throws JSONException {
        delegate.handleQuoteServers(object);
    }

    @Override
    public String getVersion() {
        return delegate.getVersion();
    }

    @Override
    public String getLegacyVersion() {
        return delegate.getLegacyVersion();
    }

    @Override
    public String getServerIpPath() {
        return delegate.getServerIpPath();
    }

}
