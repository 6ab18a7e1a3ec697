/*
 * Collects the query parameters for one market-data request. The constructor seeds a token. Each
 * symbol setter stores the server-side symbol plus a permission looked up through
 * MarketPermission, and records market and suffix for the getters. toArray flattens the parameters
 * into key-value pairs, then empties and drops the map, so it must be the last call on a builder.
 */
package com.drateto.core.util;

import android.text.TextUtils;

import com.drateto.core.permission.MarketPermission;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    private HashMap<String, String> params = new HashMap<>();

    private String version = "v1";
    private String api;
    private String symbol;
    private String market;
    private String suffix;


    public RequestBuilder setSymbols(String symbolSuffix, String exchangeCode) {
        symbol = symbolSuffix;
        String[] codes = symbolSuffix.split(",");
        StringBuilder sb = new StringBuilder();
        int length = codes.length;
        if (codes!=null && length > 0) {
            for (int i = 0; i < length; i++) {
                // Every code must contain a dot, and only the text before it is kept. For example,
                // 00700.HK,00005.HK becomes 00700,00005, and a code without a dot makes substring
                // throw.
                sb.append(codes[i].substring(0, codes[i].indexOf((".")))); // 00700.HK-> 00700
                if (i < length - 1)
                    sb.append(",");
            }
        }
        // Permission and market are looked up with the upper-cased exchange code, while suffix
        // keeps the caller's casing.
        String ex = exchangeCode.toUpperCase();
        String permission = MarketPermission.getInstance().getPermission(ex);
        market = MarketPermission.getInstance().getMarket(ex);
        suffix = exchangeCode;

        params.put("Symbol", sb.toString());
        params.put("permis", permission);

        return this;
    }

    public RequestBuilder setSymbolAndSuffix(String symbolSuffix) {
        symbol = symbolSuffix;
        String[] codes = symbolSuffix.split("\\.");
        if (codes != null && codes.length > 1) {
            // Here the permission comes from the full dotted symbol, the market comes from that
            // permission, and Symbol gets only the text before the first dot. Input without a dot
            // changes nothing except symbol.
            String permission = MarketPermission.getInstance().getPermission(symbolSuffix);
            market = MarketPermission.getInstance().getMarket(permission);
            suffix = codes[1];

            params.put("Symbol", codes[0]);
            params.put("permis", permission);
        }
        return this;
    }

    /**
     * Sets the symbol and derives suffix, permission and market from its exchange sorting code.
     */

    public RequestBuilder setSymbolByExchange(String symbol) {
        if(!TextUtils.isEmpty(symbol)) {
            this.symbol = symbol;
            this.suffix = MarketPermission.getInstance().getExchangeSortingCodeSuffix(symbol);
            // A leading dot is added to the suffix from MarketPermission before the permission
            // lookup, and Symbol is sent whole rather than stripped.
            String permission = MarketPermission.getInstance().getPermission("."+suffix);
            market = MarketPermission.getInstance().getMarket(permission);

            params.put("permis", permission);
            params.put("Symbol", symbol);
        }

        return this;
    }

    public String getMarket2() {
        return market;
    }

    public String[][] toArray() {
        String[][] result = new String[params.size()][2];
        int index = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            result[index][0] = entry.getKey();
            result[index][1] = entry.getValue();
            ++index;
        }
        // clear
        params.clear();
        params = null;

        return result;
    }

    public RequestBuilder() {
        params.put("Token", "YOUR_TOKEN");
    }

    public RequestBuilder setParam(String param) {
        params.put("Param", param);
        return this;
    }

    public RequestBuilder setApi(String api) {
        this.api = api;
        return this;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getApi() {
        return api;
    }

    public String getVersion() {
        return version;
    }
}
