/*
 * Provides one process-wide object through which HKSC orders and queries are reached, by
 * implementing both HKSCQuerySource and HKSCOrderSource and forwarding each call unchanged. Calls
 * named submit go to an HKSCOrderRepository and calls named query go to an HKSCQueryRepository;
 * both are created once, in the private constructor, when the lazily loaded Holder class first
 * initialises. No method here adds caching, threading, retries or argument checks: the Flowable
 * returned by the delegate is handed straight back, so subscription, scheduling and errors are
 * whatever that delegate defines. The object is obtained only through getInstance, since the
 * constructor is private.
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
 * 港股通仓库，委托，查询，撤单都通过此仓库操作
 */

public class HKSCRepository implements HKSCQuerySource, HKSCOrderSource {
    /**
     * Target for every query method; typed as the interface, so the concrete HKSCQueryRepository
     * is named only in the constructor. Being final, it is fixed once the singleton is built.
     */
    private final HKSCQuerySource
            mQueryRepository;
    /**
     * Target for the four submit methods; like mQueryRepository it is assigned once and never
     * replaced, and no constructor argument or setter lets another HKSCOrderSource be supplied.
     */
    private final HKSCOrderSource
            mOrderRepository;

    /**
     * The first call loads Holder, and the JVM's class-initialisation locking makes the
     * constructor run once even when several threads call at the same moment; later calls only
     * read the static field.
     */
    public static HKSCRepository getInstance() {
        return HKSCRepository.Holder.INSTANCE;
    }

    /**
     * Private so that Holder.INSTANCE stays the only instance.
     */
    private HKSCRepository() {
        // Both delegates are created eagerly here, so any work their constructors do happens
        // during the first getInstance call, on that caller's thread.
        this.mQueryRepository = new HKSCQueryRepository();
        this.mOrderRepository = new HKSCOrderRepository();
    }

    /**
     * Eight Strings are forwarded position by position; because every parameter has the same type,
     * a reordering here or in HKSCOrderSource would still compile, so the two lists must be kept
     * aligned.
     */
    @Override
    public Flowable<String> submitEntrust(String entrustBs, String exchangeType, String stockAccount, String stockCode,
                                          String entrustPrice, String entrustAmount, String singleFlag, String maxPriceLevels){
        return this.mOrderRepository.submitEntrust(entrustBs, exchangeType, stockAccount, stockCode, entrustPrice, entrustAmount, singleFlag, maxPriceLevels);
    }

    /**
     * entrustNo and batchFlag are passed on as given, with no check that the entrust number is
     * present.
     */
    @Override
    public Flowable<String> submitRevocation(String entrustNo, String batchFlag) {
        return this.mOrderRepository.submitRevocation(entrustNo, batchFlag);
    }

    /**
     * Nine String arguments, from stockAccount through the three amounts to exchangeType, are
     * passed through position by position; the same care about same-typed parameters applies.
     */
    @Override
    public Flowable<String> submitVotingDeclaration(String stockAccount, String stockCode, String isinCode, String placardId,String motionId, String approveAmount,  String opposeAmount,String waiveAmount,String exchangeType) {
        return this.mOrderRepository.submitVotingDeclaration(stockAccount,stockCode,isinCode,placardId,motionId,approveAmount,opposeAmount,waiveAmount,exchangeType);
    }

    /**
     * Seven Strings forwarded unchanged, corpbehaviorCode first and exchangeType last.
     */
    @Override
    public Flowable<String> submitCompanyBehavior(String corpbehaviorCode, String businessType, String stockAccount, String stockCode, String reportAmount, String reportType, String exchangeType) {
        return this.mOrderRepository.submitCompanyBehavior(corpbehaviorCode,businessType,stockAccount,stockCode,reportAmount,reportType,exchangeType);
    }

    /**
     * Each query method from here on returns the delegate's Flowable as is, so an error or an
     * empty list emitted by HKSCQueryRepository reaches the subscriber unchanged.
     */
    @Override
    public Flowable<List<HKSCPositionBean>> queryHKSCPosition() {
        return this.mQueryRepository.queryHKSCPosition();
    }

    @Override
    public Flowable<List<TodayEntrustBusinessQueryBean>> queryTodayEntrust() {
        return this.mQueryRepository.queryTodayEntrust();
    }

    @Override
    public Flowable<List<TodayEntrustBusinessQueryBean>> queryTodayBusiness() {
        return this.mQueryRepository.queryTodayBusiness();
    }

    @Override
    public Flowable<List<HistoryEntrustBusinessQueryBean>> queryHistoryEntrust(String startDate, String endDate) {
        // startDate and endDate are forwarded without validation or reordering, so an inverted
        // range reaches the delegate exactly as given.
        return this.mQueryRepository.queryHistoryEntrust(startDate,endDate);
    }

    @Override
    public Flowable<List<HistoryEntrustBusinessQueryBean>> queryHistoryBusiness(String startDate, String endDate) {
        return this.mQueryRepository.queryHistoryBusiness(startDate,endDate);
    }

    @Override
    public Flowable<List<FundStockQueryBean>> queryFundStock() {
        return this.mQueryRepository.queryFundStock();
    }

    @Override
    public Flowable<List<NonDeliveryDetailQueryBean>> queryNonDeliveryDetail(String startDate, String endDate) {
        return this.mQueryRepository.queryNonDeliveryDetail(startDate,endDate);
    }

