package com.jalvirex.android.trade_science_creation.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_science_creation.data.bean.RevocationResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface OrderApi {
    /**
     * 科创版盘后固定价格委托
     */
    @SERVICE(funcNo = "301570")
    Flowable<BaseResultBean> reqAfterEntrust(@ParamMap HashMap<String, String> params);

    /**
     * 普通撤单
     *
     * @param entrustNo    委托编号
     * @param exchangeType 交易所代码
     * @return 响应
     */
    @SERVICE(funcNo = "301502")
    Flowable<BaseResultBean<RevocationResultBean>>
    reqRevocation(@Param("entrust_no") String entrustNo, @Param("exchange_type") String exchangeType,
                  @Param("stock_account") String stockAccount);

    /**
     * 普通委托
     *
     * @param params 参数
     * @return 响应
     */
    @SERVICE(funcNo = "301501")
    Flowable<BaseJsonbean> reqEntrust(@ParamMap HashMap<String, String> params);

    /**
     * 普通五档买卖价格
     *
     * @param params 参数
     * @return 响应
     */
    @SERVICE(funcNo = "301521")
    Flowable<BaseJsonbean> reqPrice(@ParamMap HashMap<String, String> params);

    /**
     * 普通新股
     *
     * @param params 参数
     * @return 响应
     */
    @SERVICE(funcNo = "301569")
    Flowable<BaseJsonbean> reqNewPrice(@ParamMap HashMap<String, String> params);

    /**
     * 平台新股类型
     *
     * @param params 参数
     * @return 响应
     */
    @SERVICE(funcNo = "301565")
    Flowable<BaseJsonbean> reqDaTongNewPrice(@ParamMap HashMap<String, String> params);

    /**
     * 恒生撤单
     *
     * @param entrustNo    委托编号
     * @param exchangeType 交易所代码
     * @return 响应
     */
    @SERVICE(funcNo = "301578")
    Flowable<BaseResultBean<RevocationResultBean>>
    reqHengShengRevocation(@Param("entrust_no") String entrustNo, @Param("exchange_type") String exchangeType,
                           @Param("stock_account") String stock_account);

}
