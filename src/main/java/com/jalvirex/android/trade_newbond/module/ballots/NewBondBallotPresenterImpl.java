/*
 * Fetches ballot records for the date range currently shown by the view through the shared
 * repository, then routes the result to setBallotLists or the error message to setError.
 */
package com.jalvirex.android.trade_newbond.module.ballots;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBallotBean;
import com.jalvirex.android.trade_newbond.data.source.NewBondSourceRepository;

import java.util.List;

public class NewBondBallotPresenterImpl extends TBPresenter<NewBondBallotContract.IView> implements NewBondBallotContract.IPresenter{
    @Override
    public void queryBallot(){
        // Dates are read when the query starts, so later edits to the date view do not affect a
        // request already sent; this relies on a view being attached.
        String beginDate = getView().getBeginDate();
        String endDate = getView().getEndDate();
        NewBondSourceRepository.getInstance().queryBallot(beginDate, endDate, new TKValueCallback<List<NewBondBallotBean>>() {
            @Override
            public void onSuccess(List<NewBondBallotBean> result){
                if (isViewAttached()){
                    getView().setBallotLists(result);
                }
            }

            @Override
            public void onError(Throwable e){
                if (isViewAttached()){
                    // Each callback checks attachment first, because it may arrive after
                    // onDestroyView has detached the view; a null throwable produces no view call
                    // at all.
                    if (e != null){
                        getView().setError(e.getMessage());
                    }
                }
            }
        });
    }
}
