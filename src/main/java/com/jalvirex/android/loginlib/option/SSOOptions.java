/*
 * Holds the main login options: connection settings, app and corp IDs, timeouts and intervals, an
 * Activity class, plus a TradeOption and a list of ExtraOption for extended logins. The field
 * initialisers set defaults, which OptionHelper.setXmlOptions overwrites from config for the
 * fields it sets. The getters return the held objects themselves, so changes to the returned
 * TradeOption or list act on this instance.
 */
package com.jalvirex.android.loginlib.option;

import android.app.Activity;

import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.loginlib.extra.trade.option.TradeOption;

import java.util.ArrayList;
import java.util.List;

public class SSOOptions {

    /**
     * 30 * 60 * 1000 = 1800000, the same number OptionHelper uses when timeout is empty; likewise
     * 60 * 1000 = 60000 and 10 match its SMS and polling fallbacks.
     */
    private static final long DEFAULT_TIME_OUT = 30 * 60 * 1000;
    private static final long DEFAULT_SEND_SMS_INTERVAL_TIME = 60 * 1000;
    private static final int DEFAULT_CHECK_TOKEN_POLLING_INTERVAL_TIME = 10;

    /*统计参数*/
    private String statisticAppId;

    /**
     * Like statisticAppId, this has no default, and OptionHelper copies the config value as is,
     * null included.
     */
    private String statisticAppIdModule;

    private String appId;

    private String corpId;

    private String opStation;

    private String systemId;

    /**
     * companyId, msgType and protocolType start with the values TradeOption's constructor sets.
     * systemId and entrustWay start null here, though OptionHelper fills them with "BASECIF" and
     * "5".
     */
    private String companyId = "JALVIREX";

    private String entrustWay;

    private String msgType = "3";

    private long timeout = DEFAULT_TIME_OUT;

    private String urlName;

    private ProtocolType protocolType = ProtocolType.SOCKET;

    /**
     * Null until set; OptionHelper assigns it only when the configured class name loads.
     */
    private Class<? extends Activity> mainActivity;

    /* 扩展登录参数 */
    private TradeOption tradeOption;
    /**
     * The constructor sets it to an empty list; setExtraOptions can replace it, null included.
     */
    private List<ExtraOption> extraOptions;

    /* 是否启用前置条件判断 */
    private boolean preConditionEnable;
    /* 发送验证码间隔时间 */
    private long sendSmsIntervalTime = DEFAULT_SEND_SMS_INTERVAL_TIME;
    /* 一键注册时间间隔 */
    private long oneKeyRegisterIntervalTime;

    /* 令牌轮询间隔时间 */
    private int checkTokenPollingIntervalTime = DEFAULT_CHECK_TOKEN_POLLING_INTERVAL_TIME;
    /* 错误信息展示类型 */
    private int errorInfoDisplayType;


    /**
     * Creates the nested TradeOption and an empty extraOptions list, so those getters return null
     * only after a setter stores null.
     */
    public SSOOptions() {
        tradeOption = new TradeOption();
        extraOptions = new ArrayList<>();
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEntrustWay() {
        return entrustWay;
    }

    public void setEntrustWay(String entrustWay) {
        this.entrustWay = entrustWay;
    }

    public String getStatisticAppId() {
        return statisticAppId;
    }

    public void setStatisticAppId(String statisticAppId) {
        this.statisticAppId = statisticAppId;
    }

    public String getStatisticAppIdModule() {
        return statisticAppIdModule;
    }

    public void setStatisticAppIdModule(String statisticAppIdModule) {
        this.statisticAppIdModule = statisticAppIdModule;
    }

    public String getOpStation() {
        return opStation;
    }

    public void setOpStation(String opStation) {
        this.opStation = opStation;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * No range check; OptionHelper passes the parsed config value or 1800000.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public Class<? extends Activity> getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(Class<? extends Activity> mainActivity) {
        this.mainActivity = mainActivity;
    }

    public TradeOption getTradeOption() {
        return tradeOption;
    }

    public void setTradeOption(TradeOption tradeOption) {
        // Replaces the instance made in the constructor; passing null makes getTradeOption return
        // null.
        this.tradeOption = tradeOption;
    }

    public List<ExtraOption> getExtraOptions() {
        return extraOptions;
    }

    public void setExtraOptions(List<ExtraOption> extraOptions) {
        this.extraOptions = extraOptions;
    }

    public boolean isPreConditionEnable() {
        return preConditionEnable;
    }

    public void setPreConditionEnable(boolean preConditionEnable) {
        this.preConditionEnable = preConditionEnable;
    }

    public long getSendSmsIntervalTime() {
        return sendSmsIntervalTime;
    }

    public void setSendSmsIntervalTime(long sendSmsIntervalTime) {
        this.sendSmsIntervalTime = sendSmsIntervalTime;
    }

    /**
     * This field has no initialiser, so it stays 0 until set; OptionHelper sets it from config,
     * with "10000" as the manager-side default.
     */
    public long getOneKeyRegisterIntervalTime() {
        return oneKeyRegisterIntervalTime;
    }

    public void setOneKeyRegisterIntervalTime(long oneKeyRegisterIntervalTime) {
        this.oneKeyRegisterIntervalTime = oneKeyRegisterIntervalTime;
    }

    public int getCheckTokenPollingIntervalTime() {
        return checkTokenPollingIntervalTime;
    }

    public void setCheckTokenPollingIntervalTime(int checkTokenPollingIntervalTime) {
        this.checkTokenPollingIntervalTime = checkTokenPollingIntervalTime;
    }

    public int getErrorInfoDisplayType() {
        return errorInfoDisplayType;
    }

    /**
     * The field starts at 0, the same value OptionHelper stores when the config text is empty.
     */
    public void setErrorInfoDisplayType(int errorInfoDisplayType) {
        this.errorInfoDisplayType = errorInfoDisplayType;
    }
}
