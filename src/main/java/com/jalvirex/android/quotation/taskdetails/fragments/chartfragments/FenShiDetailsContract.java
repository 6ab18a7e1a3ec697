/*
 * Defines the presenter and view contract for the time-share detail screen. The presenter side
 * loads detail and pankou data, reacts to resume and stop, and declares three scroll-state codes.
 * The view side supplies the stock code, market and type and receives base data, detail data and
 * UI updates.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;

/**
 * <p>Desc: 分时界面，详情界面的View接口</p>
 */
public interface FenShiDetailsContract {
        interface DetailsPresenter extends BasePresenter {

            // 滑动的几个状态
            int ON_SCROLL_CHANGE = 9995;
            int ON_UP_LOAD_MORE = 9996;
            int ON_DOWN_REFRESH = 9997;

            //释放资源
            void release();

            //加载详情数据
            void loadDetailsData();

            //获取盘口数据
            void loadPanKouData();

            void onResume();

            void onStop();
        }

        /**
         * Bound to DetailsPresenter through BaseView's type parameter.
         */
        interface DetailsView extends BaseView<DetailsPresenter> {

            // 获取股票代码
            String getStockCode();

            // 获取 market
            String getStockMarket();

            String getSubType();


            void goBack();

            BaseFieldBean getBaseFieldBean();

            void showBaseData(Object data);

            void showDetailsData(Object data);

            /**
             * Overload that pairs a type value with a DealDetailsBean, beside the untyped Object
             * version above.
             */
            void showDetailsData(int type, DealDetailsBean detailsBean);

            RefreshLayout getSmartRefreshLayout();

            /**
             * Provides the market value separately from getStockMarket.
             */
            String getSzyStockMarket();//获取正确的MARKET

            void updateDetailsUi(int currentServiceType);

            int getStockTypeInt();

            DealDetailsBean getDealBean();//获取值

            double getLastPrice();//当前价格

        }

}
