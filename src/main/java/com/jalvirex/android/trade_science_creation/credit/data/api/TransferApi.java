package com.jalvirex.android.trade_science_creation.credit.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_credit.data.bean.TransferInBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.TransferLinkBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.TransferLoginUserInfoBean;
import com.jalvirex.android.trade_credit.data.bean.TransferOutBean;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryHistoryBean;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryTodayBean;
import com.jalvirex.android.trade_credit.data.bean.TransferRevocationBean;

import io.reactivex.Flowable;

import org.json.JSONObject;

/**
 * 划拨接口
 */
public interface TransferApi {

    /**
     * 普通登录
     */
    @SERVICE(funcNo = "300100")
    Flowable<BaseResultBean<TransferLoginUserInfoBean>> loginNormal(@Param("input_content")String input_content,@Param("login_type")String login_type,@Param("input_type")String input_type,@Param("password")String password);



    /**
     * 委托划拨
     */
    @SERVICE(funcNo = "303015")
    Flowable<JSONObject> reqOrderTransfer(@Param("seat_no")String seat_no, @Param("seat_no_nor")String seat_no_nor, @Param("exchange_type")String exchange_type, @Param("stock_account")String stock_account,
                                          @Param("stock_account_nor")String stock_account_nor, @Param("stock_code")String stock_code, @Param("entrust_amount")String entrust_amount, @Param("cost_price")String cost_price,
                                          @Param("last_price")String last_price, @Param("entrust_bs")String entrust_bs);

    /**
     * 查询历史委托划拨
     */
    @SERVICE(funcNo = "303020")
    Flowable<BaseResultBean<TransferQueryHistoryBean>> reqQueryTransferHistory(@Param("begin_date")String begin_date,@Param("end_date")String end_date, @Param("entrust_prop")String entrust_prop);

    /**
     * 查询划入
     */
    @SERVICE(funcNo = "303046")
    Flowable<BaseResultBean<TransferInBean>> reqQueryTransferIn();

    /**
     * 查询划出
     */
    @SERVICE(funcNo = "303003")
    Flowable<BaseResultBean<TransferOutBean>> reqQueryTransferOut();

    /**
     * 查询联动信息
     */
    @SERVICE(funcNo = "303014")
    Flowable<BaseResultBean<TransferLinkBean>> reqQueryTransferLink(@Param("stock_code")String  stock_code,@Param("stock_account")String stock_account,@Param("exchange_type") String exchange_type,@Param("last_price")String last_price,@Param("entrust_bs")String entrust_bs,@Param("cost_price")String cost_price);

    /**
     * 查询可撤委托划拨
     * @param entrust_prop  委托属性
     */
    @SERVICE(funcNo = "303017")
    Flowable<BaseResultBean<TransferRevocationBean>>  reqQueryTransferRevocation(@Param("entrust_prop")String entrust_prop);


    /**
     * 查询当日委托划拨
     */
    @SERVICE(funcNo = "303016")
    Flowable<BaseResultBean<TransferQueryTodayBean>> reqQueryTransferToday(@Param("entrust_prop")String entrust_prop);
}
