/*
 * Shows the list of cancellable orders and runs the cancel flow together with the presenter. A tap
 * on a row's cancel button passes that order to the presenter and calls submit. The presenter then
 * asks this fragment to open the confirm dialog, and a confirm tap calls submitRevocation.
 * Loading, toast and refresh calls let the presenter report progress and results.
 */
package com.jalvirex.android.trade_credit.module.order.revocation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

public class RevocationFragment extends TradeQueryFragment<DangRiKeCheDanWeiTuoBean, RevocationContract.IPresenter>
        implements RevocationContract.IView {

    private LoadingDialog mLoadingDialog;

    /**
     * No arguments are set; the activity supplies the presenter, adapter and title after creating
     * it.
     */
    public static RevocationFragment newFragment() {
        RevocationFragment fragment = new RevocationFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MultiItemTypeAdapter<DangRiKeCheDanWeiTuoBean> adapter = getAdapter();
        // The cancel handling is attached only when the adapter is a RevocationAdapter; other
        // adapter types get none.
        if (adapter instanceof RevocationAdapter) {
            ((RevocationAdapter) adapter).setOnRevocationClickListener(new RevocationAdapter.OnRevocationClickListener() {
                @Override
                public void onClickRevocation(DangRiKeCheDanWeiTuoBean bean, int position) {
                    // The order is set first so that submit acts on the row that was tapped.
                    mPresenter.setCurRevocationData(bean);
                    mPresenter.submit();
                }
            });
        }
        //loading框
        mLoadingDialog = new LoadingDialog(_mActivity);
    }

    @Override
    public void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter) {
        EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(_mActivity);
        entrustDialog.setEntrustConfirmData(orderDataAdapter);
        entrustDialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData adapter) {
                // The view may have been detached by the time confirm is tapped; in that case no
                // request is sent.
                if (mPresenter.isViewAttached()) {
                    mPresenter.submitRevocation();
                }
            }
        });
        entrustDialog.show();
    }

    @Override
    public void showToast(String err) {
        Toast.makeText(_mActivity, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshRevocation() {
        // Reloads the order list through the base query fragment, so an order that was cancelled
        // drops out.
        doRefresh();
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading(String loadingMsg) {
        if (mLoadingDialog != null) {
            mLoadingDialog.show(loadingMsg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
