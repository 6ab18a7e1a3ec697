/*
 * Holds one image address, which is set once in the constructor and cannot change afterwards.
 */
package com.jalvirex.invest_base.tools.imageloader;

/**
 * 图片加载请求：图片地址。
 */
public class ImageRequest {

    private final String url;

    public ImageRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
