/*
 * Routes requests through one singleton. request resolves the protocol, computes a cache key and
 * drops duplicates still in flight. Where the cache type allows, it answers from a fresh cache
 * entry, then sends through the HTTP or socket service. Each response path clears the in-flight
 * key before calling the listener. requestHttp also stores successful responses with an expiry of
 * now plus the bean's timeout. A memory cache and a disk cache implement the same Cache interface
 * and are chosen by cache type. The singleton also keeps per-host cookies, socket-connect
 * observers and the auto-login listener, exposed through getters.
 */
package com.android.jalvirex.framework.network;

import android.net.Uri;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.http.HttpService;
import com.android.jalvirex.framework.network.socket.SocketException;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.network.socket.SocketResponseListener;
import com.android.jalvirex.framework.network.socket.SocketService;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.cache.Cache;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.network.http.CookieUtils;
import com.android.thinkive.framework.network.http.HttpRequestBean;
import com.android.thinkive.framework.util.EncryptUtil;
import com.jalvirex.framework.support.network.DataResource;
import com.jalvirex.framework.support.network.TKRequestBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 网络请求入口：按协议类型把请求交给http(HttpService)或socket(SocketService)，
 * 并按缓存类型读写应答缓存。
 * <ul>
 * <li>DISK：磁盘缓存未过期时只回调缓存，否则请求网络并写入磁盘缓存</li>
 * <li>DISKANDUPDATE：先回调未过期的磁盘缓存，再请求网络并更新缓存</li>
 * <li>MEMORYANDUPDATE：同上，缓存放在内存</li>
 * <li>DISK_W：只请求网络，成功后写入磁盘缓存，出错时由调用方用getCacheData取出</li>
 * </ul>
 */
public class NetWorkService {

    /**
     * Subdirectory of the app cache dir that holds one file per cache key.
     */
    private static final String CACHE_DIR = "tk_network_cache";

    private static NetWorkService sInstance;

    /**
     * Memory cache backed by a ConcurrentHashMap. Nothing here removes entries; a later put of the
     * same key only overwrites one.
     */
    private final Cache mMemoryCache = new Cache() {
        private final Map<String, Entry> mEntries = new ConcurrentHashMap<String, Entry>();

        @Override
        public Entry get(String key) {
            return mEntries.get(key);
        }

        @Override
        public void put(String key, Entry entry) {
            mEntries.put(key, entry);
        }
    };
    /** 磁盘缓存：每个key一个文件，内容为8字节失效时刻加缓存数据 */
    private final Cache mDiskCache = new Cache() {
        @Override
        public Entry get(String key) {
            File file = getCacheFile(key);
            if (file == null || !file.exists()) {
                return null;
            }
            try {
                DataInputStream in = new DataInputStream(new FileInputStream(file));
                Entry entry = new Entry();
                // Reads the 8-byte expiry written by put, then the rest of the file as data. Any
                // failure, including a file too short for the header, is logged and treated as a
                // miss.
                entry.ttl = in.readLong();
                byte[] data = new byte[(int) file.length() - 8];
                in.readFully(data);
                in.close();
                entry.data = data;
                return entry;
            } catch (Exception e) {
                Log.e("读取网络缓存失败", e);
                return null;
            }
        }

        @Override
        public void put(String key, Entry entry) {
            File file = getCacheFile(key);
            if (file == null) {
                return;
            }
            try {
                // Overwrites any earlier file for the key. The layout must stay in step with get:
                // the long expiry first, then the raw bytes.
                DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
                out.writeLong(entry.ttl);
                out.write(entry.data);
                out.close();
            } catch (Exception e) {
                Log.e("写入网络缓存失败", e);
            }
        }
    };
    /**
     * Cookie strings keyed by host; see getHost.
     */
    private final Map<String, String> mCookies = new ConcurrentHashMap<String, String>();
    private final Map<String, SocketConnectListener> mSocketConnectObservers = new ConcurrentHashMap<String, SocketConnectListener>();
    /** 正在请求中的请求key，用于忽略重复请求 */
    private final Set<String> mPendingRequests = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private AutoLoginResultListener mAutoLoginResultListener;

    private NetWorkService() {
    }

    /**
     * Creates the single instance lazily; synchronized so concurrent first calls share one
     * instance.
     */
    public static synchronized NetWorkService getInstance() {
        if (sInstance == null) {
            sInstance = new NetWorkService();
        }
        return sInstance;
    }

