// Plain stand-in for the video-chat service behind video witness (com.jalvirex.tchat): it connects to nothing.
package com.jalvirex.tchat.event;

import java.util.Arrays;

/**
 * Part of the TChat SDK stand-in (see TChatSdk): bytes another user sent with TransBuffer.
 */
public class TransBufferEvent {
    private final int userId;
    private final byte[] buf;

    public TransBufferEvent(int userId, byte[] buf) {
        this.userId = userId;
        this.buf = buf;
    }

    public int getUserId() {
        return userId;
    }

    public byte[] getBuf() {
        return buf;
    }

    @Override
    public String toString() {
        return "TransBufferEvent{userId=" + userId + ", buf=" + Arrays.toString(buf) + "}";
    }
}