    @Override
    public Flowable<List<UnderlyingSecurityQueryBean>> queryUnderlyingSecurity(String stockCode) {
        return this.mQueryRepository.queryUnderlyingSecurity(stockCode);
    }

    @Override
    public Flowable<List<FundDetailQueryBean>> queryFundDetail(String startDate, String endDate) {
        return this.mQueryRepository.queryFundDetail(startDate,endDate);
    }

    @Override
    public Flowable<List<GroupExesQueryBean>> queryGroupExes(String startDate, String endDate) {
        return this.mQueryRepository.queryGroupExes(startDate,endDate);
    }

    @Override
    public Flowable<List<DebtQueryBean>> queryDebt() {
        return this.mQueryRepository.queryDebt();
    }

    @Override
    public Flowable<List<PriceGapQueryBean>> queryPriceGap(String startDate, String endDate) {
        return this.mQueryRepository.queryPriceGap(startDate, endDate);
    }

    @Override
    public Flowable<List<ExchangeRateQueryBean>> queryExchangeRate(String startDate, String endDate) {
        return this.mQueryRepository.queryExchangeRate(startDate,endDate);
    }

    @Override
    public Flowable<List<LimitQueryBean>> queryLimit() {
        return this.mQueryRepository.queryLimit();
    }

    @Override
    public Flowable<List<VotingTrustQueryBean>> queryVotingTrust() {
        return this.mQueryRepository.queryVotingTrust();
    }

    @Override
    public Flowable<List<CorporateActionTrustQueryBean>> queryCorporateActionTrust() {
        return this.mQueryRepository.queryCorporateActionTrust();
    }

    @Override
    public Flowable<List<StatementQueryBean>> queryStatement(String startDate, String endDate) {
        return this.mQueryRepository.queryStatement(startDate,endDate);
    }

    @Override
    public Flowable<List<DeliveryOrderQueryBean>> queryDeliveryOrder(String startDate, String endDate) {
        return this.mQueryRepository.queryDeliveryOrder(startDate,endDate);
    }

    @Override
    public Flowable<List<NotifyMessageQueryBean>> queryNotifyMessage(String startDate, String endDate) {
        return this.mQueryRepository.queryNotifyMessage(startDate,endDate);
    }

    @Override
    public Flowable<List<TradeCalendarQueryBean>> queryTradeCalendar(String startDate, String endDate) {
        return this.mQueryRepository.queryTradeCalendar(startDate, endDate);
    }

    /**
     * The money type is forwarded untouched; no check against the HkscMoneyType values happens at
     * this level.
     */
    @Override
    public Flowable<List<HKSCAssetsBean>> queryHkscAssets(String moneyType) {
        return mQueryRepository.queryHkscAssets(moneyType);
    }

    @Override
    public Flowable<List<StockFuzzyBean>> queryStockFuzzy(String searchKey){
        return mQueryRepository.queryStockFuzzy(searchKey);
    }

    /**
     * Emits a single StockWudangBean rather than a list; type, stockCode and market are forwarded
     * in the order received.
     */
    @Override
    public Flowable<StockWudangBean> queryStockWudang(int type, String stockCode, String market) {
        return mQueryRepository.queryStockWudang(type,stockCode,market);
    }

    /**
     * The only query here whose bean type comes from the trade_entrust package; its four String
     * arguments are forwarded unchanged.
     */
    @Override
    public Flowable<List<HKSCStockLinkageBean>> queryStockLinkage(String entrustBs, String inputType, String stockCode, String entrustPrice){
        return mQueryRepository.queryStockLinkage(entrustBs,inputType,stockCode,entrustPrice);
    }

    @Override
    public Flowable<List<HKSCRevocationBean>> queryRevocationList() {
        return this.mQueryRepository.queryRevocationList();
    }

    /**
     * The registration and linkage queries below keep the interface's snake_case parameter names
     * and forward them in the same order.
     */
    @Override
    public Flowable<List<VotingRegistrationBean>> queryVotingRegistrationInfo(String stock_code, String request_num, String position_str) {
        return this.mQueryRepository.queryVotingRegistrationInfo(stock_code, request_num, position_str);
    }

    @Override
    public Flowable<List<CompanyRegistrationBean>> queryCompanyRegistrationInfo(String stock_code, String request_num, String position_str) {
        return this.mQueryRepository.queryCompanyRegistrationInfo(stock_code, request_num, position_str);
    }

    @Override
    public Flowable<List<VotingLinkageBean>> queryVotingLinkage(String stock_code, String exchange_type) {
        return this.mQueryRepository.queryVotingLinkage(stock_code, exchange_type);
    }

    @Override
    public Flowable<List<CompanyLinkageBean>> queryCompanyLinkage(String stock_code, String exchange_type) {
        return this.mQueryRepository.queryCompanyLinkage(stock_code, exchange_type);
    }

    /**
     * A nested static class, so INSTANCE is built only when getInstance first reads it, not when
     * HKSCRepository itself is loaded.
     */
    private static class Holder {
        /**
         * Static and final, so once class initialisation completes every thread sees the same
         * fully constructed object.
         */
        private static final HKSCRepository
                INSTANCE = new HKSCRepository();
    }

}
