/*
 * Pairs the batch subscription screen with its presenter. The presenter queries limits and the
 * day's subscribable bonds, submits the purchase, and reports back through the view's set methods.
 * The view hands back its current rows and a Context, which commitBuy uses to read the checked
 * rows and show a confirmation dialog.
 */
package com.jalvirex.android.trade_newbond.module.order;

import android.content.Context;

import com.jalvirex.android.trade_newbond.data.bean.NewBondBuyBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondLimitBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface NewBondOrderContract {

    interface IView extends IBaseView<IPresenter> {

        List<NewBondCalendarBean> getCalendarList();

        void setLimitList(List<NewBondLimitBean> list);

        void setCalendarList(List<NewBondCalendarBean> list);

        void setLimitError(String message);

        void setCalendarError(String message);

        void setBuySuccess(List<NewBondBuyBean> list);

        void setBuyError(String error);

        Context getThisContext();

    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryLimit();

        void queryCalendar();

        void commitBuy();

    }
}
