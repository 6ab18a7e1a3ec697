/*
 * Couples the delivery list screen and its presenter. The presenter runs queryDelivery over a
 * begin and end date and answers through onGetDeliveryLists on success or through setError with a
 * message on failure.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.delivery;

import com.jalvirex.android.trade_stock_transfer.data.bean.DeliveryBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface DeliveryContract {
    interface IView extends IBaseView<IPresenter> {
        void onGetDeliveryLists(List<DeliveryBean> dataList);

        void setError(String error);

        String getBeginDate();

        String getEndDate();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void queryDelivery(String pBeginDate, String pEndDate);
    }
}
