/*
 * Turns the current ConfirmData into one trade request: buy and sell become submitEntrust, both
 * cancel types become submitRevocation. Before subscribing, submit shows loading and marks the
 * button busy; a result string goes to showMessage and a NetResultErrorException message to
 * showErrorMessage, each after closing loading and only while the view is still attached. With no
 * data, or when no request is built, the button is simply released.
 */
package com.jalvirex.android.trade_lightning.module.normal.confirm;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_lightning.data.source.LightningRepository;
import com.jalvirex.android.trade_lightning.module.normal.PageType;
import com.jalvirex.invest_base.mvp.BasePresenter;

import io.reactivex.Flowable;

public class ConfirmPresenter extends BasePresenter<ConfirmContract.IView> implements ConfirmContract.IPresenter {

    /**
     * Set through setCurEntrustInfo; while it is null, submit only re-enables the button.
     */
    private ConfirmData mCurConfirmData;

    @Override
    public void setCurEntrustInfo(ConfirmData confirmData) {
        mCurConfirmData = confirmData;
    }

    @Override
    public void submit() {
        if (mCurConfirmData != null){
            PageType pageType = mCurConfirmData.getPageType();
            Flowable<String> flowable = null;
            // A new repository is built for each submit.
            LightningRepository lightningRepository = new LightningRepository();
            switch (pageType){
                case PAGE_BUY:
                case PAGE_SELL:
                    String stockCode = mCurConfirmData.getStock_code();
                    String entrustDirection = mCurConfirmData.getEntrust_bs();
                    String exchangeType = mCurConfirmData.getExchange_type();
                    String stockAccount = mCurConfirmData.getStock_account();
                    String amount = mCurConfirmData.getEntrust_amount();
                    String entrust_price = mCurConfirmData.getEntrust_price();
                    String protectPrice = mCurConfirmData.getProtect_price();
                    // Directions other than "0"/"1" use the protect price, or "0.01" when none is set
                    if (!entrustDirection.equals("0") && !entrustDirection.equals("1")){
                        if (TextUtils.isEmpty(protectPrice)){
                            entrust_price = "0.01";
                        }else {
                            entrust_price = protectPrice;
                        }
                    }
                    // Examples: direction "2" with an empty protect price sends "0.01"; with
                    // protect price "10.50" it sends "10.50"; direction "0" or "1" sends the
                    // entrust price unchanged.
                    String entrustPrice = entrust_price;
                    flowable = lightningRepository.submitEntrust(stockCode, entrustDirection, exchangeType, stockAccount, entrustPrice, amount);
                    break;
                case PAGE_REVOCATION:
                case PAGE_TODAY_ENTRUST:
                    String exchangeType1 = mCurConfirmData.getExchange_type();
                    String entrustNo = mCurConfirmData.getEntrust_no();
                    // A cancel needs only the entrust number and exchange type.
                    flowable = lightningRepository.submitRevocation(entrustNo, exchangeType1);
                    break;
            }
            if (flowable != null){
                // Loading and the busy button come before subscribing so they are in place before
                // any result arrives.
                getView().showLoading("");
                getView().unableBtn();
                flowable.subscribe(new TradeBaseDisposableSubscriber<String>() {
                    @Override
                    public void onFailed(NetResultErrorException throwable) {
                        // The popup may have been closed, and the presenter detached by release,
                        // while the request was running; a late result is then dropped.
                        if (isViewAttached()){
                            getView().closeLoading();
                            getView().showErrorMessage(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (isViewAttached()){
                            getView().closeLoading();
                            getView().showMessage(s);
                        }
                    }
                });
            }else{
                // No request was built, so the button disabled by the click handler is enabled
                // again.
                getView().releaseBtnStatus();
            }
        }else{
            getView().releaseBtnStatus();
        }
    }
}
