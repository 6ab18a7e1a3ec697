/*
 * Describes a voice message by its url, file name, duration and secret. Every field is a plain
 * value that is set and read back without checks.
 */
package com.jalvirex.im.push.message;


/**
 * 语音消息
 */
public class VoiceMessageBean extends MessageBean {

    private String url;
    private String fileName;
    /**
     * The duration is stored as text, and no unit or number format is enforced here.
     */
    private String timeLength;
    private String secret;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
