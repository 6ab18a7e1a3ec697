/*
 * Declares the view and presenter pair for the custom-group settings screen: the view shows the
 * group list, exposes its adapter and starts drags, and the presenter loads data, releases
 * resources and attaches listeners chosen by a flag.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.content.Context;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.CustomizeListAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;

import java.util.List;

public interface CustomizeOptionalSettingContract {

    interface CustomizeOptionalSettingView extends BaseView<CustomizeOptionalSettingViewPresenter>{

        void showListData(List<CustomizeBean> data);

        CustomizeListAdapter getAdapter();

        void startDrag(BaseViewHolder viewHolder);

        Context getContext();
    }

    interface CustomizeOptionalSettingViewPresenter extends BasePresenter{

        /**
         * Flags for registerListener with an adapter: 153 attaches the adapter callback and 154
         * attaches the drag listener.
         */
        int ON_CUSTOMIZE_ADAPTER_CALL_BACK = 153;
        int ON_CUSTOMIZE_ADAPTER_DRAG      = 154;

        void registerListener(int flag,BaseQuickAdapter adapter);

        void loadData();

        void onRelease();

    }
}
