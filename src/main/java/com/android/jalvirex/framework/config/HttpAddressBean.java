/*
 * Holds the parsed HTTP address configuration: speed-test and update settings plus a list of
 * rooms, each owning its own list of AddressConfigBean servers. priorityRoom refers to one
 * selected Room, is kept apart from roomList and stays null until set. The getters hand out the
 * stored lists themselves, so changes made by one caller are seen by every holder of this bean.
 */
package com.android.jalvirex.framework.config;

import java.util.ArrayList;

/**
 * http_address.xml 的内容：机房列表（每个机房含一组服务地址）与当前选中的优先机房
 */
public class HttpAddressBean {

    private String description;
    private String speedUrl;
    private int speedTime;
    private String updateUrl;
    private String updateCompanyId;
    private String updateSystemId;
    private String roomMode;
    /**
     * Starts empty rather than null, so callers can iterate it before any setRoomList call;
     * passing null to setRoomList would replace it with null.
     */
    private ArrayList<Room> roomList = new ArrayList<>();
    /**
     * Null until setPriorityRoom is called; nothing here checks that the room is in roomList.
     */
    private Room priorityRoom;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpeedUrl() {
        return speedUrl;
    }

    public void setSpeedUrl(String speedUrl) {
        this.speedUrl = speedUrl;
    }

    public int getSpeedTime() {
        return speedTime;
    }

    public void setSpeedTime(int speedTime) {
        this.speedTime = speedTime;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateCompanyId() {
        return updateCompanyId;
    }

    public void setUpdateCompanyId(String updateCompanyId) {
        this.updateCompanyId = updateCompanyId;
    }

    public String getUpdateSystemId() {
        return updateSystemId;
    }

    public void setUpdateSystemId(String updateSystemId) {
        this.updateSystemId = updateSystemId;
    }

    public String getRoomMode() {
        return roomMode;
    }

    public void setRoomMode(String roomMode) {
        this.roomMode = roomMode;
    }

    public ArrayList<Room> getRoomList() {
        return roomList;
    }

    public void setRoomList(ArrayList<Room> roomList) {
        this.roomList = roomList;
    }

    public Room getPriorityRoom() {
        return priorityRoom;
    }

    public void setPriorityRoom(Room priorityRoom) {
        this.priorityRoom = priorityRoom;
    }

    /**
     * 机房：state 为 1 表示可用，mainSite 为用于机房测速的主站点
     */
    public static class Room {
        private String description;
        private String name;
        /**
         * Zero until set, which differs from the available value 1.
         */
        private int state;
        private String mainSite;
        /**
         * Starts empty; each Room owns a separate list, so servers added to one room do not appear
         * in another.
         */
        private ArrayList<AddressConfigBean> serverList = new ArrayList<>();

        public void setDescription(String description) {
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getMainSite() {
            return mainSite;
        }

        public void setMainSite(String mainSite) {
            this.mainSite = mainSite;
        }

        public ArrayList<AddressConfigBean> getServerList() {
            return serverList;
        }

        public void setServerList(ArrayList<AddressConfigBean> serverList) {
            this.serverList = serverList;
        }
    }
}
