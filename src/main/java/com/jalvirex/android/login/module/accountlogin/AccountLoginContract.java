/*
 * Defines the two halves of the account-login screen's presenter/view pair. The presenter exposes
 * login, entrust-rights opening, relation-account queries, and getters and updaters for acct type,
 * account type and user type. The view exposes the inputs, validation hooks and display updates
 * the presenter can use. Each side extends a base interface typed with the other, so this view is
 * paired with exactly this presenter type and the reverse.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.content.Context;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;
import com.jalvirex.android.loginlib.option.PageOptions.AcctTypeOption.AcctTypeInfo;

import java.util.List;

/**
 * Serves only as a namespace for IPresenter and IView and declares no members of its own.
 */
public interface AccountLoginContract {

    /**
     * Presenter side. Its update methods take a new AcctTypeInfo, acct type string or user type
     * string. getCurAcctTypeInfo returns a whole AcctTypeInfo, while getCurAccountTypeList returns
     * the list of AcctTypeInfo choices.
     */
    interface IPresenter extends IBasePresenter<IView> {

        /**
         * 初始化账号信息
         */
        void initAccountInfo();

        /**
         * 登录
         */
        void login();

        /**
         * 开通委托权限
         */
        void openEntrustRights();

        /**
         * Plain String accessor with no documented contract. It is distinct from getCurAccountType
         * below, so implementers must supply both.
         */
        String getCurAcctType();

        /**
         * Separate from getCurAcctType despite the similar name; the contract states no relation
         * between the two.
         */
        String getCurAccountType();

        /**
         * String accessor declared beside updateUserType, which also takes a String.
         */
        String getCurUserType();

        /**
         * 获取当前账户类型信息
         *
         * @return
         */
        AcctTypeInfo getCurAcctTypeInfo();

        /**
         * 获取账户类型列表
         *
         * @return
         */
        List<AcctTypeInfo> getCurAccountTypeList();

        /**
         * 更新账户类型数据
         */
        void updateAccountTypeData(AcctTypeInfo accountTypeInfo);

        /**
         * 更新账户类型
         */
        void updateAcctType(String acctType);

        /**
         * 更新用户类型
         */
        void updateUserType(String userType);

        /**
         * 获取历史账号列表
         *
         * @return
         */
        List<String> getHistoryAccountList();

        /**
         * 查询关联账户
         */
        void queryRelationAccount();

    }

    /**
     * Lists the methods the presenter can call on the screen. Input is read through getAccount,
     * getPassword and getTicket, and checkTicket is the only method that returns a boolean. The
     * rest push display changes: hints, account lists, account-type views, error lines, loading
     * state, the open-account result and the phone-entrust dialog. finish and getContext are
     * declared here too, so the presenter can close the screen and get a Context through this
     * interface alone.
     */
    interface IView extends IBaseView<IPresenter> {

        /**
         * 关闭键盘
         */
        void closeKeyBoard();

        /**
         * 关闭当前界面
         */
        void finish();

        /**
         * 获取Context
         * @return
         */
        Context getContext();

        /**
         * 检查验证码
         * @return
         */
        boolean checkTicket();

        /**
         * 检查验证码规则是否合法
         */
        void checkTicketLegal();

        /**
         * 检查账号规则是否合法
         */
        void checkAccountLegal();

        /**
         * 显示Toast
         *
         * @param msg
         */
        void showToast(String msg);

        /**
         * 显示弹窗
         *
         * @param msg
         */
        void showMessageDialog(String msg);

        /**
         * 获取账号
         * @return
         */
        String getAccount();

        /**
         * 获取验证码
         * @return
         */
        String getTicket();

        /**
         * 设置账号
         */
        void setAccount(String account);

        /**
         * 获取密码
         * @return
         */
        String getPassword();

        /**
         * 更新密码Hint
         * @param hint
         */
        void updatePasswordHint(String hint);

        /**
         * 更新账号Hint
         * @param hint
         */
        void updateAccountHint(String hint);

        /**
         * 设置账号
         * @param account
         */
        void updateAccountView(String account);

        /**
         * 更新账号列表
         * @param accountList
         */
        void updateAccountList(List<String> accountList);

        /**
         * 更新账号更多图标可见性
         * @param visibility
         */
        void updateAccountMoreIconVisible(boolean visibility);

        /**
         * 更新账户类型列表
         */
        void updateAccountTypeList(List<AcctTypeInfo> acctTypeInfoList);

        /**
         * 更新账号类型view
         */
        void updateAccountTypeView(AcctTypeInfo acctTypeInfo);

        /**
         * 设置AcctType
         * @param acctTypeText
         */
        void setAcctTypeText(String acctTypeText);

        /**
         * 隐藏选择账号类型图标
         */
        void hideSelectAcctTypeIcon();

        /**
         * 是否显示验证码控件
         * @param visible
         */
        void showVerifyLayout(boolean visible);

        /**
         * 设置验证码
         * @param ticket
         */
        void setTicket(String ticket);

        /**
         * 更新登录按钮状态
         */
        void updateLoginButtonStatus();

        /**
         * 显示密码错误信息
         * @param errorMsg
         */
        void showPasswordErrorInfo(String errorMsg);

        /**
         * 释放密码错误信息
         */
        void releasePasswordError();

        /**
         * 显示验证码错误信息
         * @param errorMsg
         */
        void showTicketErrorInfo(String errorMsg);

        /**
         * 释放验证码错误信息
         */
        void releaseTicketErrorInfo();

        /**
         * 刷新验证码
         */
        void refreshTicket();

        /**
         * 显示登录进度
         * @param msg
         */
        void showLoading(String msg);

        /**
         * 关闭登录进度
         */
        void closeLoading();

        /**
         * 开户结果回调
         * @param kaStatus
         */
        void onOpenResult(int kaStatus, String kaMsg);

        /**
         * 显示委托电话
         */
        void showPhoneEntrustDialog(String month, String phoneNumber);
    }

}
