/*
 * A voting declaration form that implements the view contract and leaves the logic to its
 * presenter. Tapping the stock code opens HKSCVotingSelectActivity, and a result with code 22
 * carrying a VotingRegistrationBean makes the presenter clear data and query that stock. Submit
 * calls presenter.submit, and the confirm button of showConfirmDialog calls presenter.order.
 * setPresenter must be called before the view is created; the presenter is attached in
 * createRabbetFragmentView and detached in onDestroyView.
 */
package com.jalvirex.android.hksc.module.order.voting_declaration;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.VotingRegistrationBean;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.dialog.TradeAttributeDialog;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import org.json.JSONObject;

public class HKSCVotingDeclarationFragment extends TradeBaseFragment implements HKSCVotingDeclarationContract.IView {

    private View mView;
    /**
     * This dialog is created in initData, so showLoding and closeLoading do nothing before the
     * view exists.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * 证券代码
     */
    @BindView(R.id.tv_stock_code)
    TextView mTvStockCode;
    /**
     * 赞成数量
     */
    @BindView(R.id.edt_agree_number)
    EditText mEdtAgreeNumber;
    /**
     * 反对数量
     */
    @BindView(R.id.edt_disagree_number)
    EditText mEdtDisagreeNumber;
    /**
     * 放弃数量
     */
    @BindView(R.id.edt_give_up_number)
    EditText mEdtGiveUpNumber;
    /**
     * 提交按钮
     */
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * It must be non-null before createRabbetFragmentView runs, because that method calls
     * attachView on it.
     */
    private HKSCVotingDeclarationContract.IPresenter mPresenter;
    /**
     * This code matches the stock selection screen's result in onActivityResult.
     */
    private static final int HKSC_VOTING_REQUEST_CODE = 0x20;
    /**
     * Holds the bindings made in findViews, which are released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 证券名称
     */
    @BindView(R.id.tv_stock_name)
    TextView mTvStockName;
    /**
     * 公告编号
     */
    @BindView(R.id.tv_placard_id)
    TextView mTvPlacardId;
    /**
     * 决议编号
     */
    @BindView(R.id.tv_motion_id)
    TextView mTvMotionId;
    /**
     * 沪深类型
     */
    @BindView(R.id.tv_exchange_type_name)
    TextView mTvExchangeTypeName;


    /**
     * Adds a title wrapper titled 投票申报 and stores the given bundle, which may be null, as the
     * arguments.
     */
    static HKSCVotingDeclarationFragment newInstance(@Nullable Bundle bundle) {
        HKSCVotingDeclarationFragment fragment = new HKSCVotingDeclarationFragment();
        fragment.addWrapper(new RichTitleFragmentWrapper(fragment, "投票申报"));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is attached first so it can reach this view. The following calls create
        // the loading dialog and then bind the fields, so the setters only work once this method
        // has run.
        mPresenter.attachView(this);
        // With a null root, the layout_* attributes on the layout's root view are not applied
        // here.
        mView = inflater.inflate(R.layout.fragment_hksc_voting_declaration, null, false);
        initData();
        findViews(mView);
        initViews();
        setListeners();

        return mView;
    }

    @Override
    protected void initData() {
        mLoadingDialog = new LoadingDialog(_mActivity);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View v) {
        // Binds against mView, so mView must be inflated before this runs.
        unbinder = ButterKnife.bind(this, mView);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setPresenter(HKSCVotingDeclarationContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // After this, the presenter is detached and the bound fields are null, so the view's
        // setters and getters must not be called.
        super.onDestroyView();
        mPresenter.detachView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_placard_id)
    public void onMTvPlacardIdClicked() {
    }

    @OnClick(R.id.tv_motion_id)
    public void onMTvMotionIdClicked() {
    }

    @OnClick(R.id.tv_stock_code)
    public void onMTvStockCodeClicked() {
        // The pick comes back through onActivityResult under HKSC_VOTING_REQUEST_CODE.
        Intent intent = new Intent(_mActivity, HKSCVotingSelectActivity.class);
        startActivityForResult(intent, HKSC_VOTING_REQUEST_CODE);
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        mPresenter.submit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request with result code 22 is handled, and the chosen bean is read from the
        // extra "hksv_voting_selected_key".
        if (requestCode == HKSC_VOTING_REQUEST_CODE && resultCode == 22) {
            VotingRegistrationBean item = data.getParcelableExtra("hksv_voting_selected_key");
            if (item != null) {
                //重新选择证券时先重置数据
                mPresenter.clearData();
                mPresenter.queryStockLink(item);
            }
        }
    }

    @Override
    public void setStockCode(String stockCode) {
        mTvStockCode.setText(stockCode);
    }

    @Override
    public void setStockName(String stockName) {
        mTvStockName.setText(stockName);
    }

    /**
     * "G" shows a 沪 badge and "S" a 深 badge, each with its own background; any other value,
     * including null, clears the text and hides the badge.
     */
    @Override
    public void setExchangeType(String exchangeType) {
        //沪深类型
        if ("G".equals(exchangeType)) {
            mTvExchangeTypeName.setText("沪");
            mTvExchangeTypeName.setVisibility(View.VISIBLE);
            mTvExchangeTypeName.setBackgroundResource(R.drawable.hksc_shape_hk_icon_position);
        } else if ("S".equals(exchangeType)) {
            mTvExchangeTypeName.setText("深");
            mTvExchangeTypeName.setVisibility(View.VISIBLE);
            mTvExchangeTypeName.setBackgroundResource(R.drawable.hksc_shape_sk_icon_position);
        } else {
            mTvExchangeTypeName.setText("");
            mTvExchangeTypeName.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPlacardId(String placardId) {
        mTvPlacardId.setText(placardId);
    }

    @Override
    public void setMotionId(String materialId) {
        mTvMotionId.setText(materialId);
    }

    @Override
    public String getStockCode() {

        // Reads back the text last set by setStockCode, so the presenter gets the displayed value.
        return mTvStockCode.getText().toString();
    }

    @Override
    public String getStockName() {
        return mTvStockName.getText().toString();
    }

    @Override
    public String getPlacardId() {
        return mTvPlacardId.getText().toString();
    }

    @Override
    public String getMotionId() {
        return mTvMotionId.getText().toString();
    }

    @Override
    public String getAgreeAmount() {
        // The amount getters trim their input, so " 100 " becomes "100", while the text-view
        // getters above do not trim.
        return mEdtAgreeNumber.getText().toString().trim();
    }

    @Override
    public String getDisAgreeAmount() {
        return mEdtDisagreeNumber.getText().toString().trim();
    }

    @Override
    public String getGiveUpAmount() {
        return mEdtGiveUpNumber.getText().toString().trim();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoding(String message) {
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
    public void showConfirmDialog(JSONObject data) {
        // Titled 投票申报确认, the dialog displays the presenter's JSONObject; its cancel handler is
        // empty.
        TradeAttributeDialog dialog = new TradeAttributeDialog(_mActivity, "投票申报确认", data);
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {

            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                // This is the only place in this fragment that calls presenter.order, so an order
                // follows a submit only if the presenter shows this dialog and the user confirms.
                mPresenter.order();
            }
        });

        dialog.show();
    }
}
