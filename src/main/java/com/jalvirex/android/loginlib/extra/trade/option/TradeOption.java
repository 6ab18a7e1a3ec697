/*
 * Holds the settings for a separate trade login: URL name, protocol, entrust way, system and
 * company IDs, message type, a compatibility number, a multi-login flag and an enable switch.
 * OptionHelper.setXmlTradeOptions fills every field except opStation from the trade section of the
 * login config, and each SSOOptions creates one instance in its constructor. The setters do no
 * checks, so any value, null included, is stored as given.
 */
package com.jalvirex.android.loginlib.extra.trade.option;

import com.android.jalvirex.framework.network.ProtocolType;

public class TradeOption {

    private String opStation;

    private String systemId;

    private String companyId;

    private String entrustWay;

    private String msgType;

    private String urlName;

    /**
     * Starts as SOCKET from the constructor, but OptionHelper stores HTTP whenever the configured
     * protocol is missing or is not "socket".
     */
    private ProtocolType protocolType;

    /**
     * Kept as text, not a boolean; OptionHelper stores "false" when the config value is null or
     * empty, and otherwise the raw text.
     */
    private String multipleTradeLoginFlag;

    /**
     * False unless set; OptionHelper makes it true only when the config text is "true", ignoring
     * case.
     */
    private boolean enable;

    /**
     * Zero unless set; OptionHelper parses any non-null config text with Integer.parseInt.
     */
    private int compatible;

    /**
     * These defaults match the fallbacks in OptionHelper: socket, msgType "3" and companyId
     * "JALVIREX". entrustWay, systemId and the multi-login flag stay null until set.
     */
    public TradeOption() {
        setProtocolType(ProtocolType.SOCKET);
        setMsgType("3");
        setCompanyId("JALVIREX");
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

    public String getEntrustWay() {
        return entrustWay;
    }

    public void setEntrustWay(String entrustWay) {
        this.entrustWay = entrustWay;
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

    public String getMultipleTradeLoginFlag() {
        return multipleTradeLoginFlag;
    }

    public void setMultipleTradeLoginFlag(String multipleTradeLoginFlag) {
        this.multipleTradeLoginFlag = multipleTradeLoginFlag;
    }

    public int getCompatible() {
        return compatible;
    }

    public void setCompatible(int compatible) {
        this.compatible = compatible;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
