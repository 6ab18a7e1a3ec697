/*
 * Presenter for the collateral buy and sell pages: it polls the credit position list into the
 * view, builds the stock linkage query and submits orders with the fixed entrust type "0". query
 * starts a repeating poll that replaces any earlier one; queryPosition, returnRefreshPosition and
 * refreshPositionByIcon restart it, and hangupPosition stops it. The flag set through setIsBuy
 * picks the confirmation title and the aps type, so it must be set before those are read.
 */
package com.jalvirex.android.trade_science_creation.credit.module.multi;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.OrderRepository;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;
import com.jalvirex.android.trade_science_creation.credit.module.creditBuyOrSell.KCNormalEntrustContract;
import com.jalvirex.android.trade_science_creation.module.EntrustResult;
import com.jalvirex.android.trade_science_creation.module.ITradeEntrustPresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public  class KCCollateralBuyOrSellPresenter extends TBPresenter<KCNormalEntrustContract.IView>
        implements KCNormalEntrustContract.IPresenter, ITradeEntrustPresenter {


    /**
     * Handle to the current poll, shared by query, the tick that stops itself, and hangupPosition.
     */
    private         Disposable mSubscribe;
    private boolean isBuy;

    @Override
    public void query() {
        // Disposing the previous poll first keeps repeated calls from stacking several polls on
        // one presenter.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        // 按配置的间隔轮询持仓,界面解绑后停止
        mSubscribe = Flowable.interval(0,
                TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval(),
                TimeUnit.SECONDS).doOnNext(new Consumer<Long>() {
            // Flowable.interval ticks on RxJava's computation scheduler from zero delay, so the
            // first tick can run before mSubscribe is assigned, which is why it is checked for
            // null.
            @Override
            public void accept(Long aLong) throws Exception {

                if (!isViewAttached()){
                    if (mSubscribe!=null){
                        mSubscribe.dispose();
                    }
                }else{
                    // Each tick sends its own request; a result or error that arrives after the
                    // view detached is dropped.
                    QueryRepository.getInstance().queryCreditZhengQuanChiCang().subscribe(new TradeBaseDisposableSubscriber<List<ZhengQuanChiCangBean>>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            if(isViewAttached()){
                                getView().setQueryError(e.getError_info());
                            }
                        }

                        @Override
                        public void onNext(List<ZhengQuanChiCangBean> dataList) {
                            if(isViewAttached()){
                                getView().onGetDataList(dataList);
                            }
                        }
                    });
                }

            }
        }).subscribe();
    }

    @Override
    public Flowable<JSONArray> queryLinkage(String exchangeType, String entrustBs,
            String stockAccount, String entrustPrice, String chaIsKCB) {
        // Price priority: the view's entered price, else the entrustPrice argument, else an empty
        // string. Example: view "" with argument "12.50" gives "12.50"; view "12.30" wins over any
        // argument.
        String price = getView().getEntrustPrice();
        if (TextUtils.isEmpty(price)) {
            if (TextUtils.isEmpty(entrustPrice)) {
                price = "";
            } else {
                price = entrustPrice;
            }
        }
        return QueryRepository.getInstance()
                .queryStockLinkageJson(getView().getStockCode(), stockAccount, exchangeType,
                        entrustBs, getEntrustType(), price, chaIsKCB);
    }

    @Override
    public int getStockCodeMaxLength() {
        // Stock code input is capped at six characters.
        return 6;
    }

    @Override
    public boolean isBuy() {
        return isBuy;
    }

    @Override
    public void afterStockLinkage() {
        getView().closeKeyboard();
        getView().closePicker();
    }

    @Override
    public String getAccountType() {
        return "B";
    }

    @Override
    public String getConfirmTitle() {
        return isBuy ? "买入确认" : "卖出确认";
    }

    @Override
    public int getApsType() {
        // 4 for buy, 5 for sell; the credit presenter returns 2 and 3 instead.
        return isBuy ? 4 : 5;
    }

    @Override
    public String getEntrustType() {
        return "0";
    }

    @Override
    public Flowable<EntrustResult> entrustOrder(HashMap<String, String> entrustParam) {
        // Writes entrust_type into the caller's map, overwriting any existing value, before
        // submitting.
        entrustParam.put("entrust_type", getEntrustType());

        // The reply string becomes the result message; no other field of EntrustResult is set
        // here.
        return OrderRepository.getInstance().submitEntrust(entrustParam).map(new Function< String,  EntrustResult>() {
            @Override
            public EntrustResult apply(String s) throws Exception {
                EntrustResult entrustResult = new EntrustResult();
                entrustResult.setMessage(s);
                return entrustResult;
            }
        });
    }

    @Override
    public void queryPosition() {
        // Restarts polling without checking the view, unlike the two refresh methods below, which
        // do nothing while it is detached.
        query();
    }

    @Override
    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    @Override
    public void hangupPosition() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
    }

    @Override
    public synchronized void returnRefreshPosition() {
        if(isViewAttached()){
            query();
        }
    }

    @Override
    public void refreshPositionByIcon() {
        if(isViewAttached()){
            query();
        }
    }
}
