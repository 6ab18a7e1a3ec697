/*
 * Sort-column and direction codes for the share-price pair. ORDER_DESC and ORDER_AES being 0 and 1
 * lets the presenter flip direction with (orderBy + 1) % 2.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

public interface StockSharePriceFragmentTaskContract {
    interface LevelPresenter extends StockLevelFragmentTaskContract.LevelPresenter {
        int SORT_PRICE = 0;
        int SORT_VOL = 1;

        int ORDER_DESC = 0;
        int ORDER_AES = 1;
    }

    interface LevelFragment extends StockLevelFragmentTaskContract.LevelFragment {

    }
}
