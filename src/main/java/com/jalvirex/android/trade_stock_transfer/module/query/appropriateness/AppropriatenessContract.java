/*
 * MVP contract for the appropriateness query: the presenter's query answers through the view's
 * onGetList with the display list, or onError with a message.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.appropriateness;

import com.jalvirex.android.trade_stock_transfer.data.bean.Appropriateness;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface AppropriatenessContract {

    interface IView extends IBaseView<IPresenter> {

        /**
         * Receives the full display list, which replaces the current one.
         */
        void onGetList(List<Appropriateness> dataList);

        void onError(String errorMsg);
    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * 查询适当性类别
         */
        void query();
    }
}
