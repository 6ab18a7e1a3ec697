/*
 * List screen for cancellable orders that acts as the contract's view. A tap on a row's button
 * opens a confirmation dialog, and confirming passes that order to the presenter. The presenter
 * then reports back through showLoading, closeLoading, showToast and refreshRevocation.
 */
package com.jalvirex.android.hksc.module.order.revocation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.jalvirex.android.hksc.data.bean.HKSCRevocationBean;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

public class HKSCRevocationFragment extends TradeQueryFragment<HKSCRevocationBean, HKSCRevocationContract.IPresenter> implements HKSCRevocationContract.IView {

    /**
     * Created in onActivityCreated, so it is null before that.
     */
    private LoadingDialog mLoadingDialog;

    static HKSCRevocationFragment newFragment() {
        return new HKSCRevocationFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLoadingDialog = new LoadingDialog(_mActivity);

        // The cast expects the HKSCRevocationAdapter that the hosting activity sets; any other
        // adapter type throws ClassCastException here.
        HKSCRevocationAdapter adapter = (HKSCRevocationAdapter) getAdapter();
        adapter.setOnRevocationClickListener(new HKSCRevocationAdapter.OnRevocationClickListener() {
            @Override
            public void onClickRevocation(HKSCRevocationBean bean, int position) {
                showRevocationDialog(bean);
            }
        });
    }

    private void showRevocationDialog(final HKSCRevocationBean revocationBean) {
        // A new dialog is built for each tap, so each one shows only the bean it was given.
        HKSCRevocationDialog dialog = new HKSCRevocationDialog(_mActivity);
        dialog.setData(revocationBean.getStock_name(), revocationBean.getStock_code(),
                revocationBean.getEntrust_name(), revocationBean.getEntrust_price(),
                revocationBean.getEntrust_amount(),revocationBean.getBusiness_amount());
        dialog.setOnConfirmClickListener(new HKSCRevocationDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                // The captured bean is used, so the order submitted is the one the dialog showed.
                mPresenter.submitRevocation(revocationBean);
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading(String msg) {
        // The null check skips the call if it comes before onActivityCreated has built the dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.show(msg);
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshRevocation() {
        // Reloads the list after a successful cancellation so the order's new state appears.
        doRefresh();
    }
}
