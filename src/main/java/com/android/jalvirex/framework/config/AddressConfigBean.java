/*
 * Holds one server entry's configured address list together with the runtime state of address
 * choice: the preferred address, a current override, a user selection, a manually pinned address
 * and the speed-test flag. Most members are plain accessors filled by a parser. The few that touch
 * storage go through PreferencesUtil under keys built from name, so name must be set before any of
 * them is called. getCurrentAddress falls back to priorityValue. The manual-mode check combines a
 * stored open time, the stored pinned address and the value list.
 */
package com.android.jalvirex.framework.config;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.speed.IRoute;
import com.android.jalvirex.framework.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一个服务地址的配置（http_address.xml 的 server 或 socket_address.xml 的 server），
 * 以及运行时选出的优先地址、测速结果等状态
 */
public class AddressConfigBean {

    /**
     * Suffix appended to name to form the key of the saved priority address; name "trade" gives
     * "trade_PriorityValue".
     */
    private static final String PRIORITY_VALUE_KEY = "_PriorityValue";
    /**
     * Suffix appended to name to form the key of the persisted manual address; name "trade" gives
     * "trade_ManualSelectPriorityValue".
     */
    private static final String MANUAL_SELECT_KEY = "_ManualSelectPriorityValue";
    /**
     * Used as a prefix, not a suffix: the key is this text followed by name, the reverse order of
     * the two keys above.
     */
    private static final String MANUAL_MODE_TIME_KEY = "openServerUseAddressManualModeTimeMillis_";

    private String name;
    private String ref;
    private String description;
    /**
     * True unless the configuration sets it otherwise.
     */
    private boolean route = true;
    /**
     * Configured addresses in declared order; getIsIPV6List and isManualSelectPriorityValueOver
     * both read this list.
     */
    private ArrayList<String> value = new ArrayList<>();
    private ArrayList<String> domainList = new ArrayList<>();
    private ArrayList<String> ipList = new ArrayList<>();
    /**
     * Replaced on every getIsIPV6List call, so anything stored here earlier is discarded.
     */
    private ArrayList<Boolean> isIPV6List = new ArrayList<>();
    private ArrayList<String> validValue = new ArrayList<>();
    /**
     * Preferred address; getCurrentAddress returns it whenever currentAddress is null or empty.
     */
    private String priorityValue;
    private String selectPriorityValue;
    /**
     * In-memory copy of the stored manual address, loaded lazily by its getter while empty.
     */
    private String manualSelectPriorityValue;
    private String currentAddress;
    private long prioritySpentMillis;
    private long priorityLevel;
    /**
     * Final with no setter, so every reader shares this one flag and changes it through the
     * AtomicBoolean itself.
     */
    private final AtomicBoolean isSpeeded = new AtomicBoolean(false);
    private int timeout;
    private int retry;
    private String method;
    private String certificatePath;
    private String speedPath;
    private String lbMode;
    private String lbModeDescription;
    private String vityifyMode;
    private String vityifyModeDescription;
    private String routeStrategy;
    private IRoute router;
    private String clientCerPath;
    private String serverCerPath;
    private String rsaPrivatePath;
    private int heartTime;
    private int saveCacheTime;
    private String refServerName;
    private String socketType;
    private String functionConfig;

