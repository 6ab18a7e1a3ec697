/*
 * Handles the four menu actions of NewBondMoreFragment by showing the toast_waiting_for_work
 * string resource through ToastUtils, with the activity given at construction as the context; the
 * attached view is not consulted.
 */
package com.jalvirex.android.trade_newbond.module.more;

import android.app.Activity;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.invest_base.utils.ToastUtils;

public class NewBondMorePresenter extends TBPresenter<NewBondMoreContract.IView> implements NewBondMoreContract.IPresenter {

    /**
     * Used only as the toast context; NewBondMoreFragment supplies its host activity here.
     */
    private Activity _mActivity;

    public NewBondMorePresenter(Activity activity){
        this._mActivity = activity;
    }

    @Override public void startQuerySubscribeRecord() {
        ToastUtils.toast(_mActivity, R.string.toast_waiting_for_work);
    }

    @Override public void startQueryPaymentHistory() {
        ToastUtils.toast(_mActivity, R.string.toast_waiting_for_work);
    }

    @Override public void startAbandonBuyDeclare() {
        ToastUtils.toast(_mActivity, R.string.toast_waiting_for_work);
    }

    @Override public void startAbandonBuyDeclareRevocation() {
        ToastUtils.toast(_mActivity, R.string.toast_waiting_for_work);
    }

}
