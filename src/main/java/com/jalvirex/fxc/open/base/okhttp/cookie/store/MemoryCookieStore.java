/*
 * Keeps cookies in a map keyed by host, with both methods guarded by the object's lock because
 * OkHttp calls them from its worker threads.
 */
package com.jalvirex.fxc.open.base.okhttp.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies for this process only, by host; a cookie replaces one of the same name, domain and path.
 */
public class MemoryCookieStore implements CookieStore {

    /**
     * Maps each host to its cookie list. A list is created on the first add for that host and is
     * never removed.
     */
    private final HashMap<String, List<Cookie>> allCookies = new HashMap<>();

    @Override
    public synchronized void add(HttpUrl uri, List<Cookie> cookies) {
        List<Cookie> old = allCookies.get(uri.host());
        if (old == null) {
            old = new ArrayList<>();
            allCookies.put(uri.host(), old);
        }
        for (Cookie cookie : cookies) {
            // Before appending, drops every stored cookie with the same name, domain and path. A
            // second "sid" for the same domain and path therefore replaces the first instead of
            // being sent twice.
            Iterator<Cookie> it = old.iterator();
            while (it.hasNext()) {
                Cookie c = it.next();
                if (c.name().equals(cookie.name()) && c.domain().equals(cookie.domain()) && c.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // An expired cookie is still stored, but get skips it, so when a server sends an
            // already-expired cookie it stops being sent.
            old.add(cookie);
        }
    }

    /** The unexpired cookies that match the address. */
    @Override
    public synchronized List<Cookie> get(HttpUrl uri) {
        // Returns a fresh list, so callers cannot change the stored one.
        List<Cookie> result = new ArrayList<>();
        List<Cookie> cookies = allCookies.get(uri.host());
        if (cookies != null) {
            long now = System.currentTimeMillis();
            for (Cookie c : cookies) {
                if (c.expiresAt() > now && c.matches(uri)) {
                    result.add(c);
                }
            }
        }
        return result;
    }
}