    /**
     * Fetches the application Context from the initializer singleton on each call; every
     * preference read and write in this class depends on it, so the initializer must hold a
     * context first.
     */
    private static Context context() {
        return JalvirexInitializer.getInstance().getContext();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRoute() {
        return route;
    }

    public void setRoute(boolean route) {
        this.route = route;
    }

    public ArrayList<String> getValue() {
        return value;
    }

    public void setValue(ArrayList<String> value) {
        this.value = value;
    }

    public ArrayList<String> getDomainList() {
        return domainList;
    }

    public void setDomainList(ArrayList<String> domainList) {
        this.domainList = domainList;
    }

    public ArrayList<String> getIpList() {
        return ipList;
    }

    public void setIpList(ArrayList<String> ipList) {
        this.ipList = ipList;
    }

    /** 每个地址是否为 IPv6，与 getValue() 一一对应 */
    public ArrayList<Boolean> getIsIPV6List() {
        // A new list is built on each call, so the result is a snapshot aligned index by index
        // with value at the moment of the call.
        isIPV6List = new ArrayList<>();
        if (value != null) {
            for (String address : value) {
                isIPV6List.add(address.contains("[") || address.split(":").length > 3);
            }
        }
        return isIPV6List;
    }

    public void setValidValue(ArrayList<String> validValue) {
        this.validValue = validValue;
    }

    public String getPriorityValue() {
        return priorityValue;
    }

    public void setPriorityValue(String priorityValue) {
        this.priorityValue = priorityValue;
    }

    /** 本地保存的优先地址（保存格式可能为 "时间@@地址"），没有时为 null */
    public String getDiskPriorityValue() {
        // May return null or empty when nothing was saved under this key.
        String saved = PreferencesUtil.getString(context(), name + PRIORITY_VALUE_KEY);
        if (!TextUtils.isEmpty(saved) && saved.contains("@@")) {
            saved = saved.substring(saved.indexOf("@@") + 2);
        }
        return saved;
    }

    public String getSelectPriorityValue() {
        return selectPriorityValue;
    }

    public void setSelectPriorityValue(String selectPriorityValue) {
        this.selectPriorityValue = selectPriorityValue;
    }

    /** 是否有用户手动选择的地址 */
    public boolean isHasSelectPriorityValue() {
        // Reads only the in-memory field; unlike the manual address, this selection is never
        // written to storage.
        return !TextUtils.isEmpty(selectPriorityValue);
    }

    /** 手动模式下指定的地址，保存在本地，重启后仍有效 */
    public String getManualSelectPriorityValue() {
        // Storage is read only while the cached value is null or empty, so a non-empty value is
        // loaded once and then reused; an empty stored value is read again on each call.
        if (TextUtils.isEmpty(manualSelectPriorityValue)) {
            manualSelectPriorityValue = PreferencesUtil.getString(context(), name + MANUAL_SELECT_KEY);
        }
        return manualSelectPriorityValue;
    }

    public void setManualSelectPriorityValue(String manualSelectPriorityValue) {
        this.manualSelectPriorityValue = manualSelectPriorityValue;
        // The cache and the stored value are updated together so the lazy read in the getter stays
        // consistent with what was set.
        PreferencesUtil.putString(context(), name + MANUAL_SELECT_KEY, manualSelectPriorityValue);
    }

    /**
     * 手动指定的地址是否已失效：手动模式已关闭（没有开启时间），或指定的地址已不在地址列表中
     */
    public boolean isManualSelectPriorityValueOver() {
        // A missing open time reads as -1, and any value of zero or less means manual mode is off.
        long openTime = PreferencesUtil.getLong(context(), MANUAL_MODE_TIME_KEY + name, -1);
        String manual = getManualSelectPriorityValue();
        // True when any test holds. Manual mode is off, no address is pinned, the list is null, or
        // the pinned address is no longer listed. Pinned "a:1" with value ["b:2"] gives true.
        return openTime <= 0 || TextUtils.isEmpty(manual) || value == null || !value.contains(manual);
    }

    public String getCurrentAddress() {
        // A null or empty override falls back to priorityValue, so setting currentAddress to ""
        // makes the priority address current again.
        return TextUtils.isEmpty(currentAddress) ? priorityValue : currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public long getPrioritySpentMillis() {
        return prioritySpentMillis;
    }

    public void setPrioritySpentMillis(long prioritySpentMillis) {
        this.prioritySpentMillis = prioritySpentMillis;
    }

    public long getPriorityLevel() {
        return priorityLevel;
    }

    public void setPriorityLevel(long priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    /** 本轮地址测速是否已完成 */
    public AtomicBoolean getIsSpeeded() {
        // Returns the shared flag itself, which starts false.
        return isSpeeded;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCertificatePath() {
        return certificatePath;
    }

    public void setCertificatePath(String certificatePath) {
        this.certificatePath = certificatePath;
    }

    public void setSpeedPath(String speedPath) {
        this.speedPath = speedPath;
    }

    public String getLbMode() {
        return lbMode;
    }

    public void setLbMode(String lbMode) {
        this.lbMode = lbMode;
    }

    public void setLbModeDescription(String lbModeDescription) {
        this.lbModeDescription = lbModeDescription;
    }

    public String getVityifyMode() {
        return vityifyMode;
    }

    public void setVityifyMode(String vityifyMode) {
        this.vityifyMode = vityifyMode;
    }

    public void setVityifyModeDescription(String vityifyModeDescription) {
        this.vityifyModeDescription = vityifyModeDescription;
    }

    public String getRouteStrategy() {
        return routeStrategy;
    }

    public void setRouteStrategy(String routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    public IRoute getRouter() {
        return router;
    }

    public void setRouter(IRoute router) {
        this.router = router;
    }

    public String getClientCerPath() {
        return clientCerPath;
    }

    public void setClientCerPath(String clientCerPath) {
        this.clientCerPath = clientCerPath;
    }

    public String getServerCerPath() {
        return serverCerPath;
    }

    public void setServerCerPath(String serverCerPath) {
        this.serverCerPath = serverCerPath;
    }

    public String getRsaPrivatePath() {
        return rsaPrivatePath;
    }

    public void setRsaPrivatePath(String rsaPrivatePath) {
        this.rsaPrivatePath = rsaPrivatePath;
    }

    public int getHeartTime() {
        return heartTime;
    }

    public void setHeartTime(int heartTime) {
        this.heartTime = heartTime;
    }

    public void setSaveCacheTime(int saveCacheTime) {
        this.saveCacheTime = saveCacheTime;
    }

    public String getRefServerName() {
        return refServerName;
    }

    public void setRefServerName(String refServerName) {
        this.refServerName = refServerName;
    }

    public String getSocketType() {
        return socketType;
    }

    public void setSocketType(String socketType) {
        this.socketType = socketType;
    }

    public String getFunctionConfig() {
        return functionConfig;
    }

    public void setFunctionConfig(String functionConfig) {
        this.functionConfig = functionConfig;
    }

    @Override
    public String toString() {
        // Prints only name, the priority address and the address list.
        return "AddressConfigBean{name='" + name + "', priorityValue='" + priorityValue + "', value=" + value + "}";
    }
}
