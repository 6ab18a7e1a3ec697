/*
 * Presenter for the transfer-in screen, with all server work going through the query and order
 * repositories. reqBankList loads the cards, and selectBankCard makes one current: it formats its
 * label, sets the currency unit and starts two business-info queries. Those replies set the
 * password-requirement flags that submitTransfer and queryBalance read later. Because the flags
 * arrive asynchronously, an action taken before a reply uses the defaults or the previous card's
 * values. Every reply touches the view only after isViewAttached passes, except the balance-query
 * info, which only sets a flag.
 */
package com.jalvirex.android.trade_bank_transfer.module.transferin;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bank_transfer.BankTransferManager;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankBalanceBean;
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
 * 转入Presenter
 */
public class TransferInPresenter extends TBPresenter<TransferInContract.IView> implements TransferInContract.IPresenter {

    /**
     * Used for toasts, including those shown while validating without a view check.
     */
    private final Context mContext;
    /**
     * Starts empty so getBankList does not return null before the first reply; each successful
     * query replaces it.
     */
    private ArrayList<BankInfoBean> mBankList = new ArrayList<>();//可用银行列表
    /**
     * Null until a card is selected; submitTransfer and the no-argument queryBalance check it
     * before use.
     */
    private BankInfoBean mCurBankInfo;//当前选中的银行卡信息
    /**
     * These flags are false until the business-info replies arrive, and a failed query leaves the
     * previous card's values in place.
     */
    private boolean mNeedCheckBankPassword;//转账时是否需要输入银行密码
    private boolean mNeedBankPasswordQueryBalance;//查余额时是否需要输入银行密码
    private boolean mNeedCheckFundPassword;//转账时是否需要输入资金密码
    /**
     * Suffix for the amount and balance text; selectBankCard replaces it with the unit for the
     * card's money type.
     */
    private String mCurUnitName = "元";
    private int mCurSelectedPosition = 0;

    public TransferInPresenter() {
        mContext = JalvirexInitializer.getInstance().getContext();
    }

