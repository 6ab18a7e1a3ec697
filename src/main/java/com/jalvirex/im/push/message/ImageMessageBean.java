/*
 * Adds image data to a MessageBean: links to the full picture and to its thumbnail, each with its
 * own secret string, plus the file name, width and height.
 */
package com.jalvirex.im.push.message;


/**
 * 图片消息
 */
public class ImageMessageBean extends MessageBean {

    /**
     * Both URLs are independent strings that stay null until set; neither falls back to the other.
     */
    private String originalPicUrl;
    private String thumbnailPicUrl;
    private String fileName;
    private String secret;
    private String thumbSecret;
    /**
     * width and height are ints that read 0 until set, which cannot be told apart from a real zero
     * size.
     */
    private int width;
    private int height;

    public String getOriginalPicUrl() {
        return originalPicUrl;
    }

    public void setOriginalPicUrl(String originalPicUrl) {
        this.originalPicUrl = originalPicUrl;
    }

    public String getThumbnailPicUrl() {
        return thumbnailPicUrl;
    }

    public void setThumbnailPicUrl(String thumbnailPicUrl) {
        this.thumbnailPicUrl = thumbnailPicUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getThumbSecret() {
        return thumbSecret;
    }

    public void setThumbSecret(String thumbSecret) {
        this.thumbSecret = thumbSecret;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
