package com.android.thinkive.framework.hybrid;

import android.support.annotation.NonNull;

/**
 * 网页请求地址过滤器
 */
public interface IFilter {

    /**
     * @return 需要改为载入的地址，不需要替换时为 null
     */
    String filter(@NonNull String url);
}
