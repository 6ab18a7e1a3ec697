package com.android.jalvirex.framework.network;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.CatalogBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.network.http.HttpRequestBean;
import com.android.thinkive.framework.network.http.RequestMethod;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.network.socket.SocketType;
import com.jalvirex.framework.support.util.TKNetReqParams;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 根据服务编号请求网络数据
 */
public class CatalogReqService {

    //http请求url地址的前缀
    private static final String UPDATE_URL_PRE_HTTP = "http://";
    private static final String UPDATE_URL_PRE_HTTPS = "https://";
    //socket请求标示的前缀
    private static final String UPDATE_URL_PRE_SOCKET = "socket://";
    //自定义请求协议的前缀
    private static final String UPDATE_URL_PRE_SEVER = "server://";

    //服务编号key
    private String catalogName;
    //请求数据参数
    private HashMap<String, String> mParams;

    /**
     * The parameter map is seeded with the gray-control parameters before any addParam call, so
     * caller parameters are added on top and replace keys of the same name.
     */
    private CatalogReqService(String catalogName) {
        this.catalogName = catalogName;
        // 初始化灰度控制参数
        mParams = TKNetReqParams.getInstance().initGrayControlParam(null, null).get();
    }

    public static CatalogReqService with(String catalogName) {
        return new CatalogReqService(catalogName);
    }

    /**
     * 添加参数
     *
     * @param key   参数名
     * @param param 参数值
     * @return 当前对象，便于链式调用
     */
    public CatalogReqService addParam(String key, String param) {
        mParams.put(key, param);
        return this;
    }

    /**
     * 请求网络数据
     *
     * @param funno    功能号
     * @param listener 响应回调
     */
    public void request(String funno, ResponseListener<JSONObject> listener) {
        // "funcNo" is written just before sending, so it replaces any value set earlier with
        // addParam under that key.
        mParams.put("funcNo", funno);
        request(listener);
    }

    /**
     * 请求数据
     *
     * @param listener 响应回调
     */
    public void request(ResponseListener<JSONObject> listener) {
        //根据服务编号获取配置对象
        CatalogBean catalogBean = ConfigManager.getInstance().getCatalogConfig(catalogName, "url");
        // A missing entry returns quietly and the listener is never called.
        if (catalogBean == null) {
            return;
        }

        //获取请求url
        String updateUrl = catalogBean.getValue();
        if (TextUtils.isEmpty(updateUrl)) {
            return;
        }

        RequestBean requestBean = null;
        if (updateUrl.startsWith(UPDATE_URL_PRE_HTTP) || updateUrl.startsWith(UPDATE_URL_PRE_HTTPS)) {
            //创建HTTP请求
            requestBean = new HttpRequestBean();
            HttpRequestBean httpAddressBean = (HttpRequestBean) requestBean;
            httpAddressBean.setRequestMethod(RequestMethod.POST);
            httpAddressBean.setProtocolType(ProtocolType.HTTP);
            httpAddressBean.setUrlAddress(updateUrl);
            httpAddressBean.setReTryCount(0);
        } else if (updateUrl.startsWith(UPDATE_URL_PRE_SOCKET)) {
            //创建SOCKET请求
            String urlName;
            //默认SOCKET请求公司号和系统号
            String companyId = "JALVIREX";
            String systemId = "COMMBUS";
            if (updateUrl.contains("?")) {
                //需要解析数据，才可以具体判断请求地址
                urlName = updateUrl.substring(UPDATE_URL_PRE_SOCKET.length(), updateUrl.indexOf('?'));
                //获取socket连接参数
                String headerParam = updateUrl.substring(updateUrl.indexOf('?') + 1, updateUrl.length());
                if (!TextUtils.isEmpty(headerParam)) {
                    //解析socket参数，填充socket头部和参数
                    String[] headerParams = (headerParam + "&").split("&");
                    for (String header : headerParams) {
                        // Pieces without "=" are ignored.
                        if (header.contains("=")) {
                            // With a limit of -1, "key=" still gives a two-element array with
                            // values[1] as "". For "a=b=c", values[1] is "b" and "c" is not used.
                            String[] values = header.split("=", -1);
                            if (!TextUtils.isEmpty(values[0])) {
                                switch (values[0]) {
                                    case "companyId":
                                        companyId = values[1];
                                        break;
                                    case "systemId":
                                        systemId = values[1];
                                        break;
                                    default:
                                        // This goes through addParam, so query values enter the
                                        // shared map and replace earlier parameters with the same
                                        // key.
                                        addParam(values[0], values[1]);
                                        break;
                                }
                            }
                        }
                    }
                }
            } else {
                urlName = updateUrl.substring(UPDATE_URL_PRE_SOCKET.length());
            }

            requestBean = new SocketRequestBean();
            SocketRequestBean socketRequestBean = (SocketRequestBean) requestBean;
            socketRequestBean.setProtocolType(ProtocolType.SOCKET);
            HashMap<String, String> headerMap = new HashMap<String, String>();
            headerMap.put("companyId", companyId);
            headerMap.put("systemId", systemId);
            headerMap.put("msgType", "3");
            socketRequestBean.setHeader(headerMap);
            socketRequestBean.setUrlName(urlName);
            socketRequestBean.setSocketType(SocketType.TK_SOCKET);
        } else if (updateUrl.startsWith(UPDATE_URL_PRE_SEVER)) {
            //创建其他协议请求
            String urlName;
            //需要解析数据，才可以具体判断请求地址
            if (updateUrl.contains("?")) {
                //解析请求地址
                urlName = updateUrl.substring(UPDATE_URL_PRE_SEVER.length(), updateUrl.indexOf('?'));
            } else {
                urlName = updateUrl.substring(UPDATE_URL_PRE_SEVER.length());
            }

            requestBean = new RequestBean();
            requestBean.setProtocolType(ProtocolType.HTTP);
            requestBean.setUrlName(urlName);
        } else {
            //不支持的请求协议
            return;
        }

        // The same map instance is set on every request type, so it carries the gray-control
        // values, caller parameters, funcNo and any socket query pairs.
        requestBean.setParam(mParams);
        //请求数据
        NetWorkService.getInstance().request(requestBean, listener);
    }

}
