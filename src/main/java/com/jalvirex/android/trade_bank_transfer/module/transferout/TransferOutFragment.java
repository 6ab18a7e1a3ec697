/*
 * Shows the bank-to-securities transfer-out form and hands every user action to a presenter, which
 * setPresenter must supply before the view is created. On view creation the fragment attaches
 * itself to the presenter, binds the layout's widgets, builds the dialogs and asks for the bank
 * list. It also sets up the password keyboards and input limits from the "bankTransfer"
 * configuration. The bank picker is a separate activity that receives the presenter's list, and
 * its result comes back as a selected position for the presenter. The other methods are the
 * contract's view callbacks, which only read or write the bound widgets and dialogs.
 */
package com.jalvirex.android.trade_bank_transfer.module.transferout;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;
import com.jalvirex.android.trade_bank_transfer.module.banklist.BankListActivity;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * 银证转出   view层
 */
public class TransferOutFragment extends TradeBaseFragment implements TransferOutContract.IView{

    @BindView(R.id.tv_select_bank)
    TextView mTvSelectBank;
    @BindView(R.id.tv_fetch_balance)
    TextView mTvFetchBalance;
    @BindView(R.id.tv_fetch_unit_name)
    TextView mTvFetchUnitName;
    @BindView(R.id.edt_tranamt)
    EditText mEdtTranamt;
    @BindView(R.id.tv_unit_name)
    TextView mTvUnitName;
    @BindView(R.id.edt_bank_password)
    EditText mEdtBankPassword;
    @BindView(R.id.ll_bank_password)
    LinearLayout mLlBankPassword;
    @BindView(R.id.edt_fund_password)
    EditText mEdtFundPassword;
    @BindView(R.id.ll_fund_password)
    LinearLayout mLlFundPassword;

    /**
     * Set on each view creation and released in onDestroyView; the bound widget fields are only
     * usable between those two points.
     */
    Unbinder unbinder;

    private TransferOutContract.IPresenter mPresenter;
    private View mView;

    private TradeMessageDialog mDialog;
    private LoadingDialog mLoadingDialog;

    private KeyboardManager mFundPasswordKeyboard;
    private KeyboardManager mBankPasswordKeyboard;

    /**
     * Gates onFragmentVisible so the bank list is only re-requested while the view exists.
     */
    private boolean mIsInit;    // 当前Fragment是否已经创建

    public static TransferOutFragment newFragment(Bundle bundle){
        TransferOutFragment fragment = new TransferOutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaching first lets presenter callbacks that fire later in this method, such as the
        // bank list request in initViews, reach this view; mPresenter must already be set or this
        // call throws.
        mPresenter.attachView(this);
        // The inflated view is kept and reused when the fragment's view is created again, and it
        // is rebound each time.
        if(mView == null){
            mView = inflater.inflate(R.layout.fragment_tbt_transfer_out, null);
        }
        // Binding must come before initViews, which reads the bound EditText fields.
        unbinder = ButterKnife.bind(this, mView);
        this.initData();
        this.findViews(mView);
        this.initViews();
        this.setListeners();

        this.mIsInit = true;
        return mView;
    }

