/*
 * Pings candidate server ips and reorders or prunes each market's list in Network.server according
 * to the results. Auth mode uses initAuthPing and then pingAuthOrEchoIp per entry: a market is
 * done on its first success, and the result goes to RegisterRequest or AuthController once all
 * markets are done or all pings are counted. Server mode uses initServerPing and then
 * pingGetServerIp per entry: after the last result, TCP ip lists are rebuilt, a reconnect may be
 * requested from TCPManager, and the FinishCallback runs. The shared counter must be sized by an
 * init call before any ping of a round is sent.
 */
package com.drateto.core.controller;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.SiteFilterBean;
import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.HttpMessage;
import com.drateto.core.mitakebus.SimpleMessage;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.Network;
import com.drateto.core.network.TCPManager;
import com.drateto.core.request.PingRequest;
import com.drateto.core.request.RegisterRequest;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.RegisterResponse;
import com.drateto.core.response.Response;
import com.drateto.core.util.CounterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PingController {
    private final String tag = PingController.class.getSimpleName();
    /**
     * Counts the pings of the current round; connectTcp sets it to null when a server round ends.
     */
    private CounterUtil counter = new CounterUtil();
    /**
     * Per market, the ips that answered, in answer order; they are moved to the front of that
     * market's list.
     */
    private ConcurrentHashMap<String, List<String>> pendingIps = new ConcurrentHashMap();
    boolean fromAuth;
    boolean needReconnect;
    /**
     * Markets still waiting for a successful ping in auth mode; null outside auth mode and after
     * the result is sent.
     */
    private ConcurrentHashMap pendingMarkets;


    /**
     * Runs after each server-mode result and connects only when the counter reports the round
     * finished; catch still connects and drops the counter.
     */
    private void connectAfterPing() {
        try {
            L.i(tag, "PingController:connettcpAfterSendIp: [------]=");
            if (counter != null && counter.getmCount() > 0 && counter.isDecrementFinished()) {
                L.i(tag, "PingController:connettcpAfterSendIp: [*******]=");
                connectTcp();
                if (callback != null) {
                    callback.onFinished();
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
            connectTcp();
            counter = null;
        }
    }

    /**
     * Success moves the ip to the front of each of its markets and removes those markets from
     * pendingMarkets; emptying that map sends the auth result at once. Failure prunes the ip.
     * Either way the round is then checked for completion.
     */
    private synchronized void handlePingResult(SiteFilterBean siteFilterBean, boolean isSuccess) {
        L.i(tag, "PingController:getAuthPingIP2: [SiteFilterBeanping]= " + isSuccess + " " + siteFilterBean.getMarket() + " " + siteFilterBean.getIp() + " " + counter.getmCount());
        if (isSuccess) {
            for (String market : siteFilterBean.getMarket()) {
                updateMarketIps(market, Network.getInstance().server.get(market), siteFilterBean.getIp());
                if (pendingMarkets != null) {
                    pendingMarkets.remove(market);
                    if (pendingMarkets.size() == 0) {
                        sendAuthResult();
                    }
                }
            }
        } else {
            for (String market : siteFilterBean.getMarket()) {
                removeBadIp(siteFilterBean.getIp(), market);
            }
        }
        checkPingFinished();
    }

    /**
     * Puts every ip that has answered for the market first, in answer order, then the rest in
     * their old order: with [a,b,c], c answered earlier and b now, the list becomes [c,b,a]. The
     * market is then marked "pingsuccess".
     */
    private void updateMarketIps(String market, String[] ips, String currentIp) {
        if (ips == null)
            ips = new String[0];

        List<String> orderIps = pendingIps.get(market);

        if (orderIps == null)
            orderIps = new ArrayList();
        orderIps.add(currentIp);
        pendingIps.put(market, orderIps);

        List<String> randomIPList = new ArrayList(Arrays.asList(ips));
        for (int i = 0; i < orderIps.size(); i++) {
            randomIPList.remove(orderIps.get(i));
        }
        randomIPList.addAll(0, orderIps);


        String[] randomIPs = new String[randomIPList.size()];
        randomIPList.toArray(randomIPs);

        L.i(tag, "PingController:findIPIndex: [market, ip, randomIP]= " + market + " " + randomIPList + "");

        Network.getInstance().server.put(market, randomIPs);
        Network.getInstance().changeServerTypeOrLevel(market, "pingsuccess");
    }

    /**
     * True for a non-empty string that does not contain "tcp".
     */
    public static boolean isPlainIp(String ip) {
        return !TextUtils.isEmpty(ip) && !ip.contains("tcp");
    }

    /**
     * Drops a failed ip from the market's list and writes back the result, or returns null and
     * writes nothing if the list cannot be read. For "l2" markets the ip is removed, and an
     * emptied list also clears the matching "tcp" list and marks the market "pingfail". For other
     * markets the last remaining ip is kept but marked "pingfail": [a] with a failing stays [a],
     * while [a,b] becomes [b].
     */
    private String[] removeBadIp(String seq, String market) {
        String[] siteIps = null;
        List<String> siteIpList = null;
        try {
            String[] currentIps = Network.getInstance().server.get(market);
            siteIpList = new ArrayList(Arrays.asList(currentIps));
            try {
                L.i(tag, "PingController:removeIPIndex: []=" + market + " " + seq + " " + siteIpList);
            } catch (Exception e) {
                L.printStackTrace(e);
            }

            if (market.contains("l2")) {
                if (siteIpList == null) {
                    siteIps = new String[0];
                } else {
                    siteIpList.remove(seq);
                    siteIps = new String[siteIpList.size()];
                    siteIpList.toArray(siteIps);
                }

                if (siteIpList == null || siteIpList.isEmpty()) {
                    Network.getInstance().server.put("tcp" + market, new String[0]);
                    Network.getInstance().changeServerTypeOrLevel(market, "pingfail");
                }


            } else if (siteIpList == null || siteIpList.size() == 0) {

                // Empty list: restore the market from the stored server data and keep only its
                // first ip, or leave it empty if nothing is restored.
                String data = XmlModel.getInstance().getAllServerIp();
                Network.getInstance().restoreSiteByMarket(market, data);

                String[] restoredIps = Network.getInstance().server.get(market);
                if (restoredIps != null && restoredIps.length > 0) {
                    siteIps = new String[1];
                    siteIps[0] = restoredIps[0];
                } else {
                    siteIps = new String[0];
                    L.i(tag, "PingController:removeIPIndex: [nnnnnn]=" + market + " " + seq);
                }


            } else {

                if (siteIpList.size() == 1 && siteIpList.contains(seq)) {
                    L.i(tag, "PingController:removeIPIndex: [3333333]=" + market + " " + seq);
                    Network.getInstance().changeServerTypeOrLevel(market, "pingfail");
                    siteIps = new String[siteIpList.size()];
                    siteIpList.toArray(siteIps);
                } else {
                    siteIpList.remove(seq);
                    siteIps = new String[siteIpList.size()];
                    siteIpList.toArray(siteIps);


                }


            }
            Network.getInstance().server.put(market, siteIps);

        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return siteIps;

    }

    /**
     * Invoked after the TCP step that ends a server-mode round.
     */
    FinishCallback callback;


    public interface FinishCallback {
        void onFinished();
    }


    /**
     * Marks every market that changed type as "pingfinish", then rebuilds the TCP ip lists.
     */
    private void finishPing() {
        for (Map.Entry<String, String> entry : Network.getInstance().changgServerType.entrySet()) {
            Network.getInstance().changeServerTypeOrLevel(entry.getKey(), "pingfinish");
        }
        reorderTcpIps();
    }

    /**
     * Same list updates as auth mode, but the finally block always calls connectAfterPing, so even
     * a throwing update counts toward finishing the round.
     */
    private synchronized void handleServerPingResult(SiteFilterBean siteFilterBeanServer, boolean isSuccess) {
        try {
            if (isSuccess) {
                for (String market : siteFilterBeanServer.getMarket()) {
                    updateMarketIps(market, Network.getInstance().server.get(market), siteFilterBeanServer.getIp());
                }
            } else {
                for (String market : siteFilterBeanServer.getMarket()) {
                    removeBadIp(siteFilterBeanServer.getIp(), market);
                }
            }

        } catch (Exception e) {
            L.printStackTrace(e);
            L.i(tag, "PingController:getServerPingIP2: [m555555]=" + e);
        } finally {
            L.i(tag, "PingController:getServerPingIP2: [999999");
            connectAfterPing();
        }

    }

    /**
     * Excludes tcp markets and the auth and echo keys.
     */
    public static boolean isPingableMarket(String market) {

        return !market.contains("tcp") && !market.equals("auth") && !market.equals("echo");

    }

    /**
     * For each tcp market in the stored data, shuffles its ips and then moves to the front those
     * whose text contains the port of a site ip, in the order of the site list. With site ips
     * [h1:p1,h2:p2] and shuffled tcp ips [x(p2),y(p3),z(p1)], the result is [z,x,y]. A market with
     * no site ips gets an empty tcp list.
     */
    private void reorderTcpIps() {
        String data = XmlModel.getInstance().getAllServerIp();
        Map<String, List<String>> allData = Network.getInstance().getAllTcpMarketIP(data);
        for (Map.Entry<String, List<String>> entry : allData.entrySet()) {
            String tcpMarket = entry.getKey();
            List<String> ips = entry.getValue();
            if (ips.isEmpty()) {
                Network.getInstance().server.put(tcpMarket, new String[0]);
            } else {
                //非空才排序
                Collections.shuffle(ips);

                List<String> orderedList = new ArrayList<>();
                // The site market key is the tcp key with "tcp" removed.
                String market = tcpMarket.replace("tcp", "");
                String[] serverIps = Network.getInstance().server.get(market);
                if (serverIps != null && serverIps.length > 0) {
                    for (String ip : serverIps) {
                        if (!TextUtils.isEmpty(ip)) {
                            // Index 1 of the split is the part after the first colon; entries
                            // without a colon are skipped.
                            String[] ipPortArr = ip.split(":");
                            if (ipPortArr != null && ipPortArr.length > 1) {
                                for (String tcpIp : ips) {
                                    if (!TextUtils.isEmpty(tcpIp) && tcpIp.contains(ipPortArr[1])) {
                                        orderedList.add(tcpIp);
                                    }
                                }
                            }
                        }
                    }

                    // Matched ips are removed from the shuffled rest, which is then appended.
                    ips.removeAll(orderedList);
                    orderedList.addAll(ips);
                    String[] chosedIps = new String[orderedList.size()];
                    orderedList.toArray(chosedIps);
                    Network.getInstance().server.put(tcpMarket, chosedIps);

                } else {
                    Network.getInstance().server.put(tcpMarket, new String[0]);
                }

            }
        }
    }


    /**
     * Auth-mode ping; success and error both go to handlePingResult.
     */
    private void pingEchoIp(final SiteFilterBean siteFilterBean) {
        PingRequest request = new PingRequest();
        request.send(siteFilterBean.getIp(), new IResponseCallback() {

            @Override
            public void callback(Response response) {
                handlePingResult(siteFilterBean, true);
            }

            @Override
            public void exception(int err_code, String message) {
                handlePingResult(siteFilterBean, false);
            }
        });
    }

    /**
     * Iterates a copy of changgServerType, so the changeServerTypeOrLevel calls inside the loop do
     * not affect the iteration.
     */
    private void connectTcp() {
        try {
            L.i(tag, "PingController:connectTcp: []= " + Network.getInstance().changgServerType.size());
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        boolean selectedByFilter = false;
        ConcurrentMap<String, String> tempChangeType = new ConcurrentHashMap<>();
        tempChangeType.putAll(Network.getInstance().changgServerType);
        for (Map.Entry<String, String> entry : tempChangeType.entrySet()) {
            String market = entry.getKey();
            L.i(tag, "PingController:connectTcp: [发生切换的市场]= " + market);
            // At info level "2", a changed l2 market with site ips has its tcp list restored from
            // the stored data, which forces a reconnect below.
            if (market.contains("l2") && "2".equals(AppInfo.getInfoLevel())) {
                String siteMarket = market.replace("tcp", "");

                String[] siteIp = Network.getInstance().server.get(siteMarket);
                if (siteIp != null && siteIp.length > 0) {
                    selectedByFilter = true;
                    String data = XmlModel.getInstance().getAllServerIp();


                    Network.getInstance().restoreSiteByMarket("tcp" + siteMarket, data);
                }

            }
            Network.getInstance().changeServerTypeOrLevel(market, "pingfinish");


            try {
                L.i(tag, ": connetTcpAfterSendIp: [quoteffff1111]Ds2=" + entry.getValue() + "  " + entry.getKey() + "  " + AppInfo.getInfoLevel());
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }

        reorderTcpIps();
        L.i(tag, "PingController:connectTcp: [nnnnnn]= " + selectedByFilter + " " + needReconnect);
        // The TCP reconnect event is sent only when an l2 market was restored or the round asked
        // for a reconnect.
        if (selectedByFilter || needReconnect) {
            EventBus2.getInstance().postEvent(new SimpleMessage(6, ""), TCPManager.class);

        }
        counter = null;
    }

    private void pingServerIp(final SiteFilterBean siteFilterBean) {
        PingRequest pingRequest = new PingRequest();
        pingRequest.send(siteFilterBean.getIp(), new IResponseCallback() {
            @Override
            public void callback(Response response) {
                handleServerPingResult(siteFilterBean, true);
            }

            @Override
            public void exception(int err_code, String message) {
                handleServerPingResult(siteFilterBean, false);
            }
        });
    }

    /**
     * pendingMarkets is cleared first, so later results take the finishPing path instead of
     * sending again. Results from auth post a successful RegisterResponse and start polling; other
     * results post type 0 success to AuthController.
     */
    private void sendAuthResult() {
        pendingMarkets = null;
        if (fromAuth) {
            RegisterResponse response = new RegisterResponse();
            response.sucess = true;
            EventBus2.getInstance().postEvent(new HttpMessage(5, true, response), RegisterRequest.class);
            GetServerIpController.getInstance().addPollingListener();
        } else {
            EventBus2.getInstance().postEvent(new HttpMessage(0, true), AuthController.class);
        }
        finishPing();
    }

    /**
     * Once the counter reports finished, auth mode sends its result even if some markets never
     * succeeded.
     */
    private void checkPingFinished() {
        if (counter.isDecrementFinished()) {
            if (pendingMarkets == null)
                finishPing();
            else
                sendAuthResult();
        }
    }


    /**
     * Sizes the counter for a server round; needReconnect forces the TCP reconnect event at the
     * end.
     */
    public void initServerPing(int size, boolean needReconnect) {
        L.i(tag, "PingController:initGetServerPingIp: [count]=" + size);
        counter.setCount(size);
        this.needReconnect = needReconnect;

    }

    /**
     * Sizes the counter for an auth round; markets holds the keys removed as each market first
     * succeeds.
     */
    public void initAuthPing(int size, boolean fromAuth, ConcurrentHashMap markets) {
        counter.setCount(size);
        pendingMarkets = markets;
        this.fromAuth = fromAuth;
    }


    public void pingAuthOrEchoIp(SiteFilterBean siteFilterBean) {
        L.i(tag, "PingController:pingIpFromAuthOrEcho: [market]=" + siteFilterBean.getMarket() + " " + siteFilterBean.getIp());
        // An entry without an ip sends no ping and goes straight to the completion check.
        if (TextUtils.isEmpty(siteFilterBean.getIp())) {
            checkPingFinished();
            return;
        }
        pingEchoIp(siteFilterBean);

    }

    public void setCallback(FinishCallback callback) {
        this.callback = callback;
    }

    public void pingGetServerIp(SiteFilterBean siteFilterBean) {
        L.i(tag, "PingController:pingGetServerIp: [market, ips]=" + siteFilterBean.getMarket() + " " + siteFilterBean.getIp());
        if (TextUtils.isEmpty(siteFilterBean.getIp())) {
            // An entry without an ip goes straight to the completion step of server mode.
            connectAfterPing();
        } else {
            pingServerIp(siteFilterBean);
        }
    }
}
