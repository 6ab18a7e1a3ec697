/*
 * Shows one repay-fee form in either normal or assigned-contract mode and forwards each user
 * action to a presenter. The presenter must be injected with setPresenter before the view is
 * created, because createRabbetFragmentView attaches to it at once. On activity creation the
 * fragment reads its mode from the arguments, sets up the loading dialog and keyboard, and
 * subscribes to RepayFeeSuccess events on the RxBus. An order in either page then refreshes
 * linkage data and, in assigned mode, the contract list. Contract selection round-trips through
 * CompactSelectActivity and the result goes back to the presenter; teardown disposes the
 * subscription and detaches the presenter.
 */
package com.jalvirex.android.trade_credit.module.order.repayfee;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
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

public class RepayFeeFragment extends TradeBaseFragment implements RepayFeeContract.IView {

    /**
     * Request code that onActivityResult matches to recognise the contract-picker result.
     */
    private static final int REQUEST_CODE_COMPACT = 22;
    @BindView(com.jalvirex.android.R.id.tv_compact_text)
    TextView mTvCompactText;
    @BindView(com.jalvirex.android.R.id.ll_compact_select)
    LinearLayout mLlCompactSelect;
    @BindView(R.id.tv_fin_enrepaid_balance)
    TextView mTvFinEnrepaidBalance;
    @BindView(R.id.tv_real_compact_balance)
    TextView mTvRealCompactBalance;
    @BindView(R.id.edt_balance)
    EditText mEdtBalance;
    @BindView(R.id.tv_all_balance)
    TextView mTvAllBalance;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * 合约类型 0:普通，1：指定合约
     */
    private int mCompactType;
    private LoadingDialog mLoadingDialog;
    private RepayFeeContract.IPresenter mPresenter;
    Unbinder unbinder;
    /**
     * Subscription to RepayFeeSuccess events; it is disposed in onDestroyView so a destroyed view
     * stops receiving refreshes.
     */
    private Disposable mDisposable;

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaching before inflation means mPresenter must already be set; newFragment alone does
        // not set it.
        mPresenter.attachView(this);
        View view = inflater.inflate(com.jalvirex.android.R.layout.tc_fragment_repay_fee, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData must read mCompactType before initViews switches on it.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        // A missing key reads as 0, which is normal mode.
        mCompactType = getArguments().getInt(RepayFeeContract.TYPE_COMPACT_KEY);
        mLoadingDialog = new LoadingDialog(_mActivity);
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtBalance, (short) 3);
        // Every RepayFeeFragment subscribes, so an event posted by one page also refreshes the
        // other page.
        mDisposable = RxBus.get().toFlowable(RepayFeeSuccess.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RepayFeeSuccess>() {
                    @Override
                    public void accept(RepayFeeSuccess repayFeeSuccess) throws Exception {
                        // Pages whose view has been detached skip the refresh.
                        if (mPresenter != null && mPresenter.isViewAttached()) {
                            Log.d("devuser_RepayFeeSuccess" + "，收到refreshCompact，处理中....");
                            Log.d("devuser_RepayFeeSuccess" + "，刷新联动");
                            mPresenter.queryLinkage();
                            // Only assigned mode shows a contract list, so only that mode
                            // re-queries contracts.
                            if (mCompactType == RepayFeeContract.TYPE_COMPACT_ENTRUST_ASSIGN) {
                                Log.d("devuser_RepayFeeSuccess" + "，刷新合约");
                                mPresenter.queryCompact();
                            }
                        }
                    }
                });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        // A type other than 0 or 1 leaves the selector visibility as inflated and skips the
        // contract query, but linkage is still queried below.
        switch (mCompactType) {
            case RepayFeeContract.TYPE_COMPACT_ENTRUST_NORMAL:
                mLlCompactSelect.setVisibility(View.GONE);
                break;
            case RepayFeeContract.TYPE_COMPACT_ENTRUST_ASSIGN:
                mLlCompactSelect.setVisibility(View.VISIBLE);
                mPresenter.queryCompact();
                break;
        }
        mPresenter.queryLinkage();
    }

    @Override
    public void setPresenter(RepayFeeContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeLoading();
        unbinder.unbind();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mPresenter.detachView();
    }

    @OnClick(com.jalvirex.android.R.id.ll_compact_select)
    public void onMLlCompactSelectClicked() {
        switch (mPresenter.getCompactStatus()) {
            case RepayFeeContract.STATUS_ERROR:
                mPresenter.queryCompact();
                break;
            case RepayFeeContract.STATUS_SELECTED:
                startCompactSelect();
                break;
        }
    }

    /**
     * Hands the picker the current contract list and, when present, the previous selection
     * indices. The raw cast requires getCompactDataList to return an ArrayList at runtime.
     */
    private void startCompactSelect() {
        Intent intent = new Intent(_mActivity, CompactSelectActivity.class);
        Bundle bundle = new Bundle();
        if (mPresenter.getSelectedIndex() != null) {
            bundle.putIntegerArrayList("key_data_index_list", mPresenter.getSelectedIndex());
        }
        bundle.putParcelableArrayList("key_data_list", (ArrayList) mPresenter.getCompactDataList());
        bundle.putInt("key_repay_type", 3);
        bundle.putInt("key_select_mode", CreditConfigurationHelper.getInstance().getCreditConfigEntry().getSelect_mode().repayfee);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_COMPACT);
    }

    @Override
    public String getRealCompactBalance() {
        return mTvRealCompactBalance.getText().toString().trim();
    }

    @Override
    public void setEntrustBalance(String balance) {
        mEdtBalance.setText(balance);
        // The caret moves to the end only for values shorter than 9 characters; a null value, or
        // one of 9 or more characters, leaves the cursor wherever setText put it.
        if (balance != null && balance.length() < 9) {
            mEdtBalance.setSelection(balance.length());
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(_mActivity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String text) {
        // The null check covers calls that arrive before initData creates the dialog, such as
        // closeLoading from onDestroyView.
        if (mLoadingDialog != null) {
            mLoadingDialog.show(text);
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setEnableBalance(String enableBalance) {
        mTvFinEnrepaidBalance.setText(enableBalance);
    }

    @Override
    public void setRealCompactBalance(String balance) {
        mTvRealCompactBalance.setText(balance);
    }

    @Override
    public void setCompactText(String text) {
        mTvCompactText.setText(text);
    }

    @OnClick(R.id.tv_all_balance)
    public void onMTvAllBalanceClicked() {
        // Copies the displayed real-compact balance into the input; a label reading " 1200.00 "
        // fills the field with "1200.00" because getRealCompactBalance trims.
        setEntrustBalance(getRealCompactBalance());
    }

    @OnClick(R.id.btn_submit)
    public void onMBtnSubmitClicked() {
        mPresenter.submit();
    }

    @Override
    public void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter) {
        EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(_mActivity);
        entrustDialog.setEntrustConfirmData(orderDataAdapter);
        entrustDialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData adapter) {
                // The dialog can be confirmed after the view has detached; the check then drops
                // the order instead of calling into a detached presenter.
                if (mPresenter.isViewAttached()) {
                    mPresenter.orderEntrust();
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
        Log.d("devuser_RepayFeeSuccess" + "，refreshCompact");
        RxBus.get().post(new RepayFeeSuccess(mCompactType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data-less results are ignored. Only a non-null list replaces the presenter's state,
        // while the index list passed along may be null.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_COMPACT:
                    ArrayList<HeYueXinXiBean> mCompactDataList = data.getParcelableArrayListExtra("key_data_list");
                    ArrayList<Integer> mSelectedIndexList = data.getIntegerArrayListExtra("key_data_index_list");
                    if (mCompactDataList != null) {
                        if (mPresenter.isViewAttached()) {
                            mPresenter.setCurCompactDataList(mCompactDataList, mSelectedIndexList);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Stores the mode in the arguments for initData; callers must still call setPresenter before
     * the fragment's view is created.
     */
    public static RepayFeeFragment newFragment(int type) {
        RepayFeeFragment fragment = new RepayFeeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RepayFeeContract.TYPE_COMPACT_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
