/*
 * Shows the transfer-in position list and drives a two-step transfer. Tapping a row stores it and
 * asks the presenter to link. A successful link opens an amount dialog, and confirming that dialog
 * stores the amount and asks the presenter to order. The presenter reads the row, the link result
 * and the amount back through the getters, so these three fields are the state the steps share.
 * The presenter calls cleanData after an order succeeds or a request fails.
 */
package com.jalvirex.android.trade_credit.module.transfer.in;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_credit.data.bean.TransferInBean;
import com.jalvirex.android.trade_credit.data.bean.TransferLinkBean;
import com.jalvirex.android.trade_credit.module.transfer.dialog.EditTransferNumDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

/**
 * 转入Fragment
 */

public class TransferInFragment extends TradeQueryFragment<TransferInBean, ITransferInContract.IPresenter>
        implements ITransferInContract.IView{

    /**
     * Row last tapped, read by the presenter's link and order. It is null before any tap and after
     * cleanData.
     */
    private TransferInBean mBean;
    /**
     * Set only by linkSuccess; while it is null, the presenter's order sends nothing.
     */
    private TransferLinkBean mLinkBean;
    private Activity mActivity;
    private TransferInAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Amount confirmed in the dialog. It starts as the empty string and goes back to it after
     * cleanData, never to null.
     */
    private String mEntrustAmount = "";

    public static TransferInFragment newFragment(){
        TransferInFragment fragment = new TransferInFragment();
        // The presenter is attached here, before the fragment is shown, so the click and dialog
        // callbacks find a non-null mPresenter.
        fragment.setPresenter(new TransferInPresenterImpl());
        return fragment;
    }

    @Override
    public void setAdapter(MultiItemTypeAdapter<TransferInBean> adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // The adapter is created on attach, so setListeners, which dereferences mAdapter, must run
        // after onAttach.
        mAdapter = new TransferInAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's current data list. mPresenter is the base class
                // field, as this class declares none.
                mBean = mAdapter.getDataList().get(position);
                if (mPresenter != null){
                    mPresenter.link();
                }
            }
        });
    }

    @Override
    public TransferInBean getTransferInBean() {
        return mBean;
    }

    @Override
    public TransferLinkBean getTransferLinkBean() {
        return mLinkBean;
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused, and the isShowing check keeps a second link or
        // order from showing it twice.
        if (mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        if (!mLoadingDialog.isShowing()){
            mLoadingDialog.show("请等待");
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String errorInfo) {
        // Null or empty messages are dropped, so a failure that has no error text shows nothing.
        if (!TextUtils.isEmpty(errorInfo)){
            Toast.makeText(mActivity, errorInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void linkSuccess(TransferLinkBean response) {
        // Stored before the dialog opens, because the presenter's order reads it back through
        // getTransferLinkBean.
        mLinkBean = response;
        new EditTransferNumDialog(mActivity)
                .setTitle("转入")
                .setEnableAmount(mLinkBean.getEnable_amount())
                .setListener(new EditTransferNumDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure(String inputNum) {
                        // Stored before order runs, because the presenter reads it back through
                        // getEntrustAmount.
                        mEntrustAmount = inputNum;
                        if (mPresenter != null){
                            mPresenter.order();
                        }
                    }
                })
                .show();
    }

    @Override
    public void cleanData() {
        // After this runs, a new transfer has to start again with a row tap and link.
        mBean = null;
        mEntrustAmount = "";
        mLinkBean = null;
    }

    @Override
    public void orderSuccess(String response) {
        new TradeMessageDialog(mActivity)
                .setContentText(response)
                .show();
    }

    @Override
    public String getEntrustAmount() {
        return mEntrustAmount;
    }
}
