/*
 * Puts site lists from the server into Network and reports the outcome over EventBus2.
 * handleServerIp and onSendServerIpSuccess pass a raw result to Network.getAllMarketIP, while
 * handleQuoteServers walks a JSON quote object key by key. Each then posts to RegisterRequest,
 * AuthController or TCPManager. Both change methods share moveToEnd, which replaces one type's
 * array in Network.server.
 */
package com.drateto.core.serverip;

import android.text.TextUtils;

import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.HttpMessage;
import com.drateto.core.mitakebus.SimpleMessage;
import com.drateto.core.controller.AuthController;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.Network;
import com.drateto.core.network.TCPManager;
import com.drateto.core.network.ThreadPoolManager;
import com.drateto.core.request.RegisterRequest;
import com.drateto.core.response.RegisterResponse;
import com.drateto.core.bean.log.ErrorInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 不测速(HttpChangeMode.NO_PING)的站点策略：站点按下发的顺序使用，不先 ping；
 * 某个站点失败时把它移到该市场列表的末尾，下次取用下一个。
 */
public class PingTask implements ServerIpStrategy {

    @Override
    public void onSendServerIpSuccess(String result, String extra) {
        // An empty result is dropped: nothing is parsed and TCPManager gets no event.
        if (!TextUtils.isEmpty(result)) {
            Network.getInstance().getAllMarketIP(result);
            EventBus2.getInstance().postEvent(new SimpleMessage(6, ""), TCPManager.class);
        }
    }

    @Override
    public void onSendServerIpFailure(String result, String extra) {
    }

    @Override
    public boolean startIfNotLoaded() {
        // Always false, which under the interface contract means no load starts here.
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void clearQueue() {
        ThreadPoolManager.clearQueue();
    }

    @Override
    public void removeTask(Runnable runnable) {
        ThreadPoolManager.removeQueue(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        ThreadPoolManager.execute(runnable);
    }

    @Override
    public void handleServerIp(String data) {
        // Loaded needs a non-empty string and at least one parsed market. The short-circuit keeps
        // empty data away from getAllMarketIP.
        boolean loaded = !TextUtils.isEmpty(data) && !Network.getInstance().getAllMarketIP(data).isEmpty();
        RegisterResponse response = new RegisterResponse();
        response.sucess = loaded;
        HttpMessage message = new HttpMessage(5, loaded, response);
        if (!loaded) {
            // On failure the message carries ErrorInfo -1006 as its data. Either way it is posted
            // once to RegisterRequest.
            message.data = new ErrorInfo(-1006, "未获取到站点信息");
        }
        EventBus2.getInstance().postEvent(message, RegisterRequest.class);
    }

    @Override
    public void changeTcpServerIp(String type, String changedIp) {
        moveToEnd(type, changedIp);
    }

    @Override
    public void changeServerIp(String type, String changedIp) {
        moveToEnd(type, changedIp);
    }

    /**
     * Moves each stored ip that occurs anywhere inside failedIp to the end and keeps the rest in
     * order, so [a, b, c] with failedIp containing b becomes [a, c, b]. The list is left as is
     * when there is no list, fewer than two entries or a null failedIp.
     */
    private void moveToEnd(String type, String failedIp) {
        // The lock keeps two concurrent moves from reading the same old array and overwriting each
        // other.
        synchronized (Network.class) {
            String[] ips = Network.getInstance().server.get(type);
            if (ips == null || ips.length < 2 || failedIp == null) {
                return;
            }
            List<String> list = new ArrayList<String>(Arrays.asList(ips));
            for (String ip : ips) {
                if (failedIp.contains(ip)) {
                    list.remove(ip);
                    list.add(ip);
                }
            }
            Network.getInstance().server.put(type, list.toArray(new String[0]));
        }
    }

    /**
     * Each key of object.quote maps to an array of objects with an ip field. A missing ip is kept
     * as an empty string so positions match the JSON. The auth key fills the auth servers, and
     * every other non-empty key fills one market.
     */
    @Override
    public void handleQuoteServers(JSONObject object) throws JSONException {
        JSONObject quote = object.getJSONObject("quote");
        Iterator<String> keys = quote.keys();
        boolean hasSite = false;
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            JSONArray sites = quote.getJSONArray(key);
            String[] ips = new String[sites.length()];
            for (int i = 0; i < sites.length(); i++) {
                ips[i] = sites.getJSONObject(i).optString("ip", "");
            }
            if (key.equals("auth")) {
                Network.getInstance().addAuthServerIP(ips);
            } else {
                Network.getInstance().addServerIP(key, ips);
                hasSite = true;
            }
        }
        // The whole server map is saved through XmlModel before either event is posted.
        XmlModel.getInstance().putAllServerIp(Network.getInstance().getAllServerIP());
        // Only non-auth keys count, so a quote holding just auth still ends in the failure
        // message.
        if (hasSite) {
            EventBus2.getInstance().postEvent(new HttpMessage(0, true), AuthController.class);
        } else {
            EventBus2.getInstance().postEvent(new HttpMessage(5, false, "auth返回站点为空"), RegisterRequest.class);
        }
    }

    @Override
    public String getVersion() {
        return "v2";
    }

    @Override
    public String getLegacyVersion() {
        return "v1";
    }

    @Override
    public String getServerIpPath() {
        return "/service/getAppServerIP";
    }
}
