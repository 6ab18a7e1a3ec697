/*
 * Presenter for the buy screen that sends quote, linkage and order requests and passes each parsed
 * result or error_info message back to the IGzBuyView. Each view call is guarded by a getView()
 * null check, because the view is held weakly and may be gone when a response arrives. mCount is
 * shared state: the 20000 quote response sets it from the security's decimal digits, and both
 * five-level quote requests format prices with it, so quotes fetched before a 20000 success use
 * the default of 3. A 20000 success without a bean falls back to requestLinkageData.
 */
package com.jalvirex.android.trade_bz.gz.buy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.CodeTableBean;
import com.jalvirex.android.trade_bz.a_stock.bean.StockBuySellDish;
import com.jalvirex.android.trade_bz.gz.AbsPresenter;
import com.jalvirex.android.trade_bz.gz.request.Request301523;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301501;
import com.jalvirex.android.trade_bz.request.RequestHQ20000;
import com.jalvirex.android.trade_bz.request.RequestHQ20003;
import com.jalvirex.android.trade_bz.request.RequestHQ20038;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GzBuyPresenterImpl extends AbsPresenter<IGzBuyView> implements IGzBuyPresenter {

    /**
     * Decimal count passed to TradeUtils.formatDoubleByCount for limits and quote prices; starts
     * at 3.
     */
    private int mCount = 3;
    public GzBuyPresenterImpl(IGzBuyView iGzBuyView) {
        super(iGzBuyView);
    }

    @Override
    public void request20000ForHqData(final String stockCode, final String market, final boolean isTime) {
        HashMap<String,String> paramMap = new HashMap<>();
        //业务版本号
        paramMap.put("version","1");
        //市场代码列表
        paramMap.put("stock_list",market + ":" + stockCode);
        paramMap.put("field","22:23:24:45:46:48:21" +
                ":2");
        new RequestHQ20000(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                CodeTableBean codeTableBean = (CodeTableBean) bundle.getSerializable("RequestHQ20000");
                if(codeTableBean != null){
                    // A suspended flag of "1" only shows a toast; the data is still formatted and
                    // delivered.
                    if(codeTableBean.getIssuspend().equals("1")){
                        ToastUtils.toast(context,R.string.trade_stock_has_suspend);
                    }
                    // Overwrites the shared digit count before the limits are formatted, so later
                    // five-level quotes use it too.
                    mCount = codeTableBean.getDecimalDigits();
                    codeTableBean.setDownLimit(TradeUtils.formatDoubleByCount(codeTableBean.getDownLimit(),mCount));
                    codeTableBean.setUpLimit(TradeUtils.formatDoubleByCount(codeTableBean.getUpLimit(),mCount));
                    if(getView() != null){
                        getView().hq20000Success(codeTableBean,isTime);
                    }
                } else {
                    // A success without a bean retries through the linkage request with no
                    // exchange_type and the same isTime.
                    requestLinkageData("",stockCode,isTime);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if(getView() != null){
                    // Failure only reports error_info to the view; unlike a missing bean, it does
                    // not fall back to the linkage request.
                    getView().hq2000Error(bundle.getString("error_info"),isTime);
                }
            }
        }).request();
    }

    @Override
    public void requestLinkageData(String exchangeType, final String code, final boolean isTime) {
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("stock_code",code);
        // exchange_type is sent only when non-empty, as on the fallback path from
        // request20000ForHqData, which passes "".
        if(!TextUtils.isEmpty(exchangeType)){
            paramMap.put("exchange_type",exchangeType);
        }
        new Request301523(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                GzLinkBean result = (GzLinkBean) bundle.getSerializable("bundle_key_result_301523");
                // A null result or a missing view produces no callback at all.
                if(result != null && getView() != null){
                    getView().linkSuccess(result,isTime);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if(getView() != null){
                    getView().linkError(bundle.getString("error_info"),isTime);
                }
            }
        }).request();
    }

    @Override
    public void requestStockWuDangPan(final String stockCode, final String elementValue, final String exchangeType, final boolean isTime) {
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("stock_list",elementValue + ":" +stockCode);
        paramMap.put("version","1");
        new RequestHQ20003(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // valueBuySale must hold at least 20 entries or get and set throw: 0–4 and 10–14
                // are prices formatted with mCount digits, and 5–9 and 15–19 are volumes passed
                // through formateDataWithQUnit.
                StockBuySellDish stockBuySellDish = (StockBuySellDish) bundle.getSerializable("RequestHQ20003_wudang_result");
                if(stockBuySellDish != null)
                {
                    stockBuySellDish.setStock_code(stockCode);
                    ArrayList<String> valueSaleList = stockBuySellDish.getValueBuySale();
                    // With mCount 3, each of the ten price slots goes through
                    // formatDoubleByCount(value, 3).
                    for (int i = 0; i <= 4; i++) {
                        valueSaleList.set(i, TradeUtils.formatDoubleByCount(valueSaleList.get(i),mCount));
                    }
                    for (int i = 5; i <= 9; i++) {
                        valueSaleList.set(i, TradeUtils.formateDataWithQUnit(valueSaleList.get(i)));
                    }
                    for (int i = 10; i <= 14; i++) {
                        valueSaleList.set(i, TradeUtils.formatDoubleByCount(valueSaleList.get(i),mCount));
                    }
                    for (int i = 15; i <= 19; i++) {
                        valueSaleList.set(i, TradeUtils.formateDataWithQUnit(valueSaleList.get(i)));
                    }
                    if(getView() != null){
                        // exchangeType is not sent with the request; it is only passed back to the
                        // view with the result.
                        getView().wuDangPanSuccess(stockBuySellDish,exchangeType,isTime);
                    }
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if(getView() != null){
                    getView().wuDangPanError(bundle.getString("error_info"),isTime);
                }
            }
        }).request();
    }

    /**
     * Same request and formatting as the four-argument form, but the view gets the one-argument
     * wuDangPanSuccess and errors are reported with isTime false.
     */
    @Override
    public void requestStockWuDangPan(final String stockCode, String elementValue) {
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("stock_list",elementValue + ":" +stockCode);
        paramMap.put("version","1");
        new RequestHQ20003(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                StockBuySellDish stockBuySellDish = (StockBuySellDish) bundle.getSerializable("RequestHQ20003_wudang_result");
                if(stockBuySellDish != null)
                {
                    stockBuySellDish.setStock_code(stockCode);
                    ArrayList<String> valueSaleList = stockBuySellDish.getValueBuySale();
                    for (int i = 0; i <= 4; i++) {
                        valueSaleList.set(i, TradeUtils.formatDoubleByCount(valueSaleList.get(i),mCount));
                    }
                    for (int i = 5; i <= 9; i++) {
                        valueSaleList.set(i, TradeUtils.formateDataWithQUnit(valueSaleList.get(i)));
                    }
                    for (int i = 10; i <= 14; i++) {
                        valueSaleList.set(i, TradeUtils.formatDoubleByCount(valueSaleList.get(i),mCount));
                    }
                    for (int i = 15; i <= 19; i++) {
                        valueSaleList.set(i, TradeUtils.formateDataWithQUnit(valueSaleList.get(i)));
                    }
                    if(getView() != null){
                        getView().wuDangPanSuccess(stockBuySellDish);
                    }
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if(getView() != null){
                    getView().wuDangPanError(bundle.getString("error_info"),false);
                }
            }
        }).request();
    }

    /**
     * Places an order through Request301501 with entrust_bs always "1"; price and buyCount are
     * sent as given, with no formatting or checks here.
     */
    @Override
    public void requestSell(String exchangeType, String stockAccount, String stockCode, String price, String buyCount) {
        HashMap<String,String> paramMap = new HashMap<>();
        //委托买卖标记
        paramMap.put("entrust_bs","1");
        //交易市场
        paramMap.put("exchange_type",exchangeType);
        //股东账号
        paramMap.put("stock_account",stockAccount);
        //股票代码
        paramMap.put("stock_code",stockCode);
        //委托价格
        paramMap.put("entrust_price",price);
        //委托数量
        paramMap.put("entrust_amount",buyCount);
        new Request301501(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if(getView() != null){
                    // The view receives the string stored under bundle_key_result.
                    getView().sellSuccess(bundle.getString("bundle_key_result"));
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if(getView() != null){
                    getView().sellError(bundle.getString("error_info"));
                }
            }
        }).request();
    }

    /**
     * Requests the 20038 quote for market:code and hands the raw string stored under
     * RequestHQ20038 to the view; failures go to sellError, the same callback as order failures.
     */
    @Override
    public void requestHQStockMarket(final String stockCode, String stockMarket) {
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("stock_list",stockMarket + ":" +stockCode);
        paramMap.put("version","1");
        new RequestHQ20038(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if(getView() != null){
                    getView().voidHQStockMarketData(bundle.getString("RequestHQ20038"));
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if(getView() != null){
                    getView().sellError(bundle.getString("error_info"));
                }
            }
        }).request();
    }

}
