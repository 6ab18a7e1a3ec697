package com.jalvirex.fxc.tchat.video.utils;

/**
 * Video helpers shared by the queue and witness screens.
 */
public class TKVideoUtils {

    /** The SDK's id for the local user (as ShowUserVideo(-1, ...) uses it). */
    public static final int LOCAL_USER_ID = -1;

    /** The local user's id, which the room's user list is filtered against. */
    public static int getUserId() {
        return LOCAL_USER_ID;
    }
}
