/*
 * Builds SSO network requests, reading the URL name and protocol type from the shared TKLogin
 * options and decorating each outgoing request before handing it to the base factory. All three
 * request overrides run the same sequence: merge the public headers, merge the public params,
 * clear the bean's protocol type, then call the parent. The header step needs non-empty company
 * and system ids and throws a RuntimeException otherwise, so those options must be set before any
 * request is made.
 */
package com.jalvirex.android.loginlib.data.factory;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.option.SSOOptions;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.BaseNetWorkFactory;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * fileName：SSONetworkFactory
 * fileDescribe：sso 网络请求工厂类
 */
public class SSONetworkFactory extends BaseNetWorkFactory {

    @Override
    public String getUrlName() {
        return TKLogin.getInstance().getOptions().getUrlName();
    }

    @Override
    public ProtocolType getRequestType() {
        return TKLogin.getInstance().getOptions().getProtocolType();
    }

    @Override
    public <T> Flowable<T> request(RequestBean requestBean, Class<T> tClass) {
        // The merged maps are written back to the bean, so any caller-supplied keys with the same
        // names are overwritten by the public values.
        requestBean.setHeader(addPublicHeader(requestBean.getHeader()));
        requestBean.setParam(addPublicParams(requestBean.getParam()));
        requestBean.setProtocolType(null);
        return super.request(requestBean, tClass);
    }

    @Override
    public Flowable<JSONObject> requestJsonObject(RequestBean requestBean) {
        requestBean.setHeader(addPublicHeader(requestBean.getHeader()));
        requestBean.setParam(addPublicParams(requestBean.getParam()));
        requestBean.setProtocolType(null);
        return super.requestJsonObject(requestBean);
    }

    @Override
    public <T> Flowable<BaseResultBean<T>> requestBaseResult(RequestBean requestBean, Class<T> tClass) {
        requestBean.setHeader(addPublicHeader(requestBean.getHeader()));
        requestBean.setParam(addPublicParams(requestBean.getParam()));
        requestBean.setProtocolType(null);
        return super.requestBaseResult(requestBean, tClass);
    }

    //头部
    protected HashMap<String,String> addPublicHeader(HashMap<String,String> headers){
        // A null map is replaced with a new one, so callers may pass beans that have no headers.
        if(headers == null){
            headers = new HashMap<>();
        }
        SSOOptions sso = TKLogin.getInstance().getOptions();
        String companyId = sso.getCompanyId();
        String systemId = sso.getSystemId();
        String msgType = sso.getMsgType();
        // Null and the empty string both fail here, whereas msgType is never checked and may be
        // put as a null value.
        if(companyId == null || "".equals(companyId)){
            throw new RuntimeException("companyId为空，请设置公司id");
        }
        if(systemId == null|| "".equals(systemId)){
            throw new RuntimeException("systemId为空，请设置系统id");
        }
        headers.put("msgType",msgType);
        headers.put("companyId",companyId);
        headers.put("systemId",systemId);
        return headers;
    };

    //其他参数
    protected HashMap<String,String> addPublicParams(HashMap<String,String> params){
        if(params == null){
            params = new HashMap<>();
        }
        // Values come straight from the options without checks, so any of them may be put as null.
        params.put("corp_id", TKLogin.getInstance().getOptions().getCorpId());//券商代码
        params.put("app_id",TKLogin.getInstance().getOptions().getAppId());//APPKEY
        params.put("op_station",TKLogin.getInstance().getOptions().getOpStation());//手机识别码
        // The fixed string "2" is sent as the version on every request.
        params.put("version","2");
        return params;
    };
}
