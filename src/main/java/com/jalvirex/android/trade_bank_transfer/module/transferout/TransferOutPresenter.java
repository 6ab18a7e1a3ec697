/*
 * Drives the transfer-out screen: it loads the user's bank cards, keeps one card selected, and
 * submits an amount along with the passwords that the selected card's rules require. reqBankList
 * fills mBankList and picks a card through selectBankCard. selectBankCard renders the card text,
 * sets the currency units and balance, and calls reqBusinessInfo to learn which passwords are
 * needed. submitTransfer validates input against those two password flags. On success it clears
 * the form and reloads the list, which finds the same card again. Each callback touches the view
 * only after isViewAttached confirms it is still there.
 */
package com.jalvirex.android.trade_bank_transfer.module.transferout;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bank_transfer.BankTransferManager;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferBusinessInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransResultList;
import com.jalvirex.android.trade_bank_transfer.data.source.OrderRepository;
import com.jalvirex.android.trade_bank_transfer.data.source.QueryRepository;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.util.Log4Trade;

import java.util.ArrayList;
import java.util.List;

/**
 * 转出的P层
 *
 */

public class TransferOutPresenter extends TBPresenter<TransferOutContract.IView> implements TransferOutContract.IPresenter {

    /**
     * Cards from the last successful bank list query. The reference is replaced by whatever list
     * the repository returns, and selectBankCard indexes into it.
     */
    private ArrayList<BankInfoBean> mBankList = new ArrayList<>();

    /**
     * Card that submitTransfer sends, and that reqBankList looks for again after a reload; null
     * until the first selection.
     */
    private BankInfoBean mCurBankInfo;

    /**
     * Currency unit derived from the selected card's money type. It starts as 元, the same unit
     * clearTransfer writes back to the view.
     */
    private String mCurUnitName = "元";

    /**
     * Index into mBankList last passed to selectBankCard, exposed through getCurPosition.
     */
    private int mCurSelectedPosition = 0;

    //是否需要校验银行密码
    private boolean mNeedCheckBankPassword;

    //是否需要检验资金密码
    private boolean mNeedCheckFundPassword;

    /**
     * Application context captured once at construction and used for the toasts in submitTransfer.
     */
    private final Context mContext = JalvirexInitializer.getInstance().getContext();

