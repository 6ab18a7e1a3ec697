package com.jalvirex.android.login.module.phonelogin;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

/**
 * 手机号登录
 */

public interface PhoneLoginContract {

    /**
     * Screen side of phone login, used for both SMS and password modes. The phone, SMS ticket,
     * password and local ticket inputs each have a getter, a setter, a show...ErrorInfo and a
     * matching release...Error.
     */
    interface IView extends IBaseView<IPresenter> {

        /**
         * 获取手机号
         * @return
         */
        String getPhoneNum();

        /**
         * 填充手机号
         * @param phone
         */
        void setPhoneNum(String phone);

        /**
         * 释放手机号error
         */
        void releasePhoneError();

        /**
         * 展示手机号错误信息
         * @param errorInfo
         */
        void showPhoneErrorInfo(String errorInfo);

        /**
         * 短信验证码
         * @return
         */
        String getSmsTicket();

        /**
         * 填充短信验证码
         * @param ticket
         */
        void setSmsTicket(String ticket);

        /**
         * 释放短信验证码框的Error
         */
        void releaseSmsTicketError();

        /**
         * 展示短信验证码错误信息
         * @param errorInfo
         */
        void showSmsTicketErrorInfo(String errorInfo);

        /**
         * 显示转圈动画
         */
        void showLoading();

        /**
         * 关闭转圈
         */
        void closeLoading();

        /**
         * 展示登录密码输入框的错误信息
         * @param errorInfo
         */
        void showPasswordErrorInfo(String errorInfo);

        /**
         * 释放登录密码输入框的Error
         */
        void releasePasswordError();

        /**
         * 获取登录密码
         * @return
         */
        String getPassword();

        /**
         * 设置登录密码
         * @param password
         */
        void setPassword(String password);

        /**
         * 获取登录页类型 短信登录和密码登录
         * @return
         */
        int getLoginPageType();

        /**
         * 关闭软键盘
         */
        void closeKeyBoard();

        /**
         * 获取本地验证码
         * @return
         */
        String getLocalTicket();

        /**
         * 设置本地验证码
         * @param ticket
         */
        void setLocalTicket(String ticket);

        /**
         * 检查本地验证码
         * @return
         */
        boolean checkLocalTicket();

        /**
         * 检查是否是验证码过期了
         */
        void checkTicketLegal();
        /**
         * 释放本地验证码框Error
         */
        void releaseLocalError();

        /**
         * 展示本地验证码的错误信息
         * @param errorInfo
         */
        void showLocalErrorInfo(String errorInfo);

        /**
         * 开始倒计时
         */
        void startDownTimer();

        /**
         * 发送短信验证码地方相关显示
         * @param isShow
         */
        void setSendSmsClickable(boolean isShow);

        /**
         * 更新登录按钮激活状态
         */
        void updateLoginButtonStatus();
        
        /**
         * 发送短信按钮文本
         * @param text
         */
        void setSendSmsText(String text);

        void checkRefresh();

        /**
         * 是否显示本地验证码比如:短信验证码等
         * @param show
         */
        void showLocalTicketLayout(boolean show);

        /**
         * The answer comes from the view, so the presenter can check protocol agreement without
         * touching widgets.
         */
        boolean isAgreeUserProtocol();

        /**
         * 关闭当前Activity
         */
        void finish();
    }

    /**
     * Actions the view triggers. filling puts default values in the fields, sendSms requests an
     * SMS ticket, and submit sends what was entered.
     */
    interface IPresenter extends IBasePresenter<IView>{
        /**
         * 填充默认值
         */
        void filling();

        /**
         * 发送短信验证码
         */
        void sendSms();

        /**
         * 提交数据
         */
        void submit();
    }

}
