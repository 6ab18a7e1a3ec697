/*
 * Couples the limit detail list screen and its presenter: query takes no arguments, and the view
 * receives the resulting records through onGetList.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.limit_detail;

import com.jalvirex.android.trade_stock_transfer.data.bean.LimitDetailBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface LimitDetailContract {
    interface IView extends IBaseView<IPresenter> {
        void onGetList(List<LimitDetailBean> dataList);
    }


    interface IPresenter extends IBasePresenter<IView> {
        void query();
    }
}
