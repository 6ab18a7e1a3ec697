/*
 * Contract for a list screen: the presenter's query() fetches data, and the view receives the list
 * through setQueryDataList or a message through setQueryError.
 */
package com.jalvirex.android.trade_base.base.basefragment;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface TradeListContract {
    interface IPresenter<T> extends IBasePresenter<IView<T>> {
        void query();
    }

    interface IView<T> extends IBaseView<IPresenter<T>> {
        void setAdapter(BaseRvAdapter<T> adapter);
        void setQueryDataList(List<T> queryList);
        void setQueryError(String errorInfo);

    }
}
