/*
 * Declares the ten-level quote screen's view and presenter contracts, adding only a QuoteItem
 * analysis call to the shared level contract.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import com.drateto.core.QuoteItem;

/**
 *
 * 十档行情界面接口
 */

public interface StockTenShellsFragmentTaskContract {

  public interface LevelFragment extends StockLevelFragmentTaskContract.LevelFragment{

  }


  public interface LevelPresenter extends StockLevelFragmentTaskContract.LevelPresenter {

    void analysisTenStallsData(QuoteItem result);
  }

}
