/*
 * Shared string codes, each a SYS: prefix followed by a number, grouped by leading digit into
 * status codes, six reject reasons and a queue-refusal code.
 */
package com.jalvirex.fxc.tchat.video.base;

/**
 * 参数常量
 */

public class VideoConstants {
    public static String WITNESS_SUCCESS = "SYS:10000";//见证成功
    public static String SEAT_REFRESH_IE = "SYS:10001";//座席端刷新
    public static String USER_LEAVE_ROOM = "SYS:10002";//离开房间

    public static String REJECT_REASON1 = "SYS:20001";
    public static String REJECT_REASON2 = "SYS:20002";
    public static String REJECT_REASON3 = "SYS:20003";
    public static String REJECT_REASON4 = "SYS:20004";
    public static String REJECT_REASON5 = "SYS:20005";
    public static String REJECT_REASON6 = "SYS:20006";

    /**
     * 拒绝排队，不再排队
     */
    public static String REJECT_QUEUE = "SYS:30001";
}
