/*
 * Runs the screen that moves money between a linked bank account and the trading account, in the
 * direction set by setInOrOut. On creation it binds views, builds the controller, adapter and
 * service from the "userType" argument, sets labels for the direction, attaches custom keyboards,
 * and asks the service for the bank list and the usable balance. Results come back through the
 * public callbacks: the bank list picks a default bank and asks for its password mode, which
 * decides which password rows show, and later calls fill the balance or report a finished
 * transfer. mBankCode and mMoneyType hold the current bank choice and are shared by the transfer,
 * balance and bank-balance requests. setInOrOut has to be called before the view is created,
 * because initViews reads mInOrOut once and it defaults to 0.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.SelectBankActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TransferBankSelectActivity;
import com.jalvirex.android.trade_bz.a_stock.adapter.BankTransferSelectAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.bll.BankTransferInOrOutServicesImpl;
import com.jalvirex.android.trade_bz.a_stock.controll.BankViewOutController;
import com.jalvirex.android.trade_bz.dialog.BankPasswordDialog;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;

public class TransferBankInOrOutFragment extends AbsBaseFragment {

    private LinearLayout mLinClickPop;
    private TextView mTvSelectBank;
    private TextView mTvMoneyType;
    private TextView mTvCanUseMoney;
    private EditText mEdTransferMoney;
    private LinearLayout mLinPwdText1;
    private EditText mEdBankPassword;
    private LinearLayout mLinPwdText2;
    private Button mBtnClickCommit;

    private TKFragmentActivity mActivity;
    private BankTransferSelectAdapter mAdapter;
    private BankViewOutController mController;
    /**
     * Also picks the "0" or "1" string sent to requestBankServices and requestTransferBank.
     */
    private int mInOrOut;// 0 为转入，1为转出
    private ArrayList<BankTransferBean> mDataList;
    private BankTransferInOrOutServicesImpl mServices;
    /**
     * Request code matched in onActivityResult when SelectBankActivity returns.
     */
    private static final int REQUEST_BANK = 1;
    /**
     * Stays null until getBankSelectData or selectBank fills it from a BankTransferBean.
     */
    private String mBankCode;
    private String mMoneyType;
    private EditText mEdFundPassword;
    /**
     * The three keyboards are built in initViews, and onPause and showBankPasswordDialog close
     * them.
     */
    private KeyboardManager mKeyboardForFundPwdOut;
    private KeyboardManager mKeyboardForBankPwdOut;
    private KeyboardManager mKeyboardForNumOut;
    private TextView mTvBalanceText;
    private TextView mTvBankMoney;
    private LinearLayout mLlLoadingData;
    private ProgressBar mProLoaingData;
    private LinearLayout mLlSearch;
    private String mUserType;
    private TextView mTvClickSelect;
    private TextView mTvIcon;
    private TextView mTvBankRmb;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transfer_bank_in_out, null);
        // Order matters: setListeners needs the controller made in initData, and initViews needs
        // both the views and mServices.
        findViews(rootView);
        initData();
        initViews();
        setListeners();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes all three custom keyboards when the fragment leaves the foreground.
        mKeyboardForNumOut.dismiss();
        mKeyboardForBankPwdOut.dismiss();
        mKeyboardForFundPwdOut.dismiss();
    }

    @Override
    protected void findViews(View view) {

        mLinClickPop = (LinearLayout) view.findViewById(R.id.lin_pop_click_out);
        mTvSelectBank = (TextView) view.findViewById(R.id.tv_bank_out_select);
        mTvMoneyType = (TextView) view.findViewById(R.id.tv_bank_out_momey_type);
        mTvCanUseMoney = (TextView) view.findViewById(R.id.tv_bank_out_text);
        mEdTransferMoney = (EditText) view.findViewById(R.id.edt_bank_out_money);
        mLinPwdText1 = (LinearLayout) view.findViewById(R.id.lin_out_pwd_text1);
        mEdBankPassword = (EditText) view.findViewById(R.id.edt_bank_out_pwd1);

        mBtnClickCommit = (Button) view.findViewById(R.id.btn_bank_out_commit);
        mEdFundPassword = (EditText) view.findViewById(R.id.edt_bank_out_pwd2);
        mTvBalanceText = (TextView) view.findViewById(R.id.tv_bank_balance_text);
        mTvBankMoney = (TextView) view.findViewById(R.id.tv_bank_money);
        mTvIcon = (TextView) view.findViewById(R.id.tv_arrows_blue_out);
        mTvClickSelect = (TextView) view.findViewById(R.id.tv_bank_click_select);
        mTvBankRmb = (TextView) view.findViewById(R.id.tv_bank_rmb);

        mProLoaingData = (ProgressBar) view.findViewById(R.id.pro_loaing_money);
        mLinPwdText2 = (LinearLayout) view.findViewById(R.id.lin_out_pwd_text2);
        mLlLoadingData = (LinearLayout) view.findViewById(R.id.ll_bank_loading);
        mLlSearch = (LinearLayout) view.findViewById(R.id.ll_search);


    }

    @Override
    protected void setListeners() {
        // 点击事件类型
        registerListener(7974913, mTvClickSelect, mController);
        // All three views share one event type and the same controller.
        registerListener(7974913, mTvSelectBank, mController);
        registerListener(7974913, mBtnClickCommit, mController);
    }

    @Override
    protected void initData() {
        mActivity = (TKFragmentActivity) getActivity();
        mController = new BankViewOutController(this);
        mAdapter = new BankTransferSelectAdapter(mActivity);


        // getArguments must hold a Bundle here; the same userType goes to the service, balance
        // requests and the flow screen.
        mUserType = getArguments().getString("userType");

        mServices = new BankTransferInOrOutServicesImpl(this, mUserType);

    }

    @Override
    protected void initViews() {
        // For a direction other than 0 or 1 neither branch runs and the layout's default labels
        // stay.
        if (0 == mInOrOut) {
            mTvBalanceText.setText(getResources().getString(R.string.bank_more_money));
            mTvBankMoney.setText(getResources().getString(R.string.bank_money_in_count));

            mLlSearch.setVisibility(View.VISIBLE);
            mTvClickSelect.setVisibility(View.VISIBLE);
            mTvBankRmb.setVisibility(View.VISIBLE);


        } else if (1 == mInOrOut) {
            mTvBalanceText.setText(getResources().getString(R.string.bank_transfer_text));
            mTvBankMoney.setText(getResources().getString(R.string.bank_money_count));

            mLlSearch.setVisibility(View.VISIBLE);
            mTvClickSelect.setVisibility(View.GONE);
            mTvBankRmb.setVisibility(View.VISIBLE);
        }
        // The bank selector stays disabled until getBankSelectData gets a non-empty list.
        mTvSelectBank.setEnabled(false);

        mKeyboardForFundPwdOut = TradeTools.initKeyBoard(mActivity,
                mEdFundPassword, (short) 5, (short) 1);
        mKeyboardForBankPwdOut = TradeTools.initKeyBoard(mActivity,
                mEdBankPassword, (short) 5, (short) 1);
        mKeyboardForNumOut = TradeTools.initKeyBoard(mActivity,
                mEdTransferMoney, (short) 3, (short) 1);


        // Both requests go out before any bank is chosen, so the first balance request uses money
        // type "0".
        mServices.requestBankList(mUserType);
        mServices.requestCanUseMOney("0", mUserType);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setTheme() {

    }

    /**
     * Called with the index returned by SelectBankActivity; it updates the shown bank, code and
     * money type, then asks for that bank's password mode and the balance for its money type.
     */
    public void selectBank(int position) {
        BankTransferBean data = mAdapter.getItem(position);
        // Shows the masked account, two spaces, then the bank name.
        mTvSelectBank.setText(TradeUtils.HideSomeData(data.getBank_account()) + "  " + data.getBank_name());

        mMoneyType = data.getMoney_type();
        mTvMoneyType.setText(formateMoneyType(mMoneyType));
        mBankCode = data.getBank_code();

        // A direction other than 0 or 1 sends no service-mode request here.
        if (mInOrOut == 0) {
            mServices.requestBankServices(mBankCode, "0");
        } else if (1 == mInOrOut) {
            mServices.requestBankServices(mBankCode, "1");
        }
        mServices.requestCanUseMOney(data.getMoney_type(), mUserType);
    }

    /**
     * 点击提交发送请求
     */
    public void clickOutCommit() {
        String blances;
        String bankPwd = null;
        String fundPwd = null;
        // An empty amount only shows a toast and sends nothing.
        if (TextUtils.isEmpty(mEdTransferMoney.getText().toString())) {
            ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_money_error));

        } else {
            blances = mEdTransferMoney.getText().toString();
            // isShown is false when a parent row is gone, so a password hidden by
            // getCurrentServices is sent as null; with fund flag "0" and bank flag "1", row 2 is
            // gone and fundPwd stays null.
            if (mEdBankPassword.getVisibility() == View.VISIBLE && mEdBankPassword.isShown()) {
                if (TextUtils.isEmpty(mEdBankPassword.getText().toString())) {
                    ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_password_hint));

                    return;
                } else {
                    bankPwd = mEdBankPassword.getText().toString();
                }
            }
            if (mEdFundPassword.getVisibility() == View.VISIBLE && mEdFundPassword.isShown()) {
                if (TextUtils.isEmpty(mEdFundPassword.getText().toString())) {
                    ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_money_pwd_hint));
                    return;
                } else {
                    fundPwd = mEdFundPassword.getText().toString();
                }
            }
            String bankTran;
            // Any direction other than 0 is sent as "1".
            if (mInOrOut == 0) {
                bankTran = "0";
            } else {
                bankTran = "1";
            }

            // The amount is sent as the typed string, without parsing.
            mServices.requestTransferBank(mBankCode, mMoneyType, bankTran, blances, fundPwd, bankPwd);

        }
    }

    /**
     * 设置是转入还是转出
     */
    public void setInOrOut(int inOrOut) {
        this.mInOrOut = inOrOut;
    }


    /**
     * 请求银行列表成功
     */
    public void getBankSelectData(ArrayList<BankTransferBean> dataList) {
        // Kept so clickSelectBank can pass the list to SelectBankActivity.
        this.mDataList = dataList;
        //请求服务
        if (dataList != null && dataList.size() != 0) {

            if (dataList.size() >= 1) {
                mTvSelectBank.setEnabled(true);
            }

            mAdapter.setListData(dataList);

            // The first bank becomes the default choice until the user picks another.
            BankTransferBean data = mAdapter.getItem(0);

            mTvSelectBank.setText(TradeUtils.HideSomeData(data.getBank_account()) + "  " + data.getBank_name());

            mBankCode = data.getBank_code();
            mMoneyType = data.getMoney_type();

            mTvMoneyType.setText(formateMoneyType(mMoneyType));

            if (mInOrOut == 0) {
                mServices.requestBankServices(mBankCode, "0");
            } else if (1 == mInOrOut) {
                mServices.requestBankServices(mBankCode, "1");
            }

        } else {
            // With a null or empty list the arrow is hidden, the selector stays disabled and a
            // hint tells the user no bank is bound.
            mTvIcon.setVisibility(View.GONE);
            mTvSelectBank.setEnabled(false);
            mTvSelectBank.setHint(mActivity.getResources().getString(R.string.bank_no_text_hint));

        }


    }

    /**
     * Checks "0" before "1" and "2", so "10" maps to bank_money_one; a string with none of these
     * digits comes back unchanged.
     */
    private String formateMoneyType(String str) {
        if (str.contains("0")) {
            str = JalvirexInitializer.getInstance().getContext().getString(R.string.bank_money_one);
        } else if (str.contains("1")) {
            str = JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.bank_money_two);
        } else if (str.contains("2")) {
            str = JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.bank_money_three);
        }
        return str;
    }

    /**
     * 获得当前主账号可用资金
     */
    public void getCurrentAccountMoney(BankTransferBean data) {
        // Swaps the loading spinner for the balance text and shows the fundeffect value.
        mProLoaingData.setVisibility(View.GONE);
        mTvCanUseMoney.setVisibility(View.VISIBLE);
        mTvCanUseMoney.setText(data.getFundeffect());
    }

    /**
     * Only restores visibility and keeps whatever text the balance view already held.
     */
    public void getCurrentAccountMoney() {
        mProLoaingData.setVisibility(View.GONE);
        mTvCanUseMoney.setVisibility(View.VISIBLE);
    }

    /**
     * 获得当前服务方式
     */
    public void getCurrentServices(BankTransferBean data) {
        // Fund flag "1" shows row 2 (fund password) and bank flag "1" shows row 1 (bank password);
        // any other pair, such as fund "0" with bank "2", falls through to the last branch and
        // shows both rows.
        if (data.getFund_password_flag().equals("0") && data.getBank_password_flag().equals("0")) {
            mLinPwdText1.setVisibility(View.GONE);
            mLinPwdText2.setVisibility(View.GONE);
        } else if (data.getFund_password_flag().equals("0") && data.getBank_password_flag().equals("1")) {
            mLinPwdText2.setVisibility(View.GONE);
            mLinPwdText1.setVisibility(View.VISIBLE);
        } else if (data.getFund_password_flag().equals("1") && data.getBank_password_flag().equals("0")) {
            mLinPwdText1.setVisibility(View.GONE);
            mLinPwdText2.setVisibility(View.VISIBLE);
        } else {
            mLinPwdText2.setVisibility(View.VISIBLE);
            mLinPwdText1.setVisibility(View.VISIBLE);
        }
        // The loading overlay is hidden after every password-mode answer.
        mLlLoadingData.setVisibility(View.GONE);
    }

    public void getCanUseMoney(MoneySelectBean bean) {
        // The balance text changes only for transfer out, and then it shows fetch_balance
        // formatted by formatDouble2; for transfer in this call leaves the text as it was.
        if (!TextUtils.isEmpty(bean.getEnable_balance())) {
            if (1 == mInOrOut) {

                mTvCanUseMoney.setText(TradeUtils.formatDouble2(Double.parseDouble(bean.getFetch_balance())));
            }
        }

    }

    public void getTransferResult(BankTransferBean data) {
        // The toast adds the transfer serial number, then the balance for the result's money type
        // is asked for again.
        ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_in_result) + data.getSerial_no());
        mServices.requestCanUseMOney(data.getMoney_type(), mUserType);

        // Clearing the amount and both passwords means a new transfer needs all of them typed
        // again.
        mEdTransferMoney.setText("");
        mEdBankPassword.setText("");
        mEdFundPassword.setText("");
    }

    //显示可用资金并跳转对话框
    public void clickInSelectMoney() {

        // Opening the dialog is the only thing this step does.
        showBankPasswordDialog();
    }

    //弹出输入密码对话框
    public void showBankPasswordDialog() {
        // Closes all three keyboards so they do not cover the dialog.
        if (mKeyboardForFundPwdOut.isShowing() || mKeyboardForBankPwdOut.isShowing() || mKeyboardForNumOut.isShowing()) {
            mKeyboardForFundPwdOut.dismiss();
            mKeyboardForBankPwdOut.dismiss();
            mKeyboardForNumOut.dismiss();
        }
        BankPasswordDialog dialog = new BankPasswordDialog(mActivity);

        //设置接口
        dialog.setOnClickPasswordConfirm(new BankPasswordDialog.OnClickPasswordConfirm() {
            @Override
            public void clickPasswordConfirm(String password) {
                // Asks for the bank-side balance with the current bank, money type and entered
                // password, and shows the spinner in place of the balance until
                // getCurrentAccountMoney hides it.
                mServices.requestOtherMoney(mBankCode, mMoneyType, password);
                mTvCanUseMoney.setVisibility(View.GONE);

                mProLoaingData.setVisibility(View.VISIBLE);
            }
        });
        dialog.show();
    }

    public void clickTitleRightText(){
        //跳转到流水界面
        Intent intent = new Intent(mActivity, TransferBankSelectActivity.class);
        Bundle bundle = new Bundle();
        // Passes userType on so the flow screen queries the same account type.
        bundle.putString("userType",mUserType);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    public void clickSelectBank() {

        // Opens the picker only after getBankSelectData has run, which can also store an empty
        // list.
        if (mDataList != null) {

            Intent intent = new Intent(mActivity, SelectBankActivity.class);
            // The returned position indexes the adapter, which holds this same list.
            intent.putParcelableArrayListExtra("bank_data", mDataList);
            startActivityForResult(intent, REQUEST_BANK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //选择银行列表返回
            case REQUEST_BANK:
                if (data != null) {
                    // A missing position defaults to 0, the first bank.
                    int position = data.getIntExtra("position", 0);
                    selectBank(position);

                }
                break;
            default:
                break;
        }
    }
}
