/*
 * Runs the requests behind a bank–securities transfer screen and hands each result or error back
 * to the TransferBankInOrOutFragment it was built with. The constructor fixes the account type:
 * "0" for A-shares, "1" for B-shares. Most methods use that type to choose between two request
 * classes, but the bank-list and available-funds queries choose from a trade type passed in by the
 * caller. Each method builds a parameter map, starts one request and returns at once. The
 * request's onSuccess reads a result key named after the request class, then calls a matching
 * method on the fragment. Every onFailed passes the bundle's "error_info" text to showError.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.a_stock.fragment.TransferBankInOrOutFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request300200;
import com.jalvirex.android.trade_bz.request.Request300201;
import com.jalvirex.android.trade_bz.request.Request300202;
import com.jalvirex.android.trade_bz.request.Request300204;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.request.Request303004;
import com.jalvirex.android.trade_bz.request.Request303037;
import com.jalvirex.android.trade_bz.request.Request303038;
import com.jalvirex.android.trade_bz.request.Request303039;
import com.jalvirex.android.trade_bz.request.Request303041;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 银证转账界面 (逻辑 + 数据)
 */

public class BankTransferInOrOutServicesImpl extends BasicServiceImpl {
    /**
     * Every callback in this class reports to this fragment, and several methods read its name
     * into the "fragment_name" parameter, so it must be non-null before any request method is
     * called.
     */
    private TransferBankInOrOutFragment mFragment = null;
    /**
     * Read by every request method except requestBankList and requestCanUseMOney; any value other
     * than "0" or "1" makes those methods send nothing and call nothing back.
     */
    private String mUserType;
    /**
     * Filled from TradeLoginManager for types "0" and "1" and left null for any other type.
     */
    private UserInfo mUserInfo;

    /**
     * The lookup into TradeLoginManager happens once, here, so a later change of login is not seen
     * by this instance.
     */
    public BankTransferInOrOutServicesImpl(TransferBankInOrOutFragment mFragment, String userType) {
        this.mFragment = mFragment;
        mUserType = userType;
        // userType is dereferenced without a null check, so a null type throws
        // NullPointerException here, while the request methods do null-check the stored type.
        if (userType.equals("0")) {
            mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
        } else if (userType.equals("1")) {
            mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType("1");
        }
    }

    /**
     * Callback shape for a finished bank-list query; the methods below report straight to the
     * fragment instead.
     */
    public interface OnRequestBankList {
        public void onSuccess(ArrayList<BankTransferBean> bankTransferBean);
    }


    /**
     * Callback shape for a finished available-funds query, taking the MoneySelectBean that the
     * funds requests produce.
     */
    public interface OnRequestCanUseMoney {
        public void onSuccess(MoneySelectBean moneySelectBean);
    }

    /**
     * 查询银行列表
     */
    public void requestBankList(final String tradetype) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The branch follows the tradetype argument, not mUserType, so a caller can ask for the
        // B-share bank list on an A-share instance. A null or unknown tradetype starts no request,
        // and the fragment gets neither data nor an error.
        if (null != tradetype && tradetype.equals("0")){
        //A股银证转账
        params.put("fragment_name", mFragment.getName());
        // The A-share list request; the "fragment_name" entry is the only parameter sent.
        new Request300200(params, new IRequestAction() {

            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The list may be missing from the bundle, and the null check below lets a null
                // list pass through to the fragment unchanged.
                ArrayList<BankTransferBean> bankTransferBeans = bundle.getParcelableArrayList("Request300200_result");
                if (bankTransferBeans!=null) {
                    // Each bean's bank account is rewritten in place with the value returned by
                    // TradeUtils.HideSomeData, so the fragment only ever receives that returned
                    // form.
                    for (BankTransferBean bb : bankTransferBeans) {
                        String bankCard = bb.getBank_account();
                        bankCard = TradeUtils.HideSomeData(bankCard);
                        bb.setBank_account(bankCard);
                    }
                }
                // Called even when the list is null, so the fragment must handle a null argument.
                mFragment.getBankSelectData(bankTransferBeans);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        }).request();
        }else if(null != tradetype && tradetype.equals("1")){
        //B股银证转账
        params.put("fragment_name",mFragment.getName());
            // B-share list request; apart from the request class and the result key, it follows
            // the A-share branch step for step.
            new Request303037(params, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    ArrayList<BankTransferBean> data = bundle.getParcelableArrayList("Request303037_result");
                    if (data != null) {
                        for (BankTransferBean bb : data) {
                            String bankCard = bb.getBank_account();
                            bankCard = TradeUtils.HideSomeData(bankCard);
                            bb.setBank_account(bankCard);
                        }
                    }
                    mFragment.getBankSelectData(data);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();

        }
    }


