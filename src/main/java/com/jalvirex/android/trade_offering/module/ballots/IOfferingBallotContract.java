/*
 * Defines both sides of the new-share ballot list screen: the presenter pulls the date range from
 * the view through getBeginDate and getEndDate, runs the query, and pushes back either the ballot
 * list or an error message.
 */
package com.jalvirex.android.trade_offering.module.ballots;

import com.jalvirex.android.trade_offering.data.bean.OfferingBallotBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface IOfferingBallotContract {
    interface IView extends IBaseView<IPresenter>{
        void setBallotLists(List<OfferingBallotBean> lists);
        void setError(String error);
        String getBeginDate();
        String getEndDate();
    }

    interface IPresenter extends IBasePresenter<IView>{
        void queryBallot();
    }
}
