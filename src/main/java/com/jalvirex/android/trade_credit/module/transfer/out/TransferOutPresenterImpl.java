/*
 * Runs the transfer-out requests through TransferRepository. query fills the list, link fetches
 * transfer details for the view's tapped row, and order submits the transfer. Inputs come from the
 * view's getters, so the row must be stored before link, and the link result and the amount before
 * order. The link and order callbacks check that the view is attached and dismiss the loading
 * dialog. On failure they toast the error text and clear the stored state; a successful order also
 * clears it.
 */
package com.jalvirex.android.trade_credit.module.transfer.out;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.TransferLinkBean;
import com.jalvirex.android.trade_credit.data.bean.TransferOutBean;
import com.jalvirex.android.trade_credit.data.source.TransferRepository;

import java.util.List;

/**
 * 转出Presenter
 */

public class TransferOutPresenterImpl extends TBPresenter<ITransferOutContract.IView> implements ITransferOutContract.IPresenter {

    /**
     * Loads the list without a loading dialog. Rows go to onGetDataList, and failures go to
     * setQueryError with the server's error text.
     */
    @Override
    public void query() {
        TransferRepository.getInstance().queryTransferOut()
                .subscribe(new TradeBaseDisposableSubscriber<List<TransferOutBean>>() {
                    @Override
                    public void onNext(List<TransferOutBean> response) {
                        if (isViewAttached()){
                            getView().onGetDataList(response);
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()){
                            getView().setQueryError(e.getError_info());
                        }
                    }
                });
    }

    @Override
    public void link() {
        TransferOutBean transferOutBean = getView().getTransferOutBean();
        // Without a stored row there is no request and no loading dialog.
        if (transferOutBean != null) {
            getView().showLoadingDialog();
            // Passes the row's code, account, exchange type, last price and cost price with the
            // fixed code "77", the same code order sends. The transfer-in presenter uses "76"
            // here.
            TransferRepository.getInstance().queryTransferLink(transferOutBean
                    .getStock_code(),
                    transferOutBean.getStock_account(),
                    transferOutBean.getExchange_type(),
                    transferOutBean.getLast_price(),
                    "77",
                    transferOutBean.getCost_price())
                    .subscribe(new TradeBaseDisposableSubscriber<TransferLinkBean>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            if (isViewAttached()) {
                                getView().dismissLoadingDialog();
                                getView().showToast(e.getError_info());
                                // Clearing after a failure means a new attempt must begin with a
                                // fresh row tap.
                                getView().cleanData();
                            }
                        }

                        @Override
                        public void onNext(TransferLinkBean transferLinkBean) {
                            if (isViewAttached()){
                                getView().dismissLoadingDialog();
                                // A null body is reported with a fixed not-found message and skips
                                // cleanData, so the tapped row stays stored.
                                if (transferLinkBean == null){
                                    getView().showToast("查询不到股票");
                                }else{
                                    // The view stores this result and opens the amount dialog,
                                    // whose confirm button calls order.
                                    getView().linkSuccess(transferLinkBean);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void order() {
        TransferLinkBean transferLinkBean = getView().getTransferLinkBean();
        TransferOutBean transferOutBean = getView().getTransferOutBean();
        // Both the link result and the row are required; if either is missing, no request is sent
        // and no dialog is shown.
        if (transferLinkBean != null && transferOutBean != null) {
            // The link result's exchange type wins, and the row's is used only when that one is
            // null or empty. For example, a link value of null and a row value of "2" give "2".
            String exchange_type = transferLinkBean.getExchange_type();
            if (TextUtils.isEmpty(exchange_type)){
                exchange_type = transferOutBean.getExchange_type();
            }
            getView().showLoadingDialog();
            // Seat numbers and accounts come from the link result, and the code, cost price and
            // last price come from the row. The amount is read from the view when the request is
            // built.
            TransferRepository.getInstance().orderTransfer(transferLinkBean.getSeat_no(),
                    transferLinkBean.getSeat_no_nor(),
                    exchange_type,
                    transferLinkBean.getStock_account(),
                    transferLinkBean.getStock_account_nor(),
                    transferOutBean.getStock_code(),
                    getView().getEntrustAmount(),
                    transferOutBean.getCost_price(),
                    transferOutBean.getLast_price(),
                    "77")
                    .subscribe(new TradeBaseDisposableSubscriber<String>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            if (isViewAttached()) {
                                getView().dismissLoadingDialog();
                                getView().showToast(e.getError_info());
                                getView().cleanData();
                            }
                        }

                        @Override
                        public void onNext(String response) {
                            if (isViewAttached()) {
                                getView().dismissLoadingDialog();
                                // The response string is shown after the fixed success text as the
                                // order number, and then the stored state is cleared.
                                getView().orderSuccess("委托成功，委托编号为：" + response);
                                getView().cleanData();
                            }
                        }
                    });
        }

    }
}