    /**
     * 获取当前选中银行，币种的余额
     */
    public void requestOtherMoney(String bankCode, String moneyType,String pwd) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Queries the balance for one bank and currency, and sends the bank password as
        // "bank_password" along with the codes.
        if(null != mUserType && mUserType.equals("0")){
            //A股
            params.put("bank_code", bankCode);
            params.put("money_type", moneyType);
            params.put("bank_password", pwd);
            // On success the bundle holds a serializable BankTransferBean, not a parcelable list
            // as the bank-list queries return.
            new Request300204(params, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request300204_result");
                    mFragment.getCurrentAccountMoney(nck);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    // The no-argument overload runs before the error is shown, so the fragment is
                    // told about the failed balance query even though there is no bean to pass.
                    mFragment.getCurrentAccountMoney();
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        }else if(null != mUserType && mUserType.equals("1")){
            //B股
            params.put("bank_code", bankCode);
            params.put("money_type", moneyType);
            params.put("bank_password", pwd);
            // B-share balance request; the parameters, the failure order and the fragment calls
            // are the same as in the A-share branch.
            new Request303041(params, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request303041_result");
                    mFragment.getCurrentAccountMoney(nck);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.getCurrentAccountMoney();
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        }
    }


    /**
     * 获取更新下方的可用服务数据
     */
    public void requestBankServices(String bankCode, String transferDirection) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Asks which services the chosen bank offers for the given transfer direction; the bean
        // that comes back goes to getCurrentServices.
        if(null != mUserType && mUserType.equals("0")) {
            //A股
            params.put("bank_code", bankCode);
            params.put("transfer_direction", transferDirection);
            new Request300201(params, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request300201_result");
                    mFragment.getCurrentServices(nck);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        }else if(null != mUserType && mUserType.equals("1")){
            //B股
            params.put("bank_code", bankCode);
            params.put("transfer_direction", transferDirection);
            // B-share variant; a failure only shows the error text, and nothing on the fragment is
            // reset.
            new Request303038(params, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request303038_result");
                    mFragment.getCurrentServices(nck);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        }
    }

    /**
     * 获取可用资金
     */
    public void requestCanUseMOney(String moneytype,String tradetype) {
        HashMap<String,String> params = new HashMap<String, String>();
        // Like requestBankList, this branches on the tradetype argument, not on the stored account
        // type.
        if(null != tradetype && tradetype.equals("0")){
            //A股查询资金
            params.put("money_type", TextUtils.isEmpty(moneytype) ? "0": moneytype);
            // The fragment name goes with the funds query here, but not with the balance or
            // services queries.
            params.put("fragment_name", mFragment.getName());
            new Request301504(params, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    MoneySelectBean data = (MoneySelectBean) bundle.getSerializable("Request301504_result");
                    mFragment.getCanUseMoney(data);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        }else if(null != tradetype && tradetype.equals("1")){
            //B股查询资金
            params.put("money_type", TextUtils.isEmpty(moneytype) ? "0": moneytype);
            params.put("fragment_name", mFragment.getName());
            // B-share funds request; the result is read under its own key but delivered to the
            // same getCanUseMoney method.
            new Request303004(params, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    MoneySelectBean data = (com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean) bundle.getSerializable("Request303004_result");

                    mFragment.getCanUseMoney(data);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        }
    }

    /**
     * 银证转账
     */

    public void requestTransferBank(String bankCode, String moneyType, String transferDirection, String transAmount,
                                    String pwdFund,String pwdBank) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The toast shows before the account type is checked, so an instance whose type is neither
        // "0" nor "1" still shows it but submits nothing.
        ToastUtils.toast(mFragment.getActivity(), R.string.bank_start_submit);
        if(null != mUserType && mUserType.equals("0")){
            //A股
            params.put("bank_code", bankCode);
            params.put("money_type", moneyType);
            params.put("transfer_direction", transferDirection);
            params.put("tranamt", transAmount);
            // For A-shares the two passwords are independent: each one is sent whenever it is
            // non-null, so both, one or neither may go out.
            if(pwdFund != null ) {
                params.put("fund_password", pwdFund);
            }if(pwdBank != null){
                params.put("bank_password",pwdBank);
            }
            // On success the transfer result bean goes to getTransferResult, and on failure only
            // the error text is shown.
            new Request300202(params, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request300202_result");
                    mFragment.getTransferResult(nck);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        }else if(null != mUserType && mUserType.equals("1")){
            //B股
            params.put("bank_code", bankCode);
            params.put("money_type", moneyType);
            params.put("transfer_direction", transferDirection);
            params.put("tranamt", transAmount);
            // For B-shares the passwords exclude each other: with pwdFund "a" and pwdBank "b" only
            // "fund_password" is sent, and "bank_password" is sent only when pwdFund is null.
            if(pwdFund != null){
                params.put("fund_password", pwdFund);
            } else if(pwdBank != null){
                params.put("bank_password", pwdBank);
            }
            new Request303039(params, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request303039_result");
                    mFragment.getTransferResult(nck);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        }
        }

    /**
     * No lifecycle work here; requests already started are not cancelled by this class and still
     * report to the fragment.
     */
    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }


}
