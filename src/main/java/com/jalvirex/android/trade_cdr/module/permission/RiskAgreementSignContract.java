package com.jalvirex.android.trade_cdr.module.permission;

import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * MVP contract for the risk agreement screen: the presenter loads and signs the agreement, and the
 * view shows the text and the sign result.
 */
public interface RiskAgreementSignContract {

	interface IView extends IBaseView<IPresenter> {

		/**
		 * 展示toast
		 *
		 * @param errorInfo
		 */
		void showToast(String errorInfo);

		/**
		 * 设置标题
		 *
		 * @param title
		 */
		void setTitle(String title);

		/**
		 * 设置协议内容
		 *
		 * @param textContent
		 */
		void setContent(String textContent);

		/**
		 * 签订协议成功
		 *
		 * @param innovativeResult
		 */
		void signSuccess(List<CdrAndInnovateResult> innovativeResult);

		/**
		 * 展示正在处理弹框
		 *
		 * @param msg
		 */
		void showLoading(String msg);

		/**
		 * 隐藏正在处理弹框
		 */
		void closeLoading();

	}

	/**
	 * initArgument should run before queryAgreementContent and signAgreement, because both
	 * requests send the fields it sets.
	 */
	interface IPresenter extends IBasePresenter<IView> {

		/**
		 * 获取协议内容
		 */
		void queryAgreementContent();

		/**
		 * 签订协议
		 */
		void signAgreement();

		/**
		 * 初始化参数
		 *
		 * @param type
		 * @param accountType
		 * @param stockAccount
		 * @param exchangeType
		 * @param accountsList
		 */
		void initArgument(int type, String accountType, String stockAccount, String exchangeType,
			String accountsList);
	}
}
