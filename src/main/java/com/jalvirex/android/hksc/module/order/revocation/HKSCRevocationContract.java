/*
 * Joins the cancellation list view and its presenter. The view adds loading, toast and refresh
 * hooks, and the presenter adds submitRevocation, on top of the shared query contract.
 */
package com.jalvirex.android.hksc.module.order.revocation;

import com.jalvirex.android.hksc.data.bean.HKSCRevocationBean;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;

public interface HKSCRevocationContract {
    interface IView extends TradeQueryContract.IView<HKSCRevocationBean, IPresenter> {
        void showLoading(String msg);

        void closeLoading();

        void showToast(String msg);

        void refreshRevocation();
    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {
        void submitRevocation(HKSCRevocationBean revocationBean);
    }

}
