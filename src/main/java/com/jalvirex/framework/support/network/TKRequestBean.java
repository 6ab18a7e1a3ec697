/*
 * Adds to RequestBean one mutable field that marks where the response came from.
 */
package com.jalvirex.framework.support.network;

import com.android.jalvirex.framework.network.RequestBean;

/**
 * 记下当前应答来源的请求：网络服务从缓存应答时置为 CACHE，从网络应答时置为 NETWORK，
 * 以便 BaseNetWorkFactory 判断缓存之后是否还有更新数据。
 */
public class TKRequestBean extends RequestBean {

    /**
     * Defaults to NETWORK, so a request that is never flagged counts as a network response.
     */
    private DataResource dataResource = DataResource.NETWORK;

    public DataResource getDataResource() {
        return dataResource;
    }

    public void setDataResource(DataResource dataResource) {
        this.dataResource = dataResource;
    }
}
