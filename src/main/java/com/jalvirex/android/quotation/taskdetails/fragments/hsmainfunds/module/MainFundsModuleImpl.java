/*
 * Implements the main-funds module by unpacking a parameter object into the seven-argument
 * request. It remembers the last parameter so that a refresh can reissue the same request, and it
 * reports that refreshes are forced and timed by the HK market setting.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.module;

import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;

import io.reactivex.Flowable;

public class MainFundsModuleImpl extends BaseModuleImpl implements IMainFundsModule {
    private QuoteListParameter mParameter;

    @Override
    public Flowable getListData(int[] fields, int serverType, String sortField, String sortOrder, String type, String curPage, String rowOfPage) {
        return null;
    }

    @Override
    public Flowable getListData(int type, QuoteListParameter listParameter) {
        Flowable flowable;
        if (listParameter != null) {
            // Kept so getRefreshFlowAble can repeat this exact request later; until a non-null
            // parameter arrives, a refresh passes null and gets an empty stream.
            mParameter = listParameter;
            flowable = getListData(listParameter.getFields(),
                    listParameter.getListServerType(),
                    listParameter.getSortField(),
                    listParameter.getSortOrder(),
                    listParameter.getType(),
                    listParameter.getCurPage(),
                    listParameter.getRowOfPage());
        } else {
            // A null parameter gives a stream that completes at once with no items.
            flowable = Flowable.empty();
        }
        return flowable;
    }

    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        return getListData(serviceType, mParameter);
    }

    @Override
    public boolean isRefresh(long dataTimers) {
        // Whether the given data timestamp is due for refresh is decided by DateUtils against the
        // "HK" market setting.
        return DateUtils.isRefreshTime(dataTimers, "HK", false);
    }

    @Override
    public boolean isForceRefresh() {
        return true;
    }
}
