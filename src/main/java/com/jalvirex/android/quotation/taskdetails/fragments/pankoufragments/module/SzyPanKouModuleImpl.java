/*
 * Fetches order-book ladders, trade-by-trade details, paged ticks and selected stock fields for
 * quotes, and reshapes each response into a DealDetailsBean or field beans. Two entry paths exist:
 * reqPanKouData sends a request through SzyRxRequestHandler and reports to an ICallBack, while
 * getPanKouData builds a Flowable from SzyCallBackEnqueueHandler or RequestObservableHelper and
 * maps the first response. Both paths write the inherited serviceType, moduleParameter and
 * cacheParameters, storing the parameters under the task id as a string. getPanKouData(int) and
 * getRefreshFlowAble replay the last stored parameters for an id, so a parameterized call for that
 * id must come first or they yield an empty Flowable. The ladder parsers pad bid and ask lists
 * with "--" and put asks before bids in one price list.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.android.thinkive.framework.compatible.Parameter;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.TickItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.SzyDealDetailsBean;
import com.jalvirex.android.aqf.bean.TransactionDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.exceptions.ResponseException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.RxCallback;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.requests.SzyRxRequestHandler;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.field.FieldTransFormUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * The class declares no fields of its own; serviceType, moduleParameter, cacheParameters and
 * refreshType come from BasePanKouModuleImpl, and every entry method overwrites the first two, so
 * one instance holds the state of whichever request was made last.
 */
public class SzyPanKouModuleImpl extends BasePanKouModuleImpl<BasicStockBean>{
    /**
     * Sets the inherited refreshType to "AB"; nothing else in this class assigns it.
     */
    public SzyPanKouModuleImpl(){
        refreshType= "AB";
    }
    /**
     * Callback path for task ids 0, 4, 5 and 6. Each call first records the id and parameters and
     * caches the parameters, so a later getPanKouData(id) can rebuild the same request as a
     * Flowable. Any other id, including 1, 2 and 7 which only the Flowable path handles, still
     * updates the cache but sends no request and never calls the callback.
     */
    @Override
    public void reqPanKouData(final int serviceType, @NonNull PanKouModuleParameter moduleParameter, final ICallBack callBack) {
        this.serviceType=serviceType;
        this.moduleParameter=moduleParameter;
        // The key is the id as a string, e.g. 5 becomes "5"; a later call with the same id
        // replaces the earlier parameters.
        cacheParameters.put(serviceType+"",moduleParameter);
        switch (serviceType){
            case 0:
                //sz盘口5档买卖
                reqHandicapData(callBack, moduleParameter.stockCode,moduleParameter.stockMarket);
                break;
            // Paging uses stockCode, stockMarket, curPage, pageNum and reverse; fields and size
            // are not read.
            case 4:
                reqPagingData(callBack,moduleParameter.stockCode,moduleParameter.stockMarket,moduleParameter.curPage,moduleParameter.pageNum,moduleParameter.reverse);
                break;
            case 6:
                reqStockDetail(callBack,moduleParameter.stockCode,moduleParameter.stockMarket,moduleParameter.fields);
                break;
            // Case 5 passes no parameters; reqTenHandicapData reads code and market back from the
            // moduleParameter field assigned above, so that assignment must precede this call.
            case 5:
                reqTenHandicapData(callBack);
                break;
        }
    }

    /**
     * Sends request 2042 with market, code and a range string, and turns a SzyDealDetailsBean
     * response into a DealDetailsBean through parseDetailsDataReverseSzyToSdBean, the same
     * conversion getPagingData applies on the Flowable path. A response of any other type, or a
     * null callback, leads to no callback call.
     */
    private void reqPagingData(final  ICallBack callBack, String stockCode, String stockMarket, String curPage, String pageNum,final boolean reverse){
        // The middle number of the range is pageNum times curPage: pageNum "20" and curPage "3"
        // give "0,60,-1".
        Object[] mHandicapDataParam =  new Object[]{stockMarket, stockCode, "0,"+((NumberUtils.parseInt(pageNum) * NumberUtils.parseInt(curPage)))+",-1"};
        SzyRxRequestHandler.getInstance().sendRequest(2042, mHandicapDataParam, new RxCallback<Object>() {

            @Override
            public void success(Object response) {
                if(callBack!=null&&response instanceof SzyDealDetailsBean){
                    callBack.successCallBack(parseDetailsDataReverseSzyToSdBean((SzyDealDetailsBean)response,reverse));
                }
            }

            @Override
            public void error(Exception e) {
                // Only a ResponseException carries an error code and info, so any other exception
                // type reaches no callback.
                if(callBack!=null&&e instanceof ResponseException){
                    callBack.failCallBack(((ResponseException) e).getErrorCode(), ((ResponseException) e).getErrorInfo());
                }
            }
        });
    }
    /**
     * Turns one TickItem into a TransactionDetailsBean and appends it to the bean passed in,
     * returning that same bean so callers can accumulate ticks. The transaction time is reduced to
     * an HHmm string and then converted to an int minute by DateUtils.getIntDate; price and the
     * passed lastPrice are parsed as doubles. The caller decides list order; this method only
     * appends.
     */
    private DealDetailsBean toSDBean(TickItem tickItem,DealDetailsBean dealDetailsBean,String lastPrice){
        TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
        String hhmm = DateFormantUtil.formatStrToHHmm(tickItem.getTransactionTime());
        int minute = DateUtils.getIntDate(hhmm);
        transactionDetailsBean.setMinute(minute);
        transactionDetailsBean.setPrice(NumberUtils.parseDouble(tickItem.getTransactionPrice()));
        String resu = NumberUtils.format(NumberUtils.parseDouble(tickItem.getSingleVolume()), 0, true);
        transactionDetailsBean.setNum(NumberUtils.parseInt(resu));
        // Transaction status maps to the flag: "B" gives 0, "S" gives 1, and anything else,
        // including null, gives -1.
        int flag;
        if ("B".equals(tickItem.getTransactionStatus())) {
            flag = 0;
        } else if ("S".equals(tickItem.getTransactionStatus())) {
            flag = 1;
        } else {
            flag = -1;
        }
        transactionDetailsBean.setFlag(flag);
        transactionDetailsBean.setLastPrice(NumberUtils.parseDouble(lastPrice));
        // The bean's yesterday price is rewritten on every appended tick with lastPrice narrowed
        // to float; since parseDetailsDataReverseSzyToSdBean passes the same lastPrice for all
        // ticks, the final value is that price whenever at least one tick exists.
        dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
        dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
        return dealDetailsBean;
    }

