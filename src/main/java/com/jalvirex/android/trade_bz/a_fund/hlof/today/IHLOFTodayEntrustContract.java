/*
 * Pairs the view and the presenter of today's LOF list pages, and the entrust and trade tabs both
 * use it.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.today;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

/**
 * LOF当日委托P/V层接口
 */
public interface IHLOFTodayEntrustContract {

    /**
     * The view receives query results here, where null stands for a failed query.
     */
    interface IView extends IBaseView<IPresenter> {

        /**
         * 设置委托列表数据
         * */
        void setQueryList(List<LOFEntrustQueryBean> lists);

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * 查询委托
         * */
        void queryList();

    }

}
