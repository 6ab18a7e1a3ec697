/*
 * Connects the today-purchase screen to its presenter. The presenter loads the day's InquiryBean
 * list and submits one chosen entry. The view takes back the list, load errors, toasts and info
 * dialogs.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.today_purchase;

import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface TodayPurchaseContract {

    interface IPresenter extends IBasePresenter<IView>{

        void query();

        void submit(InquiryBean data);
    }

    interface IView extends IBaseView<IPresenter> {
        void onGetList(List<InquiryBean> dataList);

        void setError(String errorInfo);

        void queryError();

        void showToast(String msg);

        /**
         * The doQuery flag decides whether dismissing the dialog reloads the list. The presenter
         * passes true after a submit, whether it succeeded or failed.
         */
        void showInfoDialog(String info, boolean doQuery);
    }

}
