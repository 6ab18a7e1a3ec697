package com.drateto.core.config;

import android.content.Context;

/**
 * SseSdk.setConfig 的参数：a 应用上下文，b 行情 appKey，c 站点切换方式。
 */
public class DratetoConfig {
    public Context a;
    public String b;
    public HttpChangeMode c;
}
