/*
 * Shows today's cancellable credit orders and reloads them each time the fragment becomes visible.
 * newFragment wires in RevocationPresenter and CreditKCRevocationAdapter. A cancel tap stores the
 * order in the presenter and calls submit, and the presenter answers with showRevocationDialog.
 * The dialog's confirm button sends the cancel; its continue button cancels and then opens the
 * trade screen. Results return through showInfoDialog, which reloads the list after dismissal when
 * asked.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.revocation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_science_creation.module.dialog.RevocationDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

public class RevocationFragment extends TradeQueryFragment<DangRiKeCheDanWeiTuoBean, RevocationContract.IPresenter>
        implements RevocationContract.IView {
    /**
     * Created in onCreateListView, so it is null before that; closeLoading and showLoading check
     * for this.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Replaced on each showRevocationDialog call and kept so onDestroyView can close an open
     * dialog.
     */
    private RevocationDialog mRevocationDialog;

    public static RevocationFragment newFragment(Bundle bundle, String title) {
        RevocationFragment fragment = new RevocationFragment();
        // A null bundle becomes an empty one, so the fragment always has arguments.
        bundle = bundle == null ? new Bundle() : bundle;
        fragment.setArguments(bundle);
        fragment.setBuilder();
        fragment.setPresenter(new RevocationPresenter());
        // The adapter receives the application-level context from JalvirexInitializer, since no
        // activity exists yet at this point.
        fragment.setAdapter(new CreditKCRevocationAdapter(JalvirexInitializer.getInstance().getContext()));
        fragment.setName(title);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Reloads on every visibility change, not only on first display.
        doRefresh();
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View v, Bundle savedInstanceState) {
        super.onCreateListView(inflater, v, savedInstanceState);
        MultiItemTypeAdapter<DangRiKeCheDanWeiTuoBean> adapter = getAdapter();
        // The cancel listener is attached only when the adapter is CreditKCRevocationAdapter; any
        // other adapter gets no cancel handling here.
        if (adapter instanceof CreditKCRevocationAdapter) {
            ((CreditKCRevocationAdapter) adapter).setOnRevocationClickListener(new CreditKCRevocationAdapter.OnRevocationClickListener() {
                @Override
                public void onClickRevocation(DangRiKeCheDanWeiTuoBean bean, int position) {
                    // Must come before submit, because submit passes the stored order to
                    // showRevocationDialog.
                    mPresenter.setCurRevocationData(bean);
                    mPresenter.submit();
                }
            });
        }
        mLoadingDialog = new LoadingDialog(_mActivity);

    }

    @Override
    public void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter) {
    }

    @Override
    public void showRevocationDialog(DangRiKeCheDanWeiTuoBean bean) {
        // A fresh dialog is built on each call with the tapped order.
        mRevocationDialog = new RevocationDialog(_mActivity);
        mRevocationDialog.setRevocationData(bean);
        mRevocationDialog.setOnConfirmClickListener(new RevocationDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(DangRiKeCheDanWeiTuoBean bean) {
                // Confirm sends the cancel only; continue also opens the trade screen after the
                // cancel succeeds.
                mPresenter.submitRevocation(bean);
            }

            @Override
            public void onClickContinue(DangRiKeCheDanWeiTuoBean bean) {
                mPresenter.submitContinueBuy(bean);
            }
        });
        mRevocationDialog.show();
    }

    @Override
    public void showInfoDialog(String msg, boolean isRefresh) {
        TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
        mDialog.setContentText(msg);
        // The listener is added only for the success path, so a failure message closes without
        // reloading the list.
        if (isRefresh) {
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    refreshRevocation();
                }
            });
        }
        mDialog.show();

    }

    /**
     * 刷新撤单列表
     */
    @Override
    public void refreshRevocation() {
        doRefresh();
    }

    /**
     * 刷新持仓
     */
    @Override
    public void refreshPosition() {
        // Reloads the same order list as refreshRevocation.
        doRefresh();
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    public void showLoading(String msg) {
        if (mLoadingDialog != null)
            mLoadingDialog.show(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An open confirm dialog is closed when the view is torn down, since it belongs to the
        // activity window.
        if (mRevocationDialog != null && mRevocationDialog.isShowing()){
            mRevocationDialog.dismiss();
        }
    }
}
