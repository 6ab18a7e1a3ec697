/*
 * Plain holder for a version-check reply; every field is unparsed text.
 */
package com.drateto.core;

/**
 * 版本信息
 */
public class CheckVersion {
    public String ver;
    public String desc;
    public String download;
    public String status;
}
