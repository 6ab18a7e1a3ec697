/*
 * Adapts NetWorkService's callback-style requests into RxJava Flowables for the INetWorkFactory
 * interface. request stamps the RequestBean with HTTP and the url name "TRADE_QUOTATION_URL",
 * waits for the JSON reply, parses it into the requested class on a new thread and turns a nonzero
 * errorNo into an error. requestJsonObject passes the raw JSON through without those steps.
 * Nothing is sent until a subscriber subscribes, and each subscription sends the request again.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.INetWorkFactory;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import org.json.JSONObject;

/**
 * ## 创建具体请求执行请求的类
 */

public class _TradeQuotationNetworkFactory implements INetWorkFactory {


    @Override
    public <T> Flowable<T> request(final RequestBean requestBean, Class<T> clazz) {
        // 基于create的被观察者
        Flowable<T> myFlowable = Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                Log.d("@@@@@@发起网络请求" + Thread.currentThread().getName());
                // Protocol and url name are written into the caller's requestBean at subscribe
                // time, replacing whatever it held, using the two getters at the end of the class.
                requestBean.setProtocolType(getRequestType());
                requestBean.setUrlName(getUrlName());
                // 发起请求
                NetWorkService.getInstance().request(requestBean, new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        Log.d("@@@@@请求回调" + Thread.currentThread().getName());
                        // Parsing moves off NetWorkService's callback thread onto a new Thread
                        // started for each response, and all emitter calls for a reply then come
                        // from that thread.
                        new Thread() {
                            @Override
                            public void run() {
                                Log.d("@@@@@请求回调去发送" + Thread.currentThread().getName());
                                // 实际解析
                                T t = JsonParseUtil.parseJsonToObject(jsonObject, clazz);
                                // The errorNo check applies only when the parsed object is a
                                // TradeQuotationRequestBean; objects of other classes are emitted
                                // as parsed, whatever their content.
                                if (t instanceof TradeQuotationRequestBean) {
                                    TradeQuotationRequestBean jsonbean = (TradeQuotationRequestBean) t;
                                    // 不成功时
                                    if (jsonbean.getErrorNo() != 0) {
                                        // 发送错误
                                        emitter.onError(new NetResultErrorException(jsonbean.getErrorInfo(), jsonbean.getErrorNo()));
                                        // Returning here ensures onNext and onComplete are never
                                        // sent after onError for a failed reply.
                                        return;
                                    }
                                }
                                emitter.onNext(t);
                                emitter.onComplete();
                            }
                        }.start();
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        // Transport failures go straight to onError on the callback thread,
                        // without the extra thread used for replies.
                        emitter.onError(e);
                    }
                });
            }
        }, BackpressureStrategy.BUFFER);

        return myFlowable;
    }

    @Override
    public Flowable<JSONObject> requestJsonObject(final RequestBean requestBean) {
        // Unlike request, this sets neither protocol type nor url name, so requestBean is sent as
        // the caller built it, and the reply is emitted without any errorNo check.
        Flowable myFlowable = Flowable.create(new FlowableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(FlowableEmitter<JSONObject> emitter) throws Exception {
                // 发起请求
                NetWorkService.getInstance().request(requestBean, new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        emitter.onNext(jsonObject);
                        emitter.onComplete();
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        emitter.onError(e);
                    }
                });
            }
        }, BackpressureStrategy.BUFFER);
        return myFlowable;
    }

    @Override
    public <T> Flowable<BaseResultBean<T>> requestBaseResult(RequestBean requestBean, Class<T> clazz) {
        return null;
    }

    /**
     * Supplies the protocol that request writes into every RequestBean; a subclass can override
     * this and getUrlName to send through another protocol or endpoint.
     */
    public ProtocolType getRequestType() {
        return ProtocolType.HTTP;
    }

    public String getUrlName() {
        return "TRADE_QUOTATION_URL";
    }
}
