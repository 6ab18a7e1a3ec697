/*
 * Screen for repaying borrowed securities with stock already held, in one of two modes chosen by
 * the type argument: 0 hides the compact picker and 1 shows it. The fragment is the view of a
 * presenter that setPresenter injects before the view is created. Taps and picker results are
 * forwarded to that presenter, which pushes text back through the setter methods. Picking a stock
 * or compacts opens a select activity for result and hands the chosen items to the presenter. A
 * successful repayment is posted on RxBus, and each instance whose presenter is still attached
 * then re-queries positions.
 */
package com.jalvirex.android.trade_credit.module.order.repaycoupons;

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
import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_credit.config.CreditConfigurationHelper;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.module.select.CompactSelectActivity;
import com.jalvirex.android.trade_credit.module.select.StockSelectActivity;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RepayCouponsFragment extends TradeBaseFragment implements RepayCouponsContract.IView {

    @BindView(R2.id.ll_stock_select)
    LinearLayout mLlStockSelect;
    @BindView(R2.id.ll_compact_select)
    LinearLayout mLlCompactSelect;
    @BindView(R2.id.edt_entrust_amount)
    EditText mEdtEntrustAmount;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R2.id.tv_compact_text)
    TextView mTvCompactText;
    @BindView(R2.id.tv_stock_text)
    TextView mTvStockText;
    Unbinder unbinder;
    @BindView(R2.id.tv_real_amount)
    TextView mTvRealAmount;
    @BindView(R2.id.tv_max_amount)
    TextView mTvMaxAmount;
    @BindView(R2.id.tv_all_amount)
    TextView mTvAllAmount;
    private LoadingDialog mLoadingDialog;
    private RepayCouponsContract.IPresenter mPresenter;

    private Disposable mDisposable;

    private static final int REQUEST_CODE_STOCK = 11;
    private static final int REQUEST_CODE_COMPACT = 22;
    private int mCompactType;

    /**
     * Stores the mode under "type_compact_key". initData reads it back without a null check, so
     * the fragment has to be created through this factory.
     */
    public static RepayCouponsFragment newFragment(int type) {
        RepayCouponsFragment fragment = new RepayCouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_compact_key", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mPresenter must already be set through setPresenter, or this line throws a
        // NullPointerException.
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.tc_fragment_repay_coupons, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initData reads mCompactType, which initViews switches on, and initViews
        // starts the first position query.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        mCompactType = getArguments().getInt("type_compact_key");
        mLoadingDialog = new LoadingDialog(_mActivity);

        // Attaches the trade keyboard to the amount field, which exists here because ButterKnife
        // bound it in createRabbetFragmentView.
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtEntrustAmount, (short) 3);

        // RxBus 监听还券成功
        mDisposable = RxBus.get().toFlowable(RepayCouponsSuccess.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RepayCouponsSuccess>() {
                    @Override
                    public void accept(RepayCouponsSuccess repayCouponsSuccess) throws Exception {
                        // The bus delivers events from every instance, including this fragment's
                        // own refreshPage and the other mode's page. The attached check skips the
                        // query once onDestroyView has detached the presenter.
                        if (null != mPresenter && mPresenter.isViewAttached()) {
                            Log.d("devlog_RepayCouponsSuccess，收到refreshCompact，处理中....");
                            Log.d("devlog_RepayCouponsSuccess，刷新持仓");

                            // 现券还券成功，刷新持仓
                            mPresenter.queryPosition();
                        }
                    }
                });
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {

        // Any value other than 0 or 1 leaves the compact row as the layout declares it.
        switch (mCompactType) {
            case 0:// 普通现券
                mLlCompactSelect.setVisibility(View.GONE);
                break;
            case 1:// 指定现券
                mLlCompactSelect.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // 打开页面立即查询一次
        mPresenter.queryPosition();
    }

    @Override
    public void setPresenter(RepayCouponsContract.IPresenter presenter) {
        // Must run before the view is created; RepayCouponsMainFragment calls it right after
        // newFragment.
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog and detaches the presenter, so late bus events and dialog confirms
        // fail isViewAttached. It then disposes the subscription, and unbinds the views only after
        // that.
        closeLoading();

        mPresenter.detachView();
        if (null != mDisposable) {
            mDisposable.dispose();
        }
        unbinder.unbind();
    }

    @OnClick(R2.id.ll_stock_select)
    public void onMLlStockSelectClicked() {
        // Status 2 re-runs the position query, status 3 opens the stock picker, and any other
        // status ignores the tap.
        switch (mPresenter.getStockStatus()) {
            case 2:
                // 重新查询
                mPresenter.queryPosition();
                break;
            case 3:
                startStockSelect();
                break;
            default:
                break;
        }
    }

    private void startStockSelect() {
        Intent intent = new Intent(_mActivity, StockSelectActivity.class);
        // The cast requires the presenter's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("key_data_list", (ArrayList<? extends Parcelable>) mPresenter.getStockDataList());

        startActivityForResult(intent, REQUEST_CODE_STOCK);
    }

    // compact_select
    @OnClick(R2.id.ll_compact_select)
    public void onMLlCompactSelectClicked() {
        switch (mPresenter.getCompactStatus()) {
            case 2:
                // 重新查询合约连带
                mPresenter.queryCompact();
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
        // The previous selection indexes are sent to the picker only when the presenter holds a
        // non-null list.
        if (null != mPresenter.getSelectedIndex()) {
            bundle.putIntegerArrayList("key_data_index_list", mPresenter.getSelectedIndex());
        }

        List<HeYueXinXiBean> compactDataList = mPresenter.getCompactDataList();
        bundle.putParcelableArrayList("key_data_list", (ArrayList<? extends Parcelable>) compactDataList);
        bundle.putInt("key_repay_type", 1);
        // The selection mode comes from the repaycoupons entry of the credit configuration, not
        // from the presenter.
        bundle.putInt("key_select_mode", CreditConfigurationHelper.getInstance().getCreditConfigEntry().getSelect_mode().repaycoupons);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_COMPACT);
    }

    @OnClick(R2.id.tv_all_amount)
    public void onMTvAllAmountClicked() {
        // Copies the max-amount label's current text into the amount field as is, with no parsing
        // or checks.
        setEntrustAmount(getMaxAmount());
    }

    @OnClick(R2.id.btn_submit)
    public void onMBtnSubmitClicked() {
        // The order itself is sent by this fragment only from the confirm listener in
        // showEntrustDialog.
        mPresenter.submit();
    }

    @Override
    public int getCompactType() {
        return mCompactType;
    }

    @Override
    public String getEntrustAmount() {
        // Trimmed text, which is the empty string when nothing is typed; it is never null.
        String amount = mEdtEntrustAmount.getText().toString().trim();
        return amount;
    }

    @Override
    public void setEntrustAmount(String entrustAmount) {
        mEdtEntrustAmount.setText(entrustAmount);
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
        // Returns the displayed label text unparsed, so it holds whatever setMaxAmount last set.
        return mTvMaxAmount.getText().toString();
    }

    @Override
    public void showToast(String errorInfo) {
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setStockCode(String text) {
        mTvStockText.setText(text);
    }

    @Override
    public void setCompactId(String text) {
        // 设置合约连带
        mTvCompactText.setText(text);
    }

    /**
     * 展示委托确认弹框
     */
    @Override
    public void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData adapter) {
        // A new dialog is built on each call. The confirm handler rechecks isViewAttached because
        // the dialog can be confirmed after onDestroyView has detached the presenter.
        EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(_mActivity);
        entrustDialog.setEntrustConfirmData(adapter);
        entrustDialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData adapter) {
                if (mPresenter.isViewAttached()) {
                    mPresenter.orderEntrust();
                }
            }
        });
        entrustDialog.show();
    }

    @Override
    public void showLoading(String text) {
        // The text argument is ignored. The dialog is created in initData, so calls made before
        // then do nothing.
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

    /**
     * 发送还券成功事件，通知页面刷新
     */
    @Override
    public void refreshPage() {
        Log.d("devlog_RepayCouponsSuccess，refreshCompact");
        // The event carries this page's mode. Subscribers on both pages receive it, including this
        // fragment, and each refreshes its own positions.
        RxBus.get().post(new RepayCouponsSuccess(mCompactType));
    }

    // 结果 ================================================================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Null data means the picker returned nothing. resultCode is not checked, so any result
        // that carries data is used.
        if (null == data) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_STOCK:
                // After a stock is picked, the presenter gets it and queries linkage, and mode 1
                // also re-queries compacts for the new stock.
                ZhengQuanChiCangBean selectedData = data.getParcelableExtra("key_selected_data");
                if (null != selectedData && mPresenter.isViewAttached()) {
                    mPresenter.setCurStockData(selectedData);

                    mPresenter.queryLinkage();

                    int compactType = getCompactType();
                    switch (compactType) {
                        case 0:// 普通现券
                            break;
                        case 1:// 指定现券
                            mPresenter.queryCompact();
                            break;
                        default:
                            break;
                    }
                }
                break;

            case REQUEST_CODE_COMPACT:

                ArrayList<HeYueXinXiBean> selectedCompactList = data.getParcelableArrayListExtra("key_data_list");
                // The index list may be null; it is passed to the presenter as is, alongside the
                // non-null compact list.
                ArrayList<Integer> selectedIndex = data.getIntegerArrayListExtra("key_data_index_list");
                if (null != selectedCompactList && mPresenter.isViewAttached()) {
                    mPresenter.setCurCompactDataList(selectedCompactList, selectedIndex);
                }
                break;
            default:
                break;
        }
    }

}
