/*
 * Searches stocks by keyword, locally first and on the server when the local search finds nothing.
 * send checks the keyword and amount, splits optional exchange codes into markets and numeric
 * types, and turns the excluded keys into the remaining ServerKeys.serverCodes. searchLocal then
 * queries CompanyTable on a ThreadPoolManager thread. An empty local result calls
 * requestStockList, which GETs /stocklist from server type "pb" with version v2 and parses the
 * body with SearchResultParser. Without a callback, dowmLoadCodes uses the same endpoint to store
 * code lists in HkCodesRepository, sending stored download times in the Param header.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.SearchResultItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.keys.ServerKeys;
import com.drateto.core.model.HkCodesRepository;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.network.ThreadPoolManager;
import com.drateto.core.parser.SearchResultParser;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.SearchResponse;
import com.drateto.core.sqlite.CompanyTable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class SearchRequest extends Request {

    private final String logTag7 = SearchRequest.class.getSimpleName();

    /**
     * Used for the Symbol header. URLEncoder with UTF-8 turns "a b" into "a+b" and non-ASCII
     * characters into %XX bytes. Every Java platform must support UTF-8, so the catch, which
     * returns the keyword unchanged, is not expected to run.
     */
    private String encodeKeyword(String keyword) {
        try {
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            L.printStackTrace(e);
        }
        return keyword;
    }

    /**
     * When local results exist, the callback is called from the pool thread, not from the thread
     * that called send.
     */
    private void searchLocal(final String keyword, final String params, final List<String> markets, final List<String> types, final int maxAmount, final String[] excludedKeys,
                             final IResponseCallback callback) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                CompanyTable companyTable = new CompanyTable();
                SearchResponse searchResponse = new SearchResponse();
                searchResponse.keyword = keyword;
                // Picks the query. No params or no lists means an unfiltered search. An empty
                // market list searches by types, an empty type list passes the markets to
                // searchStocksByTypes, and two filled lists search by both. For exchanges
                // {"ab12","cd3"}, send builds types ["12","3"] and markets ["ab","cd"], so the
                // last branch runs; for {"ab","cd"} types stays empty and the markets branch runs.
                if (TextUtils.isEmpty(params) || (markets == null && types == null)
                        || (markets.isEmpty() && types.isEmpty())) {
                    searchResponse.results = companyTable.searchStocks(keyword, maxAmount, excludedKeys);
                } else {
                    if (markets.size() == 0) {
                        searchResponse.results = companyTable.searchStocksByTypes(keyword, types, maxAmount, excludedKeys);
                    } else if (types.size() == 0) {
                        searchResponse.results = companyTable.searchStocksByTypes(keyword, markets, maxAmount, excludedKeys);
                    } else {
                        searchResponse.results = companyTable.searchStocksByTypesAndMarkets(keyword, types, markets, maxAmount, excludedKeys);
                        L.i(logTag7, "SearchRequest:run: [tttttttt]= " + searchResponse.results);
                    }
                }
                // results can be null here, so the size log is wrapped to keep a
                // NullPointerException from ending the task.
                try {
                    L.e("SearchRequest", "runssssssss= " + searchResponse.results.size());
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
                // The fallback passes the comma-joined params as exchanges, so a filtered search
                // asks the server with a Param header and an unfiltered one with Symbol only. The
                // keyword is URL-encoded there, not here.
                if (searchResponse.results == null || searchResponse.results.size() == 0) {
                    // Nothing found locally: fall back to the server
                    requestStockList(keyword, params, false, excludedKeys, callback);
                } else {
                    callback.callback(searchResponse);
                }
            }
        });
    }

    /**
     * Works in one of two modes. With no callback and needDownload set, it downloads codes into
     * HkCodesRepository; with a callback, it answers a search. No callback with needDownload false
     * sends nothing.
     */
    private void requestStockList(final String symbol, final String exchanges, final boolean needDownload, final String[] excludedKeys,
                                  final IResponseCallback callback) {
        if (callback == null && needDownload) {
            // With no stored codes, the saved download time is cleared before the headers below
            // read the stored times.
            if (HkCodesRepository.getInstance().countCodes() < 1) {
                XmlModel.getInstance().clearDownloadTime();
            }
            IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData data) {
                    try {
                        L.i(logTag7, "SearchRequest:callback: [555555]=" + data.headers);
                        // Header logging sits in its own try, so a failure while logging does not
                        // skip the save attempt below.
                        for (Map.Entry entry : data.headers.entrySet()) {
                            L.i(logTag7, "SearchRequest:callback: [111111]= " + (String) entry.getKey() + "  vvv=  " + (String) entry.getValue());
                        }
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                    try {
                        // The "t" header is stored with the parsed codes. An empty body saves
                        // nothing, and any parse or save exception is logged and swallowed.
                        String timeValue = data.headers.get("t");
                        if (!TextUtils.isEmpty(data.data)) {
                            ArrayList<SearchResultItem> results = SearchResultParser.parseSearchResult(data.data, excludedKeys).results;
                            HkCodesRepository.getInstance().saveCodes(data.headers, results, SearchResultItem.class, timeValue);
                        }
                        L.i(logTag7, "SearchRequest:callback: [tttt]= " + timeValue);
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                }

                @Override
                public void exception(ErrorInfo info) {

                }
            };
            String[][] header;
            // With neither symbol nor exchanges, Param carries the all-market download time when
            // one is stored, and only the Token header is sent otherwise.
            if (TextUtils.isEmpty(symbol)) {
                if (TextUtils.isEmpty(exchanges)) {
                    String downloadAllMarketTime = XmlModel.getInstance().loadDownloadAllMarketTime();
                    if (TextUtils.isEmpty(downloadAllMarketTime)) {
                        header = new String[][]{{"Token", AppInfo.token}};
                    } else {
                        header = new String[][]{{"Token", AppInfo.token}, {"Param", downloadAllMarketTime}};
                    }
                } else {
                    // Each exchange code gets "_" and its stored time when it has one. For
                    // exchanges "ab,cd" with a stored time T only for cd, the builder holds
                    // "ab,cd_T," and the trailing comma is then cut.
                    String[] arrayCodes = exchanges.split(",");
                    StringBuilder p = new StringBuilder();
                    for (String str : arrayCodes) {
                        String t = XmlModel.getInstance().loadDownloadTime(str);
                        if (TextUtils.isEmpty(t)) {
                            p.append(str).append(",");
                        } else {
                            p.append(str).append("_").append(t).append(",");
                        }
                    }
                    String param = p.toString();
                    if (param.endsWith(",")) {
                        param = param.substring(0, param.length() - 1);
                    } else {
                        param = exchanges;
                    }
                    header = new String[][]{{"Token", AppInfo.token}, {"Param", param}};
                }
            } else {
                // Unlike the search-mode branches below, the symbol is sent here without URL
                // encoding.
                header = new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"Param", exchanges}};
            }
            get("pb", "/stocklist", header, requestCallback, "v2");
        } else if (callback != null) {
            // Search mode. Both branches parse the body, pass the SearchResponse to the callback
            // and route errors through deliverError; they differ only in headers.
            if (exchanges == null) {
                IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
                    @Override
                    public void callback(HttpData data) {
                        SearchResponse searchResponse = new SearchResponse();
                        searchResponse.keyword = symbol;
                        searchResponse.results = SearchResultParser.parseSearchResult(data.data, excludedKeys).results;
                        callback.callback(searchResponse);
                        // An IndexIResponseCallback also gets the raw body, after the parsed
                        // response.
                        if (callback instanceof IndexIResponseCallback) {
                            ((IndexIResponseCallback) callback).httpData(data.data);
                        }
                    }

                    @Override
                    public void exception(ErrorInfo info) {
                        deliverError(callback, info);
                    }
                };
                String[][] header;
                if (symbol == null) {
                    header = new String[][]{{"Token", AppInfo.token}};
                } else {
                    header = new String[][]{{"Token", AppInfo.token}, {"Symbol", encodeKeyword(symbol)}};
                }
                get("pb", "/stocklist", header, requestCallback, "v2");
            } else {
                IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
                    @Override
                    public void callback(HttpData data) {
                        SearchResponse searchResponse = new SearchResponse();
                        searchResponse.keyword = symbol;
                        searchResponse.results = SearchResultParser.parseSearchResult(data.data, excludedKeys).results;
                        callback.callback(searchResponse);
                        if (callback instanceof IndexIResponseCallback) {
                            ((IndexIResponseCallback) callback).httpData(data.data);
                        }
                    }

                    @Override
                    public void exception(ErrorInfo info) {
                        deliverError(callback, info);
                    }
                };
                String[][] header;
                if (symbol == null) {
                    // With exchanges but no symbol, Symbol is sent as "0".
                    header = new String[][]{{"Token", AppInfo.token}, {"Symbol", "0"}, {"Param", exchanges}};
                } else {
                    header = new String[][]{{"Token", AppInfo.token}, {"Symbol", encodeKeyword(symbol)}, {"Param", exchanges}};
                }
                get("pb", "/stocklist", header, requestCallback, "v2");
            }
        }
    }

    /**
     * Returns the ServerKeys.serverCodes entries not named in keys, in their original order, and
     * ignores empty strings in keys. For serverCodes [A,B,C] and keys [B] the result is [A,C].
     * Null or empty keys return serverCodes itself, not a copy.
     */
    private String[] filterKeys(String[] keys) {
        String[] srcKeys = ServerKeys.serverCodes;
        if (keys != null && keys.length != 0) {
            ArrayList<String> temp = new ArrayList<>();
            boolean reserve;
            for (String v : srcKeys) {
                reserve = true;
                for (String k : keys) {
                    if (!TextUtils.isEmpty(k) && k.equals(v)) {
                        reserve = false;
                    }
                }
                if (reserve) {
                    temp.add(v);
                }
            }
            srcKeys = temp.toArray(new String[temp.size()]);
        }
        return srcKeys;
    }

    /**
     * With no callback this takes the download path and stores the codes in HkCodesRepository.
     */
    public void dowmLoadCodes(String exchanges) {
        requestStockList(null, exchanges, true, null, null);
    }

    /**
     * A non-null callback sends this down the search-response path, so the codes go to the
     * callback and are not stored in HkCodesRepository. A null callback behaves like the
     * single-argument form.
     */
    @Deprecated
    public void dowmLoadCodes(String exchanges, IResponseCallback callback) {
        requestStockList(null, exchanges, true, null, callback);
    }

    public void send(String symbol, int maxAmount, IResponseCallback callback) {
        send(symbol, null, maxAmount, callback);
    }

    /**
     * needDownload goes straight to the server and skips the local search; otherwise the comma
     * list is split and searched locally first.
     */
    @Deprecated
    public void send(String symbol, String exchanges, int maxAmount, boolean needDownload, IResponseCallback callback) {
        if (needDownload) {
            requestStockList(symbol, exchanges, true, null, callback);
        } else {
            if (TextUtils.isEmpty(exchanges)) {
                send(symbol, null, maxAmount, callback);
            } else {
                String[] codes = exchanges.split(",");
                send(symbol, codes, maxAmount, callback);
            }
        }
    }

    public void send(String symbol, String[] exchanges, int maxAmount, IResponseCallback callback) {
        send(symbol, exchanges, maxAmount, null, callback);
    }

    /**
     * A maxAmount of 0 passes the check; only an empty symbol or a negative amount is rejected
     * with -4.
     */
    public void send(String symbol, String[] exchanges, int maxAmount, String[] excludedKeys, IResponseCallback callback) {
        String[] tempArray = filterKeys(excludedKeys);
        L.i(logTag7, "SearchRequest:send: [kkkkkk]= " + symbol);
        if (TextUtils.isEmpty(symbol) || maxAmount < 0) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
        } else if (exchanges != null && exchanges.length > 0) {
            String p = exchanges[0];
            List<String> types = new ArrayList<>();
            List<String> markets = new ArrayList<>();
            StringBuilder paramBuild = new StringBuilder();
            // The first code alone decides the format: if it ends in digits, every code is split
            // into letters and digits. The regex must match the whole string, so "ab12" and "12"
            // qualify while "ab" and "12ab" do not.
            boolean needFilter = Pattern.compile("\\w*[0-9]+$").matcher(p).matches();
            int length = exchanges.length;
            int maxIdx = length - 1;
            for (int i = 0; i < length; i++) {
                String item = exchanges[i];
                if (needFilter) {
                    // The type keeps all digits, and the market keeps the letters before the first
                    // non-letter. So "ab12" gives "12" and "ab", and "a1b2" gives "12" and "a". A
                    // code with no digits or no leading letters, such as "cd" or "12", aborts with
                    // -4 and nothing is searched.
                    String type = Pattern.compile("[^0-9]").matcher(item).replaceAll("");
                    String market = item.replaceAll("[^a-zA-Z].*$", "");
                    if (TextUtils.isEmpty(type)) {
                        if (callback != null) {
                            deliverError(callback, -4, "参数有误");
                        }
                        return;
                    }
                    types.add(type);
                    if (TextUtils.isEmpty(market)) {
                        if (callback != null) {
                            deliverError(callback, -4, "参数有误");
                        }
                        return;
                    }
                    markets.add(market);
                } else {
                    markets.add(item);
                }
                // The original codes are joined with commas, as in "ab12,cd3", and passed as
                // params for the server fallback.
                if (maxIdx == i) {
                    paramBuild.append(item);
                } else {
                    paramBuild.append(item).append(",");
                }
            }
            searchLocal(symbol, paramBuild.toString(), markets, types, maxAmount, tempArray, callback);
        } else {
            searchLocal(symbol, null, null, null, maxAmount, tempArray, callback);
        }
    }

}
