/*
 * Keeps one shared table of server addresses for each market key, and picks, reloads and demotes
 * those addresses as connections and pings succeed or fail. Addresses arrive as a string of
 * '@'-separated segments, each shaped 'key;addr,addr'. The restore and get methods parse that
 * string into server, where entries containing "tcp" go under tcp-prefixed keys, and
 * getAllServerIP writes the table back in the same shape. getServerIP reads the first entry of a
 * key, falls back from an l2 key to its base key, and re-parses the string saved in XmlModel when
 * a key is empty. Ping outcomes are queued onto one background thread and recorded in
 * changgServerType, which handlePingFinish then reads to restore sites and set the info level in
 * NetworkManager.
 */
package com.drateto.core.network;

import android.content.Context;
import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.XmlModel;
import com.drateto.core.serverip.ServerIpProxy;
import com.drateto.core.util.FormatUtility;
import com.drateto.core.util.DratetoPingSet;
import com.drateto.core.util.SseSerializable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton; every method works on the shared server and changgServerType maps, so
 * callers on different threads see the same table.
 */
public class Network implements SseSerializable {
    private final String logTag = Network.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile Network instance = null;
    /**
     * Static and set by setContext; AuthServerIP returns "" until it is set.
     */
    public static Context context = null;

    /**
     * Single thread, so market changes queued by changeServerTypeOrLevel run one at a time in
     * submission order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Keys are market names, "tcp"+market, market+"l2", "auth" and "echo". Each value is an
     * address array whose element 0 is what getServerIP returns.
     */
    public ConcurrentHashMap<String, String[]> server;
    /**
     * Maps a market key either to itself, as a marker set by getServerIP when it had to reload the
     * key, or to a status such as "pingfail" or "pingsuccess" set by the ping handlers.
     */
    public ConcurrentHashMap<String, String> changgServerType;
    public static final String LOG = "log";
    public static final boolean SDKRelease = false;
    public volatile static int authStatus = -1;
    public static String quoteJson = "";

