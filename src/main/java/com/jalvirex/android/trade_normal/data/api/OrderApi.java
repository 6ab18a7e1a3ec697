package com.jalvirex.android.trade_normal.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_normal.data.bean.RevocationResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * @desc: 下单相关接口
 */

public interface OrderApi {

  /**
   * 提交委托
   */
  @SERVICE(funcNo = "301501")
  Flowable<BaseJsonbean> reqEntrust(@ParamMap HashMap<String,String> params);

  /**
   * 委托撤单
   */
  @SERVICE(funcNo = "301502")
  Flowable<BaseResultBean<RevocationResultBean>> reqRevocation(@Param("entrust_no") String entrust_no, @Param("exchange_type") String exchange_type);
}
