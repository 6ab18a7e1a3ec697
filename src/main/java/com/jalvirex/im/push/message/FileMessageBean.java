/*
 * Adds a file's URL, name, size and a secret string to the common MessageBean fields. fileSize is
 * a long, so sizes beyond 2 GB still fit.
 */
package com.jalvirex.im.push.message;


/**
 * 文件消息
 */
public class FileMessageBean extends MessageBean {

    private String url;
    private String fileName;
    private long fileSize;
    /**
     * secret is an opaque string, stored as given.
     */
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

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
