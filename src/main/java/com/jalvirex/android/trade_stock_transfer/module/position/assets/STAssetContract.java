/*
 * Declares the view and presenter pair for the asset summary screen: a query by money type goes
 * in, and one asset record tagged with that type, or a toast message, comes back.
 */
package com.jalvirex.android.trade_stock_transfer.module.position.assets;

import com.jalvirex.android.trade_stock_transfer.data.bean.STAssetsInfoBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

public interface STAssetContract {


    interface IView extends IBaseView<IPresenter>{



        void onGetAssetsInfo(String type,STAssetsInfoBean stAssetsListBean);

        void showToast(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryAssetsInfo(String type);


    }
}
