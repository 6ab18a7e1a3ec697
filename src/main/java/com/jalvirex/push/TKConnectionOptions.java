/*
 * Holds the parameters for an MQTT push connection. createByConfigFile fills host, port, TLS,
 * session, timing and last-will settings from item entries under connectionOptionItems in the XML
 * resource tk_pushsupport_options. Client id, username and password are not read from that file
 * and must be set through their setters before connecting. The other fields have no setters, so
 * they can only come from the file or the field defaults.
 */
package com.jalvirex.push;

import android.content.Context;

import com.jalvirex.push.util.ValueConfigParser;

/**
 * MQTT 推送连接的参数，由 res/xml/tk_pushsupport_options.xml 的 connectionOptionItems 节点配置
 */
public class TKConnectionOptions {

    public static final String CONFIG_FILE_NAME = "tk_pushsupport_options";
    public static final String CONFIG_PARENT_TAG = "connectionOptionItems";

    private String clientId;
    private String serverHostName;
    /**
     * Defaults below apply whenever a key is missing, empty or unparseable, because each typed
     * lookup passes the current field value as its fallback.
     */
    private int serverPort = 1883;
    private boolean tlsConnection = false;
    private boolean cleanSession = false;
    private int timeout = 30;
    private int keepAlive = 60;
    private String username;
    private String password;
    private String lwtTopic;
    private String lwtMessage;
    private int lwtQos = 0;
    private boolean lwtRetain = false;

    /**
     * Throws if the resource cannot be found or read. A missing file makes getIdentifier return 0,
     * and getXml(0) throws Resources.NotFoundException.
     */
    public static TKConnectionOptions createByConfigFile(Context context) throws Exception {
        ValueConfigParser parser = new ValueConfigParser(context);
        parser.parseValueConfig(CONFIG_FILE_NAME, CONFIG_PARENT_TAG);
        TKConnectionOptions options = new TKConnectionOptions();
        // The plain lookup has no default, so host and the last-will topic and message are null
        // when their keys are absent.
        options.serverHostName = parser.getConfigValue("SERVER_HOST");
        // For example, SERVER_PORT "8883" gives 8883; "abc" or an empty value keeps 1883.
        options.serverPort = parser.getIntConfigValue("SERVER_PORT", options.serverPort);
        options.tlsConnection = parser.getBooleanConfigValue("TLS_CONNECTION", options.tlsConnection);
        options.cleanSession = parser.getBooleanConfigValue("CLEAN_SESSION", options.cleanSession);
        options.timeout = parser.getIntConfigValue("TIMEOUT", options.timeout);
        options.keepAlive = parser.getIntConfigValue("KEEP_ALIVE", options.keepAlive);
        options.lwtTopic = parser.getConfigValue("LWT_TOPIC");
        options.lwtMessage = parser.getConfigValue("LWT_MESSAGE");
        options.lwtQos = parser.getIntConfigValue("LWT_QOS", options.lwtQos);
        options.lwtRetain = parser.getBooleanConfigValue("LWT_RETAIN", options.lwtRetain);
        return options;
    }

    public String getClientId() { return clientId; }

    public void setClientId(String clientId) { this.clientId = clientId; }

    public String getServerHostName() { return serverHostName; }

    public int getServerPort() { return serverPort; }

    public boolean isTlsConnection() { return tlsConnection; }

    public boolean isCleanSession() { return cleanSession; }

    public int getTimeout() { return timeout; }

    public int getKeepAlive() { return keepAlive; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getLwtTopic() { return lwtTopic; }

    public String getLwtMessage() { return lwtMessage; }

    public int getLwtQos() { return lwtQos; }

    public boolean isLwtRetain() { return lwtRetain; }

    @Override
    public String toString() {
        // The text leaves out the password and the last-will fields.
        return "TKConnectionOptions{clientId=" + clientId + ", host=" + serverHostName + ", port=" + serverPort
                + ", tls=" + tlsConnection + ", cleanSession=" + cleanSession + ", timeout=" + timeout
                + ", keepAlive=" + keepAlive + ", username=" + username + "}";
    }
}
