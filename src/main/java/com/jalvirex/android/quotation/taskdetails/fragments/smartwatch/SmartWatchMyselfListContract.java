/*
 * Defines the presenter and view for one alert list page: the presenter loads data for a server
 * type, tracks group expansion and swipe state, deletes entries by warning id and follows resume
 * and stop, while the view shows entries grouped under head beans.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.adapter.SmartWatchListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemHeadBean;

import java.util.LinkedHashMap;

public class SmartWatchMyselfListContract {

    interface MyselfListPresenter extends BasePresenter {

        void getData();

        void headExpandState(boolean isExpand, SmartWatchListItemHeadBean headBean);

        void sideChangeState(boolean isOpen, SmartWatchListItemBean changeBean);

        void setServerType(int type);

        void deleteByWarnID(String warnID);

        void setNeedAutoGroup(boolean isAutoGroup);

        void onResume();

        void onStop();

    }

    public interface MyselfListView extends BaseView<MyselfListPresenter> {
        /**
         * Server type codes matching the indexes 0, 1 and 2 that SmartWatchMyselfFragment passes
         * to SmartWatchMyselfListFragment.newInstance for its monitoring, triggered and expired
         * tabs.
         */
        int SERVER_TYPE_MONITORING = 0;
        int SERVER_TYPE_TRIGGERED = 1;
        int SERVER_TYPE_EXPIRED = 2;

        SmartWatchListAdapter getAdapter();

        /**
         * A LinkedHashMap keeps groups in insertion order, so head beans display in the order they
         * were added.
         */
        void showData(LinkedHashMap<String, SmartWatchListItemHeadBean> data);

    }
}
