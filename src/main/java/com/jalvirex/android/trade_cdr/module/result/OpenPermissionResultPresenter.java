/*
 * Adds no behavior of its own; the result fragment only attaches and detaches it.
 */
package com.jalvirex.android.trade_cdr.module.result;

import com.jalvirex.android.trade_base.base.TBPresenter;

public class OpenPermissionResultPresenter extends TBPresenter<OpenPermissionResultContract.IView> implements
	OpenPermissionResultContract.IPresenter {


}
