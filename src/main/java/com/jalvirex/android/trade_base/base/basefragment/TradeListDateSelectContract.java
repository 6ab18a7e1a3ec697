/*
 * Date-range variant of the list contract: the presenter runs queryByDate, the view exposes
 * getStartDate and getEndDate for the range, and results return through setQueryDataList or
 * setQueryError.
 */
package com.jalvirex.android.trade_base.base.basefragment;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface TradeListDateSelectContract {
    interface IPresenter<T> extends IBasePresenter<IView<T>> {
        void queryByDate();
    }

    interface IView<T> extends IBaseView<IPresenter<T>> {
        void setAdapter(BaseRvAdapter<T> adapter);
        void setQueryDataList(List<T> queryList);
        void setQueryError(String errorInfo);
        String getStartDate();
        String getEndDate();
    }
}
