/*
 * Holds a dynamic-site reply: an error number and text, dataset names, and a list of DynamicSite
 * entries, each a set of string fields for one server. Only results can be read back; the other
 * top-level fields have setters alone. Nothing here parses, checks or converts the values.
 */
package com.android.thinkive.framework.site;

import java.util.ArrayList;

/**
 * 动态站点应答(功能号1108007)：错误号、错误信息、数据集名称及站点列表
 */
public class GenericSiteBean {
    private String error_no;
    private String error_info;
    private ArrayList<String> dsName;
    /**
     * Null until setResults is called.
     */
    private ArrayList<DynamicSite> results;

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public void setDsName(ArrayList<String> dsName) {
        this.dsName = dsName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show in this bean.
     */
    public ArrayList<DynamicSite> getResults() {
        return results;
    }

    public void setResults(ArrayList<DynamicSite> results) {
        // Keeps the reference that is passed in; a null argument clears the results.
        this.results = results;
    }

    /**
     * 一个动态站点：协议、机房及其状态、服务名、域名、IP、主站点
     */
    public static class DynamicSite {
        /**
         * Every field is a plain string stored exactly as set; roomState, for example, is kept as
         * text and never turned into a number here.
         */
        private String description;
        private String protocol;
        private String roomState;
        private String roomDescription;
        private String serverRoom;
        private String serverName;
        private String serverDomain;
        private String serverIp;
        private String mainSite;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getRoomState() {
            return roomState;
        }

        public void setRoomState(String roomState) {
            this.roomState = roomState;
        }

        public String getRoomDescription() {
            return roomDescription;
        }

        public void setRoomDescription(String roomDescription) {
            this.roomDescription = roomDescription;
        }

        public String getServerRoom() {
            return serverRoom;
        }

        public void setServerRoom(String serverRoom) {
            this.serverRoom = serverRoom;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getServerDomain() {
            return serverDomain;
        }

        public void setServerDomain(String serverDomain) {
            this.serverDomain = serverDomain;
        }

        public String getServerIp() {
            return serverIp;
        }

        public void setServerIp(String serverIp) {
            this.serverIp = serverIp;
        }

        public String getMainSite() {
            return mainSite;
        }

        public void setMainSite(String mainSite) {
            this.mainSite = mainSite;
        }
    }
}
