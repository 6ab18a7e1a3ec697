/*
 * Contract that PingTask implements. It covers callbacks for the site-list request, parsing of raw
 * and JSON site data, moving a failed ip for the tcp or plain path, a run queue, and fixed version
 * and path strings.
 */
package com.drateto.core.serverip;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 站点选择策略：收到站点列表后如何挑选、切换站点，以及请求在哪个线程池执行。
 */
public interface ServerIpStrategy {
    void onSendServerIpSuccess(String result, String extra);

    void onSendServerIpFailure(String result, String extra);

    /**
     * 站点尚未载入时开始载入并返回 true；已载入时返回 false。
     */
    boolean startIfNotLoaded();

    void onPause();

    void clearQueue();

    void removeTask(Runnable runnable);

    void execute(Runnable runnable);

    void handleServerIp(String data);

    void changeTcpServerIp(String type, String changedIp);

    /**
     * PingTask handles this the same way as changeTcpServerIp.
     */
    void changeServerIp(String type, String changedIp);

    void handleQuoteServers(JSONObject object) throws JSONException;

    String getVersion();

    String getLegacyVersion();

    String getServerIpPath();
}
