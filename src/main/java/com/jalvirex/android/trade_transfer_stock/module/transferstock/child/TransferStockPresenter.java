/*
 * Presenter for a transfer screen that runs in one of two modes (type 0 or 1), chosen in the
 * constructor. While the view is open it polls the position list every three seconds. When the
 * user picks a stock it runs a linkage query and keeps the first result. Submitting first passes a
 * Postcard through the trade APS handler, whose callbacks either show the confirmation dialog or
 * place the order directly. The selected code and name and the linkage bean are shared by order(),
 * the dialog adapter and clearStockInfo(); a successful order clears them and restarts polling.
 */
package com.jalvirex.android.trade_transfer_stock.module.transferstock.child;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_aps.Postcard;
import com.jalvirex.android.trade_aps.TradeApsCallback;
import com.jalvirex.android.trade_aps.TradeApsHelper;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_transfer_stock.data.source.TransferStockRepository;
import com.jalvirex.android.trade_transfer_stock.dialog.EntrustConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能：转股回售主页面 Presenter
 */

public class TransferStockPresenter extends TBPresenter<TransferStockContract.IView> implements TransferStockContract.IPresenter {

    /**
     * Mode selector that drives the entrust code, the APS type, the dialog title and the amount
     * label; it is also sent to the position query as a string.
     */
    private final int mType;
    /**
     * Created once, but it reads presenter fields only when the dialog asks for them, so it always
     * shows the current selection.
     */
    private final EntrustConfirmDialog.EntrustConfirmData mOrderAdapter;
    /**
     * Non-null while polling runs; query() uses it as a guard against starting a second timer.
     */
    private Disposable mPositionDisposable;
    /**
     * 当前选中证券代码
     */
    private String mCurStockCode;
    /**
     * 当前选中证券名称
     */
    private String mCurStockName;
    /**
     * 证券信息
     */
    private StockLinkageBean mStockLinkageBean;
    /**
     * Set only for type 0 or 1 in the constructor and stays null for any other type.
     */
    private String mEntrustBs;

    public TransferStockPresenter(int type) {
        mType = type;
        if (type == 0) {
            mEntrustBs = "107";
        } else if (1 == type) {
            mEntrustBs = "108";
        }

        mOrderAdapter = new TransferStockOrderAdapter();
    }

