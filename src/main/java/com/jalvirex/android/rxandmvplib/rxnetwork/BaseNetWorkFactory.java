/*
 * Turns the framework's callback-based NetWorkService requests into RxJava Flowables. Each request
 * method wraps one call in Flowable.create: on subscribe it fills unset fields of the RequestBean
 * from the overridable getters (URL name, protocol, repeat flag, quote packet type), sends the
 * request, and forwards the JSON reply to the emitter. rxJavaComplete and rxJavaError decide
 * whether the stream ends, so a cached reply followed by an update can reach the subscriber as two
 * items. The typed variants then map the JSON into the caller's class or into a BaseResultBean.
 * The RequestBean passed in is changed in place.
 */
package com.jalvirex.android.rxandmvplib.rxnetwork;

import android.text.TextUtils;

import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.network.socket.QuotationPacketType;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.framework.support.network.DataResource;
import com.jalvirex.framework.support.network.TKRequestBean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseNetWorkFactory implements INetWorkFactory{

    /**
     * Fallback URL name for beans that have none. With this empty default, such requests fail with
     * an error before anything is sent, so subclasses override it to supply one.
     */
    public String getUrlName(){
        return "";
    }

    /**
     * Protocol assigned to beans whose protocol type is null.
     */
    public ProtocolType getRequestType(){
        return ProtocolType.HTTP;
    }
    /**
     * Applied only when the bean's own flag is false. A bean already set to true keeps true, so
     * this default can turn the flag on but never off.
     */
    public boolean isIgnoreNetRepeatReq(){
        return false;
    }
    /**
     * Packet type given to SocketRequestBean instances that have none. If an override returns
     * null, the request fails with an error instead.
     */
    public QuotationPacketType getQuotationPacketType(){
        return QuotationPacketType.A_Quotation;
    }

    @Override
    public <T> Flowable<T> request(final RequestBean requestBean,final Class<T> tclass) {

        // Nothing runs until subscription, and each subscriber triggers its own network request
        // using the same, already-changed bean. subscribeOn(mainThread) makes this subscribe body,
        // including the call into NetWorkService, run on the Android main thread. BUFFER queues
        // every reply if the downstream is slow.
        Flowable<T> myFlowable = Flowable.create(new FlowableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(final FlowableEmitter<JSONObject> e) throws Exception {
                //1. 构建RequestBean
                if (requestBean.getProtocolType() == null) {
                    //默认HTTP请求
                    requestBean.setProtocolType(getRequestType());
                }
                // The bean's own URL name wins and the factory value is only a fallback. With
                // neither, the stream fails before any request is sent.
                if(TextUtils.isEmpty(requestBean.getUrlName())){
                    if(TextUtils.isEmpty(getUrlName())) {
                        // In RxJava 2, an error emitted after cancellation is routed to
                        // RxJavaPlugins' global handler instead of the subscriber, so it is only
                        // sent while the subscriber is still attached.
                        if (!e.isCancelled()) {
                            e.onError(new RuntimeException("没有指定请求地址"));
                        }
                        return;
                    }else{
                        requestBean.setUrlName(getUrlName());
                    }
                }
                //是否忽略重复请求
                if (!requestBean.isIgnoreNetRepeatReq()) {
                    requestBean.setIgnoreNetRepeatReq(isIgnoreNetRepeatReq());
                }
                // Only socket beans carry a quote packet type, so HTTP beans skip this step.
                if(requestBean instanceof SocketRequestBean){
                    SocketRequestBean socketRequestBean = (SocketRequestBean) requestBean;
                    if(socketRequestBean.getQuotationPacketType() == null){
                        //构建行情包类型
                        if(getQuotationPacketType() == null){
                            if(!e.isCancelled()){
                                e.onError(new RuntimeException("没有指定行情的包类型"));
                            }
                            return;
                        }
                        socketRequestBean.setQuotationPacketType(getQuotationPacketType());
                    }
                }
                //2. 执行请求
                Log.d("1-@@@@@@发起网络请求<T>: " + Thread.currentThread().getName());
                // For a cached request the listener can be called more than once (cached data,
                // then updated data), and the emitter stays open between those calls as
                // rxJavaComplete decides.
                NetWorkService.getInstance().request(requestBean, new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d("2-@@@@@请求回调<T>: " + Thread.currentThread().getName());
                        BaseJsonbean jsonbean = JsonParseUtil.parseJsonToObject(jsonObject, BaseJsonbean.class);
                        // A reply with a non-zero error_no is a business failure even though the
                        // transport succeeded. For example, error_no -1 ends the stream with a
                        // NetResultErrorException carrying that code and error_info instead of
                        // emitting data.
                        if(jsonbean.getError_no() != 0){
                            rxJavaError(requestBean,e,new NetResultErrorException(jsonbean.getError_info(),jsonbean.getError_no()));
                        }else {
                            // The raw JSON is emitted and typed parsing is left to the map step,
                            // so the header check here and the conversion there each parse the
                            // same object.
                            e.onNext(jsonObject);
                            rxJavaComplete(requestBean,e);
                        }
                    }
                    @Override
                    public void onErrorResponse(Exception exception) {
                        rxJavaError(requestBean,e,exception);
                    }
                });
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, T>() {
            @Override
            public T apply(JSONObject jsonObject) throws Exception {
                Log.d("3-@@@@@请求回调 map 操作<T>: " +Thread.currentThread().getName());
                // Converts the JSON into the caller's class. When that class extends BaseJsonbean,
                // the raw reply text is stored as well, so callers can read fields the class does
                // not map.
                T t = JsonParseUtil.parseJsonToObject(jsonObject, tclass);
                if(t instanceof BaseJsonbean){
                    ((BaseJsonbean)t).setResultStr(jsonObject.toString());
                }
                return t;
            }
        });
       return myFlowable;
    }


    /**
     * Builds a plain RequestBean from a URL name and a parameter map. Protocol and the other
     * fields are filled with the factory defaults at subscribe time.
     */
    public <T> Flowable<T> request(String urlName, HashMap<String, String> params, final Class<T> tclass) {
        RequestBean requestBean = new RequestBean();
        requestBean.setParam(params);
        requestBean.setUrlName(urlName);

        return request(requestBean,tclass);
    }

    /**
     * 请求Request
     * @param requestBean
     * @return
     */
    @Override
    public Flowable<JSONObject> requestJsonObject(final RequestBean requestBean){
        // Prepares and sends the request the same way as request, but emits the JSON as is.
        // error_no is not checked here, so a business error arrives as a normal item that the
        // caller must inspect.
        Flowable<JSONObject> myFlowable = Flowable.create(new FlowableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(final FlowableEmitter<JSONObject> e) throws Exception {
                //1. 构建RequestBean
                if (requestBean.getProtocolType() == null) {
                    //默认HTTP请求
                    requestBean.setProtocolType(getRequestType());
                }
                if(TextUtils.isEmpty(requestBean.getUrlName())){
                    if(TextUtils.isEmpty(getUrlName())) {
                        if (!e.isCancelled()) {
                            e.onError(new RuntimeException("没有指定请求地址"));
                        }
                        return;
                    }else{
                        requestBean.setUrlName(getUrlName());
                    }
                }
                //是否忽略重复请求
                if (!requestBean.isIgnoreNetRepeatReq()) {
                    requestBean.setIgnoreNetRepeatReq(isIgnoreNetRepeatReq());
                }
                if(requestBean instanceof SocketRequestBean){
                    SocketRequestBean socketRequestBean = (SocketRequestBean) requestBean;
                    if(socketRequestBean.getQuotationPacketType() == null){
                        //构建行情包类型
                        if(getQuotationPacketType() == null){
                            if(!e.isCancelled()){
                                e.onError(new RuntimeException("没有指定行情的包类型"));
                            }
                            return;
                        }
                        socketRequestBean.setQuotationPacketType(getQuotationPacketType());
                    }
                }
                //2. 执行请求
                NetWorkService.getInstance().request(requestBean, new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        e.onNext(jsonObject);
                        rxJavaComplete(requestBean,e);
                    }
                    @Override
                    public void onErrorResponse(Exception exception) {
                        rxJavaError(requestBean,e,exception);
                    }
                });
            }
        }, BackpressureStrategy.BUFFER);

        // The request starts on the main thread here as well, just as in the other two variants.
        myFlowable = myFlowable.subscribeOn(AndroidSchedulers.mainThread());

        return myFlowable;
    }

    /**
     * 请求Request 返回结果是集合
     * @param requestBean
     * @param tclass
     * @param <T>
     * @return
     */
    @Override
    public <T> Flowable<BaseResultBean<T>> requestBaseResult(final RequestBean requestBean,final Class<T> tclass) {

        // Follows the same steps as request, including the error_no check. Only the final mapping
        // into a BaseResultBean differs.
        Flowable<BaseResultBean<T>> myFlowable = Flowable.create(new FlowableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(final FlowableEmitter<JSONObject> e) throws Exception {
                //1. 构建RequestBean
                if (requestBean.getProtocolType() == null) {
                    //默认HTTP请求
                    requestBean.setProtocolType(getRequestType());
                }
                if(TextUtils.isEmpty(requestBean.getUrlName())){
                    if(TextUtils.isEmpty(getUrlName())) {
                        if (!e.isCancelled()) {
                            e.onError(new RuntimeException("没有指定请求地址"));
                        }
                        return;
                    }else{
                        requestBean.setUrlName(getUrlName());
                    }
                }
                //是否忽略重复请求
                if (!requestBean.isIgnoreNetRepeatReq()) {
                    requestBean.setIgnoreNetRepeatReq(isIgnoreNetRepeatReq());
                }
                if(requestBean instanceof SocketRequestBean){
                    SocketRequestBean socketRequestBean = (SocketRequestBean) requestBean;
                    if(socketRequestBean.getQuotationPacketType() == null){
                        //构建行情包类型
                        if(getQuotationPacketType() == null){
                            if(!e.isCancelled()){
                                e.onError(new RuntimeException("没有指定行情的包类型"));
                            }
                            return;
                        }
                        socketRequestBean.setQuotationPacketType(getQuotationPacketType());
                    }
                }
                //2. 执行请求
                Log.d("1-@@@@@@发起网络请求: " + Thread.currentThread().getName());
                NetWorkService.getInstance().request(requestBean, new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d("2-@@@@@请求回调: " + Thread.currentThread().getName());
                        BaseJsonbean jsonbean = JsonParseUtil.parseJsonToObject(jsonObject, BaseJsonbean.class);
                        if(jsonbean.getError_no() != 0){
                            rxJavaError(requestBean,e,new NetResultErrorException(jsonbean.getError_info(),jsonbean.getError_no()));
                        }else {
                            e.onNext(jsonObject);
                            rxJavaComplete(requestBean,e);
                        }
                    }
                    @Override
                    public void onErrorResponse(Exception exception) {
                        rxJavaError(requestBean,e,exception);
                    }
                });
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, BaseResultBean<T>>() {
            @Override
            public BaseResultBean<T> apply(JSONObject jsonObject) throws Exception {
                Log.d("3-@@@@@请求回调 map 操作:" + Thread.currentThread().getName());
                // The header fields error_info, error_no and dsName are copied into a new
                // BaseResultBean. The row list comes from the JSON array under results.
                BaseJsonbean jsonbean = JsonParseUtil.parseJsonToObject(jsonObject, BaseJsonbean.class);
                jsonbean.setResultStr(jsonObject.toString());
                BaseResultBean<T> baseResultBean = new BaseResultBean<>();
                baseResultBean.setError_info(jsonbean.getError_info());
                baseResultBean.setError_no(jsonbean.getError_no());
                baseResultBean.setDsName(jsonbean.getDsName());
                try {
                    // optJSONArray returns null when results is missing or is not an array, which
                    // leaves results unset. A failure while parsing the rows is swallowed, so the
                    // header fields still reach the subscriber.
                    JSONArray resultsJSONArray = jsonObject.optJSONArray("results");
                    if(resultsJSONArray != null){
                        List<T> list = JsonParseUtil.paseJsonToList(resultsJSONArray.toString(), tclass);
                        baseResultBean.setResults(list);
                    }
                }catch (Exception ex){
                }

                return baseResultBean;
            }
        });

        return myFlowable;
    }
    /**
     * Rxjava request 的正常完成操作
     */
    private void rxJavaComplete(RequestBean requestBean,FlowableEmitter<JSONObject> e){
        // Ends the stream only when no further reply is expected. A TKRequestBean whose current
        // data came from CACHE with cache type DISKANDUPDATE or MEMORYANDUPDATE skips completion
        // so that the updated reply can still be emitted, and every other TKRequestBean completes.
        if(requestBean instanceof TKRequestBean){
            TKRequestBean tkRequestBean = (TKRequestBean) requestBean;
            boolean isWithOnComplete = true;
            if(tkRequestBean.getDataResource() == DataResource.CACHE){
                //当前返回的是缓存数据, 后续还有更新数据
                if(tkRequestBean.getCacheType() == CacheType.DISKANDUPDATE ||tkRequestBean.getCacheType() == CacheType.MEMORYANDUPDATE){
                    //不调用onComplete
                    isWithOnComplete = false;
                }
            }
            if(isWithOnComplete){
                e.onComplete();
            }
        }else{
            // A plain bean that should be cached never gets onComplete here, so its stream stays
            // open after every reply.
            if(!requestBean.shouldCache()){
                e.onComplete();
            }
        }
    }

    /**
     * Mirrors rxJavaComplete. For example, a TKRequestBean with data resource CACHE and cache type
     * MEMORYANDUPDATE has its error dropped so the update can still arrive, while the same bean
     * with any other data resource gets onError. A plain bean's error reaches the subscriber only
     * when shouldCache() is false.
     */
    private void rxJavaError(RequestBean requestBean,FlowableEmitter<JSONObject> e,Throwable throwable){
        if(requestBean instanceof TKRequestBean){
            TKRequestBean tkRequestBean = (TKRequestBean) requestBean;
            boolean isWithOnError = true;
            if(tkRequestBean.getDataResource() == DataResource.CACHE){
                //当前返回的是缓存数据, 后续还有更新数据
                if(tkRequestBean.getCacheType() == CacheType.DISKANDUPDATE ||tkRequestBean.getCacheType() == CacheType.MEMORYANDUPDATE){
                    //不调用onError
                    isWithOnError = false;
                }
            }
            if(isWithOnError){
                // The error is emitted only while the subscriber is attached, for the same reason
                // as in the subscribe body.
                if (!e.isCancelled()) {
                    e.onError(throwable);
                }
            }
        }else{
            if(!requestBean.shouldCache()){
                if (!e.isCancelled()) {
                    e.onError(throwable);
                }
            }
        }
    }
}
