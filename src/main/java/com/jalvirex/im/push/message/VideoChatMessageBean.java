/*
 * Holds the connection details for a video call message: an ip, a port and a room, each stored as
 * text. Nothing here validates them.
 */
package com.jalvirex.im.push.message;


/**
 * 视频通话消息
 */
public class VideoChatMessageBean extends MessageBean {

    private String ip;
    /**
     * The port is kept as a String, so nothing here checks that it is numeric or within a valid
     * port range.
     */
    private String port;
    private String room;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
