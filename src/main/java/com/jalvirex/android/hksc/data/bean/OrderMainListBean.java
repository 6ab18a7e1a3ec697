/*
 * An entry whose constructor sets the image id, name and uri once; only getters follow, so an
 * entry cannot be changed after it is built.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 港股通交易首页的一个入口：图标、名称和要路由到的页面地址。
 */
public class OrderMainListBean {
    private int imageId;
    private String name;
    private String uri;

    public OrderMainListBean(int imageId, String name, String uri) {
        this.imageId = imageId;
        this.name = name;
        this.uri = uri;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }
}
