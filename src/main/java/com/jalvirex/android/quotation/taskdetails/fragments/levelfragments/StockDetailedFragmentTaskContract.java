/*
 * Contract for the tick-detail level fragment: the presenter gets two refresh flags for pull-down
 * and pull-up, and must turn an L2TickResponse into DetailedDetailsListBean rows.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import com.drateto.core.response.L2TickResponse;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.DetailedDetailsListBean;

import java.util.ArrayList;

public interface StockDetailedFragmentTaskContract {
    interface LevelPresenter extends StockLevelFragmentTaskContract.LevelPresenter {
        int PULL_DOWN_REFRESH = 0x0001;
        int PULL_UP_REFRESH = 0x0002;

        ArrayList<DetailedDetailsListBean> detailsAnalysis(L2TickResponse tickResponse);
    }

    interface LevelFragment extends StockLevelFragmentTaskContract.LevelFragment {

    }
}
