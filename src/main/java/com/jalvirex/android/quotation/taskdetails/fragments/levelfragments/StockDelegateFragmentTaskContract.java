/*
 * Contract for the order-queue level fragment. On top of the base level presenter, the presenter
 * must build a placeholder row list, derive a float array for the header from a buy and a sell
 * OrderQuantityItem, and turn that pair into DelegateQueueBean rows for both the list and the
 * detail layout.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import com.drateto.core.OrderQuantityItem;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.DelegateQueueBean;

import java.util.ArrayList;

public interface StockDelegateFragmentTaskContract {
    interface LevelPresenter extends StockLevelFragmentTaskContract.LevelPresenter {
        ArrayList<DelegateQueueBean> createEmptyData();
        float[] getDelegateTitle(OrderQuantityItem mQuoteAryOrderQuantityBuyItem, OrderQuantityItem mQuoteAryOrderQuantitySellItem);
        ArrayList<DelegateQueueBean> transListLateBuySell(OrderQuantityItem mQuoteAryOrderQuantityBuyItem, OrderQuantityItem mQuoteAryOrderQuantitySellItem);
        ArrayList<DelegateQueueBean> transDetailLateBuySell(OrderQuantityItem mQuoteAryOrderQuantityBuyItem, OrderQuantityItem mQuoteAryOrderQuantitySellItem);
    }

    interface LevelFragment extends StockLevelFragmentTaskContract.LevelFragment {

    }
}
