/*
 * Status bar wrapper that hands the given fragment and the trade theme color resource to
 * StatusBarFragmentWrapper.
 */
package com.jalvirex.android.trade_base.base.wrapper;

import com.jalvirex.android.R;
import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.StatusBarFragmentWrapper;

/**
 * 状态栏的装饰者
 */

public class TradeStatusBarWrapper extends StatusBarFragmentWrapper{

	public TradeStatusBarWrapper(InvestBaseFragment fragment) {
		super(fragment, R.color.trade_theme_color);
	}

}
