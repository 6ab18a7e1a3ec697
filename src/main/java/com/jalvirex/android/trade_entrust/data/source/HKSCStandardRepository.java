/*
 * Implements HKSCSource over HKSCApi, built with HKSCNetworkFactory so requests carry its public
 * parameters. Each call subscribes on the RxJava io scheduler and observes on the Android main
 * thread. Because map comes after observeOn, the response is unwrapped or checked on the main
 * thread.
 */
package com.jalvirex.android.trade_entrust.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_entrust.data.api.HKSCApi;
import com.jalvirex.android.trade_entrust.data.bean.HKSCStockLinkageBean;
import com.jalvirex.android.trade_entrust.data.net.HKSCNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class HKSCStandardRepository implements HKSCSource {

    private final HKSCApi mApi;

    /**
     * Package-private, so only code in this package, such as HKSCRepository, can create it.
     */
    HKSCStandardRepository() {
        mApi = new NetWorkBuilder().setNetFactory(new HKSCNetworkFactory()).create(HKSCApi.class);
    }

    @Override
    public Flowable<List<HKSCStockLinkageBean>> queryStockLinkage(String entrustBs, String marketType, String code, String price) {
        // The current time in milliseconds, turned into a string, goes out as request_timer, so
        // repeated linkage requests carry different values.
        return mApi.reqStockLinkage(entrustBs, marketType, code, System.currentTimeMillis() + "", price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HKSCStockLinkageBean>, List<HKSCStockLinkageBean>>() {
                    @Override
                    public List<HKSCStockLinkageBean> apply(BaseResultBean<HKSCStockLinkageBean> result) throws Exception {
                        // Emits the bean's results list as is; under RxJava 2 a null result here
                        // would end the stream with an error.
                        return result.getResults();
                    }
                });
    }

    @Override
    public Flowable<String> submitEntrust(String entrustBs, String marketType, String stockAccount, String code, String price, String amount, String singleFlag, String maxPriceLevels) {
        return mApi.reqEntrust(entrustBs, marketType, stockAccount, code, price, amount, singleFlag, maxPriceLevels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        // A reply without error_no counts as -1024, so a missing field still fails
                        // the order.
                        int errorNo = jsonObject.optInt("error_no", -1024);
                        String errorInfo = jsonObject.optString("error_info", "未知异常");
                        // Any nonzero number is thrown and ends the Flowable through onError; on
                        // zero, error_info becomes the emitted message.
                        if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }
                        return errorInfo;
                    }
                });
    }
}
