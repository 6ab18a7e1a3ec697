/*
 * Hosts the quota-change form as a passive view: it binds its widgets with ButterKnife, attaches a
 * QuotaApplyChildPresenter when the view is created, and asks it for the current quota figures
 * once the activity is ready. The submit button hands off to the presenter, which validates the
 * typed total against the shown maximum and calls back showConfirmDialog. Confirming that dialog
 * calls the presenter's confirm, which sends the request. onDestroyView detaches the presenter and
 * releases the bindings.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply.apply;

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

import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_credit.module.order.quotaapply.QuotaApplyDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import org.json.JSONObject;

public class QuotaApplyChildFragment extends TradeBaseFragment implements QuotaApplyChildContract.IView{

    /**
     * Returned by ButterKnife.bind in createRabbetFragmentView and used in onDestroyView to clear
     * the widget fields and click listeners.
     */
    Unbinder unbinder;
    @BindView(R2.id.tv_total_quota)
    TextView mTvTotalQuota;
    @BindView(R2.id.tv_max_quota)
    TextView mTvMaxQuota;
    @BindView(R2.id.tv_total)
    TextView mTvTotal;
    @BindView(R2.id.edt_select_total_quota)
    EditText mEdtSelectTotalQuota;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R2.id.ll_total)
    LinearLayout mLlTotal;

    /**
     * Set by newFragment, or lazily in createRabbetFragmentView; methods that run after view
     * creation use it without a null check.
     */
    private QuotaApplyChildContract.IPresenter mPresenter;
    /**
     * Created only in initData, which is why showLoading and closeLoading check it for null.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * This factory is where the presenter is set. A fragment built any other way gets its
     * presenter in createRabbetFragmentView.
     */
    public static QuotaApplyChildFragment newFragment() {
        QuotaApplyChildFragment fragment = new QuotaApplyChildFragment();
        fragment.setPresenter(new QuotaApplyChildPresenter());
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Covers fragments built with the plain constructor or recreated by the system, which skip
        // newFragment; without it attachView below would throw a NullPointerException.
        if (mPresenter == null) {
            setPresenter(new QuotaApplyChildPresenter());
        }
        // Attached before inflation; the presenter is not asked for anything until initViews,
        // after the widgets are bound below.
        mPresenter.attachView(this);
        View contentView = inflater.inflate(R.layout.tc_fragment_quota_apply_child, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData creates the loading dialog and attaches the keyboard to the
        // bound edit text, then initViews starts the quota query whose results write into the
        // bound views.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        mLoadingDialog = new LoadingDialog(_mActivity);
        // Attaches the shared custom keyboard to the amount field; the focus callback is empty and
        // the last argument is passed as null.
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtSelectTotalQuota, (short) 3, new TradeKeybordUtil.OnFocusChangeWithKeyboard() {
            @Override
            public void onFocusChange(boolean hasFocus) {

            }
        }, null);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View v) {

    }

    @Override
    protected void initViews() {
        // The presenter fills mTvTotalQuota and mTvMaxQuota from the result through setTotalQuato
        // and setMaxQuato.
        mPresenter.queryQuota();
    }

    @Override
    public void setPresenter(QuotaApplyChildContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches first so presenter results arriving later find no attached view, then unbinds,
        // which nulls the widget fields.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @OnClick(R2.id.btn_submit)
    public void onViewClicked() {
        mPresenter.submit();
    }

    @OnClick(R2.id.ll_total)
    public void onLlTotalClicked() {
        // Tapping anywhere on the total row moves focus into the amount field.
        mEdtSelectTotalQuota.requestFocus();
    }

    /**
     * Only restyles the row; the presenter's own mode is not changed here.
     */
    private void updateMode(QuotaApplyChildContract.QuotaMode mode) {
        updateUIEnable(mode);
    }

    /**
     * MODE_TOTAL shows dark text with the selected check icon, MODE_SPLIT grey text with the
     * normal icon; when the configured counter type is 1 the icon resource becomes 0, which
     * removes the drawable.
     */
    private void updateUIEnable(QuotaApplyChildContract.QuotaMode mode) {
        switch (mode) {
            case MODE_TOTAL:
                mTvTotal.setTextColor(getColor(R.color.trade_text_666));
                int totalResId = R.drawable.tc_check_select;
                if(TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1 ){
                    totalResId = 0;
                }
                mTvTotal.setCompoundDrawablesWithIntrinsicBounds(totalResId, 0, 0, 0);
                mEdtSelectTotalQuota.setTextColor(getColor(R.color.trade_black));
                int tc_check_normal = R.drawable.tc_check_normal;
                if(TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1 ){
                    tc_check_normal = 0;
                }
                break;
            case MODE_SPLIT:
                mTvTotal.setTextColor(getColor(R.color.trade_text_999));
                int totalResId1 = R.drawable.tc_check_normal;
                if(TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1 ){
                    totalResId1 = 0;
                }
                mTvTotal.setCompoundDrawablesWithIntrinsicBounds(totalResId1, 0, 0, 0);
                mEdtSelectTotalQuota.setTextColor(getColor(R.color.trade_text_999));
                int tc_check_select = R.drawable.tc_check_select;
                if(TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1 ){
                    tc_check_select = 0;
                }
                break;
        }
    }

    @Override
    public String getTotalQuota() {
        // Raw trimmed text; the presenter rejects an empty value or a lone "." before parsing it.
        return mEdtSelectTotalQuota.getText().toString().trim();
    }

    @Override
    public String getFinQuota() {
        // Always null, so in MODE_SPLIT the presenter's validation stops at the fin-amount toast.
        return null;
    }

    @Override
    public String getAvailableQuota() {
        // Reads back the figure setMaxQuato wrote, which the presenter uses as the upper limit for
        // the entered total.
        return mTvMaxQuota.getText().toString().trim();
    }

    @Override
    public String getSloQuota() {
        return null;
    }

    @Override
    public void showDialog(String message) {
        // A titled message dialog with a single acknowledgement button; the presenter uses it for
        // the over-limit message.
        TradeMessageDialog messageDialog = new TradeMessageDialog(getContext());
        messageDialog.setTitleVisibility(true);
        messageDialog.setTitleText("提示");
        messageDialog.setContentText(message);
        messageDialog.setConfirmText("我知道了");
        messageDialog.show();
    }

    @Override
    public void showLoading(String tip) {
        if (mLoadingDialog != null) {
            mLoadingDialog.show(tip);
        }
    }

    @Override
    public void closeLoading() {
        // Dismisses only when showing, so a close call with no visible dialog does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showConfirmDialog(JSONObject msg) {
        // The title travels through fragment arguments and the JSON summary through updateData;
        // pressing confirm calls the presenter's confirm.
        QuotaApplyDialog quotaApplyDialog = new QuotaApplyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "申请调额确认");
        quotaApplyDialog.setArguments(bundle);
        quotaApplyDialog.setConfirmListener(new QuotaApplyDialog.OnConfirmClickListener() {
            @Override
            public void onClick() {
                mPresenter.confirm();
            }
        });
        quotaApplyDialog.updateData(msg);
        // Shown through the child fragment manager so the dialog belongs to this fragment.
        quotaApplyDialog.show(getChildFragmentManager(), "quota_apply");
    }

    @Override
    public void setTotalQuato(String totalQuata) {
        mTvTotalQuota.setText(totalQuata);
    }

    /**
     * Empty: the fin figure from the query is not displayed.
     */
    @Override
    public void setCurFinQuota(String finQuato) {

    }

    /**
     * Empty: the slo figure from the query is not displayed.
     */
    @Override
    public void setCurSloQuota(String sloQuota) {

    }

    @Override
    public void setMaxQuato(String maxQuato) {
        mTvMaxQuota.setText(maxQuato);
    }
}
