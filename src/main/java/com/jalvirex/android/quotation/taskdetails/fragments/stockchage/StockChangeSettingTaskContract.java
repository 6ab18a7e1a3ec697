/*
 * Pairs the settings view, which only has to be able to finish, with a presenter that reports the
 * enabled change types and defines a listener tag.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;

public interface StockChangeSettingTaskContract
{
    interface StockChangeSettingView extends BaseView<StockChangeSettingTaskContract.IStockChangeSettingPresenter>
    {
        void finish();
    }

    interface IStockChangeSettingPresenter extends BasePresenter
    {
        /**
         * Tag passed to registerListener to request the switch listener; the only other handled
         * tag is 1.
         */
        int ON_STATE_CHANGE = 2456;
        String getSelectChangeType();
    }
}
