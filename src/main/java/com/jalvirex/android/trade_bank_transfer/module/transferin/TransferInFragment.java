/*
 * Transfer-in form acting as the view for TransferInContract.IPresenter. It covers bank selection
 * through BankListActivity, bank and fund password fields, an amount field, a balance query and
 * submit. Clicks are forwarded to the presenter, which updates the form through the IView methods.
 * Keyboard types and password lengths come from the "bankTransfer" configuration, with fallbacks
 * when that configuration is missing. The presenter must be set before the view is created,
 * because createRabbetFragmentView attaches it at once; onDestroyView detaches it and unbinds the
 * views.
 */
package com.jalvirex.android.trade_bank_transfer.module.transferin;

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
import android.widget.Button;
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
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;
import com.jalvirex.android.trade_bank_transfer.module.banklist.BankListActivity;
import com.jalvirex.android.trade_bank_transfer.module.transfer.BankPasswordDialog;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Map;

public class TransferInFragment extends TradeBaseFragment implements TransferInContract.IView {

    Unbinder unbinder;
    @BindView(R2.id.tv_select_bank)
    TextView mTvSelectBank;
    @BindView(R2.id.edt_bank_password)
    EditText mEdtBankPassword;
    @BindView(R2.id.ll_bank_password)
    LinearLayout mLlBankPassword;
    @BindView(R2.id.edt_fund_password)
    EditText mEdtFundPassword;
    @BindView(R2.id.ll_fund_password)
    LinearLayout mLlFundPassword;
    @BindView(R2.id.edt_tranamt)
    EditText mEdtTranamt;
    @BindView(R2.id.tv_unit_name)
    TextView mTvUnitName;
    @BindView(R2.id.tv_bank_balance)
    TextView mTvBankBalance;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;

    private TransferInContract.IPresenter mPresenter;
    private View mView;
    private KeyboardManager mFundPasswordKeyboard;
    private KeyboardManager mBankPasswordKeyboard;
    private TradeMessageDialog mDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * True from view creation until onDestroyView; onFragmentVisible reloads the bank list only
     * while it is set.
     */
    private boolean mIsInit;

