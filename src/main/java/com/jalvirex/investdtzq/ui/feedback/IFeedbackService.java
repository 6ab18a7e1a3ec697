/*
 * Declares the feedback requests as annotated, bodiless methods. SERVICE gives the transport, the
 * function number and the server URL key. Param names the request field each argument fills, and
 * MapHeader marks the header string argument.
 */
package com.jalvirex.investdtzq.ui.feedback;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.MapHeader;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

import org.json.JSONObject;

public interface IFeedbackService {
    /**
     * Header strings are written as query-string pairs, meant for a MapHeader argument. AOSHEAD
     * carries systemId FILE, matching getFileToken's FILE_SOCKET_URL server.
     */
    String ZHYW_HEAD="msgType=1&companyId=JALVIREX&systemId=ZHYW";
    String AOSHEAD="msgType=1&companyId=JALVIREX&systemId=FILE";

    @SERVICE(type = SERVICE.NETTYPE.SOCKET,funcNo = "1108010",urlname = "ZHYW_SOCKET_URL")
    Flowable<BaseJsonbean> commit(@MapHeader String head, @Param("client_id") String clientId, @Param("feedback_content") String content, @Param("feedback_imgs") String imgs, @Param("phone_num") String phoneNum, @Param("client_name") String clientName, @Param("soft_no") String soft_no, @Param("channel") String channel, @Param("version_code") String versionCode);

    @SERVICE(type = SERVICE.NETTYPE.SOCKET,funcNo = "5000",urlname = "FILE_SOCKET_URL")
    Flowable<JSONObject> getFileToken(@MapHeader String head, @Param("type") String type, @Param("business_code") String businessCode);

    /**
     * Unlike commit and getFileToken, this request takes no MapHeader argument. Its response comes
     * back as a FeedbackJsonBean.
     */
    @SERVICE(type = SERVICE.NETTYPE.SOCKET,funcNo = "1108011",urlname = "ZHYW_SOCKET_URL")
    Flowable<FeedbackJsonBean> getMineFeedback(@Param("client_id") String clientId);
}
