package com.jalvirex.android.trade_lightning.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;
import com.jalvirex.android.trade_lightning.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_lightning.data.bean.TodayEntrustBean;

import io.reactivex.Flowable;

import org.json.JSONObject;

/**
 * <p>闪电买卖接口
 * 301501普通委托
 * 301502普通撤单
 * 301508今日委托
 * 301514联动查询
 * 301515撤单列表查询
 * </p>
 */

public interface NormalLightningApi {

    /**
     * 301508今日委托
     */
    @SERVICE(funcNo = "301508")
    Flowable<BaseResultBean<TodayEntrustBean>> reqTodayEntrust();

    /**
     * 301514联动查询
     *
     * @param stock_code:     代码
     * @param exchange_type： 市场
     * @param entrust_bs:     委托方向
     * @param entrust_price:  报价方式
     * @param stock_type:     证券产品
     */
    @SERVICE(funcNo = "301514")
    Flowable<BaseResultBean<StockLinkageBean>> reqStockLinkage(@Param("stock_code") String stock_code,
                                                               @Param("exchange_type") String exchange_type,
                                                               @Param("entrust_bs") String entrust_bs,
                                                               @Param("entrust_price") String entrust_price,
                                                               @Param("stock_type") String stock_type);


    /**
     * 301501普通委托
     *
     * @param stock_code:      代码
     * @param exchange_type    交易市场
     * @param entrust_bs:      委托方向
     * @param stock_account:   股东账号
     * @param entrust_price:   委托价格
     * @param entrust_amount： 委托数量
     */
    @SERVICE(funcNo = "301501")
    Flowable<JSONObject> reqEntrust(@Param("stock_code") String stock_code,
                                    @Param("entrust_bs") String entrust_bs,
                                    @Param("exchange_type") String exchange_type,
                                    @Param("stock_account") String stock_account,
                                    @Param("entrust_price") String entrust_price,
                                    @Param("entrust_amount") String entrust_amount);

    /**
     * 301515撤单列表查询
     */
    @SERVICE(funcNo = "301515")
    Flowable<BaseResultBean<NormalRevocationBean>> reqRevocationList();

    /**
     * 301502普通撤单
     *
     * @param entrust_no:    委托编号
     * @param exchange_type： 市场
     */
    @SERVICE(funcNo = "301502")
    Flowable<JSONObject> reqRevocation(@Param("entrust_no") String entrust_no, @Param("exchange_type") String exchange_type);

}
