/*
 * Runs the company-behavior form. The user picks a company in one activity, picks a business type
 * and a report type in a shared single-choice activity, enters an amount and submits. Results come
 * back through onActivityResult, keyed by request code, and are handed to the presenter. The
 * presenter in turn drives the view through the contract's setters and reads it back through the
 * getters. The presenter must be set before the view is created, and the bound views exist only
 * between createRabbetFragmentView and onDestroyView.
 */
package com.jalvirex.android.hksc.module.order.company_behavior;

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

import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.hksc.data.bean.CompanyRegistrationBean;
import com.jalvirex.android.hksc.module.order.select.HKSCSimpleData;
import com.jalvirex.android.hksc.module.order.select.HKSCSimpleSelectActivity;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeAttributeDialog;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class HKSCCompanyBehaviorFragment extends TradeBaseFragment implements HKSCCompanyBehaviorContract.IView {

    @BindView(R2.id.tv_stock_code) TextView mTvStockCode;
    @BindView(R2.id.tv_stock_name) TextView mTvStockName;
    @BindView(R2.id.tv_business_type) TextView mTvBusinessType;
    @BindView(R2.id.ll_business_type) LinearLayout mLlBusinessType;
    @BindView(R2.id.tv_report_type) TextView mTvReportType;
    @BindView(R2.id.ll_report_type) LinearLayout mLlReportType;
    @BindView(R2.id.tv_behavior_code) TextView mTvBehaviorCode;
    @BindView(R2.id.edt_entrust_amount) EditText mEdtEntrustAmount;
    @BindView(R2.id.btn_submit) Button mBtnSubmit;
    @BindView(R2.id.tv_exchange_type_name)
    TextView mTvExchangeTypeName;
    @BindView(R2.id.line_business) View mLineBusiness;

    /**
     * Request codes that let onActivityResult tell the three pickers apart, so each value must
     * stay distinct.
     */
    private static final int HKSC_COMPANY_REQUEST_CODE = 23;
    private static final int BUSINESS_TYPE_SELECT_REQUEST_CODE = 24;
    private static final int REPORT_TYPE_SELECT_REQUEST_CODE = 25;

    private LoadingDialog mLoadingDialog;

    private HKSCCompanyBehaviorContract.IPresenter mPresenter;
    private View mView;
    Unbinder unbinder;

    /**
     * Index of the last chosen business type in its picker list, or -1 if none has been chosen. It
     * is sent back to the picker so the previous choice is preselected.
     */
    private int mSelectBusinessIndex = -1;
    /**
     * Same as mSelectBusinessIndex, for the report type picker.
     */
    private int mSelectReportIndex = -1;

   /**
    * Package-visible factory used by the hosting activity. The launch extras, which may be null,
    * become the fragment's arguments, and the title wrapper supplies the screen title.
    */
   static HKSCCompanyBehaviorFragment newInstance(Bundle bundle) {
        HKSCCompanyBehaviorFragment fragment = new HKSCCompanyBehaviorFragment();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, R.string.hksc_order_company_behavior_title_text));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(HKSCCompanyBehaviorContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // This needs setPresenter to have run already; otherwise mPresenter is null here and the
        // call throws.
        mPresenter.attachView(this);
        mView = layoutInflater.inflate(R.layout.fragment_hksc_company_behavior, null);
        // Binding fills the @BindView fields and the click handlers, and the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters here: initData uses mEdtEntrustAmount, which is only set once binding has
        // run in createRabbetFragmentView.
        initData();
        findViews(mView);
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {

        // The loading dialog exists only from this point on. showLoding and closeLoading check it
        // for null, so any earlier calls are ignored.
        mLoadingDialog = new LoadingDialog(_mActivity);
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtEntrustAmount, (short) 3);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

        // A counter type of 1 hides the business type row and its divider line; every other value
        // shows them.
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        switch (counterType) {
            case 1:
                mLineBusiness.setVisibility(View.GONE);
                mLlBusinessType.setVisibility(View.GONE);
                break;
            default:
                mLineBusiness.setVisibility(View.VISIBLE);
                mLlBusinessType.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // After this the bound fields are null, so the view setters and getters must not be called
        // until the view is rebuilt.
        unbinder.unbind();
    }

    @OnClick(R2.id.tv_stock_code) public void onMTvStockCodeClicked() {

        Intent intent = new Intent(_mActivity, HKSCCompanyBehaviorSelectActivity.class);
        startActivityForResult(intent, HKSC_COMPANY_REQUEST_CODE);
    }

    @OnClick(R2.id.tv_business_type) public void onMTvBusinessTypeClicked() {

        // Both type pickers are blocked until the presenter allows them, and the lists it returns
        // are passed to the picker as parcelable extras.
        boolean can = mPresenter.canSelectBusinessTypeAndReportType();
        if (can) {
            ArrayList<HKSCSimpleData> businessTypes = mPresenter.getBusinessTypeDataList();
            Intent intent = new Intent(_mActivity, HKSCSimpleSelectActivity.class);
            intent.putParcelableArrayListExtra("key_simple_select_data_list", businessTypes);
            intent.putExtra("key_simple_select_title", "业务类型选择");
            // Only a real earlier choice is sent, so on first use the picker gets no preselection.
            if (mSelectBusinessIndex != -1) {
                intent.putExtra("key_simple_select_index", mSelectBusinessIndex);
            }
            startActivityForResult(intent, BUSINESS_TYPE_SELECT_REQUEST_CODE);
        }
    }

    @OnClick(R2.id.tv_report_type) public void onMTvReportTypeClicked() {

        boolean can = mPresenter.canSelectBusinessTypeAndReportType();
        if (can) {
            ArrayList<HKSCSimpleData> reportTypes = mPresenter.getReportTypeDataList();
            Intent intent = new Intent(_mActivity, HKSCSimpleSelectActivity.class);
            intent.putParcelableArrayListExtra("key_simple_select_data_list", reportTypes);
            intent.putExtra("key_simple_select_title", "申报类型选择");
            if (mSelectReportIndex != -1) {
                intent.putExtra("key_simple_select_index", mSelectReportIndex);
            }
            startActivityForResult(intent, REPORT_TYPE_SELECT_REQUEST_CODE);
        }
    }

    @OnClick(R2.id.btn_submit) public void onMBtnSubmitClicked() {

        mPresenter.submit();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 22 from the company picker is accepted. When a company comes back, the
        // presenter's state is cleared first, then the stock link query runs for the new company.
        if (requestCode == HKSC_COMPANY_REQUEST_CODE && resultCode == 22) {
            CompanyRegistrationBean selectData = data.getParcelableExtra("hksv_company_selected_key");
            if (selectData != null) {
                mPresenter.clearData();
                mPresenter.queryStockLink(selectData);
            }
        } else if (requestCode == BUSINESS_TYPE_SELECT_REQUEST_CODE) {
            if (data != null) {
                mSelectBusinessIndex = data.getIntExtra("key_simple_selected_index", -1);
                HKSCSimpleData selectData = data.getParcelableExtra("key_simple_selected_data");
                if (selectData != null) {
                    // The presenter keeps the item's value while the view shows its name, so
                    // getBusinessTypeName returns the name, not the value.
                    mPresenter.setBusinessType(selectData.getValue());
                    setBusinessTypeName(selectData.getName());
                }
            }
        } else if (requestCode == REPORT_TYPE_SELECT_REQUEST_CODE) {
            if (data != null) {
                mSelectReportIndex = data.getIntExtra("key_simple_selected_index", -1);
                HKSCSimpleData selectData = data.getParcelableExtra("key_simple_selected_data");
                if (selectData != null) {
                    mPresenter.setReportType(selectData.getValue());
                    setReportTypeName(selectData.getName());
                }
            }
        }
    }

    @Override
    public void showLoding(String msg) {

        if (mLoadingDialog != null) {

            mLoadingDialog.show(msg);
        }
    }

    @Override
    public void closeLoading() {

        if (mLoadingDialog != null) {

            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {

        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setStockCode(String stockCode) {

        mTvStockCode.setText(stockCode);
    }

    @Override
    public void setStockName(String stockName) {

        mTvStockName.setText(stockName);
    }

    @Override
    public void setExchangeType(String exchangeType) {

        // The literal sits on the left, so a null code falls through to the last branch and hides
        // the label instead of throwing.
        if ("G".equals(exchangeType)) {
            mTvExchangeTypeName.setText("沪");
            mTvExchangeTypeName.setVisibility(View.VISIBLE);
            mTvExchangeTypeName.setBackgroundResource(R.drawable.hksc_shape_hk_icon_position);
        } else if ("S".equals(exchangeType)) {
            mTvExchangeTypeName.setText("深");
            mTvExchangeTypeName.setVisibility(View.VISIBLE);
            mTvExchangeTypeName.setBackgroundResource(R.drawable.hksc_shape_sk_icon_position);
        } else {
            // The text is cleared as well as hidden, so a label left over from an earlier stock
            // does not stay behind.
            mTvExchangeTypeName.setText("");
            mTvExchangeTypeName.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBehaviorCode(String behaviorCode) {

        mTvBehaviorCode.setText(behaviorCode);
    }

    @Override
    public void setBusinessTypeName(String businessTypeName) {

        mTvBusinessType.setText(businessTypeName);
    }

    @Override
    public void setReportTypeName(String reportTypeName) {

        mTvReportType.setText(reportTypeName);
    }

    @Override
    public String getBusinessTypeName() {

        return mTvBusinessType.getText().toString();
    }

    @Override
    public String getReportTypeName() {

        return mTvReportType.getText().toString();
    }

    @Override
    public String getEntrustAmount() {

        // Only the amount is trimmed; the other getters return their text exactly as displayed.
        return mEdtEntrustAmount.getText().toString().trim();
    }

    @Override
    public String getStockCode() {

        return mTvStockCode.getText().toString();
    }

    @Override
    public String getStockName() {

        return mTvStockName.getText().toString();
    }

    @Override
    public String getBehaviorCode() {

        return mTvBehaviorCode.getText().toString();
    }

    @Override
    public void showConfirmDialog(JSONObject attribute) {

        // The attribute JSON is handed straight to the dialog for display under a fixed title.
        TradeAttributeDialog attributeDialog = new TradeAttributeDialog(_mActivity, "公司行为申报确认", attribute);
        attributeDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            // Cancel does nothing here; only confirm places the order through the presenter.
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {

            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {

                mPresenter.order();
            }
        });
        attributeDialog.show();
    }
}
