/*
 * Pairs a list view and its presenter for items of type T: the view takes an adapter and receives
 * either a query's data list or an error text, and the presenter exposes a single query() trigger.
 */
package com.jalvirex.android.hksc.module.query;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface HKSCTradeListContract {
    interface IView<T> extends IBaseView<IPresenter<T>> {
        void setAdapter(BaseRvAdapter<T> adapter);

        void setQueryDataList(List<T> dataList);

        void setQueryError(String errorInfo);
    }

    interface IPresenter<T> extends IBasePresenter<IView<T>> {
        void query();
    }
}
