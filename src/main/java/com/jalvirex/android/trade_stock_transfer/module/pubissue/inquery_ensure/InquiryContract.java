/*
 * Declares the contract for the inquiry-confirmation page. The presenter's single query call takes
 * no parameters. The view receives the result list, an error text, or toast and dialog requests.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.inquery_ensure;

import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface InquiryContract {


    interface IView extends IBaseView<IPresenter> {

        void onGetList(List<InquiryBean> dataList);
        void setError(String errorInfo);

        void showToast(String info);

        void showInfoDialog(String info, boolean isRefresh);
    }

    interface IPresenter extends IBasePresenter<IView>{
       void query();
    }
}
