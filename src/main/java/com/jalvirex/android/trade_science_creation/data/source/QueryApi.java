package com.jalvirex.android.trade_science_creation.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_science_creation.data.bean.BusinessBean;
import com.jalvirex.android.trade_science_creation.data.bean.CapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.DeliveryBean;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_science_creation.data.bean.StockLinkageBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 查询接口
 */
public interface QueryApi {

    /**
     * 普通查询撤单列表
     *
     * @param queryFlag 0 可撤委托 1 全部委托
     * @return 撤单列表
     */
    @SERVICE(funcNo = "301515")
    Flowable<BaseResultBean<RevocationBean>> reqRevocationList(@Param("query_flag") String queryFlag);

    /**
     * 查询当前持仓
     */
    @SERVICE(funcNo ="301503")
    Flowable<BaseResultBean<PositionBean>> reqPositionList(@Param("type") String type,@Param("query_flag") String queryFlag);

    /**
     * 近期资金
     */
    @SERVICE(funcNo ="301540")
    Flowable<BaseResultBean<CapitalFlowBean>> reqCapitalFlowList(@Param("begin_date") String beginDate,
                                                                 @Param("end_date") String endDate);
    /**
     * 历史资金
     */
    @SERVICE(funcNo ="301505")
    Flowable<BaseResultBean<HistoryCapitalFlowBean>> reqHistoryCapitalFlowList(@Param("begin_date") String beginDate,
                                                                               @Param("end_date") String endDate);

    /**
     * 查询当日委托
     */
    @SERVICE(funcNo ="301572")
    Flowable<BaseResultBean<EntrustBean>> reqTodayEntrustList();
    /**
     * 查询当日成交
     */
    @SERVICE(funcNo ="301573")
    Flowable<BaseResultBean<EntrustBean>> reqTodayDealList();
    /**
     * 查询当日资金
     */
    @SERVICE(funcNo ="301505")
    Flowable<BaseResultBean<HistoryCapitalFlowBean>> reqTodayCapitalFlowList();

    /**
     * 历史委托
     */
    @SERVICE(funcNo ="301574")
    Flowable<BaseResultBean<BusinessBean>> reqHistoryEntrustList(@Param("begin_date") String beginDate,
                                                                 @Param("end_date") String endDate);
    /**
     * 历史成交
     */
    @SERVICE(funcNo ="301575")
    Flowable<BaseResultBean<BusinessBean>> reqHistoryDealList(@Param("begin_date") String beginDate,
                                                                 @Param("end_date") String endDate);
    /**
     * 交割单
     */
    @SERVICE(funcNo ="301520")
    Flowable<BaseResultBean<DeliveryBean>> reqStatementList(@Param("begin_date") String beginDate,
                                                            @Param("end_date") String endDate);

    /**
     * 科创版查询资金信息
     */
    @SERVICE(funcNo ="301504")
    Flowable<BaseResultBean<AssetsInfoBean>> reqKCAssetsInfo(@Param("money_type") String money_type,
                                                             @Param("flag") String flag,
                                                             @Param("query_flag") String queryFlag);
    /**
     * 通用查询资金信息
     */
    @SERVICE(funcNo ="301504")
    Flowable<BaseResultBean<AssetsInfoBean>> reqAssetsInfo(@Param("money_type") String money_type,
                                                           @Param("flag") String flag);
    /**
     * 科创版查询撤单列表
     */
    @SERVICE(funcNo ="301571")
    Flowable<BaseResultBean<RevocationBean>> reqKCRevocationList();
    /**
     * 普通查询五档买卖价格
     */
    @SERVICE(funcNo ="301514")
    Flowable<JSONObject> reqStockLinkage(@Param("stock_code") String stock_code,
                                         @Param("entrust_bs") String entrust_bs,
                                         @Param("entrust_price") String entrust_price,
                                         @Param("exchange_type") String exchange_type,
                                         @Param("chaIsKCB") String chaIsKCB,
                                         @Param("trade_time") String trade_time);


    /**
     * 普通查询五档买卖价格
     */
    @SERVICE(funcNo ="301514")
    Flowable<BaseResultBean<StockLinkageBean>> reqStockLinkage(@ParamMap HashMap<String, String> params);

    /**
     * 新股类型查询
     */
    @SERVICE(funcNo ="301577")
    Flowable<JSONObject> reqNormaTIRights();

    /**
     * 按股东代码查询五档买卖价格
     */
    @SERVICE(funcNo ="301514")
    Flowable<JSONObject> reqStockLinkage(@Param("stock_code") String stock_code,
                                         @Param("entrust_bs") String entrust_bs,
                                         @Param("entrust_price") String entrust_price,
                                         @Param("exchange_type") String exchange_type,
                                         @Param("chaIsKCB") String chaIsKCB,
                                         @Param("trade_time") String trade_time,
                                         @Param("stock_account") String stock_account);


}
