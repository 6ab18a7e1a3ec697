/*
 * Declares both sides of the cancellable-orders screen. The presenter queries the list and submits
 * cancellations; the view receives the list, query errors, toasts and a result dialog.
 */
package com.jalvirex.android.trade_gem.module.revocation;

import com.jalvirex.android.trade_gem.data.bean.GemRevocationBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * 创业板可撤单 contract
 */
public interface GemRevocationContract {

    interface IView extends IBaseView<IPresenter> {
        void onGetRevocationList(List<GemRevocationBean> list);
        void refreshList();
        void showToast(String msg);
        void queryError();
        /**
         * refresh asks for a re-query when the dialog closes; jump asks to switch to a trade page
         * and, in the fragment, wins over refresh.
         */
        void showInfoDialog(GemRevocationBean revocationBean, String msg, boolean refresh, boolean jump);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void queryRevocationList();
        void submitRevocation(GemRevocationBean revocationBean, boolean isContinue);
    }
}
