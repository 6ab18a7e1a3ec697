/*
 * Declares the MVP contract for a list screen that shows more entries: a host view switched by
 * tabs and pages, child views that fetch, sort and show list rows in a pull-to-refresh layout, and
 * a presenter for each. The presenter constants are action codes passed to registerListener to
 * choose which listener gets attached to a view.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;

import java.util.ArrayList;

/**
 * 列表数据更多页面协议相关。
 */
public interface ListMoreFragmentContract {

    /**
     * 界面View 接口。
     */
    interface ListMoreView extends BaseView<ListMorePresenter>{

        int SORT_DOWN = 0;

        int SORT_UP = 1;

        void goBack();

        void onPageSelected(int pos);

        void onTabClick(int pos);

    }

    /**
     * 子页面 View 接口。
     */
    interface ListMoreChildView extends BaseView<ListMoreChildPresenter>{

        void getListData(String sort);

        /**
         * Overload taking the field to sort by and the sort direction as two separate strings,
         * rather than one combined sort string.
         */
        void getListData(String sortField, String sortAscending);

        void showListData(ArrayList<TwoWayItemBean> result);

        SmartRefreshLayout getSmartRefreshLayout();

    }

    /**
     * 界面 Presenter 接口。
     */
    interface ListMorePresenter extends BasePresenter {

        int ON_PAGER_CHANGED = 9998;

        int ON_TAB_CLICK = 9999;
    }


    interface ListMoreChildPresenter extends BasePresenter {

        int ON_HEAD_SCROLL = 9993;

        int ON_SCROLL_CHANGE = 9994;

        int ON_HEAD_SORT_CLICK = 9995;

        int ON_UP_LOAD_MORE = 9996;

        int ON_DOWN_REFRESH = 9997;

        void getDataList();

        void getDataList(String sort);

        void getDataList(String sortField, String sortAscending);

        void onResume();

        void onPause();

        void onDestroy();

    }

}