    /**
     * 发起请求。未指定协议类型时按http请求
     */
    public void request(RequestBean requestBean, final ResponseListener<JSONObject> listener) {
        // Defaulted before the key is built, so the socket check below sees HTTP.
        if (requestBean.getProtocolType() == null) {
            requestBean.setProtocolType(ProtocolType.HTTP);
        }
        final String key = buildCacheKey(requestBean);
        // add returns false when the key is already in flight. Only beans with ignoreNetRepeatReq
        // are deduplicated; others are sent even if an identical request is pending.
        if (requestBean.isIgnoreNetRepeatReq() && !mPendingRequests.add(key)) {
            Log.w("忽略重复请求：" + key);
            return;
        }
        // Caching needs both shouldCache and a cache type. Storing the computed key on the bean
        // makes buildCacheKey return it unchanged for later calls with this bean.
        CacheType cacheType = requestBean.shouldCache() ? requestBean.getCacheType() : null;
        if (cacheType != null) {
            requestBean.setCacheKey(key);
            // DISK_W skips the cache read entirely.
            if (cacheType != CacheType.DISK_W) {
                Cache.Entry entry = getCache(cacheType).get(key);
                if (entry != null && !entry.isExpired()) {
                    deliverCache(requestBean, entry, listener);
                    // Only DISK stops at a fresh hit, and it releases the in-flight key here
                    // because no response callback will. DISKANDUPDATE and MEMORYANDUPDATE go on
                    // to the network, so their listener is called twice, first with the cached
                    // data.
                    if (cacheType == CacheType.DISK) {
                        mPendingRequests.remove(key);
                        return;
                    }
                }
            }
        }
        if (requestBean.getProtocolType() == ProtocolType.SOCKET) {
            requestSocket(requestBean, key, listener);
        } else {
            requestHttp(requestBean, key, listener);
        }
    }

