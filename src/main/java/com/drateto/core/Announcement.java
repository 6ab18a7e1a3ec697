/*
 * Three public text fields with no checks or defaults; each starts as null.
 */
package com.drateto.core;

/**
 * 公告
 */
public class Announcement {
    public String title;
    public String content;
    public String datetime;
}
