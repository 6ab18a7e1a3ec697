package com.jalvirex.android.trade_bz.a_fund.slof.subscribe;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;
import com.jalvirex.android.trade_bz.interfaces.RequestCallBack;

import java.util.List;

/**
 * Contract between the fund subscribe screen and its presenter. The presenter pushes link rows,
 * the available balance and the order result into the view.
 */
public interface SLOFSubscribeContract {
    interface IView extends IBaseView<IPresenter> {
        /**
         * 设置联动返回值
         *
         * @param list
         */
        void setLinkResult(List<LOFLinkBean> list);

        /**
         * 设置可用余额
         *
         * @param canUseMoney
         */
        void setCanUseMoney(String canUseMoney);

        /**
         * 提交购买成功
         *
         * @param info
         */
        void orderSuccess(String info);
    }

    /**
     * The view calls these. The one-argument queryLink passes an empty exchange type. The
     * two-argument form re-queries with the type of a row the user picked.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 请求302081接口，数据联动
         *
         * @param stockCode
         */
        void queryLink(String stockCode);

        /**
         * 请求302081接口，数据联动
         *
         * @param stockCode
         * @param type
         */
        void queryLink(String stockCode, String type);

        /**
         * 提交购买
         *
         * @param instrBatchNo
         * @param fundCode
         * @param entrustAmount
         * @param stockAccount
         * @param exchangeType
         * @param price
         */
        void submitOrder(String instrBatchNo, String fundCode, String entrustAmount, String stockAccount, String exchangeType, String price);

        /**
         * 记录委托
         *
         * @param fundCode
         * @param callBack
         */
        void recodeEntrust(String fundCode, RequestCallBack callBack);

        /**
         * 查询可用资金
         */
        void queryCanUseMoney();
    }
}
