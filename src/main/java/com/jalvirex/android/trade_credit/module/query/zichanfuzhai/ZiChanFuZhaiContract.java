/*
 * Ties the list fragment to its presenter: the view reports which of three tab codes is checked,
 * and the presenter queries the data and returns the list for that tab.
 */
package com.jalvirex.android.trade_credit.module.query.zichanfuzhai;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface ZiChanFuZhaiContract {

    int TYPE_ZI_CHAN = 0;
    int TYPE_FU_ZHAI = 1;
    int TYPE_E_DU = 2;

    interface IView extends IBaseView<IPresenter> {

        void onGetResult();

        void queryError(String errorInfo);

        int getCurrentTab();
    }

    interface IPresenter extends IBasePresenter<IView> {

        void query();

        List<ZiChanFuZhaiItemBean> getCurrentResult();
    }
}
