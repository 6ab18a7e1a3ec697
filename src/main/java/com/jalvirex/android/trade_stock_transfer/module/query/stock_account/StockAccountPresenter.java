/*
 * Loads stock accounts for the "A" parameter set from TradeAccountRepository and passes the view
 * only accounts whose exchange type is "9" or "A". Both success and failure callbacks check
 * isViewAttached, so a reply after detachView is dropped.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.stock_account;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.data.source.account.TradeAccountRepository;

import java.util.ArrayList;
import java.util.List;

public class StockAccountPresenter extends TBPresenter<StockAccountContract.IView> implements StockAccountContract.IPresenter {

    @Override
    public void queryStockAccount() {
        TradeAccountRepository repository = new TradeAccountRepository("A");
        repository.queryStockAccount().subscribe(new TradeBaseDisposableSubscriber<List<StockAccountInfo>>() {

            @Override
            public void onFailed(NetResultErrorException ex) {
                if (isViewAttached()){
                    // Only the server's error_info string is passed on.
                    getView().setError(ex.getError_info());
                }
            }

            @Override
            public void onNext(List<StockAccountInfo> dataList) {
                if (isViewAttached()){
                    ArrayList<StockAccountInfo> dataList2 = new ArrayList<>();
                    // A null reply yields an empty list, so the view still clears and stops
                    // refreshing.
                    if (dataList!=null){
                        for (StockAccountInfo stockAccountInfo:dataList){
                            // Example: accounts with types "1", "9" and "A" give a list of the
                            // last two; entries with a null type are skipped.
                            if ("9".equals(stockAccountInfo.getExchange_type())||("A".equals(stockAccountInfo.getExchange_type()))){
                                dataList2.add(stockAccountInfo);
                            }
                        }
                    }
                    getView().onGetStockAccountList(dataList2);
                }
            }
        });
    }
}