    @Override
    public void query() {
        if (mPositionDisposable == null) {
            // interval(0, 3, SECONDS) fires at once and then every three seconds, so the first
            // list arrives without delay.
            mPositionDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Each tick starts a new request without waiting for the previous one,
                            // so a slow response can arrive after a newer one.
                            TransferStockRepository.getInstance().queryPosition(mType + "")
                                    .subscribe(new TradeBaseDisposableSubscriber<List<PositionBean>>() {
                                        @Override
                                        public void onFailed(NetResultErrorException e) {
                                            if (isViewAttached()) {
                                                getView().setQueryError(e.getError_info());
                                            }
                                        }

                                        @Override
                                        public void onNext(List<PositionBean> dataList) {
                                            if (isViewAttached()) {
                                                getView().onGetDataList(dataList);
                                                // The list is passed to the view first; a null or
                                                // empty list then gets the empty-holdings hint
                                                // instead of the pick-a-code hint.
                                                if (dataList != null && dataList.size() != 0) {
                                                    getView().setStockHint("请选择持仓中可转债代码");
                                                } else {
                                                    getView().setStockHint("无可转债持仓");
                                                }
                                            }
                                        }
                                    });
                        }
                    }).subscribe();
        }
    }

    @Override
    public void pauseQueryPosition() {
        if (mPositionDisposable != null) {
            mPositionDisposable.dispose();
            // Nulling the field lets the next query() build a fresh timer; without it, polling
            // could not be restarted.
            mPositionDisposable = null;
        }
    }

    @Override
    public boolean isSelectStock() {
        return getView().getStockInfo() != null && !"".equals(getView().getStockInfo());
    }

    @Override
    public void submit() {
        Postcard postcard = new Postcard(); //构造请求
        // The APS handler calls next() to show the confirmation dialog, submit() to place the
        // order at once, and cancel() to do nothing.
        postcard.setType(getApsType());
        TradeApsHelper.getInstance().getTradeApsHandler().doTradeAps(postcard, new TradeApsCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void next(Postcard postcard) {
                getView().showOrderDialog(mOrderAdapter);
            }

            @Override
            public void submit(Postcard postcard) {
                order();
            }
        });
    }

    @Override
    public void order() {
        // Loading is shown before the request, and both callbacks close it, but only while the
        // view is still attached.
        getView().showLoading("");
        String stockCode = "", exchangeType = "", stockAccount = "";
        // Values come from the linkage bean when one is present. Without it the code falls back to
        // the stored selection, and exchange type and account are sent as empty strings.
        if(mStockLinkageBean != null){
            stockCode = mStockLinkageBean.getStock_code();
        } else {
            stockCode = mCurStockCode;
        }
        String entrustBs = mEntrustBs;
        if(mStockLinkageBean != null)
            exchangeType = mStockLinkageBean.getExchange_type();
        if(mStockLinkageBean != null)
            stockAccount = mStockLinkageBean.getStock_account();
        String entrustAmount = getView().getEntrustAmount();
        // Fixed price string, the same one sent in queryStockLinkage.
        String entrustPrice = "0.01";
        TransferStockRepository.getInstance().orderEntrust(stockCode, entrustBs, exchangeType, stockAccount, entrustPrice ,entrustAmount).subscribe(new TradeBaseDisposableSubscriber<String>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    getView().showToast(e.getError_info());
                }
            }

            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    getView().showToast(s);
                    // On success the selection is cleared, and polling is stopped and restarted so
                    // the position list refreshes at once instead of on the next three-second
                    // tick.
                    clearStockInfo();
                    pauseQueryPosition();
                    query();
                }
            }
        });
    }

    private int getApsType() {
        // Maps type 0 to 10 and 1 to 11; any other type yields -1.
        int apsType = -1;
        if (mType == 0) {
            apsType = 10;
        } else if (mType == 1) {
            apsType = 11;
        }
        return apsType;
    }


    @Override
    public void queryStockLinkage(String stockCode, String exchangeType, String stock_name) {
        mCurStockCode = stockCode;
        mCurStockName = stock_name;
        // Drops the previous bean before the request, so an order or dialog opened while waiting
        // uses the new code and name rather than stale linkage data.
        mStockLinkageBean = null;
        getView().resetMaxEntrustAmount();
        getView().setEntrustAmount("");
        getView().showLoading("");
        TransferStockRepository.getInstance().queryStockLinkage(stockCode, mEntrustBs,"0.01", exchangeType).subscribe(new TradeBaseDisposableSubscriber<List<StockLinkageBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    getView().showToast(e.getError_info());
                    getView().resetMaxEntrustAmount();
                }
            }

            @Override
            public void onNext(List<StockLinkageBean> dataList) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    // Only the first element is used, and it supplies the maximum amount; an empty
                    // or null list leaves the bean null.
                    if(dataList != null && dataList.size() > 0){
                        mStockLinkageBean = dataList.get(0);
                        getView().setMaxEntrustAmount(mStockLinkageBean.getStock_max_amount());
                    }else{
                        getView().showToast("未获取到证券信息");
                    }
                }
            }
        });

    }

    /**
     * 清除原持仓选中的证券信息
     */
    @Override
    public void clearStockInfo() {
        // Resets both the presenter state and the view's code, amount and maximum, so the next
        // order cannot reuse the old stock.
        mCurStockCode = "";
        mCurStockName = "";
        mStockLinkageBean = null;
        getView().resetMaxEntrustAmount();
        getView().setStockCode("");
        getView().setEntrustAmount("");
    }

    /**
     * Feeds EntrustConfirmDialog; client name, account and tips are null, and the title is null
     * for types other than 0 and 1.
     */
    class TransferStockOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {

        @Override
        public CharSequence getClientName() {
            return null;
        }

        @Override
        public CharSequence getStockAccount() {
            return null;
        }

        @Override
        public CharSequence getTitle() {
            return mType == 0 ? "转股确认" : mType == 1 ? "回售确认" : null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            // The label stays empty for types other than 0 and 1.
            String entrustAmountName = "";
            if(mType == 0){
                entrustAmountName = "转股数量";
            }
            else if(mType == 1) {
                entrustAmountName = "回售数量";
            }
            ArrayList<EntrustConfirmDialog.EntrustAttribute> attributes = new ArrayList<>();
            // Name and code come from the bean when present, otherwise from the stored selection;
            // the amount is read live from the view.
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券名称", mStockLinkageBean != null ? mStockLinkageBean.getStock_name() : mCurStockName));
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券代码", mStockLinkageBean != null ? mStockLinkageBean.getStock_code() : mCurStockCode));
            attributes.add(new EntrustConfirmDialog.EntrustAttribute(entrustAmountName, getView().getEntrustAmount()));

            return attributes;
        }

        @Override
        public CharSequence getTips() {
            return null;
        }
    }



}
