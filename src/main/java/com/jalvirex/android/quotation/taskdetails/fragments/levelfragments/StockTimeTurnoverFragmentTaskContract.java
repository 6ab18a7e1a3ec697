/*
 * Declares the tick-by-tick screen's view and presenter contracts, which add nothing to the shared
 * level contract.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

/**
 *
 * 分笔界面接口
 */

public interface StockTimeTurnoverFragmentTaskContract {

  public interface LevelFragment extends StockLevelFragmentTaskContract.LevelFragment{

  }


  public interface LevelPresenter extends StockLevelFragmentTaskContract.LevelPresenter {

  }


}
