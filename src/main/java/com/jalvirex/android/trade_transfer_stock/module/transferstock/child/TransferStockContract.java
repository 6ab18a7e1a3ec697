/*
 * Shared constants and view/presenter interfaces for the transfer and resale pages. The type
 * constants are passed to both a page and its presenter, and TransferStockFragment implements
 * IView.
 */
package com.jalvirex.android.trade_transfer_stock.module.transferstock.child;

import android.support.annotation.IntDef;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_transfer_stock.dialog.EntrustConfirmDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TransferStockContract
{
	int TYPE_TRANSFER = 0; // 转股
	int TYPE_RESALE = 1;   // 回售

	/**
	 * Source-only annotation that limits int values to TYPE_TRANSFER or TYPE_RESALE for lint
	 * checks.
	 */
	@IntDef({TYPE_TRANSFER, TYPE_RESALE})
	@Retention(RetentionPolicy.SOURCE)
	public @interface TransferType{};

	interface IView extends TradeQueryContract.IView<PositionBean, IPresenter>
	{
		String getEntrustAmount();

		void setEntrustAmount(String entrustAmount);

		String getStockInfo();

		void setStockCode(String stockInfo);

		void setStockHint(String hint);

		void setMaxEntrustAmount(String maxEntrustAmount);

		void resetMaxEntrustAmount();

		void closeLoading();

		void showLoading(String msg);

		void showOrderDialog(EntrustConfirmDialog.EntrustConfirmData data);

		void showToast(String msg);
	}

	/**
	 * The fragment calls submit from its button, queryStockLinkage on a row tap, order after
	 * dialog confirmation, isSelectStock to enable the button, and pauseQueryPosition when hidden
	 * or paused.
	 */
	interface IPresenter extends TradeQueryContract.IPresenter<IView>
	{
		void clearStockInfo();

		void submit();

		boolean isSelectStock();

		void queryStockLinkage(String stock_code, String exchange_type, String stock_name);

		void order();

		void pauseQueryPosition();
	}
}
