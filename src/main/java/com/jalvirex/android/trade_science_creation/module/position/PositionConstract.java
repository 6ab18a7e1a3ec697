/*
 * Pairs a view and a presenter for the holdings screen. The presenter runs the position and asset
 * queries and the cost-price changes, and reports back through the view callbacks. Each interface
 * is typed to the other through IBaseView and IBasePresenter.
 */
package com.jalvirex.android.trade_science_creation.module.position;

import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * @description : 科创板持仓
 */
public interface PositionConstract {

    interface IView extends IBaseView<IPresenter> {
        /**
         * Results and failures come through separate callbacks, so a view must handle
         * onPositionError as well as onGetPositionList for every query.
         */
        void onGetPositionList(List<PositionBean> positionBeanList);

        void onPositionError(String msg);

        void setAssetsInfo(List<AssetsInfoBean> assetsInfoBeans);

        void showInfoDialog(String info);

        /**
         * 修改成本价成功后重新查询持仓与资产
         */
        void onRefreshData();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void queryPositionList(String type);//获取仓位

        void queryAssetsInfo(String moneyType);//获取资产信息

        void costPrice(PositionBean bean, String price);//修改成本价

        void costNewPrice(PositionBean bean, String price);//修改成本价（带市场与股东账号）
    }
}
