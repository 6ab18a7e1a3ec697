package com.jalvirex.android.hksc.data.api;

import com.jalvirex.android.hksc.data.bean.HKSCCompanyBehaviorResultBean;
import com.jalvirex.android.hksc.data.bean.HKSCEntrustResultBean;
import com.jalvirex.android.hksc.data.bean.HKSCRevocationResultBean;
import com.jalvirex.android.hksc.data.bean.HKSCVotingDeclarationResultBean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

/**
 *
 * 港股通 委托相关接口
 */

public interface HKSCOrderApi {
    /**
     * 填委托单
     * @param entrust_bs
     * @param exchange_type
     * @param stock_account
     * @param stock_code
     * @param entrust_price
     * @param entrust_amount
     * @param single_flag
     * @param max_price_levels
     * @return
     */
    @SERVICE(funcNo = "301603")
    Flowable<BaseResultBean<HKSCEntrustResultBean>> reqEntrust(@Param("entrust_bs") String entrust_bs,//操作标志
                                                        @Param("exchange_type") String exchange_type,//市场类别
                                                        @Param("stock_account") String stock_account,//股东帐号
                                                        @Param("stock_code") String stock_code,//证券代码
                                                        @Param("entrust_price") String entrust_price,//委托价格
                                                        @Param("entrust_amount") String entrust_amount,//委托数量
                                                        @Param("single_flag") String single_flag,//单笔标志
                                                        @Param("max_price_levels") String max_price_levels);

    /**
     * 撤单 交易 交易冲正
     * @param entrust_no
     * @return
     */
    @SERVICE(funcNo = "301604")
    Flowable<BaseResultBean<HKSCRevocationResultBean>> reqRevocation(@Param("entrust_no") String entrust_no,//操作对象
                                                              @Param("batch_flag") String batch_flag);

    /**
     * 填投票申报单
     * @param stock_account
     * @param stock_code
     * @param isin_code
     * @param placard_id
     * @param motion_id
     * @param approve_amount
     * @param oppose_amount
     * @param waive_amount
     * @param exchange_type
     * @return
     */
    @SERVICE(funcNo = "301621")
    Flowable<BaseResultBean<HKSCVotingDeclarationResultBean>> reqVotingDeclaration(@Param("stock_account") String stock_account,//股东帐号,
                                                                            @Param("stock_code") String stock_code,//证券代码,
                                                                            @Param("isin_code") String isin_code,//证券编号,
                                                                            @Param("placard_id") String placard_id,//委托编号,
                                                                            @Param("motion_id") String motion_id,//议案号,
                                                                            @Param("approve_amount") String approve_amount,//赞成票数,
                                                                            @Param("oppose_amount") String oppose_amount,//反对票数,
                                                                            @Param("waive_amount") String waive_amount,//弃权票数,
                                                                            @Param("exchange_type") String exchange_type
                                                                     );//市场类别

    /**
     * 填企业行动意向单
     * @param corpbehavior_code
     * @param business_type
     * @param stock_account
     * @param stock_code
     * @param report_amount
     * @param report_type
     * @param exchange_type
     * @return
     */
    @SERVICE(funcNo = "301624")
    Flowable<BaseResultBean<HKSCCompanyBehaviorResultBean>> reqCompanyBehavior(@Param("corpbehavior_code") String corpbehavior_code,//公司行动代码,
                                                              @Param("business_type") String business_type,//业务类型,
                                                              @Param("stock_account") String stock_account,//股东代码,
                                                              @Param("stock_code") String stock_code,//证券代码,
                                                              @Param("report_amount") String report_amount,//申报数量,
                                                              @Param("report_type") String report_type,//申报方向,
                                                              @Param("exchange_type") String exchange_type
                                                     );//市场类别

}
