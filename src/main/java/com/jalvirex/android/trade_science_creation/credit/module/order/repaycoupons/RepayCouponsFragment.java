/*
 * Drives one repay page: it shows the chosen position, the optional compact and the amount fields,
 * forwards clicks to its presenter, and renders what the presenter pushes back through the view
 * methods. Setup runs in a fixed order: setPresenter before the view is built, then binding in
 * createRabbetFragmentView, then initData, initViews and setListeners from onActivityCreated,
 * where initViews starts the first position query. Picker activities return through
 * onActivityResult, which hands the choice to the presenter and starts follow-up queries. A
 * successful order posts a RepayCouponsSuccess event on RxBus, and every subscribed page with an
 * attached view re-queries positions.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.repaycoupons;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.jalvirex.android.trade_science_creation.credit.config.CreditConfigurationHelper;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_science_creation.credit.module.select.CompactSelectActivity;
import com.jalvirex.android.trade_credit.module.select.StockSelectActivity;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.investdtzq.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 现券还券
 */

public class RepayCouponsFragment extends TradeBaseFragment implements RepayCouponsContract.IView {

    /**
     * The codes only need to differ, so that onActivityResult can tell the stock picker's result
     * from the compact picker's.
     */
    private static final int REQUEST_CODE_STOCK = 0x00b;
    private static final int REQUEST_CODE_COMPACT = 0x016;
    @BindView(R.id.tv_stock_text)
    TextView mTvStockText;
    @BindView(R.id.ll_stock_select)
    LinearLayout mLlStockSelect;

    @BindView(R.id.tv_compact_text)
    TextView mTvCompactText;

    @BindView(R.id.ll_compact_select)
    LinearLayout mLlCompactSelect;

    @BindView(R.id.tv_real_amount)
    TextView mTvRealAmount;
    @BindView(R.id.tv_max_amount)
    TextView mTvMaxAmount;

    @BindView(R.id.edt_entrust_amount)
    EditText mEdtEntrustAmount;
    @BindView(R.id.tv_all_amount)
    TextView mTvAllAmount;

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Injected by the host through setPresenter; createRabbetFragmentView uses it at once, so it
     * must be set before the view is built.
     */
    private RepayCouponsContract.IPresenter mPresenter;
    Unbinder unbinder;
    /**
     * Read from the arguments; decides whether the compact selector is shown and whether picking a
     * stock also triggers a compact query.
     */
    private int mCompactType;
    private LoadingDialog mLoadingDialog;
    /**
     * Disposed in onDestroyView so that a destroyed view stops reacting to success events.
     */
    private Disposable mDisposable;

    /**
     * Stores the page type in the arguments, which initData depends on; a fragment created another
     * way has null arguments there.
     */
    public static RepayCouponsFragment newFragment(int type) {
        RepayCouponsFragment fragment = new RepayCouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RepayCouponsContract.TYPE_COMPACT_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mCompactType = getArguments().getInt(RepayCouponsContract.TYPE_COMPACT_KEY);
        mLoadingDialog = new LoadingDialog(_mActivity);
        // Needs the bound EditText, which is why initData runs only after
        // createRabbetFragmentView.
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtEntrustAmount, (short) 3);
        // The event's page type is never checked, so a success on either tab refreshes positions
        // on every page whose presenter still has its view attached.
        mDisposable = RxBus.get().toFlowable(RepayCouponsSuccess.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RepayCouponsSuccess>() {
                    @Override
                    public void accept(RepayCouponsSuccess repayCouponsSuccess) throws Exception {
                        if (mPresenter != null && mPresenter.isViewAttached()) {
                            Log.d("huangzq_RepayCouponsSuccess，收到refreshCompact，处理中....");
                            Log.d("huangzq_RepayCouponsSuccess，刷新持仓");
                            mPresenter.queryPosition();
                        }
                    }
                });

    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {
        // Only the assign type shows the compact selector; any other value leaves the selector's
        // visibility as the layout set it.
        switch (mCompactType) {
            case RepayCouponsContract.TYPE_COMPACT_ENTRUST_NORMAL:
                mLlCompactSelect.setVisibility(View.GONE);
                break;
            case RepayCouponsContract.TYPE_COMPACT_ENTRUST_ASSIGN:
                mLlCompactSelect.setVisibility(View.VISIBLE);
                break;
        }
        // First data load; if it fails, the user retries by tapping the stock selector while the
        // status is STATUS_ERROR.
        mPresenter.queryPosition();

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Attaching here is why setPresenter must come first; a null presenter throws at this
        // line.
        mPresenter.attachView(this);
        View view = inflater.inflate(com.jalvirex.android.R.layout.kc_fragment_repay_coupons, container, false);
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
    public void setPresenter(RepayCouponsContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown order: hide the loader, then detach the presenter so the isViewAttached checks
        // in this class fail, then stop the event stream, and last release the bound views.
        closeLoading();
        mPresenter.detachView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.ll_stock_select)
    public void onMLlStockSelectClicked() {
        // While the status is STATUS_REQUEST or STATUS_NO_DATA this switch matches no case and the
        // click is ignored.
        switch (mPresenter.getStockStatus()) {
            case RepayCouponsContract.STATUS_ERROR:
                mPresenter.queryPosition();
                break;
            case RepayCouponsContract.STATUS_SELECTED:
                startStockSelect();
                break;
        }
    }

    private void startStockSelect() {
        Intent intent = new Intent(_mActivity, StockSelectActivity.class);
        // The cast requires the presenter to return an ArrayList of Parcelable items.
        intent.putParcelableArrayListExtra("key_data_list", (ArrayList<? extends Parcelable>) mPresenter
                .getStockDataList());
        startActivityForResult(intent, REQUEST_CODE_STOCK);
    }

    @OnClick(R.id.ll_compact_select)
    public void onMLlCompactSelectClicked() {
        switch (mPresenter.getCompactStatus()) {
            case RepayCouponsContract.STATUS_ERROR:
                mPresenter.queryCompact();
                break;
            case RepayCouponsContract.STATUS_SELECTED:
                startCompactSelect();
                break;
        }
    }

    private void startCompactSelect() {
        Intent intent = new Intent(_mActivity, CompactSelectActivity.class);
        Bundle bundle = new Bundle();
        // Earlier picks are passed only when present, so the picker can preselect them.
        if (mPresenter.getSelectedIndex() != null) {
            bundle.putIntegerArrayList("key_data_index_list", mPresenter.getSelectedIndex());
        }
        bundle.putParcelableArrayList("key_data_list", (ArrayList<? extends Parcelable>) mPresenter
                .getCompactDataList());
        // The compact picker reads both of these: a fixed repay type of 1, and a select mode taken
        // from the repaycoupons entry of the credit configuration.
        bundle.putInt("key_repay_type", 1);
        bundle.putInt("key_select_mode", CreditConfigurationHelper.getInstance()
                .getCreditConfigEntry().getSelect_mode().repaycoupons);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_COMPACT);

    }

