package com.jalvirex.android.trade_bank_transfer.module.transferout;

import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.ArrayList;

/**
 * 银证转出 契约类
 */
public interface TransferOutContract {

    /**
     * In TransferOutFragment the getters return the field text with surrounding spaces trimmed,
     * and getSelectedBankInfo returns the label text that setSelectedBankCard last set, not a bank
     * record.
     */
    interface IView extends IBaseView<IPresenter>{
        /**
         * 设置选中的银行卡信息
         * @param bankInfo
         */
        void setSelectedBankCard(String bankInfo);

        /**
         * 设置银行密码是否可见
         * @param visiable
         */
        void setBankPasswordVisiable(boolean visiable);

        /**
         * 设置资金密码是否可见
         * @param visiable
         */
        void setFundPasswordVisiable(boolean visiable);

        /**
         * 获取银行密码
         */
        String getBankPassword();

        /**
         * 获取资金密码
         */
        String getFundPassword();

        /**
         * 获取转账金额
         */
        String getTranamt();

        /**
         * 显示弹框
         * @param tip
         */
        void showTipDialog(String tip);

        /**
         * 显示加载弹框
         * @param msg
         */
        void showLoading(String msg);

        /**
         * 隐藏加载弹框
         */
        void hideLoading();

        /**
         * 设置转账金额的单位
         * @param unitName
         */
        void setTranamtUnitName(String unitName);

        /**
         * 设置资金密码
         * @param msg
         */
        void setFundPasswordText(String msg);

        /**
         * 设置银行密码
         * @param msg
         */
        void setBankPasswordText(String msg);

        /**
         * 设置转账金额
         * @param msg
         */
        void setTranamt(String msg);

        /**
         * 设置可取余额
         * @param fetchBalance
         */
        void setFetchBalance(String fetchBalance);

        /**
         * 设置单位
         * @param unitName
         */
        void setFetchBalanceUnitName(String unitName);

        /**
         *  获取选定的银行信息
         */
        String getSelectedBankInfo();

        /**
         * 显示toast
         * @param message
         */
        void showToast(String message);
    }

    /**
     * getCurPosition is passed to the bank list screen as the preselected index, and
     * selectBankCard receives the index picked there. When getBankList returns null, the bank list
     * cannot be opened. The fragment calls attachView as its view is created, so setPresenter must
     * run before that.
     */
    interface IPresenter extends IBasePresenter<IView>{
        /**
         * 请求银行列表
         */
        void reqBankList();

        /**
         * 获取银行列表
         */
        ArrayList<BankInfoBean> getBankList();

        /**
         * 获取当前选中的银行
         */
        int getCurPosition();

        /**
         * 查询可取余额
         * @param content
         */
        void queryFetchBalance(String content);

        /**
         * 提交转账
         */
        void submitTransfer();

        /**
         * 选择银行卡
         * @param position
         */
        void selectBankCard(int position);
    }
}
