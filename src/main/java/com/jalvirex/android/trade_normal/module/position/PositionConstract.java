package com.jalvirex.android.trade_normal.module.position;

import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * @description : 仓位
 */
public interface PositionConstract {


    /**
     * The presenter delivers results and errors back through these callbacks.
     */
    interface IView extends IBaseView<IPresenter>{
        void onGetPositionList(List<PositionBean> positionBeanList);
        void onPositionError(String msg);
        /**
         * The key arrives together with the asset list, so the view can tell which query produced
         * it.
         */
        void onGetAssetsInfo(String key,List<AssetsInfoBean> assetsInfoBean);
    }


    interface IPresenter extends IBasePresenter<IView>{
        void queryPositionList(String isFlag);//获取仓位
        void queryAssetsInfo(String isFlag);//获取资产信息
    }
}
