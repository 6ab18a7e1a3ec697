/*
 * MVP contract for the ballot screen: the presenter asks the view for its date range, queries
 * ballots and pushes back either the list or an error message.
 */
package com.jalvirex.android.trade_newbond.module.ballots;

import com.jalvirex.android.trade_newbond.data.bean.NewBondBallotBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface NewBondBallotContract {
    interface IView extends IBaseView<IPresenter>{
        void setBallotLists(List<NewBondBallotBean> ballots);
        void setError(String error);
        String getBeginDate();
        String getEndDate();
    }

    interface IPresenter extends IBasePresenter<IView>{
        void queryBallot();
    }
}