    /**
     * A plain RequestBean is copied into a new HttpRequestBean carrying only urlName, param,
     * header, startTime and tag. Cache settings stay on the original bean, which the response
     * callback below still reads.
     */
    private void requestHttp(final RequestBean requestBean, final String key, final ResponseListener<JSONObject> listener) {
        HttpRequestBean httpRequestBean;
        if (requestBean instanceof HttpRequestBean) {
            httpRequestBean = (HttpRequestBean) requestBean;
        } else {
            httpRequestBean = new HttpRequestBean();
            httpRequestBean.setUrlName(requestBean.getUrlName());
            httpRequestBean.setProtocolType(ProtocolType.HTTP);
            httpRequestBean.setParam(requestBean.getParam());
            httpRequestBean.setHeader(requestBean.getHeader());
            httpRequestBean.setStartTime(requestBean.getStartTime());
            httpRequestBean.setTag(requestBean.getTag());
        }
        HttpService.getInstance().request(httpRequestBean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mPendingRequests.remove(key);
                // A response is cached only when its error_no, or errorNo if error_no is absent,
                // equals 0; a response with neither field counts as 0. For example, a cacheTimeout
                // of 60000 stores ttl = now + 60000 ms. The listener is called whether or not
                // caching happened.
                if (requestBean.shouldCache() && requestBean.getCacheType() != null && response != null
                        && response.optInt("error_no", response.optInt("errorNo", 0)) == 0) {
                    Cache.Entry entry = new Cache.Entry();
                    entry.data = response.toString().getBytes();
                    entry.ttl = System.currentTimeMillis() + requestBean.getCacheTimeout();
                    putCache(key, entry, requestBean.getCacheType());
                }
                listener.onResponse(response);
            }

            @Override
            public void onErrorResponse(Exception exception) {
                mPendingRequests.remove(key);
                listener.onErrorResponse(exception);
            }
        });
    }

    private void requestSocket(RequestBean requestBean, final String key, final ResponseListener<JSONObject> listener) {
        // A plain RequestBean is wrapped in a SocketRequestBean. The results are forwarded
        // unchanged, and this method writes no cache itself.
        SocketRequestBean socketRequestBean = requestBean instanceof SocketRequestBean
                ? (SocketRequestBean) requestBean : new SocketRequestBean(requestBean);
        socketRequestBean.setListener(new SocketResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                mPendingRequests.remove(key);
                listener.onResponse(response);
            }

            @Override
            public void onErrorResponse(SocketException error) {
                mPendingRequests.remove(key);
                listener.onErrorResponse(error);
            }
        });
        SocketService.getInstance().request(socketRequestBean);
    }

    /**
     * Parses the stored bytes back to JSON. For a TKRequestBean, the data resource reads CACHE
     * only while the listener runs and is then restored, so the listener can tell a cached answer
     * from a network one. On a parse failure the error is logged and the listener is not called.
     */
    private void deliverCache(RequestBean requestBean, Cache.Entry entry, ResponseListener<JSONObject> listener) {
        try {
            JSONObject cached = new JSONObject(new String(entry.data));
            if (requestBean instanceof TKRequestBean) {
                TKRequestBean tkRequestBean = (TKRequestBean) requestBean;
                DataResource dataResource = tkRequestBean.getDataResource();
                tkRequestBean.setDataResource(DataResource.CACHE);
                listener.onResponse(cached);
                tkRequestBean.setDataResource(dataResource);
            } else {
                listener.onResponse(cached);
            }
        } catch (Exception e) {
            Log.e("缓存数据解析失败", e);
        }
    }

    /**
     * 请求的缓存key：bean指定的key，否则为服务名(或地址)加按名称排序的参数的MD5
     */
    String buildCacheKey(RequestBean requestBean) {
        // A preset key wins, including one that request set on an earlier call. Otherwise an HTTP
        // bean with an address uses it instead of urlName, and a socket bean falls back to its
        // address only when urlName is empty. Params are sorted by name, so insertion order does
        // not matter: urlName "quote" with {b=2, a=1} hashes "quote&a=1&b=2". A null name adds the
        // text "null".
        if (!TextUtils.isEmpty(requestBean.getCacheKey())) {
            return requestBean.getCacheKey();
        }
        String name = requestBean.getUrlName();
        if (requestBean instanceof HttpRequestBean && !TextUtils.isEmpty(((HttpRequestBean) requestBean).getUrlAddress())) {
            name = ((HttpRequestBean) requestBean).getUrlAddress();
        } else if (requestBean instanceof SocketRequestBean && TextUtils.isEmpty(name)) {
            name = ((SocketRequestBean) requestBean).getUrlAddress();
        }
        StringBuilder sb = new StringBuilder(String.valueOf(name));
        if (requestBean.getParam() != null) {
            for (Map.Entry<String, String> entry : new TreeMap<String, String>(requestBean.getParam()).entrySet()) {
                sb.append('&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return EncryptUtil.encryptToMD5(sb.toString());
    }

    /**
     * 保存应答缓存：MEMORYANDUPDATE放内存，其余写磁盘
     */
    public void putCache(String cacheKey, Cache.Entry entry, CacheType cacheType) {
        // Silently ignores an empty key, a null entry or null data.
        if (!TextUtils.isEmpty(cacheKey) && entry != null && entry.data != null) {
            getCache(cacheType).put(cacheKey, entry);
        }
    }

    private Cache getCache(CacheType cacheType) {
        // Every type other than MEMORYANDUPDATE, including DISK_W and null, maps to the disk
        // cache.
        return cacheType == CacheType.MEMORYANDUPDATE ? mMemoryCache : mDiskCache;
    }

    /**
     * 取请求已有的缓存数据(不论是否过期)，没有时返回null
     */
    public JSONObject getCacheData(RequestBean requestBean, CacheType cacheType) {
        // Unlike request, this ignores expiry and shouldCache. The key is computed the same way,
        // so it matches what request stored.
        Cache.Entry entry = getCache(cacheType).get(buildCacheKey(requestBean));
        if (entry != null) {
            try {
                return new JSONObject(new String(entry.data));
            } catch (Exception e) {
                Log.e("缓存数据解析失败", e);
            }
        }
        return null;
    }

    private File getCacheFile(String cacheKey) {
        // Without an initialized context there is no cache dir; get then reports a miss and put
        // does nothing.
        if (JalvirexInitializer.getInstance().getContext() == null) {
            return null;
        }
        File dir = new File(JalvirexInitializer.getInstance().getContext().getCacheDir(), CACHE_DIR);
        // A directory that cannot be created also disables disk caching.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, cacheKey);
    }

    /**
     * Cookie按地址的host保存
     */
    public void setCookie(String url, String cookie) {
        String host = getHost(url);
        if (host != null) {
            // A null cookie clears the host's entry.
            if (cookie == null) {
                mCookies.remove(host);
            } else {
                mCookies.put(host, cookie);
            }
        }
    }

    public String getCookie(String url) {
        String host = getHost(url);
        return host == null ? null : mCookies.get(host);
    }

    /**
     * 把应答头中的Set-Cookie合并到该地址的Cookie
     */
    public void saveSetCookie(String url, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                // Header names match regardless of case, and each Set-Cookie header is merged in
                // turn, so several headers accumulate.
                setCookie(url, CookieUtils.mergeSetCookie(getCookie(url), header.getValue()));
            }
        }
    }

    private static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? url : host;
    }

    /**
     * Returns the live map rather than a copy, so observers that callers add or remove take effect
     * here.
     */
    public Map<String, SocketConnectListener> getSocketConnectObservers() {
        return mSocketConnectObservers;
    }

    public AutoLoginResultListener getAutoLoginResultLinstener() {
        return mAutoLoginResultListener;
    }

    /**
     * socket连接认证成功监听
     */
    public interface SocketConnectListener {
        void onConnectSuccess(String urlName, String address);
    }

    /**
     * 未登录(-4003)时自动重新登录的结果监听
     */
    public interface AutoLoginResultListener {
        void onResult(SocketRequestBean loginRequestBean, JSONObject response);
    }
}
