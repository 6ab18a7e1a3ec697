/*
 * Carries the connection settings for a common witness session. The server address, port, login
 * name and room id are fixed at construction, while the two passwords and the staff-info text can
 * be set afterwards.
 */
package com.jalvirex.fxc.tchat.data;

/**
 * Where and as whom the common video witness connects: video server, login and room.
 */
public class VideoWitnessOption {
    private final String videoIp;
    private final int videoPort;
    private final String loginName;
    private final int roomId;
    /**
     * Both passwords default to empty strings rather than null, so a caller that never sets them
     * still reads a non-null value.
     */
    private String loginPwd = "";
    private String roomPwd = "";
    /**
     * Unlike the passwords, showStaffInfo stays null until setShowStaffInfo is called.
     */
    private String showStaffInfo;

    public VideoWitnessOption(String videoIp, int videoPort, String loginName, int roomId) {
        this.videoIp = videoIp;
        this.videoPort = videoPort;
        this.loginName = loginName;
        this.roomId = roomId;
    }

    public String getVideoIp() {
        return videoIp;
    }

    public int getVideoPort() {
        return videoPort;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public String getShowStaffInfo() {
        return showStaffInfo;
    }

    public void setShowStaffInfo(String showStaffInfo) {
        this.showStaffInfo = showStaffInfo;
    }
}
