/*
 * Requests a page of the news list as function 200002 on the INFO address, building the parameters
 * from a Bundle and parsing results into a list of InfoBean. Caching is chosen per instance in the
 * constructor. The use label returned here is the one BaseRequest checks to skip logging for
 * uncached list requests. Both handlers post once more to the JalvirexInitializer handler, so the
 * callback runs one message after BaseRequest's own post.
 */
package com.jalvirex.investdtzq.requests;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bz.utils.RequestNetFactory;
import com.jalvirex.investdtzq.beans.InfoBean;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request200002 extends BaseRequest {

    /**
     * The initial true is always overwritten by the constructor argument.
     */
    private boolean mNeedCache=true;
    /**
     * Must be non-null, because setParams reads it directly on every call, including BaseRequest's
     * logging calls.
     */
    private Bundle mBundle;
    private RequestCallBack<List<InfoBean>> mCallBack;

    public Request200002(boolean needCache, Bundle bundle, RequestCallBack<List<InfoBean>> callBack) {
        mBundle = bundle;
        mCallBack = callBack;
        this.mNeedCache=needCache;
    }

    @Override
    protected RequestUrlName setUrlName() {
        return RequestUrlName.INFO;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "200002");
        String catalogid = mBundle.getString("catalogid");
        // Each key is copied only if present and non-empty, so missing filters are left out
        // instead of being sent blank; for example, a bundle with only catalogid and curpage
        // yields funcNo, catalogid and curpage.
        if (!TextUtils.isEmpty(catalogid)) {
            params.put("catalogid", catalogid);
        }
        String query_flag = mBundle.getString("query_flag");
        if (!TextUtils.isEmpty(query_flag)) {
            params.put("query_flag", query_flag);
        }
        String areacode = mBundle.getString("areacode");
        if (!TextUtils.isEmpty(areacode)) {
            params.put("areacode", areacode);
        }
        String stock_code = mBundle.getString("stock_code");
        if (!TextUtils.isEmpty(stock_code)) {
            params.put("stock_code", stock_code);
        }
        String market = mBundle.getString("market");
        if (!TextUtils.isEmpty(market)) {
            params.put("market", market);
        }

        String curpage = mBundle.getString("curpage");
        if (!TextUtils.isEmpty(curpage)) {
            params.put("curpage", curpage);
        }
        String rowofpage = mBundle.getString("rowofpage");
        if (!TextUtils.isEmpty(rowofpage)) {
            params.put("rowofpage", rowofpage);
        }
        return params;
    }

    @Override
    protected void requestSuccess(final JSONObject jsonObject) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A missing results array is handed to parseJSONArray as null.
                JSONArray jsonArray = jsonObject.optJSONArray("results");
                mCallBack.onSuccess(JSONParseUtil.parseJSONArray(jsonArray, InfoBean.class));
            }
        });
    }

    @Override
    protected void requestError(final String error) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                mCallBack.onError(error);
            }
        });
    }

    @Override
    protected String setRequestUse() {
        return "请求资讯列表";
    }

    @Override
    protected HashMap<String, String> getHeade() {
        return RequestNetFactory.getInfoHeader();
    }

    @Override
    protected boolean needCache() {
        return mNeedCache;
    }
}
