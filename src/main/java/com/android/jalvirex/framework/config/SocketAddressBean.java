/*
 * Holds the parsed socket address configuration: update and speed-test settings and the list of
 * server entries, each an AddressConfigBean. Unlike the room list in HttpAddressBean, serverList
 * starts null and stays null until setServerList is called, so readers must handle a null list.
 * updateUrlName and description can be set but have no getter here.
 */
package com.android.jalvirex.framework.config;

import java.util.ArrayList;

/**
 * socket_address.xml 的内容：socket 服务列表及测速、更新配置
 */
public class SocketAddressBean {

    private String updateUrlName;
    private String updateUrl;
    private String speedUrl;
    private String description;
    private int speedTime;
    private ArrayList<AddressConfigBean> serverList;

    public void setUpdateUrlName(String updateUrlName) {
        this.updateUrlName = updateUrlName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getSpeedUrl() {
        return speedUrl;
    }

    public void setSpeedUrl(String speedUrl) {
        this.speedUrl = speedUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSpeedTime() {
        return speedTime;
    }

    public void setSpeedTime(int speedTime) {
        this.speedTime = speedTime;
    }

    public ArrayList<AddressConfigBean> getServerList() {
        return serverList;
    }

    public void setServerList(ArrayList<AddressConfigBean> serverList) {
        this.serverList = serverList;
    }
}