    private Network() {

        changgServerType = new ConcurrentHashMap<>();
        server = new ConcurrentHashMap<>();
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static Network getInstance() {

        if (instance == null) {
            synchronized (Network.class) {
                if (instance == null) {
                    instance = new Network();
                }
            }
        }
        return instance;
    }

    /**
     * save server ip to hashtable
     *
     * @param name market
     * @param ips  ips
     */
    public void addServerIP(String name, String[] ips) {
        // A null ips is treated as empty. Each entry is sorted by whether it contains "tcp". A
        // null entry throws inside the try and is logged and skipped.
        L.i(logTag, "Network:addServerIP: [name, ips]=" + name + " ");
        if (ips == null)
            ips = new String[]{};
        List<String> tcp = null;
        List<String> http = new ArrayList<>();
        for (String ip : ips) {
            L.i(logTag, "Network:addServerIP: [name, ips]=  " + name + " " + ip);
            try {
                if (ip.contains("tcp")) {
                    if (tcp == null) {
                        tcp = new ArrayList<>();
                    }
                    tcp.add(ip);
                } else {
                    http.add(ip);
                }
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
        // Example: name "m", ips ["h1","tcp1","tcp2"] gives server["tcpm"] = a random order of
        // tcp1 and tcp2, and server["m"] = ["h1"].
        if (tcp != null) {
            L.i(logTag, "Network:addServerIP: [name,tcccc]=" + name + " " + tcp);
            String[] tcpArray = tcp.toArray(new String[tcp.size()]);
            tcpArray = getAuthRandomIP(tcpArray);
            server.put("tcp" + name, tcpArray);
        }
        String[] httpStr = http.toArray(new String[http.size()]);
        L.i(logTag, "Network:addServerIP: [name, httttt]= " + name + " " + http);
        // With no http entries, an existing array under name is left untouched rather than
        // replaced by an empty one.
        if (httpStr.length > 0) {
            server.put(name, httpStr);
        }
    }

    /**
     * Rebuilds server from the whole string. Unlike the restore methods, it keeps every entry of a
     * segment under its own key without splitting tcp from http.
     */
    public HashMap getAllMarketIP(String serverIp) {
        L.i(logTag, "Network: restoreAllServerIP: [ppppp]=" + serverIp);
        HashMap map = new HashMap();
        try {
            if (!TextUtils.isEmpty(serverIp)) {
                // The table is cleared only when a non-empty string arrives, so an empty argument
                // leaves the current addresses in place.
                server.clear();
                String[] ipStr = serverIp.split("@");
                for (String s : ipStr) {
                    String[] ip = s.split(";");
                    if (ip[0] != null) {
                        List<String> quoteDs = new ArrayList<>();
                        try {
                            // A segment without ";" fails here and is stored with an empty array
                            // instead of aborting the other segments.
                            String[] ipArr = ip[1].split(",");
                            for (String ipArr2 : ipArr) {
                                quoteDs.add(ipArr2);
                            }
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                        L.i(logTag, "Network:restoreAllServerIP: [src]= " + ip[0] + " tcp= " + " http= " + quoteDs);
                        String[] arr = new String[quoteDs.size()];
                        quoteDs.toArray(arr);
                        // tcp entries are shuffled
                        if (ip[0].contains("tcp")) {
                            // Shuffled in place, and the same array object goes into both the
                            // returned map and server, so later changes to one show in the other.
                            randomIp(arr);
                        }
                        map.put(ip[0], arr);
                        server.put(ip[0], arr);
                    }
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return map;
    }

    /**
     * 取得所有market的IP(只有TCP)
     *
     * @return
     */
    public HashMap<String, List<String>> getAllTcpMarketIP(String serverIp) {
        // Read-only variant: server is not touched, only keys containing "tcp" are kept, and the
        // lists keep their order from the string.
        L.i(logTag, "Network: restoreAllServerIP: [ppppp]=" + serverIp);
        HashMap<String, List<String>> map;
        map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(serverIp)) {
                String[] ipStr = serverIp.split("@");
                for (String s : ipStr) {
                    String[] ip = s.split(";");
                    if (ip[0] != null && ip[0].contains("tcp")) {
                        List<String> tcp = new ArrayList<>();
                        try {
                            String[] ipArr = ip[1].split(",");
                            for (String ipArr2 : ipArr) {
                                tcp.add(ipArr2);
                            }
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                        L.i(logTag, "Network:restoreAllServerIP: [src]= " + ip[0] + " tcp=  http= " + tcp);
                        map.put(ip[0], tcp);
                    }
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return map;
    }

    /**
     * 依據Mrtket restore site
     *
     * @param market
     * @param serverIp
     */
    public String restoreSiteByMarket(String market, String serverIp) {
        // Reloads one key from the saved string and returns its first matching address, or "" when
        // nothing matches or parsing fails.
        L.i(logTag, "Network: restoreSiteByMarketquoteDs2: [type, src]=" + market + " " + serverIp);
        String first = "";
        try {
            if (!TextUtils.isEmpty(serverIp)) {
                String[] ipStr = serverIp.split("@");
                for (String s : ipStr) {
                    String[] ip = s.split(";");
                    // Runs before the key test, so a segment without ";" anywhere in the string
                    // ends the whole loop through the outer catch.
                    String[] ipArr = ip[1].split(",");
                    if (market.equals(ip[0]) && server != null) {
                        List<String> ips = new ArrayList<>();
                        // A tcp key keeps only entries containing "tcp" and any other key keeps
                        // only the rest. Example: market "tcpm" with segment "tcpm;h1,tcp1" keeps
                        // [tcp1].
                        if (market.contains("tcp")) {
                            for (String aIpArr : ipArr) {
                                if (aIpArr.contains("tcp")) {
                                    ips.add(aIpArr);
                                }
                            }
                        } else {
                            for (String aIpArr : ipArr) {
                                if (!aIpArr.contains("tcp")) {
                                    ips.add(aIpArr);
                                }
                            }
                        }
                        String[] arr = new String[ips.size()];
                        ips.toArray(arr);
                        // first is taken before the shuffle below, so for tcp keys it may differ
                        // from the new server[market][0].
                        if (arr != null && arr.length > 0) {
                            first = arr[0];
                        }
                        if (market.contains("tcp")) {
                            // getAuthRandomIP needs at least one element. With no tcp entries it
                            // throws, the outer catch skips the put, and the old value under
                            // market stays.
                            arr = getAuthRandomIP(arr);
                        }
                        // A key that matched but had no entries of the right kind is stored as an
                        // empty array, which getServerIP treats as missing.
                        server.put(market, arr);

                        try {
                            L.i(logTag, "Network: restoreSiteByMarket: [type]=quoteDs2 " + market + " ipData= " + first + "  " + ips.toString());
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return first;
    }

    /**
     * 依市場從serverIp字串取得ip(tcp或http)
     *
     * @param market
     * @param serverIp
     */
    public String[] getIPByMarket(String market, String serverIp) {
        // Same filtering as restoreSiteByMarket, but it returns the first matching segment without
        // shuffling or storing. It returns null for empty input, no match or a parse failure.
        try {
            if (!TextUtils.isEmpty(serverIp) && !TextUtils.isEmpty(market)) {
                String[] ipStr = serverIp.split("@");
                for (String s : ipStr) {
                    String[] ip = s.split(";");
                    String[] ipArr = ip[1].split(",");
                    if (market.equals(ip[0])) {
                        List<String> ips = new ArrayList<>();
                        if (market.contains("tcp")) {
                            for (String aIpArr : ipArr) {
                                if (aIpArr.contains("tcp")) {
                                    ips.add(aIpArr);
                                }
                            }
                        } else {
                            for (String aIpArr : ipArr) {
                                if (!aIpArr.contains("tcp")) {
                                    ips.add(aIpArr);
                                }
                            }
                        }
                        return ips.toArray(new String[ips.size()]);
                    }
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return null;
    }

    /**
     * 依市場取得serverIP
     *
     * @param Market
     */
    public String getServerIP(String Market) {
        // Defaults the path suffix for non-tcp addresses to "v1".
        return getServerIP(Market, "v1");
    }

    /**
     * Market must not be null, since contains is called on it outside any try.
     */
    public String getServerIP(String Market, String version) {
        String ip = null;
        if (server == null) {
            return null;
        }
        if (TextUtils.isEmpty(version)) {
            version = "v1";
        }
        String[] ipArr = server.get(Market);
        if (Market.contains("l2") && ipArr != null && ipArr.length > 0) {
            String ipType;
            ipType = Market.contains("tcp") ? ipArr[0] : (ipArr[0] + "/" + version);
            ip = ipType;
        } else {
            String key;
            // Otherwise fall back to the base key. For instance, "tcpml2" falls back to "tcpm",
            // and a key without l2 is looked up as is.
            key = Market.replace("l2", "");
            String[] defaultKey = server.get(key);
            if (defaultKey == null || defaultKey.length == 0) {
                String src = XmlModel.getInstance().getAllServerIp();
                L.i(logTag, "Network:getServerIP: =*************");
                // Reloads the base key from the saved string and records it in changgServerType.
                // That marker is what lets updateMarketStatus overwrite the key with later ping
                // results.
                restoreSiteByMarket(key, src);
                defaultKey = server.get(key);
                changgServerType.put(key, key);
                if (defaultKey == null || defaultKey.length == 0) {
                    return ip;
                }
            }

            String ipType;
            ipType = key.contains("tcp") ? defaultKey[0] : (defaultKey[0] + "/" + version);
            ip = ipType;
        }
        return ip;
    }

    /**
     * get Ip count
     *
     * @param Market
     * @return
     */
    public int getServerIPSize(String Market) {
        // Returns 0 for unknown keys. An array reloaded as empty also counts 0.
        try {
            if (server != null && server.containsKey(Market)) {
                return server.get(Market).length;
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return 0;
    }

    /**
     * 切換market的server ip
     *
     * @param key market
     * @param ip  ip
     */
    public void changeServerIP(String key, String ip, HttpData httpData) {
        // Only key and ip are passed on to ServerIpProxy.
        ServerIpProxy.getInstance().changeServerIp(key, ip);
    }

    public void changeTCPServerIP(String key, String ip) {
        ServerIpProxy.getInstance().changeTcpServerIp(key, ip);
    }

    /**
     * 移除失敗的ip,至少保留一筆
     *
     * @return
     */
    public String[] removeFailIp(String ipData, String[] ip) {
        try {
            // Acts only when the first address is among the failed ones. Otherwise ip comes back
            // unchanged, even if later entries appear in ipData.
            if (ipData.contains(ip[0])) {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so removing during the loop
                // cannot throw ConcurrentModificationException.
                CopyOnWriteArrayList<String> ar = new CopyOnWriteArrayList<>(Arrays.asList(ip));
                for (String s : ar) {
                    try {
                        if (ipData.contains(s)) {
                            // Matching is by substring. Example: ipData "a,b" turns [a,b,c] into
                            // [c], while [a,b] becomes [b] because the last remaining entry is
                            // kept.
                            if (ar.size() > 1)
                                ar.remove(s);
                        }
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                }
                String[] arr = new String[ar.size()];
                ar.toArray(arr);
                ip = arr;
            }
        } catch (Exception e) {
            L.printStackTrace(e);
            // Null or empty ip lands here and is returned as given.
            return ip;
        }
        return ip;
    }

    /**
     * restore all server ip
     *
     * @param serverIp server ip
     */
    public void restoreAllServerIP(String serverIp) {
        restoreAllServerIPWithReturn(serverIp, false);
    }

    /**
     * Rebuilds server from the string, splitting each segment into tcp and http entries. It
     * returns the http arrays to ping only when ableRetrun is true, and null otherwise.
     */
    public DratetoPingSet restoreAllServerIPWithReturn(String serverIp, boolean ableRetrun) {

        DratetoPingSet pingSet = null;
        if (ableRetrun) {
            pingSet = new DratetoPingSet();
        }

        L.i(logTag, "Network: restoreAllServerIP: [ppppp]=" + serverIp);
        try {
            if (!TextUtils.isEmpty(serverIp)) {
                String[] ipStr = serverIp.split("@");
                int size = ipStr.length;
                // Cleared only for a non-empty string, so an empty argument keeps the current
                // table.
                server.clear();
                for (int n = 0; n < size; n++) {
                    String[] ip = ipStr[n].split(";");
                    List<String> tcp = new ArrayList<>();
                    List<String> http = new ArrayList<>();
                    try {
                        String[] ipArr = ip[1].split(",");
                        for (String anIpArr : ipArr) {
                            if (anIpArr.contains("tcp")) {
                                tcp.add(anIpArr);
                            } else {
                                http.add(anIpArr);
                            }
                        }
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                    // A key already containing "tcp" keeps its name, while tcp entries under a
                    // plain key go to "tcp"+key. Example: "m;h1,tcp1" gives tcpm=[tcp1] and
                    // m=[h1].
                    if (tcp.size() > 0) {
                        //判斷key是否為tcp
                        if (ip[0].contains("tcp")) {
                            server.put(ip[0], randomIp(tcp.toArray(new String[tcp.size()])));

                        } else {
                            String[] tcpAry = tcp.toArray(new String[tcp.size()]);
                            server.put("tcp" + ip[0], randomIp(tcpAry));
                        }
                    }
                    String[] arr = new String[http.size()];
                    http.toArray(arr);

                    // Auth and echo are never pinged. Other keys are added even when their http
                    // array is empty.
                    if (ableRetrun && isAblePing(ip[0])) {
                        pingSet.add(ip[0], arr);
                    }

                    // 如果長度大於0再保存
                    if (arr.length > 0) {
                        server.put(ip[0], arr);
                    }
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return pingSet;
    }

    /**
     * 隨機排序api ip
     *
     * @param mip
     * @return randomIp
     */
    public String[] randomIp(String[] mip) {

        // In-place shuffle: each position i swaps with a random index from 0 to i, so every order
        // is equally likely. The array passed in is reordered and returned, not copied.
        Random rnd = new Random();
        int length = mip.length;
        for (int i = 0; i < length; i++) {
            int index = rnd.nextInt(i + 1);
            String a = mip[index];
            mip[index] = mip[i];
            mip[i] = a;
        }
        return mip;

    }

    /**
     * Removing the tracking entry means a later "pingsuccess" for this key is dropped by
     * updateMarketStatus; only "pingfail" is recorded for an untracked key.
     */
    public void restoreMarketType(String type) {
        L.i(logTag, "Network:restoreMarketType: [type-----]=" + type);

        changgServerType.remove(type);
    }


    /**
     * change market type or level on the background thread
     */
    public void changeServerTypeOrLevel(final String market, final String status) {

        // Runs on the single executor, so status updates and ping-finish handling for different
        // markets never overlap.
        executor.submit(new Runnable() {

            @Override
            public void run() {
                dispatchMarketChange(market, status);
            }
        });
    }

    // change type and level
    private void dispatchMarketChange(String market, String locationMarket) {
        // Status text picks the handler: one containing pingfail or pingsuccess only records it,
        // exactly "pingfinish" acts on what was recorded, and anything else is treated as a
        // failure. A null status throws and is logged.
        L.i(logTag, "Network:changeMarketType: [SetInfoLevelListener]= " + market + " " + locationMarket);
        try {
            if (locationMarket.contains("pingfail") || locationMarket.contains("pingsuccess")) {
                updateMarketStatus(market, locationMarket);
            } else if ("pingfinish".equals(locationMarket)) {
                handlePingFinish(market, locationMarket);
            } else {
                handleFailedMarket(market, locationMarket);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    private void handlePingFinish(String all, String locationMarket) {
        L.i(logTag, "Network:pingFinish: [00000]= " + all + " " + locationMarket);
        // Example: all "tcpml2" gives baseMarket "m" and market "ml2". The status is read under
        // the key without "tcp".
        String baseMarket = all.replace("l2", "").replace("tcp", "");
        String market = all.replace("tcp", "");
        String ipdata = changgServerType.get(market);
        // Nothing recorded means no ping outcome to act on. The marker that getServerIP stores
        // also matches neither branch below, so it causes no change.
        if (TextUtils.isEmpty(ipdata)) {
            changgServerType.remove(market);
            return;
        }
        L.i(logTag, "Network:pingFinish: [market, ipdata]=" + ipdata + " " + all + " " + locationMarket);
        if (all.contains("l2")) {
            L.i(logTag, "Network:pingFinish: [1111111]=" + ipdata + " " + all + " " + locationMarket);
            // The l2 branch acts only at info level "2".
            if ("2".equals(AppInfo.getInfoLevel())) {
                if ("pingsuccess".equals(ipdata)) {

                    restoreMarketType(market);
                    restoreMarketType("tcp" + market);
                    String src = XmlModel.getInstance().getAllServerIp();
                    //restore
                    restoreSiteByMarket("tcp" + market, src);
                    //l2 ping成功
                    L.i(logTag, "Network:pingFinish: [2222222]=" + ipdata + " " + all + " " + locationMarket);
                    NetworkManager.getInstance().SetInfoLevelStatusMap(baseMarket, "level2");
                } else if ("pingfail".equals(ipdata)) {
                    //l2 ping失敗
                    String status = NetworkManager.getInstance().getInfoLevelStatus(baseMarket);
                    L.i(logTag, "Network:pingFinish: [333333]=" + ipdata + " " + all + " " + locationMarket + " " + status);
                    // Emptying both l2 keys makes getServerIP fall back to the base market's
                    // addresses.
                    server.put("tcp" + market, new String[]{});
                    server.put(market, new String[]{});
                    if ("level2".equals(status)) {
                        L.i(logTag, "Network:pingFinish: [44444]=" + ipdata + " " + all + " " + locationMarket);
                        NetworkManager.getInstance().SetInfoLevelStatusMap(baseMarket, "level1");
                    }
                }
            }
        } else {
            // Whether this market has l2 addresses decides whether a base success can raise the
            // level to level2.
            String[] l2 = server.get(baseMarket + "l2");
            if ("pingsuccess".equals(ipdata)) {
                //server type
                restoreMarketType(market);
                restoreMarketType("tcp" + market);
                String src = XmlModel.getInstance().getAllServerIp();
                restoreSiteByMarket("tcp" + market, src);

                if (l2 != null && l2.length > 0) {
                    if ("2".equals(AppInfo.getInfoLevel())) {
                        restoreMarketType(market + "l2");
                        restoreMarketType("tcp" + market + "l2");
                        restoreSiteByMarket("tcp" + market + "l2", src);
                        //l2 ping成功

                        NetworkManager.getInstance().SetInfoLevelStatusMap(baseMarket, "level2");

                    } else {
                        NetworkManager.getInstance().SetInfoLevelStatusMap(baseMarket, "level1");

                    }
                } else
                    NetworkManager.getInstance().SetInfoLevelStatusMap(baseMarket, "level1");

            } else if ("pingfail".equals(ipdata)) {
                // A base failure sets "none" only at info level "1" or when no l2 addresses exist,
                // so l2 can still serve the market otherwise.
                if ("1".equals(AppInfo.getInfoLevel()) || l2 == null || l2.length == 0) {
                    NetworkManager.getInstance().SetInfoLevelStatusMap(baseMarket, "none");
                }

            }
        }
    }

    /**
     * Marks the market as failed first, so a later pingfinish for it reads "pingfail".
     */
    private void handleFailedMarket(String key, String ip) {
        try {
            String market = key.replace("tcp", "");
            changgServerType.put(market, "pingfail");
            L.i(logTag, "Network:httpFailChangeLevel: []= " + market + " " + ip);
            if (TextUtils.isEmpty(market))
                return;
            // An l2 failure at level 2 drops the base market to level1. Base addresses are left
            // alone.
            if (market.contains("l2")) {
                L.i(logTag, "Network:httpFailChangeLevel: [llll2222]= " + market + " " + ip);
                if ("2".equals(AppInfo.getInfoLevel())) {
                    NetworkManager.getInstance().SetInfoLevelStatusMap(market.replace("l2", ""), "level1");
                }
            } else {
                String[] l2 = server.get(market + "l2");
                if ("2".equals(AppInfo.getInfoLevel())) {
                    L.i(logTag, "Network:httpFailChangeLevel: [lll222lllll]=" + key + " " + ip);
                    // At level 2 with l2 addresses present, only the failure mark is kept. Without
                    // them, the tcp site is reloaded and the market goes to "none".
                    if (l2 == null || l2.length == 0) {
                        if (key.contains("tcp")) {
                            String allServerIp = XmlModel.getInstance().getAllServerIp();
                            restoreSiteByMarket(key, allServerIp);
                        }
                        L.i(logTag, "Network:httpFailChangeLevel: [lll222nnnnnnn]=" + market + " " + ip);
                        NetworkManager.getInstance().SetInfoLevelStatusMap(market, "none");

                    }
                } else {
                    L.i(logTag, "Network:httpFailChangeLevel: [lll111nooooo]=" + key + " " + ip);
                    if (key.contains("tcp")) {
                        String allServerIp = XmlModel.getInstance().getAllServerIp();
                        restoreSiteByMarket(key, allServerIp);
                    }
                    NetworkManager.getInstance().SetInfoLevelStatusMap(market, "none");
                }
            }

        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    private void updateMarketStatus(String markey, String ip) {
        boolean isHttp = true;
        // Overwrites the status only for keys already tracked, under both the plain and the
        // tcp-prefixed key.
        if (!TextUtils.isEmpty(changgServerType.get(markey))) {
            changgServerType.put(markey, ip);
            isHttp = false;
        }

        if (!TextUtils.isEmpty(changgServerType.get("tcp" + markey))) {
            changgServerType.put("tcp" + markey, ip);
            isHttp = false;
        }

        // neither the market nor its tcp entry is tracked yet
        if (isHttp && ip.contains("pingfail")) {
            L.i(logTag, "Network:changeMarketType: [11111]= " + markey + " " + ip);
            changgServerType.put(markey, ip);
        }

    }

    public boolean isAblePing(String market) {
        if (market.equals("auth") || market.equals("echo")) {
            return false;
        }
        return true;
    }

    /**
     * 取得market所有IP(包含http&&tcp)
     *
     * @param market
     * @return
     */
    public String[] getMarketAllIp(String market) {
        // Returns the array held in server itself, so changes to it change the table.
        return server.get(market);
    }

    /**
     * 取得所有market的IP(包含http&&tcp)
     *
     * @return
     */
    public String getAllServerIP() {
        // Writes the table back in the parse format with trailing separators. Example: {m:[a,b]}
        // gives "m;a,b,@". split drops the trailing empty pieces when the string is read back.
        // Keys with empty arrays are left out, and key order follows the map.
        StringBuffer str = new StringBuffer();
        Enumeration<String> e = server.keys();
        while (e.hasMoreElements()) {
            String key = e.nextElement();
            if (server.get(key).length != 0) {
                str.append(key).append(";");
                String[] ips = server.get(key);
                for (int i = 0; i < ips.length; i++) {
                    str.append(ips[i]).append(",");
                }
                str.append("@");
            }
        }

        L.i(logTag, "Network: getAllServerIP: [ppppp]=" + str.toString());
        return str.toString();
    }

    /**
     * 取得table中所有market的IP
     *
     * @return
     */
    public String getAllServerIP(Hashtable<String, String[]> table) {
        // Same format as the no-argument version. A null table is caught and yields "".
        StringBuffer str = new StringBuffer();
        try {
            Enumeration<String> keys = table.keys();
            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                if (table.get(key).length != 0) {
                    str.append(key).append(";");
                    String[] ips = table.get(key);
                    for (int i = 0; i < ips.length; i++) {
                        str.append(ips[i]).append(",");
                    }
                    str.append("@");
                }
            }
            L.i(logTag, "Network: getAllServerIP: [ppppp]=" + str.toString());
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return str.toString();
    }

    /**
     * 依權重隨機取得ip
     *
     * @param ips     ip
     * @param weights weight of each ip
     */
    public String getRandomIP(String[] ips, String[] weights) {
        // Weighted pick. Example: ips [a,b] with weights ["1","3"] builds the pool [a,b,b,b], so b
        // is chosen 3 times in 4.
        String ip = null;
        if (ips != null && weights != null) {
            int total = 0;
            try {
                for (int i = 0; i < weights.length; i++) {
                    // Missing weights count as 1 and are written back into the caller's weights
                    // array.
                    if (weights[i] == null) {
                        weights[i] = "1";
                    }
                    total = FormatUtility.formatStringToInt(weights[i]) + total;
                }
                // each ip fills as many slots as its weight
                String[] pool = new String[total];
                int offset = 0;
                for (int i = 0; i < ips.length; i++) {
                    for (int j = offset; j < FormatUtility.formatStringToInt(weights[i]) + offset; j++) {
                        // Null or empty addresses leave their slots null. A null pick falls back
                        // to pool[0].
                        if (ips[i] != null && !ips[i].equals("")) {
                            pool[j] = ips[i];
                        }
                    }
                    offset += FormatUtility.formatStringToInt(weights[i]);
                }
                // A total of 0 makes nextInt throw. That exception, and index errors when ips
                // outnumbers weights, are swallowed and the method returns null.
                int index = new Random().nextInt(total);
                ip = pool[index] != null ? pool[index] : pool[0];
            } catch (Exception e) {
            }
        }
        return ip;
    }

    public void addAuthServerIP(String[] ip) {
        if (ip == null || ip.length == 0)
            return;
        // New addresses come first and the resource-defined ones follow. Example: resource "a,b"
        // and ip [b,c] gives [c,a,b], and only "c" is persisted.
        List<String> Arr = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        String[] authIps = Network.getInstance().AuthServerIP().split(",");
        if (ip != null && ip.length > 0) {
            for (String s : ip) {
                boolean contain = false;
                for (String s2 : authIps) {
                    if (s2.equals(s)) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    Arr.add(s);
                    sb.append(s).append(",");
                }
            }
        }
        Arr.addAll(Arrays.asList(authIps));
        String source = sb.toString();
        String cut = "";
        if (!TextUtils.isEmpty(source) && source.length() > 1) {

            cut = source.substring(0, source.length() - 1);
        } else {
            cut = source;
        }
        String[] arr = new String[Arr.size()];
        Arr.toArray(arr);
        // auth and echo share one array object.
        server.put("auth", arr);
        server.put("echo", arr);

        // only the added ips are saved
        XmlModel.getInstance().putAuth(cut);
    }

    /**
     * 取得auth server ip
     */
    public void getAuthServerIP() {

        // Merges the persisted extra addresses with the resource-defined ones. In dev builds both
        // are replaced by the static authIps.
        String auth = XmlModel.getInstance().getAuth();
        L.i(logTag, "Network:getAuthServerIP: [aaaaa]= " + auth);
        if (TextUtils.isEmpty(auth)) {
            auth = Network.getInstance().AuthServerIP();
        } else {
            auth = auth + "," + Network.getInstance().AuthServerIP();
        }
        if (AppInfo.isDevVerison) {
            auth = authIps;
        }
        if (auth == null || auth.length() == 0)
            return;
        String[] ips = auth.split(",");
        // The HashSet removes duplicates and empty pieces but loses order, which the shuffle below
        // replaces anyway.
        Set<String> suc = new HashSet<>();
        for (String s : ips) {
            if (!TextUtils.isEmpty(s)) {
                //排除空的ip
                suc.add(s);
            }
        }
        String[] arr = new String[suc.size()];
        Object[] toArray = suc.toArray();
        for (int i = 0; i < toArray.length; i++) {
            arr[i] = (String) toArray[i];
        }

        String[] startWith = getAuthRandomIP(arr);
        // Going through addServerIP means entries containing "tcp" end up under tcpauth and
        // tcpecho rather than auth and echo.
        addServerIP("auth", startWith);
        addServerIP("echo", startWith);
    }

    /**
     * auth隨機
     *
     * @param arr ip
     */
    public String[] getAuthRandomIP(String[] arr) {
        // Draws without replacement into a new array; arr must hold at least one element, since
        // nextInt(0) throws.
        Random rnd = new Random();
        int length = arr.length;
        String[] startWith = new String[arr.length];
        int count = 0;
        int i = 0;
        // picks without replacement; always draws at least once
        do {
            int index = rnd.nextInt(length - i);
            startWith[count++] = arr[index];
            // Moves the last undrawn element into the drawn slot, which overwrites the caller's
            // array. Example: [a,b,c] with draws 1, 0, 0 returns [b,a,c] and leaves arr as
            // [c,c,c].
            arr[index] = arr[length - i - 1];
            i++;
        } while (i < length);
        return startWith;
    }

    /**
     * Address list that getAuthServerIP uses instead of the saved and resource values when
     * AppInfo.isDevVerison is set.
     */
    public static String authIps = "";

    /**
     * 内置的认证站点，来自应用资源 string/quote_auth_servers(逗号分隔)；没有上下文或资源时为空。
     */
    public String AuthServerIP() {
        if (context == null) {
            return "";
        }
        // The resource is looked up by name on every call, and getIdentifier returns 0 when it
        // does not exist.
        int id = context.getResources().getIdentifier("quote_auth_servers", "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public void setContext(Context context) {
        // Keeps the application context, so the static field does not hold a shorter-lived one.
        // context must not be null.
        Network.context = context.getApplicationContext();
    }


}
