/*
 * Queries distribution numbers for the view's current date range through the shared
 * NewBondSourceRepository, and passes the list or the error message back to the view.
 */
package com.jalvirex.android.trade_newbond.module.distribute;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_newbond.data.bean.NewBondDistributeBean;
import com.jalvirex.android.trade_newbond.data.source.NewBondSourceRepository;

import java.util.List;

public class NewBondDistributePresenterImpl extends TBPresenter<NewBondDistributeContract.IView> implements NewBondDistributeContract.IPresenter
{
    @Override
    public void queryDistribute() {
        // getView() is called here before any attach check, so queryDistribute expects an attached
        // view.
        String beginDate = getView().getBeginDate();
        String endDate = getView().getEndDate();

        NewBondSourceRepository.getInstance().queryDistribute(beginDate, endDate, new TKValueCallback<List<NewBondDistributeBean>>() {
            @Override
            public void onSuccess(List<NewBondDistributeBean> result)
            {
                // The callback can arrive after the view is detached, so the result is dropped
                // unless a view is still attached.
                if(isViewAttached())
                {
                    getView().setDistributeLists(result);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // A null throwable produces no setError call.
                if(isViewAttached() && e!=null)
                {
                    getView().setError(e.getMessage());
                }
            }
        });
    }
}
