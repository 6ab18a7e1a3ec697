/*
 * Declares the contract between quote-list pages and their presenters. QuoteListPresenter and
 * QuoteListView define fetching, caching, pause and resume, and display of list data. Each market
 * group then gets a presenter subinterface with its own GROUP_NAME constant and any extra calls,
 * paired with a view subinterface. Presenters take a config bean or service parameters, load data
 * as a Flowable of item lists, and hand the resulting head beans to the view's showData or
 * showEmptyData.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.GGTQuotaBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListRGHeadHolder2;

import io.reactivex.Flowable;

import java.util.ArrayList;

/**
 * 功能： 行情列表
 */

public interface QuoteListFragmentContract {

    interface QuoteListPresenter extends BasePresenter {
        /**
         * Returns a list of Parcelable results selected by a server type number; the wildcard lets
         * each implementation return its own element type.
         */
        ArrayList<? extends Parcelable> getResultListByServerType(int serverType);

        /**
         * This interface declares three getListData overloads: no arguments, a position with a
         * config bean, and a BasicServiceParameter. HSListPresenter adds a fourth that also takes
         * an isShow flag.
         */
        void getListData();

        /**
         * 网络请求
         * @param position
         * @param configBean
         */
        void getListData(int position,QuoteListConfigBean configBean);

        /**
         * 缓存
         */
        void getCacheData();

        void onPause();

        void onResume();

        void getListData(BasicServiceParameter  iParams);

        void onRefresh();

        /**
         * 展示数据
         * @param position
         * @param formatedConfigBean
         */
        void showObserveData(int position, QuoteListConfigBean formatedConfigBean, Flowable<ArrayList<QuoteListItemBean>> map);

        ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int position);
    }

    /**
     * T is passed straight to BaseView; each group view below bounds it by a presenter interface.
     */
    interface QuoteListView<T> extends BaseView<T> {
        /**
         * Returns the page's QuoteListConfigBean, the same type the presenter's getListData and
         * showObserveData take.
         */
        QuoteListConfigBean getFragmentConfig();

        /**
         * 显示数据
         * @param results
         */
        void showData(ArrayList<BaseQuoteListHeadBean> results);

        /**
         * Takes the same head-bean list type as showData.
         */
        void showEmptyData(ArrayList<BaseQuoteListHeadBean> results);
    }


    /*************************** 用于区别行情列表属性的接口，便于管理  开始******************************************/

    interface HSListPresenter extends QuoteListPresenter {

        /**
         * Interface fields are implicitly public, static and final. Each group presenter declares
         * its own GROUP_NAME, so a class implementing two groups must qualify the name to avoid an
         * ambiguous reference.
         */
        String  GROUP_NAME = "沪深列表";

        void initHSIndexList();

        /**
         * Adds an isShow flag to the serverType-based fetch; the matching showObserveData and
         * HSListView.showData carry the same flag through to display.
         */
        void getListData(boolean isShow,int serverType, QuoteListConfigBean configBean);

        void showObserveData(boolean isShow,int serverType, QuoteListConfigBean formatedConfigBean, Flowable<ArrayList<QuoteListItemBean>> map);

        /**
         * One setChecked overload also passes the head holder whose selection changes; the other
         * takes only the group and item indexes.
         */
        void setChecked(int groupIndex, QuoteListRGHeadHolder2 headHolder, int index);

        void setChecked(int groupIndex, int index);
    }

    interface HSListView<T extends QuoteListPresenter> extends QuoteListView<T> {

        /**
         * 显示头部数据
         * @param results
         * @param isShow
         */
        void showData(ArrayList<BaseQuoteListHeadBean> results, boolean isShow);
    }


    interface HKListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "港股列表";

        /**
         * HKListPresenter and GlobalIndexListPresenter each declare closeTimeTipView; no other
         * group presenter here does.
         */
        void closeTimeTipView();
    }

    interface HKListView<T extends QuoteListPresenter> extends QuoteListView<T> {
    }


    interface GlobalIndexListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "全球指数";

        void closeTimeTipView();
    }

    interface GlobalIndexListView<T extends QuoteListPresenter> extends QuoteListView<T> {
    }


    interface IndexListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "指数列表";
    }

    interface IndexListView<T extends QuoteListPresenter> extends QuoteListView<T>  {
    }


    interface BondListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "债券列表";
    }

    interface BondListView<T extends QuoteListPresenter> extends QuoteListView<T> {
    }


    interface PlateListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "板块列表";
    }

    interface PlateListView<T extends QuoteListPresenter> extends QuoteListView<T>  {
    }


    interface FuturesInListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "国际期货";
    }

    interface FuturesInListView<T extends QuoteListPresenter> extends QuoteListView<T> {
    }


    interface FundListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "基金列表";
    }

    interface FundListView<T extends QuoteListPresenter> extends QuoteListView<T> {
    }


    interface GGTListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "港股通列表";

        /**
         * Unlike showObserveData, the Flowable here carries GGTQuotaBean lists rather than
         * QuoteListItemBean lists.
         */
        void showQuotaData(int serverType, QuoteListConfigBean moduleBean, Flowable<ArrayList<GGTQuotaBean>> map);
    }

    interface GGTListView<T extends QuoteListPresenter> extends QuoteListView<T> {
    }


    interface NewStockListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "新股列表";

        /**
         * The Flowable is a raw type, so the compiler does not check its element type.
         */
        void showNewStockInfo(int serverType, QuoteListConfigBean moduleBean, Flowable map);
    }

    interface NewStockListView<T extends QuoteListPresenter> extends QuoteListView<T> {
    }



    interface KCBListPresenter extends QuoteListPresenter {

        String  GROUP_NAME = "科创版列表";
    }

    /**
     * Unlike every other view here, its T is bounded by its own group presenter, KCBListPresenter,
     * rather than by QuoteListPresenter.
     */
    interface KCBListView<T extends KCBListPresenter> extends QuoteListView<T> {
    }

    /*************************** 用于区别行情列表属性的接口，便于管理  结束******************************************/


}
