/*
 * Declares the view and presenter pair for the credit position screen. The view takes holding rows
 * through the shared query contract, plus an error toast and one asset-and-liability record.
 */
package com.jalvirex.android.trade_credit.module.position;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;

public interface CreditPositionContract {

    interface IView extends TradeQueryContract.IView<ZhengQuanChiCangBean,IPresenter>{
        // 网络请求异常信息
        void showToast(String msg);

        void onGetAssets(ZiCangFuZhaiBean bean);
    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView>{

    }
}
