/*
 * Loads cancellable transfer orders and sends a cancellation for the one the user picked. query
 * passes the fetched list, or an error message, to the view. setCurRevocationData stores the
 * chosen order, which both the confirmation data object and submitRevocation read, so it must be
 * set before submit shows the dialog. After the cancellation request the view gets a toast and, on
 * success, a list refresh.
 */
package com.jalvirex.android.trade_credit.module.transfer.revocation;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.TransferRevocationBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.TransferRepository;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TransferRevocationPresenterImpl extends TBPresenter<ITransferRevocationContract.IView>
        implements ITransferRevocationContract.IPresenter {
    /**
     * Supplies the confirmation dialog's content and reads mCurRevocationData when the dialog
     * asks, so it shows whichever order is current at that moment.
     */
    public EntrustConfirmDialog.EntrustConfirmData mOrderDataAdapter;
    private TransferRevocationBean mCurRevocationData;
    public TransferRevocationPresenterImpl() {
        if (mOrderDataAdapter == null) {
            mOrderDataAdapter = new EntrustOrderAdapter();
        }
    }

    @Override
    public void query() {
        // Each result reaches the view only if the view is still attached, so a response that
        // arrives after the screen is gone is dropped.
        TransferRepository.getInstance().queryTransferRevocation()
                .subscribe(new TradeBaseDisposableSubscriber<List<TransferRevocationBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<TransferRevocationBean> managedTransferBeanList) {
                        if (isViewAttached()) {
                            getView().onGetDataList(managedTransferBeanList);
                        }
                    }
                });
    }

    @Override
    public void submitRevocation() {
        // With no selected order nothing is sent and the view gets no feedback.
        if (mCurRevocationData != null) {
            String entrust_no = mCurRevocationData.getEntrust_no();
            String exchange_type = mCurRevocationData.getExchange_type();
            // The request takes the order's entrust number and exchange type, with a fixed "0" as
            // the second argument.
            new OrderRepository().orderRevocation(entrust_no, "0",
                    exchange_type)
                    .subscribe(new TradeBaseDisposableSubscriber<JSONObject>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            if (isViewAttached()) {
                                getView().showToast(e.getError_info());
                            }
                        }

                        @Override
                        public void onNext(JSONObject jsonObject) {
                            if (isViewAttached()) {
                                // Success also shows the response's error_info text, which
                                // optString returns as empty when missing, and then the view
                                // reloads the list.
                                getView().showToast(jsonObject.optString("error_info"));
                                getView().refreshRevocation();
                            }
                        }
                    });
        }

    }

    @Override
    public void setCurRevocationData(TransferRevocationBean revocationData) {
        mCurRevocationData = revocationData;
    }

    @Override
    public void submit() {
        if (isViewAttached()) {
            getView().showEntrustDialog(mOrderDataAdapter);
        }
    }

    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {
        @Override
        public CharSequence getTitle() {
            return "划转撤单确认";
        }

        @Override
        public CharSequence getClientName() {
            // The client name comes from the login account info under the "B" key and is read
            // again each time the dialog asks.
            return TradeLogin.getTradeLoginAction().getAccountInfo("B").optString("client_name");

        }

        @Override
        public CharSequence getStockAccount() {
            // Null when no order is selected, while the attribute rows below fall back to empty
            // strings instead.
            return mCurRevocationData != null ? mCurRevocationData.getStock_account() : null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            // Three rows with the current order's stock name, code and transfer amount.
            ArrayList<EntrustConfirmDialog.EntrustAttribute> entrustAttributes = new ArrayList<>();
            entrustAttributes.add(new EntrustConfirmDialog.EntrustAttribute("证券简称", mCurRevocationData != null ? mCurRevocationData.getStock_name() : ""));
            entrustAttributes.add(new EntrustConfirmDialog.EntrustAttribute("证券代码", mCurRevocationData != null ? mCurRevocationData.getStock_code() : ""));
            entrustAttributes.add(new EntrustConfirmDialog.EntrustAttribute("划转数量", mCurRevocationData != null ? mCurRevocationData.getEntrust_amount() : ""));
            return entrustAttributes;
        }

        @Override
        public CharSequence getTips() {
            return null;
        }
    }

}
