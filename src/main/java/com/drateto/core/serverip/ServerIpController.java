/*
 * Drives discovery and failover of quote server addresses. It pings candidate sites through
 * PingController, tracks whether a server-IP load is under way, and prunes failed addresses from
 * Network's shared server map. startIfNotLoaded starts pinging the TCP server types Network lists.
 * Finished ping rounds land in connectListener, which either reconnects using the full server list
 * kept by XmlModel, when a result arrived mid-load, or resets the loaded flag. handleServerIp and
 * handleQuoteServers run authentication pings instead, and post a failure HttpMessage to
 * RegisterRequest subscribers when no sites are found.
 */
package com.drateto.core.serverip;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.SiteFilterBean;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.controller.PingController;
import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.HttpMessage;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.Network;
import com.drateto.core.network.ThreadPoolManager;
import com.drateto.core.request.RegisterRequest;
import com.drateto.core.response.RegisterResponse;
import com.drateto.core.util.DratetoPingSet;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerIpController implements ServerIpStrategy {

    /**
     * Set as soon as a load starts, not when it completes. connectListener clears it again when a
     * round ends with no request pending.
     */
    private boolean serverIpLoaded;

    /**
     * Marks that a server-IP result came in while a load was already running, so the end of the
     * current round should reconnect. It is read and written only through the synchronized helpers
     * below.
     */
    private boolean requesting;

    private String logTag = ServerIpController.class.getSimpleName();

    /**
     * Shared by each PingController this class creates, and also called directly when there is
     * nothing to ping. The reconnect it triggers reuses this same listener, so rounds chain until
     * one ends with no request pending.
     */
    private PingController.FinishCallback connectListener = new PingController.FinishCallback() {

        @Override
        public void onFinished() {
            if (ServerIpController.this.isRequesting()) {
                ServerIpController.this.clearRequesting();
                String serverIpData = XmlModel.getInstance().getAllServerIp();
                connectToServers(serverIpData);
            } else {
                ServerIpController.this.serverIpLoaded = false;
            }
        }

    };

    /**
     * For each server type with a non-empty value, adds to the ping set the addresses that Network
     * resolves from httpData. A key such as "xtcp" is looked up as "x". Types whose lookup yields
     * null or no addresses are skipped. Logging failures are swallowed, so one bad entry does not
     * stop the loop. A null or empty returnServer adds nothing.
     */
    private void collectServerIps(String httpData, DratetoPingSet map, ConcurrentHashMap<String, String> returnServer) {
        if (returnServer != null && !returnServer.isEmpty()) {
            Iterator iter = returnServer.entrySet().iterator();
            while (true) {
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    if (entry.getValue() != null && !((String) entry.getValue()).equals("")) {
                        String type = (String) entry.getKey();
                        if (type.contains("tcp")) {
                            type = type.replace("tcp", "");
                        }

                        String[] ips = Network.getInstance().getIPByMarket(type, httpData);
                        if (ips != null && ips.length > 0) {
                            map.add(type, ips);
                        }

                        try {
                            L.i(this.logTag, "GetServerIpController:initLevel: [ips, map, size, infoLevelStatusMap]=" + returnServer.size() + " " + (String) entry.getValue() + "  " + (String) entry.getKey() + "  " +  AppInfo.getInfoLevel());
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                    }
                }

                return;
            }
        }
    }

    /**
     * Rebuilds the full site set from httpData and pings each site, passing true to
     * initServerPing. An empty set goes straight to connectListener, so the flags are still
     * settled.
     */
    private void connectToServers(String httpData) {
        DratetoPingSet set = Network.getInstance().restoreAllServerIPWithReturn(httpData, true);
        if (!set.isEmpty()) {
            PingController controller = new PingController();
            controller.setCallback(this.connectListener);
            controller.initServerPing(set.size(), true);
            for (SiteFilterBean siteFilterBean : set) {
                controller.pingGetServerIp(siteFilterBean);
            }

        } else {
            this.connectListener.onFinished();
        }
    }

    private void setServerIpLoaded() {
        this.serverIpLoaded = true;
    }

    @Override
    public String getServerIpPath() {
        return "/service/getAppServerIP";
    }

    /**
     * Pings only the server types listed in Network.changgServerType, passing false to
     * initServerPing. When there are none, or none resolve to addresses, it falls through to
     * connectListener at once, which resets serverIpLoaded unless a request is pending.
     */
    private void requestTcpServers() {
        ConcurrentHashMap<String, String> returnServer = Network.getInstance().changgServerType;

        if (returnServer.isEmpty()) {
            this.connectListener.onFinished();
        } else {
            String httpData = XmlModel.getInstance().getAllServerIp();
            DratetoPingSet map = new DratetoPingSet();
            this.collectServerIps(httpData, map, returnServer);
            if (map.isEmpty()) {
                this.connectListener.onFinished();
            } else {
                PingController controller = new PingController();
                controller.setCallback(this.connectListener);
                controller.initServerPing(map.size(), false);
                for (SiteFilterBean siteFilterBean : map) {
                    controller.pingGetServerIp(siteFilterBean);
                }
            }
        }
    }

    /**
     * These helpers are synchronized on this instance, so the check in connectListener and the set
     * in onSendServerIpSuccess see one consistent flag.
     */
    private synchronized boolean clearRequesting() {
        return this.requesting = false;
    }

    private synchronized boolean isRequesting() {

        return this.requesting;
    }

    private synchronized boolean setRequesting() {
        return this.requesting = true;
    }

    @Override
    public void onSendServerIpSuccess(String result, String apiName) {
        L.i("DefaultMode", "sendServerIpSuccess= " + result + " " + apiName + " " + serverIpLoaded);
        if (this.serverIpLoaded) {
            this.setRequesting();
        } else {
            this.setServerIpLoaded();
            this.connectToServers(result);
        }
    }

    @Override
    public void onSendServerIpFailure(String httpData, String error) {
    }

    @Override
    public boolean startIfNotLoaded() {
        //如果行情已近启动 则不需要重复启动
        boolean isLoaded =  serverIpLoaded;
        // Returns true only when this call started a load. The flag is set before pinging, so a
        // later call made before a round resets it returns false.
        if (!serverIpLoaded) {
            this.setServerIpLoaded();
            this.requestTcpServers();
        }
        return !isLoaded;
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
        // Builds the site set from data and runs an authentication ping over it with the market
        // map. With no sites, it instead posts a failed RegisterResponse carrying error -1006 as
        // an HttpMessage of type 5.
        DratetoPingSet map = Network.getInstance().restoreAllServerIPWithReturn(data, true);
        if (map.isEmpty()) {
            RegisterResponse response = new RegisterResponse();
            response.sucess = false;
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErr_code(-1006).setMessage("未获取到站点信息");
            HttpMessage message = new HttpMessage(5, false, response);

            message.data = errorInfo;
            EventBus2.getInstance().postEvent(message, RegisterRequest.class);
        } else {
            PingController controller = new PingController();
            controller.initAuthPing(map.size(), true, map.getMarketMap());
            for (SiteFilterBean siteFilterBean : map) {
                controller.pingAuthOrEchoIp(siteFilterBean);
            }
        }
    }



    @Override
    public void changeTcpServerIp(String type, String httpData) {
        // Holds the Network class lock for the whole update, so two calls through this class do
        // not interleave their read-modify-write of the server map.
        synchronized (Network.class) {
            try {


                L.e(logTag, "Network:changeTCPServerIP: [type, changedIp]= " + type + " " + httpData);
                String tt = type;

                // Only one marker is removed, and INDEX takes precedence over OPTION. For example,
                // "xINDEX" is looked up as "x".
                if (type.contains("INDEX")) {
                    tt = type.replace("INDEX", "");
                } else if (type.contains("OPTION")) {
                    tt = type.replace("OPTION", "");
                }

                String[] quoteTcpIps = Network.getInstance().server.get(tt);
                // For l2 types that have addresses: if the sole address equals the failed one,
                // both the key and its name without "tcp" are emptied and the type is marked
                // httpfail. With several addresses, the failed one is removed via removeFailIp. A
                // single non-matching address is left alone.
                if (tt.contains("l2") && quoteTcpIps != null && quoteTcpIps.length > 0) {
                    L.i(logTag, "Network: changeTCPServerIP: [quotetcpIps111]= " + tt + " " + httpData);
                    if (quoteTcpIps.length == 1) {
                        if (quoteTcpIps[0].equals(httpData)) {
                            Network.getInstance().server.put(tt, new String[0]);
                            String keyT = tt.replace("tcp", "");
                            Network.getInstance().server.put(keyT, new String[0]);
                            Network.getInstance().changeServerTypeOrLevel(tt, "httpfail");
                        }
                    } else {
                        String[] serverData = Network.getInstance().removeFailIp(httpData, quoteTcpIps);
                        Network.getInstance().server.put(tt, serverData);
                    }
                } else {
                    // Otherwise the l2 suffix is dropped and the base type is checked. No
                    // addresses marks httpfail, a single address fails only when httpData contains
                    // it, and more addresses are pruned.
                    if (tt.contains("l2")) {
                        tt = tt.replace("l2", "");
                    }
                    quoteTcpIps = Network.getInstance().server.get(tt);
                    if (quoteTcpIps == null || quoteTcpIps.length == 0) {
                        Network.getInstance().changeServerTypeOrLevel(tt, "httpfail");
                    } else if (quoteTcpIps.length == 1) {
                        if (!( httpData).contains(quoteTcpIps[0])) {
                            L.i(logTag, "Network:changeTCPServerIP: [ttttttt]=" + tt + " " + httpData + " 00= " + quoteTcpIps[0]);
                        } else {
                            Network.getInstance().changeServerTypeOrLevel(tt, "httpfail");
                        }
                    } else {
                        String[] serverData = Network.getInstance().removeFailIp(httpData, quoteTcpIps);
                        Network.getInstance().server.put(tt, serverData);
                    }
                }

            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
    }

    @Override
    public void changeServerIp(String type, String httpData) {
        synchronized (Network.class) {
            try {
                // Unlike changeTcpServerIp, an INDEX type is redirected to its l2 key, so "xINDEX"
                // becomes "xl2".
                String tt = type;
                if (type.contains("INDEX")) {
                    tt = type.replace("INDEX", "") + "l2";
                } else if (type.contains("OPTION")) {
                    tt = type.replace("OPTION", "");
                }

                String[] quoteTcpIps = Network.getInstance().server.get(tt);
                // Arrays.asList throws on a null array, so this log is wrapped on its own and a
                // missing entry still reaches the update logic below.
                try {
                    L.i(logTag, "Network:changeServerIP: [ttttt]=" + Arrays.asList(quoteTcpIps));
                } catch (Exception e) {
                    L.printStackTrace(e);
                }

                // A single l2 address that httpData does not contain is treated as unrelated, and
                // the method returns with no change. Otherwise both tt and "tcp"+tt are emptied
                // and the type is marked httpfail.
                if (tt.contains("l2") && quoteTcpIps != null && quoteTcpIps.length > 0) {
                    if (quoteTcpIps.length == 1) {
                        if (!(httpData ).contains(quoteTcpIps[0])) {
                            L.i(logTag, "Network:changeServerIP: [type, ipdata, httpData]=" + tt + " " + httpData + " 00= " + quoteTcpIps[0]);
                            return;
                        }

                        Network.getInstance().server.put(tt, new String[0]);
                        Network.getInstance().server.put("tcp" + tt, new String[0]);
                        Network.getInstance().changeServerTypeOrLevel(tt, "httpfail");
                    } else {
                        String[] serverData = Network.getInstance().removeFailIp(httpData, quoteTcpIps);
                        Network.getInstance().server.put(tt, serverData);
                    }
                } else {
                    // If tt had no l2 suffix, the addresses fetched above already belong to it.
                    // Only a stripped key needs a fresh lookup.
                    if (tt.contains("l2")) {
                        tt = tt.replace("l2", "");
                        quoteTcpIps = Network.getInstance().server.get(tt);
                    }
                    if (quoteTcpIps != null && quoteTcpIps.length > 0) {
                        if (quoteTcpIps.length == 1) {
                            if (!(httpData ).contains(quoteTcpIps[0])) {
                                L.i(logTag, "Network:changeServerIP: [type, ipdata, httpData]=" + tt + " " + httpData + " 00= " + quoteTcpIps[0]);
                                return;
                            }
                            L.i(logTag, "Network:changeServerIP: [defaultttt6666]=" + tt);
                            Network.getInstance().changeServerTypeOrLevel(tt, "httpfail");
                        } else {
                            String[] serverData = Network.getInstance().removeFailIp(httpData, quoteTcpIps);
                            Network.getInstance().server.put(tt, serverData);
                        }
                    } else {
                        Network.getInstance().changeServerTypeOrLevel(tt, "httpfail");
                    }
                }

                L.i(logTag, "Network:changeServerIP: [type, ipdata, httpData]=" + tt + " " + httpData);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
    }

    @Override
    public void handleQuoteServers(JSONObject object) throws JSONException {
        JSONObject quote = null;

        // Dev builds ignore the response and read Network.quoteJson instead.
        if (AppInfo.isDevVerison) {
            quote = new JSONObject(Network.quoteJson);
        } else {
            quote =  object.getJSONObject("quote");
        }

        DratetoPingSet map = new DratetoPingSet();

        // Each key maps to an array of site objects, and their "ip" values form the key's address
        // list, with an empty string when "ip" is absent. The "auth" key only registers auth
        // addresses and is never pinged. Every other key is registered with Network and added to
        // the ping set.
        Iterator iterator = quote.keys();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();

            if (!TextUtils.isEmpty(key)) {
                JSONArray jsonArraySite = quote.getJSONArray(key);
                String[] ips = new String[jsonArraySite.length()];
                for (int i = 0; i < jsonArraySite.length(); i++) {
                    JSONObject jsonObjectSite = jsonArraySite.getJSONObject(i);
                    String siteIp = jsonObjectSite.optString("ip", "");
                    ips[i] = siteIp;
                }
                if (key.equals("auth")) {
                    Network.getInstance().addAuthServerIP(ips);

                } else {
                    Network.getInstance().addServerIP(key, ips);
                    map.add(key, ips);

                }
            }
        }
        // If the response held only auth sites or no usable keys, the set is empty and a failure
        // HttpMessage of type 5 is posted to RegisterRequest subscribers.
        if (!map.isEmpty()) {
            PingController controller = new PingController();
            controller.initAuthPing(map.size(), false, map.getMarketMap());
            for (SiteFilterBean siteFilterBean : map) {
                controller.pingAuthOrEchoIp(siteFilterBean);
            }
        } else {
            HttpMessage message = new HttpMessage(5, false, "auth返回站点为空");
            EventBus2.getInstance().postEvent(message, RegisterRequest.class);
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
}
