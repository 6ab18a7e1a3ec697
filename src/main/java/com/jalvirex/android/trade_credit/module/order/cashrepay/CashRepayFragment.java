/*
 * Cash repayment entry screen. The user picks a repayment kind in a spinner, enters an amount or
 * fills it from the shown balance or accrual, and submits through the presenter, which calls back
 * for loading, toasts and the confirmation dialog. setPresenter must run before the view is
 * created, because createRabbetFragmentView attaches the presenter at once. Setup happens in
 * onActivityCreated: the mode is read from the arguments, views adapt to it, and the linkage query
 * starts, plus the contract query in assigned mode. After a repayment, refreshCompact posts
 * CashRepaySuccess on RxBus, and each subscribed instance reloads. Contracts chosen on the
 * selection screen come back through onActivityResult.
 */
package com.jalvirex.android.trade_credit.module.order.cashrepay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_credit.config.CreditConfigurationHelper;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.module.select.CompactSelectActivity;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.investdtzq.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * CashRepayFragment
 */

public class CashRepayFragment extends TradeBaseFragment implements CashRepayContract.IView {

    /**
     * Identifies the contract selection result in onActivityResult.
     */
    private static final int REQUEST_CODE_COMPACT = 22;

    private CashRepayContract.IPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    Unbinder unbinder;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.tv_fin_enrepaid_balance_title)
    TextView mTvFinEnrepaidBalance;
    @BindView(R.id.tv_real_compact_balance)
    TextView mTvRealCompactBalance;
    @BindView(R.id.tv_real_compact_accrual)
    TextView mTvRealCompactAccrual;
    @BindView(R.id.edt_balance)
    EditText mEdtBalance;
    @BindView(R.id.tv_all_btn)
    TextView mTvAllBalance;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_compact_select)
    LinearLayout mLlCompactSelect;
    @BindView(R.id.ll_repay_type)
    RelativeLayout mRepayTypeLayout;
    @BindView(R.id.tv_compact_txt)
    TextView mTvCompactText;

    /**
     * Mode from the arguments, TYPE_COMPACT_ENTRUST_NORMAL or TYPE_COMPACT_ENTRUST_ASSIGN.
     */
    private int mCompactType;
    /**
     * Spinner position of the repayment kind, starting at 0. With 0, the all button fills in the
     * contract balance; any other value fills in the accrual. It is also sent as a string when the
     * order is confirmed.
     */
    private int mRepaymentType;
    /**
     * RxBus subscription for CashRepaySuccess, disposed in onDestroyView.
     */
    private Disposable mDisposable;

    public static CashRepayFragment newFragment(int type) {
        CashRepayFragment cashRepayFragment = new CashRepayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CashRepayContract.TYPE_COMPACT_KEY, type);
        cashRepayFragment.setArguments(bundle);
        return cashRepayFragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mPresenter is used here, so it must already be set.
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.tc_fragment_cash_repay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData reads mCompactType, which initViews switches on. The
        // ButterKnife-bound views exist by this point.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        mCompactType = getArguments().getInt(CashRepayContract.TYPE_COMPACT_KEY);
        mLoadingDialog = new LoadingDialog(_mActivity);
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtBalance, (short) 3);
        // With counter type 1 the repayment kind row is hidden, so the user cannot move
        // mRepaymentType off the spinner's initial position.
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1) {
            mRepayTypeLayout.setVisibility(android.view.View.GONE);
        }
        // Events are observed on the main thread because the handler triggers presenter queries
        // that update views.
        mDisposable = RxBus.get().toFlowable(CashRepaySuccess.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CashRepaySuccess>() {
            @Override
            public void accept(CashRepaySuccess cashRepaySuccess) throws Exception {
                if (mPresenter != null && mPresenter.isViewAttached()) {
                    Log.d("devlog_CashRepaySuccess，收到refreshCompact，处理中....");
                    Log.d("devlog_CashRepaySuccess，刷新联动");
                    mPresenter.queryLinkage();
                    // Only assigned mode has a contract list to reload; linkage reloads in both
                    // modes.
                    if (mCompactType == CashRepayContract.TYPE_COMPACT_ENTRUST_ASSIGN) {
                        Log.d("devlog_CashRepaySuccess，刷新合约");
                        mPresenter.queryCompact();
                    }
                }
            }
        });
    }

    @Override
    protected void setListeners() {
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mRepaymentType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void findViews(View view) {
    }

    @Override
    protected void initViews() {
        // Normal mode hides the contract selector. Assigned mode shows it and starts loading
        // contracts. Any other value leaves the selector as the layout defines it.
        switch (mCompactType) {
            case CashRepayContract.TYPE_COMPACT_ENTRUST_NORMAL:
                mLlCompactSelect.setVisibility(View.GONE);
                break;
            case CashRepayContract.TYPE_COMPACT_ENTRUST_ASSIGN:
                mLlCompactSelect.setVisibility(View.VISIBLE);
                mPresenter.queryCompact();
                break;
        }
        // Linkage is queried in every mode.
        mPresenter.queryLinkage();
    }

    @Override
    public void setPresenter(CashRepayContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any loading dialog before the views are unbound.
        closeLoading();
        unbinder.unbind();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // After detaching, isViewAttached returns false, so the RxBus handler, the confirm
        // listener and onActivityResult skip presenter calls.
        mPresenter.detachView();
    }

    @OnClick(R.id.ll_compact_select)
    public void onMLlCompactSelectClicked() {
        // A tap retries after an error and opens the selection screen once contracts are
        // available. While a request is running or there is no data, it does nothing.
        switch (mPresenter.getCompactStatus()) {
            case CashRepayContract.STATUS_ERROR:
                mPresenter.queryCompact();
                break;
            case CashRepayContract.STATUS_SELECTED:
                startCompactSelect();
                break;
        }
    }

    private void startCompactSelect() {
        Intent intent = new Intent(_mActivity, CompactSelectActivity.class);
        Bundle bundle = new Bundle();
        // Passes the earlier chosen positions so the selection screen can start from them; they
        // are left out when null.
        if(mPresenter.getSelectedIndex() != null){
            bundle.putIntegerArrayList("key_data_index_list",mPresenter.getSelectedIndex());
        }
        // The raw cast requires the presenter's list to be an ArrayList at runtime.
        bundle.putParcelableArrayList("key_data_list", (ArrayList) mPresenter.getCompactDataList());
        // Repay type is fixed at 0 here. The select mode comes from the credit configuration's
        // cash repayment entry.
        bundle.putInt("key_repay_type", 0);
        bundle.putInt("key_select_mode", CreditConfigurationHelper.getInstance().getCreditConfigEntry().getSelect_mode().cashrepay);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_COMPACT);
    }

    @OnClick(R.id.tv_all_btn)
    public void onMTvAllBalanceClicked() {
        // Example: with mRepaymentType 0 and a balance label of " 1200.00 ", the field gets
        // "1200.00"; with 1 it gets the trimmed accrual text instead.
        setEntrustBalance(mRepaymentType == 0 ? getRealCompactBalance() : getRealCompactAccrual());
    }

    @OnClick(R.id.btn_submit)
    public void onMBtnSubmitClicked() {
        mPresenter.submit();
    }

    @Override
    public String getRealCompactBalance() {
        return mTvRealCompactBalance.getText().toString().trim();
    }

    @Override
    public String getRealCompactAccrual() {
        return mTvRealCompactAccrual.getText().toString().trim();
    }

    @Override
    public void setEntrustBalance(String balance) {
        mEdtBalance.setText(balance);
        // The cursor moves to the end only for non-null text shorter than 9 characters. For
        // example, "1200.00" (7 characters) puts the cursor at 7, while longer text keeps the
        // cursor where setText left it.
        if (balance != null) {
            if (balance.length() < 9) {
                mEdtBalance.setSelection(balance.length());
            }
        }
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(_mActivity, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String message) {
        if (mLoadingDialog != null) {
            mLoadingDialog.show(message);
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setEnableBalance(String balance) {
        mTvFinEnrepaidBalance.setText(balance);
    }

    @Override
    public void setRealCompactBalance(String balance) {
        mTvRealCompactBalance.setText(balance);
    }

    @Override
    public void setRealCompactAccrual(String verify) {
        mTvRealCompactAccrual.setText(verify);
    }

    @Override
    public void setCompactText(String txt) {
        mTvCompactText.setText(txt);
    }

    @Override
    public void showEntrustDialog(final EntrustConfirmDialog.EntrustConfirmData orderDataAdapter) {
        EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(_mActivity);
        entrustDialog.setEntrustConfirmData(orderDataAdapter);
        entrustDialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData confirmData) {
                if (mPresenter.isViewAttached()) {
                    // The spinner position is read when confirm is tapped and sent as a string,
                    // e.g. "1".
                    mPresenter.orderEntrust(mRepaymentType + "");
                }
            }
        });
        entrustDialog.show();
    }

    @Override
    public int getCompactType() {
        return mCompactType;
    }

    @Override
    public String getEntrustBalance() {
        return mEdtBalance.getText().toString().trim();
    }

    @Override
    public void refreshCompact() {
        Log.d("devlog_CashRepaySuccess，refreshCompact");
        // Posts on the bus instead of reloading directly. Each fragment still subscribed, this one
        // included, then reloads through the handler set up in initData.
        RxBus.get().post(new CashRepaySuccess(mCompactType));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data Intent are ignored.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_COMPACT:
                    ArrayList<HeYueXinXiBean> dataList = data.getParcelableArrayListExtra("key_data_list");
                    ArrayList<Integer> index = data.getIntegerArrayListExtra("key_data_index_list");
                    // index can be null and is passed on as is. A result that arrives after the
                    // view detached is dropped.
                    if(dataList != null && mPresenter.isViewAttached()){
                        mPresenter.setCurCompactDataList(dataList,index);
                    }
                    break;
            }
        }
    }

}
