/*
 * Answers trade-side queries (positions, entrusts, fills, funds, statements, calendars, voting and
 * corporate-action records and more) as Flowables built on one IHKSCQueryApi proxy, plus two
 * quotation lookups routed through a TradeQuotationHelper. Almost every method forwards its
 * arguments unchanged to the matching API call, subscribes on the RxJava IO scheduler, switches to
 * the Android main thread and then maps the BaseResultBean envelope to its results list without
 * filtering. An empty list is emitted as an ordinary value, while a null list makes RxJava 2's map
 * signal a NullPointerException through onError, unlike the order repository, which rejects both.
 * The two helpers are fixed at construction and no other state is kept, so the queries can be
 * called in any order.
 */
package com.jalvirex.android.hksc.data.source;

import com.jalvirex.android.hksc.data.api.IHKSCQueryApi;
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
import com.jalvirex.android.hksc.data.net.TradeHKSCNetWorkFactory;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_quotation.TradeQuotationHelper;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HKSCQueryRepository implements HKSCQuerySource {
    /**
     * Built once per instance and configured by the same TradeHKSCNetWorkFactory type as the order
     * repository's proxy.
     */
    private final IHKSCQueryApi mIHKSCQueryApi = new NetWorkBuilder().setNetFactory(new TradeHKSCNetWorkFactory()).create(IHKSCQueryApi.class);
    /**
     * Serves only the fuzzy stock search and the Wudang quote, which come back already typed and
     * so skip the envelope unwrapping used elsewhere.
     */
    private TradeQuotationHelper mTradeQuotationHelper = new TradeQuotationHelper();
    /**
     * Package-private; creation is limited to this package and does no work beyond the two field
     * initializers.
     */
    HKSCQueryRepository() {
    }

    /**
     * Positions take no arguments; a reply holding three position records yields a three-element
     * list in the order the envelope holds them.
     */
    @Override
    public Flowable<List<HKSCPositionBean>> queryHKSCPosition() {
        return mIHKSCQueryApi.reqHKSCPosition().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HKSCPositionBean>, List<HKSCPositionBean>>() {
                    @Override
                    public List<HKSCPositionBean> apply(BaseResultBean<HKSCPositionBean> result) throws Exception {
                        // Runs on the main thread because map follows observeOn; if getResults()
                        // returned null here, RxJava 2 would emit a NullPointerException instead
                        // of a value.
                        return result.getResults();
                    }
                });
    }

    /**
     * Shares its element type TodayEntrustBusinessQueryBean with queryTodayBusiness; only the API
     * endpoint that is called differs.
     */
    @Override
    public Flowable<List<TodayEntrustBusinessQueryBean>> queryTodayEntrust() {
        return mIHKSCQueryApi.reqTodayEntrust().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<TodayEntrustBusinessQueryBean>, List<TodayEntrustBusinessQueryBean>>() {
                    @Override
                    public List<TodayEntrustBusinessQueryBean> apply(BaseResultBean<TodayEntrustBusinessQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });

    }

    /**
     * Same unwrapping as queryTodayEntrust but calls reqTodayBusiness, so a caller can tell the
     * two lists apart only by which method it subscribed to.
     */
    @Override
    public Flowable<List<TodayEntrustBusinessQueryBean>> queryTodayBusiness() {
        return mIHKSCQueryApi.reqTodayBusiness().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<TodayEntrustBusinessQueryBean>, List<TodayEntrustBusinessQueryBean>>() {
                    @Override
                    public List<TodayEntrustBusinessQueryBean> apply(BaseResultBean<TodayEntrustBusinessQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * beginDate and endDate go to the API exactly as given, with no format or order check here.
     */
    @Override
    public Flowable<List<HistoryEntrustBusinessQueryBean>> queryHistoryEntrust(String beginDate, String endDate) {
        return mIHKSCQueryApi.reqHistoryEntrust(beginDate,endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HistoryEntrustBusinessQueryBean>, List<HistoryEntrustBusinessQueryBean>>() {
                    @Override
                    public List<HistoryEntrustBusinessQueryBean> apply(BaseResultBean<HistoryEntrustBusinessQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Pairs with queryHistoryEntrust: it takes the same date arguments and has the same
     * HistoryEntrustBusinessQueryBean element type, but the request goes to reqHistoryBusiness.
     */
    @Override
    public Flowable<List<HistoryEntrustBusinessQueryBean>> queryHistoryBusiness(String beginDate, String endDate) {
        return mIHKSCQueryApi.reqHistoryBusiness(beginDate,endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HistoryEntrustBusinessQueryBean>, List<HistoryEntrustBusinessQueryBean>>() {
                    @Override
                    public List<HistoryEntrustBusinessQueryBean> apply(BaseResultBean<HistoryEntrustBusinessQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Takes no arguments and emits whatever FundStockQueryBean records the reply carries, or an
     * empty list if it carries none.
     */
    @Override
    public Flowable<List<FundStockQueryBean>> queryFundStock() {
        return mIHKSCQueryApi.reqFundStock().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<FundStockQueryBean>, List<FundStockQueryBean>>() {
                    @Override
                    public List<FundStockQueryBean> apply(BaseResultBean<FundStockQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    @Override
    public Flowable<List<NonDeliveryDetailQueryBean>> queryNonDeliveryDetail(String beginDate, String endDate) {
        return null;
    }

    /**
     * stockCode is passed through unchanged; an empty reply list reaches the subscriber as an
     * empty list, not as an error.
     */
    @Override
    public Flowable<List<UnderlyingSecurityQueryBean>> queryUnderlyingSecurity(String stockCode) {
        return mIHKSCQueryApi.reqUnderlyingSecurity(stockCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<UnderlyingSecurityQueryBean>, List<UnderlyingSecurityQueryBean>>() {
                    @Override
                    public List<UnderlyingSecurityQueryBean> apply(BaseResultBean<UnderlyingSecurityQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Fund-detail records for the given date range; the dates are forwarded as plain Strings, so
     * their format is whatever the API expects.
     */
    @Override
    public Flowable<List<FundDetailQueryBean>> queryFundDetail(String beginDate, String endDate) {
        return mIHKSCQueryApi.reqFundDetail(beginDate,endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<FundDetailQueryBean>, List<FundDetailQueryBean>>() {
                    @Override
                    public List<FundDetailQueryBean> apply(BaseResultBean<FundDetailQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Date-range query returning GroupExesQueryBean records; like the other range queries, it adds
     * nothing beyond thread switching and unwrapping.
     */
    @Override
    public Flowable<List<GroupExesQueryBean>> queryGroupExes(String beginDate, String endDate) {
        return mIHKSCQueryApi.reqGroupExes(beginDate,endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<GroupExesQueryBean>, List<GroupExesQueryBean>>() {
                    @Override
                    public List<GroupExesQueryBean> apply(BaseResultBean<GroupExesQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    @Override
    public Flowable<List<DebtQueryBean>> queryDebt() {
        return null;
    }

    /**
     * Forwards the date range to reqPriceGap and unwraps the PriceGapQueryBean list.
     */
    @Override
    public Flowable<List<PriceGapQueryBean>> queryPriceGap(String beginDate, String endDate) {
        return mIHKSCQueryApi.reqPriceGap(beginDate,endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<PriceGapQueryBean>, List<PriceGapQueryBean>>() {
                    @Override
                    public List<PriceGapQueryBean> apply(BaseResultBean<PriceGapQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Unwraps the ExchangeRateQueryBean records from the reply of reqExchangeRate.
     */
    @Override
    public Flowable<List<ExchangeRateQueryBean>> queryExchangeRate(String beginDate, String endDate) {
        return mIHKSCQueryApi.reqExchangeRate().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<ExchangeRateQueryBean>, List<ExchangeRateQueryBean>>() {
                    @Override
                    public List<ExchangeRateQueryBean> apply(BaseResultBean<ExchangeRateQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Takes no arguments; the emitted list holds the LimitQueryBean records from the single reply.
     */
    @Override
    public Flowable<List<LimitQueryBean>> queryLimit() {
        return mIHKSCQueryApi.reqLimit().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<LimitQueryBean>, List<LimitQueryBean>>() {
                    @Override
                    public List<LimitQueryBean> apply(BaseResultBean<LimitQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Voting-trust records; there is no filter, so the whole result set from the reply is emitted.
     */
    @Override
    public Flowable<List<VotingTrustQueryBean>> queryVotingTrust() {
        return mIHKSCQueryApi.reqVotingTrust().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<VotingTrustQueryBean>, List<VotingTrustQueryBean>>() {
                    @Override
                    public List<VotingTrustQueryBean> apply(BaseResultBean<VotingTrustQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Corporate-action trust records, fetched with no arguments and emitted as the reply's list.
     */
    @Override
    public Flowable<List<CorporateActionTrustQueryBean>> queryCorporateActionTrust() {
        return mIHKSCQueryApi.reqCorporateActionTrust().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<CorporateActionTrustQueryBean>, List<CorporateActionTrustQueryBean>>() {
                    @Override
                    public List<CorporateActionTrustQueryBean> apply(BaseResultBean<CorporateActionTrustQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Statement records for the date range; a null results list fails through onError, and an
     * empty one is emitted as it is.
     */
    @Override
    public Flowable<List<StatementQueryBean>> queryStatement(String beginDate, String endDate) {
        return mIHKSCQueryApi.reqStatement(beginDate,endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<StatementQueryBean>, List<StatementQueryBean>>() {
                    @Override
                    public List<StatementQueryBean> apply(BaseResultBean<StatementQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * Delivery-order records for the date range, forwarded and unwrapped the same way as in
     * queryStatement.
     */
    @Override
    public Flowable<List<DeliveryOrderQueryBean>> queryDeliveryOrder(String beginDate, String endDate) {
        return mIHKSCQueryApi.reqDeliveryOrder(beginDate,endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<DeliveryOrderQueryBean>, List<DeliveryOrderQueryBean>>() {
                    @Override
                    public List<DeliveryOrderQueryBean> apply(BaseResultBean<DeliveryOrderQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    @Override
    public Flowable<List<NotifyMessageQueryBean>> queryNotifyMessage(String beginDate, String endDate) {
        return null;
    }

    @Override
    public Flowable<List<TradeCalendarQueryBean>> queryTradeCalendar(String beginDate, String endDate) {
        // Trade-calendar entries for the given range, one element for each record the reply holds.
        return mIHKSCQueryApi.reqTradeCalendar(beginDate,endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<TradeCalendarQueryBean>, List<TradeCalendarQueryBean>>() {
                    @Override
                    public List<TradeCalendarQueryBean> apply(BaseResultBean<TradeCalendarQueryBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**请求资产
     *
     * @param money_type 币种
     */
    @Override
    public Flowable<List<HKSCAssetsBean>> queryHkscAssets(String money_type) {
        // money_type is forwarded unchanged to reqHkscAssets, and the reply's asset records are
        // emitted as a list, one element for each record returned.
        return mIHKSCQueryApi.reqHkscAssets(money_type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HKSCAssetsBean>, List<HKSCAssetsBean>>() {
                    @Override
                    public List<HKSCAssetsBean> apply(BaseResultBean<HKSCAssetsBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    @Override
    public Flowable<List<StockFuzzyBean>> queryStockFuzzy(String searchKey) {
        // Unlike the API-backed queries, the helper already returns a typed list, so only the
        // schedulers are applied; the constant 2 is forwarded to the helper unchanged.
        return mTradeQuotationHelper.queryHqStockFuzzy(searchKey,2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<StockWudangBean> queryStockWudang(int dataSource, String stockCode, String marketCode) {
        // Routes through TradeQuotationHelper using stockCode and marketCode; values are
        // StockWudangBean objects rather than lists, and no envelope is unwrapped.
        return mTradeQuotationHelper.queryHqStockWudang(stockCode,marketCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<HKSCStockLinkageBean>> queryStockLinkage(String entrustBs, String inputType, String stockCode, String entrustPrice) {
        // Sends entrustBs, inputType, stockCode and entrustPrice to reqStockLinkage in that order;
        // its element type HKSCStockLinkageBean comes from the trade_entrust bean package rather
        // than this module's.
        return mIHKSCQueryApi.reqStockLinkage(entrustBs,inputType,stockCode,entrustPrice).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HKSCStockLinkageBean>, List<HKSCStockLinkageBean>>() {
                    @Override
                    public List<HKSCStockLinkageBean> apply(BaseResultBean<HKSCStockLinkageBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    //查询可撤委托
    @Override
    public Flowable<List<HKSCRevocationBean>> queryRevocationList() {
        // Takes no arguments; the HKSCRevocationBean list is unwrapped from the reply like the
        // other queries, with no filtering by state here.
        return mIHKSCQueryApi.reqRevocationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HKSCRevocationBean>, List<HKSCRevocationBean>>() {
                    @Override
                    public List<HKSCRevocationBean> apply(BaseResultBean<HKSCRevocationBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }



    //自动投票登记查询
    @Override
    public Flowable<List<VotingRegistrationBean>> queryVotingRegistrationInfo(String stock_code, String request_num, String position_str) {
        // stock_code, request_num and position_str are forwarded unchanged, and this method stores
        // none of them, so a caller repeating the query must supply them again each time.
        return  mIHKSCQueryApi.reqVotingRegistrationInfo(stock_code, request_num, position_str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<VotingRegistrationBean>, List<VotingRegistrationBean>>() {
                    @Override
                    public List<VotingRegistrationBean> apply(BaseResultBean<VotingRegistrationBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    //公司行动申报
    @Override
    public Flowable<List<CompanyRegistrationBean>> queryCompanyRegistrationInfo(String stock_code, String request_num, String position_str) {
        // Takes the same three arguments as queryVotingRegistrationInfo but returns
        // CompanyRegistrationBean records from reqCompanyRegistrationInfo.
        return  mIHKSCQueryApi.reqCompanyRegistrationInfo(stock_code, request_num, position_str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<CompanyRegistrationBean>, List<CompanyRegistrationBean>>() {
                    @Override
                    public List<CompanyRegistrationBean> apply(BaseResultBean<CompanyRegistrationBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }


@Override
public Flowable<List<VotingLinkageBean>> queryVotingLinkage(String stock_code, String exchange_type) {
        // Forwards stock_code and exchange_type to reqVotingLinkage and emits its
        // VotingLinkageBean records.
        return  mIHKSCQueryApi.reqVotingLinkage(stock_code,exchange_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<VotingLinkageBean>, List<VotingLinkageBean>>() {
                    @Override
                    public List<VotingLinkageBean> apply(BaseResultBean<VotingLinkageBean> result) throws Exception {
                        return result.getResults();
                    }
                });
}


    @Override
    public Flowable<List<CompanyLinkageBean>> queryCompanyLinkage(String stock_code, String exchange_type) {
        // Company counterpart of queryVotingLinkage: it takes the same two arguments and returns
        // CompanyLinkageBean records from reqCompanyLinkage.
        return  mIHKSCQueryApi.reqCompanyLinkage(stock_code,exchange_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<CompanyLinkageBean>, List<CompanyLinkageBean>>() {
                    @Override
                    public List<CompanyLinkageBean> apply(BaseResultBean<CompanyLinkageBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }



}
