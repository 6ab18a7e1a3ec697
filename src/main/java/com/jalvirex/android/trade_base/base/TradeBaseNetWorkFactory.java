/*
 * Network factory for trade requests that takes the URL name and protocol from TradeNetWorkManager
 * and adds shared headers and parameters before each RequestBean request. The header receives
 * msgType, companyId and systemId from the trade item config, with fixed defaults when a value is
 * empty, and then passes through getPublicHeaders; the parameters get getPublicParams merged in.
 * Subclasses override these two hooks to customise requests.
 */
package com.jalvirex.android.trade_base.base;

import android.text.TextUtils;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.BaseNetWorkFactory;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.TradeNetWorkManager;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 描述：如果需要个性化参数相关，请在getPublicParams()与getPublicHeaders()中定制
 */
public class TradeBaseNetWorkFactory extends BaseNetWorkFactory{

    @Override
    public String getUrlName() {
        // SOCKET and HTTP each use their own configured URL name; any other protocol falls back to
        // the parent's name.
        switch (TradeNetWorkManager.getInstance().getProtocolType()) {
            case SOCKET:
                return TradeNetWorkManager.getInstance().getSocketUrlName();
            case HTTP:
                return TradeNetWorkManager.getInstance().getHttpUrlName();
            default:
                return super.getUrlName();
        }
    }

    /**默认从TradeNetWorkManager中获取*/
    @Override
    public ProtocolType getRequestType() {
        return TradeNetWorkManager.getInstance().getProtocolType();
    }

    @Override
    public <T> Flowable<BaseResultBean<T>> requestBaseResult(RequestBean requestBean, Class<T> tclass) {
        HashMap<String, String> header = addPublicHeader(requestBean.getHeader());
        requestBean.setProtocolType(null);
        requestBean.setHeader(header);
        requestBean.setParam(addPublicParams(requestBean.getParam()));
        return super.requestBaseResult(requestBean,tclass);
    }

    private HashMap<String, String> addPublicHeader(HashMap<String, String> header) {
        String msgType = TradeConfigManager.getInstance().getItemConfig().getMsgType();
        String companyId = TradeConfigManager.getInstance().getItemConfig().getCompanyId();
        String systemId = TradeConfigManager.getInstance().getItemConfig().getSystemId();
        // Each empty config value falls back to a fixed default, so the three header keys are
        // always present.
        if (TextUtils.isEmpty(msgType)){
            msgType = "3";
        }
        if (TextUtils.isEmpty(companyId)){
            companyId = "JALVIREX";
        }
        if (TextUtils.isEmpty(systemId)){
            systemId = "TRADE";
        }
        if (header == null){
            header = new HashMap<>();
        }
        // Any caller header keys with these names are overwritten.
        header.put("msgType",msgType);
        header.put("companyId",companyId);
        header.put("systemId",systemId);
        return getPublicHeaders(header);
    }

    private HashMap<String, String> addPublicParams(HashMap<String, String> param) {
        if (param == null){
            param = new HashMap<>();
        }
        if (getPublicParams() != null){
            // Public params are added after the caller's params, so on a shared key the public
            // value wins; getPublicParams is called twice, so an override that builds a new map
            // does so twice.
            param.putAll(getPublicParams());
        }
        return param;
    }

    protected HashMap<String, String> getPublicParams() {
        return new HashMap<>();
    }

    /**
     * The default hook returns the map unchanged; addPublicHeader never passes null.
     */
    protected HashMap<String, String> getPublicHeaders(HashMap<String, String> header) {
        return header == null ? new HashMap<String, String>() : header;
    }

    @Override
    public Flowable<JSONObject> requestJsonObject(RequestBean requestBean) {
        HashMap<String, String> header = addPublicHeader(requestBean.getHeader());
        requestBean.setProtocolType(null);
        requestBean.setHeader(header);
        requestBean.setParam(addPublicParams(requestBean.getParam()));
        return super.requestJsonObject(requestBean);
    }

    @Override
    public <T> Flowable<T> request(RequestBean requestBean, Class<T> tclass) {
        HashMap<String, String> header = addPublicHeader(requestBean.getHeader());
        requestBean.setProtocolType(null);
        requestBean.setHeader(header);
        requestBean.setParam(addPublicParams(requestBean.getParam()));
        return super.request(requestBean, tclass);
    }

    @Override
    public <T> Flowable<T> request(String urlName, HashMap<String, String> params, Class<T> tclass) {
        // This overload passes straight through without adding the public headers or parameters.
        return super.request(urlName, params, tclass);
    }

}
