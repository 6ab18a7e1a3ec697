/*
 * Declares the time-sharing screen's view and presenter contracts on top of the shared level
 * contract. The presenter adds two calls: one builds TimeShareGameBean rows from an AddValueModel,
 * and one takes a LargeRetailBean with the screen width and the spacing per chart point.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import com.drateto.core.AddValueModel;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.TimeShareGameBean;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;

import java.util.ArrayList;

/**
 *
 * 分时界面
 */

public interface StockTimeSharingFragmentTaskContract {

  public interface LevelFragment extends StockLevelFragmentTaskContract.LevelFragment {
  }

  public interface LevelPresenter extends StockLevelFragmentTaskContract.LevelPresenter {

    ArrayList<TimeShareGameBean> makeTimeShareGameBeanList(AddValueModel model);

    void calacTimeChartCoordinatesValues( LargeRetailBean mLargeRetailBean, float mScreenWidth,float mTimeChartEveryPointJianjv);
  }

}
