package com.jalvirex.android.trade_normal.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.BusinessBean;
import com.jalvirex.android.trade_normal.data.bean.CapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.DeliveryBean;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_normal.data.bean.StockLinkageBean;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * @desc:查询相关api
 */
public interface QueryApi {

  /**
   * 持仓查询
   */
  @SERVICE(funcNo = "301503")
  Flowable<BaseResultBean<PositionBean>> reqPositionList(@Param("type") String type);


  /**
   * 账户资金查询
   */
  @SERVICE(funcNo = "301504")
  Flowable<BaseResultBean<AssetsInfoBean>> reqAssetsInfo(@Param("money_type") String money_type, @Param("flag") String flag);


  /**
   * 当日委托查询
   */
  @SERVICE(funcNo = "301508")
  Flowable<BaseResultBean<EntrustBean>> reqTodayEntrustList();

  /**
   * 当日成交查询
   */
  @SERVICE(funcNo = "301509")
  Flowable<BaseResultBean<EntrustBean>> reqTodayDealList();

  /**
   * 历史委托查询
   */
  @SERVICE(funcNo = "301510")
  Flowable<BaseResultBean<BusinessBean>> reqHistoryEntrustList(@Param("begin_date") String begin_date, @Param("end_date")String end_date);

  /**
   * 历史成交查询
   */
  @SERVICE(funcNo = "301511")
  Flowable<BaseResultBean<BusinessBean>> reqHistoryDealList(@Param("begin_date") String begin_date, @Param("end_date") String end_date);

  /**
   * 证券联动查询
   */
  @SERVICE(funcNo = "301514")
  Flowable<BaseResultBean<StockLinkageBean>> reqStockLinkage(@ParamMap HashMap<String, String> params);

  /**
   * 撤单查询
   */
  @SERVICE(funcNo = "301515")
  Flowable<BaseResultBean<RevocationBean>> reqRevocationList();

  /**
   * 资金流水查询
   */
  @SERVICE(funcNo = "301540")
  Flowable<BaseResultBean<CapitalFlowBean>> reqCapitalFlowList(@Param("begin_date") String begin_date,@Param("end_date") String end_date);

  /**
   * 历史资金流水查询
   */
  @SERVICE(funcNo = "301505")
  Flowable<BaseResultBean<HistoryCapitalFlowBean>> reqHistoryCapitalFlowList(@Param("begin_date") String begin_date,@Param("end_date") String end_date);

  /**
   * 当日资金流水查询
   */
  @SERVICE(funcNo = "301505")
  Flowable<BaseResultBean<HistoryCapitalFlowBean>> reqTodayCapitalFlowList();

  /**
   * 对账单查询
   */
  @SERVICE(funcNo = "301520")
  Flowable<BaseResultBean<DeliveryBean>> reqStatementList(@Param("begin_date") String begin_date, @Param("end_date") String end_date);
}