    public static TransferInFragment newFragment(Bundle argument) {
        TransferInFragment fragment = new TransferInFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null presenter fails here, so setPresenter has to run first, as TransferMainFragment
        // does.
        mPresenter.attachView(this);
        // The inflated view is cached, but binding runs on every creation because onDestroyView
        // unbinds it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tbt_transfer_in, null);
        }
        unbinder = ButterKnife.bind(this, mView);
        // initData runs before initViews so that both dialogs exist before reqBankList lets the
        // presenter drive the view.
        initData();
        findViews(mView);
        initViews();
        setListeners();
        mIsInit = true;
        return mView;
    }

    @Override
    protected void initData() {
        mDialog = new TradeMessageDialog(_mActivity);
        mLoadingDialog = new LoadingDialog(_mActivity);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {
        mPresenter.reqBankList();

        // Fallback keyboard choices, kept when the configuration is missing, empty or fails to
        // read.
        String fundPasswordTypeStr = "1";
        String bankPasswordTypeStr = "0";

        Map<String, TradeConfigurationEntry> bankTransfer = TradeConfigManager.getInstance()
                .getConfigurationsByXmlFileId("bankTransfer");
        // Any failure in this block, such as a missing map or item, is caught and leaves the
        // values read so far; for example, a fund value that was read stays even if the bank item
        // is missing.
        try {
            TradeConfigurationEntry passwordKeyboardType = bankTransfer.get("password_keyboard_type");
            if (passwordKeyboardType != null) {
                TradeConfigurationEntry.ItemEntry fundItem = passwordKeyboardType.getItem("fund");
                // An empty configured value falls back to the default "1".
                if (TextUtils.isEmpty(fundItem.getValue())) {
                    fundPasswordTypeStr = "1";
                } else {
                    fundPasswordTypeStr = fundItem.getValue();
                }

                TradeConfigurationEntry.ItemEntry bankItem = passwordKeyboardType.getItem("bank");
                if (TextUtils.isEmpty(bankItem.getValue())) {
                    bankPasswordTypeStr = "0";
                } else {
                    bankPasswordTypeStr = bankItem.getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Maps the configured value "0"→4, "1"→5, "2"→3, "3"→7; any other value keeps 5.
        short fundKeyboardType = 5;
        switch (fundPasswordTypeStr) {
            case "0":
                fundKeyboardType = 4;
                break;

            case "1":
                fundKeyboardType = 5;
                break;

            case "2":
                fundKeyboardType = 3;
                break;

            case "3":
                fundKeyboardType = 7;
                break;

            default:
                break;
        }
        mFundPasswordKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtFundPassword, fundKeyboardType);

        // Same mapping as the fund keyboard, but unknown values keep 4; for example "2" gives 3.
        short bankKeyboardType = 4;
        switch (bankPasswordTypeStr) {
            case "0":
                bankKeyboardType = 4;
                break;

            case "1":
                bankKeyboardType = 5;
                break;

            case "2":
                bankKeyboardType = 3;
                break;

            case "3":
                bankKeyboardType = 7;
                break;

            default:
                break;
        }

        mBankPasswordKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtBankPassword, bankKeyboardType);

        // The amount field always uses type 3, the same type the configured value "2" selects.
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtTranamt, (short) 3);

        // Parsing stops at the first failure, so fund "8" with bank "x" gives lengths 8 and 6.
        int fundPasswordLength = 16;
        int bankPasswordLength = 6;
        try {
            TradeConfigurationEntry passwordLength = bankTransfer.get("password_length");
            fundPasswordLength = Integer.parseInt(passwordLength.getItem("fund").getValue());
            bankPasswordLength = Integer.parseInt(passwordLength.getItem("bank").getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A configured length of 0 leaves the field without a length filter.
        if (fundPasswordLength != 0) {
            mEdtFundPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fundPasswordLength)});
        }

        if (bankPasswordLength != 0) {
            mEdtBankPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(bankPasswordLength)});
        }

        mEdtFundPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEdtBankPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        limitEditText();
    }

    //限制转账金额输入：最多两位小数，总长度不超过16
    private void limitEditText() {
        // The custom filter runs first and the 16-character cap second. Returning null keeps the
        // typed input, and "" drops it.
        mEdtTranamt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." into an empty field inserts "0." instead.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    // The substring includes the dot, so a length of 3 means two decimals are
                    // already present. For example, with "12.34" an insertion at position 5 is
                    // dropped, but one at position 1, before the dot, is kept.
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                    // Blocks a second decimal point.
                    if (".".equals(source)) {
                        return "";
                    }
                }
                return null;
            }
        }, new InputFilter.LengthFilter(16)});
    }

    @Override
    public void setPresenter(TransferInContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is shared, so it is hidden here in case it is still open when the view goes
        // away.
        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        if (keyboardManager != null) {
            keyboardManager.dismiss();
        }

        // Detaching stops the presenter from calling into views that are about to be unbound.
        mPresenter.detachView();
        unbinder.unbind();
        hideLoading();
        mIsInit = false;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Skips the visibility call that comes before the view exists; later visibility calls
        // refresh the bank list.
        if (mIsInit) {
            mPresenter.reqBankList();
        }
    }

    @OnClick({R2.id.tv_select_bank, R2.id.tv_query_balance, R2.id.btn_submit})
    public void onViewClicked(View view) {
        // The annotation uses R2 constants, while the runtime id is compared against R.
        int id = view.getId();
        if (id == R.id.tv_select_bank) {
            startBankList();
        } else if (id == R.id.tv_query_balance) {
            mPresenter.queryBalance();
        } else if (id == R.id.btn_submit) {
            mPresenter.submitTransfer();
        }
    }

    private void startBankList() {
        ArrayList<BankInfoBean> bankList = mPresenter.getBankList();
        // Does nothing while the presenter has no bank list yet.
        if (bankList != null) {
            Intent intent = new Intent(_mActivity, BankListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("bank_list", bankList);
            // Type 0 marks an inbound transfer; onActivityResult acts only when the same type
            // comes back.
            bundle.putInt("transfer_type", 0);
            bundle.putInt("seleted_position", mPresenter.getCurPosition());
            intent.putExtras(bundle);
            // 273 is the request code that onActivityResult matches.
            startActivityForResult(intent, 273);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted; only the request code, non-null data and transfer_type 0
        // are checked. A missing seleted_position selects card 0.
        if (273 == requestCode && data != null) {
            int transferType = data.getIntExtra("transfer_type", 0);
            if (transferType == 0) {
                int position = data.getIntExtra("seleted_position", 0);
                mPresenter.selectBankCard(position);
            }
        }
    }

    @Override
    public void setSelectedBankCard(String bankInfo) {
        mTvSelectBank.setText(bankInfo);
    }

    @Override
    public void setBankPasswordVisiable(boolean visiable) {
        if (visiable) {
            mLlBankPassword.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the row from the layout, so the rows below move up.
            mLlBankPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFundPasswordVisiable(boolean visiable) {
        if (visiable) {
            mLlFundPassword.setVisibility(View.VISIBLE);
        } else {
            mLlFundPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public String getBankPassword() {
        return mEdtBankPassword.getText().toString().trim();
    }

    @Override
    public String getFundPassword() {
        return mEdtFundPassword.getText().toString().trim();
    }

    @Override
    public String getTranamt() {
        return mEdtTranamt.getText().toString().trim();
    }

    @Override
    public void showTipDialog(String tip) {
        mDialog.setContentText(tip);
        mDialog.show();
    }

    @Override
    public void showLoading(String message) {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show(message);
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
        mTvUnitName.setText(unitName);
    }

    @Override
    public void setBankBalance(String balance) {
        mTvBankBalance.setText(balance);
    }

    @Override
    public void showBankPasswordDialog() {
        // If either keyboard is showing, both are dismissed so that neither stays over the dialog.
        if (mBankPasswordKeyboard.isShowing() || mFundPasswordKeyboard.isShowing()) {
            mBankPasswordKeyboard.dismiss();
            mFundPasswordKeyboard.dismiss();
        }

        // A new dialog is built on each call; its confirm passes the six-character password to
        // queryBalance(String).
        BankPasswordDialog bankPasswordDialog = new BankPasswordDialog(_mActivity);
        bankPasswordDialog.setOnClickPasswordConfirm(new BankPasswordDialog.OnClickPasswordConfirm() {

            @Override
            public void clickPasswordConfirm(String bankPassword) {
                mPresenter.queryBalance(bankPassword);
            }
        });
        bankPasswordDialog.show();
    }

    @Override
    public void setFundPasswordText(String password) {
        mEdtFundPassword.setText(password);
    }

    @Override
    public void setBankPasswordText(String password) {
        mEdtBankPassword.setText(password);
    }

    @Override
    public void setTranamt(String tranamt) {
        mEdtTranamt.setText(tranamt);
    }

    @Override
    public String getSelectedBankInfo() {
        // Returns the displayed text, which is whatever setSelectedBankCard last set.
        return mTvSelectBank.getText().toString().trim();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }
}
