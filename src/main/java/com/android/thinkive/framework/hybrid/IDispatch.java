package com.android.thinkive.framework.hybrid;

import android.support.annotation.NonNull;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * 网页请求派发器：为拦截到的请求提供本地或替换后的资源
 */
public interface IDispatch {

    /**
     * @return 替换的资源，不拦截时为 null
     */
    WebResourceResponse dispatchUrl(@NonNull String url);
}
