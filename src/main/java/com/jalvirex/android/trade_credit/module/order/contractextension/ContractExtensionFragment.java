/*
 * Shows one compact's stock code, open date, id and end date, and lets the user choose a compact
 * and submit an extension through an MVP presenter. The presenter must be set through setPresenter
 * before the view is created. It is attached during view creation and detached in onDestroyView.
 * Arguments may carry one preselected bean, which goes to the presenter before both queries start.
 * Tapping the stock code either reruns the queries or opens CompactSelectActivity, whose result
 * returns through onActivityResult to the presenter. Submit hands off to the presenter, and the
 * two dialog methods it can call each place an order from their confirm button.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.module.select.CompactSelectActivity;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.List;

public class ContractExtensionFragment extends TradeBaseFragment implements ContractExtensionContract.IView {

    @BindView(R.id.tv_stock_code)
    TextView mTvStockCode;
    @BindView(R.id.tv_open_date)
    TextView mTvOpenDate;
    @BindView(R.id.tv_compact_id)
    TextView mTvCompactId;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    Unbinder unbinder;

    /**
     * Matched in onActivityResult so that only results from the selection screen opened by
     * startCompactSelect are applied.
     */
    private static final int REQUEST_CODE = 33;
    private ContractExtensionContract.IPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * The presenter's full compact list, kept as an ArrayList so it can go into the selection
     * screen's bundle as a parcelable list; it is null until onGetCompact runs.
     */
    private ArrayList<HeYueXinXiBean> mCompactList;
    /**
     * True when the arguments carried a bean; it is passed to queryCompact on the first load and
     * again on the retry tap.
     */
    private boolean mHasLoadCompact;

    /**
     * Adds a title wrapper and a status bar wrapper and stores the given bundle as arguments,
     * which initData later reads.
     */
    public static ContractExtensionFragment newFragment(Bundle param) {
        ContractExtensionFragment fragment = new ContractExtensionFragment();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "合约展期"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaching here requires setPresenter to have been called already; otherwise mPresenter
        // is null.
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.tc_fragment_contract_extension, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Built here because it needs _mActivity; showLoading and closeLoading skip it while it is
        // null.
        mLoadingDialog = new LoadingDialog(_mActivity);

        Bundle bundle = getArguments();
        // With no arguments, neither query is started here.
        if (null != bundle) {
            HeYueXinXiBean heYueXinXiBean = bundle.getParcelable("contract_extension_data_list");
            mHasLoadCompact = false;

            // A passed bean is wrapped in a one-item list and set as the presenter's selection,
            // with a null index list, before the queries run.
            if (null != heYueXinXiBean) {
                mHasLoadCompact = true;

                ArrayList<HeYueXinXiBean> heYueXinXiBeans = new ArrayList<>();
                heYueXinXiBeans.add(heYueXinXiBean);
                mPresenter.setSelectedCompact(heYueXinXiBeans, null);
            }

            // Both queries start together, and their results come back through the IView callbacks
            // such as onGetCompact and the text setters.
            mPresenter.queryCompact(mHasLoadCompact);
            mPresenter.query();
        }

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setPresenter(ContractExtensionContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The loading dialog is dismissed so it does not outlive the view; the presenter is then
        // detached before unbind sets the bound view fields to null.
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }

        mPresenter.detachView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_stock_code)
    public void onMTvStockCodeClicked() {
        // Status 2 reruns both queries with the same flag as the first load; status 3 opens the
        // selection screen; any other status ignores the tap.
        switch (mPresenter.getCompactSelectStatus()) {
            case 2:

                //重新获取
                mPresenter.queryCompact(mHasLoadCompact);
                mPresenter.query();
                break;

            case 3:

                startCompactSelect();
                break;

            default:
                break;
        }
    }

    private void startCompactSelect() {
        Intent intent = new Intent(_mActivity, CompactSelectActivity.class);
        Bundle bundle = new Bundle();

        // Previously chosen indices are added only when the presenter returns a non-null list.
        ArrayList<Integer> integerArrayList = mPresenter.getSelectedIndex();
        if (null != integerArrayList) {
            bundle.putIntegerArrayList("key_data_index_list", integerArrayList);
        }

        bundle.putParcelableArrayList("key_data_list", mCompactList);
        bundle.putInt("key_repay_type", 2);
        bundle.putInt("key_select_mode", 1);

        intent.putExtras(bundle);
        // The chosen beans come back to onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.btn_submit)
    public void onMBtnSubmitClicked() {
        mPresenter.submit();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCompact(List<HeYueXinXiBean> heYueXinXiBeanList) {
        // The cast requires the presenter to pass an ArrayList; any other List type would throw
        // ClassCastException here.
        mCompactList = (ArrayList<HeYueXinXiBean>) heYueXinXiBeanList;
    }

    @Override
    public void setCompactText(String text) {
        mTvStockCode.setText(text);
    }

    /**
     * Fills the extension dialog from the bean's code, name, id, open date and end date;
     * confirming calls orderEntrust on the presenter.
     */
    @Override
    public void showEntrustDialog(HeYueXinXiBean heYueXinXiBean) {
        ContractExtensionDialog contractExtensionDialog = new ContractExtensionDialog(_mActivity);
        contractExtensionDialog.setData(heYueXinXiBean.getStock_code(),
                heYueXinXiBean.getStock_name(),
                heYueXinXiBean.getCompact_id(),
                heYueXinXiBean.getOpen_date(),
                heYueXinXiBean.getRet_end_date());
        contractExtensionDialog.setOnConfirmClickListener(new ContractExtensionDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                mPresenter.orderEntrust();
            }
        });

        contractExtensionDialog.show();

    }

    @Override
    public void showLoading() {
        if (null != mLoadingDialog) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setOpenDate(String date) {
        mTvOpenDate.setText(date);
    }

    @Override
    public void setEndDate(String date) {
        mTvDate.setText(date);
    }

    @Override
    public void setCompactId(String text) {
        mTvCompactId.setText(text);
    }

    /**
     * 展示委托费用提示框
     */
    @Override
    public void showEntrustFeesDialog(EntrustConfirmDialog.EntrustConfirmData dataAdapter) {
        EntrustConfirmDialog feesDialog = new EntrustConfirmDialog(_mActivity);
        feesDialog.setEntrustConfirmData(dataAdapter);
        feesDialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData adapter) {
                // The dialog can outlive the fragment's view, so the fee order is placed only
                // while the presenter still has a view attached.
                if (mPresenter.isViewAttached()) {
                    mPresenter.orderFeesEntrust();
                }
            }
        });

        feesDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the selection screen with result code 22 are applied; any other code,
        // such as a cancel from a back press, changes nothing.
        if (requestCode == REQUEST_CODE && resultCode == 22) {
            ArrayList<HeYueXinXiBean> selectedList = data.getParcelableArrayListExtra("key_data_list");
            ArrayList<Integer> selectedIndex = data.getIntegerArrayListExtra("key_data_index_list");

            // The returned beans and indices replace the presenter's selection only while the view
            // is still attached.
            if (mPresenter.isViewAttached()) {
                mPresenter.setSelectedCompact(selectedList, selectedIndex);
            }
        }
    }
}