    @Override
    public void reqBankList() {
        QueryRepository.getInstance().queryBankList(new TKValueCallback<List<BankInfoBean>>() {
            @Override
            public void onSuccess(List<BankInfoBean> data) {
                mBankList = (ArrayList) data;
                if (isViewAttached() && mBankList != null && mBankList.size() > 0) {
                    //如果当前没有选中银行卡，直接取默认值0
                    if (TextUtils.isEmpty(getView().getSelectedBankInfo())) {
                        selectBankCard(0);
                    } else if (mCurBankInfo != null) {
                        //如果当前有选中银行卡，找到在银行列表里面的与之对应的值
                        for (int i = 0; i < data.size(); i++) {
                            if (mCurBankInfo.getBank_code().equals(data.get(i).getBank_code()) &&
                                    mCurBankInfo.getBank_name().equals(data.get(i).getBank_name())) {
                                selectBankCard(i);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // The toast needs an attached view, but the failure is always logged.
                if(isViewAttached()){
                    Toast.makeText(JalvirexInitializer.getInstance().getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                Log4Trade.d("devuser_请求银行列表失败：" + error.getMessage());
            }
        });
    }

    @Override
    public void submitTransfer() {
        // The checks run in order (card, amount, bank password, fund password), and the first
        // failure shows a toast and stops. The amount is only checked for being non-empty.
        // getView() is called here without an attachment check, so this must come from an attached
        // view.
        if (mCurBankInfo == null) {
            Toast.makeText(mContext, "请选择银行卡", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(getView().getTranamt())) {
            Toast.makeText(mContext, "请输入转入金额", Toast.LENGTH_SHORT).show();
        } else {
            if (mNeedCheckBankPassword) {
                String bankPassword = getView().getBankPassword();
                if (TextUtils.isEmpty(bankPassword)) {
                    Toast.makeText(mContext, "银行密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            //只有需要校验的时候才会校验资金密码
            if (mNeedCheckFundPassword && TextUtils.isEmpty(getView().getFundPassword())) {
                Toast.makeText(mContext, "请输入正确的资金密码", Toast.LENGTH_SHORT).show();
            } else {
                getView().showLoading("");
                // Transfer type "0" matches the business-info type used for transfer-in. Both
                // passwords are sent even when not required, possibly as empty strings.
                OrderRepository.getInstance().submitTransfer(mCurBankInfo.getBank_code(), mCurBankInfo.getMoney_type(),
                        String.valueOf(0), getView().getTranamt(),
                        getView().getFundPassword(), getView().getBankPassword(), new TKValueCallback<TransResultList>() {
                            @Override
                            public void onSuccess(TransResultList data) {
                                if (isViewAttached()) {
                                    getView().hideLoading();
                                    // The result's error_info is shown as the tip text on success.
                                    getView().showTipDialog(data.getError_info());
                                    clearTransfer();
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                if (isViewAttached()) {
                                    getView().hideLoading();
                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                Log4Trade.d("devuser_提交转账失败！错误原因：" + error.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * 转账提交成功后清理相关数据
     */
    private void clearTransfer() {
        // Resets the unit label to 元 and empties the amount and both password fields.
        getView().setTranamtUnitName("元");
        getView().setFundPasswordText("");
        getView().setBankPasswordText("");
        getView().setTranamt("");
    }

    @Override
    public void selectBankCard(int position) {
        // position must be a valid index into mBankList, or get throws. mCurSelectedPosition
        // follows it for getCurPosition.
        mCurBankInfo = mBankList.get(position);
        mCurSelectedPosition = position;
        //根据选中的银行卡修改相关数据
        if (mCurBankInfo != null) {
            // The format string comes from a resource id supplied by the manager. It takes four
            // arguments in order: main-card label, bank name, formatted fund account and currency
            // name.
            int cardView = BankTransferManager.getInstance().getBankCardView();
            String bankCardStringFormat = getResString(cardView);
            String bankInfo = String.format(bankCardStringFormat, DataFormatUtil.transMainCardType(mCurBankInfo.getMain_flag()),
                    mCurBankInfo.getBank_name(), DataFormatUtil.formatBankFundAccount(mCurBankInfo.getFund_account()), mCurBankInfo.getMoney_type_name());
            getView().setSelectedBankCard(bankInfo);

            // The transfer-info and balance-info queries run independently, each updating its own
            // flags when it replies.
            reqBusinessInfo(mCurBankInfo);

            //查询余额业务信息，确定查余额时是否需要银行密码
            reqQueryBankBalanceInfo(mCurBankInfo);

            mCurUnitName = DataFormatUtil.transMoneyTypeUnit(mCurBankInfo.getMoney_type());
            getView().setTranamtUnitName(mCurUnitName);
        }
    }

    /**
     * 查询当前选中银行卡的查余额业务信息
     */
    private void reqQueryBankBalanceInfo(BankInfoBean curBankInfo) {
        //查余额业务查询，类型为2
        QueryRepository.getInstance().queryTransferBusinessInfo(curBankInfo.getBank_code(), curBankInfo.getMoney_type(),
                String.valueOf(2), new TKValueCallback<List<TransferBusinessInfoBean>>() {
                    @Override
                    public void onSuccess(List<TransferBusinessInfoBean> data) {
                        // Only the first entry is read. A bank_password_flag of "1" means a
                        // password is required; any other value means it is not. There is no view
                        // check because only the flag is set.
                        if (data != null && data.size() > 0) {
                            TransferBusinessInfoBean businessInfoBean = data.get(0);
                            mNeedBankPasswordQueryBalance = "1".equals(businessInfoBean.getBank_password_flag());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log4Trade.d("devuser_请求查询余额业务信息失败！错误原因：" + error.getMessage());
                    }
                });
    }

    /**
     * 查询当前选中银行卡的转账业务信息
     */
    private void reqBusinessInfo(BankInfoBean curBankInfo) {
        //转入业务查询，类型为0
        QueryRepository.getInstance().queryTransferBusinessInfo(curBankInfo.getBank_code(), curBankInfo.getMoney_type(),
                String.valueOf(0), new TKValueCallback<List<TransferBusinessInfoBean>>() {
                    @Override
                    public void onSuccess(List<TransferBusinessInfoBean> data) {
                        // Here the attachment check also gates the flag update, so a reply to a
                        // detached view leaves both flags unchanged.
                        if (isViewAttached() && data != null && data.size() > 0) {
                            TransferBusinessInfoBean businessInfoBean = data.get(0);
                            mNeedCheckBankPassword = "1".equals(businessInfoBean.getBank_password_flag());
                            mNeedCheckFundPassword = "1".equals(businessInfoBean.getFund_password_flag());
                            getView().setBankPasswordVisiable(mNeedCheckBankPassword);
                            getView().setFundPasswordVisiable(mNeedCheckFundPassword);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log4Trade.d("devuser_查询业务信息失败！错误原因：" + error.getMessage());
                    }
                });
    }

    @Override
    public ArrayList<BankInfoBean> getBankList() {
        // Returns the held list itself, so callers see later replacements only by calling again.
        return mBankList;
    }

    @Override
    public void queryBalance() {
        if (mCurBankInfo == null) {
            Toast.makeText(mContext, "请先选择银行卡", Toast.LENGTH_SHORT).show();
        } else if (mNeedBankPasswordQueryBalance) {
            //如果需要银行密码就弹框输入密码
            getView().showBankPasswordDialog();
        } else {
            // When no bank password is needed, the query is sent with an empty password.
            queryBalance("");
        }
    }

    @Override
    public void queryBalance(String password) {
        if (isViewAttached()) {
            getView().showLoading("正在查询...");
        }
        // This overload assumes mCurBankInfo is set, since only the no-argument version checks it.
        // The dialog path relies on a card having been selected first.
        QueryRepository.getInstance().queryBankBalance(mCurBankInfo.getBank_code(), mCurBankInfo.getMoney_type(),
                password, "", new TKValueCallback<List<BankBalanceBean>>() {
                    @Override
                    public void onSuccess(List<BankBalanceBean> data) {
                        if (isViewAttached()) {
                            if (data != null && data.size() > 0) {
                                BankBalanceBean bankBalanceBean = data.get(0);
                                // For example, a fundeffect of 1000.00 with unit 元 displays
                                // "1000.00 元".
                                getView().setBankBalance(bankBalanceBean.getFundeffect() + " " + mCurUnitName);
                            }
                            // Loading is hidden even when the list is empty, leaving the shown
                            // balance unchanged.
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        Log4Trade.d("devuser_查询余额失败，原因是：" + error.getMessage());
                    }
                });
    }

    @Override
    public int getCurPosition() {
        // This is the index last passed to selectBankCard. It is 0 before any selection, even when
        // no card is current.
        return mCurSelectedPosition;
    }

}
