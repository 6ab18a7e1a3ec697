/*
 * Fetches quotes for a batch of codes across several markets and returns one QuoteResponse in
 * input order. The array send hands the work to ThreadPoolManager, where groupAndSend buckets the
 * codes by market, sets requestCounter to the bucket count and calls sendByMarket once per bucket.
 * Each bucket's result reaches mergeResponse, and each failure reaches deliverResult; both work on
 * the shared pendingResponse, and when the counter reports completion the result is reordered and
 * delivered. Since that state belongs to the instance, one object handles one batch at a time, and
 * a call made mid-batch gets -7.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AddValueModel;
import com.drateto.core.AppInfo;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.keys.KeysQuoteCff;
import com.drateto.core.model.IntArrayUtils;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.ThreadPoolManager;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.parser.CffQuoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.util.CounterUtil;
import com.drateto.core.util.ExchangeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class QuoteRequest extends Request {
    private final String logTag = QuoteRequest.class.getSimpleName();
    /**
     * Protected so subclasses can change the version sent with non-cff quote requests and given to
     * CatequoteParser; cff requests always use "v1".
     */
    protected String apiVersion = "v3";
    /**
     * Holds the number of market groups still outstanding; any value above zero marks the object
     * as busy.
     */
    private final CounterUtil requestCounter = new CounterUtil();
    /**
     * Accumulates the merged result of the current batch and is reset to null after each delivery,
     * so the object can be reused.
     */
    private QuoteResponse pendingResponse;

    /**
     * 行情请求
     */
    @Deprecated
    public void send(String codes, String additionalCode, IResponseCallback callback) {
        // Splits the comma-separated codes into the array send; additionalCode appears only in
        // this log and is never requested.
        L.e(logTag, "QuoteRequest:send: [ttttt]= " + codes + additionalCode);
        if (TextUtils.isEmpty(codes)) {
            if (callback != null)
                deliverError(callback, -4, "参数有误");
        } else if (requestCounter.get() > 0) {
            if (callback != null)
                deliverError(callback, -7, "使用有误,该类正在请求其他数据,可重新创建对象使用");
        } else {
            send(codes.split(","), callback);
        }
    }

    public void send(String[] codes, IResponseCallback callback) {
        send(codes, null, null, callback);
    }

    public void send(String codes[], int[] mask1, int[] mask2, IResponseCallback callback) {
        // The call returns at once. Validation, grouping and any error for empty input or a busy
        // object all happen on a pool thread.
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                groupAndSend(codes, mask1, mask2, callback);
            }
        });
    }

    /**
     * Synchronized on the instance, like the grouping block, so results from parallel group
     * requests merge one at a time. The first result becomes pendingResponse as it is, even if
     * null. Each later non-null result appends every non-empty list, or supplies the list when
     * pending has none.
     */
    private synchronized void mergeResponse(String codes[], QuoteResponse response, IResponseCallback callback) {
        if (pendingResponse == null) {
            pendingResponse = response;
        } else {
            if (response != null) {
                if (response.BrokerInfoListBuy != null && !response.BrokerInfoListBuy.isEmpty()) {
                    if (pendingResponse.BrokerInfoListBuy == null)
                        pendingResponse.BrokerInfoListBuy = response.BrokerInfoListBuy;
                    else
                        pendingResponse.BrokerInfoListBuy.addAll(response.BrokerInfoListBuy);
                }
                if (response.BrokerInfoListSell != null && !response.BrokerInfoListSell.isEmpty()) {
                    if (pendingResponse.BrokerInfoListSell == null)
                        pendingResponse.BrokerInfoListSell = response.BrokerInfoListSell;
                    else
                        pendingResponse.BrokerInfoListSell.addAll(response.BrokerInfoListSell);
                }
                if (response.OrderQuantityBuyList != null && !response.OrderQuantityBuyList.isEmpty()) {
                    if (pendingResponse.OrderQuantityBuyList == null)
                        pendingResponse.OrderQuantityBuyList = response.OrderQuantityBuyList;
                    else
                        pendingResponse.OrderQuantityBuyList.addAll(response.OrderQuantityBuyList);
                }
                if (response.OrderQuantityList != null && !response.OrderQuantityList.isEmpty()){
                    if (pendingResponse.OrderQuantityList == null)
                        pendingResponse.OrderQuantityList = response.OrderQuantityList;
                    else
                        pendingResponse.OrderQuantityList.addAll(response.OrderQuantityList);
                }
                if (response.OrderQuantitySellList != null && !response.OrderQuantitySellList.isEmpty()) {
                    if (pendingResponse.OrderQuantitySellList == null)
                        pendingResponse.OrderQuantitySellList = response.OrderQuantitySellList;
                    else
                        pendingResponse.OrderQuantitySellList.addAll(response.OrderQuantitySellList);
                }
                if (response.quoteItems != null && !response.quoteItems.isEmpty()) {
                    if (pendingResponse.quoteItems == null) {
                        pendingResponse.quoteItems = response.quoteItems;
                    } else {
                        pendingResponse.quoteItems.addAll(response.quoteItems);
                    }
                }
                if (response.addValueModel != null && !response.addValueModel.isEmpty()) {
                    if (pendingResponse.addValueModel == null) {
                        pendingResponse.addValueModel = response.addValueModel;
                    } else {
                        pendingResponse.addValueModel.addAll(response.addValueModel);
                    }
                }
            }
        }
        L.i(logTag, "QuoteRequest:success: [sssss]= " + requestCounter.get());
        // Checked once per group. When the counter reports completion, a missing result is
        // replaced by an empty QuoteResponse, so the caller still gets one slot per input code.
        // Exceptions from reordering or from the callback are logged, and pendingResponse is
        // cleared either way.
        if (requestCounter.isDecrementFinished()) {
            if (pendingResponse == null) pendingResponse = new QuoteResponse();
            try {
                reorderByCodes(pendingResponse, codes);
                callback.callback(pendingResponse);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
            pendingResponse = null;
        }
    }

    /**
     * Receives each raw body from the cff and "/quote" listeners before parsing so subclasses can
     * inspect it; it does nothing here.
     */
    protected void onResponseData(String data) {

    }

    private void groupAndSend(String codes[], int[] mask1, int[] mask2, IResponseCallback callback) {
        // Shares the instance lock with mergeResponse, so a new batch cannot start while another
        // batch's results are being merged.
        synchronized (this) {
            if (codes == null || codes.length == 0) {
                if (callback != null)
                    deliverError(callback, -4, "参数有误");
            } else if (requestCounter.get() > 0) {
                if (callback != null)
                    deliverError(callback, -7, "使用有误,该类正在请求其他数据,可重新创建对象使用");
            } else {
                try {
                    L.i(logTag, "QuoteRequest:send: [22222]= " + Arrays.asList(codes));
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
                Map<String, StringBuilder> group = new HashMap<>();
                for (int i = 0; i < codes.length; ++i) {
                    String code = codes[i];
                    // Codes without a dot land in the "none" group, which sendByMarket answers
                    // with an empty response.
                    String classification = "none";
                    if (code != null && code.contains(".")) {
                        // The group key is the text after the last dot, with "uk" rewritten to
                        // "sh"; for example, "600000.sh" gives "sh".
                        classification = code.substring(code.lastIndexOf(".") + 1).replace("uk", "sh");
                        if (classification.contains("hk")) {
                            // hk codes are grouped by their permission string instead of their
                            // suffix. Codes with no permission are dropped and count toward no
                            // group.
                            classification = MarketPermission.getInstance().getPermission(code);
                            if (classification == null) {
                                continue;
                            }
                        } else {
                            // An 11-character code that starts with "1000" and ends with ".sh"
                            // goes to its own "shOPTION" group. Other sh codes that are keys of
                            // NetworkManager.mSHINDEXStock go to "shINDEX", apart from plain "sh".
                            if (codes[i].startsWith("1000") && codes[i].endsWith(".sh") && codes[i].length() == 11) {
                                classification = "shOPTION";
                            } else if (classification.contains("sh")) {
                                if (NetworkManager.mSHINDEXStock != null) {
                                    for (Map.Entry<String, String> entry : NetworkManager.mSHINDEXStock.entrySet()) {
                                        if (code.equals(entry.getKey())) {
                                            classification = "shINDEX";
                                        }
                                    }
                                }
                            }
                        }
                    }
                    StringBuilder stringBuilder = group.get(classification);
                    if (stringBuilder == null)
                        stringBuilder = new StringBuilder();
                    // cff codes are joined with underscores and all others with commas. For
                    // example, "a.cff" and "b.cff" build "a.cff_b.cff_", and the trailing
                    // separator is cut before sending.
                    if (classification.contains("cff"))
                        stringBuilder.append(code).append("_");
                    else
                        stringBuilder.append(code).append(",");
                    group.put(classification, stringBuilder);
                }
                if (group.size() > 0) {
                    // Set before the first group is sent, because the "none" group and some
                    // failure paths merge immediately inside sendByMarket, which checks this
                    // count.
                    requestCounter.setCount(group.size());
                    for (Map.Entry<String, StringBuilder> entry : group.entrySet()) {
                        String singleObjectId = entry.getValue().toString();
                        singleObjectId = singleObjectId.substring(0, singleObjectId.length() - 1);
                        // bj and gb groups are requested without masks; every other group carries
                        // mask1 and mask2.
                        if (entry.getKey().equals("bj") || "gb".equals(entry.getKey())) {
                            sendByMarket(codes, singleObjectId, entry.getKey(), null, null, callback);
                        } else {
                            sendByMarket(codes, singleObjectId, entry.getKey(), mask1, mask2, callback);
                        }
                    }
                } else {
                    // Reached only when every code was an hk code without permission, so nothing
                    // was sent.
                    if (callback != null)
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");

                }
            }
        }
    }

    private void sendByMarket(String[] codes, String singleObjectId, String rawMarket, int[] mask1, int[] mask2, IResponseCallback callback) {
        // The "none" group is answered at once with an empty response, so it still counts toward
        // completion.
        if ("none".equals(rawMarket)) {
            mergeResponse(codes, new QuoteResponse(), callback);
        } else {
            // rawMarket is reassigned below, and the anonymous listener can only capture an
            // effectively final variable, so the group key is copied here. The listener uses it to
            // choose between the cff parser and the standard parser.
            String market = rawMarket;
            IRequestInfoCallback listener = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    QuoteResponse response = null;
                    try {
                        // Parse errors are logged and leave response null, and the finally block
                        // merges in every case, so a bad body still counts as a finished group.
                        try {
                            String jsonText = httpData.data;
                            onResponseData(jsonText);
                            if (!market.contains("cff")) {
                                response = CatequoteParser.parseQuoteResponse(mask1, mask2, httpData.data, apiVersion);
                            } else {
                                CffQuoteParser parser = new CffQuoteParser();
                                response = parser.parseQuoteJson(httpData.data);
                            }
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                    } finally {
                        mergeResponse(codes, response, callback);
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    // Failures go to deliverResult rather than mergeResponse, so they add no data
                    // to the batch.
                    deliverResult(callback, errorInfo, codes);
                }
            };

            if (rawMarket.contains("cff")) {
                // cff groups use the "/list/self" API with version "v1". The select list is every
                // key in KeysQuoteCff.keysQuote joined by commas, with the trailing comma removed.
                HttpParameterUtil parameterUtil = new HttpParameterUtil();
                StringBuilder builder = new StringBuilder();
                for (String key : KeysQuoteCff.keysQuote) {
                    builder.append(key).append(",");
                }
                String select = builder.toString();
                select = select.substring(0, select.length() - 1);

                parameterUtil.setApi("/list/self")
                        .setCode(singleObjectId)
                        .setSelect(select);
                get(MarketPermission.getInstance().getMarket("cff"),
                        parameterUtil.getApi(), parameterUtil.getCommand(), listener, "v1");
            } else if (ExchangeUtil.exchangeCode(rawMarket)) {

                // Exchange groups pass the group key as the suffix, so all codes in the group
                // share one request.
                new QuoteDetailExchangeRequest().send(singleObjectId, rawMarket, new IResponseInfoCallback<QuoteResponse>() {
                    @Override
                    public void callback(QuoteResponse response) {
                        mergeResponse(codes, response, callback);
                    }

                    @Override
                    public void exception(ErrorInfo e) {
                        deliverResult(callback, e, codes);
                    }
                });
            } else {
                int[] normalizedMask1 = IntArrayUtils.normalizeMarketTypes(mask1);
                String permission = "";
                String marketJudge = "";
                /**
                 * 判断是否是香港市场
                 * 如果是港股则不去判断code是否有对应的market权限
                 */
                if (rawMarket.contains("hk")) {
                    // For hk groups, rawMarket already holds the permission string. It is sent
                    // upper-cased as the permission and is also used to look up the host.
                    permission = rawMarket.toUpperCase();
                    marketJudge = MarketPermission.getInstance().getMarket(rawMarket);
                    // With no host for that permission, the group is merged as null so the batch
                    // can still finish.
                    if (TextUtils.isEmpty(marketJudge)) {
                        mergeResponse(codes, null, callback);
                        return;
                    }
                } else {
                    if (rawMarket.endsWith("INDEX") || rawMarket.endsWith("OPTION")) {
                        // INDEX and OPTION groups are sent to the host for "sh". Like plain
                        // groups, they take the permission of the first code in the group only.
                        rawMarket = "sh";
                        if (singleObjectId.contains(",")) {
                            String[] singleObjectIdArray = singleObjectId.split(",");
                            permission = MarketPermission.getInstance().getPermission(singleObjectIdArray[0]);
                        } else {
                            permission = MarketPermission.getInstance().getPermission(singleObjectId);
                        }
                        marketJudge = rawMarket;
                    } else {
                        if (singleObjectId.contains(",")) {
                            String[] singleObjectIdArray = singleObjectId.split(",");
                            permission = MarketPermission.getInstance().getPermission(singleObjectIdArray[0]);
                        } else {
                            permission = MarketPermission.getInstance().getPermission(singleObjectId);
                        }
                        marketJudge = rawMarket;
                    }
                }

                String key = IntArrayUtils.toKey(normalizedMask1, mask2);

                String[][] custom = null;
                // The "permis" header is added only when a permission was found, and "Param" only
                // when the masks produce a key.
                if (TextUtils.isEmpty(permission)) {
                    if (key != null) {
                        custom = new String[][]{{"Token", AppInfo.token},
                                {"Symbol", singleObjectId}, {"Param", key}};
                    } else {
                        custom = new String[][]{{"Token", AppInfo.token},
                                {"Symbol", singleObjectId}};
                    }

                } else {
                    if (key != null) {
                        custom = new String[][]{{"Token", AppInfo.token},
                                {"Symbol", singleObjectId}, {"Param", key}, {"permis", permission}};
                    } else {
                        custom = new String[][]{{"Token", AppInfo.token},
                                {"Symbol", singleObjectId}, {"permis", permission}};
                    }
                }
                get(MarketPermission.getInstance().getMarket(marketJudge), "/quote", custom, listener, apiVersion);
            }
        }
    }

    /**
     * Handles a failed group. When it is the last group, the caller gets the error only if no
     * quote items were merged; otherwise the caller gets the partial result, reordered by the
     * input codes. An error from a group that is not the last is dropped.
     */
    private void deliverResult(IResponseCallback callback, ErrorInfo errorInfo, String codes[]) {
        if (requestCounter.isDecrementFinished()) {
            if (pendingResponse == null || pendingResponse.quoteItems == null || pendingResponse.quoteItems.size() <= 0) {
                deliverError(callback, errorInfo);
            } else {
                try {
                    reorderByCodes(pendingResponse, codes);
                    callback.callback(pendingResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pendingResponse = null;
            }
        }
    }

    /**
     * Rebuilds quoteItems and addValueModel so that index i matches codes[i], comparing with
     * QuoteItem.id and AddValueModel.getCode(). Unmatched or null codes get an empty placeholder;
     * for example, codes ["a","b","c"] with items for c and a give [a, empty, c]. A code listed
     * twice gets the same matched item twice, and null or empty codes leave both lists empty.
     */
    private void reorderByCodes(QuoteResponse response, String[] codes) {
        ArrayList<QuoteItem> quoteItems = new ArrayList<>();
        ArrayList<AddValueModel> addValueModels = new ArrayList<>();
        if (codes != null && codes.length > 0) {
            for (int i = 0; i < codes.length; i++) {
                boolean hasItem = false;
                if (response.quoteItems != null) {
                    for (int j = 0; j < response.quoteItems.size(); j++) {
                        if (response.quoteItems.get(j) != null && codes[i] != null && codes[i].equals(response.quoteItems.get(j).id)) {
                            // add(i, ...) acts as an append, because each pass adds exactly one
                            // entry to each list before i moves on.
                            quoteItems.add(i, response.quoteItems.get(j));
                            hasItem = true;
                            break;
                        }
                    }
                    if (!hasItem) quoteItems.add(i, new QuoteItem());
                } else {
                    quoteItems.add(i, new QuoteItem());
                }
                boolean hasModel = false;
                if (response.addValueModel != null) {
                    for (int j = 0; j < response.addValueModel.size(); j++) {
                        AddValueModel addValueModel = response.addValueModel.get(j);
                        if (addValueModel != null && codes[i] != null && codes[i].equals(response.addValueModel.get(j).getCode())) {
                            addValueModels.add(i, response.addValueModel.get(j));
                            hasModel = true;
                            break;
                        }
                    }
                    if (!hasModel) addValueModels.add(i, new AddValueModel());
                } else {
                    addValueModels.add(i, new AddValueModel());
                }
            }
        }
        response.quoteItems = quoteItems;
        response.addValueModel = addValueModels;
    }
}
