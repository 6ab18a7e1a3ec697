/*
 * Contract between the entrust screen and its presenter. The view exposes the entered price, the
 * position's stock account and the stock code, and can close its picker, keyboard and amount
 * focus. The presenter adds a buy/sell flag and controls to pause, resume and one-shot refresh the
 * position list.
 */
package com.jalvirex.android.trade_science_creation.module.entrust;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

public interface NormalEntrustContract {

	interface IView extends TradeQueryContract.IView<PositionBean, IPresenter> {
		/**
		 * 得到委托价格/限价价格
		 */
		String getEntrustPrice();

		/**
		 * 获取持仓中选择的证券帐号
		 */
		String getStockAccountFromPosition();

		/**
		 * The presenter passes this as the first argument of its linkage query.
		 */
		String getStockCode();

		void closePicker();

		void requestFocusAmount();

		void closeKeyboard();
	}

	interface IPresenter extends TradeQueryContract.IPresenter<IView> {
		/**
		 * 是否是买操作
		 */
		void setIsBuy(boolean isBuy);

		/**
		 * 挂起持仓
		 */
		void hangupPosition();

		/**
		 * 返回-刷新持仓
		 */
		void returnRefreshPosition();

		/**
		 * 持仓区域 和 返回-刷新持仓有些区别
		 */
		void refreshPositionByIcon();
	}
}
