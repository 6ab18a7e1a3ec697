/*
 * Network factory for trade requests. It reads the URL name and protocol type from the TradeOption
 * held by TKLogin. Each of its three request overrides merges the shared headers (msgType,
 * companyId, systemId) and parameters (op_station, entrust_way) into the request bean, sets the
 * bean's protocol type to null and delegates to the base factory. The options are read again on
 * every call, so changes to TradeOption apply to later requests.
 */
package com.jalvirex.android.loginlib.extra.trade.data.factory;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.extra.trade.option.TradeOption;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.BaseNetWorkFactory;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 描述	      登录模块网络请求工厂类
 */

public class LoginTradeNetworkFactory extends BaseNetWorkFactory {

    @Override
    public String getUrlName() {
        return TKLogin.getInstance().getOptions().getTradeOption().getUrlName();
    }

    @Override
    public ProtocolType getRequestType() {
        return TKLogin.getInstance().getOptions().getTradeOption().getProtocolType();
    }

    @Override
    public <T> Flowable<T> request(RequestBean requestBean, Class<T> tclass) {

        // The shared values go into the caller's own maps, or into new ones when those are null.
        // Because HashMap.put overwrites, a request key with the same name as a shared key is
        // replaced.
        requestBean.setHeader(addPublicHeader(requestBean.getHeader()));
        requestBean.setParam(addPublicParams(requestBean.getParam()));
        requestBean.setProtocolType(null);
        return super.request(requestBean, tclass);
    }

    @Override
    public Flowable<JSONObject> requestJsonObject(RequestBean requestBean) {
        requestBean.setHeader(addPublicHeader(requestBean.getHeader()));
        requestBean.setParam(addPublicParams(requestBean.getParam()));
        requestBean.setProtocolType(null);
        return super.requestJsonObject(requestBean);
    }

    @Override
    public <T> Flowable<BaseResultBean<T>> requestBaseResult(RequestBean requestBean, Class<T> tclass) {
        requestBean.setHeader(addPublicHeader(requestBean.getHeader()));
        requestBean.setParam(addPublicParams(requestBean.getParam()));
        requestBean.setProtocolType(null);
        return super.requestBaseResult(requestBean, tclass);
    }

    /**
     * Throws a RuntimeException when companyId or systemId is null or empty. This happens inside
     * the request call itself, not through the returned Flowable. msgType is not checked, so a
     * null value is stored as a null entry.
     */
    protected HashMap<String, String> addPublicHeader(HashMap<String, String> hashMap) {
        if (null == hashMap) {
            hashMap = new HashMap<>();
        }

        TradeOption option = TKLogin.getInstance().getOptions().getTradeOption();
        String companyId = option.getCompanyId();
        String systemId = option.getSystemId();
        String msgType = option.getMsgType();

        if (companyId == null || "".equals(companyId)) {
            throw new RuntimeException("companyId为空，请设置公司id");
        }

        if (systemId == null || "".equals(systemId)) {
            throw new RuntimeException("systemId为空，请设置系统id");
        }

        hashMap.put("msgType", msgType);
        hashMap.put("companyId", companyId);
        hashMap.put("systemId", systemId);

        return hashMap;
    }

    /**
     * Both values are added without checks, so a null option value becomes a null entry.
     */
    protected HashMap<String, String> addPublicParams(HashMap<String, String> hashMap) {
        if (null == hashMap) {
            hashMap = new HashMap<>();
        }
        hashMap.put("op_station", TKLogin.getInstance().getOptions().getTradeOption().getOpStation());
        hashMap.put("entrust_way", TKLogin.getInstance().getOptions().getTradeOption().getEntrustWay());
        return hashMap;
    }
}
