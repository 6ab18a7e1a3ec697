/*
 * Declares the view and presenter roles for the multi-select compact extension screen. The
 * presenter loads compacts and submits the chosen ones, and the view shows the list, the selection
 * count, loading states and per-compact results.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import com.jalvirex.android.trade_credit.data.bean.ContractResult;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface ContractExtensionNewContract {
	interface IView extends IBaseView<IPresenter>{

		void showAllSelect();

        void showSubmitNumber(int size);

        void showNoDataView(int size);

        void setAdapterData(List<HeYueXinXiBean> dataList);

        void showLoading();

        void closeLoading();

        void refreshLoading();

        void closeRefreshLoading();

        void showToast(String errorInfo);

        void showResultDialog(List<ContractResult> dataList);

        void clearSelect();

    }

	interface IPresenter extends IBasePresenter<IView>{
        void queryCompact();

        /**
         * ContractExtensionNewFragment fills compactId for a single selection and selectDatas for
         * several, leaving the other argument empty.
         */
        void submitCompact(String compactId,String selectDatas);
    }
}
