/*
 * A plain bean of system-level trade settings. TradeConfigManager fills its private fields
 * directly through reflection, matching each field to an item of the trade_options system category
 * by exact field name. Other code reads the values through the getters. Defaults come from the
 * field initializers. Static constants give the known values for counter type, login type,
 * quotation type and protocol type. The nested annotations are kept only in source and declare no
 * members, so they restrict nothing at run time.
 */
package com.jalvirex.android.trade_base.config.parse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 修改属性后一定要提供set/get!<br></br>
 */
public class TradeItemConfig {
    /**
     * 以下属性在 trade_options.xml 的 system 分类中配置，按字段名反射写入<br></br>
     */
    private String theme_color;
    /**
     * Field names must match the XML item names exactly, underscores included, because lookup uses
     * the declared name; renaming a field silently stops that item from being applied.
     */
    private String http_url_name;
    private String socket_url_name;
    /**
     * Defaults to "socket", taken from the compile-time constant declared further down.
     */
    private String protocol_type = PROTOCOL_TYPE_SOCKET;
    /**
     * Booleans are loaded with Boolean.parseBoolean, so "TRUE" sets true and "yes" sets false.
     */
    private boolean shouldSign = false;//是否需要签名
    private boolean shouldEncrypt = false;//是否需要加密
    private boolean needTradeHeader = false;

    /**
     * These five Strings have no initializer, so they stay null when the XML omits them.
     */
    private String msgType;
    private String companyId;
    private String systemId;
    private String creditKCPermissionFunction;
    private String normalKCCostPriceFunction;
    private boolean needKCMaxHint = false;
    private boolean needKCCreditSell = true;

    /**
     * 柜台类型：恒生T2使用COUNTER_TYPE_HENGSHENG_T2；顶点使用COUNTER_TYPE_DINGDIAN；
     * 金证极速版使用COUNTER_TYPE_JINZHENG_WIN；金证中间层使用COUNTER_TYPE_JINZHENG_MID
     */
    private int counterType;

    /**
     * counterType has no initializer, so an unset value reads as 0, which equals
     * COUNTER_TYPE_HENGSHENG_T2.
     */
    public static final int COUNTER_TYPE_HENGSHENG_T2 = 0;
    public static final int COUNTER_TYPE_DINGDIAN = 1;
    public static final int COUNTER_TYPE_JINZHENG_WIN = 2;
    public static final int COUNTER_TYPE_JINZHENG_MID = 3;

    /**
     * Source retention and no members: the annotation is dropped at compile time, and
     * setCounterType accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CounterType {
    }

    /**
     * The default 1 equals LOGIN_TYPE_SSO.
     */
    private int loginType = 1;
    public static final int LOGIN_TYPE_TRADE = 0;//交易登录
    public static final int LOGIN_TYPE_SSO = 1;//单点登录

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {
    }

    //交易内部行情获取类型
    public static final int TRADE_QUOTATION_TYPE_TRADE = 0;//交易登录
    public static final int TRADE_QUOTATION_TYPE_HQ_PROXY = 1;//恒生hq_proxy
    public static final int TRADE_QUOTATION_TYPE_HTTP = 2;//交易独立http
    public static final int TRADE_QUOTATION_TYPE_SOCKET = 3;//交易独立socket
    /**
     * The default 0 equals TRADE_QUOTATION_TYPE_TRADE.
     */
    private int tradeQuotationType = 0;//如何获取交易行情

    //行情地址名，独立于交易
    private String quotationHttpUrlName;
    private String quotationSocketUrlName;

    /**
     * {"0":"只显示首银", "1":"显示首银与存管银行","2":"显示存管银行"}
     */
    private int transferBankCardViewType = 0;

    //0 不支持多资金账号；1 支持多资金账号；
    private int supportMultiAccount = 1;
    /**
     * These are parsed with Integer.parseInt; a non-numeric XML value leaves 3 here and 10 below,
     * because the error is caught for each item separately.
     */
    private int wudangRefreshInterval = 3;
    private int positionRefreshInterval = 10;

    /**
     * Initialized to empty strings, so the getters return "" rather than null when the XML omits
     * these items.
     */
    private String testNormalAccount = "";
    private String testCreditAccount = "";

    private String entrustTypeCaptionUrl = "";
    private String entrustTypeCaptionUrlName = "";

    /**
     * The reflective loader writes the fields directly and skips these setters; they serve code
     * that changes values after loading.
     */
    public boolean isNeedKCCreditSell() {
        return needKCCreditSell;
    }

    public void setNeedKCCreditSell(boolean needKCCreditSell) {
        this.needKCCreditSell = needKCCreditSell;
    }

    public boolean isNeedKCMaxHint() {
        return needKCMaxHint;
    }

    public void setNeedKCMaxHint(boolean needKCMaxHint) {
        this.needKCMaxHint = needKCMaxHint;
    }

    public String getNormalKCCostPriceFunction() {
        return normalKCCostPriceFunction;
    }

    public void setNormalKCCostPriceFunction(String normalKCCostPriceFunction) {
        this.normalKCCostPriceFunction = normalKCCostPriceFunction;
    }

    /**
     * The only getter that maps null to "", so its callers never see null.
     */
    public String getCreditKCPermissionFunction() {
        return creditKCPermissionFunction == null ? "" : creditKCPermissionFunction;
    }

