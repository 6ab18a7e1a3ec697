/*
 * Pairs the position screen's view and presenter on the shared query contract; the view also takes
 * one assets record through onGetAssets.
 */
package com.jalvirex.android.hksc.module.position;

import com.jalvirex.android.hksc.data.bean.HKSCAssetsBean;
import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;

/**
 * 港股通持仓查询契约类
 */

public interface HKSCPositionContract {
    interface IView extends TradeQueryContract.IView<HKSCPositionBean, IPresenter> {
        void onGetAssets(HKSCAssetsBean assetsBean);
    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {

    }
}
