/*
 * Search callback that also receives the reply text as a String.
 */
package com.drateto.core.request;

import com.drateto.core.response.IResponseCallback;

/**
 * 搜索回调，另外收到应答原文，供调用方保存。
 */
public interface IndexIResponseCallback extends IResponseCallback {
    void httpData(String httpData);
}