    /**
     * Requests the five-level order book with request 2012 and parses it with depth 5, giving asks
     * followed by bids in one list, at least five of each since shorter lists are padded and
     * longer ones are kept whole.
     */
    private void reqHandicapData( final ICallBack callBack,String stockCode, String stockMarket) {
        Object[] mHandicapDataParam =  new Object[]{stockMarket,stockCode,5};
        // The request id 2012 and the depth argument 5 match getHandicapData, so both paths ask
        // for the same data.
        SzyRxRequestHandler.getInstance().sendRequest(2012, mHandicapDataParam, new RxCallback<Object>() {

            @Override
            public void success(Object response) {
                if(callBack!=null&&response instanceof QuoteResponse){
                    callBack.successCallBack(parseHandicapData((QuoteResponse) response,5));
                }
            }

            @Override
            public void error(Exception e) {
                if(callBack!=null&&e instanceof ResponseException){
                    callBack.failCallBack(((ResponseException) e).getErrorCode(), ((ResponseException) e).getErrorInfo());
                }
            }
        });
    }

    /**
     * Request 2013 for one stock; only the first QuoteItem of the response is used, and fields
     * selects what FieldTransFormUtils.szyTransForm copies into a fresh StockFieldBean.
     * getStockDetail(code, market, fields) performs the same conversion as a Flowable.
     */
    private void reqStockDetail(final ICallBack callBack,String code,String market,int[] fields) {
        Object[] mHandicapDataParam =  new Object[]{market,code};
        SzyRxRequestHandler.getInstance().sendRequest(2013, mHandicapDataParam, new RxCallback<Object>() {

            @Override
            public void success(Object response) {
                if(callBack!=null&&response instanceof QuoteResponse){
                    // Only the first item is read, since the request names a single stock.
                    QuoteItem quoteItem = ((QuoteResponse) response).quoteItems.get(0);
                    callBack.successCallBack(FieldTransFormUtils.szyTransForm(quoteItem,new StockFieldBean(),fields));
                }
            }

            @Override
            public void error(Exception e) {
                if(callBack!=null&&e instanceof ResponseException){
                    callBack.failCallBack(((ResponseException) e).getErrorCode(), ((ResponseException) e).getErrorInfo());
                }
            }
        });
    }
    /**
     * Builds a ten-level ladder from request 2001, repeating the padding and ordering of
     * getTenHandicapData but delivering through the callback. When quoteItems is null the callback
     * is never called, whereas getTenHandicapData emits an empty bean in that case.
     */
    private void reqTenHandicapData( final ICallBack callback) {
        String stockCode = ((PanKouModuleParameter) moduleParameter).stockCode;
        String stockMarket = ((PanKouModuleParameter) moduleParameter).stockMarket;
        String[] args = new String[]{stockMarket,stockCode};
        // Market and code are passed as a String array here rather than the Object arrays used by
        // the other callback requests.
        SzyRxRequestHandler.getInstance().sendRequest(2001, args, new RxCallback<Object>() {

            @Override
            public void success(Object response) {
                if (callback == null) {
                    return;
                }
                QuoteResponse quoteResponse = (QuoteResponse) response;
                ArrayList<QuoteItem> list = quoteResponse.quoteItems;
                if (list != null) {
                    ArrayList<String> buyPrices = list.get(0).buyPrices;
                    ArrayList<String> buyVols = list.get(0).buyVolumes;
                    // Bid lists are copied before reversing so the QuoteItem's own lists keep
                    // their order; the copy is made only when both price and volume lists exist.
                    if (buyPrices != null && buyVols != null) {
                        buyPrices = new ArrayList<>(list.get(0).buyPrices);
                        buyVols = new ArrayList<>(list.get(0).buyVolumes);
                        Collections.reverse(buyPrices);
                        Collections.reverse(buyVols);
                    }
                    // Padding is decided by the price list alone and adds one "--" to prices and
                    // to volumes per missing level, e.g. seven bid prices get three placeholders
                    // each, giving ten. With a null price list both lists are recreated empty and
                    // filled with ten placeholders.
                    if (buyPrices == null || buyPrices.size() < 10) {
                        if (buyPrices == null) {
                            buyPrices = new ArrayList<>();
                            buyVols = new ArrayList<>();
                        }
                        int needSize = 10 - buyPrices.size();
                        for (int j = 0; j < needSize; j++) {
                            buyPrices.add("--");
                            buyVols.add("--");
                        }
                    }
                    // Sell lists are not copied, so padding appends the "--" placeholders directly
                    // to the QuoteItem's own sellPrices and sellVolumes.
                    ArrayList<String> sellPrices = list.get(0).sellPrices;
                    ArrayList<String> sellVols = list.get(0).sellVolumes;
                    if (sellPrices == null || sellPrices.size() < 10) {
                        if (sellPrices == null) {
                            sellPrices = new ArrayList<>();
                            sellVols = new ArrayList<>();
                        }
                        int needSize = 10 - sellPrices.size();
                        for (int j = 0; j < needSize; j++) {
                            sellPrices.add("--");
                            sellVols.add("--");
                        }
                    }
                    DealDetailsBean dealDetailsBean = new DealDetailsBean();
                    // Asks are appended from the last index down to 0, then the reversed bids from
                    // index 0 up, so with exactly ten of each the price and amount lists hold asks
                    // at positions 0 to 9 and bids at 10 to 19. Lists longer than ten are appended
                    // whole.
                    for (int i = sellPrices.size() - 1; i >= 0; i--) {
                        dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(sellPrices.get(i)));
                        dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(sellVols.get(i)));
                    }
                    for (int i = 0; i < buyPrices.size(); i++) {
                        dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(buyPrices.get(i)));
                        dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(buyVols.get(i)));
                    }
                    // Previous close, total buy and sell volume and average buy and sell price
                    // come from the first QuoteItem; only quoteItems.get(0) is ever read.
                    dealDetailsBean.setYesterdayPrice(NumberUtils.parseDouble(list.get(0).preClosePrice));
                    float mTotleBuyNum = NumberUtils.parseFloat(list.get(0).sumBuy);
                    float mTotleSellNum = NumberUtils.parseFloat(list.get(0).sumSell);
                    float mAvgBuyPrice = NumberUtils.parseFloat(list.get(0).averageBuy);
                    float mAvgSellPrice = NumberUtils.parseFloat(list.get(0).averageSell);
                    dealDetailsBean.setTotalBuyVol(mTotleBuyNum);
                    dealDetailsBean.setTotalSellVol(mTotleSellNum);
                    dealDetailsBean.setAvgBuyPrice(mAvgBuyPrice);
                    dealDetailsBean.setAvgSellPrice(mAvgSellPrice);
                    // The callback receives the bean only after all twenty-plus rows and the
                    // totals are filled.
                    callback.successCallBack(dealDetailsBean);
                }
            }

            @Override
            public void error(Exception e) {
                if (callback == null) {
                    return;
                }
                if (e instanceof ResponseException) {
                    callback.failCallBack(((ResponseException) e).getErrorCode(), ((ResponseException) e).getErrorInfo());
                }
            }
        });
    }

    /**
     * Flowable path: stores the id and parameters like reqPanKouData, then returns a stream for
     * the id. Ids 0, 1, 2, 4, 5, 6 and 7 each map to one getter, and any other id falls back to
     * the five-level ladder of id 0, so the result is never null. The parameters are read back
     * from the moduleParameter field, cast to PanKouModuleParameter at each use.
     */
    @Override
    public Flowable getPanKouData(final int taskId, @NonNull PanKouModuleParameter moduleParameter) {
        this.serviceType=taskId;
        this.moduleParameter=moduleParameter;
        cacheParameters.put(serviceType+"",moduleParameter);
        Flowable oberver=null;
        switch (taskId){
            case 0:
                //sz盘口5档买卖
                oberver=getHandicapData(((PanKouModuleParameter)this.moduleParameter).stockCode,((PanKouModuleParameter)this.moduleParameter).stockMarket);
                break;
            // Id 2 uses only code, market and reverse; id 1 below uses size as the row count.
            case 2:
               // sz增量逐笔
                oberver=getIncrementalDetailsData(((PanKouModuleParameter)this.moduleParameter).stockCode,((PanKouModuleParameter)this.moduleParameter).stockMarket,((PanKouModuleParameter)this.moduleParameter).reverse);
                break;
            case 1:
                //sz数量逐笔
                oberver=getQuantitativeDetailsData(((PanKouModuleParameter)this.moduleParameter).stockCode,((PanKouModuleParameter)this.moduleParameter).stockMarket,((PanKouModuleParameter)this.moduleParameter).size);
                break;
            case 4:
                //sz逐笔分页
                oberver=getPagingData(((PanKouModuleParameter)this.moduleParameter).stockCode,((PanKouModuleParameter)this.moduleParameter).stockMarket,((PanKouModuleParameter)this.moduleParameter).curPage,((PanKouModuleParameter)this.moduleParameter).pageNum,((PanKouModuleParameter)this.moduleParameter).reverse);
                break;
            case 6:
                //sz股票显示数据
                oberver=getStockDetail(((PanKouModuleParameter)this.moduleParameter).stockCode,((PanKouModuleParameter)this.moduleParameter).stockMarket,((PanKouModuleParameter)this.moduleParameter).fields);
                break;
            case 5:
                //sd十位盘口买卖
                oberver=getTenHandicapData(((PanKouModuleParameter)this.moduleParameter).stockCode,((PanKouModuleParameter)this.moduleParameter).stockMarket);
                break;
            // Id 7 is the multi-stock variant: it reads mStockCodes and fields and ignores
            // stockCode and stockMarket.
            case 7:
                oberver=getStockDetail(((PanKouModuleParameter)this.moduleParameter).mStockCodes,((PanKouModuleParameter)this.moduleParameter).fields);
                break;
            default:
                oberver=getHandicapData(((PanKouModuleParameter)this.moduleParameter).stockCode,((PanKouModuleParameter)this.moduleParameter).stockMarket);
                break;
        }
        return oberver;
    }

    /**
     * Replay path used by getRefreshFlowAble: it rebuilds the stream for an id from the parameters
     * cached by an earlier call. The switch matches the parameterized overload case for case,
     * including the fallback to the five-level ladder for unknown ids.
     */
    @Override
    public Flowable getPanKouData(final int taskId) {
        this.serviceType=taskId;
        // moduleParameter is overwritten even when nothing is cached, so after a miss the field is
        // null until the next parameterized call.
        this.moduleParameter=cacheParameters.get(""+taskId);
        Flowable oberver=null;
        if(moduleParameter!=null){
            switch (taskId){
                case 0:
                    //sz盘口5档买卖
                    oberver=getHandicapData(((PanKouModuleParameter)moduleParameter).stockCode,((PanKouModuleParameter)moduleParameter).stockMarket);
                    break;
                case 2:
                    // sz增量逐笔
                    oberver=getIncrementalDetailsData(((PanKouModuleParameter)moduleParameter).stockCode,((PanKouModuleParameter)moduleParameter).stockMarket,((PanKouModuleParameter)moduleParameter).reverse);
                    break;
                case 1:
                    //sz数量逐笔
                    oberver=getQuantitativeDetailsData(((PanKouModuleParameter)moduleParameter).stockCode,((PanKouModuleParameter)moduleParameter).stockMarket,((PanKouModuleParameter)moduleParameter).size);
                    break;
                case 4:
                    //sz逐笔分页
                    oberver=getPagingData(((PanKouModuleParameter)moduleParameter).stockCode,((PanKouModuleParameter)moduleParameter).stockMarket,((PanKouModuleParameter)moduleParameter).curPage,((PanKouModuleParameter)moduleParameter).pageNum,((PanKouModuleParameter)moduleParameter).reverse);
                    break;
                case 6:
                    //sz股票显示数据
                    oberver=getStockDetail(((PanKouModuleParameter)moduleParameter).stockCode,((PanKouModuleParameter)moduleParameter).stockMarket,((PanKouModuleParameter)moduleParameter).fields);
                    break;
                case 5:
                    //sd十位盘口买卖
                    oberver=getTenHandicapData(((PanKouModuleParameter)moduleParameter).stockCode,((PanKouModuleParameter)moduleParameter).stockMarket);
                    break;
                case 7:
                    oberver=getStockDetail(((PanKouModuleParameter)moduleParameter).mStockCodes,((PanKouModuleParameter)moduleParameter).fields);
                    break;
                default:
                    oberver=getHandicapData(((PanKouModuleParameter)moduleParameter).stockCode,((PanKouModuleParameter)moduleParameter).stockMarket);
                    break;
            }
        }else{
            // Flowable.empty() completes at once without emitting, so a subscriber asking for an
            // id that was never requested only sees completion.
            oberver=Flowable.empty();
        }
        return oberver;
    }


    /**
     * Request 2012 with depth 5; firstElement().toFlowable() keeps only the first response, so the
     * stream emits at most one ladder and then completes.
     */
    @Override
    public Flowable<DealDetailsBean> getHandicapData(String stockCode, String stockMarket) {
        Object[] mHandicapDataParam =  new Object[]{stockMarket, stockCode, 5};
        return  new SzyCallBackEnqueueHandler(2012,mHandicapDataParam).firstElement().toFlowable().flatMap(new Function<QuoteResponse, Publisher<DealDetailsBean>>() {
            @Override
            public Publisher<DealDetailsBean> apply(@io.reactivex.annotations.NonNull QuoteResponse response) throws Exception {
                // The parse runs inside flatMap and is wrapped with Flowable.just, giving exactly
                // one bean per response.
                DealDetailsBean dealDetailsBean = parseHandicapData(response,5);

                return Flowable.just(dealDetailsBean);
            }
        });
    }
    /**
     * Builds a ladder of depth type from the first QuoteItem: bids are reversed copies, each of
     * the four lists is padded to type entries with "--", and asks are appended top index first,
     * then bids. For type 5 with three bid prices and volumes, each bid list gets two placeholders
     * and the result has at least ten price rows. A null quoteItems list returns an empty bean
     * with no prices, totals or previous close set.
     */
    @Override
    public DealDetailsBean parseHandicapData( QuoteResponse quoteResponse,int type){
        QuoteResponse response=quoteResponse;
        ArrayList<QuoteItem> list = response.quoteItems;
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        if (list != null) {
            ArrayList<String> buyPrices = list.get(0).buyPrices;
            ArrayList<String> buyVols = list.get(0).buyVolumes;
            // When only one of the two bid lists is null, neither is copied or reversed, so the
            // non-null one stays in response order.
            if (buyPrices != null && buyVols != null) {
                buyPrices = new ArrayList<>(list.get(0).buyPrices);
                buyVols = new ArrayList<>(list.get(0).buyVolumes);
                Collections.reverse(buyPrices);
                Collections.reverse(buyVols);
            }
            // Unlike the ten-level code, prices and volumes are padded independently here, so a
            // null volume list becomes type placeholders even when the price list is full.
            if (buyPrices == null || buyPrices.size() < type) {
                if (buyPrices == null) {
                    buyPrices = new ArrayList<>();
                }
                int needSize = type - buyPrices.size();
                for (int j = 0; j < needSize; j++) {
                    buyPrices.add("--");
                }
            }
            if (buyVols == null || buyVols.size() < type) {
                if (buyVols == null) {
                    buyVols = new ArrayList<>();
                }
                int needSize = type - buyVols.size();
                for (int j = 0; j < needSize; j++) {
                    buyVols.add("--");
                }
            }
            ArrayList<String> sellPrices = list.get(0).sellPrices;
            ArrayList<String> sellVols = list.get(0).sellVolumes;
            // Sell lists are used as returned, so padding appends to the QuoteItem's own lists.
            if (sellPrices == null || sellPrices.size() < type) {
                if (sellPrices == null) {
                    sellPrices = new ArrayList<>();
                }
                int needSize = type - sellPrices.size();
                for (int j = 0; j < needSize; j++) {
                    sellPrices.add("--");
                }
            }
            if (sellVols == null || sellVols.size() < type) {
                if (sellVols == null) {
                    sellVols = new ArrayList<>();
                }
                int needSize = type - sellVols.size();
                for (int j = 0; j < needSize; j++) {
                    sellVols.add("--");
                }
            }
            // For depth 5 with five entries on each side, positions 0 to 4 of both the price and
            // amount lists are asks from the top index down, and positions 5 to 9 are the reversed
            // bids.
            for (int i = sellPrices.size() - 1; i >= 0; i--) {
                dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(sellPrices.get(i)));
                dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(sellVols.get(i)));
            }
            for (int i = 0; i < buyPrices.size(); i++) {
                dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(buyPrices.get(i)));
                dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(buyVols.get(i)));
            }
            // These summary values are set only inside the non-null branch, so an empty response
            // leaves them at the bean's defaults.
            dealDetailsBean.setYesterdayPrice(NumberUtils.parseDouble(list.get(0).preClosePrice));
            float mTotleBuyNum = NumberUtils.parseFloat(list.get(0).sumBuy);
            float mTotleSellNum = NumberUtils.parseFloat(list.get(0).sumSell);
            float mAvgBuyPrice = NumberUtils.parseFloat(list.get(0).averageBuy);
            float mAvgSellPrice = NumberUtils.parseFloat(list.get(0).averageSell);
            dealDetailsBean.setTotalBuyVol(mTotleBuyNum);
            dealDetailsBean.setTotalSellVol(mTotleSellNum);
            dealDetailsBean.setAvgBuyPrice(mAvgBuyPrice);
            dealDetailsBean.setAvgSellPrice(mAvgSellPrice);
        }
        return dealDetailsBean;
    }
    /**
     * Ten-level ladder as a Flowable: request 2001 takes market and code as separate arguments,
     * and observeOn moves the parsing onto the io scheduler. firstElement comes after map, so only
     * the first parsed bean is emitted. A null quoteItems list yields an empty DealDetailsBean
     * rather than no emission.
     */
    @Override
    public Flowable<DealDetailsBean> getTenHandicapData(String stockCode, String stockMarket) {
        return  new SzyCallBackEnqueueHandler(2001,stockMarket,stockCode).
                observeOn(SchedulerProvider.getInstance().io()).map(new Function<QuoteResponse, DealDetailsBean>() {
                    @Override
                    public DealDetailsBean apply(@io.reactivex.annotations.NonNull QuoteResponse response) throws Exception {
                        ArrayList<QuoteItem> list = response.quoteItems;
                        DealDetailsBean dealDetailsBean ;
                        if (list != null) {
                            ArrayList<String> buyPrices = list.get(0).buyPrices;
                            ArrayList<String> buyVols = list.get(0).buyVolumes;
                            // Same copy-then-reverse of bid lists as the callback version; the
                            // response's bid lists are left in place.
                            if (buyPrices != null && buyVols != null) {
                                buyPrices = new ArrayList<>(list.get(0).buyPrices);
                                buyVols = new ArrayList<>(list.get(0).buyVolumes);
                                Collections.reverse(buyPrices);
                                Collections.reverse(buyVols);
                            }
                            // Padding is driven by the price list size and fills prices and
                            // volumes together up to ten.
                            if (buyPrices == null || buyPrices.size() < 10) {
                                if (buyPrices == null) {
                                    buyPrices = new ArrayList<>();
                                    buyVols = new ArrayList<>();
                                }
                                int needSize = 10 - buyPrices.size();
                                for (int j = 0; j < needSize; j++) {
                                    buyPrices.add("--");
                                    buyVols.add("--");
                                }
                            }
                            ArrayList<String> sellPrices = list.get(0).sellPrices;
                            ArrayList<String> sellVols = list.get(0).sellVolumes;
                            if (sellPrices == null || sellPrices.size() < 10) {
                                if (sellPrices == null) {
                                    sellPrices = new ArrayList<>();
                                    sellVols = new ArrayList<>();
                                }
                                int needSize = 10 - sellPrices.size();
                                for (int j = 0; j < needSize; j++) {
                                    sellPrices.add("--");
                                    sellVols.add("--");
                                }
                            }
                            // Same order as the callback version: asks from the top index down,
                            // then bids, giving twenty rows for exactly ten levels on each side.
                            dealDetailsBean = new DealDetailsBean();
                            for (int i = sellPrices.size() - 1; i >= 0; i--) {
                                dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(sellPrices.get(i)));
                                dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(sellVols.get(i)));
                            }
                            for (int i = 0; i < buyPrices.size(); i++) {
                                dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(buyPrices.get(i)));
                                dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(buyVols.get(i)));
                            }
                            dealDetailsBean.setYesterdayPrice(NumberUtils.parseDouble(list.get(0).preClosePrice));
                            float mTotleBuyNum = NumberUtils.parseFloat(list.get(0).sumBuy);
                            float mTotleSellNum = NumberUtils.parseFloat(list.get(0).sumSell);
                            float mAvgBuyPrice = NumberUtils.parseFloat(list.get(0).averageBuy);
                            float mAvgSellPrice = NumberUtils.parseFloat(list.get(0).averageSell);
                            dealDetailsBean.setTotalBuyVol(mTotleBuyNum);
                            dealDetailsBean.setTotalSellVol(mTotleSellNum);
                            dealDetailsBean.setAvgBuyPrice(mAvgBuyPrice);
                            dealDetailsBean.setAvgSellPrice(mAvgSellPrice);
                        }else{
                            dealDetailsBean = new DealDetailsBean();
                        }
                        return dealDetailsBean;
                    }
                }).firstElement().toFlowable();
    }

    /**
     * Incremental trade details: a Parameter with funcno 20005 and urlName HQ_URL_SOCKET goes to
     * RequestObservableHelper.requestStr, and the map runs on the computation scheduler. Error
     * code "0" means the body string is parsed as a JSONArray and handed to
     * parseDetailsDataReverseOrder with reverse; any other code throws ResponseException, which
     * reaches subscribers as onError. Only the first mapped result is emitted.
     */
    @Override
    public Flowable<DealDetailsBean> getIncrementalDetailsData(String stockCode, String stockMarket,boolean reverse) {
        Parameter param = new Parameter();
        param.addParameter("stock_code", stockCode);
        param.addParameter("market", stockMarket);
        param.addParameter("funcno", "20005");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false,false,null, param)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(new Function<ResponseBean<String>, Object>() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull ResponseBean<String> stringResponseBean) throws Exception {
                        Object result;
                        if ("0".equals(stringResponseBean.getErrorCode())) {
                            // A body that is not a JSON array throws JSONException here, which
                            // also ends the stream with an error.
                            JSONArray jsonArray = new JSONArray(stringResponseBean.getT());
                            result = parseDetailsDataReverseOrder(jsonArray,reverse);
                        } else {
                            throw new ResponseException(stringResponseBean.getErrorCode(), stringResponseBean.getErrorInfo());
                        }
                        return result;
                    }
                }).firstElement().toFlowable();
    }

    /**
     * Trade details by count: like the incremental request but with funcno 20006 and a count of
     * size, and the rows go through parseDetailsData with size, giving size slots less any entries
     * that are not arrays.
     */
    @Override
    public Flowable<DealDetailsBean> getQuantitativeDetailsData(String stockCode, String stockMarket,int size) {
        Parameter param = new Parameter();
        param.addParameter("stock_code", stockCode);
        param.addParameter("market", stockMarket);
        param.addParameter("count", size + "");
        param.addParameter("funcno", "20006");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false,false,null, param)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(new Function<ResponseBean<String>, Object>() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull ResponseBean<String> stringResponseBean) throws Exception {
                        Object result;
                        if ("0".equals(stringResponseBean.getErrorCode())) {
                            JSONObject jsonObject = stringResponseBean.getResponseJson();

                            // The previous close is read from the response JSON, preferring
                            // "yesterdayClose" over "fLastClose". When neither key exists the last
                            // branch reads the absent "yesterdayClose", and org.json's optDouble
                            // then returns NaN, which becomes the bean's yesterday price.
                            double yesterdayClose;
                            if (jsonObject.has("yesterdayClose")) {
                                yesterdayClose = jsonObject.optDouble("yesterdayClose");
                            } else if (jsonObject.has("fLastClose")) {
                                yesterdayClose = jsonObject.optDouble("fLastClose");
                            } else {
                                yesterdayClose = jsonObject.optDouble("yesterdayClose");
                            }
                            result = parseDetailsData(new JSONArray(stringResponseBean.getT()), yesterdayClose, size);
                        } else {
                            throw new ResponseException(stringResponseBean.getErrorCode(), stringResponseBean.getErrorInfo());
                        }
                        return result;
                    }
                }).firstElement().toFlowable();
    }
    /**
     * Flowable twin of reqPagingData: request 2042 with the same range string, e.g. pageNum "10"
     * and curPage "2" give "0,20,-1", and the first SzyDealDetailsBean is converted by
     * parseDetailsDataReverseSzyToSdBean.
     */
    @Override
    public Flowable<DealDetailsBean> getPagingData(String stockCode, String stockMarket, String curPage, String pageNum, final  boolean reverse) {
        Object[] mHandicapDataParam =  new Object[]{stockMarket, stockCode, "0,"+((NumberUtils.parseInt(pageNum) * NumberUtils.parseInt(curPage)))+",-1"};
        // Here firstElement is applied before map, so only one response is ever converted.
        return new SzyCallBackEnqueueHandler(2042,mHandicapDataParam).firstElement().toFlowable().map(new Function<SzyDealDetailsBean, DealDetailsBean>() {
            @Override
            public DealDetailsBean apply(SzyDealDetailsBean response) throws Exception {
                return parseDetailsDataReverseSzyToSdBean(response,reverse);
            }
        });
    }

    /**
     * Single-stock fields via request 2013; the first QuoteItem is converted on the computation
     * scheduler, with fields selecting what szyTransForm fills.
     */
    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String code,String market,int[] fields) {
        Object[] mHandicapDataParam =  new Object[]{market,code};
         return new SzyCallBackEnqueueHandler(2013,mHandicapDataParam).firstElement()
                .toFlowable().observeOn(SchedulerProvider.getInstance().computation()).map(new Function<QuoteResponse, BaseFieldBean>() {
                    @Override
                    public BaseFieldBean apply(QuoteResponse resonse) throws Exception {
                        QuoteItem quoteItem = resonse.quoteItems.get(0);
                        StockFieldBean stockFieldBean = FieldTransFormUtils.szyTransForm(quoteItem,new StockFieldBean(),fields);
                        return stockFieldBean;
                    }
                });
    }

    /**
     * Multi-stock fields via request 2014. stockCodes is split on "|" and each segment on ":", and
     * every segment must contain a colon since temps[1] is read without a check. For
     * "AB:123|CD:456" the args become "123.ab" and "456.cd".
     */
    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockCodes, final int[] fields) {
        Object[] mHandicapDataParam =  new Object[1];
        // "MARKET:code|MARKET:code" -> "code.market"
        String[] codeMarkets = stockCodes.split("\\|");
        String[] args = new String[codeMarkets.length];
        for(int i = 0 ;i<args.length;i++){
            String[] temps =  codeMarkets[i].split(":");
            args[i] = temps[1]+"."+temps[0].toLowerCase();
        }
        // The converted array is the single element of the parameter array, so the handler gets
        // all codes as one argument.
        mHandicapDataParam[0] = args;
        // Subscribers receive one ArrayList of StockFieldBean per response, holding one bean per
        // QuoteItem in response order.
        return new SzyCallBackEnqueueHandler(2014,mHandicapDataParam).firstElement()
                .toFlowable().observeOn(SchedulerProvider.getInstance().computation()).map(new Function<QuoteResponse, ArrayList<StockFieldBean>>() {
                    @Override
                    public ArrayList<StockFieldBean> apply(QuoteResponse resonse) throws Exception {
                        ArrayList<StockFieldBean> stockFieldBeans = new ArrayList<StockFieldBean>(resonse.quoteItems.size());
                       for(QuoteItem quoteItem:resonse.quoteItems){
                           StockFieldBean stockFieldBean = FieldTransFormUtils.szyTransForm(quoteItem,new StockFieldBean(),fields);
                           stockFieldBeans.add(stockFieldBean);
                       }
                        return stockFieldBeans;
                    }
                });
    }

    /**
     * Each element must itself be an array of time, price, hand amount and mark, which are
     * appended to four parallel lists at the same index. The first element that is not an array
     * makes getJSONArray throw JSONException, which ends the loop; rows parsed before it are kept
     * and the partly filled bean is returned.
     */
    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray) {
        JSONArray jsonArray1 = null;
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonArray1 = jsonArray.getJSONArray(i);
                dealDetailsBean.getDealTimeList().add(jsonArray1.optString(0));
                dealDetailsBean.getDealPriceList().add(jsonArray1.optDouble(1));
                dealDetailsBean.getDealHandAmountList().add(jsonArray1.optLong(2));
                dealDetailsBean.getDealMarkList().add(jsonArray1.optInt(3));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dealDetailsBean;
    }

    /**
     * Produces size rows aligned to the end: when the JSON holds fewer than size entries, leading
     * rows are -1 placeholders and the real entries fill the last slots; otherwise only the first
     * size entries are read. Entries that are not arrays are skipped, so the lists can be shorter
     * than size.
     */
    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray, double yesterdayPrice ,int size) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        //是否有数据返回
        boolean isHave = false;
        // lengthTemp stays -1 when the array holds at least size entries; otherwise it is the
        // array's length.
        int lengthTemp = -1;
        if (jsonArray.length() < size) {
            lengthTemp = jsonArray.length();
        }
        for (int i = 0; i < size; i++) {
            // isHave turns true at the first slot that holds real data when the array is short:
            // with size 5 and three entries it flips at i = 2. With lengthTemp -1 the target is
            // size + 1, and with an empty array it is 5 for size 5, neither reachable, so in both
            // cases it stays false.
            if (size - lengthTemp == i) {
                isHave = true;
            }
            if (lengthTemp == -1) {
                JSONArray jsonArray1 = jsonArray.optJSONArray(i);
                if (jsonArray1 != null) {
                    dealDetailsBean.getDealTimeList().add(jsonArray1.optString(0));
                    dealDetailsBean.getDealPriceList().add(jsonArray1.optDouble(1));
                    dealDetailsBean.getDealHandAmountList().add(jsonArray1.optLong(2));
                    dealDetailsBean.getDealMarkList().add(jsonArray1.optInt(3));
                }
            } else if (!isHave) {
                dealDetailsBean.getDealTimeList().add("-1");
                dealDetailsBean.getDealPriceList().add(-1d);
                dealDetailsBean.getDealHandAmountList().add(-1l);
                dealDetailsBean.getDealMarkList().add(-1);
            } else {
                // The offset maps slot i back to the JSON index: with size 5 and three entries,
                // slots 2, 3 and 4 read entries 0, 1 and 2.
                JSONArray jsonArray1 = jsonArray.optJSONArray(i - (size - lengthTemp));
                if (jsonArray1 != null) {
                    dealDetailsBean.getDealTimeList().add(jsonArray1.optString(0));
                    dealDetailsBean.getDealPriceList().add(jsonArray1.optDouble(1));
                    dealDetailsBean.getDealHandAmountList().add(jsonArray1.optLong(2));
                    dealDetailsBean.getDealMarkList().add(jsonArray1.optInt(3));
                }
            }
        }
        dealDetailsBean.setYesterdayPrice(yesterdayPrice);
        // Set true only when the array had at least one but fewer than size entries.
        dealDetailsBean.setIsHave(isHave);

        return dealDetailsBean;
    }

    /**
     * Converts a SzyDealDetailsBean's ticks into TransactionDetailsBeans. With reverse false the
     * ticks are appended last to first; with reverse true in their given order, the opposite of
     * parseDetailsDataReverseOrder where true walks backwards. In both branches each row's up/down
     * flag compares it with the row after it in the output list: 0 when higher, 1 when lower, -1
     * when equal, and the last row is left unset. Any exception, such as a null tickResponse, is
     * caught and printed, and the bean built so far is returned.
     */
    private DealDetailsBean parseDetailsDataReverseSzyToSdBean(SzyDealDetailsBean szyDealDetailsBean,final boolean reverse) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            List<TickItem> tickItems =  szyDealDetailsBean.tickResponse.tickItems;
            if (!reverse) {
                for (int i = tickItems.size()-1; i >=0; i--) {
                    TickItem tickItem =  tickItems.get(i);
                    toSDBean(tickItem,dealDetailsBean,szyDealDetailsBean.lastPrice);
                }
                // The loop stops one short of the end because each row needs a following row to
                // compare with.
                for (int i = 0; i < tickItems.size() - 1; i++) {
                    TransactionDetailsBean preBean = dealDetailsBean.getTransactionDetailsBeans().get(i + 1);
                    TransactionDetailsBean nowBean = dealDetailsBean.getTransactionDetailsBeans().get(i);
                    // Example: output prices 10.2, 10.1, 10.1 give flags 0 and -1 on the first two
                    // rows; the third has no following row.
                    if (nowBean.getPrice() > preBean.getPrice()) {
                        nowBean.setUpDownFlag(0);
                    } else if (nowBean.getPrice() < preBean.getPrice()) {
                        nowBean.setUpDownFlag(1);
                    } else {
                        nowBean.setUpDownFlag(-1);
                    }
                }
            } else {
                for (int i = 0; i < tickItems.size(); i++) {
                    TickItem tickItem =  tickItems.get(i);
                    toSDBean(tickItem,dealDetailsBean,szyDealDetailsBean.lastPrice);
                }
                // Walking down from the end compares row i - 1 with row i, the same following-row
                // comparison as the other branch, visited in reverse.
                for (int i = tickItems.size() - 1; i > 0; i--) {
                    TransactionDetailsBean preBean = dealDetailsBean.getTransactionDetailsBeans().get(i);
                    TransactionDetailsBean nowBean = dealDetailsBean.getTransactionDetailsBeans().get(i - 1);
                    if (nowBean.getPrice() > preBean.getPrice()) {
                        nowBean.setUpDownFlag(0);
                    } else if (nowBean.getPrice() < preBean.getPrice()) {
                        nowBean.setUpDownFlag(1);
                    } else {
                        nowBean.setUpDownFlag(-1);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return dealDetailsBean;
    }

    /**
     * Parses rows of minute, price, num, flag and last price. With reverse true rows are appended
     * from the last JSON element to the first and each row except the final one gets an up/down
     * flag from the row after it (0 higher, 1 lower, -1 equal); with reverse false the JSON order
     * is kept and no up/down flag is set. The yesterday price is overwritten per row, so it ends
     * as the last price of the last row appended. Errors are caught and the partial bean is
     * returned.
     */
    @Override
    protected DealDetailsBean parseDetailsDataReverseOrder(@NonNull JSONArray jsonArray, final boolean reverse) {
        JSONArray jsonArray1 = null;
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            if (reverse) {
                // A non-array element makes getJSONArray throw, which skips the up/down pass
                // entirely because the catch covers both loops.
                for (int i = jsonArray.length()-1; i >=0; i--) {
                    jsonArray1 = jsonArray.getJSONArray(i);
                    TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                    transactionDetailsBean.setMinute(jsonArray1.optInt(0));
                    transactionDetailsBean.setPrice(jsonArray1.optDouble(1));
                    transactionDetailsBean.setNum(jsonArray1.optInt(2));
                    transactionDetailsBean.setFlag(jsonArray1.optInt(3));
                    transactionDetailsBean.setLastPrice(jsonArray1.optDouble(4));
                    dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
                    dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
                }
                for (int i = 0; i < jsonArray.length() - 1; i++) {
                    TransactionDetailsBean preBean = dealDetailsBean.getTransactionDetailsBeans().get(i + 1);
                    TransactionDetailsBean nowBean = dealDetailsBean.getTransactionDetailsBeans().get(i);
                    if (nowBean.getPrice() > preBean.getPrice()) {
                        nowBean.setUpDownFlag(0);
                    } else if (nowBean.getPrice() < preBean.getPrice()) {
                        nowBean.setUpDownFlag(1);
                    } else {
                        nowBean.setUpDownFlag(-1);
                    }
                }
            } else {
                // This branch does not compute up/down flags, so rows keep whatever default
                // TransactionDetailsBean gives them.
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonArray1 = jsonArray.getJSONArray(i);
                    TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                    transactionDetailsBean.setMinute(jsonArray1.optInt(0));
                    transactionDetailsBean.setPrice(jsonArray1.optDouble(1));
                    transactionDetailsBean.setNum(jsonArray1.optInt(2));
                    transactionDetailsBean.setFlag(jsonArray1.optInt(3));
                    transactionDetailsBean.setLastPrice(jsonArray1.optDouble(4));
                    dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
                    dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return dealDetailsBean;
    }

    /**
     * Refresh reuses the replay overload, so the refreshed stream repeats the last request cached
     * for taskId, or is empty if none was cached.
     */
    @Override
    public Flowable getRefreshFlowAble(int taskId) {
        return getPanKouData(taskId);
    }
}
