/*
 * Presenter for the newer contract-extension screen. It loads the contract list through
 * QueryRepository and submits chosen contracts through OrderRepository, passing each outcome to
 * the attached IView. queryCompact shows a refresh indicator, fills the adapter when data arrives
 * and reports the item count. submitCompact shows a loading state and, on success, shows the
 * results, resets the selection and calls queryCompact again to reload the list. Each callback
 * checks isViewAttached before touching the view, because a response can arrive after the view has
 * gone.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.ContractResult;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

public class ContractExtensionNewPresenter
        extends TBPresenter<ContractExtensionNewContract.IView>
        implements ContractExtensionNewContract.IPresenter {

    @Override
    public void queryCompact() {
        getView().refreshLoading();
        // The literal arguments are passed through as they are. This call differs from the one in
        // ContractExtensionPresenter only in its sixth argument, "1".
        new QueryRepository().queryHeYueXinXi("", "", "", "", "", "1", "0")
                .subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
                    @Override
                    public void onNext(List<HeYueXinXiBean> dataList) {
                        if (isViewAttached()) {
                            if (dataList != null && dataList.size() > 0) {
                                getView().setAdapterData(dataList);
                                // The count is always positive on this branch. A null or empty
                                // list takes the else branch and passes -1 instead.
                                getView().showNoDataView(dataList.size());
                            } else {
                                getView().showNoDataView(-1);
                            }
                            getView().closeRefreshLoading();
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            // On failure only the refresh indicator is closed. The list stays as
                            // it was and no message is shown.
                            getView().closeRefreshLoading();
                        }
                    }
                });
    }

    @Override
    public void submitCompact(String compactId, String compact_id_str) {
        getView().showLoading();
        new OrderRepository().reqOrderContractExtensionPlus(compactId, compact_id_str)
                .subscribe(new TradeBaseDisposableSubscriber<List<ContractResult>>() {
                    @Override
                    public void onNext(List<ContractResult> contractResults) {
                        contractResults.toString();
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().showResultDialog(contractResults);
                            // The selection and select-all state are reset before queryCompact
                            // reloads the list, so old selections are not left against the new
                            // data.
                            getView().clearSelect();
                            getView().showAllSelect();
                            queryCompact();
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().showToast(e.getError_info());
                            getView().closeLoading();
                        }
                    }
                });
    }
}
