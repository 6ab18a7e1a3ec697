/*
 * Pairs the quota-cancel view and presenter. The view adds confirmation-dialog, toast and refresh
 * callbacks to the generic query view. The presenter adds submit, which stages a record, and
 * cancel, which sends the staged record.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply.cancel;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ShenQingTiaoEKeQuXiaoBean;

import org.json.JSONObject;

public interface QuotaCancelContract {
    interface IView extends TradeQueryContract.IView<ShenQingTiaoEKeQuXiaoBean, QuotaCancelContract.IPresenter> {

        void showCancelDialog(JSONObject jsonData);

        void showToast(String info);

        void refresh();
    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {

        void submit(ShenQingTiaoEKeQuXiaoBean bean);

        void cancel();
    }
}
