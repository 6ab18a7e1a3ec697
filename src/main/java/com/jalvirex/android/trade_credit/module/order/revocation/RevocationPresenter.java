/*
 * Drives the same-day cancellable orders screen: query() fetches the list from QueryRepository and
 * passes either the rows or the error text to the view, and the view records the chosen row
 * through setCurRevocationData. submit() shows the confirmation dialog backed by the inner
 * adapter, which reads that stored row each time it is asked. submitRevocation() then sends a
 * cancellation for the row through OrderRepository, shows the reply and asks the view to reload.
 * setCurRevocationData has to come first, otherwise the dialog shows blanks and no request is
 * sent.
 */
package com.jalvirex.android.trade_credit.module.order.revocation;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <p>
 * 当日可撤委托的 Presenter
 * </p>
 *
 */

public class RevocationPresenter extends TBPresenter<RevocationContract.IView> implements RevocationContract.IPresenter {

    /**
     * Dialog data source passed to the view by submit(); it is built once, so each dialog reads
     * whatever row is current when it is shown.
     */
    public EntrustConfirmDialog.EntrustConfirmData mOrderDataAdapter;

    public RevocationPresenter() {
        if (mOrderDataAdapter == null) {
            // The inner class is non-static, so the adapter reads mCurRevocationData from this
            // presenter rather than keeping its own copy.
            mOrderDataAdapter = new EntrustOrderAdapter();
        }
    }

    /**
     * Row chosen for cancellation; it is null until setCurRevocationData is called, and
     * submitRevocation and the adapter both check for that.
     */
    private DangRiKeCheDanWeiTuoBean mCurRevocationData;


    @Override
    public void query() {
        // Each call builds a new repository and subscription; results that arrive after the view
        // has detached are dropped.
        new QueryRepository()
                .queryDangRiKeCheDanWeiTuo()
                .subscribe(new TradeBaseDisposableSubscriber<List<DangRiKeCheDanWeiTuoBean>>(){

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<DangRiKeCheDanWeiTuoBean> dataList) {
                        if (isViewAttached()) {
                            getView().onGetDataList(dataList);
                        }
                    }

                });
    }

    @Override
    public void submitRevocation() {
        // With no selected row the method returns without a request or any message.
        if (mCurRevocationData != null) {
            String entrustNo = mCurRevocationData.getEntrust_no();
            String exchangeType = mCurRevocationData.getExchange_type();
            // The order is identified by entrust number and exchange type from the stored row,
            // with the constant "0" as the second argument on every call.
            new OrderRepository()
                    .orderRevocation(entrustNo, "0", exchangeType)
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
                                // The reply's error_info text is toasted on the success path as
                                // well, then refreshRevocation asks the view to reload its list.
                                getView().showToast(jsonObject.optString("error_info"));
                                getView().refreshRevocation();
                            }
                        }

                    });
        }
    }

    @Override
    public void setCurRevocationData(DangRiKeCheDanWeiTuoBean data) {
        mCurRevocationData = data;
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
            return "撤单确认";
        }

        @Override
        public CharSequence getClientName() {
            // The client name comes from the login account info under key "B"; optString yields an
            // empty string when the field is absent.
            return TradeLogin.getTradeLoginAction().getAccountInfo("B").optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            // Without a selected row the dialog gets a null stock account.
            return mCurRevocationData != null ? mCurRevocationData.getStock_account() : null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            // Six rows in fixed order: business name, short name, code, price, quantity and filled
            // quantity, each shown as an empty string when no row is selected.
            List<EntrustConfirmDialog.EntrustAttribute> list = new ArrayList<>();

            list.add(new EntrustConfirmDialog.EntrustAttribute("业务名称", mCurRevocationData != null ? mCurRevocationData.getEntrust_name() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券简称", mCurRevocationData != null ? mCurRevocationData.getStock_name() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券代码", mCurRevocationData != null ? mCurRevocationData.getStock_code() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("委托价格", mCurRevocationData != null ? mCurRevocationData.getEntrust_price() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("委托数量", mCurRevocationData != null ? mCurRevocationData.getEntrust_amount() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("成交数量", mCurRevocationData != null ? mCurRevocationData.getBusiness_amount() : ""));
            return list;
        }

        @Override
        public CharSequence getTips() {
            // The dialog is given no tip text.
            return null;
        }

    }

}
