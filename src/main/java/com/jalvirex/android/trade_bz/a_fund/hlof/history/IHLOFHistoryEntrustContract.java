package com.jalvirex.android.trade_bz.a_fund.hlof.history;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

/**
 * These interfaces are some contract which will show soon on HLOFHistoryEntrustFragment
 */
public interface IHLOFHistoryEntrustContract
{
    /**
     * A class will show soon must be implements this interface.
     */
    interface IView extends IBaseView <IPresenter>
    {
        /**
         * A null or empty list means there are no records to show.
         */
        void setQueryList(List<LOFEntrustQueryBean> list);
    }
    interface IPresenter extends IBasePresenter <IView>
    {
        /**
         * begin and end are the date strings exactly as shown in the fragment's date fields.
         */
        void queryList(String begin, String end);
    }
}
