/*
 * Declares the MVP contract between the fund list screens and their presenters. ICommonView
 * receives rows and exposes its refresh layout. ICommonAction carries the sort directions and the
 * event codes that views register under, plus the loading and lifecycle calls. ISelfChooseAction
 * adds group selection, the local-database Flowable and the network request for the self-chosen
 * list. ISelfChooseView and IPlateView add group titles.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.framework.support.mvp.TkMvpBaseView;

import io.reactivex.Flowable;

import java.util.List;

public interface IHsMainFundsContract {
    /**
     * The presenter gets the refresh layout from here.
     */
    interface ICommonView extends TkMvpBaseView {
        void showListData(List<TwoWayItemBean> data);

        SmartRefreshLayout getSmartRefreshLayout();
    }

    /**
     * Its constants are shared by all presenters built on it; HsChildFragment uses them as keys
     * when handing its header, refresh layout and RecyclerView to the presenter.
     */
    interface ICommonAction {
        // 降序
        int SORT_DOWN = 0;
        // 升序
        int SORT_UP = 1;

        // 点击排序按钮
        int ON_HEAD_SORT_CLICK = 9995;
        // 下拉刷新事件
        int ON_DOWN_REFRESH = 9997;
        // 上拉加载更多
        int ON_UP_LOAD_MORE = 9996;
        // 列表滚动变化
        int ON_SCROLL_CHANGE = 9994;
        // 头部滚动
        int ON_HEAD_SCROLL = 9993;

        /**
         * Called from HsChildFragment's initData, on resume and on external refresh, so it can run
         * many times over one fragment's life.
         */
        void getDataList();

        void onResume();

        void onPause();

        void onDestroy();
    }

    interface ISelfChooseAction extends ICommonAction {
        void searchGroup();

        /**
         * Produces the stored optional entries for the given type and group as a Flowable, which
         * reFreshDataList can consume.
         */
        Flowable<List<OptionalBean>> getOptionalDbList(OptionalType optionalType, String groupName);

        OptionalType getOptionalType();

        /**
         * 发送自选股网络请求
         *
         * @param optionalType
         */
        void sendOptionListNetRequest(OptionalType optionalType);

        /**
         * 选择分类
         */
        void selectCustomize(CustomizeBean customizeBean);

        /**
         * 自选股选择分类后获取数据库然后从网络获取最新的个股数据
         *
         * @param optionalType 添加自选类型
         */
        void reqOptionalDataFromDbAndNet(OptionalType optionalType, String groupName);

        /**
         * 自选股重新获取数据刷新界面
         */
        void reFreshDataList(Flowable<List<OptionalBean>> optionalBeanFlowable);
    }

    /**
     * Adds group-list display and a group title to the common list view for the self-chosen tab.
     */
    interface ISelfChooseView extends TkMvpBaseView, ICommonView {
        void showOptionalGroup(List<CustomizeBean> customizeList);

        void refreshOptionalGroup(List<CustomizeBean> customizeList);

        void setTitleGroupName(String groupName);
    }


    /**
     * Plate screens reuse the common list view and only add a group title.
     */
    interface IPlateView extends TkMvpBaseView, ICommonView {
        void setTitleGroupName(String groupName);
    }
}
