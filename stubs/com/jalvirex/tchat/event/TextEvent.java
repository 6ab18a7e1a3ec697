// Plain stand-in for the video-chat service behind video witness (com.jalvirex.tchat): it connects to nothing.
package com.jalvirex.tchat.event;

/**
 * Part of the TChat SDK stand-in (see TChatSdk): a text message from a user in the room.
 */
public class TextEvent {
    private final int from_userid;
    private final int to_userid;
    private final boolean secret;
    private final String message;

    public TextEvent(int fromUserid, int toUserid, boolean secret, String message) {
        this.from_userid = fromUserid;
        this.to_userid = toUserid;
        this.secret = secret;
        this.message = message;
    }

    public int getFrom_userid() {
        return from_userid;
    }

    public int getTo_userid() {
        return to_userid;
    }

    public boolean isSecret() {
        return secret;
    }

    public String getMessage() {
        return message;
    }
}
