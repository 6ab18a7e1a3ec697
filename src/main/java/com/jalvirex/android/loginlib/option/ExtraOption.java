/*
 * Holds connection settings for one additional login target: URL name, protocol, operator station,
 * system and company IDs and message type. SSOOptions keeps a list of these that starts empty, and
 * OptionHelper never fills them from config. It has the same fields as TradeOption except entrust
 * way, compatibility, multi-login flag and enable.
 */
package com.jalvirex.android.loginlib.option;

import com.android.jalvirex.framework.network.ProtocolType;

public class ExtraOption {

    private String opStation;

    private String systemId;

    private String companyId;

    private String msgType;

    private String urlName;

    /**
     * Set to SOCKET by the constructor; a later setProtocolType(null) leaves it null.
     */
    private ProtocolType protocolType;

    /**
     * Defaults match TradeOption: socket, msgType "3" and companyId "JALVIREX". Every other field
     * stays null.
     */
    public ExtraOption() {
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

}
