/*
 * Binds each operation to a service function number. The network builder turns each annotated
 * method into a request whose fields are named by the @Param annotations. Each reply arrives as a
 * Flowable of BaseResultBean, whose result list the repository passes on.
 */
package com.jalvirex.android.trade_cash_sweep.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;
import com.jalvirex.android.trade_cash_sweep.bean.SubmitOneKeyCollectionBean;

import io.reactivex.Flowable;

public interface QueryApi {
    @SERVICE(funcNo = "300208")
    Flowable<BaseResultBean<AccountBean>> queryRevocationList(@Param("type") String type);

    @SERVICE(funcNo = "300206")
    Flowable<BaseResultBean<SubmitOneKeyCollectionBean>> SubmitOneKeyCollection(@Param("money_type") String money_type);

    /**
     * The parameter order matches the wire names out_fund_account, in_fund_account, money_type and
     * tranamt. Swapping the first two reverses the transfer direction.
     */
    @SERVICE(funcNo = "300207")
    Flowable<BaseResultBean<SubmitOneKeyCollectionBean>> SubmitTransfer(@Param("out_fund_account")String out_fund_account,@Param("in_fund_account") String in_fund_account,@Param("money_type") String money_type,@Param("tranamt") String tranamt);

    @SERVICE(funcNo = "300209")
    Flowable<BaseResultBean<FlowingWaterBean>> queryHistoryStreamList(@Param("begin_date") String begin_date, @Param("end_date") String end_date);
}
