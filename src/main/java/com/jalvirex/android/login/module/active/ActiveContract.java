package com.jalvirex.android.login.module.active;

import com.jalvirex.android.login.mvp.IBasePresenter;
import com.jalvirex.android.login.mvp.IBaseView;

/**
 * 激活页契约类
 *
 */
public interface ActiveContract {

	/**
	 * View side of the activation page. It reports user input and shows the results the presenter
	 * computes.
	 */
	interface IView extends IBaseView<IPresenter> {

		/**
		 * 获取用户填写的手机号
		 *
		 * @return String
		 */
		String getPhoneNum();

		/**
		 * 获取验证码
		 *
		 * @return String
		 */
		String getTicket();

		/**
		 * 展示用户手机号的错误信息
		 *
		 * @param info 错误信息
		 */
		void showPhoneErrorInfo(String info);

		/**
		 * 展示验证码和其他错误信息
		 *
		 * @param info 错误信息
		 */
		void showTicketAndOtherErrorInfo(String info);

		/**
		 * 清除用户手机号的错误信息
		 */
		void clearPhoneErrorInfo();

		/**
		 * 清除验证码和其他错误信息
		 */
		void clearTicketOrOtherErrorInfo();

		/**
		 * 关闭键盘
		 */
		void closeKeyBoard();

		/**
		 * 设置手机号到控件上
		 *
		 * @param phone 手机号
		 */
		void setPhone(String phone);

		/**
		 * 设置发送验证码按钮文字
		 *
		 * @param text 发送验证码按钮文字
		 */
		void setSendSmsText(String text);

		/**
		 * 设置发送验证码按钮是否可点击
		 *
		 * @param clickable 按钮是否可点击
		 */
		void setSendSmsClickable(boolean clickable);

		/**
		 * 设置控件的焦点到验证码输入框上
		 */
		void nextTicketFocus();

		/**
		 * 开启定时器，更新发送验证按钮上文字
		 */
		void startDownTimer();

		/**
		 * 显示正在登陆框
		 */
		void showLoading();

		/**
		 * 关闭正在登陆框
		 */
		void closeLoading();

		/**
		 * 刷新登陆按钮状态
		 */
		void updateLoginButtonStatus();

		/**
		 * Closes the activation page.
		 */
		void finish();

		/**
		 * Whether the user has agreed to the user protocol.
		 */
		boolean isAgreeUserProtocol();
	}

	/**
	 * Acts on the IView given to it: sends the SMS code, submits the login and queries the one-key
	 * registration list.
	 */
	interface IPresenter extends IBasePresenter<IView> {

		/**
		 * 发送短信
		 */
		void sendSms();

		/**
		 * 登录
		 */
		void submitLogin();

		/**
		 * 查询一键注册列表
		 */
		void queryOneKeyRegList();
	}
}
