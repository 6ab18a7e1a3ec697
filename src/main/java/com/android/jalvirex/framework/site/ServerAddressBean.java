/*
 * Holds one server entry: its id, description, ref-type flag and list of sites.
 */
package com.android.jalvirex.framework.site;

import java.util.ArrayList;

/**
 * 动态更新的服务器地址(server.xml中的Servers)：编号、描述及其站点列表；引用其他编号时为ref类型
 */
public class ServerAddressBean {
    private String serverId;
    private String description;
    /**
     * Stays null until a list is set or addServerSiteBean first runs, so getServerSiteBeans can
     * return null.
     */
    private ArrayList<ServerSiteBean> serverSiteBeans;
    private boolean refServerType;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<ServerSiteBean> getServerSiteBeans() {
        return serverSiteBeans;
    }

    public void setServerSiteBeans(ArrayList<ServerSiteBean> serverSiteBeans) {
        this.serverSiteBeans = serverSiteBeans;
    }

    public boolean isRefServerType() {
        return refServerType;
    }

    public void setRefServerType(boolean refServerType) {
        this.refServerType = refServerType;
    }
    /**
     * Creates the list on the first add, then appends in call order; duplicates are kept.
     */
    public void addServerSiteBean(ServerSiteBean serverSiteBean) {
        if (serverSiteBeans == null) {
            serverSiteBeans = new ArrayList<ServerSiteBean>();
        }
        serverSiteBeans.add(serverSiteBean);
    }
}
