/*
 * Shows the list of cancellable transfer orders and turns a tap on a row's cancel button into a
 * confirmed cancellation. newFragment wires in the presenter and adapter, and setListeners
 * connects the adapter's click to the presenter. The presenter stores the chosen order and asks
 * this view for a confirmation dialog, and confirming calls back into the presenter to send the
 * cancellation. The presenter then shows a toast with the result and calls refreshRevocation to
 * reload the list.
 */
package com.jalvirex.android.trade_credit.module.transfer.revocation;

import android.content.Context;
import android.widget.Toast;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.TransferRevocationBean;
import com.jalvirex.android.trade_credit.module.order.revocation.RevocationDialog;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

public class TransferRevocationFragment extends TradeQueryFragment<TransferRevocationBean, ITransferRevocationContract.IPresenter>
        implements ITransferRevocationContract.IView {

    /**
     * Created in initData, and closeLoading and showLoading do nothing before that.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Presenter and adapter are set here, before the lifecycle runs, because setListeners later
     * reads this adapter back to attach the click handler.
     */
    public static TransferRevocationFragment newFragment(Context context) {
        TransferRevocationFragment fragment = new TransferRevocationFragment();
        fragment.setPresenter(new TransferRevocationPresenterImpl());
        fragment.setAdapter(new TransferRevocationAdapter(context));
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        mLoadingDialog = new LoadingDialog(_mActivity);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        MultiItemTypeAdapter<TransferRevocationBean> adapter = getAdapter();
        // Guards the cast, so any other adapter simply gets no cancel handling.
        if (adapter instanceof TransferRevocationAdapter) {
            ((TransferRevocationAdapter)adapter).setOnRevocationClickListener(new TransferRevocationAdapter.OnRevocationClickListener() {
                @Override
                public void onClickRevocation(TransferRevocationBean bean, int position) {
                    // The order must be stored before submit, because the confirmation dialog and
                    // the later cancellation both read it from the presenter.
                    mPresenter.setCurRevocationData(bean);
                    mPresenter.submit();
                }
            });
        }
    }

    /**
     * Fills a cancel dialog with the order's stock, type, price and entrusted and business
     * amounts, and confirming sends the cancellation through the presenter.
     */
    private void showRevocationDialog(TransferRevocationBean data) {
        RevocationDialog revocationDialog = new RevocationDialog(_mActivity);
        revocationDialog.setData(data.getStock_name(), data.getStock_code(),
                data.getEntrust_type_name(), data.getEntrust_price(),
                data.getEntrust_amount(), data.getBusiness_amount());
        revocationDialog.setOnConfirmClickListener(new RevocationDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                mPresenter.submitRevocation();
            }
        });
        revocationDialog.show();
    }

    @Override
    public void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter) {
        EntrustConfirmDialog entrustConfirmDialog = new EntrustConfirmDialog(_mActivity);
        entrustConfirmDialog.setEntrustConfirmData(orderDataAdapter);
        entrustConfirmDialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData adapter) {
                // The view may have been detached while the dialog was open, and in that case no
                // cancellation is sent.
                if (mPresenter.isViewAttached()) {
                    mPresenter.submitRevocation();
                }
            }
        });
        entrustConfirmDialog.show();
    }

    @Override
    public void showToast(String errorInfo) {
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshRevocation() {
        doRefresh();
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading(String loadingTitle) {
        if (mLoadingDialog != null) {
            mLoadingDialog.show(loadingTitle);
        }
    }
}
