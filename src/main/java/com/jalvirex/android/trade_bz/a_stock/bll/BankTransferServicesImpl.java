/*
 * Drives a bank–securities transfer screen for one account type by sending its requests and
 * passing each result or error to a TransferBankFragment. The account type is fixed in the
 * constructor: "0" picks the A-share request classes and "1" the B-share ones. Every method
 * branches on that stored type. Each method fills a parameter map, starts the request and returns,
 * and its callbacks call a method on the fragment. setRbClickable stores a RadioButton that
 * requestBankServices later hands to the fragment, so that button has to be set first for the
 * fragment to get one.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.a_stock.fragment.TransferBankFragment;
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

public class BankTransferServicesImpl extends BasicServiceImpl {
    /**
     * Receives every success and error callback from the requests started here.
     */
    private TransferBankFragment mFragment = null;
    /**
     * Stays null until setRbClickable is called; requestBankServices passes whatever value it
     * holds at the moment a response arrives.
     */
    private RadioButton mRadioButton;
    /**
     * Any value other than "0" or "1" makes every request method do nothing, with no error
     * reported.
     */
    private String mUserType;
    private UserInfo mUserInfo;

    /**
     * userType is dereferenced without a null check, so passing null throws NullPointerException.
     */
    public BankTransferServicesImpl(TransferBankFragment mFragment, String userType) {
        this.mFragment = mFragment;
        this.mUserType = userType;
        if (userType.equals("0")) {
            mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
        } else if (userType.equals("1")) {
            // Any other type leaves mUserInfo null.
            mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType("1");
        }
    }

    /**
     * 查询银行列表
     */
    public void requestBankList() {
        // The map stays empty, so both bank-list requests are sent with no parameters.
        HashMap<String, String> params = new HashMap<String, String>();
        if (null != mUserType && mUserType.equals("0")) {
            //A股银证转账
            new Request300200(params, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    ArrayList<BankTransferBean> bankTransferBeans = bundle.getParcelableArrayList("Request300200_result");
                    if (bankTransferBeans != null) {
                        // Each account string is replaced in place with what
                        // TradeUtils.HideSomeData returns, before the fragment sees the list.
                        for (BankTransferBean bb : bankTransferBeans) {
                            String bankCard = bb.getBank_account();
                            bankCard = TradeUtils.HideSomeData(bankCard);
                            bb.setBank_account(bankCard);
                        }
                    }
                    // A null list, from a bundle without the key, is still passed on, so
                    // getBankSelectData must accept null.
                    mFragment.getBankSelectData(bankTransferBeans);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        } else if (null != mUserType && mUserType.equals("1")) {
            //B股银证转账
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
    public void requestOtherMoney(String bankCode, String moneyType) {
        // Balance query for the selected bank and currency; unlike the transfer, it sends no
        // password.
        HashMap<String, String> params = new HashMap<String, String>();
        if (null != mUserType && mUserType.equals("0")) {
            //A股
            params.put("bank_code", bankCode);
            params.put("money_type", moneyType);
            new Request300204(params, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request300204_result");
                    mFragment.getCurrentAccountMoney(nck);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    // The fragment's no-argument getCurrentAccountMoney runs before showError, so
                    // the balance display is told about the failure first.
                    mFragment.getCurrentAccountMoney();
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        } else if (null != mUserType && mUserType.equals("1")) {
            //B股
            params.put("bank_code", bankCode);
            params.put("money_type", moneyType);
            new Request303041(params, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request303041_result");
                    mFragment.getCurrentAccountMoney(nck);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    // Same failure order as the A-share branch: the fragment is notified, then the
                    // error text is shown.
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
        // Loads the services for a bank and direction, returning the bean together with the stored
        // radio button.
        if (null != mUserType && mUserType.equals("0")) {
            //A股
            params.put("bank_code", bankCode);
            params.put("transfer_direction", transferDirection);
            new Request300201(params, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request300201_result");
                    // mRadioButton is read when the response arrives, not when the request was
                    // sent, so a setRbClickable call made in between changes which button is
                    // passed.
                    mFragment.getCurrentServices(nck, mRadioButton);
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    mFragment.showError(bundle.getString("error_info"));
                }
            }).request();
        } else if (null != mUserType && mUserType.equals("1")) {
            //B股
            params.put("bank_code", bankCode);
            params.put("transfer_direction", transferDirection);
            new Request303038(params, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    BankTransferBean nck = (BankTransferBean) bundle.getSerializable("Request303038_result");
                    mFragment.getCurrentServices(nck, mRadioButton);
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
    public void requestCanUseMOney() {
        HashMap<String, String> params = new HashMap<String, String>();
        if (null != mUserType && mUserType.equals("0")) {
            //A股查询资金
            params.put("money_type", "0");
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
        } else if (null != mUserType && mUserType.equals("1")) {
            //B股查询资金
            params.put("money_type", "0");
            // The B-share funds result goes to the same getCanUseMoney method as the A-share one.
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
     * 提交银证转账
     */

    public void requestTransferBank(String bankCode, String moneyType, String transferDirection, String transAmount,
                                    String pwdFund, String pwdBank) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The submit toast appears before the type check, so it shows even when no request
        // follows.
        ToastUtils.toast(mFragment.getActivity(), R.string.bank_start_submit);
        if (null != mUserType && mUserType.equals("0")) {
            //A股
            params.put("bank_code", bankCode);
            params.put("money_type", moneyType);
            params.put("transfer_direction", transferDirection);
            params.put("tranamt", transAmount);
            // For A-shares each password is added whenever it is non-null, so the fund and bank
            // passwords can both be sent.
            if (pwdFund != null) {
                params.put("fund_password", pwdFund);
            }
            if (pwdBank != null) {
                params.put("bank_password", pwdBank);
            }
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
        } else if (null != mUserType && mUserType.equals("1")) {
            //B股
            params.put("bank_code", bankCode);
            params.put("money_type", moneyType);
            params.put("transfer_direction", transferDirection);
            params.put("tranamt", transAmount);
            // For B-shares at most one password is sent: a non-null pwdFund wins, and pwdBank is
            // sent only when pwdFund is null.
            if (pwdFund != null) {
                params.put("fund_password", pwdFund);
            } else if (pwdBank != null) {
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
     * 对交互进行限制
     */
    public void setRbClickable(RadioButton rb, boolean clickable) {
        // Stores the button for later calls to getCurrentServices; a null rb throws
        // NullPointerException on the next line.
        mRadioButton = rb;
        // Changes only whether the button is clickable; its checked state is left as it was.
        mRadioButton.setClickable(clickable);
    }

    /**
     * There is nothing to release on stop; responses still in flight will still call back into the
     * fragment.
     */
    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }
}
