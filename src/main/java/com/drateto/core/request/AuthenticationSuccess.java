/*
 * After login, fills shared reference data: Shanghai index names in NetworkManager.mSHINDEXStock
 * and Hong Kong broker participants in HkParticipantCache. After that it always requests the HK
 * code list. refreshMarketData uses the token status flag in XmlModel to choose the source: on the
 * first successful login both sets come from the server. Later logins read XmlModel's cached text
 * and request only what is missing. Index reply text is saved back to XmlModel through the
 * httpData hook of IndexIResponseCallback, and loadIndexData reads it next time.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.HkParticipantCache;
import com.drateto.core.SearchResultItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.parser.HkParticipantParser;
import com.drateto.core.parser.SearchResultParser;
import com.drateto.core.response.HKParticipantResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.Response;
import com.drateto.core.response.SearchResponse;

import java.util.ArrayList;

/**
 * 注册成功后，刷新上海指数等数据
 */

class AuthenticationSuccess {
    /**
     * Tag used in the log message when the index request fails.
     */
    private final String logTag = AuthenticationSuccess.class.getSimpleName();

    /**
     * 上海指数等信息
     *
     * @param list 上海所有指数列表 如SH000001上证综指
     */
    private void addIndexStocks(ArrayList<SearchResultItem> list) {
        if (list != null) {
            for (SearchResultItem item : list) {
                // The map is keyed by stock ID with the name as value, so a repeated ID overwrites
                // the earlier name.
                NetworkManager.mSHINDEXStock.put(item.getStockID(), item.getName());
            }
        }
    }

    /**
     * 加载上海指数等数据
     * 如果本地没有缓存数据，则去发请求
     */
    private void loadIndexData() {
        try {
            String data = XmlModel.getInstance().getIndexData();
            if (TextUtils.isEmpty(data)) {
                requestIndexData();
            } else {
                // The map is filled only while empty, so repeated calls do not parse the cached
                // text again.
                if (NetworkManager.mSHINDEXStock.isEmpty()) {
                    addIndexStocks(SearchResultParser.parseSearchResult(data, null).results);
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    /**
     * 加载香港经济席位数据
     * 如果本地没有缓存数据，则去发请求
     */
    private void loadHkParticipants() {
        try {
            String data = XmlModel.getInstance().getAllHkParticipant();
            if (TextUtils.isEmpty(data)) {
                requestHkParticipants();
            } else {
                // Unlike the index path, the cached participants are parsed and handed to the
                // cache on every call.
                HKParticipantResponse response = HkParticipantParser.parseHkParticipants(data);
                HkParticipantCache.cacheParticipants(response);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    /**
     * 从后台取香港经济席位数据，缓存起来
     */
    private void requestHkParticipants() {

        HKParticipantRequest request = new HKParticipantRequest();
        request.send(new IResponseCallback() {
            @Override
            public void callback(Response response) {
                try {
                    // A response of another type throws ClassCastException here, and the catch
                    // takes it.
                    HKParticipantResponse hkParticipantResponse = (HKParticipantResponse) response;
                    HkParticipantCache.cacheParticipants(hkParticipantResponse);
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
            }

            @Override
            public void exception(int errorCode, String message) {
                L.i("getHkParticipant", "注册时获取经济席位失败---code：" + errorCode + ";message:" + message);
            }
        });
    }

    /**
     * 从后台取上海指数数据，缓存起来
     */
    private void requestIndexData() {
        SearchRequest indexRequest = new SearchRequest();
        indexRequest.send(null, "SH1400", 0, true, new IndexIResponseCallback() {
            @Override
            public void callback(Response response) {

                SearchResponse searchResultResponse = (SearchResponse) response;
                addIndexStocks(searchResultResponse.results);

            }

            @Override
            public void exception(int errorCode, String message) {
                L.i(logTag, "RegisterRequest: 注册时获取上海指数商品失败---code：" + errorCode + ";message:" + message);
            }

            @Override
            public void httpData(String httpData) {
                // Only non-empty reply text is cached, so an empty reply leaves the next
                // loadIndexData to send the request again.
                if (!TextUtils.isEmpty(httpData)) {
                    XmlModel.getInstance().putIndexData(httpData);
                }
            }
        });
    }


    /**
     * 刷新香港经济席位和上证指数
     * <p>
     * 1：标记为未登录，则取后台数据缓存起来
     * 2：标志为已登录则不用从后台取数据，从本地取缓存的数据
     */
    protected void refreshMarketData() {
        // A true flag means no earlier login succeeded. It is cleared before the requests, so each
        // later call takes the cache path even if these requests fail.
        if (XmlModel.getInstance().getTokenStatus()) {
            // 还没成功登录过呢（首次登录成功）
            XmlModel.getInstance().putTokenStatus(false);
            // 登录成功后，刷新数据
            requestHkParticipants();
            requestIndexData();
        } else {
            loadHkParticipants();
            loadIndexData();
        }

        // 取港股代码列表
        HKTCodesRequest request = new HKTCodesRequest();
        // This runs on both paths, with no cache check.
        request.send();
    }

}
