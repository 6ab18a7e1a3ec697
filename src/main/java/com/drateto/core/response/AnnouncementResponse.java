/*
 * Wraps a single Announcement object.
 */
package com.drateto.core.response;

import com.drateto.core.Announcement;

/**
 * 公告
 */
public class AnnouncementResponse extends Response {
    public Announcement info;
}
