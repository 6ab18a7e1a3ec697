/*
 * Base presenter for query views whose queryMore does nothing until a subclass overrides it.
 */
package com.jalvirex.android.trade_base.base.basefragment;

import com.jalvirex.android.trade_base.base.TBPresenter;

public abstract class TradeQueryPresenter<V extends TradeQueryContract.IView> extends TBPresenter<V> implements TradeQueryContract.ILoadMorePresenter<V> {

	@Override
	public void queryMore() {

	}

}
