/*
 * Pairs the recent-inquiry view and presenter. The presenter's query fills the view through
 * onGetList or setError, and submit reports its outcome through showInfoDialog.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry;

import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * 近期询价：列出可询价的发行（310720），对其中一项报价询价（310728）
 */
public interface RecentInquiryContract {

    interface IPresenter extends IBasePresenter<IView> {

        void query();

        /**
         * data must already hold the price and amount the user entered.
         */
        void submit(InquiryBean data);
    }

    interface IView extends IBaseView<IPresenter> {
        void onGetList(List<InquiryBean> dataList);

        void setError(String errorInfo);

        /**
         * doQuery 为 true 时点击提示内容后刷新列表
         */
        void showInfoDialog(String info, boolean doQuery);
    }
}
