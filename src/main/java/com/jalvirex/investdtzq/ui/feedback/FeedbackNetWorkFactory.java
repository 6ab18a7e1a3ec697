/*
 * Adds the companyId and systemId headers to every request before delegating to
 * BaseNetWorkFactory. Each of the three request overrides sets a new two-entry map on the
 * RequestBean and then calls the matching super method. The header is set first, so the base
 * request sees it.
 */
package com.jalvirex.investdtzq.ui.feedback;

import com.android.jalvirex.framework.network.RequestBean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.BaseNetWorkFactory;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

public class FeedbackNetWorkFactory extends BaseNetWorkFactory {

    @Override
    public <T> Flowable<BaseResultBean<T>> requestBaseResult(RequestBean requestBean, Class<T> tClass) {

        // A new map is built on every call, so whatever setHeader does is done with just these two
        // entries.
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("companyId", "JALVIREX");
        headerMap.put("systemId", "ZHYW");
        requestBean.setHeader(headerMap);
        return super.requestBaseResult(requestBean, tClass);
    }

    @Override
    public Flowable<JSONObject> requestJsonObject(RequestBean requestBean) {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("companyId", "JALVIREX");
        headerMap.put("systemId", "ZHYW");
        requestBean.setHeader(headerMap);
        return super.requestJsonObject(requestBean);
    }

    @Override
    public <T> Flowable<T> request(RequestBean requestBean, Class<T> tClass) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("companyId", "JALVIREX");
        headerMap.put("systemId", "ZHYW");
        requestBean.setHeader(headerMap);
        return super.request(requestBean, tClass);
    }
}
