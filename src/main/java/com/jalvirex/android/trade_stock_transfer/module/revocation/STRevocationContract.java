/*
 * Contract between the cancellable order list and its presenter: the presenter loads the list and
 * submits cancellations, then reports through the list, toast, error and info-dialog callbacks.
 */
package com.jalvirex.android.trade_stock_transfer.module.revocation;

import com.jalvirex.android.trade_stock_transfer.data.bean.STRevocationBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface STRevocationContract {

    interface IView extends IBaseView<IPresenter> {

        void onGetRevocationList(List<STRevocationBean> dataList);

        void refreshList();

        void showToast(String msg);

        void queryError();

        /**
         * The boolean asks the view to reload the list once the dialog is dismissed.
         */
        void showInfoDialog(String info, boolean refreshFragment);

    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryRevocationList();

        void submitRevocation(STRevocationBean revocationBean);
    }
}
