/*
 * Declares the query side of the HKSC data layer: each method takes String arguments, or in one
 * case an int, and returns an RxJava Flowable that emits the result, in most cases a List of
 * beans. HKSCRepository implements it by forwarding every call to an HKSCQuerySource held in a
 * field, next to the order operations of HKSCOrderSource. The result beans come from this module's
 * bean package and from the trade_entrust and trade_quotation packages.
 */
package com.jalvirex.android.hksc.data.source;

import com.jalvirex.android.hksc.data.bean.CompanyLinkageBean;
import com.jalvirex.android.hksc.data.bean.CompanyRegistrationBean;
import com.jalvirex.android.hksc.data.bean.CorporateActionTrustQueryBean;
import com.jalvirex.android.hksc.data.bean.DebtQueryBean;
import com.jalvirex.android.hksc.data.bean.DeliveryOrderQueryBean;
import com.jalvirex.android.hksc.data.bean.ExchangeRateQueryBean;
import com.jalvirex.android.hksc.data.bean.FundDetailQueryBean;
import com.jalvirex.android.hksc.data.bean.FundStockQueryBean;
import com.jalvirex.android.hksc.data.bean.GroupExesQueryBean;
import com.jalvirex.android.hksc.data.bean.HKSCAssetsBean;
import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.hksc.data.bean.HKSCRevocationBean;
import com.jalvirex.android.trade_entrust.data.bean.HKSCStockLinkageBean;
import com.jalvirex.android.hksc.data.bean.HistoryEntrustBusinessQueryBean;
import com.jalvirex.android.hksc.data.bean.HkscMoneyType;
import com.jalvirex.android.hksc.data.bean.LimitQueryBean;
import com.jalvirex.android.hksc.data.bean.NonDeliveryDetailQueryBean;
import com.jalvirex.android.hksc.data.bean.NotifyMessageQueryBean;
import com.jalvirex.android.hksc.data.bean.PriceGapQueryBean;
import com.jalvirex.android.hksc.data.bean.StatementQueryBean;
import com.jalvirex.android.hksc.data.bean.TodayEntrustBusinessQueryBean;
import com.jalvirex.android.hksc.data.bean.TradeCalendarQueryBean;
import com.jalvirex.android.hksc.data.bean.UnderlyingSecurityQueryBean;
import com.jalvirex.android.hksc.data.bean.VotingLinkageBean;
import com.jalvirex.android.hksc.data.bean.VotingRegistrationBean;
import com.jalvirex.android.hksc.data.bean.VotingTrustQueryBean;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Every method here is a read: none takes an order to submit, and all results arrive through the
 * returned Flowable rather than as a direct value.
 */
public interface HKSCQuerySource {
    Flowable<List<HKSCPositionBean>> queryHKSCPosition();

    Flowable<List<TodayEntrustBusinessQueryBean>> queryTodayEntrust();

    Flowable<List<TodayEntrustBusinessQueryBean>> queryTodayBusiness();

    /**
     * Date ranges are passed as raw Strings, and this interface fixes no format for them, so the
     * implementation and its callers must agree on one.
     */
    Flowable<List<HistoryEntrustBusinessQueryBean>> queryHistoryEntrust(String startDate, String endDate);

    Flowable<List<HistoryEntrustBusinessQueryBean>> queryHistoryBusiness(String startDate, String endDate);

    Flowable<List<FundStockQueryBean>> queryFundStock();

    Flowable<List<NonDeliveryDetailQueryBean>> queryNonDeliveryDetail(String startDate, String endDate);

    /**
     * Takes a single stock code and no date range, unlike the detail queries around it.
     */
    Flowable<List<UnderlyingSecurityQueryBean>> queryUnderlyingSecurity(String stockCode);

    Flowable<List<FundDetailQueryBean>> queryFundDetail(String startDate, String endDate);

    Flowable<List<GroupExesQueryBean>> queryGroupExes(String startDate, String endDate);

    Flowable<List<DebtQueryBean>> queryDebt();

    Flowable<List<PriceGapQueryBean>> queryPriceGap(String startDate, String endDate);

    Flowable<List<ExchangeRateQueryBean>> queryExchangeRate(String startDate, String endDate);

    Flowable<List<LimitQueryBean>> queryLimit();

    Flowable<List<VotingTrustQueryBean>> queryVotingTrust();

    Flowable<List<CorporateActionTrustQueryBean>> queryCorporateActionTrust();

    Flowable<List<StatementQueryBean>> queryStatement(String startDate, String endDate);

    Flowable<List<DeliveryOrderQueryBean>> queryDeliveryOrder(String startDate, String endDate);

    Flowable<List<NotifyMessageQueryBean>> queryNotifyMessage(String startDate, String endDate);

    Flowable<List<TradeCalendarQueryBean>> queryTradeCalendar(String startDate, String endDate);

    /**
     * moneyType carries the HkscMoneyType annotation from the bean package; at run time it is
     * still a plain String, so the annotation alone does not stop other values from being passed.
     */
    Flowable<List<HKSCAssetsBean>> queryHkscAssets(@HkscMoneyType String moneyType);

    Flowable<List<StockFuzzyBean>> queryStockFuzzy(String searchKey);

    /**
     * The only query that emits a single bean instead of a List, and the only one with a
     * non-String argument, the int type.
     */
    Flowable<StockWudangBean> queryStockWudang(int type, String stockCode, String market);

    /**
     * All four arguments are Strings, including entrustPrice, so a swapped argument still
     * compiles; callers must keep the declared order.
     */
    Flowable<List<HKSCStockLinkageBean>> queryStockLinkage(String entrustBs, String inputType, String stockCode, String entrustPrice);

    Flowable<List<HKSCRevocationBean>> queryRevocationList();

    /**
     * stock_code, request_num and position_str keep snake_case names, unlike the rest of the
     * interface; this query and the company one below share the same three parameters.
     */
    Flowable<List<VotingRegistrationBean>> queryVotingRegistrationInfo(String stock_code, String request_num, String position_str);

    Flowable<List<CompanyRegistrationBean>> queryCompanyRegistrationInfo(String stock_code, String request_num, String position_str);

    /**
     * The two linkage queries take the same pair of values, stock_code and exchange_type.
     */
    Flowable<List<VotingLinkageBean>> queryVotingLinkage(String stock_code, String exchange_type);

    Flowable<List<CompanyLinkageBean>> queryCompanyLinkage(String stock_code, String exchange_type);
}