    public void setCreditKCPermissionFunction(String creditKCPermissionFunction) {
        this.creditKCPermissionFunction = creditKCPermissionFunction;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    /**
     * Accessor names keep the underscores of their fields.
     */
    public String getTheme_color() {
        return theme_color;
    }

    public void setTheme_color(String theme_color) {
        this.theme_color = theme_color;
    }

    public String getHttp_url_name() {
        return http_url_name;
    }

    public void setHttp_url_name(String http_url_name) {
        this.http_url_name = http_url_name;
    }

    public String getSocket_url_name() {
        return socket_url_name;
    }

    public void setSocket_url_name(String socket_url_name) {
        this.socket_url_name = socket_url_name;
    }

    public String getProtocol_type() {
        return protocol_type;
    }

    public void setProtocol_type(String protocol_type) {
        this.protocol_type = protocol_type;
    }

    public boolean isShouldSign() {
        return shouldSign;
    }

    public void setShouldSign(boolean shouldSign) {
        this.shouldSign = shouldSign;
    }

    public boolean isShouldEncrypt() {
        return shouldEncrypt;
    }

    public void setShouldEncrypt(boolean shouldEncrypt) {
        this.shouldEncrypt = shouldEncrypt;
    }

    public boolean isNeedTradeHeader() {
        return needTradeHeader;
    }

    public void setNeedTradeHeader(boolean needTradeHeader) {
        this.needTradeHeader = needTradeHeader;
    }

    public int getCounterType() {
        return counterType;
    }

    /**
     * No range check: values outside the COUNTER_TYPE constants are stored as given.
     */
    public void setCounterType(int counterType) {
        this.counterType = counterType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getTradeQuotationType() {
        return tradeQuotationType;
    }

    public void setTradeQuotationType(int tradeQuotationType) {
        this.tradeQuotationType = tradeQuotationType;
    }

    public String getQuotationHttpUrlName() {
        return quotationHttpUrlName;
    }

    public void setQuotationHttpUrlName(String quotationHttpUrlName) {
        this.quotationHttpUrlName = quotationHttpUrlName;
    }

    public String getQuotationSocketUrlName() {
        return quotationSocketUrlName;
    }

    public void setQuotationSocketUrlName(String quotationSocketUrlName) {
        this.quotationSocketUrlName = quotationSocketUrlName;
    }

    public int getTransferBankCardViewType() {
        return transferBankCardViewType;
    }

    public void setTransferBankCardViewType(int transferBankCardViewType) {
        this.transferBankCardViewType = transferBankCardViewType;
    }

    public int getSupportMultiAccount() {
        return supportMultiAccount;
    }

    /**
     * An int flag, not a boolean. An XML value of "true" throws NumberFormatException during
     * loading, and the field keeps its default of 1.
     */
    public void setSupportMultiAccount(int supportMultiAccount) {
        this.supportMultiAccount = supportMultiAccount;
    }

    public int getWudangRefreshInterval() {
        return wudangRefreshInterval;
    }

    public void setWudangRefreshInterval(int wudangRefreshInterval) {
        this.wudangRefreshInterval = wudangRefreshInterval;
    }

    public int getPositionRefreshInterval() {
        return positionRefreshInterval;
    }

    public void setPositionRefreshInterval(int positionRefreshInterval) {
        this.positionRefreshInterval = positionRefreshInterval;
    }

    public String getTestNormalAccount() {
        return testNormalAccount;
    }

    public void setTestNormalAccount(String testNormalAccount) {
        this.testNormalAccount = testNormalAccount;
    }

    public String getTestCreditAccount() {
        return testCreditAccount;
    }

    public void setTestCreditAccount(String testCreditAccount) {
        this.testCreditAccount = testCreditAccount;
    }

    public String getEntrustTypeCaptionUrl() {
        return entrustTypeCaptionUrl;
    }

    public void setEntrustTypeCaptionUrl(String entrustTypeCaptionUrl) {
        this.entrustTypeCaptionUrl = entrustTypeCaptionUrl;
    }

    public String getEntrustTypeCaptionUrlName() {
        return entrustTypeCaptionUrlName;
    }

    public void setEntrustTypeCaptionUrlName(String entrustTypeCaptionUrlName) {
        this.entrustTypeCaptionUrlName = entrustTypeCaptionUrlName;
    }

    //protocol类型；
    public static final String PROTOCOL_TYPE_HTTP = "http";
    /**
     * Protocol values are plain strings, and "http" and "socket" are the two defined here.
     */
    public static final String PROTOCOL_TYPE_SOCKET = "socket";
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtocolType {
    }

    /**
     * Leaves out msgType, companyId, systemId, creditKCPermissionFunction,
     * normalKCCostPriceFunction, needKCMaxHint and needKCCreditSell; a new field appears in this
     * output only if it is added here by hand.
     */
    @Override
    public String toString() {
        return "TradeItemConfig{" +
                "theme_color='" + theme_color + '\'' +
                ", http_url_name='" + http_url_name + '\'' +
                ", socket_url_name='" + socket_url_name + '\'' +
                ", protocol_type='" + protocol_type + '\'' +
                ", shouldSign=" + shouldSign +
                ", shouldEncrypt=" + shouldEncrypt +
                ", needTradeHeader=" + needTradeHeader +
                ", counterType=" + counterType +
                ", loginType=" + loginType +
                ", tradeQuotationType=" + tradeQuotationType +
                ", quotationHttpUrlName='" + quotationHttpUrlName + '\'' +
                ", quotationSocketUrlName='" + quotationSocketUrlName + '\'' +
                ", transferBankCardViewType=" + transferBankCardViewType +
                ", supportMultiAccount=" + supportMultiAccount +
                ", wudangRefreshInterval=" + wudangRefreshInterval +
                ", positionRefreshInterval=" + positionRefreshInterval +
                ", testNormalAccount='" + testNormalAccount + '\'' +
                ", testCreditAccount='" + testCreditAccount + '\'' +
                ", entrustTypeCaptionUrl='" + entrustTypeCaptionUrl + '\'' +
                ", entrustTypeCaptionUrlName='" + entrustTypeCaptionUrlName + '\'' +
                '}';
    }
}
