/*
 * Contract between the asset/debt screen and its presenter. The view reports which tab is checked
 * and receives success or error callbacks. The presenter runs the query and returns the list for
 * that tab.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.zichanfuzhai;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;
import com.jalvirex.android.trade_credit.module.query.zichanfuzhai.ZiChanFuZhaiItemBean;

public interface ZiChanFuZhaiContract
{
    interface IView extends IBaseView<IPresenter>
    {

        void onGetResult();

        void queryError(String error);

        int getCurrentTab();
    }

    interface IPresenter extends IBasePresenter<IView>
    {
        void query();

        List<ZiChanFuZhaiItemBean> getCurrentResult();
    }

    /**
     * Tab codes returned by getCurrentTab and matched by the presenter to pick one of its three
     * cached lists.
     */
    public static final int TYPE_ZI_CHAN = 0;
    public static final int TYPE_FU_ZHAI = 1;
    public static final int TYPE_E_DU = 2;
}
