/*
 * Plain holder with a single type field, kept as text.
 */
package com.drateto.core;

/**
 * 资源类型
 */
public class GetAppSource {
    public String type;
}
