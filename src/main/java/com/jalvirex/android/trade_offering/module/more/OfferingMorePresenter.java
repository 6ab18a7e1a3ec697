/*
 * Presenter for the more-actions screen. Each of the four actions shows the toast_waiting_for_work
 * string as a toast on the activity given at construction and starts no other work.
 */
package com.jalvirex.android.trade_offering.module.more;

import android.app.Activity;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.invest_base.utils.ToastUtils;

/**
 * 新股申购-更多
 */

public class OfferingMorePresenter extends TBPresenter<IOfferingMoreContract.IView> implements IOfferingMoreContract.IPresenter {

    /**
     * Used only as the context for the toasts. It is not tied to attach or detach, so the
     * reference stays for the presenter's whole lifetime.
     */
    private Activity _mActivity;

    public OfferingMorePresenter(Activity activity) {
        _mActivity = activity;
    }

    @Override
    public void startQuerySubscribeRecord() {
        ToastUtils.toast(_mActivity, R.string.toast_waiting_for_work);
    }

    @Override
    public void startAbandonBuyDeclare() {
        ToastUtils.toast(_mActivity, R.string.toast_waiting_for_work);
    }

    @Override
    public void startAbandonBuyDeclareRevocation() {
        ToastUtils.toast(_mActivity, R.string.toast_waiting_for_work);
    }

    @Override
    public void startQueryPaymentHistory() {
        ToastUtils.toast(_mActivity, R.string.toast_waiting_for_work);
    }
}
