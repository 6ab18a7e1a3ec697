/*
 * Immutable market and address pair that can be used as a set or map key. Equality and hashing
 * cover both fields and accept nulls.
 */
package com.drateto.core.bean;

import java.util.Collections;
import java.util.List;

/**
 * 待测速的站点：一个市场的一个地址。两个对象市场与地址都相同时相等。
 */
public class SiteFilterBean {
    private final String market;
    private final String ip;

    public SiteFilterBean(String market, String ip) {
        this.market = market;
        this.ip = ip;
    }

    /**
     * 使用该地址的市场。
     */
    public List<String> getMarket() {
        // Wraps the one market in an unmodifiable single-element list, so callers can read it but
        // cannot add to it.
        return Collections.singletonList(market);
    }

    public String getIp() {
        return ip;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SiteFilterBean)) {
            return false;
        }
        SiteFilterBean other = (SiteFilterBean) o;
        return equal(market, other.market) && equal(ip, other.ip);
    }

    private static boolean equal(String a, String b) {
        // Null-safe comparison: two nulls count as equal, and null never equals a non-null value.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals, with a null field hashing to 0. For example, market "sh"
        // and a null ip give "sh".hashCode() * 31.
        return (market == null ? 0 : market.hashCode()) * 31 + (ip == null ? 0 : ip.hashCode());
    }

    @Override
    public String toString() {
        return market + " " + ip;
    }
}
