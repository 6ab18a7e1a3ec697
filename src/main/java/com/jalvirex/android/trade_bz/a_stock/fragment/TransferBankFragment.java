/*
 * Drives a two-way bank transfer screen: a radio group switches between a transfer-in panel
 * (direction "0") and a transfer-out panel (direction "1"), each with its own account picker,
 * amount field and optional password rows. BankViewController receives every registered click, and
 * BankTransferServicesImpl, which is given this fragment, issues the requests whose results arrive
 * through the public get* methods. mBankCode and mMoneyType hold the selected account and are
 * shared by both panels and every request. onCreateView must call findViews, initData,
 * setListeners, initViews in that order, because the controller and services are created in
 * initData and the keyboards in initViews.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.TransferBankSelectActivity;
import com.jalvirex.android.trade_bz.a_stock.adapter.BankTransferSelectAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.bll.BankTransferServicesImpl;
import com.jalvirex.android.trade_bz.a_stock.controll.BankViewController;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.popupwindows.PopupWindowInListView;

import java.util.ArrayList;

public class TransferBankFragment extends AbsBaseFragment{
    /**
     * Host activity, cast in initData; used for resources, toasts, the popup, the keyboards and
     * starting activities.
     */
    private TKFragmentActivity mActivity;
    private PopupWindowInListView mPopupWindowList;
    /**
     * Listener target for all views registered in setListeners; it is null until initData runs.
     */
    private BankViewController mController;
    private BankTransferServicesImpl mServices;
    private BankTransferSelectAdapter mAdapter;

    private LinearLayout mLinTransferIn;
    private LinearLayout mLinTransferOut;
    private LinearLayout mLlLoadingData;
    private TextView mTvOutCanUseMoney;
    private TextView mTvInSelectOtherMoney;
    private TextView mTvInSelectBank;
    private TextView mTvInMoneyType;
    private TextView mTvOutSelectBank;
    private TextView mTvOutMoneyType;
    private EditText mEdInTransferMoney;
    private EditText mEdOutTransferMoney;
    private EditText mEdInBankPassword;
    private EditText mEdInfundPassword;
    private EditText mEdOutFundPassword;
    private EditText mEdOutBankPassword;
    private Button mBtInClickCommit;
    private Button mBtnOutClickCommit;
    private ProgressBar mProLoaingData;
    private TextView mTvInIcon;
    private LinearLayout mLinInClickPop;
    private TextView mTvOutIcon;
    private LinearLayout mLinOutClickPop;
    private RadioGroup mRadioGroup;
    private RadioButton mRdTransferIn;
    private RadioButton mRdTransferOut;
    private LinearLayout mLinInPwdText1;
    private LinearLayout mLinInPwdText2;
    private LinearLayout mLinOutPwdText2;
    private LinearLayout mLinOutPwdText1;

    /**
     * Code and money type of the selected account. They are set from the first list entry in
     * getBankSelectData and again by each popup pick, and are sent with every service request.
     * They stay null if the bank list comes back empty.
     */
    private String mBankCode;
    private String mMoneyType;
    /**
     * Read from the fragment arguments under "userType" and forwarded to the services and to
     * TransferBankSelectActivity.
     */
    private String mUserType;
    /**
     * One custom keyboard per input field, created in initViews and dismissed in onPause and when
     * the tabs switch.
     */
    private KeyboardManager mKeyboardForNumIn;
    private KeyboardManager mKeyboardForNumOut;
    private KeyboardManager mKeyboardForBankPwdIn;
    private KeyboardManager mKeyboardForBankPwdOut;
    private KeyboardManager mKeyboardForFundPwdIn;
    private KeyboardManager mKeyboardForFundPwdOut;

    /**
     * Inflating with a null parent means the root's layout params are not resolved against the
     * container; the framework attaches the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View top = inflater.inflate(R.layout.fragment_bank_transfer_layout, null);
        findViews(top);
        // initData must come before setListeners, since setListeners passes mController, which is
        // created there.
        initData();
        setListeners();
        initViews();
        return top;
    }

    /**
     * Hides every custom keyboard so none stays on screen while the fragment is paused; all six
     * exist because initViews ran in onCreateView.
     */
    @Override
    public void onPause() {
        super.onPause();
        mKeyboardForNumIn.dismiss();
        mKeyboardForNumOut.dismiss();
        mKeyboardForBankPwdIn.dismiss();
        mKeyboardForBankPwdOut.dismiss();
        mKeyboardForFundPwdIn.dismiss();
        mKeyboardForFundPwdOut.dismiss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Binds in-panel views first, then out-panel views; the in and out password rows are the
     * containers whose visibility getCurrentServices toggles.
     */
    @Override
    protected void findViews(View layout) {
        mRdTransferIn = (RadioButton) layout.findViewById(R.id.rb_transfer_in);
        mRdTransferOut = (RadioButton) layout.findViewById(R.id.rb_transfer_out);
        mRadioGroup = (RadioGroup) layout.findViewById(R.id.rg_radio_group_bank);
        mLinTransferIn = (LinearLayout) layout.findViewById(R.id.lin_transfer_in);
        mLinTransferOut = (LinearLayout) layout.findViewById(R.id.lin_transfer_out);
        mLlLoadingData = (LinearLayout) layout.findViewById(R.id.ll_bank_loading);

        mTvInSelectBank = (TextView) layout.findViewById(R.id.tv_bank_in_select);
        mTvInMoneyType = (TextView) layout.findViewById(R.id.tv_bank_in_money_type);
        mEdInTransferMoney = (EditText) layout.findViewById(R.id.edt_input_momey);
        mTvInSelectOtherMoney = (TextView) layout.findViewById(R.id.tv_bank_click_select);
        mEdInBankPassword = (EditText) layout.findViewById(R.id.edt_bank_in_pwd);
        mEdInfundPassword = (EditText) layout.findViewById(R.id.edt_bank_in_pwd2);
        mBtInClickCommit = (Button) layout.findViewById(R.id.btn_in_commit_transfer);
        mLinInClickPop = (LinearLayout) layout.findViewById(R.id.lin_pop_click_in);
        mTvInIcon = (TextView) layout.findViewById(R.id.tv_arrows_blue_in);
        mLinInPwdText1 = (LinearLayout) layout.findViewById(R.id.lin_in_pwd_text1);
        mLinInPwdText2 = (LinearLayout) layout.findViewById(R.id.lin_in_pwd_text2);
        mProLoaingData = (ProgressBar) layout.findViewById(R.id.pro_loaing_money);

        mTvOutSelectBank = (TextView) layout.findViewById(R.id.tv_bank_out_select);
        mTvOutMoneyType = (TextView) layout.findViewById(R.id.tv_bank_out_momey_type);
        mTvOutCanUseMoney = (TextView) layout.findViewById(R.id.tv_bank_out_text);
        mEdOutTransferMoney = (EditText) layout.findViewById(R.id.edt_bank_out_money);
        mEdOutFundPassword = (EditText) layout.findViewById(R.id.edt_bank_out_pwd2);
        mEdOutBankPassword = (EditText) layout.findViewById(R.id.edt_bank_out_pwd1);
        mBtnOutClickCommit = (Button) layout.findViewById(R.id.btn_bank_out_commit);
        mLinOutClickPop = (LinearLayout) layout.findViewById(R.id.lin_pop_click_out);
        mTvOutIcon = (TextView) layout.findViewById(R.id.tv_arrows_blue_out);
        mLinOutPwdText2 = (LinearLayout) layout.findViewById(R.id.lin_out_pwd_text2);
        mLinOutPwdText1 = (LinearLayout) layout.findViewById(R.id.lin_out_pwd_text1);

    }

    @Override
    protected void setListeners() {
        // The five clickable views share one listener code and the radio group uses another, all
        // routed to mController.
        registerListener(7974913, mTvInSelectOtherMoney, mController);
        registerListener(7974913, mLinInClickPop, mController);
        registerListener(7974913, mBtInClickCommit, mController);
        registerListener(7974913, mBtnOutClickCommit, mController);
        registerListener(7974913, mLinOutClickPop, mController);
        registerListener(4975, mRadioGroup, mController);
    }

    /**
     * The host must be a TKFragmentActivity or the cast throws ClassCastException, and the
     * arguments must be set with a "userType" entry, because getArguments() returns null when none
     * were supplied.
     */
    @Override
    protected void initData() {
        mActivity = (TKFragmentActivity) getActivity();
        mController = new BankViewController(this);
        mPopupWindowList = new PopupWindowInListView(mActivity, listOnClick);
        mAdapter = new BankTransferSelectAdapter(mActivity);
        mUserType = getArguments().getString("userType");
        mServices = new BankTransferServicesImpl(this, mUserType);

        // The transfer-out button starts with false passed to setRbClickable; getCurrentServices
        // later passes true for the button the service hands it.
        mServices.setRbClickable(mRdTransferOut, false);

    }

    /**
     * Creates the keyboards, then starts the bank list and balance requests.
     */
    @Override
    protected void initViews() {
        //初始化键盘
        mKeyboardForBankPwdIn = TradeTools.initKeyBoard(mActivity, mEdInBankPassword, (short) 5, (short) 1);
        // The four password fields use arguments (5, 1) and the two amount fields use (3, 1).
        mKeyboardForFundPwdIn = TradeTools.initKeyBoard(mActivity, mEdInfundPassword, (short) 5, (short) 1);
        mKeyboardForFundPwdOut = TradeTools.initKeyBoard(mActivity, mEdOutFundPassword, (short) 5, (short) 1);
        mKeyboardForBankPwdOut = TradeTools.initKeyBoard(mActivity, mEdOutBankPassword, (short) 5, (short) 1);
        mKeyboardForNumIn = TradeTools.initKeyBoard(mActivity, mEdInTransferMoney, (short) 3, (short) 1);
        mKeyboardForNumOut = TradeTools.initKeyBoard(mActivity, mEdOutTransferMoney, (short) 3, (short) 1);


        // The bank list result goes to getBankSelectData, which in turn requests the services for
        // the first account with direction "0", matching the initially selected transfer-in tab.
        mServices.requestBankList();
        mServices.requestCanUseMOney();

        setTheme();

    }

    @Override
    protected void setTheme() {
    }

    /**
     * For a non-null, non-empty list, fills the shared adapter, preselects item 0 on both panels
     * and stores its code and money type. For null or an empty list, it hides both picker arrows,
     * disables both picker rows and shows a hint, so mBankCode stays null.
     */
    public void getBankSelectData(ArrayList<BankTransferBean> beanList) {
        if (beanList != null && beanList.size() != 0) {
            mAdapter.setListData(beanList);
            mPopupWindowList.setListAdapter(mAdapter);
            BankTransferBean bean = mAdapter.getItem(0);
            // The account number is passed through HideSomeData before display, followed by two
            // spaces and the bank name.
            mTvInSelectBank.setText(TradeUtils.HideSomeData(bean.getBank_account()) + "  " + bean.getBank_name());
            mTvOutSelectBank.setText(TradeUtils.HideSomeData(bean.getBank_account()) + "  " + bean.getBank_name());
            mBankCode = bean.getBank_code();
            mMoneyType = bean.getMoney_type();
            mTvInMoneyType.setText(formateMoneyType(mMoneyType));
            mTvOutMoneyType.setText(formateMoneyType(mMoneyType));

            // Direction "0" is used because the transfer-in tab is the one shown at start.
            mServices.requestBankServices(mBankCode, "0");
        } else {
            mTvOutIcon.setVisibility(View.GONE);
            mTvInIcon.setVisibility(View.GONE);
            mLinOutClickPop.setClickable(false);
            mLinInClickPop.setClickable(false);
            mTvInSelectBank.setHint(mActivity.getResources().getString(R.string.bank_no_text_hint));
            mTvOutSelectBank.setHint(mActivity.getResources().getString(R.string.bank_no_text_hint));
        }
    }


    /**
     * Ends the loading state set by clickInSelectMoney. It shows the fundeffect value in place of
     * the progress bar and makes that text unclickable, so the figure cannot be requested again
     * from it.
     */
    public void getCurrentAccountMoney(BankTransferBean bean) {
        mTvInSelectOtherMoney.setVisibility(View.VISIBLE);
        mProLoaingData.setVisibility(View.GONE);
        mTvInSelectOtherMoney.setText(bean.getFundeffect());
        mTvInSelectOtherMoney.setClickable(false);

    }

    /**
     * Restores only the visibility swap from clickInSelectMoney, leaving the text and its
     * clickability unchanged.
     */
    public void getCurrentAccountMoney() {
        mTvInSelectOtherMoney.setVisibility(View.VISIBLE);
        mProLoaingData.setVisibility(View.GONE);
    }

    /**
     * Maps the two password flags onto the password rows of both panels: fund "0"/bank "0" hides
     * all four rows; fund "0"/bank "1" shows only the Text1 rows; fund "1"/bank "0" shows only the
     * Text2 rows. Any other pair, including unexpected values, shows all four. The flags and
     * transfer_direction must be non-null, or equals throws NullPointerException.
     */
    public void getCurrentServices(BankTransferBean bean, RadioButton button) {
        if (bean.getFund_password_flag().equals("0") && bean.getBank_password_flag().equals("0")) {
            mLinInPwdText1.setVisibility(View.GONE);
            mLinInPwdText2.setVisibility(View.GONE);
            mLinOutPwdText1.setVisibility(View.GONE);
            mLinOutPwdText2.setVisibility(View.GONE);

        } else if (bean.getFund_password_flag().equals("0") && bean.getBank_password_flag().equals("1")) {
            mLinInPwdText2.setVisibility(View.GONE);
            mLinOutPwdText2.setVisibility(View.GONE);
            mLinInPwdText1.setVisibility(View.VISIBLE);
            mLinOutPwdText1.setVisibility(View.VISIBLE);
        } else if (bean.getFund_password_flag().equals("1") && bean.getBank_password_flag().equals("0")) {
            mLinInPwdText1.setVisibility(View.GONE);
            mLinOutPwdText1.setVisibility(View.GONE);
            mLinInPwdText2.setVisibility(View.VISIBLE);
            mLinOutPwdText2.setVisibility(View.VISIBLE);
        } else {
            mLinInPwdText2.setVisibility(View.VISIBLE);
            mLinOutPwdText2.setVisibility(View.VISIBLE);
            mLinInPwdText1.setVisibility(View.VISIBLE);
            mLinOutPwdText1.setVisibility(View.VISIBLE);
        }
        // Clears the loading overlay shown by the tab handlers and passes true to setRbClickable
        // for the button the service supplied.
        mLlLoadingData.setVisibility(View.GONE);
        mServices.setRbClickable(button, true);

        // The panel for the chosen direction is revealed only here, after the response. The tab
        // handlers have already hidden the other panel, so a direction other than "0" or "1"
        // leaves both hidden.
        if (bean.getTransfer_direction().equals("0")) {
            mLinTransferIn.setVisibility(View.VISIBLE);
        } else if (bean.getTransfer_direction().equals("1")) {
            mLinTransferOut.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Appends the returned serial number to the result string, refreshes the available balance,
     * and clears all six inputs on both panels whichever direction was committed.
     */
    public void getTransferResult(BankTransferBean bean) {
        ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_in_result) + bean.getSerial_no());
        mServices.requestCanUseMOney();
        mEdInTransferMoney.setText("");
        mEdInBankPassword.setText("");
        mEdInfundPassword.setText("");
        mEdOutTransferMoney.setText("");
        mEdOutBankPassword.setText("");
        mEdOutFundPassword.setText("");

    }

    /**
     * A null or empty enable_balance leaves the previous text in place. Otherwise the value is
     * parsed as a double and formatted with formatDouble3; a non-numeric value throws
     * NumberFormatException.
     */
    public void getCanUseMoney(MoneySelectBean bean) {
        if (!TextUtils.isEmpty(bean.getEnable_balance())) {
            mTvOutCanUseMoney.setText(TradeUtils.formatDouble3(Double.valueOf(Double.parseDouble(bean.getEnable_balance()))));
        }
    }

    /**
     * One listener serves the popup for both panels, so clickPopList tells the panels apart by the
     * clicked view's id.
     */
    private AdapterView.OnItemClickListener listOnClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            clickPopList(position, view);
        }
    };

    /**
     * Only views with id lin_pop_click_in or lin_pop_click_out update the selection and request
     * services, with direction "0" or "1" respectively. For any other id the popup is just
     * dismissed. Unlike the initial load, the account number is shown without HideSomeData.
     */
    public void clickPopList(int position, View view) {
        BankTransferBean bean = mAdapter.getItem(position);
        if (view.getId() == R.id.lin_pop_click_in) {
            mTvInSelectBank.setText(bean.getBank_account() + "  " + bean.getBank_name());
            mBankCode = bean.getBank_code();
            mMoneyType = bean.getMoney_type();
            mTvInMoneyType.setText(formateMoneyType(mMoneyType));
            mServices.requestBankServices(mBankCode, "0");
        } else if (view.getId() == R.id.lin_pop_click_out) {
            mTvOutSelectBank.setText(bean.getBank_account() + "  " + bean.getBank_name());
            mBankCode = bean.getBank_code();
            mMoneyType = bean.getMoney_type();
            mTvOutMoneyType.setText(formateMoneyType(mMoneyType));
            mServices.requestBankServices(mBankCode, "1");
        }
        mPopupWindowList.dismiss();
    }

    /**
     * Ids other than the two radio buttons are ignored.
     */
    public void onClickRbtn(int id) {
        if (id == R.id.rb_transfer_in) {
            onClickTansferIn();
        } else if (id == R.id.rb_transfer_out) {
            OnClickTransferOut();
        }
    }

    /**
     * Hides the out panel and shows the loading overlay; the in panel appears only when
     * getCurrentServices returns direction "0". The out button stays unclickable until that
     * response, and the out-side keyboards are dismissed so they do not stay over hidden fields.
     */
    public void onClickTansferIn() {
        mLinTransferOut.setVisibility(View.GONE);
        mRdTransferIn.setTextColor(mActivity.getResources().getColor(R.color.white));
        mRdTransferOut.setTextColor(mActivity.getResources().getColor(R.color.trade_color1));
        mServices.requestBankServices(mBankCode, "0");
        mLlLoadingData.setVisibility(View.VISIBLE);
        mServices.setRbClickable(mRdTransferOut, false);
        mKeyboardForNumOut.dismiss();
        mKeyboardForBankPwdOut.dismiss();
        mKeyboardForFundPwdOut.dismiss();

    }

    /**
     * Mirror of onClickTansferIn for direction "1": hides the in panel, disables the in button and
     * dismisses the in-side keyboards.
     */
    public void OnClickTransferOut() {
        mLinTransferIn.setVisibility(View.GONE);
        mRdTransferIn.setTextColor(mActivity.getResources().getColor(R.color.trade_color1));
        mRdTransferOut.setTextColor(mActivity.getResources().getColor(R.color.white));
        mServices.requestBankServices(mBankCode, "1");
        mLlLoadingData.setVisibility(View.VISIBLE);
        mServices.setRbClickable(mRdTransferIn, false);
        mKeyboardForNumIn.dismiss();
        mKeyboardForBankPwdIn.dismiss();
        mKeyboardForFundPwdIn.dismiss();
    }

    /**
     * Opens TransferBankSelectActivity, passing the same userType this fragment received.
     */
    public void clickTitleRightText() {
        Intent intent = new Intent(mActivity, TransferBankSelectActivity.class);
        Bundle data = new Bundle();
        data.putString("userType", mUserType);
        intent.putExtras(data);
        mActivity.startActivity(intent);
    }


    /**
     * Toggles the shared popup: if it is showing, from either panel, it closes; otherwise it opens
     * under the in-panel picker row, as wide as that row and as tall as the adapter's list.
     */
    public void clickInSelectBnak() {
        if (mPopupWindowList != null && mPopupWindowList.isShowing()) {
            mPopupWindowList.dismiss();
        } else {
            mPopupWindowList.showPopwindow(mLinInClickPop, mLinInClickPop.getWidth(), mPopupWindowList.getListViewHeight(mAdapter), 0, 0);
        }
    }

    /**
     * Same toggle as clickInSelectBnak, but anchored to the out-panel picker row.
     */
    public void clickOutSelectBank() {
        if (mPopupWindowList != null && mPopupWindowList.isShowing()) {
            mPopupWindowList.dismiss();
        } else {
            mPopupWindowList.showPopwindow(mLinOutClickPop, mLinOutClickPop.getWidth(), mPopupWindowList.getListViewHeight(mAdapter), 0, 0);
        }
    }

    /**
     * Swaps the text for a progress bar until getCurrentAccountMoney restores it; the request uses
     * the shared account code and money type.
     */
    public void clickInSelectMoney() {
        mServices.requestOtherMoney(mBankCode, mMoneyType);
        mTvInSelectOtherMoney.setVisibility(View.GONE);
        mProLoaingData.setVisibility(View.VISIBLE);
    }


    /**
     * Checks inputs in order: an empty amount toasts and sends nothing; then each password field
     * is checked only if it is visible and isShown, which also requires every ancestor to be
     * visible. Fields in rows hidden by getCurrentServices are skipped and sent as null. The
     * amount is checked only for emptiness.
     */
    public void clickInCommit() {
        String blances = null;
        String bankPwd = null;
        String fundPwd = null;
        if (TextUtils.isEmpty(mEdInTransferMoney.getText().toString())) {
            ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_money_error));
        } else {
            blances = mEdInTransferMoney.getText().toString();
            if (mEdInBankPassword.getVisibility() == View.VISIBLE && mEdInBankPassword.isShown()) {
                if (TextUtils.isEmpty(mEdInBankPassword.getText().toString())) {
                    ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_password_hint));
                    // Stops at the first missing password so no request goes out with a required
                    // field empty.
                    return;
                }
                bankPwd = mEdInBankPassword.getText().toString();
            }
            if (mEdInfundPassword.getVisibility() == View.VISIBLE && mEdInfundPassword.isShown()) {
                if (TextUtils.isEmpty(mEdInfundPassword.getText().toString())) {
                    ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_money_pwd_hint));
                    return;
                }
                fundPwd = mEdInfundPassword.getText().toString();
            }

            // The fund password comes before the bank password in requestTransferBank's argument
            // order.
            mServices.requestTransferBank(mBankCode, mMoneyType, "0", blances, fundPwd, bankPwd);
        }

    }


    /**
     * Same validation as clickInCommit using the out-panel fields, then submits with direction
     * "1".
     */
    public void clickOutCommit() {
        String blances = null;
        String bankPwd = null;
        String fundPwd = null;
        if (TextUtils.isEmpty(mEdOutTransferMoney.getText().toString())) {
            ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_money_error));
        } else {
            blances = mEdOutTransferMoney.getText().toString();
            if (mEdOutBankPassword.getVisibility() == View.VISIBLE && mEdOutBankPassword.isShown()) {
                if (TextUtils.isEmpty(mEdOutBankPassword.getText().toString())) {
                    ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_password_hint));
                    return;
                }
                bankPwd = mEdOutBankPassword.getText().toString();
            }

            // An empty bank password has already returned, so the fund-password toast shows only
            // when the bank password is present or not required.
            if (mEdOutFundPassword.getVisibility() == View.VISIBLE && mEdOutFundPassword.isShown()) {
                if (TextUtils.isEmpty(mEdOutFundPassword.getText().toString())) {
                    ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.bank_money_pwd_hint));
                    return;
                }
                fundPwd = mEdOutFundPassword.getText().toString();
            }

            mServices.requestTransferBank(mBankCode, mMoneyType, "1", blances, fundPwd, bankPwd);
        }

    }


    // 格式化币种
    private String formateMoneyType(String type) {
        // Checks "0", then "1", then "2" with contains, so the first match wins; "10" maps to
        // bank_money_one. A type with none of these digits is returned as given, and a null type
        // throws NullPointerException. Strings are resolved through the initializer's context
        // rather than mActivity.
        if (type.contains("0")) {
            type = JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.bank_money_one);
        } else if (type.contains("1")) {
            type = JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.bank_money_two);
        } else if (type.contains("2")) {
            type = JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.bank_money_three);
        }
        return type;
    }
}
