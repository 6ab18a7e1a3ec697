/*
 * Works like the plain trade list contract, except the view also supplies a start date and an end
 * date as strings, which a presenter can read while running queryByDate().
 */
package com.jalvirex.android.hksc.module.query;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface HKSCTradeListDateSelectContract {
    interface IView<T> extends IBaseView<IPresenter<T>> {
        void setAdapter(BaseRvAdapter<T> adapter);

        void setQueryDataList(List<T> dataList);

        void setQueryError(String errorInfo);

        String getStartDate();

        String getEndDate();
    }

    interface IPresenter<T> extends IBasePresenter<IView<T>> {
        void queryByDate();
    }
}
