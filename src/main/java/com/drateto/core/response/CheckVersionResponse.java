/*
 * Wraps a single CheckVersion object.
 */
package com.drateto.core.response;

import com.drateto.core.CheckVersion;

/**
 * 版本检查
 */
public class CheckVersionResponse extends Response {
    public CheckVersion info;
}
