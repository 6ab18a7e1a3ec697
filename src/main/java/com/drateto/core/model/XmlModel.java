/*
 * Keeps app-wide settings and small cached payloads in named preference stores on Network.context,
 * with a getter and setter per setting. Each call opens a new PreferenceHelper for its store name
 * and touches one key. Some stores hold several keys: "Version" has AppVersion and SdkVersion, and
 * "tcpflow" has tcpflow and httpflow, so clearing a store resets all of its keys. Two setters have
 * side effects: putTokenStatus(true) blanks the HK codes version and price info, and saveIpIsc
 * reinitializes market permissions and posts network events when the value changes.
 */
package com.drateto.core.model;

import android.text.TextUtils;

import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.network.Network;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.util.PreferenceHelper;
import com.drateto.core.util.SseSerializable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XmlModel implements SseSerializable {

    private final String tag = XmlModel.class.getSimpleName();
    private static XmlModel instance;

    /**
     * Private constructor; getInstance is the only way to obtain the model.
     */
    private XmlModel() {
    }

    public static XmlModel getInstance() {
        if (instance == null) {
            synchronized (XmlModel.class) {
                if (instance == null) {
                    instance = new XmlModel();
                }
            }
        }

        return instance;
    }

    /**
     * Wipes every per-market download time saved by saveDownloadTime, so loadDownloadAllMarketTime
     * then returns "" and loadDownloadTime returns "" for any key.
     */
    public void clearDownloadTime() {
        PreferenceHelper codesTime = new PreferenceHelper(Network.context, "codesTime");
        codesTime.clear();
    }

    /**
     * Clears the whole "tcpflow" store, resetting both the TCP and HTTP flow values; the getters
     * then fall back to "0".
     */
    public void clearFlow() {
        L.e(tag, "clearFlow: [context, clearFlow===]=");
        PreferenceHelper pref = new PreferenceHelper(Network.context, "tcpflow");
        pref.clear();
    }

    /**
     * After clearing, getTokenTime returns its fixed default timestamp string.
     */
    public void clearTokenTime() {
        PreferenceHelper tokenTime = new PreferenceHelper(Network.context, "tokentime");
        tokenTime.clear();
    }

    public String getAllHkParticipant() {
        PreferenceHelper participant = new PreferenceHelper(Network.context, "All_HK_Participant");
        // Returns "" when nothing was stored.
        String data = participant.getString("All_HK_Participant", "");
        return data;
    }

    public String getAllServerIp() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(Network.context, "All_ServerIP");
        String data = preferenceHelper.getString("All_ServerIP", "");
        return data;
    }

    public String getAppServerVersion() {
        PreferenceHelper pref = new PreferenceHelper(Network.context, "AppServerVersion");
        String version = pref.getString("AppServerVersion", "");
        return version;
    }

    public String getAppVersion() {
        PreferenceHelper preHelper = new PreferenceHelper(Network.context, "Version");
        String ver = preHelper.getString("AppVersion", "");
        return ver;
    }

    public String getAuth() {
        PreferenceHelper authHelper = new PreferenceHelper(Network.context, "auth");
        String auth = authHelper.getString("auth", "");
        return auth;
    }

    /**
     * Unlike most getters the default is null, so null means never stored; after
     * putTokenStatus(true) it reads "" instead.
     */
    public String getHkPriceInfo() {
        PreferenceHelper hkpricehelper = new PreferenceHelper(Network.context, "HkPriceInfo");
        String data = hkpricehelper.getString("HkPriceInfo", null);
        return data;
    }

    public String getHktCodesVersion() {
        PreferenceHelper pref = new PreferenceHelper(Network.context, "HktCodesVersion");
        String data = pref.getString("HktCodesVersion", "");
        return data;
    }

    /**
     * The HTTP flow lives in the "tcpflow" store under its own key and defaults to "0".
     */
    public String getHttpFlow() {
        L.e(tag, "putTcpFlow: [context, ipsquote===]=");
        PreferenceHelper httpflow = new PreferenceHelper(Network.context, "tcpflow");
        String flow = httpflow.getString("httpflow", "0");
        return flow;
    }

    public String getIndexData() {
        PreferenceHelper indexpref = new PreferenceHelper(Network.context, "INDEX");
        String data = indexpref.getString("INDEX", "");
        return data;
    }

    /**
     * Defaults to "y" when nothing is stored, the same value saveIpIsc uses for empty input.
     */
    public String getIpIsc() {
        PreferenceHelper pref = new PreferenceHelper(Network.context, "isc");
        String isc = pref.getString("isc", "y");
        return isc;
    }

    public String getMarketInfo() {
        PreferenceHelper marketHelper = new PreferenceHelper(Network.context, "All_MarketInfo");
        String data = marketHelper.getString("All_MarketInfo", "");
        return data;
    }

    /**
     * Shares the "Version" store with getAppVersion, under a different key.
     */
    public String getSdkVersion() {
        PreferenceHelper pref = new PreferenceHelper(Network.context, "Version");
        String version = pref.getString("SdkVersion", "");
        return version;
    }

    public String getTcpFlow() {
        L.e(tag, "putTcpFlow: [context, ipsquote===]=");
        PreferenceHelper tcpflow = new PreferenceHelper(Network.context, "tcpflow");
        String flow = tcpflow.getString("tcpflow", "0");
        return flow;
    }

    public String getToken() {
        PreferenceHelper pref = new PreferenceHelper(Network.context, "Token");
        String token = pref.getString("Token", "");

        return token;
    }

    /**
     * Defaults to true when never set.
     */
    public boolean getTokenStatus() {
        PreferenceHelper ss = new PreferenceHelper(Network.context, "TokenStatus");
        boolean tokenstatus = ss.getBoolean("TokenStatus", true);
        return tokenstatus;
    }

    public String getTokenTime() {
        PreferenceHelper preHelper = new PreferenceHelper(Network.context, "tokentime");
        String tokentime = preHelper.getString("tokentime", "20160101 000000");
        return tokentime;
    }

    /**
     * Keyed by the caller's key, so dates for several keys can coexist in one store.
     */
    public String getTradeDate(String key) {
        PreferenceHelper tradedate = new PreferenceHelper(Network.context, "trade_date");
        String data = tradedate.getString(key, "");
        return data;
    }

    public String getTradeDateVersion(String key) {
        PreferenceHelper tradedatever = new PreferenceHelper(Network.context, "trade_date_version");
        String data = tradedatever.getString(key, "");
        return data;
    }

    /**
     * Rebuilds the "code_time,code_time" format that saveDownloadTime parses, skipping entries
     * whose code or time is empty. Example: stored a→1 and b→2 give "a_1,b_2", in the map's
     * iteration order.
     */
    public String loadDownloadAllMarketTime() {
        PreferenceHelper codesTime = new PreferenceHelper(Network.context, "codesTime");
        Map<String, String> map = codesTime.getAll();
        StringBuffer stringBuffer = new StringBuffer();
        if (map != null && map.size() > 0){
            for (String code : map.keySet()) {
                String time = map.get(code);
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(time)){
                    stringBuffer.append(code).append("_").append(time).append(",");
                }
            }
        }

        String s = stringBuffer.toString();
        // Every entry appends a comma, so the last one is trimmed here; an empty store gives "".
        if (s.endsWith(",")){
            s = s.substring(0, s.length() - 1);
        }

        L.i(tag, "XmlModel:loadDownloadAllMarketTime: []=" + s);
        return s;
    }

    public String loadDownloadTime(String key) {
        PreferenceHelper pref = new PreferenceHelper(Network.context, "codesTime");
        String data = pref.getString(key, "");
        return data;
    }

    public void putAllHkParticipant(String AllHkParticipant) {
        PreferenceHelper participant = new PreferenceHelper(Network.context, "All_HK_Participant");
        participant.putString("All_HK_Participant", AllHkParticipant);
    }

    public void putAllServerIp(String getAllServerIp) {
        L.e(tag, "putAllServerIp: [context, ipsquote===]=" + getAllServerIp);
        PreferenceHelper helper = new PreferenceHelper(Network.context, "All_ServerIP");
        helper.putString("All_ServerIP", getAllServerIp);
    }

    /**
     * An empty or null value leaves the stored version in place.
     */
    public void putAppServerVersion(String appServerVersion) {
        if (!TextUtils.isEmpty(appServerVersion)) {
            PreferenceHelper appVer = new PreferenceHelper(Network.context, "AppServerVersion");
            appVer.putString("AppServerVersion", appServerVersion);
        }
    }

    /**
     * Same guard as putAppServerVersion: empty input keeps the previous app version.
     */
    public void putAppVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            PreferenceHelper preHelper = new PreferenceHelper(Network.context, "Version");
            preHelper.putString("AppVersion", version);
        }
    }

    public void putAuth(String auth) {
        PreferenceHelper preHelper = new PreferenceHelper(Network.context, "auth");
        preHelper.putString("auth", auth);
    }

    public void putHkPriceInfo(String hkpriceifo) {
        PreferenceHelper hkpricehelper = new PreferenceHelper(Network.context, "HkPriceInfo");
        hkpricehelper.putString("HkPriceInfo", hkpriceifo);
    }

    /**
     * Only null is rejected; an empty string is stored, which is how putTokenStatus resets this
     * value.
     */
    public void putHktCodesVersion(String HktCodesVersion) {
        if (HktCodesVersion != null) {
            PreferenceHelper prehelper = new PreferenceHelper(Network.context, "HktCodesVersion");
            prehelper.putString("HktCodesVersion", HktCodesVersion);
        }
    }

    /**
     * Writes under "httpflow" in the shared "tcpflow" store, beside the TCP value.
     */
    public void putHttpFlow(String httpflow) {
        L.e(tag, "putTcpFlow: [context, ipsquote===]=");
        PreferenceHelper httpslfhelper = new PreferenceHelper(Network.context, "tcpflow");
        httpslfhelper.putString("httpflow", httpflow);
    }

    public void putIndexData(String indexdata) {
        PreferenceHelper indexpre = new PreferenceHelper(Network.context, "INDEX");
        indexpre.putString("INDEX", indexdata);
    }

    public void putMarketInfo(String marketInfo) {
        PreferenceHelper marketHelper = new PreferenceHelper(Network.context, "All_MarketInfo");
        marketHelper.putString("All_MarketInfo", marketInfo);
    }

    /**
     * Has no empty check, unlike putAppVersion, so an empty SDK version is stored.
     */
    public void putSdkVersion(String version) {
        PreferenceHelper pref = new PreferenceHelper(Network.context, "Version");
        pref.putString("SdkVersion", version);
    }

    public void putTcpFlow(String tcpflow) {
        L.e(tag, "putTcpFlow: [context, ipsquote===]=");
        PreferenceHelper tcpflowhelper = new PreferenceHelper(Network.context, "tcpflow");
        tcpflowhelper.putString("tcpflow", tcpflow);
    }

    public void putToken(String token) {
        PreferenceHelper preHelper = new PreferenceHelper(Network.context, "Token");
        preHelper.putString("Token", token);
    }

    /**
     * Setting true also blanks the stored HK codes version and HK price info, so later reads
     * return "" for both; setting false leaves them untouched.
     */
    public void putTokenStatus(boolean status) {
        PreferenceHelper statushelper = new PreferenceHelper(Network.context, "TokenStatus");
        statushelper.putBoolean("TokenStatus", status);

        if (status) {
            putHktCodesVersion("");
            putHkPriceInfo("");
        }
    }

    public void putTokenTime(String token) {
        PreferenceHelper tokentime = new PreferenceHelper(Network.context, "tokentime");
        tokentime.putString("tokentime", token);
    }

    /**
     * Writes under the caller's key, matching getTradeDate.
     */
    public void putTradeDate(String key, String tradedate) {
        PreferenceHelper pref = new PreferenceHelper(Network.context, "trade_date");
        pref.putString(key, tradedate);
    }

    public void putTradeDateVersion(String key, String trade_date_version) {
        PreferenceHelper pref = new PreferenceHelper(Network.context, "trade_date_version");
        pref.putString(key, trade_date_version);
    }

    /**
     * Reads the map's "t" entry as comma-separated code_time pairs and stores each time under its
     * code: "a_1,b_2" stores a→1 and b→2. A pair without an underscore is skipped, and with extra
     * underscores only the first two pieces are used. A null map or empty "t" stores nothing.
     */
    public void saveDownloadTime(ConcurrentHashMap<String, String> map) {
        String code = map != null ? map.get("t") : null;
        if (null != map && !TextUtils.isEmpty(code)) {
            PreferenceHelper codesTime = new PreferenceHelper(Network.context, "codesTime");

            String[] split = code.split(",");
            for (String o : split) {
                String[] s = o.split("_");
                if (s.length>1){
                    codesTime.putString(s[0], s[1]);
                }
            }
        }
    }

    /**
     * Empty input counts as "y". If the value matches the stored one nothing happens, so repeated
     * calls post no events.
     */
    public void saveIpIsc(String isc) {
        if (TextUtils.isEmpty(isc)) {
            isc = "y";
        }

        String oldisc = getIpIsc();
        // On a change the new value is saved first, then market permissions are reinitialized.
        // NetworkManager receives "china" for "y" and "other" for anything else.
        if (!oldisc.equals(isc)) {
            PreferenceHelper pref = new PreferenceHelper(Network.context, "isc");
            pref.putString("isc", isc);

            MarketPermission.getInstance().initIpState();

            if ("y".equals(isc)) {
                EventBus2.getInstance().postEvent("china", NetworkManager.class);
            } else {
                EventBus2.getInstance().postEvent("other", NetworkManager.class);
            }
            // TCPManager receives the previous value, not the new one.
            EventBus2.getInstance().postEvent(oldisc, TCPManager.class);
        }
    }
}
