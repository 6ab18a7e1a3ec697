package com.drateto.core.config;

/**
 * 站点切换方式：DEFAULT 先测速再选站点，NO_PING 按下发顺序使用。
 */
public enum HttpChangeMode {
    DEFAULT,
    NO_PING
}