    @Override
    protected void initData() {
        this.mDialog = new TradeMessageDialog(_mActivity);
        this.mLoadingDialog = new LoadingDialog(_mActivity);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {
        this.mPresenter.reqBankList();

        // 读取密码键盘类型配置
        Map<String, TradeConfigurationEntry> configurations = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("bankTransfer");
        // Defaults used when the configuration has no password_keyboard_type entry; an empty item
        // value also falls back to them.
        String bankStyle = "0";
        String fundStyle    = "1";
        // Any exception while reading stops parsing at that point: styles already read keep their
        // new values and the rest keep their defaults, so a failure on the fund item leaves bank
        // at "0".
        try {
            TradeConfigurationEntry passwordTypeEntry = configurations.get("password_keyboard_type");
            if(null != passwordTypeEntry){
                TradeConfigurationEntry.ItemEntry fundEntry = passwordTypeEntry.getItem("fund");
                if (TextUtils.isEmpty(fundEntry.getValue())) {
                    fundStyle    = "1";
                } else {
                    fundStyle = fundEntry.getValue();
                }

                TradeConfigurationEntry.ItemEntry bankEntry = passwordTypeEntry.getItem("bank");
                if (TextUtils.isEmpty(bankEntry.getValue())) {
                    bankStyle = "0";
                } else {
                    bankStyle = bankEntry.getValue();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // 设置资金密码
        short fundStyleInt = 5;
        // Maps the configured code to the style number passed to initKeyBoard, e.g. "2" becomes 3;
        // any other string leaves the default 5.
        switch (fundStyle) {
            case "0":
                fundStyleInt = 4;
                break;
            case "1":
                fundStyleInt = 5;
                break;
            case "2":
                fundStyleInt = 3;
                break;
            case "3":
                fundStyleInt = 7;
                break;
        }

        // 设置银行密码
        short bankStyleInt = 4;
        // Same mapping as for the fund password, but an unknown code leaves the default 4.
        switch (bankStyle) {
            case "0":
                bankStyleInt = 4;
                break;
            case "1":
                bankStyleInt = 5;
                break;
            case "2":
                bankStyleInt = 3;
                break;
            case "3":
                bankStyleInt = 7;
                break;
        }

        // 初始化键盘
        mFundPasswordKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtFundPassword, fundStyleInt);
        mBankPasswordKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtBankPassword, bankStyleInt);

        // The amount field always uses style 3, and its keyboard manager is not kept.
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtTranamt, (short) 3);

        // Defaults apply when password_length is absent or an item is not an integer; if only the
        // bank value fails, the fund value already parsed is kept.
        int fundPasswordLength = 16;
        int bankPasswordLength = 6;
        try {
            TradeConfigurationEntry passwordLengthEntry = configurations.get("password_length");
            fundPasswordLength = Integer.parseInt(passwordLengthEntry.getItem("fund").getValue());
            bankPasswordLength = Integer.parseInt(passwordLengthEntry.getItem("bank").getValue());
        } catch (Exception e){
            e.printStackTrace();
        }

        // A configured length of 0 leaves the field's filters untouched, so no length cap is
        // added.
        if(fundPasswordLength != 0){
            mEdtFundPassword.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(fundPasswordLength)});
        }
        if(bankPasswordLength != 0){
            mEdtBankPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(bankPasswordLength)});
        }

        // 密码在输入框中显示的时候变为圆点
        mEdtFundPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEdtBankPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        this.limitEditText();
    }

    /**
     * Restricts the amount field to at most two decimal places and 16 characters in total.
     */
    private void limitEditText() {

        // 转账金额最多保留两位小数
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Typing "." into an empty field inserts "0." instead, so the amount never starts
                // with a bare point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // mlength counts the point and the digits after it, e.g. dest "12.34" gives
                    // ".34", length 3.
                    int mlength = dest.toString().substring(index).length();
                    // With two decimals already present, input placed after the point is dropped,
                    // e.g. a digit typed at the end of "12.34"; input before the point is still
                    // accepted.
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                    // A second decimal point is rejected.
                    if (".".equals(source)) {
                        return "";
                    }
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        };

        // The decimal filter runs before the length cap.
        mEdtTranamt.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(16)});
    }


    @Override
    public void setPresenter(TransferOutContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 移除软键盘
        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        if (keyboardManager != null) {
            keyboardManager.dismiss();
        }
        // After detaching and unbinding, the bound fields are null and mIsInit is false, so
        // onFragmentVisible does nothing until the view is created again.
        this.mPresenter.detachView();
        this.unbinder.unbind();
        this.mIsInit = false;
    }

    /**
     * 当前界面为用户可见时调用的方法
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Refreshes the bank list each time the fragment becomes visible, but only once the view
        // exists, since the presenter's callbacks write to the bound widgets.
        if(mIsInit){
            mPresenter.reqBankList();
        }
    }

    /**
     * 点击事件的处理
     * @param view
     */
    @OnClick({R.id.tv_select_bank, R.id.btn_submit})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_select_bank) { // 开始银行卡选择
            this.startBankList();
        } else if (i == R.id.btn_submit) {
            this.mPresenter.submitTransfer();
        }
    }

    /**
     * 开始银行列表
     */
    private void startBankList() {
        // Nothing is opened while the presenter has no list yet.
        ArrayList<BankInfoBean> bankList = mPresenter.getBankList();
        if(null != bankList){
            Intent intent = new Intent(_mActivity, BankListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("bank_list", bankList);
            // transfer_type 1 marks this as a transfer-out request; onActivityResult only accepts
            // results that carry the same value.
            bundle.putInt("transfer_type", 1);
            bundle.putInt("seleted_position", mPresenter.getCurPosition());
            intent.putExtras(bundle);
            // Request code 0X111 is matched in onActivityResult.
            this.startActivityForResult(intent, 0X111);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned Intent with transfer_type 1 is applied.
        switch (requestCode) {
            case 0X111:
                if (data != null) {
                    int intExtra = data.getIntExtra("transfer_type", 0);
                    if (intExtra == 1) {
                        // A missing position falls back to 0, the first bank in the list.
                        final int position = data.getIntExtra("seleted_position", 0);
                        mPresenter.selectBankCard(position);
                    }
                }
                break;
        }
    }

    @Override
    public void setSelectedBankCard(String bankInfo) {
        this.mTvSelectBank.setText(bankInfo);
    }

    @Override
    public void setBankPasswordVisiable(boolean visiable) {
        if(visiable){
            this.mLlBankPassword.setVisibility(View.VISIBLE);
        } else {
            this.mLlBankPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFundPasswordVisiable(boolean visiable) {
        if(visiable){
            this.mLlFundPassword.setVisibility(View.VISIBLE);
        } else {
            this.mLlFundPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public String getBankPassword() {
        // Values are trimmed, so leading or trailing spaces are not passed on.
        return this.mEdtBankPassword.getText().toString().trim();
    }

    @Override
    public String getFundPassword() {
        return this.mEdtFundPassword.getText().toString().trim();
    }

    @Override
    public String getTranamt() {
        return this.mEdtTranamt.getText().toString().trim();
    }

    @Override
    public void showTipDialog(String tip) {
        mDialog.setContentText(tip);
        mDialog.show();
    }

    @Override
    public void showLoading(String msg) {
        // Skips showing when already visible, so repeated calls do not stack dialogs; hideLoading
        // mirrors the check.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setTranamtUnitName(String unitName) {
        this.mTvUnitName.setText(unitName);
    }

    @Override
    public void setFundPasswordText(String msg) {
        this.mEdtFundPassword.setText(msg);
    }

    @Override
    public void setBankPasswordText(String msg) {
        this.mEdtBankPassword.setText(msg);
    }

    @Override
    public void setTranamt(String msg) {
        this.mEdtTranamt.setText(msg);
    }

    @Override
    public void setFetchBalance(String fetchBalance) {
        this.mTvFetchBalance.setText(fetchBalance);
    }

    @Override
    public void setFetchBalanceUnitName(String unitName) {
        this.mTvFetchUnitName.setText(unitName);
    }

    @Override
    public String getSelectedBankInfo() {
        // Returns the text in the bank selector, which is whatever setSelectedBankCard last wrote
        // or the layout's initial text.
        return this.mTvSelectBank.getText().toString().trim();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this._mActivity, message, Toast.LENGTH_SHORT).show();
    }
}
