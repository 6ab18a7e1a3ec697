/*
 * Declares the contract between a multi-stock view and its presenter. The view receives
 * OptionalBean lists and CustomizeBean groups, handles gesture zoom, cancels push and starts drags
 * for a holder. The presenter loads data and registers listeners on a BaseQuickAdapter. The
 * presenter's int constants are distinct event codes in two runs, 2454 to 2456 and 153 to 158,
 * with 157 not used here, so a new code must avoid these values.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;

import java.util.List;

public interface MultipleStocksContract {


    interface MultipleStocksView extends BaseView<MultipleStocksPresenter> {

        void setSelectNavigaterView(int pos);

        void setCustomizeBean(CustomizeBean bean);

        void showOptionalData(List<OptionalBean> optionalBeans);

        void gestureZoomIn();

        void gestureZoomOut();

        void cancelPush();

        void showCustomizeError();

        void setVisible(int viewId, int visible);

        void showCustomizeInfo(List<CustomizeBean> customizeBeans);

        void startDrag(BaseViewHolder helper);

        CustomizeBean getCustomizeBean();

    }


    interface MultipleStocksPresenter extends BasePresenter {

        int ON_GESTURE_ZOOM_IN = 2454;

        int ON_TAB_LIGHT_CHANGE = 2455;

        int ON_TAB_CLICK = 2456;

        int ON_MULTIPLE_STOCKS_ADAPTER_CALL_BACK = 153;

        int ON_MULTIPLE_STOCKS_ADAPTER_DRAG = 154;

        int ON_MULTIPLE_STOCKS_LONG_CLICK = 155;

        int ON_MULTIPLE_STOCKS_ITEM_CLICK = 156;

        int ON_RECYCLE_VIEW_SCROLL = 158;

        void loadOptionalData(List<OptionalBean> beans);

        /**
         * startUp is an int selector passed along with the adapter whose listeners are registered.
         */
        void registerListener(int startUp, BaseQuickAdapter adapter);

        void loadCustomizeData();

        /**
         * Takes the group bean whose stocks are to be loaded, while loadOptionalData takes a list
         * of beans already built.
         */
        void getOptionalsData(CustomizeBean customizeBean);

        void release();

    }
}
