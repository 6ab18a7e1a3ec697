/*
 * Builds the path and command array for cff requests. Setters store fields and return this for
 * chaining; getApi joins the fields into a path, and getCommand produces the Token, Symbol and
 * permis pairs plus any extra pairs. Both outputs read the cff level from MarketPermission: it
 * prefixes the path and, upper-cased, becomes the permis value. getApi reads code, so setCode must
 * be called first.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.permission.MarketPermission;

import java.util.HashMap;
import java.util.Map;

public class HttpParameterUtil {
    private String api;
    private String code;
    private String begin;
    private String end;
    private String select;
    private String period;
    private String order;
    private final String TAG = HttpParameterUtil.class.getSimpleName();
    /**
     * Extra command pairs, created on the first setCommand; a repeated key keeps its last value.
     */
    private HashMap<String,String> commands;

    public String getApi() {
        StringBuilder sb = new StringBuilder();
        sb.append("/").append(MarketPermission.getInstance().getCffLevel()).append(api);
        // The ".cff" suffix is stripped and written back to code, so repeated getApi calls give
        // the same path.
        if (code.contains(".cff")) {
            code = code.replace(".cff", "");
        }
        sb.append("/").append(code).append("?");
        // Each non-empty parameter is appended with a trailing "&", always in the order begin,
        // end, select, order, period.
        if (!TextUtils.isEmpty(begin)) {
            sb.append("begin=").append(begin).append("&");
        }
        if (!TextUtils.isEmpty(end)) {
            sb.append("end=").append(end).append("&");
        }
        if (!TextUtils.isEmpty(select)) {
            sb.append("select=").append(select).append("&");
        }
        if (!TextUtils.isEmpty(order)) {
            sb.append("order=").append(order).append("&");
        }
        if (!TextUtils.isEmpty(period)) {
            sb.append("period=").append(period).append("&");
        }
        String url = sb.toString();
        // Drops the final "&", or the bare "?" when no parameter is set. With level L, api
        // "/dayk", code "IF.cff", begin "-301" and end "-1", the result is
        // "/L/dayk/IF?begin=-301&end=-1".
        if (url.endsWith("&") || url.endsWith("?")) {
            url = url.substring(0, url.length() - 1);
        }
        L.i(TAG, "HttpParameterUtil:getApi: []= " + url);
        return url;
    }

    public String[][] getCommand() {
        String permis = MarketPermission.getInstance().getCffLevel();
        // Upper-cased only when non-empty; a null or empty level is sent as it is.
        if(!TextUtils.isEmpty(permis)){
            permis = permis.toUpperCase();
        }
        String[][] base = new String[][]{{"Token", AppInfo.token}, {"Symbol", "getcff"}, {"permis", permis}};
        if (commands == null) {
            return base;
        }
        // Extra pairs follow the three base entries in HashMap iteration order, which is not
        // defined.
        String[][] all = new String[base.length + commands.size()][];
        System.arraycopy(base, 0, all, 0, base.length);
        int i = base.length;
        for (Map.Entry<String, String> e : commands.entrySet()) {
            all[i++] = new String[]{e.getKey(), e.getValue()};
        }
        return all;
    }

    public HttpParameterUtil setApi(String api) {
        this.api = api;
        return this;
    }

    public HttpParameterUtil setCode(String code) {
        this.code = code;
        return this;
    }

    public HttpParameterUtil setBegin(String begin) {
        this.begin = begin;
        return this;
    }

    public HttpParameterUtil setEnd(String end) {
        this.end = end;
        return this;
    }

    public HttpParameterUtil setSelect(String select) {
        this.select = select;
        return this;
    }

    public HttpParameterUtil setPeriod(String period) {
        this.period = period;
        return this;
    }

    public HttpParameterUtil setOrder(String order){
        this.order = order;
        return this;
    }

    public HttpParameterUtil setCommand(String k,String v){
        if(commands == null){
            commands = new HashMap<>();
        }
        commands.put(k,v);
        return this;
    }
}
