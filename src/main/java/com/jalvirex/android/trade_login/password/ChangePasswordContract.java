/*
 * Defines the two halves of the change-password screen. The presenter tracks the selected password
 * type and maximum length and handles submission. The view supplies the three typed passwords and
 * shows labels, hints, toasts, message dialogs and loading state back to the user.
 */
package com.jalvirex.android.trade_login.password;

import android.os.Bundle;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface ChangePasswordContract {
    /**
     * In the shown code, the fragment calls init, setPasswordMaxLength, selectPasswordType and
     * submitChangePassword.
     */
    interface IPresenter extends IBasePresenter<IView> {

        /**
         * 选择密码类型
         */
        void selectPasswordType(int passwordType);

        /**
         * 提交修改密码
         */
        void submitChangePassword();
        /**
         * 初始化
         */
        void init(Bundle arguments);
        /**
         * 设置密码的最大长度
         */
        void setPasswordMaxLength(int passwordMaxLength);
    }

    /**
     * The presenter reads the typed values only through the three getters.
     */
    interface IView extends IBaseView<IPresenter> {
        /**
         * 设置密码类型
         */
        void setPasswordType(String passwordType);

        /**
         * 获取原密码
         */
        String getOldPassword();

        /**
         * 获取新密码
         */
        String getNewPassword();
        /**
         * 获取确认密码
         */
        String getConfirmPassword();
        /**
         * 页面关闭
         */
        void finishPage();
        /**
         * 提示信息
         */
        void showTipMessage(String message);

        void showLoading(String msg);

        void hideLoading();
        /**
         * 显示toast
         */
        void showToast(String message);

        /**
         * 设置原密码输入框的hint
         */
        void  setOldPasswordHint(String passwordTypeName);
    }
}
