/*
 * Defines the MVP contract for linking a securities company account. The presenter keeps the
 * currently chosen account type and sub-account type, picked from lists built from configuration.
 * relationAccount validates the input and links the account. The view supplies the typed account
 * and password, sets the input hints and type labels, shows or hides the two type pickers, and
 * reports loading, errors and success.
 */
package com.jalvirex.android.login.module.personal.accountmanager.accountcheck;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;
import com.jalvirex.android.loginlib.config.AccountTypeItem;
import com.jalvirex.android.loginlib.option.PageOptions;

import java.util.List;

public interface AccountCheckContract
{
    interface IPresenter extends IBasePresenter<IView>
    {
        /**
         * 根据参数配置初始化账户类型
         */
        void initAccountTypeInfo();

        /**
         * 获取当前所支持的证券公司账户列表
         */
        List<AccountTypeItem> getSupportAccountTypes();

        /**
         * 获取当前证券公司账户分类信息
         */
        AccountTypeItem getCurAccountTypeInfo();

        /**
         * 更新当前证券公司账户分类信息
         */
        void updateCurAccountType(AccountTypeItem accTypeInfo);

        /**
         * 获取配置中的子账户
         */
        List<PageOptions.AcctTypeOption.AcctTypeInfo> getAcctTypes();
        /**
         * 获取当前证券公司子账户信息
         */
        PageOptions.AcctTypeOption.AcctTypeInfo getCurAcctTypeInfo();

        /**
         * 更新当前证券公司子账户信息
         */
        void updateCurAcctType(PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo);
        /**
         * 校验参数并关联账户
         */
        void relationAccount();
    }

    interface IView extends IBaseView<IPresenter>
    {
        /**
         * 显示加载状态
         */
        void showLoading(String msg);

        /**
         * 关闭加载状态
         */
        void closeLoading();

        /**
         * 显示错误信息
         */
        void showErrorInfo(String errorInfo);

        /**
         * 获取输入的账号
         *
         * @return account
         */
        String getAccount();

        /**
         * 设置账号输入框提示信息
         */
        void setAccountHint(String hint);

        /**
         * 获取输入的密码
         *
         * @return password
         */
        String getPassword();

        /**
         * 设置密码输入框提示信息
         */
        void setPasswordHint(String hint);

        /**
         * 设置证券公司类型
         */
        void setCurAccountType(String accountType);

        /**
         * 隐藏证券公司类型选择
         */
        void hideAccountTypeView();

        /**
         * 隐藏证券公司子账户选择
         */
        void hideAcctTypeView();

        /**
         * 设置证券公司子账户
         */
        void setCurAcctType(String acctType);

        /**
         * 显示证券公司账户类型
         */
        void showAcctTypeView();

        /**
         * 添加账号成功
         */
        void onAddAccountSuccess();

        /**
         * Declared without a description; what it clears is up to the implementing view.
         */
        void releaseError();

        /**
         * Lets the presenter close the screen once linking is done.
         */
        void finish();
    }
}
