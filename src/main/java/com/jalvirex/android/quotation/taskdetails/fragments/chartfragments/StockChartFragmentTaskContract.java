/*
 * Pairs the empty chart view and presenter interfaces, tying StockChartView to StockChartPresenter
 * through BaseView's type parameter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;

public class StockChartFragmentTaskContract {

    public interface StockChartView extends BaseView<StockChartPresenter> {

    }

    public interface StockChartPresenter extends BasePresenter {

    }

}
