/*
 * Decides whether a finished network request should be reported to the analytics collector and, if
 * so, builds its error record. A request is considered only when its error code is not "0" or it
 * ran longer than the configured reqErrorTimeOut; it is then reported only if its parameters carry
 * a function number and its error code maps to an error state. The address comes from the request
 * bean itself or, for other bean types, from the address configuration by URL name. Every
 * exception, including one from a missing or non-numeric timeout setting, is caught here, so
 * reporting never throws to the caller.
 */
package com.android.jalvirex.framework.util;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.thinkive.framework.network.http.HttpRequestBean;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.jalvirex.analytics.config.local.AnalyticConfigManager;
import com.jalvirex.analytics.entity.NetWorkErrorInfo;
import com.jalvirex.analytics.utils.NetworkExceptionEventCollector;

import java.util.HashMap;

public class AnalyticsUtil {

    /**
     * @param errorNo     错误码 返回给客户端的errorNo
     * @param error  返回给客户端的error
     * @param requestBean 请求对象
     */
    public static void collectNetworkException(RequestBean requestBean, String excute_time, String errorNo, String error) {
        try {
            if (requestBean != null) {
                long beginTime = requestBean.getStartTime();
                long endTime = System.currentTimeMillis();
                long maxEndTime = 0;
                // The timeout is compared with a difference of currentTimeMillis values, so it is
                // read as milliseconds; if parseLong throws, the outer catch drops the report.
                maxEndTime = Long.parseLong(AnalyticConfigManager.getInstance().getItemValue(
                        "reqErrorTimeOut"));
                long just_limit = endTime - beginTime;
                // A null errorNo passes this test, because "0".equals(null) is false.
                if (!"0".equals(errorNo)
                        || just_limit > maxEndTime) {

                    NetWorkErrorInfo netWorkErrorInfo = new NetWorkErrorInfo();
                    HashMap<String, String> param = requestBean.getParam();
                    if (param != null) {
                        // Both spellings of the key are tried, lower-case first; the record is
                        // only sent when one of them holds a non-empty value.
                        String funcNo = "";
                        funcNo = param.get("funcno");
                        if (TextUtils.isEmpty(funcNo)) {
                            funcNo = param.get("funcNo");
                        }

                        netWorkErrorInfo.setFuncNo(funcNo);

                        if (!TextUtils.isEmpty(funcNo)) {

                            String errorSate = "";
                            // States 0 and 2 are chosen by code alone, regardless of duration; for
                            // example -993 after 50 ms still gives state 0.
                            if ("-993".equals(errorNo)
                                    || "-996".equals(errorNo)
                                    || "-100002".equals(errorNo)) {

                                errorSate = "0";

                            } else if ("-990".equals(errorNo)
                                    || "-991".equals(errorNo)
                                    || "-992".equals(errorNo)
                                    || "-994".equals(errorNo)
                                    || "-995".equals(errorNo)
                                    || "-100000".equals(errorNo)
                                    || "-100001".equals(errorNo)
                                    || "-100003".equals(errorNo)
                                    || "-100004".equals(errorNo)
                                    || "-100005".equals(errorNo)
                                    || "-100007".equals(errorNo)
                                    || "-100008".equals(errorNo)
                                    ) {

                                errorSate = "2";

                            } else if ("-999".equals(errorNo)) {

                                // Code -999 gives state 2 only when the error text contains all
                                // three phrases; otherwise the state stays empty and nothing is
                                // sent, even for a slow request, and a null error text throws and
                                // is swallowed.
                                if (error.contains("登录") && error.contains("系统异常") && error.contains("不匹配")) {
                                    errorSate = "2";
                                }

                            } else {
                                // Any unlisted code, including "0", gets state 1 only when slow:
                                // with start 1000, end 4500 and a timeout of 3000, the duration
                                // 3500 exceeds it and state 1 is set.
                                if (just_limit > maxEndTime) {
                                    errorSate = "1";
                                }
                            }
                            // An empty state means no report: code "-5" finishing in 200 ms under
                            // a 3000 ms timeout passes the first test but is dropped here.
                            if (!TextUtils.isEmpty(errorSate)) {

                                String url = null;
                                if (requestBean instanceof SocketRequestBean){
                                    SocketRequestBean socketRequestBean = (SocketRequestBean) requestBean;
                                    url = socketRequestBean.getUrlAddress();
                                }else if (requestBean instanceof HttpRequestBean){
                                    HttpRequestBean httpRequestBean = (HttpRequestBean) requestBean;
                                    url = httpRequestBean.getUrlAddress();
                                }else {
                                    // Other bean types take the address from the configuration
                                    // entry for their URL name, using its priority value.
                                    AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean(requestBean.getUrlName());
                                    url = addressConfigBean.getPriorityValue();
                                }
                                String inetAddress = NetWorkUtil.getInetAddress(url);
                                int port = FormatUtil.formatUrlToPort(url);
                                // Only the host and port of the address are recorded, joined as
                                // "host:port".
                                netWorkErrorInfo.setRequestUrl(inetAddress + ":" + port);

                                netWorkErrorInfo.setBeginTime(beginTime);
                                netWorkErrorInfo.setEndTime(endTime);
                                netWorkErrorInfo.setErrorNo(errorNo);
                                netWorkErrorInfo.setErrorInfo(error);
                                netWorkErrorInfo.setErrorState(errorSate);
                                // This inner catch keeps a failure in setting the server time from
                                // dropping the rest of the record.
                                try {
                                    netWorkErrorInfo.setTimeServer(excute_time);
                                } catch (Throwable e) {
                                }

                                NetworkExceptionEventCollector.collectNetworkExceptionEvent(netWorkErrorInfo);
                            }
                        }
                    }
                }
            }
        }catch (Throwable e){}
    }
}
