/*
 * Checks, for each cache type, whether NetWorkService answers from a seeded cache entry, from the
 * network, or from both, and in which order. Each test builds a socket request bean and seeds an
 * entry under the key that NetWorkService derives from that bean. It then sends through request()
 * and records every callback in one list. The list's string form gives both the order and the
 * source of the answers, and any answer from the network shows up as -995.
 */
package com.android.jalvirex.framework.network;

import com.android.jalvirex.framework.network.socket.SocketException;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.cache.Cache;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.framework.support.network.DataResource;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Cache rules of NetWorkService. The requests name a server that is not configured, so every
 * request that reaches the network fails at once with the "address unreachable" error.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkServiceCacheTest {

    /**
     * Callback log with entries of the form "<data resource>:<value or response code>", so one
     * string comparison checks both the order and the source of every answer.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test so the framework is set up against the Robolectric application
        // before NetWorkService is touched.
        JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
    }

    /**
     * Caching is switched on with a 60000 ms timeout; each test passes its own funcNo.
     */
    private SocketRequestBean request(CacheType cacheType, String funcNo) {
        SocketRequestBean bean = new SocketRequestBean();
        bean.setProtocolType(ProtocolType.SOCKET);
        bean.setUrlName("NOT_CONFIGURED_SOCKET");
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", funcNo);
        bean.setParam(param);
        bean.setShouldCache(true);
        bean.setCacheType(cacheType);
        bean.setCacheTimeout(60000);
        return bean;
    }

    /**
     * ttl is an absolute time in milliseconds: the tests pass now + 60000 for a live entry and now
     * - 1 for one that has already expired. The key comes from buildCacheKey(bean), so a later
     * bean built with the same settings finds the same entry.
     */
    private void cache(SocketRequestBean bean, String json, long ttl) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = json.getBytes();
        entry.ttl = ttl;
        NetWorkService.getInstance().putCache(NetWorkService.getInstance().buildCacheKey(bean), entry, bean.getCacheType());
    }

    private void send(final SocketRequestBean bean) {
        NetWorkService.getInstance().request(bean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // getDataResource() is read when the callback fires and tells whether this answer
                // came from CACHE or NETWORK.
                mEvents.add(bean.getDataResource() + ":" + response.optString("v"));
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // Every failure is expected to be a SocketException carrying a response code.
                mEvents.add(bean.getDataResource() + ":" + ((SocketException) exception).getResponseCode());
            }
        });
    }

    @Test
    public void diskCacheAnswersAloneUntilItExpires() {
        SocketRequestBean bean = request(CacheType.DISK, "1001");
        cache(bean, "{\"v\":\"cached\"}", System.currentTimeMillis() + 60000);
        send(bean);
        // Overwrites the live entry with an expired one, so the second request with identical
        // settings has to go to the network.
        cache(bean, "{\"v\":\"old\"}", System.currentTimeMillis() - 1);
        send(request(CacheType.DISK, "1001"));
        // The first send yields only the cached value, with no network event after it, and the
        // second yields only the network error.
        assertEquals("[CACHE:cached, NETWORK:-995]", mEvents.toString());
    }

    @Test
    public void diskAndUpdateAnswersFromCacheThenFromNetwork() {
        SocketRequestBean bean = request(CacheType.DISKANDUPDATE, "1002");
        cache(bean, "{\"v\":\"cached\"}", System.currentTimeMillis() + 60000);
        send(bean);
        // The same live entry under DISKANDUPDATE yields two callbacks for one request: the cache
        // first, then the network.
        assertEquals("[CACHE:cached, NETWORK:-995]", mEvents.toString());
    }

    @Test
    public void writeOnlyCacheIsReadBackOnlyOnDemand() throws Exception {
        SocketRequestBean bean = request(CacheType.DISK_W, "1003");
        cache(bean, "{\"v\":\"saved\"}", System.currentTimeMillis() - 1);
        // The DISK_W entry is not consulted on send, so only the network error is logged.
        send(bean);
        assertEquals("[NETWORK:-995]", mEvents.toString());
        // An explicit getCacheData still returns the seeded value under DISK_W, even though its
        // ttl is already past.
        assertEquals("saved", NetWorkService.getInstance().getCacheData(request(CacheType.DISK_W, "1003"), CacheType.DISK_W).getString("v"));
        // The same funcNo under MEMORYANDUPDATE finds nothing, so entries are kept apart by cache
        // type.
        assertNull(NetWorkService.getInstance().getCacheData(request(CacheType.MEMORYANDUPDATE, "1003"), CacheType.MEMORYANDUPDATE));
    }
}
