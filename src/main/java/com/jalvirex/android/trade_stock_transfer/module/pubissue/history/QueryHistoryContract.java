/*
 * Declares the contract between a date-ranged history screen and its presenter. The view supplies
 * begin and end dates and receives purchase or confirmation result lists, or an error message. The
 * presenter runs the two history queries.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.history;

import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface QueryHistoryContract {


    interface IView extends IBaseView<IPresenter> {

        //获取日期
        String getBeginDate();
        String getEndDate();

        void onGetPurchaseLists(List<InquiryBean> lists);

        void onGetInquiryLists(List<InquiryBean> lists);

        void setError(String errorInfo);
    }

    interface IPresenter extends IBasePresenter<IView>{

        void queryPurchaseHistory(String begin, String end);

        void queryConfirmHistory(String begin, String end);
    }
}
