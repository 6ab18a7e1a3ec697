/*
 * Network-backed TransferStockSource. It builds a TransferStockApi proxy through NetWorkBuilder
 * with this module's net factory. Each call then subscribes on the IO scheduler and switches to
 * the Android main thread before unwrapping the reply. Query replies are reduced to their result
 * lists, and the order reply is reduced to its error_info text. The constructor is
 * package-private, and TransferStockRepository creates the instance it uses.
 */
package com.jalvirex.android.trade_transfer_stock.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_transfer_stock.data.api.TransferStockApi;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_transfer_stock.data.net.TradeTransferStockNetFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransferStockStanderRepository implements TransferStockSource {

    private final TransferStockApi mApi;

    TransferStockStanderRepository() {
        // The proxy is built once per repository, and because the facade is a singleton, one proxy
        // serves every call made through it.
        mApi = new NetWorkBuilder().setNetFactory(new TradeTransferStockNetFactory()).create(TransferStockApi.class);
    }

    @Override
    public Flowable<List<PositionBean>> queryPosition(String moduleName) {
        // observeOn comes before map, so getResults runs on the main thread and subscribers also
        // receive there.
        return mApi.reqPositionList(moduleName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<PositionBean>, List<PositionBean>>() {
                    @Override
                    public List<PositionBean> apply(BaseResultBean<PositionBean> result) throws Exception {
                        // RxJava map rejects a null return, so a reply with no result list ends
                        // the stream with an error instead of emitting.
                        return result.getResults();
                    }
                });
    }

    @Override
    public Flowable<List<StockLinkageBean>> queryStockLinkage(String stock_code, String entrust_bs, String entrust_price, String exchange_type) {
        return mApi.reqStockLinkage(stock_code, entrust_bs, entrust_price, exchange_type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<StockLinkageBean>, List<StockLinkageBean>>() {
                    @Override
                    public List<StockLinkageBean> apply(BaseResultBean<StockLinkageBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    @Override
    public Flowable<String> orderEntrust(String stock_code, String entrust_bs, String exchange_type, String stock_account, String entrust_price, String entrust_amount) {
        return mApi.reqOrder(stock_code, entrust_bs, exchange_type, stock_account, entrust_price, entrust_amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseJsonbean, String>() {
                    @Override
                    public String apply(BaseJsonbean baseJsonbean) throws Exception {
                        // Every reply reaching map is reduced to its error_info text; callers
                        // receive only the message, and a null value would end the stream with an
                        // error.
                        return baseJsonbean.getError_info();
                    }
                });
    }
}