    @OnClick(R.id.tv_all_amount)
    public void onMTvAllAmountClicked() {
        // Copies the shown max text as is into the amount field; an empty max clears the field.
        setEntrustAmount(getMaxAmount());
    }

    @OnClick(R.id.btn_submit)
    public void onMBtnSubmitClicked() {
        mPresenter.submit();
    }

    @Override
    public int getCompactType() {
        return mCompactType;
    }

    @Override
    public String getEntrustAmount() {
        // Trimmed, so an input of " 100 " reaches the presenter as "100".
        return mEdtEntrustAmount.getText().toString().trim();
    }

    @Override
    public void setEntrustAmount(String amount) {
        mEdtEntrustAmount.setText(amount);
    }

    @Override
    public void setRealAmount(String realAmount) {
        mTvRealAmount.setText(realAmount);
    }

    @Override
    public void setMaxAmount(String maxAmount) {
        mTvMaxAmount.setText(maxAmount);
    }

    @Override
    public String getMaxAmount() {
        return mTvMaxAmount.getText().toString();
    }

    @Override
    public void showToast(String errorInfo) {
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setStockCode(String stockCode) {
        mTvStockText.setText(stockCode);
    }

    @Override
    public void setCompactId(String compactId) {
        mTvCompactText.setText(compactId);
    }

    @Override
    public void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData adapter) {
        EntrustConfirmDialog dialog = new EntrustConfirmDialog(_mActivity);
        dialog.setEntrustConfirmData(adapter);
        dialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData adapter) {
                // The dialog can outlive a detach, so the order is placed only if the view is
                // still attached.
                if (mPresenter.isViewAttached()) {
                    mPresenter.orderEntrust();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading(String s) {
        // The message argument is never shown; the null check covers calls made before initData
        // creates the dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void refreshPage() {
        Log.d("huangzq_RepayCouponsSuccess，refreshCompact");
        RxBus.get().post(new RepayCouponsSuccess(mCompactType));
    }

    //数据返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any non-null result Intent is handled, and a null one is
        // skipped.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_STOCK:
                    ZhengQuanChiCangBean bean = data.getParcelableExtra("key_selected_data");
                    if (bean != null && mPresenter.isViewAttached()) {
                        mPresenter.setCurStockData(bean);
                        mPresenter.queryLinkage();
                        // In assign mode a new stock also reloads the compact list; the normal
                        // page has no compact selector to fill.
                        if (getCompactType() == RepayCouponsContract.TYPE_COMPACT_ENTRUST_ASSIGN) {
                            mPresenter.queryCompact();
                        }
                    }
                    break;

                case REQUEST_CODE_COMPACT:
                    ArrayList<HeYueXinXiBean> data1 = data.getParcelableArrayListExtra("key_data_list");
                    // The index list may be absent and is then passed on as null; only a missing
                    // data list skips the update.
                    ArrayList<Integer> integers = data.getIntegerArrayListExtra
                            ("key_data_index_list");
                    if (data1 != null && mPresenter.isViewAttached()) {
                        mPresenter.setCurCompactDataList(data1, integers);
                    }
                    break;
            }
        }
    }

}
