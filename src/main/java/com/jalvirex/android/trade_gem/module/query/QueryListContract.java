/*
 * Defines the query list exchange: the presenter queries by function number and date range, and
 * the view receives the resulting entrust list.
 */
package com.jalvirex.android.trade_gem.module.query;

import com.jalvirex.android.trade_gem.data.bean.EntrustBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface QueryListContract {
    interface IView extends IBaseView<IPresenter> {
        void onGetList(List<EntrustBean> dataList);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void query(String funcNo, String beginDate, String endDate);
    }
}
