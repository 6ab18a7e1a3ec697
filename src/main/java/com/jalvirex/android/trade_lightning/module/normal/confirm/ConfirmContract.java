/*
 * Pairs the confirm popup with its presenter: the presenter is given the entrust data, submits it,
 * and drives the view's loading dialog, result dialogs and submit-button state.
 */
package com.jalvirex.android.trade_lightning.module.normal.confirm;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface ConfirmContract {

    interface IView extends IBaseView<IPresenter> {

        void showLoading(String title);

        void closeLoading();

        void showMessage(String message);

        void showErrorMessage(String message);

        /**
         * Undoes unableBtn once a request has failed or produced nothing.
         */
        void releaseBtnStatus();

        void unableBtn();

    }

    interface IPresenter extends IBasePresenter<IView> {

        void setCurEntrustInfo(ConfirmData confirmData);

        void submit();

    }


}