    @Override
    public void reqBankList() {
        QueryRepository.getInstance().queryBankList(new TKValueCallback<List<BankInfoBean>>() {
            @Override
            public void onSuccess(List<BankInfoBean> data) {
                // The list is stored before the attach check, so getBankList returns fresh data
                // even when the view is gone. The cast requires the repository to return an
                // ArrayList.
                mBankList = (ArrayList<BankInfoBean>) data;

                if (!isViewAttached()) {
                    return;
                }

                // A null or empty result leaves the current selection and the view unchanged.
                if (mBankList == null || mBankList.size() <= 0) {
                    return;
                }

                // With no card shown yet, the first card is picked. Otherwise the previously
                // selected card is located in the new list so that its balance and password rules
                // are refreshed.
                if (TextUtils.isEmpty(getView().getSelectedBankInfo())) {
                    selectBankCard(0);
                } else if (mCurBankInfo != null) {
                    //需要定位到已经选中的那个
                    for (int i = 0; i < data.size(); i++) {
                        // Cards are matched on account and bank code joined into one string; for
                        // example, account 6222 with code 01 matches an entry whose joined value
                        // is 622201.
                        String selected_bank_info = mCurBankInfo.getBank_account() + mCurBankInfo.getBank_code();
                        String cur_bank_info = data.get(i).getBank_account() + data.get(i).getBank_code();
                        if (selected_bank_info.equals(cur_bank_info)) {
                            selectBankCard(i);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    Toast.makeText(JalvirexInitializer.getInstance().getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                Log4Trade.d("dev_请求银行列表失败：" + error.getMessage());
            }
        });
    }

    @Override
    public void submitTransfer() {
        //校验信息
        if (mCurBankInfo == null) {
            Toast.makeText(mContext, "请选择银行卡", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(getView().getTranamt())) {
            Toast.makeText(mContext, "请输入转出金额", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each password is checked only when reqBusinessInfo set its flag. Until that query
        // succeeds, both flags are false or keep the values from the last card that answered.
        // Validation stops at the first failing check, with a toast.
        if (mNeedCheckBankPassword) {
            String bankPassword = getView().getBankPassword();
            if (TextUtils.isEmpty(bankPassword)) {
                Toast.makeText(mContext, "银行密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (mNeedCheckFundPassword) {
            if (TextUtils.isEmpty(getView().getFundPassword())) {
                Toast.makeText(mContext, "请输入正确的资金密码", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The loading indicator is hidden in either callback, but only if the view is still
        // attached.
        getView().showLoading("");
        // Both passwords are sent as read from the view even when their flags are off, in which
        // case they may be empty. The amount is passed as the raw input string.
        OrderRepository.getInstance().submitTransfer(
                mCurBankInfo.getBank_code(), mCurBankInfo.getMoney_type(),
                String.valueOf(1),
                getView().getTranamt(),
                getView().getFundPassword(),
                getView().getBankPassword(),
                new TKValueCallback<TransResultList>() {
                    @Override
                    public void onSuccess(TransResultList data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                        // The dialog shows the server's error_info text even though the call
                        // succeeded.
                        getView().showTipDialog(data.getError_info());
                        // The form is cleared before reqBankList. While a card is still shown,
                        // reqBankList selects it again and writes the units and balance back over
                        // the cleared values.
                        clearTransfer();
                        reqBankList();
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        Log4Trade.d("dev_提交转账失败！错误原因：" + error.getMessage());
                    }
                });
    }

    @Override
    public void selectBankCard(int position) {
        // position must lie within mBankList, otherwise get throws. The null check only covers
        // null entries in the list.
        mCurBankInfo = mBankList.get(position);
        mCurSelectedPosition = position;
        if (mCurBankInfo != null) {
            int cardView = BankTransferManager.getInstance().getBankCardView();
            // BankTransferManager chooses the format resource. It takes four arguments in this
            // order: main-card type, bank name, formatted fund account, currency name.
            String bankCardStringFormat = getResString(cardView);
            String bankInfo = String.format(
                    bankCardStringFormat,
                    DataFormatUtil.transMainCardType(mCurBankInfo.getMain_flag()),
                    mCurBankInfo.getBank_name(),
                    DataFormatUtil.formatBankFundAccount(mCurBankInfo.getFund_account()),
                    mCurBankInfo.getMoney_type_name()
            );

            getView().setSelectedBankCard(bankInfo);
            // Asynchronous call: the password flags and field visibility change later, after the
            // remaining lines have run.
            reqBusinessInfo(mCurBankInfo);
            //修改页面中货币单位
            mCurUnitName = DataFormatUtil.transMoneyTypeUnit(mCurBankInfo.getMoney_type());
            getView().setTranamtUnitName(mCurUnitName);
            getView().setFetchBalanceUnitName(mCurUnitName);
            // This balance comes from the card list entry; queryFetchBalance is the separate path
            // that refreshes it from the assets query.
            getView().setFetchBalance(mCurBankInfo.getFetch_balance());
        }
    }

    @Override
    public ArrayList<BankInfoBean> getBankList() {
        return mBankList;
    }

    @Override
    public int getCurPosition() {
        return mCurSelectedPosition;
    }

    @Override
    public void queryFetchBalance(String moneyType) {
        // Only the first asset record's fetch balance is shown. An empty result leaves the old
        // balance in place.
        QueryRepository.getInstance().queryAssetsInfo(moneyType, "0", new TKValueCallback<List<AssetsInfoBean>>() {
            @Override
            public void onSuccess(List<AssetsInfoBean> data) {
                if (!isViewAttached()) {
                    return;
                }

                if (data == null || data.size() <= 0) {
                    return;
                }

                getView().setFetchBalance(data.get(0).getFetch_balance());
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    getView().showToast(error.getMessage());
                }
            }
        });

    }

    /**
     * Looks up the transfer rules for a card and sets which passwords submitTransfer must check. A
     * flag equal to exactly 1 enables that check and shows its field; any other value, including
     * null, disables it. Empty results and errors leave both flags as they were, so the previous
     * card's rules stay in force.
     */
    private void reqBusinessInfo(BankInfoBean curBankInfo) {
        QueryRepository.getInstance().queryTransferBusinessInfo(
                curBankInfo.getBank_code(),
                curBankInfo.getMoney_type(),
                String.valueOf(1),
                new TKValueCallback<List<TransferBusinessInfoBean>>() {
                    @Override
                    public void onSuccess(List<TransferBusinessInfoBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (data == null || data.size() <= 0) {
                            //默认
                            return;
                        }

                        //获取成功
                        TransferBusinessInfoBean businessInfoBean = data.get(0);
                        mNeedCheckBankPassword = "1".equals(businessInfoBean.getBank_password_flag());
                        mNeedCheckFundPassword = "1".equals(businessInfoBean.getFund_password_flag());

                        getView().setBankPasswordVisiable(mNeedCheckBankPassword);
                        getView().setFundPasswordVisiable(mNeedCheckFundPassword);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log4Trade.d("dev_查询业务信息失败！错误原因：" + error.getMessage());
                    }
                }
        );
    }

    /**
     * Resets only the view: the fields are emptied and the units set to 元. mCurBankInfo,
     * mCurUnitName and the password flags keep their values.
     */
    private void clearTransfer() {
        getView().setTranamtUnitName("元");
        getView().setFetchBalanceUnitName("元");
        getView().setFundPasswordText("");
        getView().setBankPasswordText("");
        getView().setTranamt("");
        getView().setFetchBalance("");
    }
}
